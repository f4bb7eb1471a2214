/*
 * Represents a story entry for a question that is not yet answered, with an optional advisor and
 * question. It never has audio.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import com.valratro.aqa.domain.advisor.Advisor;

public class PendingQuestion implements StoryItem {

    private boolean isPublic;
    private Advisor advisor;
    private Question question;

    public PendingQuestion(Advisor advisor) {
        this.advisor = advisor;
    }

    public PendingQuestion() {
    }

    public boolean isPublic() {
        // Derived only from the advisor: true exactly when none was given, as with the no-argument
        // constructor.
        return this.advisor == null;
    }

    public Advisor getAdvisor() {
        return advisor;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public String audioUrl() {
        return null;
    }
}
