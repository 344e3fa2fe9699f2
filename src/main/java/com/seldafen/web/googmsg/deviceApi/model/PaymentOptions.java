package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for PaymentOptions.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class PaymentOptions extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<PaymentOption> paymentOptionList;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<PaymentOption> getPaymentOptionList() {
    // Returns the held list itself, not a copy, so changes made by the caller show up in this
    // object. null when the key is absent, which differs from an empty list.
    return paymentOptionList;
  }

  /**
   * The value may be {@code null}.
   * @param paymentOptionList paymentOptionList or {@code null} for none
   */
  public PaymentOptions setPaymentOptionList(java.util.List<PaymentOption> paymentOptionList) {
    // Stores the given reference without copying it.
    this.paymentOptionList = paymentOptionList;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public PaymentOptions set(String fieldName, Object value) {
    return (PaymentOptions) super.set(fieldName, value);
  }

  @Override
  public PaymentOptions clone() {
    return (PaymentOptions) super.clone();
  }

}
