package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for GiftOptions.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GiftOptions extends GenericJson {
  static {
    // creates and caches the null placeholder instance for GiftOption
    com.google.api.client.util.Data.nullOf(GiftOption.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<GiftOption> giftOptions;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<GiftOption> getGiftOptions() {
    // Null when the giftOptions key is absent. Check for null before iterating. The stored list is
    // returned itself, so changes to it show in this object.
    return giftOptions;
  }

  /**
   * @param giftOptions giftOptions or {@code null} for none
   */
  public GiftOptions setGiftOptions(java.util.List<GiftOption> giftOptions) {
    this.giftOptions = giftOptions;
    return this;
  }

  @Override
  public GiftOptions set(String fieldName, Object value) {
    // Covariant return so chained calls stay typed as GiftOptions.
    return (GiftOptions) super.set(fieldName, value);
  }

  @Override
  public GiftOptions clone() {
    return (GiftOptions) super.clone();
  }
}
