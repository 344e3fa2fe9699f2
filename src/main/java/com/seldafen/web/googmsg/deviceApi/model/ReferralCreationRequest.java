package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for ReferralCreationRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class ReferralCreationRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String campaign;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String installKey;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getCampaign() {
    // JSON keys come from the field names. A null campaign or installKey is omitted from the
    // written body.
    return campaign;
  }

  /**
   * The value may be {@code null}.
   * @param campaign campaign or {@code null} for none
   */
  public ReferralCreationRequest setCampaign(java.lang.String campaign) {
    this.campaign = campaign;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallKey() {
    return installKey;
  }

  /**
   * The value may be {@code null}.
   * @param installKey installKey or {@code null} for none
   */
  public ReferralCreationRequest setInstallKey(java.lang.String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * Narrows the return type for chaining. Unknown names are kept as extra JSON keys.
   */
  @Override
  public ReferralCreationRequest set(String fieldName, Object value) {
    return (ReferralCreationRequest) super.set(fieldName, value);
  }

  /**
   * The copy keeps this class, so the cast holds.
   */
  @Override
  public ReferralCreationRequest clone() {
    return (ReferralCreationRequest) super.clone();
  }

}
