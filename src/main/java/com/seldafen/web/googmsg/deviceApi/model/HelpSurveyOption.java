package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for HelpSurveyOption.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class HelpSurveyOption extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String language;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String optionId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String optionText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long questionId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer sortId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id carries the JsonString mark, so it is written as a quoted decimal string and read back
    // from one. For example, 9007199254740993 goes out as "9007199254740993" and stays exact for
    // readers that parse JSON numbers as doubles.
    return id;
  }

  /**
   * The value may be {@code null}.
   * @param id id or {@code null} for none
   */
  public HelpSurveyOption setId(java.lang.Long id) {
    // A null id is left out of the written JSON. Returning this lets setter calls be chained.
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getLanguage() {
    return language;
  }

  /**
   * The value may be {@code null}.
   * @param language language or {@code null} for none
   */
  public HelpSurveyOption setLanguage(java.lang.String language) {
    this.language = language;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getOptionId() {
    // The JSON key is the field name itself, so renaming optionId changes the key that is read and
    // written.
    return optionId;
  }

  /**
   * The value may be {@code null}.
   * @param optionId optionId or {@code null} for none
   */
  public HelpSurveyOption setOptionId(java.lang.String optionId) {
    this.optionId = optionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getOptionText() {
    return optionText;
  }

  /**
   * The value may be {@code null}.
   * @param optionText optionText or {@code null} for none
   */
  public HelpSurveyOption setOptionText(java.lang.String optionText) {
    this.optionText = optionText;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getQuestionId() {
    // questionId is also sent as a string, so 42 becomes "42".
    return questionId;
  }

  /**
   * The value may be {@code null}.
   * @param questionId questionId or {@code null} for none
   */
  public HelpSurveyOption setQuestionId(java.lang.Long questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSortId() {
    // sortId is a plain JSON number and is null when the key is absent. Unboxing a null sortId
    // throws NullPointerException.
    return sortId;
  }

  /**
   * The value may be {@code null}.
   * @param sortId sortId or {@code null} for none
   */
  public HelpSurveyOption setSortId(java.lang.Integer sortId) {
    this.sortId = sortId;
    return this;
  }

  /**
   * Narrows the return type so calls chain. A name that exactly matches a Key field writes that
   * field; any other name is kept as an extra JSON key.
   */
  @Override
  public HelpSurveyOption set(String fieldName, Object value) {
    return (HelpSurveyOption) super.set(fieldName, value);
  }

  /**
   * The copy has the same runtime class, so the cast holds.
   */
  @Override
  public HelpSurveyOption clone() {
    return (HelpSurveyOption) super.clone();
  }

}
