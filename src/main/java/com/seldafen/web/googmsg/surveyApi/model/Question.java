package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON model of a survey question. Survey references this class directly in a static block so that
 * it is kept.
 */
@SuppressWarnings("javadoc")
public final class Question extends GenericJson {

  @Key
  private List<AnswerChoice> answerChoices;

  /**
   * Sent as a JSON string, so values above 2^53 survive clients that read numbers as doubles;
   * internalId below is a plain number.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * Plain JSON number within the int range, kept separately from id.
   */
  @Key
  private Integer internalId;

  @Key
  private String questionText;

  @Key
  private String questionType;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AnswerChoice> getAnswerChoices() {
    return answerChoices;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getInternalId() {
    return internalId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionText() {
    return questionText;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionType() {
    return questionType;
  }

  @Override
  public Question set(String fieldName, Object value) {
    return (Question) super.set(fieldName, value);
  }

  /**
   * @param answerChoices answerChoices or {@code null} for none
   */
  public Question setAnswerChoices(java.util.List<AnswerChoice> answerChoices) {
    // The list is stored as given. AnswerChoice items are built from its generic element type when
    // parsed.
    this.answerChoices = answerChoices;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Question setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @param internalId internalId or {@code null} for none
   */
  public Question setInternalId(Integer internalId) {
    this.internalId = internalId;
    return this;
  }

  /**
   * @param questionText questionText or {@code null} for none
   */
  public Question setQuestionText(String questionText) {
    this.questionText = questionText;
    return this;
  }

  /**
   * @param questionType questionType or {@code null} for none
   */
  public Question setQuestionType(String questionType) {
    this.questionType = questionType;
    return this;
  }

  @Override
  public Question clone() {
    return (Question) super.clone();
  }

}
