package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for PaymentOption.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class PaymentOption extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String ccy;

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
  private java.lang.Double minimumAmount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String optionName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String optionType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String panelKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer sortOrder;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getCcy() {
    // ccy is free text; nothing here checks it against a currency list.
    return ccy;
  }

  /**
   * The value may be {@code null}.
   * @param ccy ccy or {@code null} for none
   */
  public PaymentOption setCcy(java.lang.String ccy) {
    this.ccy = ccy;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is written as a quoted string, so 1001 becomes "1001", and it is read back from one.
    return id;
  }

  /**
   * The value may be {@code null}.
   * @param id id or {@code null} for none
   */
  public PaymentOption setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getMinimumAmount() {
    // null means the key was absent, which is distinct from 0.0. Double arithmetic on it can
    // round, as 0.1 + 0.2 gives 0.30000000000000004.
    return minimumAmount;
  }

  /**
   * The value may be {@code null}.
   * @param minimumAmount minimumAmount or {@code null} for none
   */
  public PaymentOption setMinimumAmount(java.lang.Double minimumAmount) {
    this.minimumAmount = minimumAmount;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getOptionName() {
    return optionName;
  }

  /**
   * The value may be {@code null}.
   * @param optionName optionName or {@code null} for none
   */
  public PaymentOption setOptionName(java.lang.String optionName) {
    this.optionName = optionName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getOptionType() {
    return optionType;
  }

  /**
   * The value may be {@code null}.
   * @param optionType optionType or {@code null} for none
   */
  public PaymentOption setOptionType(java.lang.String optionType) {
    this.optionType = optionType;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPanelKey() {
    // panelKey is a plain string key; renaming the field changes the JSON name.
    return panelKey;
  }

  /**
   * The value may be {@code null}.
   * @param panelKey panelKey or {@code null} for none
   */
  public PaymentOption setPanelKey(java.lang.String panelKey) {
    this.panelKey = panelKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSortOrder() {
    // Unboxing a null sortOrder throws NullPointerException, so sorting code needs a null check.
    return sortOrder;
  }

  /**
   * The value may be {@code null}.
   * @param sortOrder sortOrder or {@code null} for none
   */
  public PaymentOption setSortOrder(java.lang.Integer sortOrder) {
    this.sortOrder = sortOrder;
    return this;
  }

  /**
   * Narrows the return type for chaining. Unknown names are kept as extra JSON keys.
   */
  @Override
  public PaymentOption set(String fieldName, Object value) {
    return (PaymentOption) super.set(fieldName, value);
  }

  /**
   * The copy keeps this class, so the cast holds.
   */
  @Override
  public PaymentOption clone() {
    return (PaymentOption) super.clone();
  }

}
