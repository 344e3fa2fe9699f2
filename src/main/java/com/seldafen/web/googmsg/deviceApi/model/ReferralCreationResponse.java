package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for ReferralCreationResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class ReferralCreationResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String errorMsgCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String referralCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String status;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getErrorMsgCode() {
    // errorMsgCode, referralCode and status are independent. Nothing here requires a code when
    // status is set, so each may be null.
    return errorMsgCode;
  }

  /**
   * The value may be {@code null}.
   * @param errorMsgCode errorMsgCode or {@code null} for none
   */
  public ReferralCreationResponse setErrorMsgCode(java.lang.String errorMsgCode) {
    this.errorMsgCode = errorMsgCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getReferralCode() {
    // null when the key is absent from the response.
    return referralCode;
  }

  /**
   * The value may be {@code null}.
   * @param referralCode referralCode or {@code null} for none
   */
  public ReferralCreationResponse setReferralCode(java.lang.String referralCode) {
    this.referralCode = referralCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getStatus() {
    // status is free text and is not checked against a fixed set.
    return status;
  }

  /**
   * The value may be {@code null}.
   * @param status status or {@code null} for none
   */
  public ReferralCreationResponse setStatus(java.lang.String status) {
    this.status = status;
    return this;
  }

  /**
   * Narrows the return type for chaining. A name matching a Key field sets that field; others are
   * kept as extra keys.
   */
  @Override
  public ReferralCreationResponse set(String fieldName, Object value) {
    return (ReferralCreationResponse) super.set(fieldName, value);
  }

  /**
   * The copy has this runtime class, so the cast holds.
   */
  @Override
  public ReferralCreationResponse clone() {
    return (ReferralCreationResponse) super.clone();
  }

}
