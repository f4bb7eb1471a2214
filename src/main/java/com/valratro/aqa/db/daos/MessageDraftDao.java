/*
 * Stores message drafts in their own table through the shared DAO operations, mapping the id,
 * expert, ritual, content and tenant columns. Because no server lookup exists, a draft without an
 * id is always inserted as a new row.
 */
package com.valratro.aqa.db.daos;

import android.content.ContentValues;
import android.database.Cursor;

import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.MessageDraft;

public class MessageDraftDao extends BaseDao<MessageDraft> {

    public MessageDraftDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    protected String getTableName() {
        return "message_drafts";
    }

    @Override
    protected Long findIdForServerEntity(MessageDraft chatMessage) {
        // Returning null makes insertOrUpdate insert every draft that has no local id rather than
        // merging it with an existing row.
        return null;
    }

    @Override
    protected MessageDraft mapFromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String expertId = cursor.getString(cursor.getColumnIndex("expert_id"));
        String ritualId = cursor.getString(cursor.getColumnIndex("ritual_id"));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        int tenantId = cursor.getInt(cursor.getColumnIndex("tenant_id"));

        return new MessageDraft(id, expertId, ritualId, content, tenantId);
    }

    @Override
    protected ContentValues mapToContentValues(MessageDraft draft) {
        // The argument is only an initial capacity; all five columns are still added. A null field
        // is written as NULL.
        ContentValues values = new ContentValues(3);
        putIfNotNull(values, "_id", draft.getId());

        putIfNotNull(values, "expert_id", draft.getExpertId());
        putIfNotNull(values, "content", draft.getContent());
        putIfNotNull(values, "tenant_id", draft.getTenantId());
        putIfNotNull(values, "ritual_id", draft.getRitualId());

        return values;
    }


}
