/*
 * Records a single survey response: the survey and install it belongs to, when it started and was
 * submitted, where it was given, extra data and a sync status, saved as an ORMLite row. Its
 * answers live in ResponseAnswerMsg rows that point back at this row's generated id, and ORMLite
 * exposes them here as a foreign collection. RequDBHelper's upgrade steps added responseType,
 * responseStartTime and responseExtras, so rows from older databases can hold NULL in those
 * columns.
 */
package com.seldafen.requ.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.seldafen.requ.LocationHelper;

import java.util.Collection;
import java.util.Date;

/**
 * A user's response to a survey with location and date/time. Includes the ResponseAnswer
 * objects for the questions in that response.
 */
@DatabaseTable
public class UserResponseMsg {

    /**
     * SQLite assigns this on insert, and the DAO's create writes it back into the object. Answers
     * should be linked only after that.
     */
    @DatabaseField(generatedId = true)
    Long id;
    @DatabaseField
    String installKey;
    @DatabaseField
    double locationAccuracy;
    /**
     * This field has no annotation, so it is never saved or loaded and is null on objects read
     * back from the database.
     */
    private LocationHelper user;
    /**
     * ORMLite fills this only on objects loaded through a DAO, and it is lazy by default, so each
     * iteration runs a query. On a newly constructed instance, getResponseAnswers returns null.
     */
    @ForeignCollectionField
    Collection<ResponseAnswerMsg> responseAnswers;
    @DatabaseField
    String responseExtras;
    /**
     * Primitive doubles, so an unset location is saved as 0.0, which cannot be told apart from a
     * real coordinate of 0.
     */
    @DatabaseField
    double responseLatitude;
    @DatabaseField
    double responseLongitude;
    @DatabaseField
    Date responseStartTime;
    @DatabaseField
    Date responseTime;
    @DatabaseField
    String responseType;
    @DatabaseField
    String surveyId;
    @DatabaseField
    private String syncStatus;

    public String getInstallKey() {

        return installKey;
    }

    public double getLocationAccuracy() {

        return locationAccuracy;
    }

    public Collection<ResponseAnswerMsg> getResponseAnswers() {

        return responseAnswers;
    }

    public String getResponseExtras() {

        return responseExtras;
    }

    public double getResponseLatitude() {

        return responseLatitude;
    }

    public double getResponseLongitude() {

        return responseLongitude;
    }

    public Date getResponseStartTime() {

        return responseStartTime;
    }

    public Date getResponseTime() {

        return responseTime;
    }

    public String getResponseType() {

        return responseType;
    }

    public String getSurveyId() {

        return surveyId;
    }

    public void setInstallKey(String installKey) {

        this.installKey = installKey;
    }

    public void setLocationAccuracy(double locationAccuracy) {

        this.locationAccuracy = locationAccuracy;
    }

    public void setUser(LocationHelper user) {

        this.user = user;
    }

    public void setResponseExtras(String responseExtras) {

        this.responseExtras = responseExtras;
    }

    public void setResponseLatitude(double responseLatitude) {

        this.responseLatitude = responseLatitude;
    }

    public void setResponseLongitude(double responseLongitude) {

        this.responseLongitude = responseLongitude;
    }

    public void setResponseStartTime(Date responseStartTime) {

        this.responseStartTime = responseStartTime;
    }

    public void setResponseTime(Date responseTime) {

        this.responseTime = responseTime;
    }

    public void setResponseType(String responseType) {

        this.responseType = responseType;
    }

    public void setSurveyId(String surveyId) {

        this.surveyId = surveyId;
    }

    public void setSyncStatus(String syncStatus) {

        this.syncStatus = syncStatus;
    }
}
