package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for HelpQuestion.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HelpQuestion extends GenericJson {
  static {
    // creates and caches the null placeholder instance for HelpSurveyOption
    com.google.api.client.util.Data.nullOf(HelpSurveyOption.class);
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long answerId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getAnswerId() {
    // answerId, categoryId, id and questionId are all @JsonString Longs sent as JSON strings, so
    // large values stay exact.
    return answerId;
  }

  /**
   * @param answerId answerId or {@code null} for none
   */
  public HelpQuestion setAnswerId(java.lang.Long answerId) {
    this.answerId = answerId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String answerText;

  /**
   * @return value or {@code null} for none
   */
  public String getAnswerText() {
    return answerText;
  }

  /**
   * @param answerText answerText or {@code null} for none
   */
  public HelpQuestion setAnswerText(String answerText) {
    this.answerText = answerText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long categoryId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getCategoryId() {
    // categoryId and categoryText are stored independently; nothing keeps them consistent.
    return categoryId;
  }

  /**
   * @param categoryId categoryId or {@code null} for none
   */
  public HelpQuestion setCategoryId(java.lang.Long categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String categoryText;

  /**
   * @return value or {@code null} for none
   */
  public String getCategoryText() {
    return categoryText;
  }

  /**
   * @param categoryText categoryText or {@code null} for none
   */
  public HelpQuestion setCategoryText(String categoryText) {
    this.categoryText = categoryText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Distinct from questionId; neither is derived from the other here.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public HelpQuestion setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String language;

  /**
   * @return value or {@code null} for none
   */
  public String getLanguage() {
    // Plain text with no format check.
    return language;
  }

  /**
   * @param language language or {@code null} for none
   */
  public HelpQuestion setLanguage(String language) {
    this.language = language;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long questionId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getQuestionId() {
    return questionId;
  }

  /**
   * @param questionId questionId or {@code null} for none
   */
  public HelpQuestion setQuestionId(java.lang.Long questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String questionText;

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionText() {
    return questionText;
  }

  /**
   * @param questionText questionText or {@code null} for none
   */
  public HelpQuestion setQuestionText(String questionText) {
    this.questionText = questionText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String questionType;

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionType() {
    // Free text; no fixed set of question types is enforced.
    return questionType;
  }

  /**
   * @param questionType questionType or {@code null} for none
   */
  public HelpQuestion setQuestionType(String questionType) {
    this.questionType = questionType;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String screenId;

  /**
   * @return value or {@code null} for none
   */
  public String getScreenId() {
    return screenId;
  }

  /**
   * @param screenId screenId or {@code null} for none
   */
  public HelpQuestion setScreenId(String screenId) {
    this.screenId = screenId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<HelpSurveyOption> surveyHelpOptions;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<HelpSurveyOption> getSurveyHelpOptions() {
    // Null when the surveyHelpOptions key is absent. Check for null before iterating. The stored
    // list is returned itself.
    return surveyHelpOptions;
  }

  /**
   * @param surveyHelpOptions surveyHelpOptions or {@code null} for none
   */
  public HelpQuestion setSurveyHelpOptions(java.util.List<HelpSurveyOption> surveyHelpOptions) {
    this.surveyHelpOptions = surveyHelpOptions;
    return this;
  }

  @Override
  public HelpQuestion set(String fieldName, Object value) {
    // Names outside the declared fields are kept as unknown keys.
    return (HelpQuestion) super.set(fieldName, value);
  }

  @Override
  public HelpQuestion clone() {
    // The cast cannot fail because super.clone keeps the runtime class.
    return (HelpQuestion) super.clone();
  }
}
