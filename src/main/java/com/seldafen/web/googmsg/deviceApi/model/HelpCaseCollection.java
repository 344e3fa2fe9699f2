package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for HelpCaseCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HelpCaseCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<HelpCase> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<HelpCase> getItems() {
    // Null when the items key is absent; an empty JSON array gives an empty list instead. The
    // stored list is returned, not a copy.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public HelpCaseCollection setItems(java.util.List<HelpCase> items) {
    this.items = items;
    return this;
  }

  @Override
  public HelpCaseCollection set(String fieldName, Object value) {
    // Covariant return so set calls chain without a cast.
    return (HelpCaseCollection) super.set(fieldName, value);
  }

  @Override
  public HelpCaseCollection clone() {
    return (HelpCaseCollection) super.clone();
  }
}
