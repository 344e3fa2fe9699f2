package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * JSON model of one answer inside a user response. All three Long ids travel as JSON strings.
 */
@SuppressWarnings("javadoc")
public final class ResponseAnswer extends GenericJson {

  @JsonString
  @Key
  private Long answerChoiceId;

  @JsonString
  @Key
  private Long id;

  /**
   * Free text that is independent of answerChoiceId; either one may be null, since nothing here
   * requires them.
   */
  @Key
  private String responseText;

  @JsonString
  @Key
  private Long userResponseId;

  /**
   * @return value or {@code null} for none
   */
  public Long getAnswerChoiceId() {
    return answerChoiceId;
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
  public String getResponseText() {
    return responseText;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserResponseId() {
    return userResponseId;
  }

  @Override
  public ResponseAnswer set(String fieldName, Object value) {
    return (ResponseAnswer) super.set(fieldName, value);
  }

  /**
   * @param answerChoiceId answerChoiceId or {@code null} for none
   */
  public ResponseAnswer setAnswerChoiceId(Long answerChoiceId) {
    this.answerChoiceId = answerChoiceId;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ResponseAnswer setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @param responseText responseText or {@code null} for none
   */
  public ResponseAnswer setResponseText(String responseText) {
    this.responseText = responseText;
    return this;
  }

  /**
   * @param userResponseId userResponseId or {@code null} for none
   */
  public ResponseAnswer setUserResponseId(Long userResponseId) {
    this.userResponseId = userResponseId;
    return this;
  }

  @Override
  public ResponseAnswer clone() {
    return (ResponseAnswer) super.clone();
  }

}
