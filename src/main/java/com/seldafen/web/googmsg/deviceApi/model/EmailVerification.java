package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for EmailVerification.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class EmailVerification extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    // All four fields are optional and independent; nothing here requires email or paymentId to be
    // present together with a code.
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public EmailVerification setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String paymentId;

  /**
   * @return value or {@code null} for none
   */
  public String getPaymentId() {
    return paymentId;
  }

  /**
   * @param paymentId paymentId or {@code null} for none
   */
  public EmailVerification setPaymentId(String paymentId) {
    this.paymentId = paymentId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String verificationCode;

  /**
   * @return value or {@code null} for none
   */
  public String getVerificationCode() {
    // Held as a String, so leading zeros survive: "0042" stays four characters, where an Integer
    // would give 42.
    return verificationCode;
  }

  /**
   * @param verificationCode verificationCode or {@code null} for none
   */
  public EmailVerification setVerificationCode(String verificationCode) {
    this.verificationCode = verificationCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean verified;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getVerified() {
    // Null means the server sent no verdict. Test with Boolean.TRUE.equals rather than unboxing.
    return verified;
  }

  /**
   * @param verified verified or {@code null} for none
   */
  public EmailVerification setVerified(Boolean verified) {
    // Setting this does not check or clear the code; the fields are stored independently.
    this.verified = verified;
    return this;
  }

  @Override
  public EmailVerification set(String fieldName, Object value) {
    // Unknown names are kept as unknown keys.
    return (EmailVerification) super.set(fieldName, value);
  }

  @Override
  public EmailVerification clone() {
    return (EmailVerification) super.clone();
  }
}
