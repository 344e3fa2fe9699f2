package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for VerificationOutcomeDto.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class VerificationOutcomeDto extends GenericJson {

  /**
   * Any string is accepted and kept as sent; null when the JSON has no status key.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public VerificationOutcomeDto setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * Narrowed return type keeps chaining; unknown names become extra JSON keys.
   */
  @Override
  public VerificationOutcomeDto set(String fieldName, Object value) {
    return (VerificationOutcomeDto) super.set(fieldName, value);
  }

  @Override
  public VerificationOutcomeDto clone() {
    return (VerificationOutcomeDto) super.clone();
  }

}
