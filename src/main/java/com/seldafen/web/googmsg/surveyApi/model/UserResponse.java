package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON model of one response to a survey. Null fields were absent in the parsed JSON and are
 * omitted when serialized.
 */
@SuppressWarnings("javadoc")
public final class UserResponse extends GenericJson {

  /**
   * Binary Double, so sums of earned values can pick up rounding error, e.g. 0.1 + 0.2 gives
   * 0.30000000000000004.
   */
  @Key
  private Double creditsEarned;

  /**
   * Sent as a JSON string, e.g. "9007199254740993", so values above 2^53 are not rounded by
   * clients that read numbers as doubles.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private String installKey;

  @Key
  private Double locationAccuracy;

  /**
   * The JSON key is exactly "panelkey" with a lowercase k, unlike "panelKey" in Survey. Renaming
   * the field changes the wire name.
   */
  @Key
  private String panelkey;

  @Key
  private String postalCode;

  @Key
  private String projectId;

  /**
   * Stored as given. Each ResponseAnswer carries its own userResponseId, which nothing here keeps
   * in step with id.
   */
  @Key
  private List<ResponseAnswer> responseAnswers;

  /**
   * Kept as one string value; its content is not parsed.
   */
  @Key
  private String responseExtras;

  /**
   * The JSON key is "responseIP" with both capitals, and the value is stored with no format check.
   */
  @Key
  private String responseIP;

  @Key
  private Double responseLatitude;

  @Key
  private Double responseLongitude;

  /**
   * Both times travel as RFC 3339 strings. Nothing here checks that responseStartTime precedes
   * responseTime.
   */
  @Key
  private DateTime responseStartTime;

  @Key
  private DateTime responseTime;

  @Key
  private String responseType;

  @Key
  private String surveyId;

  /**
   * A free string rather than an enum, so any value parses.
   */
  @Key
  private String syncStatusString;

  /**
   * Null means the key was absent, which is distinct from false; unboxing it throws
   * NullPointerException.
   */
  @Key
  private Boolean trusted;

  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public Double getCreditsEarned() {
    return creditsEarned;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getInstallKey() {
    return installKey;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLocationAccuracy() {
    return locationAccuracy;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPanelkey() {
    return panelkey;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPostalCode() {
    return postalCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProjectId() {
    return projectId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ResponseAnswer> getResponseAnswers() {
    return responseAnswers;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getResponseExtras() {
    return responseExtras;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getResponseIP() {
    return responseIP;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getResponseLatitude() {
    return responseLatitude;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getResponseLongitude() {
    return responseLongitude;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getResponseStartTime() {
    return responseStartTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getResponseTime() {
    return responseTime;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getResponseType() {
    return responseType;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyId() {
    return surveyId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSyncStatusString() {
    return syncStatusString;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getTrusted() {
    return trusted;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * Typed override for chaining. Names are case-sensitive, so set("panelKey", v) goes into the
   * generic map, not the panelkey field.
   */
  @Override
  public UserResponse set(String fieldName, Object value) {
    return (UserResponse) super.set(fieldName, value);
  }

  /**
   * @param creditsEarned creditsEarned or {@code null} for none
   */
  public UserResponse setCreditsEarned(Double creditsEarned) {
    this.creditsEarned = creditsEarned;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public UserResponse setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @param installKey installKey or {@code null} for none
   */
  public UserResponse setInstallKey(String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * @param locationAccuracy locationAccuracy or {@code null} for none
   */
  public UserResponse setLocationAccuracy(Double locationAccuracy) {
    this.locationAccuracy = locationAccuracy;
    return this;
  }

  /**
   * @param panelkey panelkey or {@code null} for none
   */
  public UserResponse setPanelkey(String panelkey) {
    this.panelkey = panelkey;
    return this;
  }

  /**
   * @param postalCode postalCode or {@code null} for none
   */
  public UserResponse setPostalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  /**
   * @param projectId projectId or {@code null} for none
   */
  public UserResponse setProjectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  /**
   * @param responseAnswers responseAnswers or {@code null} for none
   */
  public UserResponse setResponseAnswers(java.util.List<ResponseAnswer> responseAnswers) {
    this.responseAnswers = responseAnswers;
    return this;
  }

  /**
   * @param responseExtras responseExtras or {@code null} for none
   */
  public UserResponse setResponseExtras(String responseExtras) {
    this.responseExtras = responseExtras;
    return this;
  }

  /**
   * @param responseIP responseIP or {@code null} for none
   */
  public UserResponse setResponseIP(String responseIP) {
    this.responseIP = responseIP;
    return this;
  }

  /**
   * @param responseLatitude responseLatitude or {@code null} for none
   */
  public UserResponse setResponseLatitude(Double responseLatitude) {
    this.responseLatitude = responseLatitude;
    return this;
  }

  /**
   * @param responseLongitude responseLongitude or {@code null} for none
   */
  public UserResponse setResponseLongitude(Double responseLongitude) {
    this.responseLongitude = responseLongitude;
    return this;
  }

  /**
   * @param responseStartTime responseStartTime or {@code null} for none
   */
  public UserResponse setResponseStartTime(com.google.api.client.util.DateTime responseStartTime) {
    this.responseStartTime = responseStartTime;
    return this;
  }

  /**
   * @param responseTime responseTime or {@code null} for none
   */
  public UserResponse setResponseTime(com.google.api.client.util.DateTime responseTime) {
    this.responseTime = responseTime;
    return this;
  }

  /**
   * @param responseType responseType or {@code null} for none
   */
  public UserResponse setResponseType(String responseType) {
    this.responseType = responseType;
    return this;
  }

  /**
   * @param surveyId surveyId or {@code null} for none
   */
  public UserResponse setSurveyId(String surveyId) {
    this.surveyId = surveyId;
    return this;
  }

  /**
   * @param syncStatusString syncStatusString or {@code null} for none
   */
  public UserResponse setSyncStatusString(String syncStatusString) {
    this.syncStatusString = syncStatusString;
    return this;
  }

  /**
   * @param trusted trusted or {@code null} for none
   */
  public UserResponse setTrusted(Boolean trusted) {
    this.trusted = trusted;
    return this;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public UserResponse setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The cast holds because clone keeps the runtime class.
   */
  @Override
  public UserResponse clone() {
    return (UserResponse) super.clone();
  }

}
