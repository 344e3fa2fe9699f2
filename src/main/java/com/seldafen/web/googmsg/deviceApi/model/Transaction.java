package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for Transaction.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the SeldafenDevice API. </p>
 *
 */
public final class Transaction extends GenericJson {

  /**
   * Boxed so an absent amount stays null instead of reading as 0.0; null fields are not written
   * out.
   */
  @Key
  private Double amt;

  @Key
  private String ccy;

  @Key
  private Double credits;

  @JsonString
  @Key
  private Long id;

  @Key
  private String projectId;

  @Key
  private String surveySource;

  /**
   * Sent as RFC 3339 text, not as a number of milliseconds.
   */
  @Key
  private DateTime timestamp;

  @Key
  private String transactionType;

  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public Double getAmt() {
    return amt;
  }

  /**
   * @param amt amt or {@code null} for none
   */
  public Transaction setAmt(Double amt) {
    this.amt = amt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCcy() {
    return ccy;
  }

  /**
   * @param ccy ccy or {@code null} for none
   */
  public Transaction setCcy(String ccy) {
    this.ccy = ccy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getCredits() {
    return credits;
  }

  /**
   * @param credits credits or {@code null} for none
   */
  public Transaction setCredits(Double credits) {
    this.credits = credits;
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
  public Transaction setId(Long id) {
    // Takes the plain Long; the string form exists only in the JSON.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProjectId() {
    return projectId;
  }

  /**
   * @param projectId projectId or {@code null} for none
   */
  public Transaction setProjectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveySource() {
    return surveySource;
  }

  /**
   * @param surveySource surveySource or {@code null} for none
   */
  public Transaction setSurveySource(String surveySource) {
    this.surveySource = surveySource;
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
  public Transaction setTimestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTransactionType() {
    return transactionType;
  }

  /**
   * @param transactionType transactionType or {@code null} for none
   */
  public Transaction setTransactionType(String transactionType) {
    this.transactionType = transactionType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Transaction setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrowed return type for chaining; unknown names are stored as extra JSON keys rather than
   * rejected.
   */
  @Override
  public Transaction set(String fieldName, Object value) {
    return (Transaction) super.set(fieldName, value);
  }

  @Override
  public Transaction clone() {
    return (Transaction) super.clone();
  }

}
