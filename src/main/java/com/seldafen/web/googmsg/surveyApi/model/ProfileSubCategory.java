package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of a subcategory entry. It carries question fields and an editable flag, but no
 * answers list.
 */
@SuppressWarnings("javadoc")
public final class ProfileSubCategory extends GenericJson {

  /**
   * Boxed: null means absent, and unboxing it throws NullPointerException.
   */
  @Key
  private Boolean editable;

  @Key
  private String questionId;

  @Key
  private String questionText;

  @Key
  private String questionType;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEditable() {
    return editable;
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

  @Override
  public ProfileSubCategory set(String fieldName, Object value) {
    return (ProfileSubCategory) super.set(fieldName, value);
  }

  /**
   * @param editable editable or {@code null} for none
   */
  public ProfileSubCategory setEditable(Boolean editable) {
    this.editable = editable;
    return this;
  }

  /**
   * @param questionId questionId or {@code null} for none
   */
  public ProfileSubCategory setQuestionId(String questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * @param questionText questionText or {@code null} for none
   */
  public ProfileSubCategory setQuestionText(String questionText) {
    this.questionText = questionText;
    return this;
  }

  /**
   * @param questionType questionType or {@code null} for none
   */
  public ProfileSubCategory setQuestionType(String questionType) {
    this.questionType = questionType;
    return this;
  }

  /**
   * The cast holds because clone keeps the runtime class, and the class is final, so no subclass
   * can change that.
   */
  @Override
  public ProfileSubCategory clone() {
    return (ProfileSubCategory) super.clone();
  }

}
