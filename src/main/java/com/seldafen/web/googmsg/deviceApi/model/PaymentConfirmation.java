package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for PaymentConfirmation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class PaymentConfirmation extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String confirmationId;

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
  private java.lang.String paymentMethod;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String paymentStatus;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getConfirmationId() {
    // JSON names come from field names, so this reads and writes exactly "confirmationId".
    return confirmationId;
  }

  /**
   * The value may be {@code null}.
   * @param confirmationId confirmationId or {@code null} for none
   */
  public PaymentConfirmation setConfirmationId(java.lang.String confirmationId) {
    this.confirmationId = confirmationId;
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
  public PaymentConfirmation setPaymentAddress(java.lang.String paymentAddress) {
    this.paymentAddress = paymentAddress;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getPaymentCreditAmount() {
    // Parsed from a JSON number into a Double, so amounts are binary floating point. For example,
    // 0.1 + 0.2 gives 0.30000000000000004, so totals need rounding before display or comparison.
    return paymentCreditAmount;
  }

  /**
   * The value may be {@code null}.
   * @param paymentCreditAmount paymentCreditAmount or {@code null} for none
   */
  public PaymentConfirmation setPaymentCreditAmount(java.lang.Double paymentCreditAmount) {
    // A null amount is omitted from the written JSON rather than sent as 0.
    this.paymentCreditAmount = paymentCreditAmount;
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
  public PaymentConfirmation setPaymentMethod(java.lang.String paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPaymentStatus() {
    // paymentStatus is free text; no set of allowed values is checked here.
    return paymentStatus;
  }

  /**
   * The value may be {@code null}.
   * @param paymentStatus paymentStatus or {@code null} for none
   */
  public PaymentConfirmation setPaymentStatus(java.lang.String paymentStatus) {
    this.paymentStatus = paymentStatus;
    return this;
  }

  /**
   * Returns this type for chaining. A name matching a Key field sets that field; other names
   * become extra keys.
   */
  @Override
  public PaymentConfirmation set(String fieldName, Object value) {
    return (PaymentConfirmation) super.set(fieldName, value);
  }

  /**
   * The copy has this runtime class, so the cast holds.
   */
  @Override
  public PaymentConfirmation clone() {
    return (PaymentConfirmation) super.clone();
  }

}
