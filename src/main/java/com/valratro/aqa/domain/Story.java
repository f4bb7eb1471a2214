/*
 * Holds one advisor conversation: the questions and answers exchanged, the advisor, the unread
 * count and the last update time. No field has a SerializedName, so each JSON key must equal the
 * field name exactly, such as "_id".
 */
package com.valratro.aqa.domain;

import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Question;

import java.util.Date;
import java.util.List;

/**
 * A conversation with one advisor, filled by Gson from the raw JSON names of its fields.
 */
public class Story {
    private String _id;
    private Date updatedAt;
    /**
     * Stays 0 when the JSON leaves it out. The lists and the advisor stay null in the same case.
     */
    private int unreadMessages;
    private List<Question> questions;
    private List<Answer> answers;
    private Advisor advisor;

    public String get_Id() {
        return _id;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public Advisor getAdvisor() {
        return advisor;
    }
}
