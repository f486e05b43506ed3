/*
 * Builds the SQL text for one table from its column and key names and compiles each statement
 * lazily on the given database. Each getter is synchronized and keeps its statement in a field, so
 * every caller after the first gets the same compiled object. Parameters are bound in the order of
 * the names: the columns in array order, then, for an update, the keys.
 */
package com.ss.android.socialbase.downloader.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * The compiled statements of one table: insert, insert-or-replace and update of all its columns, and
 * delete by its key; each is compiled on first use and then reused. Every value goes in as a parameter.
 */
public class StatementHolder {

    public final SQLiteDatabase database;
    public final String table;
    public final String[] columns;
    public final String[] keys;
    public SQLiteStatement insertStatement;
    public SQLiteStatement replaceStatement;
    public SQLiteStatement updateStatement;
    public SQLiteStatement deleteStatement;

    public StatementHolder(SQLiteDatabase database, String table, String[] columns, String[] keys) {
        this.database = database;
        this.table = table;
        this.columns = columns;
        this.keys = keys;
    }

    public synchronized SQLiteStatement getInsertStatement() {
        if (insertStatement == null) {
            insertStatement = database.compileStatement(insertSql("INSERT INTO "));
        }
        return insertStatement;
    }

    public synchronized SQLiteStatement getReplaceStatement() {
        if (replaceStatement == null) {
            replaceStatement = database.compileStatement(insertSql("INSERT OR REPLACE INTO "));
        }
        return replaceStatement;
    }

    /** Sets every column; the key values are bound after the columns'. */
    public synchronized SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            // Example: columns {id, url} and keys {id} give UPDATE "t" SET "id"=?,"url"=? WHERE
            // "id"=?, so the key is parameter 3.
            StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table)).append(" SET ");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "" : ",").append(quote(columns[i])).append("=?");
            }
            updateStatement = database.compileStatement(sql.append(where()).toString());
        }
        return updateStatement;
    }

    /** Deletes the rows of the first key's value. */
    public synchronized SQLiteStatement getDeleteStatement() {
        if (deleteStatement == null) {
            // Only keys[0] is used, so keys must hold at least one name; with keys {id}, it
            // deletes every row with that id.
            deleteStatement = database.compileStatement("DELETE FROM " + quote(table) + " WHERE " + quote(keys[0]) + "=?");
        }
        return deleteStatement;
    }

    /**
     * Example: table t with columns {id, url} gives INSERT INTO "t" ("id","url") VALUES (?,?), so
     * parameter 1 is id and parameter 2 is url.
     */
    private String insertSql(String verb) {
        StringBuilder names = new StringBuilder();
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            names.append(i == 0 ? "" : ",").append(quote(columns[i]));
            params.append(i == 0 ? "?" : ",?");
        }
        return verb + quote(table) + " (" + names + ") VALUES (" + params + ")";
    }

    private String where() {
        StringBuilder sql = new StringBuilder(" WHERE ");
        for (int i = 0; i < keys.length; i++) {
            sql.append(i == 0 ? "" : " AND ").append(quote(keys[i])).append("=?");
        }
        return sql.toString();
    }

    /**
     * Wraps the name in double quotes so SQL reads it as an identifier, even when it matches a
     * keyword.
     */
    private static String quote(String name) {
        return '"' + name + '"';
    }
}
