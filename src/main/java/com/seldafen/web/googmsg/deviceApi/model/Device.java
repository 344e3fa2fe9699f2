package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for Device.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Device extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String attributionId;

  /**
   * @return value or {@code null} for none
   */
  public String getAttributionId() {
    // Every field in this class is optional. A field left null is left out when the object is
    // written as JSON.
    return attributionId;
  }

  /**
   * @param attributionId attributionId or {@code null} for none
   */
  public Device setAttributionId(String attributionId) {
    // Field names double as JSON keys, so renaming one breaks the wire format.
    this.attributionId = attributionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String city;

  /**
   * @return value or {@code null} for none
   */
  public String getCity() {
    return city;
  }

  /**
   * @param city city or {@code null} for none
   */
  public Device setCity(String city) {
    this.city = city;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String country;

  /**
   * @return value or {@code null} for none
   */
  public String getCountry() {
    return country;
  }

  /**
   * @param country country or {@code null} for none
   */
  public Device setCountry(String country) {
    this.country = country;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceType;

  /**
   * @return value or {@code null} for none
   */
  public String getDeviceType() {
    return deviceType;
  }

  /**
   * @param deviceType deviceType or {@code null} for none
   */
  public Device setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String fid;

  /**
   * @return value or {@code null} for none
   */
  public String getFid() {
    return fid;
  }

  /**
   * @param fid fid or {@code null} for none
   */
  public Device setFid(String fid) {
    this.fid = fid;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String gcmId;

  /**
   * @return value or {@code null} for none
   */
  public String getGcmId() {
    return gcmId;
  }

  /**
   * @param gcmId gcmId or {@code null} for none
   */
  public Device setGcmId(String gcmId) {
    this.gcmId = gcmId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String installKey;

  /**
   * @return value or {@code null} for none
   */
  public String getInstallKey() {
    return installKey;
  }

  /**
   * @param installKey installKey or {@code null} for none
   */
  public Device setInstallKey(String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double latitude;

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    // Latitude and longitude are independent boxed Doubles, so one may be set without the other.
    // Null is not 0.0, which is a real coordinate.
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public Device setLatitude(Double latitude) {
    // No range check is made; a value outside -90 to 90 is stored as given.
    this.latitude = latitude;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String locPerm;

  /**
   * @return value or {@code null} for none
   */
  public String getLocPerm() {
    // Kept as a plain string with no fixed set of values enforced here; the same holds for
    // notifPerm.
    return locPerm;
  }

  /**
   * @param locPerm locPerm or {@code null} for none
   */
  public Device setLocPerm(String locPerm) {
    this.locPerm = locPerm;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String locale;

  /**
   * @return value or {@code null} for none
   */
  public String getLocale() {
    // Locale text is stored unparsed; no format is checked.
    return locale;
  }

  /**
   * @param locale locale or {@code null} for none
   */
  public Device setLocale(String locale) {
    this.locale = locale;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double longitude;

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public Device setLongitude(Double longitude) {
    // No range check is made; a value outside -180 to 180 is stored as given.
    this.longitude = longitude;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String maid;

  /**
   * @return value or {@code null} for none
   */
  public String getMaid() {
    return maid;
  }

  /**
   * @param maid maid or {@code null} for none
   */
  public Device setMaid(String maid) {
    this.maid = maid;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String notifPerm;

  /**
   * @return value or {@code null} for none
   */
  public String getNotifPerm() {
    return notifPerm;
  }

  /**
   * @param notifPerm notifPerm or {@code null} for none
   */
  public Device setNotifPerm(String notifPerm) {
    this.notifPerm = notifPerm;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String osVersion;

  /**
   * @return value or {@code null} for none
   */
  public String getOsVersion() {
    // A plain string, so comparing versions means parsing it; string order puts "10" before "9".
    return osVersion;
  }

  /**
   * @param osVersion osVersion or {@code null} for none
   */
  public Device setOsVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String region;

  /**
   * @return value or {@code null} for none
   */
  public String getRegion() {
    return region;
  }

  /**
   * @param region region or {@code null} for none
   */
  public Device setRegion(String region) {
    this.region = region;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String signInMethod;

  /**
   * @return value or {@code null} for none
   */
  public String getSignInMethod() {
    return signInMethod;
  }

  /**
   * @param signInMethod signInMethod or {@code null} for none
   */
  public Device setSignInMethod(String signInMethod) {
    this.signInMethod = signInMethod;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String source;

  /**
   * @return value or {@code null} for none
   */
  public String getSource() {
    return source;
  }

  /**
   * @param source source or {@code null} for none
   */
  public Device setSource(String source) {
    this.source = source;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Device setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer versionCode;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getVersionCode() {
    // Sent as a JSON number, unlike the @JsonString Long ids in other models. Null means not sent,
    // not 0.
    return versionCode;
  }

  /**
   * @param versionCode versionCode or {@code null} for none
   */
  public Device setVersionCode(java.lang.Integer versionCode) {
    this.versionCode = versionCode;
    return this;
  }

  @Override
  public Device set(String fieldName, Object value) {
    // Names outside the declared fields go to the unknown keys and are written back out with the
    // rest.
    return (Device) super.set(fieldName, value);
  }

  @Override
  public Device clone() {
    // The cast cannot fail because super.clone keeps the runtime class.
    return (Device) super.clone();
  }
}
