/*
 * Persists users in one table, converting dates to epoch milliseconds and the zodiac sign and
 * gender enums to their names and back. A user without a local id is matched to an existing row by
 * short user id, so saving the same account again updates that row instead of adding a duplicate.
 */
package com.valratro.aqa.db.daos;

import android.content.ContentValues;
import android.database.Cursor;

import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.ZodiacSign;

import java.util.Date;

public class UserDao extends BaseDao<User> {

    public UserDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    protected String getTableName() {
        return "new_user";
    }

    @Override
    protected Long findIdForServerEntity(User user) {
        // insertOrUpdate reaches this only when the user has no local id. The short id must be
        // non-null, because Android will not bind a null query argument.
        return findIdForCriteria("user_short_id = ?", new String[] {user.getShortUserID()});
    }

    @Override
    protected User mapFromCursor(Cursor cursor) {
        Long id = cursor.getLong(cursor.getColumnIndex("_id"));

        // Unlike birth_date and zodiac_sign, these are read without an isNull check; getInt
        // returns a primitive, so the boxed values are never null.
        Integer privateQuestionCredits = cursor.getInt(cursor.getColumnIndex("private_question_credits"));
        Integer publicQuestionCredits = cursor.getInt(cursor.getColumnIndex("public_question_credits"));

        String shortUserId = cursor.getString(cursor.getColumnIndex("user_short_id"));

        String name = cursor.getString(cursor.getColumnIndex("name"));
        String surname = cursor.getString(cursor.getColumnIndex("surname"));
        String country = cursor.getString(cursor.getColumnIndex("country"));
        int birthDateIndex = cursor.getColumnIndex("birth_date");
        // Checked for NULL first so a missing birth date becomes null instead of a date at epoch
        // zero.
        Long birthDateTime = cursor.isNull(birthDateIndex) ? null : cursor.getLong(birthDateIndex);
        Date birthDate = birthDateTime != null ? new Date(birthDateTime) : null;

        String email = cursor.getString(cursor.getColumnIndex("email"));

        String server_id = cursor.getString(cursor.getColumnIndex("server_id"));

        int zodiacSignIndex = cursor.getColumnIndex("zodiac_sign");
        // valueOf throws IllegalArgumentException if the stored name matches no current constant;
        // gender below is read the same way.
        ZodiacSign zodiacSign = cursor.isNull(zodiacSignIndex) ? null : ZodiacSign.valueOf(cursor.getString(zodiacSignIndex));

        String genderString = cursor.getString(cursor.getColumnIndex("gender"));
        String zodiacImage = cursor.getString(cursor.getColumnIndex("zodiac_image_url"));

        // The two null arguments are values that this table does not hold, so they are never read
        // back.
        return new User(id,
                        name,
                        surname,
                        zodiacSign,
                        zodiacImage,
                        birthDate,
                        email,
                        shortUserId,
                        genderString != null ? Gender.valueOf(genderString) : null,
                        country,
                        privateQuestionCredits,
                        publicQuestionCredits,
                        null,
                        null,
                        server_id
        );
    }

    @Override
    protected ContentValues mapToContentValues(User user) {
        // Every column is written, so saving a user whose field is null clears that column. These
        // keys must match the names read in mapFromCursor.
        ContentValues values = new ContentValues();
        putIfNotNull(values, "_id", user.getId());
        putIfNotNull(values, "user_short_id", user.getShortUserID());
        putIfNotNull(values, "name", user.getFirstName());
        putIfNotNull(values, "surname", user.getLastName());
        putIfNotNull(values, "birth_date", user.getBirthdate());
        putIfNotNull(values, "email", user.getEmail());
        putIfNotNull(values, "country", user.getCountry());
        putIfNotNull(values, "zodiac_sign", user.getZodiac());
        putIfNotNull(values, "gender", user.getGender());
        putIfNotNull(values, "server_id", user.getServerId());
        putIfNotNull(values, "private_question_credits", user.getPrivateQuestionCredits());
        putIfNotNull(values, "public_question_credits", user.getPublicQuestionCredits());
        putIfNotNull(values, "zodiac_image_url", user.getZodiacImageURL());
        return values;
    }


}
