package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for DeletionResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DeletionResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    // Status is free text and nothing here limits its values. Allow for null and for values not
    // seen before.
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public DeletionResponse setStatus(String status) {
    this.status = status;
    return this;
  }

  @Override
  public DeletionResponse set(String fieldName, Object value) {
    // A name that matches no @Key field is kept as an unknown key.
    return (DeletionResponse) super.set(fieldName, value);
  }

  @Override
  public DeletionResponse clone() {
    return (DeletionResponse) super.clone();
  }
}
