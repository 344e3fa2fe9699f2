package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of one answer to a profile question. It carries its own questionId, and nothing here
 * checks that it matches the owning ProfileQuestion.
 */
@SuppressWarnings("javadoc")
public final class ProfileQuestionAnswer extends GenericJson {

  /**
   * Sent as a plain JSON number, not a string, and limited to the int range.
   */
  @Key
  private Integer answerCode;

  @Key
  private String answerText;

  @Key
  private String questionId;

  /**
   * Null means the key was absent; that is a third state next to true and false, and unboxing it
   * throws NullPointerException.
   */
  @Key
  private Boolean selected;

  @Key
  private String variableId;

  /**
   * @return value or {@code null} for none
   */
  public Integer getAnswerCode() {
    return answerCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAnswerText() {
    return answerText;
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
  public Boolean getSelected() {
    return selected;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getVariableId() {
    return variableId;
  }

  /**
   * Typed override for chaining. Field names are case-sensitive, so a name that differs only in
   * case goes into the generic map.
   */
  @Override
  public ProfileQuestionAnswer set(String fieldName, Object value) {
    return (ProfileQuestionAnswer) super.set(fieldName, value);
  }

  /**
   * @param answerCode answerCode or {@code null} for none
   */
  public ProfileQuestionAnswer setAnswerCode(Integer answerCode) {
    this.answerCode = answerCode;
    return this;
  }

  /**
   * @param answerText answerText or {@code null} for none
   */
  public ProfileQuestionAnswer setAnswerText(String answerText) {
    this.answerText = answerText;
    return this;
  }

  /**
   * @param questionId questionId or {@code null} for none
   */
  public ProfileQuestionAnswer setQuestionId(String questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * @param selected selected or {@code null} for none
   */
  public ProfileQuestionAnswer setSelected(Boolean selected) {
    this.selected = selected;
    return this;
  }

  /**
   * @param variableId variableId or {@code null} for none
   */
  public ProfileQuestionAnswer setVariableId(String variableId) {
    this.variableId = variableId;
    return this;
  }

  @Override
  public ProfileQuestionAnswer clone() {
    return (ProfileQuestionAnswer) super.clone();
  }

}
