/*
 * Wraps a JSON object whose single declared key, items, holds a list of ProfileSubCategory values;
 * GenericJson fills and writes the field through @Key, and the getter and setter hand over the
 * stored list itself, not a copy.
 */
package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

@SuppressWarnings("javadoc")
public final class ProfileSubCategoryCollection extends GenericJson {

  @Key
  private List<ProfileSubCategory> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ProfileSubCategory> getItems() {
    return items;
  }

  @Override
  public ProfileSubCategoryCollection set(String fieldName, Object value) {
    return (ProfileSubCategoryCollection) super.set(fieldName, value);
  }

  /**
   * @param items items or {@code null} for none
   */
  public ProfileSubCategoryCollection setItems(java.util.List<ProfileSubCategory> items) {
    this.items = items;
    return this;
  }

  @Override
  public ProfileSubCategoryCollection clone() {
    // The cast lets callers get a typed copy without casting at each call site.
    return (ProfileSubCategoryCollection) super.clone();
  }

}
