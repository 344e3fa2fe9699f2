package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for UserNotification.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class UserNotification extends GenericJson {

  /**
   * Written and read as RFC 3339 text; null when the key is absent.
   */
  @Key
  private DateTime expiryDate;

  /**
   * The id travels as a quoted string, e.g. "123" rather than 123, so large Long values keep every
   * digit through readers that store numbers as doubles.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private String msgText;

  @Key
  private String msgTitle;

  @Key
  private String target;

  @Key
  private DateTime timestamp;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getExpiryDate() {
    return expiryDate;
  }

  /**
   * @param expiryDate expiryDate or {@code null} for none
   */
  public UserNotification setExpiryDate(DateTime expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public UserNotification setId(Long id) {
    // Takes the numeric Long; quoting happens only when the JSON is written.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMsgText() {
    return msgText;
  }

  /**
   * @param msgText msgText or {@code null} for none
   */
  public UserNotification setMsgText(String msgText) {
    this.msgText = msgText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMsgTitle() {
    return msgTitle;
  }

  /**
   * @param msgTitle msgTitle or {@code null} for none
   */
  public UserNotification setMsgTitle(String msgTitle) {
    this.msgTitle = msgTitle;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTarget() {
    return target;
  }

  /**
   * @param target target or {@code null} for none
   */
  public UserNotification setTarget(String target) {
    this.target = target;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getTimestamp() {
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public UserNotification setTimestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * Narrowed return type for chaining; unknown names become extra JSON keys.
   */
  @Override
  public UserNotification set(String fieldName, Object value) {
    return (UserNotification) super.set(fieldName, value);
  }

  /**
   * Returns UserNotification so callers need no cast.
   */
  @Override
  public UserNotification clone() {
    return (UserNotification) super.clone();
  }

}
