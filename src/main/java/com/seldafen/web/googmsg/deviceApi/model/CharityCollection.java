package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CharityCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CharityCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Charity> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Charity> getItems() {
    // Null when the JSON has no items key. Check for null before iterating. The stored list is
    // returned itself, not a copy.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CharityCollection setItems(java.util.List<Charity> items) {
    this.items = items;
    return this;
  }

  @Override
  public CharityCollection set(String fieldName, Object value) {
    // Covariant return lets set calls chain without a cast at the call site.
    return (CharityCollection) super.set(fieldName, value);
  }

  @Override
  public CharityCollection clone() {
    return (CharityCollection) super.clone();
  }
}
