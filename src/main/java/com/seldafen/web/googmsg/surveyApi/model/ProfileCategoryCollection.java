/*
 * Holds a JSON object whose one declared key, items, carries a list of ProfileCategory values;
 * GenericJson maps that key to the field through @Key, and the accessors pass the same list
 * reference in and out without copying.
 */
package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

@SuppressWarnings("javadoc")
public final class ProfileCategoryCollection extends GenericJson {

  @Key
  private List<ProfileCategory> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ProfileCategory> getItems() {
    return items;
  }

  @Override
  public ProfileCategoryCollection set(String fieldName, Object value) {
    // Casts back to this type so generic set calls can chain with setItems.
    return (ProfileCategoryCollection) super.set(fieldName, value);
  }

  /**
   * @param items items or {@code null} for none
   */
  public ProfileCategoryCollection setItems(java.util.List<ProfileCategory> items) {
    this.items = items;
    return this;
  }

  @Override
  public ProfileCategoryCollection clone() {
    return (ProfileCategoryCollection) super.clone();
  }

}
