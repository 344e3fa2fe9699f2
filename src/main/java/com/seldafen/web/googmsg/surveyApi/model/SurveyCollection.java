package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Wrapper for a JSON object whose items key holds the surveys. getItems returns null, not an empty
 * list, when the key is missing.
 */
@SuppressWarnings("javadoc")
public final class SurveyCollection extends GenericJson {

  @Key
  private List<Survey> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Survey> getItems() {
    return items;
  }

  @Override
  public SurveyCollection set(String fieldName, Object value) {
    return (SurveyCollection) super.set(fieldName, value);
  }

  /**
   * @param items items or {@code null} for none
   */
  public SurveyCollection setItems(java.util.List<Survey> items) {
    this.items = items;
    return this;
  }

  @Override
  public SurveyCollection clone() {
    return (SurveyCollection) super.clone();
  }

}
