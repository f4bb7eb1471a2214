package com.valratro.aqa.domain;

import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Question;

import java.util.Date;

/**
 * One timeline entry from JSON: a question, its answer when there is one, and the time of the last
 * change, by which the entries are sorted.
 */
public class TimeLine {
    private Question question;
    private Answer answer;
    private Date updatedAt;

    public Question getQuestion() {
        return question;
    }

    public Answer getAnswer() {
        return answer;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
