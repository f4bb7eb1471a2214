package com.valratro.aqa.domain.contracts.helpers;

import com.valratro.aqa.domain.QuestionType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a new question. Gson leaves out null fields, so a public question sends no expertId and
 * a question with audio sends no content.
 */
public class QuestionRequest {
    @SerializedName("content")
    private String content;

    @SerializedName("language")
    private String language;

    @SerializedName("type")
    private QuestionType type;

    @SerializedName("expertId")
    private String expertId;

    @SerializedName("storyId")
    private String storyId;

    @SerializedName("ritualId")
    private String ritualId;

    @SerializedName("attachments")
    private List<Attachment> attachments = new ArrayList<>();

    public void setContent(String content) {
        this.content = content;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setRitualId(String ritualId) {
        this.ritualId = ritualId;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
    }

    /**
     * A file sent inline: Base64 content and its MIME type, such as "audio/m4a" or "image/jpeg".
     */
    public static class Attachment {
        @SerializedName("attachment")
        private String attachment;

        @SerializedName("mime")
        private String mime;

        @SerializedName("meta")
        private Meta meta;

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setMime(String mime) {
            this.mime = mime;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }
    }

    /**
     * Audio details; duration is in seconds.
     */
    public static class Meta {
        @SerializedName("duration")
        private double duration;

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
