package com.seldafen.web.googmsg.surveyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON model of a survey. Null marks a key that was absent in parsed JSON and is left out when
 * serialized. The static block calls Data.nullOf on Question so that a code shrinker sees a direct
 * use; otherwise Question is reached only by reflection on the type of questions and could be
 * stripped. Data.nullOf creates an instance, so Question must keep a no-argument constructor.
 */
@SuppressWarnings("javadoc")
public final class Survey extends GenericJson {

  static {
    // keeps a static reference to the Question class
    Data.nullOf(Question.class);
  }

  /**
   * Held as a binary Double, so a decimal like 0.1 is stored approximately. No setter here checks
   * sign or range.
   */
  @Key
  private Double amt;

  @Key
  private String ccy;

  /**
   * DateTime travels as an RFC 3339 string that carries its offset.
   */
  @Key
  private DateTime creationDate;

  @Key
  private Double creditsPerResponse;

  @Key
  private String dbQuotaId;

  @Key
  private DateTime endDate;

  @Key
  private String id;

  @Key
  private Integer ir;

  /**
   * Stored as given: values outside ±90 are not rejected here, and the same holds for longitude.
   */
  @Key
  private Double latitude;

  @Key
  private Integer loi;

  @Key
  private Double longitude;

  @Key
  private String memberId;

  @Key
  private String panelKey;

  @Key
  private String projectId;

  /**
   * Question objects are built from this list's generic type when parsed. The static block keeps
   * that class from being stripped.
   */
  @Key
  private List<Question> questions;

  /**
   * Serialized as one JSON string value. Its content is not parsed into objects, unlike questions.
   */
  @Key
  private String questionsPayload;

  /**
   * Stored as given, with no sign check.
   */
  @Key
  private Double radius;

  @Key
  private String requestingUserId;

  /**
   * Null differs from 0, and negative values are not rejected here.
   */
  @Key
  private Integer responsesRequired;

  @Key
  private String source;

  @Key
  private DateTime startDate;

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
  public Double getAmt() {
    return amt;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCcy() {
    return ccy;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreationDate() {
    return creationDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getCreditsPerResponse() {
    return creditsPerResponse;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDbQuotaId() {
    return dbQuotaId;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getEndDate() {
    return endDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getIr() {
    return ir;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    return latitude;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLoi() {
    return loi;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMemberId() {
    return memberId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPanelKey() {
    return panelKey;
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
  public java.util.List<Question> getQuestions() {
    return questions;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getQuestionsPayload() {
    return questionsPayload;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRadius() {
    return radius;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRequestingUserId() {
    return requestingUserId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getResponsesRequired() {
    return responsesRequired;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSource() {
    return source;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getStartDate() {
    return startDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    return status;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyType() {
    return surveyType;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyUrl() {
    return surveyUrl;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  @Override
  public Survey set(String fieldName, Object value) {
    return (Survey) super.set(fieldName, value);
  }

  /**
   * @param amt amt or {@code null} for none
   */
  public Survey setAmt(Double amt) {
    this.amt = amt;
    return this;
  }

  /**
   * @param ccy ccy or {@code null} for none
   */
  public Survey setCcy(String ccy) {
    this.ccy = ccy;
    return this;
  }

  /**
   * @param creationDate creationDate or {@code null} for none
   */
  public Survey setCreationDate(com.google.api.client.util.DateTime creationDate) {
    this.creationDate = creationDate;
    return this;
  }

  /**
   * @param creditsPerResponse creditsPerResponse or {@code null} for none
   */
  public Survey setCreditsPerResponse(Double creditsPerResponse) {
    this.creditsPerResponse = creditsPerResponse;
    return this;
  }

  /**
   * @param dbQuotaId dbQuotaId or {@code null} for none
   */
  public Survey setDbQuotaId(String dbQuotaId) {
    this.dbQuotaId = dbQuotaId;
    return this;
  }

  /**
   * @param endDate endDate or {@code null} for none
   */
  public Survey setEndDate(com.google.api.client.util.DateTime endDate) {
    this.endDate = endDate;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Survey setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param ir ir or {@code null} for none
   */
  public Survey setIr(Integer ir) {
    this.ir = ir;
    return this;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public Survey setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @param loi loi or {@code null} for none
   */
  public Survey setLoi(Integer loi) {
    this.loi = loi;
    return this;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public Survey setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @param memberId memberId or {@code null} for none
   */
  public Survey setMemberId(String memberId) {
    this.memberId = memberId;
    return this;
  }

  /**
   * @param panelKey panelKey or {@code null} for none
   */
  public Survey setPanelKey(String panelKey) {
    this.panelKey = panelKey;
    return this;
  }

  /**
   * @param projectId projectId or {@code null} for none
   */
  public Survey setProjectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  /**
   * @param questions questions or {@code null} for none
   */
  public Survey setQuestions(java.util.List<Question> questions) {
    // The list reference is stored, so the caller's later changes show up in this survey.
    this.questions = questions;
    return this;
  }

  /**
   * @param questionsPayload questionsPayload or {@code null} for none
   */
  public Survey setQuestionsPayload(String questionsPayload) {
    this.questionsPayload = questionsPayload;
    return this;
  }

  /**
   * @param radius radius or {@code null} for none
   */
  public Survey setRadius(Double radius) {
    this.radius = radius;
    return this;
  }

  /**
   * @param requestingUserId requestingUserId or {@code null} for none
   */
  public Survey setRequestingUserId(String requestingUserId) {
    this.requestingUserId = requestingUserId;
    return this;
  }

  /**
   * @param responsesRequired responsesRequired or {@code null} for none
   */
  public Survey setResponsesRequired(Integer responsesRequired) {
    this.responsesRequired = responsesRequired;
    return this;
  }

  /**
   * @param source source or {@code null} for none
   */
  public Survey setSource(String source) {
    this.source = source;
    return this;
  }

  /**
   * @param startDate startDate or {@code null} for none
   */
  public Survey setStartDate(com.google.api.client.util.DateTime startDate) {
    this.startDate = startDate;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public Survey setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * @param surveyType surveyType or {@code null} for none
   */
  public Survey setSurveyType(String surveyType) {
    this.surveyType = surveyType;
    return this;
  }

  /**
   * @param surveyUrl surveyUrl or {@code null} for none
   */
  public Survey setSurveyUrl(String surveyUrl) {
    this.surveyUrl = surveyUrl;
    return this;
  }

  /**
   * @param title title or {@code null} for none
   */
  public Survey setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * The cast holds because clone keeps the runtime class.
   */
  @Override
  public Survey clone() {
    return (Survey) super.clone();
  }

}
