package com.seldafen.web.googmsg.deviceApi.model;

/**
 * Model definition for InstallCampaign.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON. </p>
 */
public final class InstallCampaign extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String installKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String inviteId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getInstallKey() {
    // The JSON key is the field name, so renaming installKey stops the value being read from
    // incoming JSON.
    return installKey;
  }

  /**
   * The value may be {@code null}.
   * @param installKey installKey or {@code null} for none
   */
  public InstallCampaign setInstallKey(java.lang.String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getInviteId() {
    return inviteId;
  }

  /**
   * The value may be {@code null}.
   * @param inviteId inviteId or {@code null} for none
   */
  public InstallCampaign setInviteId(java.lang.String inviteId) {
    this.inviteId = inviteId;
    return this;
  }

  /**
   * Narrows the return type for chaining. Names with no matching field go to the extra-key map.
   */
  @Override
  public InstallCampaign set(String fieldName, Object value) {
    return (InstallCampaign) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy keeps this class.
   */
  @Override
  public InstallCampaign clone() {
    return (InstallCampaign) super.clone();
  }

}
