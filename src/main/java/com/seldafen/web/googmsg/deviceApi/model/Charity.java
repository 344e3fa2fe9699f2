package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Charity.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Charity extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String charityName;

  /**
   * @return value or {@code null} for none
   */
  public String getCharityName() {
    return charityName;
  }

  /**
   * @param charityName charityName or {@code null} for none
   */
  public Charity setCharityName(String charityName) {
    this.charityName = charityName;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // @JsonString sends this Long as a JSON string such as "123". That keeps 64-bit ids exact for
    // readers that hold JSON numbers as doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Charity setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer priority;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPriority() {
    // Null means no priority was sent, which differs from 0. Unboxing it unchecked throws
    // NullPointerException.
    return priority;
  }

  /**
   * @param priority priority or {@code null} for none
   */
  public Charity setPriority(java.lang.Integer priority) {
    this.priority = priority;
    return this;
  }

  @Override
  public Charity set(String fieldName, Object value) {
    // Unknown field names are stored as unknown keys rather than rejected.
    return (Charity) super.set(fieldName, value);
  }

  @Override
  public Charity clone() {
    return (Charity) super.clone();
  }
}
