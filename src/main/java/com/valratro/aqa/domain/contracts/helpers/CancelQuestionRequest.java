/*
 * Carries a single question id, which Gson writes under the key "questionID". There is no getter.
 */
package com.valratro.aqa.domain.contracts.helpers;

import com.google.gson.annotations.SerializedName;

public class CancelQuestionRequest {

    public CancelQuestionRequest(String questionId) {
        this.questionId = questionId;
    }

    @SerializedName("questionID")
    private String questionId;
}
