package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UserNotifications.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class UserNotifications extends GenericJson {

  /**
   * Each array entry is parsed into a UserNotification; a missing key leaves the list null, not
   * empty.
   */
  @Key
  private List<UserNotification> notifications;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserNotification> getNotifications() {
    // Returns the stored list itself, so edits through it change this object.
    return notifications;
  }

  /**
   * @param notifications notifications or {@code null} for none
   */
  public UserNotifications setNotifications(java.util.List<UserNotification> notifications) {
    this.notifications = notifications;
    return this;
  }

  /**
   * Narrowed return type keeps chaining.
   */
  @Override
  public UserNotifications set(String fieldName, Object value) {
    return (UserNotifications) super.set(fieldName, value);
  }

  @Override
  public UserNotifications clone() {
    return (UserNotifications) super.clone();
  }

  static {
    // references UserNotification so the class is kept
    Data.nullOf(UserNotification.class);
  }

}
