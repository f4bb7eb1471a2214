/*
 * Holds an attachment id and a thumbnail id, both given at construction and replaceable through
 * setters. There are no key annotations, so if Gson serializes it, the field names become the
 * keys.
 */
package com.valratro.aqa.domain.contracts.helpers;

public class AttachmentData {

    private String attachmentId;
    private String thumbnailId;

    public AttachmentData(String attachmentId, String thumbnailId) {
        this.attachmentId = attachmentId;
        this.thumbnailId = thumbnailId;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }
}
