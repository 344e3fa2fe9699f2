package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for PhoneVerification.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class PhoneVerification extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String carrier;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime createdDate;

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
  private java.lang.String languageCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime lastModifiedDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String phoneNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime reminderDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String verificationCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String verificationStatus;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String verificationStatusDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean verified;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getCarrier() {
    // Each field is null when its key is absent from the JSON, and null fields are left out on
    // write.
    return carrier;
  }

  /**
   * The value may be {@code null}.
   * @param carrier carrier or {@code null} for none
   */
  public PhoneVerification setCarrier(java.lang.String carrier) {
    this.carrier = carrier;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreatedDate() {
    // createdDate, lastModifiedDate and reminderDate use the library DateTime and travel as RFC
    // 3339 text with an offset.
    return createdDate;
  }

  /**
   * The value may be {@code null}.
   * @param createdDate createdDate or {@code null} for none
   */
  public PhoneVerification setCreatedDate(com.google.api.client.util.DateTime createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is written as a quoted decimal string, so 77 becomes "77".
    return id;
  }

  /**
   * The value may be {@code null}.
   * @param id id or {@code null} for none
   */
  public PhoneVerification setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getLanguageCode() {
    return languageCode;
  }

  /**
   * The value may be {@code null}.
   * @param languageCode languageCode or {@code null} for none
   */
  public PhoneVerification setLanguageCode(java.lang.String languageCode) {
    this.languageCode = languageCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * The value may be {@code null}.
   * @param lastModifiedDate lastModifiedDate or {@code null} for none
   */
  public PhoneVerification setLastModifiedDate(com.google.api.client.util.DateTime lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPhoneNumber() {
    // Kept as text, so a leading "+" and leading zeros survive.
    return phoneNumber;
  }

  /**
   * The value may be {@code null}.
   * @param phoneNumber phoneNumber or {@code null} for none
   */
  public PhoneVerification setPhoneNumber(java.lang.String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getReminderDate() {
    // reminderDate is stored only. Nothing in this class schedules or compares it.
    return reminderDate;
  }

  /**
   * The value may be {@code null}.
   * @param reminderDate reminderDate or {@code null} for none
   */
  public PhoneVerification setReminderDate(com.google.api.client.util.DateTime reminderDate) {
    this.reminderDate = reminderDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    return userId;
  }

  /**
   * The value may be {@code null}.
   * @param userId userId or {@code null} for none
   */
  public PhoneVerification setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getVerificationCode() {
    // Kept as a String, so a code such as "0042" keeps its leading zeros; a numeric type would
    // turn it into 42.
    return verificationCode;
  }

  /**
   * The value may be {@code null}.
   * @param verificationCode verificationCode or {@code null} for none
   */
  public PhoneVerification setVerificationCode(java.lang.String verificationCode) {
    this.verificationCode = verificationCode;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getVerificationStatus() {
    // verificationStatus, its description and verified are independent fields; nothing here keeps
    // them in agreement.
    return verificationStatus;
  }

  /**
   * The value may be {@code null}.
   * @param verificationStatus verificationStatus or {@code null} for none
   */
  public PhoneVerification setVerificationStatus(java.lang.String verificationStatus) {
    this.verificationStatus = verificationStatus;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getVerificationStatusDescription() {
    return verificationStatusDescription;
  }

  /**
   * The value may be {@code null}.
   * @param verificationStatusDescription verificationStatusDescription or {@code null} for none
   */
  public PhoneVerification setVerificationStatusDescription(java.lang.String verificationStatusDescription) {
    this.verificationStatusDescription = verificationStatusDescription;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getVerified() {
    // verified has three states: true, false, and null when absent. Unboxing null throws
    // NullPointerException, so test with Boolean.TRUE.equals.
    return verified;
  }

  /**
   * The value may be {@code null}.
   * @param verified verified or {@code null} for none
   */
  public PhoneVerification setVerified(java.lang.Boolean verified) {
    this.verified = verified;
    return this;
  }

  /**
   * Narrows the return type for chaining. Unmatched names become extra JSON keys.
   */
  @Override
  public PhoneVerification set(String fieldName, Object value) {
    return (PhoneVerification) super.set(fieldName, value);
  }

  /**
   * The copy keeps this class, so the cast holds.
   */
  @Override
  public PhoneVerification clone() {
    return (PhoneVerification) super.clone();
  }

}
