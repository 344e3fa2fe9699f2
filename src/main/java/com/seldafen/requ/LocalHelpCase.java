/*
 * Holds one help case record as plain mutable fields with a getter and setter each, with the
 * creation and last-change times kept as DateTime values.
 */
package com.seldafen.requ;

import com.google.api.client.util.DateTime;

public class LocalHelpCase {
    /**
     * Kept as Long although setCaseId takes a Double, so getCaseId never returns a fractional id.
     */
    private Long caseId;
    private String caseText;
    private String caseTextTranslated;
    private String caseTitle;
    /**
     * Google API client DateTime values are stored and returned as given, with no conversion.
     */
    private DateTime creationDate;
    private String installKey;
    private String language;
    private DateTime lastModifiedDate;
    private String optionId;
    private String optionText;
    private String responseText;
    private String responseTypeId;
    private String status;
    private String surveyId;
    private String userId;

    public Long getCaseId() {
        return caseId;
    }

    public String getCaseText() {
        return caseText;
    }

    public String getCaseTextTranslated() {
        return caseTextTranslated;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public String getInstallKey() {
        return installKey;
    }

    public String getLanguage() {
        return language;
    }

    public DateTime getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getResponseTypeId() {
        return responseTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Converts with longValue, dropping any fraction toward zero, so 42.9 becomes 42 and -3.7
     * becomes -3; the argument must not be null, since longValue is called on it. Every other
     * setter stores its argument unchanged.
     */
    public void setCaseId(Double caseId) {
        this.caseId = caseId.longValue();
    }

    public void setCaseText(String caseText) {
        this.caseText = caseText;
    }

    public void setCaseTextTranslated(String caseTextTranslated) {
        this.caseTextTranslated = caseTextTranslated;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
    }

    public void setInstallKey(String installKey) {
        this.installKey = installKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastModifiedDate(DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setResponseTypeId(String responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
