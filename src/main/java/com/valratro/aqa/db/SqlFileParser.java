/*
 * Reads an SQL script from the app assets and splits it into statements for DatabaseHelper to
 * execute. Each line is trimmed, blank and comment lines are dropped, and the remaining lines are
 * joined with spaces until one ends in a semicolon, which closes the current statement.
 */
package com.valratro.aqa.db;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SqlFileParser {

    public static final List<String> getStatements(Context context, String sqlFile) {
        AssetManager assetManager = context.getAssets();
        List<String> statements = new ArrayList<>();
        String statement = "";
        InputStream inputStream;
        try {
            inputStream = assetManager.open(sqlFile);
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception that names the file.
            throw new RuntimeException( "SQL file " + sqlFile + " not found!", e);
        }
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        try {
            while (true) {
                try {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    line = line.trim();
                    // skip blank lines and SQL comments; a statement ends with a trailing ';'
                    if (line.length() > 0 && !line.startsWith("--")) {
                        // Each kept line gets a leading space, so lines "CREATE TABLE t (" and "id
                        // INTEGER);" become " CREATE TABLE t ( id INTEGER);".
                        statement += " " + line;
                        // A statement ends only when the line's first ';' is also its last
                        // character; trailing text that never reaches such a line is not returned.
                        if (line.indexOf(";") == line.length() - 1) {
                            statements.add(statement);
                            statement = "";
                        }
                    }
                } catch (
                        IOException e) {
                    throw new RuntimeException( "SQL file " + sqlFile + " read error!", e);
                }
            }
        } finally {
            try {
                // Closing the buffered reader also closes the asset stream beneath it; a failure
                // to close is ignored.
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }

        return statements;
    }
}
