package com.seldafen.web.googmsg.deviceApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for HelpCase.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HelpCase extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long caseId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getCaseId() {
    // @JsonString sends the id as a JSON string, so values above 2^53 stay exact for double-based
    // JSON readers.
    return caseId;
  }

  /**
   * @param caseId caseId or {@code null} for none
   */
  public HelpCase setCaseId(java.lang.Long caseId) {
    this.caseId = caseId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String caseText;

  /**
   * @return value or {@code null} for none
   */
  public String getCaseText() {
    return caseText;
  }

  /**
   * @param caseText caseText or {@code null} for none
   */
  public HelpCase setCaseText(String caseText) {
    this.caseText = caseText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String caseTextTranslated;

  /**
   * @return value or {@code null} for none
   */
  public String getCaseTextTranslated() {
    // Independent of caseText; setting one never updates the other.
    return caseTextTranslated;
  }

  /**
   * @param caseTextTranslated caseTextTranslated or {@code null} for none
   */
  public HelpCase setCaseTextTranslated(String caseTextTranslated) {
    this.caseTextTranslated = caseTextTranslated;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String caseTitle;

  /**
   * @return value or {@code null} for none
   */
  public String getCaseTitle() {
    return caseTitle;
  }

  /**
   * @param caseTitle caseTitle or {@code null} for none
   */
  public HelpCase setCaseTitle(String caseTitle) {
    this.caseTitle = caseTitle;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime creationDate;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreationDate() {
    // DateTime is written and read as RFC 3339 text with its time zone offset. Compare instants
    // via getValue(), which is milliseconds since the epoch.
    return creationDate;
  }

  /**
   * @param creationDate creationDate or {@code null} for none
   */
  public HelpCase setCreationDate(com.google.api.client.util.DateTime creationDate) {
    this.creationDate = creationDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String installKey;

  /**
   * @return value or {@code null} for none
   */
  public String getInstallKey() {
    return installKey;
  }

  /**
   * @param installKey installKey or {@code null} for none
   */
  public HelpCase setInstallKey(String installKey) {
    this.installKey = installKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String language;

  /**
   * @return value or {@code null} for none
   */
  public String getLanguage() {
    // Plain text with no format check.
    return language;
  }

  /**
   * @param language language or {@code null} for none
   */
  public HelpCase setLanguage(String language) {
    this.language = language;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime lastModifiedDate;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getLastModifiedDate() {
    // Nothing here keeps this at or after creationDate; both are stored as given.
    return lastModifiedDate;
  }

  /**
   * @param lastModifiedDate lastModifiedDate or {@code null} for none
   */
  public HelpCase setLastModifiedDate(com.google.api.client.util.DateTime lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String optionId;

  /**
   * @return value or {@code null} for none
   */
  public String getOptionId() {
    // A String here, kept as sent; it is not converted to a number.
    return optionId;
  }

  /**
   * @param optionId optionId or {@code null} for none
   */
  public HelpCase setOptionId(String optionId) {
    this.optionId = optionId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String optionText;

  /**
   * @return value or {@code null} for none
   */
  public String getOptionText() {
    return optionText;
  }

  /**
   * @param optionText optionText or {@code null} for none
   */
  public HelpCase setOptionText(String optionText) {
    this.optionText = optionText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String resolvedBy;

  /**
   * @return value or {@code null} for none
   */
  public String getResolvedBy() {
    return resolvedBy;
  }

  /**
   * @param resolvedBy resolvedBy or {@code null} for none
   */
  public HelpCase setResolvedBy(String resolvedBy) {
    this.resolvedBy = resolvedBy;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String responseText;

  /**
   * @return value or {@code null} for none
   */
  public String getResponseText() {
    return responseText;
  }

  /**
   * @param responseText responseText or {@code null} for none
   */
  public HelpCase setResponseText(String responseText) {
    this.responseText = responseText;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String responseTypeId;

  /**
   * @return value or {@code null} for none
   */
  public String getResponseTypeId() {
    return responseTypeId;
  }

  /**
   * @param responseTypeId responseTypeId or {@code null} for none
   */
  public HelpCase setResponseTypeId(String responseTypeId) {
    this.responseTypeId = responseTypeId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    // Free text; values are not limited here.
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public HelpCase setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String surveyId;

  /**
   * @return value or {@code null} for none
   */
  public String getSurveyId() {
    return surveyId;
  }

  /**
   * @param surveyId surveyId or {@code null} for none
   */
  public HelpCase setSurveyId(String surveyId) {
    this.surveyId = surveyId;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    // Stored as given; no link to any other model's userId is enforced.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public HelpCase setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public HelpCase set(String fieldName, Object value) {
    // Unknown names go to the unknown keys and are written back out.
    return (HelpCase) super.set(fieldName, value);
  }

  @Override
  public HelpCase clone() {
    // The cast cannot fail because super.clone keeps the runtime class.
    return (HelpCase) super.clone();
  }
}
