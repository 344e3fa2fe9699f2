package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for SearchAdsInstallDetails.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class SearchAdsInstallDetails extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadAdgroupId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadAdgroupName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadCampaignId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadCampaignName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadClickDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadConversionDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadCreativeId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadCreativeName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadKeyword;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadLineitemId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadLineitemName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iadOrgName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String installKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadAdgroupId() {
    // Every field here is a String, ids included, so values pass through without numeric parsing
    // and keep any leading zeros. Each is null when its key is absent.
    return iadAdgroupId;
  }

  /**
   * The value may be {@code null}.
   * @param iadAdgroupId iadAdgroupId or {@code null} for none
   */
  public SearchAdsInstallDetails setIadAdgroupId(java.lang.String iadAdgroupId) {
    this.iadAdgroupId = iadAdgroupId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadAdgroupName() {
    return iadAdgroupName;
  }

  /**
   * The value may be {@code null}.
   * @param iadAdgroupName iadAdgroupName or {@code null} for none
   */
  public SearchAdsInstallDetails setIadAdgroupName(java.lang.String iadAdgroupName) {
    this.iadAdgroupName = iadAdgroupName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadCampaignId() {
    // iadCampaignId and iadCampaignName are stored separately; nothing here checks that they
    // belong together.
    return iadCampaignId;
  }

  /**
   * The value may be {@code null}.
   * @param iadCampaignId iadCampaignId or {@code null} for none
   */
  public SearchAdsInstallDetails setIadCampaignId(java.lang.String iadCampaignId) {
    this.iadCampaignId = iadCampaignId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadCampaignName() {
    return iadCampaignName;
  }

  /**
   * The value may be {@code null}.
   * @param iadCampaignName iadCampaignName or {@code null} for none
   */
  public SearchAdsInstallDetails setIadCampaignName(java.lang.String iadCampaignName) {
    this.iadCampaignName = iadCampaignName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadClickDate() {
    // iadClickDate is raw text rather than a DateTime, so no format is checked and no time zone is
    // applied.
    return iadClickDate;
  }

  /**
   * The value may be {@code null}.
   * @param iadClickDate iadClickDate or {@code null} for none
   */
  public SearchAdsInstallDetails setIadClickDate(java.lang.String iadClickDate) {
    this.iadClickDate = iadClickDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadConversionDate() {
    // iadConversionDate is also raw text. Comparing it with iadClickDate as strings orders them
    // correctly only if both share one fixed format.
    return iadConversionDate;
  }

  /**
   * The value may be {@code null}.
   * @param iadConversionDate iadConversionDate or {@code null} for none
   */
  public SearchAdsInstallDetails setIadConversionDate(java.lang.String iadConversionDate) {
    this.iadConversionDate = iadConversionDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadCreativeId() {
    return iadCreativeId;
  }

  /**
   * The value may be {@code null}.
   * @param iadCreativeId iadCreativeId or {@code null} for none
   */
  public SearchAdsInstallDetails setIadCreativeId(java.lang.String iadCreativeId) {
    this.iadCreativeId = iadCreativeId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadCreativeName() {
    return iadCreativeName;
  }

  /**
   * The value may be {@code null}.
   * @param iadCreativeName iadCreativeName or {@code null} for none
   */
  public SearchAdsInstallDetails setIadCreativeName(java.lang.String iadCreativeName) {
    this.iadCreativeName = iadCreativeName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadKeyword() {
    // iadKeyword may hold any text, including spaces.
    return iadKeyword;
  }

  /**
   * The value may be {@code null}.
   * @param iadKeyword iadKeyword or {@code null} for none
   */
  public SearchAdsInstallDetails setIadKeyword(java.lang.String iadKeyword) {
    this.iadKeyword = iadKeyword;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadLineitemId() {
    return iadLineitemId;
  }

  /**
   * The value may be {@code null}.
   * @param iadLineitemId iadLineitemId or {@code null} for none
   */
  public SearchAdsInstallDetails setIadLineitemId(java.lang.String iadLineitemId) {
    this.iadLineitemId = iadLineitemId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadLineitemName() {
    return iadLineitemName;
  }

  /**
   * The value may be {@code null}.
   * @param iadLineitemName iadLineitemName or {@code null} for none
   */
  public SearchAdsInstallDetails setIadLineitemName(java.lang.String iadLineitemName) {
    this.iadLineitemName = iadLineitemName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIadOrgName() {
    return iadOrgName;
  }

  /**
   * The value may be {@code null}.
   * @param iadOrgName iadOrgName or {@code null} for none
   */
  public SearchAdsInstallDetails setIadOrgName(java.lang.String iadOrgName) {
    this.iadOrgName = iadOrgName;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallKey() {
    // installKey and userId are plain strings; this class does not link them to other records.
    return installKey;
  }

  /**
   * The value may be {@code null}.
   * @param installKey installKey or {@code null} for none
   */
  public SearchAdsInstallDetails setInstallKey(java.lang.String installKey) {
    this.installKey = installKey;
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
  public SearchAdsInstallDetails setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrows the return type so calls chain. A name exactly matching a Key field writes that field;
   * any other name is stored as an extra JSON key.
   */
  @Override
  public SearchAdsInstallDetails set(String fieldName, Object value) {
    return (SearchAdsInstallDetails) super.set(fieldName, value);
  }

  /**
   * The copy keeps this runtime class, so the cast holds.
   */
  @Override
  public SearchAdsInstallDetails clone() {
    return (SearchAdsInstallDetails) super.clone();
  }

}
