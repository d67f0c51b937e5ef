/*
 * Provides one Room database per process, created lazily with double-checked locking on a volatile
 * field, and seeds table "game" from an asset only when Room first creates the database file.
 * gameDao returns a new GameDaoImpl wrapped around this instance on every call, so callers may
 * keep or discard it freely. loadCatalogue runs inside Room's onCreate callback and writes through
 * the raw SupportSQLiteDatabase it is given.
 */
package com.solvinex.retro_saga.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.game.dao.GameDao;
import app.game.dao.GameDaoImpl;
import model.GameItem;

/**
 * The local catalogue. On creation it is filled from the asset "games.tsv": one game a line, its
 * columns separated by tabs in the order of CATALOGUE_COLUMNS.
 */
@Database(entities = {GameItem.class}, version = 1, exportSchema = false)
public abstract class GamesDatabase extends RoomDatabase {
    public static final String[] CATALOGUE_COLUMNS = {"uudd", "console", "file_name", "genre",
            "region", "start_by", "views", "file_size", "download_link", "conver"};

    // Volatile, so a thread passing the first null check without the lock sees a fully built
    // database.
    private static volatile GamesDatabase instance;

    public static GamesDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GamesDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept, so neither the singleton nor the
                    // callback holds on to an activity.
                    final Context app = context.getApplicationContext();
                    instance = Room.databaseBuilder(app, GamesDatabase.class, "games.db")
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // onCreate fires only when the database file is created; later
                                    // launches open the existing file and never reread the asset.
                                    loadCatalogue(app, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    public GameDao gameDao() {
        return new GameDaoImpl(this);
    }

    static void loadCatalogue(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("games.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines beginning with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) continue;
                // The limit -1 keeps trailing empty cells: "a\tb\t" gives three cells, the last
                // one "", rather than two. A line with fewer than ten cells throws
                // ArrayIndexOutOfBoundsException below; cells past the tenth are ignored.
                String[] cells = line.split("\t", -1);
                ContentValues values = new ContentValues();
                for (int i = 0; i < CATALOGUE_COLUMNS.length; i++) {
                    // Every catalogue value is put as a string.
                    values.put(CATALOGUE_COLUMNS[i], cells[i]);
                }
                // Every row starts with these four columns at 0.
                for (String stamp : new String[]{"is_fav", "fav_time_stamp", "last_play_time_stamp", "download_time_stamp"}) {
                    values.put(stamp, 0);
                }
                // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique or
                // primary key replaces it.
                db.insert("game", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception thrown out of onCreate.
            throw new IllegalStateException("The catalogue asset cannot be read", e);
        }
    }
}
