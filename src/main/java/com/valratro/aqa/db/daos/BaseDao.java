/*
 * Provides the shared SQLite access layer for entity types: each subclass supplies a table name,
 * the mapping between a row and an entity, and a lookup for an existing row that matches an entity
 * with no local id. Every operation runs on the single database handle taken from the helper at
 * construction. Writes build their columns through mapToContentValues. Reads query a cursor that
 * getFromCursor or getManyFromCursor turn into entities with mapFromCursor and then close.
 * insertOrUpdate ties these together by choosing insert or update from the entity's id and the
 * subclass lookup.
 */
package com.valratro.aqa.db.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.BaseEntity;
import com.valratro.aqa.services.IDatabaseHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class BaseDao<T extends BaseEntity> {

    /**
     * Taken once in the constructor and shared by every query, write and transaction this DAO
     * runs.
     */
    protected SQLiteDatabase database;
    protected IDatabaseHelper dbHelper;


    /**
     * Takes the writable handle immediately, so it is open before any method here is called.
     */
    public BaseDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        database = dbHelper.getWritableDatabase();
    }


    public T load(long id) {
        return findById(id);
    }

    /**
     * With a local id the row is updated directly. Without one, the subclass lookup decides: for
     * example, an entity matching row 7 gets id 7 and overwrites that row, while no match inserts
     * a new row. The same instance is returned with its id set.
     */
    public T insertOrUpdate(T entity) {
        if (entity.getId() != null) {
            update(entity);
        } else {
            Long existingEntityId = findIdForServerEntity(entity);
            if (existingEntityId == null) {
                entity.setId(insert(entity));
            } else {
                entity.setId(existingEntityId);
                update(entity);
            }
        }

        return entity;
    }

    public long insert(T entity) {
        ContentValues values = mapToContentValues(entity);
        // insertOrThrow raises SQLException on failure instead of returning -1, so the id stored
        // on the entity is always a real row id.
        long id = database.insertOrThrow(getTableName(), null, values);
        entity.setId(id);
        return id;
    }

    public void update(T entity) {
        // A null entity is ignored; otherwise only the row whose _id equals the entity's id is
        // overwritten.
        if (entity != null) {
            String[] whereArgs = {String.valueOf(entity.getId())};
            ContentValues values = mapToContentValues(entity);
            database.update(getTableName(), values, "_id = ?", whereArgs);
        }
    }


    public void delete(T entity) {
        String[] whereArgs = {String.valueOf(entity.getId())};
        database.delete(getTableName(), "_id = ?", whereArgs);
    }

    public void delete(long id) {
        String[] whereArgs = {id + ""};
        database.delete(getTableName(), "_id = ?", whereArgs);
    }

    public void deleteAll() {
        // The always-true clause removes every row of the table.
        database.delete(getTableName(), "1 = 1", null);
    }

    public void delete(String whereClause, String[] whereArgs) {
        // whereClause is used as raw SQL; each ? in it is bound from whereArgs in order.
        database.delete(getTableName(), whereClause, whereArgs);
    }

    public void delete(Collection<T> entities) {
        // All deletes share one transaction. If any of them throws, endTransaction runs without
        // setTransactionSuccessful, and the earlier deletes are rolled back. An empty collection
        // commits an empty transaction.
        database.beginTransaction();
        try {
            for (T entity : entities) {
                delete(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    public T findById(long id) {
        return find("_id = ?", new String[] {id + ""});
    }

    /**
     * Only the first row the query returns is mapped; with no match the result is null.
     */
    public T find(String where, String[] whereArgs) {
        Cursor cursor = database.query(getTableName(), null, where, whereArgs, null, null, null);
        return getFromCursor(cursor);
    }

    public T find(String fieldName, String value) {
        // fieldName goes into the SQL text as it is, so it must be a column name; only value is
        // bound as an argument.
        String where = fieldName + " = ?";
        String[] whereArgs = {value};
        Cursor cursor = database.query(getTableName(), null, where, whereArgs, null, null, null);
        return getFromCursor(cursor);
    }

    public List<T> findMany(String where, String[] whereArgs) {
        return findMany(where, whereArgs, null, false);
    }

    public List<T> findMany(String where, String[] whereArgs, String orderByField, boolean isAsc) {
        String orderByClause = null;
        // A null or empty field means no ordering; for example ("created", false) yields "created
        // desc".
        if (!TextUtils.isEmpty(orderByField)) {
             orderByClause = orderByField + (isAsc ? " asc" : " desc");
        }
        Cursor cursor = database.query(getTableName(),
                                       null,
                                       where,
                                       whereArgs,
                                       null,
                                       null,
                                       orderByClause);
        return getManyFromCursor(cursor);
    }

    public List<T> findAll() {
        return findMany(null, null);
    }





    protected abstract String getTableName();

    protected abstract Long findIdForServerEntity(T entity);

    protected abstract T mapFromCursor(Cursor cursor);

    protected abstract ContentValues mapToContentValues(T entity);


    /**
     * Returns an empty list, not null, when nothing matches. The cursor is closed once every row
     * is mapped.
     */
    protected List<T> getManyFromCursor(Cursor cursor) {
        List<T> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
            T advisor = mapFromCursor(cursor);
            entities.add(advisor);
        }
        cursor.close();
        return entities;
    }

    protected T getFromCursor(Cursor cursor) {
        T entity = null;
        if (cursor.moveToNext()) {
            entity = mapFromCursor(cursor);
        }
        cursor.close();

        return entity;
    }

    /**
     * Despite the name, a null value writes an explicit NULL, so an update clears that column
     * instead of keeping its old value.
     */
    protected void putIfNotNull(ContentValues values, String fieldName, String value) {
        if (value != null) {
            values.put(fieldName, value);
        } else {
            values.putNull(fieldName);
        }
    }

    protected void putIfNotNull(ContentValues values, String fieldName, Long value) {
        if (value != null) {
            values.put(fieldName, value);
        } else {
            values.putNull(fieldName);
        }
    }

    protected void putIfNotNull(ContentValues values, String fieldName, Integer value) {
        if (value != null) {
            values.put(fieldName, value);
        } else {
            values.putNull(fieldName);
        }
    }

    protected void putIfNotNull(ContentValues values, String fieldName, Date value) {
        if (value != null) {
            // Dates are stored as epoch milliseconds.
            values.put(fieldName, value.getTime());
        } else {
            values.putNull(fieldName);
        }
    }

    protected void putIfNotNull(ContentValues values, String fieldName, Enum value) {
        if (value != null) {
            // Enums are stored by constant name, so renaming a constant leaves old rows that no
            // longer match it.
            values.put(fieldName, value.name());
        } else {
            values.putNull(fieldName);
        }
    }


    /**
     * Returns the _id of the first matching row, or null when none matches; subclasses use it to
     * implement findIdForServerEntity.
     */
    protected Long findIdForCriteria(String where, String[] whereArgs) {
        Cursor cursor = database.query(getTableName(), null, where, whereArgs, null, null, null);
        Long id = null;
        if (cursor.moveToNext()) {
            id = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return id;
    }

}
