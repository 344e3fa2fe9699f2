package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for PaymentRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class PaymentRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String addresseeName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double amt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String confirmationId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String counterPartyId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String externalBatchId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String externalRequestId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String externalStatus;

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
  private java.lang.String installKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime lastModifiedDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentAddress;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double paymentCreditAmount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentCurrency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentCurrencyAmount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentMethod;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentMsgCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentStatus;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentStatusDetail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getAddresseeName() {
    // Each getter returns the field as parsed. Keys missing from the JSON leave their field null,
    // and a null field is omitted again on write.
    return addresseeName;
  }

  /**
   * The value may be {@code null}.
   * @param addresseeName addresseeName or {@code null} for none
   */
  public PaymentRequest setAddresseeName(java.lang.String addresseeName) {
    this.addresseeName = addresseeName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getAmt() {
    // amt is a Double from a JSON number. Sums can round, as 0.1 + 0.2 gives 0.30000000000000004,
    // so compare or total amounts with a tolerance or after rounding.
    return amt;
  }

  /**
   * The value may be {@code null}.
   * @param amt amt or {@code null} for none
   */
  public PaymentRequest setAmt(java.lang.Double amt) {
    this.amt = amt;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getConfirmationId() {
    // Holds its own confirmationId; nothing here ties it to a PaymentConfirmation.
    return confirmationId;
  }

  /**
   * The value may be {@code null}.
   * @param confirmationId confirmationId or {@code null} for none
   */
  public PaymentRequest setConfirmationId(java.lang.String confirmationId) {
    this.confirmationId = confirmationId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getCounterPartyId() {
    return counterPartyId;
  }

  /**
   * The value may be {@code null}.
   * @param counterPartyId counterPartyId or {@code null} for none
   */
  public PaymentRequest setCounterPartyId(java.lang.String counterPartyId) {
    this.counterPartyId = counterPartyId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreatedDate() {
    // createdDate uses the library DateTime, parsed from and written as RFC 3339 text with a time
    // zone offset. Nothing here fills it automatically.
    return createdDate;
  }

  /**
   * The value may be {@code null}.
   * @param createdDate createdDate or {@code null} for none
   */
  public PaymentRequest setCreatedDate(com.google.api.client.util.DateTime createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getExternalBatchId() {
    return externalBatchId;
  }

  /**
   * The value may be {@code null}.
   * @param externalBatchId externalBatchId or {@code null} for none
   */
  public PaymentRequest setExternalBatchId(java.lang.String externalBatchId) {
    this.externalBatchId = externalBatchId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getExternalRequestId() {
    // externalRequestId and externalBatchId are independent strings; setting one never touches the
    // other.
    return externalRequestId;
  }

  /**
   * The value may be {@code null}.
   * @param externalRequestId externalRequestId or {@code null} for none
   */
  public PaymentRequest setExternalRequestId(java.lang.String externalRequestId) {
    this.externalRequestId = externalRequestId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getExternalStatus() {
    return externalStatus;
  }

  /**
   * The value may be {@code null}.
   * @param externalStatus externalStatus or {@code null} for none
   */
  public PaymentRequest setExternalStatus(java.lang.String externalStatus) {
    this.externalStatus = externalStatus;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is written as a quoted decimal string, so 5000000000 goes out as "5000000000", and it is
    // read back from one.
    return id;
  }

  /**
   * The value may be {@code null}.
   * @param id id or {@code null} for none
   */
  public PaymentRequest setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallKey() {
    return installKey;
  }

  /**
   * The value may be {@code null}.
   * @param installKey installKey or {@code null} for none
   */
  public PaymentRequest setInstallKey(java.lang.String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getLastModifiedDate() {
    // lastModifiedDate is independent of createdDate. Neither is updated by the setters of other
    // fields.
    return lastModifiedDate;
  }

  /**
   * The value may be {@code null}.
   * @param lastModifiedDate lastModifiedDate or {@code null} for none
   */
  public PaymentRequest setLastModifiedDate(com.google.api.client.util.DateTime lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentAddress() {
    return paymentAddress;
  }

  /**
   * The value may be {@code null}.
   * @param paymentAddress paymentAddress or {@code null} for none
   */
  public PaymentRequest setPaymentAddress(java.lang.String paymentAddress) {
    this.paymentAddress = paymentAddress;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getPaymentCreditAmount() {
    // paymentCreditAmount is a JSON number, while paymentCurrencyAmount is text. Nothing here
    // converts one into the other.
    return paymentCreditAmount;
  }

  /**
   * The value may be {@code null}.
   * @param paymentCreditAmount paymentCreditAmount or {@code null} for none
   */
  public PaymentRequest setPaymentCreditAmount(java.lang.Double paymentCreditAmount) {
    this.paymentCreditAmount = paymentCreditAmount;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentCurrency() {
    return paymentCurrency;
  }

  /**
   * The value may be {@code null}.
   * @param paymentCurrency paymentCurrency or {@code null} for none
   */
  public PaymentRequest setPaymentCurrency(java.lang.String paymentCurrency) {
    this.paymentCurrency = paymentCurrency;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentCurrencyAmount() {
    // Kept as a String, so "12.50" keeps its exact digits and is never parsed as a number here.
    return paymentCurrencyAmount;
  }

  /**
   * The value may be {@code null}.
   * @param paymentCurrencyAmount paymentCurrencyAmount or {@code null} for none
   */
  public PaymentRequest setPaymentCurrencyAmount(java.lang.String paymentCurrencyAmount) {
    this.paymentCurrencyAmount = paymentCurrencyAmount;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * The value may be {@code null}.
   * @param paymentMethod paymentMethod or {@code null} for none
   */
  public PaymentRequest setPaymentMethod(java.lang.String paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentMsgCode() {
    // paymentMsgCode is opaque text passed through unchanged.
    return paymentMsgCode;
  }

  /**
   * The value may be {@code null}.
   * @param paymentMsgCode paymentMsgCode or {@code null} for none
   */
  public PaymentRequest setPaymentMsgCode(java.lang.String paymentMsgCode) {
    this.paymentMsgCode = paymentMsgCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentStatus() {
    // paymentStatus and paymentStatusDetail are separate keys; nothing here keeps them consistent.
    return paymentStatus;
  }

  /**
   * The value may be {@code null}.
   * @param paymentStatus paymentStatus or {@code null} for none
   */
  public PaymentRequest setPaymentStatus(java.lang.String paymentStatus) {
    this.paymentStatus = paymentStatus;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentStatusDetail() {
    return paymentStatusDetail;
  }

  /**
   * The value may be {@code null}.
   * @param paymentStatusDetail paymentStatusDetail or {@code null} for none
   */
  public PaymentRequest setPaymentStatusDetail(java.lang.String paymentStatusDetail) {
    this.paymentStatusDetail = paymentStatusDetail;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    // userId is a string and may be null when absent.
    return userId;
  }

  /**
   * The value may be {@code null}.
   * @param userId userId or {@code null} for none
   */
  public PaymentRequest setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrows the return type for chaining. A name exactly matching a Key field sets that field;
   * other names are kept as extra keys.
   */
  @Override
  public PaymentRequest set(String fieldName, Object value) {
    return (PaymentRequest) super.set(fieldName, value);
  }

  /**
   * The copy has this runtime class, so the cast holds.
   */
  @Override
  public PaymentRequest clone() {
    return (PaymentRequest) super.clone();
  }

}
