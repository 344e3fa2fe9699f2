package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for ReferralConfig.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class ReferralConfig extends com.google.api.client.json.GenericJson {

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
  private java.lang.Double minAmt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String panelKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double rewardAmt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String rewardCcy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String rewardType;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is written as a quoted decimal string, so 12 goes out as "12", and it is read back from
    // one.
    return id;
  }

  /**
   * The value may be {@code null}.
   * @param id id or {@code null} for none
   */
  public ReferralConfig setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getMinAmt() {
    // minAmt is a Double and null when absent, which is distinct from 0.0.
    return minAmt;
  }

  /**
   * The value may be {@code null}.
   * @param minAmt minAmt or {@code null} for none
   */
  public ReferralConfig setMinAmt(java.lang.Double minAmt) {
    this.minAmt = minAmt;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPanelKey() {
    return panelKey;
  }

  /**
   * The value may be {@code null}.
   * @param panelKey panelKey or {@code null} for none
   */
  public ReferralConfig setPanelKey(java.lang.String panelKey) {
    this.panelKey = panelKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Double getRewardAmt() {
    // rewardAmt is a Double, so arithmetic can round, as 0.1 + 0.2 gives 0.30000000000000004.
    return rewardAmt;
  }

  /**
   * The value may be {@code null}.
   * @param rewardAmt rewardAmt or {@code null} for none
   */
  public ReferralConfig setRewardAmt(java.lang.Double rewardAmt) {
    this.rewardAmt = rewardAmt;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getRewardCcy() {
    // rewardCcy and rewardType are free text; no allowed values are checked here.
    return rewardCcy;
  }

  /**
   * The value may be {@code null}.
   * @param rewardCcy rewardCcy or {@code null} for none
   */
  public ReferralConfig setRewardCcy(java.lang.String rewardCcy) {
    this.rewardCcy = rewardCcy;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getRewardType() {
    return rewardType;
  }

  /**
   * The value may be {@code null}.
   * @param rewardType rewardType or {@code null} for none
   */
  public ReferralConfig setRewardType(java.lang.String rewardType) {
    this.rewardType = rewardType;
    return this;
  }

  /**
   * Narrows the return type for chaining. A name matching a Key field sets that field; others
   * become extra keys.
   */
  @Override
  public ReferralConfig set(String fieldName, Object value) {
    return (ReferralConfig) super.set(fieldName, value);
  }

  /**
   * The copy has this runtime class, so the cast holds.
   */
  @Override
  public ReferralConfig clone() {
    return (ReferralConfig) super.clone();
  }

}
