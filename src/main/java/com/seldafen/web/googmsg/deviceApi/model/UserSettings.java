package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for UserSettings.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class UserSettings extends GenericJson {

  /**
   * Integer rather than int so a missing setting stays null instead of reading as 0; null fields
   * are not written out.
   */
  @Key
  private Integer maxLength;

  @Key
  private Integer minConversion;

  /**
   * Any string is accepted; this class checks no value.
   */
  @Key
  private String partnerSurveyFrequency;

  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public Integer getMaxLength() {
    return maxLength;
  }

  /**
   * @param maxLength maxLength or {@code null} for none
   */
  public UserSettings setMaxLength(Integer maxLength) {
    this.maxLength = maxLength;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMinConversion() {
    return minConversion;
  }

  /**
   * @param minConversion minConversion or {@code null} for none
   */
  public UserSettings setMinConversion(Integer minConversion) {
    this.minConversion = minConversion;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPartnerSurveyFrequency() {
    return partnerSurveyFrequency;
  }

  /**
   * @param partnerSurveyFrequency partnerSurveyFrequency or {@code null} for none
   */
  public UserSettings setPartnerSurveyFrequency(String partnerSurveyFrequency) {
    this.partnerSurveyFrequency = partnerSurveyFrequency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public UserSettings setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public UserSettings set(String fieldName, Object value) {
    return (UserSettings) super.set(fieldName, value);
  }

  /**
   * Returns UserSettings so callers need no cast.
   */
  @Override
  public UserSettings clone() {
    return (UserSettings) super.clone();
  }

}
