package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for SurveyNotificationMsg.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class SurveyNotificationMsg extends GenericJson {

  @Key
  private DateTime endDate;

  @Key
  private String id;

  /**
   * Boxed so a missing coordinate stays null rather than becoming 0.0, which would be a real
   * position. Null fields are left out when the object is written.
   */
  @Key
  private Double latitude;

  @Key
  private Double longitude;

  /**
   * Null means no radius was sent, which is not the same as a radius of 0.
   */
  @Key
  private Double radius;

  @Key
  private String status;

  @Key
  private String surveyType;

  @Key
  private String surveyUrl;

  @Key
  private String title;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getEndDate() {
    return endDate;
  }

  /**
   * @param endDate endDate or {@code null} for none
   */
  public SurveyNotificationMsg setEndDate(DateTime endDate) {
    this.endDate = endDate;
    // Returning this lets setters chain, e.g. new
    // SurveyNotificationMsg().setId(id).setTitle(title).
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public SurveyNotificationMsg setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public SurveyNotificationMsg setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public SurveyNotificationMsg setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRadius() {
    return radius;
  }

  /**
   * @param radius radius or {@code null} for none
   */
  public SurveyNotificationMsg setRadius(Double radius) {
    this.radius = radius;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public SurveyNotificationMsg setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyType() {
    return surveyType;
  }

  /**
   * @param surveyType surveyType or {@code null} for none
   */
  public SurveyNotificationMsg setSurveyType(String surveyType) {
    this.surveyType = surveyType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyUrl() {
    return surveyUrl;
  }

  /**
   * @param surveyUrl surveyUrl or {@code null} for none
   */
  public SurveyNotificationMsg setSurveyUrl(String surveyUrl) {
    this.surveyUrl = surveyUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public SurveyNotificationMsg setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public SurveyNotificationMsg set(String fieldName, Object value) {
    return (SurveyNotificationMsg) super.set(fieldName, value);
  }

  @Override
  public SurveyNotificationMsg clone() {
    return (SurveyNotificationMsg) super.clone();
  }

}
