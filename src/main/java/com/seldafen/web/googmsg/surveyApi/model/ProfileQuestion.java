package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON model of one profile question. Its answers are built as ProfileQuestionAnswer objects from
 * the list's generic element type when parsed.
 */
@SuppressWarnings("javadoc")
public final class ProfileQuestion extends GenericJson {

  @Key
  private List<ProfileQuestionAnswer> answers;

  @Key
  private String questionId;

  @Key
  private String questionText;

  @Key
  private String questionType;

  /**
   * Null means the key was absent, which is not the same as false; unboxing it directly throws
   * NullPointerException.
   */
  @Key
  private Boolean readOnly;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ProfileQuestionAnswer> getAnswers() {
    return answers;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionId() {
    return questionId;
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

  /**
   * @return value or {@code null} for none
   */
  public Boolean getReadOnly() {
    return readOnly;
  }

  /**
   * Returns ProfileQuestion so calls can chain; the cast holds because super.set returns this
   * instance.
   */
  @Override
  public ProfileQuestion set(String fieldName, Object value) {
    return (ProfileQuestion) super.set(fieldName, value);
  }

  /**
   * @param answers answers or {@code null} for none
   */
  public ProfileQuestion setAnswers(java.util.List<ProfileQuestionAnswer> answers) {
    // Stores the list reference without copying, so the caller and this object share one list.
    this.answers = answers;
    return this;
  }

  /**
   * @param questionId questionId or {@code null} for none
   */
  public ProfileQuestion setQuestionId(String questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * @param questionText questionText or {@code null} for none
   */
  public ProfileQuestion setQuestionText(String questionText) {
    this.questionText = questionText;
    return this;
  }

  /**
   * @param questionType questionType or {@code null} for none
   */
  public ProfileQuestion setQuestionType(String questionType) {
    this.questionType = questionType;
    return this;
  }

  /**
   * @param readOnly readOnly or {@code null} for none
   */
  public ProfileQuestion setReadOnly(Boolean readOnly) {
    this.readOnly = readOnly;
    return this;
  }

  @Override
  public ProfileQuestion clone() {
    return (ProfileQuestion) super.clone();
  }

}
