/*
 * Holds one selectable survey option, with its text, language, parent question id and a sort
 * position.
 */
package com.seldafen.requ;

public class LocalHelpSurveyOption {
    private Long id;
    private String language;
    private String optionId;
    private String optionText;
    private Long questionId;
    /**
     * Primitive int, so it reads 0 when setSortId was never called.
     */
    private int sortId;

    public Long getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public int getSortId() {
        return sortId;
    }

    /**
     * Like setQuestionId, this truncates the Double to a Long, so 5.6 becomes 5, and needs a
     * non-null argument.
     */
    public void setId(Double id) {
        this.id = id.longValue();
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setQuestionId(Double questionId) {
        this.questionId = questionId.longValue();
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
