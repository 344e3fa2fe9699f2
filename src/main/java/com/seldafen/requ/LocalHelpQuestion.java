/*
 * Holds one help question with its answer, its category and its list of survey options, as mutable
 * fields with getters and setters. Its numeric ids are stored as Long but set from Double values.
 */
package com.seldafen.requ;

import java.util.List;

public class LocalHelpQuestion {
    private Long answerId;
    private String answerText;
    private Long categoryId;
    private String categoryText;
    private Long id;
    private String language;
    private Long questionId;
    private String questionText;
    private String questionType;
    private String screenId;
    private List<LocalHelpSurveyOption> surveyHelpOptions;

    public Long getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public Long getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getScreenId() {
        return screenId;
    }

    public List<LocalHelpSurveyOption> getSurveyHelpOptions() {
        return surveyHelpOptions;
    }

    /**
     * The Double-taking setters here, for answerId, categoryId, id and questionId, all truncate
     * through longValue (7.9 becomes 7) and need a non-null argument.
     */
    public void setAnswerId(Double answerId) {
        this.answerId = answerId.longValue();
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setCategoryId(Double categoryId) {
        this.categoryId = categoryId.longValue();
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public void setId(Double id) {
        this.id = id.longValue();
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setQuestionId(Double questionId) {
        this.questionId = questionId.longValue();
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    /**
     * The same list object is held and returned by getSurveyHelpOptions, so changes made by a
     * caller show through this object.
     */
    public void setSurveyHelpOptions(List<LocalHelpSurveyOption> surveyHelpOptions) {
        this.surveyHelpOptions = surveyHelpOptions;
    }
}
