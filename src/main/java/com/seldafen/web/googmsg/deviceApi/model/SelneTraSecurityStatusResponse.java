package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.Map;

/**
 * Model definition for SelneTraSecurityStatusResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SelneTraSecurityStatusResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Map<String, Boolean> additionalChecks;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String countryCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean identityVerificationRequired;

  /**
   * @return value or {@code null} for none
   */
  public Map<String, Boolean> getAdditionalChecks() {
    // Returns the stored map itself, so edits made through it change this response. A value in the
    // map may be null as well as true or false, so check each entry before unboxing it.
    return additionalChecks;
  }

  /**
   * @param additionalChecks additionalChecks or {@code null} for none
   */
  public SelneTraSecurityStatusResponse setAdditionalChecks(java.util.Map<String, Boolean> additionalChecks) {
    // Each @Key field is bound by reflection under its Java name, so renaming a field here changes
    // the JSON key it reads and writes.
    this.additionalChecks = additionalChecks;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountryCode() {
    return countryCode;
  }

  /**
   * @param countryCode countryCode or {@code null} for none
   */
  public SelneTraSecurityStatusResponse setCountryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIdentityVerificationRequired() {
    // Null means the key was absent from the JSON. Unboxing null into a boolean throws
    // NullPointerException, so test with Boolean.TRUE.equals instead.
    return identityVerificationRequired;
  }

  /**
   * @param identityVerificationRequired identityVerificationRequired or {@code null} for none
   */
  public SelneTraSecurityStatusResponse setIdentityVerificationRequired(Boolean identityVerificationRequired) {
    this.identityVerificationRequired = identityVerificationRequired;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean locationRequired;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getLocationRequired() {
    // Same null rule as identityVerificationRequired; absent is not the same as false.
    return locationRequired;
  }

  /**
   * @param locationRequired locationRequired or {@code null} for none
   */
  public SelneTraSecurityStatusResponse setLocationRequired(Boolean locationRequired) {
    this.locationRequired = locationRequired;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean phoneVerificationRequired;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPhoneVerificationRequired() {
    // Same null rule as the other required flags.
    return phoneVerificationRequired;
  }

  /**
   * @param phoneVerificationRequired phoneVerificationRequired or {@code null} for none
   */
  public SelneTraSecurityStatusResponse setPhoneVerificationRequired(Boolean phoneVerificationRequired) {
    this.phoneVerificationRequired = phoneVerificationRequired;
    return this;
  }

  @Override
  public SelneTraSecurityStatusResponse set(String fieldName, Object value) {
    // A name matching a @Key field sets that field. Any other name is kept among the unknown keys.
    // The cast holds because super.set returns this object.
    return (SelneTraSecurityStatusResponse) super.set(fieldName, value);
  }

  @Override
  public SelneTraSecurityStatusResponse clone() {
    // super.clone returns an object of this runtime class, so the cast cannot fail.
    return (SelneTraSecurityStatusResponse) super.clone();
  }
}
