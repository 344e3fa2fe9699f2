/*
 * A plain holder for one user's settings, keyed by userId, with getters and setters and no checks.
 */
package com.seldafen.data.model;

public class UserSettings {
    /**
     * These package-private fields have no initializers, so the ints start at 0 and the Strings at
     * null until they are set.
     */
    int maxLength;
    int minConversion;
    String partnerSurveyFrequency;
    String userId;

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinConversion() {
        return minConversion;
    }

    public String getPartnerSurveyFrequency() {
        return partnerSurveyFrequency;
    }

    public String getUserId() {
        return userId;
    }

    public void setMaxLength(int aMaxLength) {
        maxLength = aMaxLength;
    }

    public void setMinConversion(int aMinConversion) {
        minConversion = aMinConversion;
    }

    public void setPartnerSurveyFrequency(String aPartnerSurveyFrequency) {
        partnerSurveyFrequency = aPartnerSurveyFrequency;
    }

    public void setUserId(String aUserId) {
        userId = aUserId;
    }

}
