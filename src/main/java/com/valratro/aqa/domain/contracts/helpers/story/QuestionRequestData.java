/*
 * Carries a question submission in public fields: content, user question id, type, tags, payment,
 * attachment id and expert id. The type defaults to PUBLIC. setExpertId keeps the type in step
 * with the expert, so the order of setter calls matters: setType must come after setExpertId to
 * have any effect.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import com.valratro.aqa.domain.QuestionType;

import java.util.ArrayList;
import java.util.List;

public class QuestionRequestData {

    public String content;
    public String userQuestionId;

    public QuestionType type = QuestionType.PUBLIC;
    public List<String> tags;
    public PaymentData payment;
    public String attachmentId;
    public String expertId;

    /**
     * Only this constructor creates the empty tags list. The two-argument constructor leaves tags
     * null.
     */
    public QuestionRequestData() {
        tags = new ArrayList<>();
    }

    public QuestionRequestData(String content, String userQuestionId) {
        this.content = content;
        this.userQuestionId = userQuestionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
        // A null expert id sets the type to PUBLIC, and any other value sets it to PRIVATE.
        // Calling setType first is therefore overwritten, so setType(RITUAL) followed by
        // setExpertId("x") leaves PRIVATE.
        this.type = this.expertId == null ? QuestionType.PUBLIC : QuestionType.PRIVATE;
    }

    public PaymentData getPayment() {
        return payment;
    }

    public void setPayment(PaymentData payment) {
        this.payment = payment;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public QuestionType getType() {
        return type;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUserQuestionId() {
        return userQuestionId;
    }

    public void setUserQuestionId(String userQuestionId) {
        this.userQuestionId = userQuestionId;
    }

    /**
     * Leaves out userQuestionId. It wraps string fields in single quotes and prints null values as
     * "null".
     */
    @Override
    public String toString() {
        return "QuestionRequestData{" +
                "content='" + content + '\'' +
                ", type=" + type +
                ", tags=" + tags +
                ", payment=" + payment +
                ", attachmentId='" + attachmentId + '\'' +
                ", expertId='" + expertId + '\'' +
                '}';
    }
}
