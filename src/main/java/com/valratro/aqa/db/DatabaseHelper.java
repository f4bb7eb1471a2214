/*
 * Opens the app's SQLite database through SQLiteOpenHelper and acts as the IDatabaseHelper gateway
 * to it. Entity reads and writes go through DAOs that are looked up by entity class, and the draft
 * operations are wrapped in deferred RxJava sources. The constructor registers a UserDao and a
 * MessageDraftDao, each holding this helper, in a static map shared by all instances, so the most
 * recently constructed helper's DAOs serve every lookup. Schema creation and upgrades run SQL
 * scripts from the app assets, which SqlFileParser splits into statements.
 */
package com.valratro.aqa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

import com.valratro.aqa.db.daos.BaseDao;
import com.valratro.aqa.db.daos.MessageDraftDao;
import com.valratro.aqa.db.daos.UserDao;
import com.valratro.aqa.domain.BaseEntity;
import com.valratro.aqa.domain.MessageDraft;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.utils.network.TenantConfiguration;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DatabaseHelper extends SQLiteOpenHelper implements
        IDatabaseHelper {

    private static final String DATABASE_NAME = "aqa.db";
    private static final String CREATE_TABLE_SCRIPT = "create_db.sql";
    /**
     * Raising this above the installed version makes SQLiteOpenHelper call onUpgrade with the old
     * and new numbers.
     */
    private static final int DATABASE_VERSION = 13;

    /**
     * Static, so it outlives any one helper; each constructor call replaces both entries.
     */
    private static Map<Class<? extends BaseEntity>, BaseDao<? extends BaseEntity>> daoMap;
    static {
        daoMap = new HashMap<>();
    }

    private Context context;

    @Inject
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        daoMap.put(User.class, new UserDao(this));
        daoMap.put(MessageDraft.class, new MessageDraftDao(this));

    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends BaseDao<T>, T extends BaseEntity> D getDao(Class<T> entityClass) {
        // Unchecked cast to the DAO type the caller expects; an entity class with no registered
        // DAO yields null, and a mismatched type fails only where the result is assigned.
        return (D) daoMap.get(entityClass);
    }

    @Override
    public Maybe<MessageDraft> draft(@Nullable Advisor advisor, @Nullable String ritualId) {
        // The query runs on subscription, not when draft is called.
        return Maybe.create( emitter -> {
            String selection = "";

            // A null advisor or ritualId becomes an IS NULL test that needs no placeholder. For
            // example, advisor null and ritualId "r1" give "expert_id is null and tenant_id = ?
            // and ritual_id = ? " with two arguments.
            selection += "expert_id" + (advisor == null ? " is null " : " = ? ");
            selection += "and tenant_id = ? ";
            selection += "and ritual_id" + (ritualId == null ? " is null " : " = ? ");

            // Picks one of four arrays so the arguments match the placeholders in count and order:
            // the advisor id when present, then the tenant id, then the ritual id when present.
            String[] selectionArgs = advisor == null
                    ? (ritualId == null
                    ? new String[] { String.valueOf(TenantConfiguration.getTenantId()) }
                    : new String[] { String.valueOf(TenantConfiguration.getTenantId()), ritualId })
                    : ritualId == null
                    ? new String[] { advisor.getId(), String.valueOf(TenantConfiguration.getTenantId()) }
                    : new String[] { advisor.getId(), String.valueOf(TenantConfiguration.getTenantId()), ritualId };

            MessageDraft messageDraft = ((MessageDraftDao) getDao(MessageDraft.class)).find(selection, selectionArgs);
            // No match completes the Maybe empty instead of emitting a value.
            if (messageDraft == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(messageDraft);
            }
        });
    }

    @Override
    public Single<MessageDraft> saveDraft(MessageDraft messageDraft) {
        return Single.create(emitter -> {
            // Emits the draft returned by insertOrUpdate rather than the argument.
            MessageDraft md = ((MessageDraftDao) getDao(MessageDraft.class)).insertOrUpdate(messageDraft);
            emitter.onSuccess(md);
        });
    }

    @Override
    public Completable deleteDraft(MessageDraft messageDraft) {
        // A null draft completes at once without touching the database.
        if (messageDraft == null) {
            return Completable.complete();
        }
        return Completable.create(emitter -> {
            ((MessageDraftDao) getDao(MessageDraft.class)).delete(messageDraft);
            emitter.onComplete();
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh install gets the current schema from this script alone, without running any
        // upgrade step.
        executeScript(db, CREATE_TABLE_SCRIPT);
    }

    private void executeStatements(SQLiteDatabase db, List<String> statements) {
        // One script commits as a unit. An execSQL failure is rethrown, skipping
        // setTransactionSuccessful, so endTransaction rolls the batch back.
        db.beginTransaction();
        try {
            for(String s: statements) {
                try {
                    db.execSQL(s);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass moves the schema from nextVersion to nextVersion + 1. Upgrading from 10 to 13,
        // for example, runs the v11, v12 and v13 scripts in order, all inside this outer
        // transaction.
        db.beginTransaction();
        try {
            for (int nextVersion = oldVersion; nextVersion < newVersion; nextVersion++) {
                switch (nextVersion) {
                    case 1:
                        db.execSQL("ALTER TABLE user ADD COLUMN email STRING");
                        break;
                    case 2:
                        executeScript(db, "upgrade_to_v3.sql");
                        break;
                    case 3:
                        db.execSQL("ALTER TABLE user ADD COLUMN advertising_id STRING");
                        break;
                    case 4:
                        executeScript(db, "upgrade_to_v5.sql");
                        break;
                    case 6:
                        executeScript(db, "upgrade_to_v7.sql");
                        break;
                    case 7:
                        executeScript(db, "upgrade_to_v8.sql");
                        break;
                    case 8:
                        executeScript(db, "upgrade_to_v9.sql");
                        break;
                    case 9:
                        executeScript(db, "upgrade_to_v10.sql");
                        break;
                    case 10:
                        executeScript(db, "upgrade_to_v11.sql");
                        break;
                    case 11:
                        executeScript(db, "upgrade_to_v12.sql");
                        break;
                    case 12:
                        executeScript(db, "upgrade_to_v13.sql");
                        break;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void executeScript(SQLiteDatabase db, String sqlFile) {
        // A missing or unreadable script throws from here; an empty one opens no transaction.
        List<String> scriptStatements = SqlFileParser.getStatements(context, sqlFile);
        if (!scriptStatements.isEmpty()) {
            executeStatements(db, scriptStatements);
        }
    }

    @Override
    public User loadUser() {
        User user = null;
        try {
            // Takes the first row as the user; an empty result throws IndexOutOfBoundsException,
            // which is turned into null below.
            user = getDao(User.class).findAll().get(0);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            user = null;
        }

        return user;
    }

    @Override
    public void persist(@Nullable User user) {
        // A null user is ignored rather than passed to the DAO.
        if (user != null) {
            getDao(User.class).insertOrUpdate(user);
        }
    }

    @Override
    public void delete() {
        // Drafts are cleared before users.
        getDao(MessageDraft.class).deleteAll();
        getDao(User.class).deleteAll();
    }
}
