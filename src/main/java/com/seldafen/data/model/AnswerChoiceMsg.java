package com.seldafen.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One answer choice of a QuestionMsg, in the answerchoicemsg table. The row id is generated;
 * answerChoiceId keeps the server's id of the choice.
 */
@DatabaseTable
public class AnswerChoiceMsg {
    @DatabaseField(generatedId = true)
    Long id;
    @DatabaseField(columnName = "questionId", foreign = true)
    QuestionMsg question;
    @DatabaseField
    String answerText;
    @DatabaseField
    int nextQuestionId;
    @DatabaseField
    Long answerChoiceId;
    @DatabaseField
    int orderNo;

    public void setAnswerChoiceId(final Long aAnswerChoiceId) {
        answerChoiceId = aAnswerChoiceId;
    }

    public void setAnswerText(final String aAnswerText) {
        answerText = aAnswerText;
    }

    public void setNextQuestionId(final int aNextQuestionId) {
        nextQuestionId = aNextQuestionId;
    }

    public void setOrderNo(final int aOrderNo) {
        orderNo = aOrderNo;
    }

    public void setQuestion(final QuestionMsg aQuestion) {
        question = aQuestion;
    }
}
