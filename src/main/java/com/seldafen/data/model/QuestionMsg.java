package com.seldafen.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One question of a stored SurveyMsg, in the questionmsg table. The id is the server's question id;
 * surveyId points at the survey's uuid and internalId orders the questions of a survey.
 */
@DatabaseTable
public class QuestionMsg {
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    Long id;
    @DatabaseField(columnName = "surveyId", foreign = true)
    SurveyMsg survey;
    @DatabaseField(width = 1024)
    String questionText;
    @DatabaseField
    String questionType;
    @DatabaseField
    int internalId;
    @ForeignCollectionField
    Collection<AnswerChoiceMsg> answerChoices = new ArrayList<AnswerChoiceMsg>();

    public void addAnswerChoice(final AnswerChoiceMsg aAnswerChoice) {
        answerChoices.add(aAnswerChoice);
    }

    public Collection<AnswerChoiceMsg> getAnswerChoices() {
        return answerChoices;
    }

    public void setId(final Long aId) {
        id = aId;
    }

    public void setInternalId(final int aInternalId) {
        internalId = aInternalId;
    }

    public void setQuestionText(final String aQuestionText) {
        questionText = aQuestionText;
    }

    public void setQuestionType(final String aQuestionType) {
        questionType = aQuestionType;
    }

    public void setSurvey(final SurveyMsg aSurvey) {
        survey = aSurvey;
    }
}
