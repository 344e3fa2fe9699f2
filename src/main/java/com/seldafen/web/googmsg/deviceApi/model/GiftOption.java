package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GiftOption.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GiftOption extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Double amt;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getAmt() {
    // Binary floating point: 0.1 + 0.2 gives 0.30000000000000004. Convert to BigDecimal or compare
    // with a tolerance before summing or testing amounts.
    return amt;
  }

  /**
   * @param amt amt or {@code null} for none
   */
  public GiftOption setAmt(java.lang.Double amt) {
    this.amt = amt;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String ccy;

  /**
   * @return value or {@code null} for none
   */
  public String getCcy() {
    // ccy and valueCurrency are separate fields, and nothing here keeps them equal.
    return ccy;
  }

  /**
   * @param ccy ccy or {@code null} for none
   */
  public GiftOption setCcy(String ccy) {
    this.ccy = ccy;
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
    // Sent as a JSON string. For example, 9007199254740993 survives as "9007199254740993", while
    // as a JSON number a double-based reader would round it to 9007199254740992.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public GiftOption setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String imageUrl;

  /**
   * @return value or {@code null} for none
   */
  public String getImageUrl() {
    // URLs are stored as plain strings with no parsing or validation.
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public GiftOption setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String optionId;

  /**
   * @return value or {@code null} for none
   */
  public String getOptionId() {
    // A String distinct from the numeric id; neither is derived from the other here.
    return optionId;
  }

  /**
   * @param optionId optionId or {@code null} for none
   */
  public GiftOption setOptionId(String optionId) {
    this.optionId = optionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String optionName;

  /**
   * @return value or {@code null} for none
   */
  public String getOptionName() {
    return optionName;
  }

  /**
   * @param optionName optionName or {@code null} for none
   */
  public GiftOption setOptionName(String optionName) {
    this.optionName = optionName;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String panelKey;

  /**
   * @return value or {@code null} for none
   */
  public String getPanelKey() {
    return panelKey;
  }

  /**
   * @param panelKey panelKey or {@code null} for none
   */
  public GiftOption setPanelKey(String panelKey) {
    this.panelKey = panelKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String provider;

  /**
   * @return value or {@code null} for none
   */
  public String getProvider() {
    return provider;
  }

  /**
   * @param provider provider or {@code null} for none
   */
  public GiftOption setProvider(String provider) {
    this.provider = provider;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String redeemUrl;

  /**
   * @return value or {@code null} for none
   */
  public String getRedeemUrl() {
    return redeemUrl;
  }

  /**
   * @param redeemUrl redeemUrl or {@code null} for none
   */
  public GiftOption setRedeemUrl(String redeemUrl) {
    // Same as imageUrl: not parsed or checked.
    this.redeemUrl = redeemUrl;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer sortOrder;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSortOrder() {
    // Nothing here sorts by this value. Callers that sort must decide where null entries go, since
    // null is not 0.
    return sortOrder;
  }

  /**
   * @param sortOrder sortOrder or {@code null} for none
   */
  public GiftOption setSortOrder(java.lang.Integer sortOrder) {
    this.sortOrder = sortOrder;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    // Free text; any value the server sends is kept as is.
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public GiftOption setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String terms1;

  /**
   * @return value or {@code null} for none
   */
  public String getTerms1() {
    // terms1 and terms2 are independent strings, and either may be null.
    return terms1;
  }

  /**
   * @param terms1 terms1 or {@code null} for none
   */
  public GiftOption setTerms1(String terms1) {
    this.terms1 = terms1;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String terms2;

  /**
   * @return value or {@code null} for none
   */
  public String getTerms2() {
    return terms2;
  }

  /**
   * @param terms2 terms2 or {@code null} for none
   */
  public GiftOption setTerms2(String terms2) {
    this.terms2 = terms2;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String valueCurrency;

  /**
   * @return value or {@code null} for none
   */
  public String getValueCurrency() {
    return valueCurrency;
  }

  /**
   * @param valueCurrency valueCurrency or {@code null} for none
   */
  public GiftOption setValueCurrency(String valueCurrency) {
    this.valueCurrency = valueCurrency;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Double valueCurrencyFixedAmt;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getValueCurrencyFixedAmt() {
    // Same floating point precision rule as amt applies to this amount.
    return valueCurrencyFixedAmt;
  }

  /**
   * @param valueCurrencyFixedAmt valueCurrencyFixedAmt or {@code null} for none
   */
  public GiftOption setValueCurrencyFixedAmt(java.lang.Double valueCurrencyFixedAmt) {
    this.valueCurrencyFixedAmt = valueCurrencyFixedAmt;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String valueType;

  /**
   * @return value or {@code null} for none
   */
  public String getValueType() {
    // Free text; no set of allowed values is enforced here.
    return valueType;
  }

  /**
   * @param valueType valueType or {@code null} for none
   */
  public GiftOption setValueType(String valueType) {
    this.valueType = valueType;
    return this;
  }

  @Override
  public GiftOption set(String fieldName, Object value) {
    // Unknown names are stored as unknown keys rather than rejected.
    return (GiftOption) super.set(fieldName, value);
  }

  @Override
  public GiftOption clone() {
    // The cast cannot fail because super.clone keeps the runtime class.
    return (GiftOption) super.clone();
  }
}
