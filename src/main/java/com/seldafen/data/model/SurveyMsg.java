/*
 * Holds one survey as an ORMLite-persisted record: each annotated field is a column, and its
 * questions are a foreign collection of QuestionMsg rows. Data comes in either through the setters
 * and addQuestion when a survey is built in code, or through ORMLite when one is read back. No
 * method checks or derives any value.
 */
package com.seldafen.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/**
 * No table name is given, so ORMLite derives it from the class name. The uuid id is generated:
 * ORMLite creates a random UUID on insert when the field is null, and allowGeneratedIdInsert keeps
 * a UUID already set through setUuid.
 */
@DatabaseTable
public class SurveyMsg {
    // Unique record id for the survey
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    UUID uuid;

    @DatabaseField
    String title;
    @DatabaseField
    Integer ir;
    /**
     * Stored as a primitive, so an unset radius reads and persists as 0 rather than null; the same
     * holds for every double and int column below, while the Integer columns can stay null.
     */
    @DatabaseField
    double radius;
    // Approximate time to complete the survey.
    @DatabaseField
    Integer loi;

    // Reward per user for responding to the survey.
    @DatabaseField
    double creditsPerResponse;

    // How many responses are required.
    @DatabaseField
    int responsesRequired;

    @DatabaseField
    String status;

    @DatabaseField
    String panelKey;
    @DatabaseField
    String dbQuotaId;
    @DatabaseField
    double score;
    /**
     * Longitude and latitude are two separate double columns, and no setter limits their range, so
     * any value set is stored as given.
     */
    @DatabaseField
    double longitude;
    @DatabaseField
    double latitude;
    @DatabaseField
    String requestingUserId;
    /**
     * The three Date columns are independent: nothing here orders startDate before endDate or
     * fills creationDate automatically.
     */
    @DatabaseField
    Date creationDate;
    @DatabaseField
    Date startDate;
    @DatabaseField
    Date endDate;
    @DatabaseField
    String surveyUrl;
    @DatabaseField
    String source;
    @DatabaseField
    String surveyType;
    @DatabaseField
    double amt;
    @DatabaseField
    String ccy;
    // List of Question objects
    @ForeignCollectionField(orderColumnName = "internalId")
    Collection<QuestionMsg> questions;

    /**
     * Creates the list on first add, so a survey built in code can collect questions without
     * calling setQuestions. Once ORMLite has loaded a survey, questions holds the collection
     * ORMLite supplied, and the add goes to that collection.
     */
    public void addQuestion(final QuestionMsg aQuestion) {
        if (questions == null) {
            questions = new ArrayList<QuestionMsg>();
        }
        questions.add(aQuestion);
    }

    public double getAmt() {
        return amt;
    }

    public String getCcy() {
        return ccy;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public double getCreditsPerResponse() {
        return creditsPerResponse;
    }

    public String getDbQuotaId() {
        return dbQuotaId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getIr() {
        return ir;
    }

    public double getLatitude() {
        return latitude;
    }

    public Integer getLoi() {
        return loi;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanelKey() {
        return panelKey;
    }

    /**
     * Returns the held collection itself rather than a copy, or null if no question was ever
     * added, set or loaded. Loaded questions are ordered by the internalId column.
     */
    public Collection<QuestionMsg> getQuestions() {
        return questions;
    }

    public double getRadius() {
        return radius;
    }

    public String getRequestingUserId() {
        return requestingUserId;
    }

    public int getResponsesRequired() {
        return responsesRequired;
    }

    public double getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Converts the UUID to its string form on each call. uuid must already be set by setUuid, an
     * insert or a query, because toString on a null uuid throws NullPointerException.
     */
    public String getUuid() {
        return uuid.toString();
    }

    public void setAmt(final double aAmt) {
        amt = aAmt;
    }

    public void setCcy(final String aCcy) {
        ccy = aCcy;
    }

    public void setCreationDate(final Date aCreationDate) {
        creationDate = aCreationDate;
    }

    public void setCreditsPerResponse(final double aCreditsPerResponse) {
        creditsPerResponse = aCreditsPerResponse;
    }

    public void setDbQuotaId(final String aDbQuotaId) {
        dbQuotaId = aDbQuotaId;
    }

    public void setEndDate(final Date aEndDate) {
        endDate = aEndDate;
    }

    public void setIr(final Integer aIr) {
        ir = aIr;
    }

    public void setLatitude(final double aLatitude) {
        latitude = aLatitude;
    }

    public void setLoi(final Integer aLoi) {
        loi = aLoi;
    }

    public void setLongitude(final double aLongitude) {
        longitude = aLongitude;
    }

    public void setPanelKey(final String aPanelKey) {
        panelKey = aPanelKey;
    }

    /**
     * Replaces the whole collection by reference, so later addQuestion calls add to the caller's
     * collection.
     */
    public void setQuestions(final Collection<QuestionMsg> aQuestions) {
        questions = aQuestions;
    }

    public void setRadius(final double aRadius) {
        radius = aRadius;
    }

    public void setRequestingUserId(final String aRequestingUserId) {
        requestingUserId = aRequestingUserId;
    }

    public void setResponsesRequired(final int aResponsesRequired) {
        responsesRequired = aResponsesRequired;
    }

    public void setScore(final double aScore) {
        score = aScore;
    }

    public void setSource(final String aSource) {
        source = aSource;
    }

    public void setStartDate(final Date aStartDate) {
        startDate = aStartDate;
    }

    public void setStatus(final String aStatus) {
        status = aStatus;
    }

    public void setSurveyType(final String aSurveyType) {
        surveyType = aSurveyType;
    }

    public void setSurveyUrl(final String aSurveyUrl) {
        surveyUrl = aSurveyUrl;
    }

    public void setTitle(final String aTitle) {
        title = aTitle;
    }

    public void setUuid(final UUID aUuid) {
        uuid = aUuid;
    }
}
