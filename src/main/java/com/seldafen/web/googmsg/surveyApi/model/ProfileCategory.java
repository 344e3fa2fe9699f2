package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of a profile category. A null field is left out of the serialized JSON rather than
 * sent as JSON null.
 */
@SuppressWarnings("javadoc")
public final class ProfileCategory extends GenericJson {

  @Key
  private String categoryId;

  @Key
  private String categoryName;

  @Key
  private String categorySubText;

  /**
   * Boxed, so null means the key was absent and is distinct from false; unboxing a null here
   * throws NullPointerException.
   */
  @Key
  private Boolean editable;

  /**
   * @return value or {@code null} for none
   */
  public String getCategoryId() {
    return categoryId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategoryName() {
    return categoryName;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategorySubText() {
    return categorySubText;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEditable() {
    return editable;
  }

  @Override
  public ProfileCategory set(String fieldName, Object value) {
    return (ProfileCategory) super.set(fieldName, value);
  }

  /**
   * @param categoryId categoryId or {@code null} for none
   */
  public ProfileCategory setCategoryId(String categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  /**
   * @param categoryName categoryName or {@code null} for none
   */
  public ProfileCategory setCategoryName(String categoryName) {
    this.categoryName = categoryName;
    return this;
  }

  /**
   * @param categorySubText categorySubText or {@code null} for none
   */
  public ProfileCategory setCategorySubText(String categorySubText) {
    this.categorySubText = categorySubText;
    return this;
  }

  /**
   * @param editable editable or {@code null} for none
   */
  public ProfileCategory setEditable(Boolean editable) {
    this.editable = editable;
    return this;
  }

  @Override
  public ProfileCategory clone() {
    return (ProfileCategory) super.clone();
  }

}
