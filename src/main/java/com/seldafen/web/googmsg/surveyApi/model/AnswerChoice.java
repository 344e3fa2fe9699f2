package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class AnswerChoice extends GenericJson {

  @Key
  private String answerText;

  /**
   * Serialized as a JSON string, e.g. 9007199254740993 goes out as "9007199254740993", so clients
   * that read numbers as doubles don't round values above 2^53.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private Integer nextQuestionId;

  @Key
  private Integer orderNo;

  /**
   * @return value or {@code null} for none
   */
  public String getAnswerText() {
    return answerText;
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
  public Integer getNextQuestionId() {
    return nextQuestionId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrderNo() {
    return orderNo;
  }

  @Override
  public AnswerChoice set(String fieldName, Object value) {
    return (AnswerChoice) super.set(fieldName, value);
  }

  /**
   * @param answerText answerText or {@code null} for none
   */
  public AnswerChoice setAnswerText(String answerText) {
    this.answerText = answerText;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public AnswerChoice setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @param nextQuestionId nextQuestionId or {@code null} for none
   */
  public AnswerChoice setNextQuestionId(Integer nextQuestionId) {
    this.nextQuestionId = nextQuestionId;
    return this;
  }

  /**
   * @param orderNo orderNo or {@code null} for none
   */
  public AnswerChoice setOrderNo(Integer orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  @Override
  public AnswerChoice clone() {
    return (AnswerChoice) super.clone();
  }

}
