package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.Map;

/**
 * Model definition for VerificationDataDto.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class VerificationDataDto extends GenericJson {

  /**
   * Each member of the JSON object becomes one String key and String value; a missing key leaves
   * the map null, not empty.
   */
  @Key
  private Map<String, String> additionalCheckResults;

  @Key
  private String installKey;

  /**
   * Boxed so a missing coordinate stays null rather than becoming 0.0, which is a real position.
   */
  @Key
  private Double latitude;

  /**
   * Null means no accuracy was sent, which differs from an accuracy of 0.
   */
  @Key
  private Double locationAccuracy;

  @Key
  private Double longitude;

  @Key
  private String verificationType;

  /**
   * @return value or {@code null} for none
   */
  public java.util.Map<String, String> getAdditionalCheckResults() {
    // Returns the stored map itself, not a copy.
    return additionalCheckResults;
  }

  /**
   * @param additionalCheckResults additionalCheckResults or {@code null} for none
   */
  public VerificationDataDto setAdditionalCheckResults(java.util.Map<String, String> additionalCheckResults) {
    // Keeps the caller's map as is; later changes by the caller show up here.
    this.additionalCheckResults = additionalCheckResults;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getInstallKey() {
    return installKey;
  }

  /**
   * @param installKey installKey or {@code null} for none
   */
  public VerificationDataDto setInstallKey(String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public VerificationDataDto setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLocationAccuracy() {
    return locationAccuracy;
  }

  /**
   * @param locationAccuracy locationAccuracy or {@code null} for none
   */
  public VerificationDataDto setLocationAccuracy(Double locationAccuracy) {
    this.locationAccuracy = locationAccuracy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public VerificationDataDto setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getVerificationType() {
    return verificationType;
  }

  /**
   * @param verificationType verificationType or {@code null} for none
   */
  public VerificationDataDto setVerificationType(String verificationType) {
    this.verificationType = verificationType;
    return this;
  }

  /**
   * Narrowed return type for chaining; unknown names become extra JSON keys.
   */
  @Override
  public VerificationDataDto set(String fieldName, Object value) {
    return (VerificationDataDto) super.set(fieldName, value);
  }

  @Override
  public VerificationDataDto clone() {
    return (VerificationDataDto) super.clone();
  }

}
