package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UserReferral.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class UserReferral extends GenericJson {

  /**
   * Boxed so an absent value stays null instead of reading as 0.0; null fields are not written
   * out.
   */
  @Key
  private Double amtPerRef;

  @Key
  private String ccy;

  /**
   * Each array entry is parsed into a ReferralConfig; a missing key leaves the list null, not
   * empty.
   */
  @Key
  private List<ReferralConfig> config;

  /**
   * Integer rather than int so a missing count is null, not 0. The same holds for refCount.
   */
  @Key
  private Integer inProgressRefs;

  @Key
  private String refCode;

  @Key
  private Integer refCount;

  @Key
  private Double refEarnings;

  /**
   * Kept separate from refEarnings; each is read from its own JSON key and either may be null on
   * its own.
   */
  @Key
  private Double refEarningsAmt;

  @Key
  private String refLink;

  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public Double getAmtPerRef() {
    return amtPerRef;
  }

  /**
   * @param amtPerRef amtPerRef or {@code null} for none
   */
  public UserReferral setAmtPerRef(Double amtPerRef) {
    this.amtPerRef = amtPerRef;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCcy() {
    return ccy;
  }

  /**
   * @param ccy ccy or {@code null} for none
   */
  public UserReferral setCcy(String ccy) {
    this.ccy = ccy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ReferralConfig> getConfig() {
    // Returns the stored list itself, not a copy.
    return config;
  }

  /**
   * @param config config or {@code null} for none
   */
  public UserReferral setConfig(java.util.List<ReferralConfig> config) {
    // Stores the caller's list as is; later changes by the caller show up here.
    this.config = config;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getInProgressRefs() {
    return inProgressRefs;
  }

  /**
   * @param inProgressRefs inProgressRefs or {@code null} for none
   */
  public UserReferral setInProgressRefs(Integer inProgressRefs) {
    this.inProgressRefs = inProgressRefs;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRefCode() {
    return refCode;
  }

  /**
   * @param refCode refCode or {@code null} for none
   */
  public UserReferral setRefCode(String refCode) {
    this.refCode = refCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRefCount() {
    return refCount;
  }

  /**
   * @param refCount refCount or {@code null} for none
   */
  public UserReferral setRefCount(Integer refCount) {
    this.refCount = refCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRefEarnings() {
    return refEarnings;
  }

  /**
   * @param refEarnings refEarnings or {@code null} for none
   */
  public UserReferral setRefEarnings(Double refEarnings) {
    this.refEarnings = refEarnings;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRefEarningsAmt() {
    return refEarningsAmt;
  }

  /**
   * @param refEarningsAmt refEarningsAmt or {@code null} for none
   */
  public UserReferral setRefEarningsAmt(Double refEarningsAmt) {
    this.refEarningsAmt = refEarningsAmt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRefLink() {
    return refLink;
  }

  /**
   * @param refLink refLink or {@code null} for none
   */
  public UserReferral setRefLink(String refLink) {
    this.refLink = refLink;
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
  public UserReferral setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrowed return type keeps chaining on UserReferral; unknown names become extra JSON keys.
   */
  @Override
  public UserReferral set(String fieldName, Object value) {
    return (UserReferral) super.set(fieldName, value);
  }

  /**
   * Returns this type so callers need no cast.
   */
  @Override
  public UserReferral clone() {
    return (UserReferral) super.clone();
  }

  static {
    // references ReferralConfig so the class is kept
    Data.nullOf(ReferralConfig.class);
  }

}
