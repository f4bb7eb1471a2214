/*
 * A message draft kept locally per expert and ritual, using the local id from BaseEntity as its
 * row key. The Fields interface gives the column names of the message_drafts table. Equality and
 * hashing cover expert, ritual, content and tenant but not the local id, so a saved and an unsaved
 * draft with the same data compare equal.
 */
package com.valratro.aqa.domain;

public class MessageDraft extends BaseEntity {

    public static final String TABLE_NAME = "message_drafts";
    private String expertId;
    private String content;
    private int tenantId;
    private String ritualId;

    /**
     * Builds a draft with no local id yet, as for one not stored.
     */
    public MessageDraft(String expertId, String ritualId, String content, int tenantId) {
        this(null, expertId, ritualId, content, tenantId);
    }


    /**
     * localId is written into the protected field inherited from BaseEntity; null means not
     * stored.
     */
    public MessageDraft(Long localId, String expertId, String ritualId, String content, int tenantId) {
        this.localId = localId;
        this.expertId = expertId;
        this.content = content;
        this.tenantId = tenantId;
        this.ritualId = ritualId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageDraft that = (MessageDraft) o;

        // localId is left out of the comparison on purpose of the fields listed, so matching
        // drafts are equal whatever their row id.
        if (tenantId != that.tenantId) return false;
        if (expertId != null ? !expertId.equals(that.expertId) : that.expertId != null) return false;
        if (ritualId != null ? !ritualId.equals(that.ritualId) : that.ritualId != null) return false;
        return content != null ? content.equals(that.content) : that.content == null;

    }

    @Override
    public int hashCode() {
        // Folds the four compared fields with factor 31, null strings counting as 0; for expert
        // null, ritual null, content null and tenant 5, the result is 5.
        int result = expertId != null ? expertId.hashCode() : 0;
        result = 31 * result + (ritualId != null ? ritualId.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + tenantId;
        return result;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content is the only field that can change after construction.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getExpertId() {
        return expertId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getRitualId() {
        return ritualId;
    }

    /**
     * Adds the draft's column names to the inherited "_id"; TENANT_CODE names the "tenant_id"
     * column.
     */
    public interface Fields extends BaseEntity.Fields {
        String EXPERT_ID = "expert_id";
        String RITUAL_ID = "ritual_id";
        String TENANT_CODE = "tenant_id";
        String CONTENT = "content";
    }
}
