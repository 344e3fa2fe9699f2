/*
 * Stores one answer inside a survey response, holding the chosen answer's id and any free text,
 * and links to its parent response row by id.
 */
package com.seldafen.requ.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An answer to a question in a user response. Belongs to a UserResponse.
 */
@DatabaseTable
public class ResponseAnswerMsg {

    @DatabaseField
    Long answerChoiceId;
    @DatabaseField(generatedId = true)
    Long id;
    @DatabaseField(width = 4096)
    String responseText;
    /**
     * Only the parent's id is written to userResponseId. The parent must therefore be created
     * first so that its generated id is set. UserResponseMsg.responseAnswers reads these rows back
     * through this column.
     */
    @DatabaseField(foreign = true, columnName = "userResponseId")
    UserResponseMsg userResponse;

    public Long getAnswerChoiceId() {

        return answerChoiceId;
    }

    public String getResponseText() {

        return responseText;
    }

    public void setAnswerChoiceId(Long answerChoiceId) {

        this.answerChoiceId = answerChoiceId;
    }

    public void setResponseText(String responseText) {

        this.responseText = responseText;
    }

    public void setUserResponse(UserResponseMsg userResponse) {

        this.userResponse = userResponse;
    }

}
