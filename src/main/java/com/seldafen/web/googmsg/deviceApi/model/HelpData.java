package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for HelpData.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HelpData extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<HelpQuestion> helpQuestions;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<HelpQuestion> getHelpQuestions() {
    // Null when the helpQuestions key is absent. Check for null before iterating. Edits to the
    // returned list change this object.
    return helpQuestions;
  }

  /**
   * @param helpQuestions helpQuestions or {@code null} for none
   */
  public HelpData setHelpQuestions(java.util.List<HelpQuestion> helpQuestions) {
    this.helpQuestions = helpQuestions;
    return this;
  }

  @Override
  public HelpData set(String fieldName, Object value) {
    // Covariant return so set calls chain without a cast.
    return (HelpData) super.set(fieldName, value);
  }

  @Override
  public HelpData clone() {
    return (HelpData) super.clone();
  }
}
