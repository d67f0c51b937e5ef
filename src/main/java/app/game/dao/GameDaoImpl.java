/*
 * Reads and writes the game table of a Room database and turns each row into a GameItem. Lists
 * meant for scrolling come back as DataSource.Factory objects whose LimitOffsetDataSource pages
 * are invalidated by any write to game. A single row is exposed as LiveData that re-queries on the
 * same signal, and random picks and distinct column values come back as plain lists read at call
 * time. Writes go through seven SharedSQLiteStatement fields compiled on first use, or, for a link
 * list of any length, a statement built per call; each write runs in its own transaction and
 * returns the number of rows changed. The writes set the favourite, play and download stamps and
 * the fetch_link that the reads filter and sort on, so a write appears in every list whose query
 * it now satisfies.
 */
package app.game.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.GameItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every read selects all columns of game and fills a GameItem with the same field-by-field
 * mapping, repeated in ten places: the nine list or paged queries and getGameLive. If a column is
 * renamed in the table, getColumnIndexOrThrow fails on the first load of each of them. A column
 * added to the table is ignored until each mapping block reads it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDaoImpl implements GameDao {
  // Every statement, query and transaction below runs against this one database. It is also the
  // source of the invalidation tracker behind getGameLive and of the table observers the paged
  // sources register.
  public final RoomDatabase __db;

  // Shared compiled statement for setFavorite. A SharedSQLiteStatement lends out one compiled
  // statement and compiles an extra one when the first is already lent. For that reason each
  // acquire is paired with a release in the write method's finally block.
  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // Shared statement for clearFavorite; its SQL takes the row id as its only argument.
  public final SharedSQLiteStatement __preparedStmtOfClearFavorite;

  // Shared statement for updateFetchLink; placeholder 1 is the link and placeholder 2 the row id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateFetchLink;

  // Shared statement for updateDownloadTime. It is the only one of the seven keyed by fetch_link
  // rather than by uudd.
  public final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTime;

  // Shared statement for resetGame, taking the row id as its only argument.
  public final SharedSQLiteStatement __preparedStmtOfResetGame;

  // Shared statement for updateLastPlayTime; placeholder 1 is the epoch and placeholder 2 the row
  // id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastPlayTime;

  // Shared statement for updateRealGameFile; placeholder 1 is the new real_game_file value and
  // placeholder 2 the row id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateRealGameFile;

  // Only stores the SQL text for each shared statement. createQuery is called when a statement is
  // first acquired, so constructing the DAO does not touch the database.
  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order follows this text: the favourite time is placeholder 1 and uudd is
        // placeholder 2, which is why setFavorite binds epoch first.
        final String _query = "UPDATE game SET is_fav = 1,fav_time_stamp = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both favourite columns go back to 0 together. A cleared row therefore fails is_fav = 1
        // in getFavoritesPaged and keeps no leftover sort time.
        final String _query = "UPDATE game SET is_fav = 0,fav_time_stamp = 0 WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFetchLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value written here decides which calls reach this row: updateDownloadTime,
        // updateDownloadTimeForLinks, getPagedByFetchLinks and getDownloadedPagedByFetchLinks all
        // match on fetch_link.
        final String _query = "UPDATE game SET fetch_link = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by link, so one call stamps every row that shares that link. The guard
        // download_time_stamp < 2 stamps only rows still below 2. Example: two rows under one link
        // have stamps 0 and 1700; a call with 1800 leaves them at 1800 and 1700 and returns 1.
        final String _query = "UPDATE game SET download_time_stamp = ? WHERE fetch_link = ?   AND download_time_stamp < 2";
        return _query;
      }
    };
    this.__preparedStmtOfResetGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_fav and fav_time_stamp are not in the SET list. A reset row that was a favourite
        // therefore keeps its place in getFavoritesPaged.
        final String _query = "UPDATE game SET last_play_time_stamp = 0,download_time_stamp = 0,real_game_file=NULL,fetch_link=NULL WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPlayTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the download stamp, there is no guard on the old value. Each call replaces the
        // previous play time, even with 0 or a smaller epoch.
        final String _query = "UPDATE game SET last_play_time_stamp = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRealGameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches real_game_file alone; fetch_link and every stamp keep their values.
        final String _query = "UPDATE game SET real_game_file = ? WHERE uudd = ?";
        return _query;
      }
    };
  }

  // Reads the field directly from the given instance, so a null dao throws NullPointerException.
  public static RoomDatabase getDatabase(GameDaoImpl dao) {
    return dao.__db;
  }

  // Empty because no column needs a Room type converter: every value the mapping blocks read is a
  // String, a long or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stamps epoch on every row whose fetch_link is in links and whose download_time_stamp is still
  // below 2, and returns how many rows changed. Example: links ["a","b"] builds "... WHERE
  // fetch_link IN (?,?)   AND download_time_stamp < 2". It binds epoch at 1, "a" at 2 and "b" at
  // 3. An empty list yields IN (), which SQLite evaluates as false, so nothing changes and 0 is
  // returned.
  @Override
  public int updateDownloadTimeForLinks(final ArrayList<String> links, final long epoch) {
    // The SQL text depends on how many links there are. This method therefore compiles a statement
    // on each call instead of using a shared field.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE game SET download_time_stamp = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE fetch_link IN (");
    final int _inputSize = links.size();
    // appendPlaceholders writes n question marks separated by commas, for example ?,?,? for three
    // links. That count must equal the number of binds made in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND download_time_stamp < 2");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // epoch comes before the IN list in the SQL text, so it takes index 1 and the links start at
    // index 2.
    _stmt.bindLong(_argIndex, epoch);
    _argIndex = 2;
    for (String _item : links) {
      // A null link binds NULL. IN never matches NULL, so such an entry changes no row but still
      // uses up its placeholder.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // setTransactionSuccessful is reached only after executeUpdateDelete returns, so an exception
    // leaves the transaction unmarked. endTransaction in the finally block then rolls back, and
    // the exception reaches the caller.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Pages the played rows of one console, those with last_play_time_stamp above 2, newest play
  // first. The console is bound once, when the factory is built, and every data source the factory
  // creates reuses that bound query. updateLastPlayTime with an epoch above 2 brings a row into
  // this list; resetGame takes it out.
  @Override
  public DataSource.Factory<Integer, GameItem> getRecentByConsole(final String console) {
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 AND console = ? ORDER BY last_play_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null console binds NULL. console = NULL is never true in SQL, so the pages come back
    // empty.
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    // Each create() builds a fresh LimitOffsetDataSource. Naming the game table makes Room
    // invalidate that source after any write to game, and the paging library then calls create()
    // again for a new snapshot.
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            // Indices are looked up by name once per page, not once per row. getColumnIndexOrThrow
            // throws IllegalArgumentException when a column is absent, so a schema mismatch fails
            // on the first page load rather than producing half-filled items.
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            // Sized to the page's row count, so the list does not grow while it fills.
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              // Text columns are checked with isNull first because a Cursor's getString on a NULL
              // column is not guaranteed to return null. The check stores a real null in the item.
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              // is_fav is stored as an integer and any nonzero value maps to true.
              // getFavoritesPaged filters on is_fav = 1 only, so a stored 2 would read as a
              // favourite here but be left out of that list.
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              // views, uudd and the three stamps are read with getLong and no null check, since
              // each goes into a primitive long local.
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              // The column is game_pwd while the local is named for a password and the setter is
              // setGamePwd. Search by the column name when changing this field.
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              // Rows are appended in cursor order, so the query's ORDER BY last_play_time_stamp
              // DESC is also the order within each page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Picks up to 60 random rows whose console is in consoles. Each row must have both its download
  // and play stamps below 2 and more than 10000 views. Unlike the paged queries, this one runs at
  // once on the calling thread, opens no transaction of its own, and returns a plain list that
  // does not update when the table changes.
  @Override
  public List<GameItem> getRandomByConsoles(final String[] consoles) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE console IN (");
    // consoles.length drives both the placeholder count and the bind loop. A null array throws
    // NullPointerException here, before any SQL runs.
    final int _inputSize = consoles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // RANDOM() reorders the matching rows on every call, so two calls can return different sets.
    // LIMIT 60 caps the result, and fewer rows come back when fewer match.
    _stringBuilder.append(") AND download_time_stamp < 2  AND last_play_time_stamp < 2 AND views > 10000 ORDER BY RANDOM() LIMIT 60 ");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the IN list, hence 0 plus the array length. With {"x","y"}
    // the query gets 2 arguments, at indices 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : consoles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Checked after binding but before the cursor opens, which is the first point at which the
    // database is touched.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null passes no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(_cursor, "uudd");
      final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
      final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
      final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
      final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
      final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
      final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
      final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
      // The cursor count here is at most 60 because of the LIMIT, so the initial capacity is
      // small.
      final List<GameItem> _result = new ArrayList<GameItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameItem _item_1;
        _item_1 = new GameItem();
        final long _tmpUuudd;
        // uudd is the value the write methods take to address this row, so it is read without a
        // null check like the other long columns.
        _tmpUuudd = _cursor.getLong(_cursorIndexOfUuudd);
        _item_1.setUudd(_tmpUuudd);
        final String _tmpConver;
        if (_cursor.isNull(_cursorIndexOfConver)) {
          _tmpConver = null;
        } else {
          _tmpConver = _cursor.getString(_cursorIndexOfConver);
        }
        _item_1.setConver(_tmpConver);
        final boolean _tmpIs_fav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIs_fav = _tmp != 0;
        _item_1.setFav(_tmpIs_fav);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item_1.setGenre(_tmpGenre);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item_1.setRegion(_tmpRegion);
        final String _tmpConsole;
        if (_cursor.isNull(_cursorIndexOfConsole)) {
          _tmpConsole = null;
        } else {
          _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
        }
        _item_1.setConsole(_tmpConsole);
        final String _tmpStartBy;
        if (_cursor.isNull(_cursorIndexOfStartBy)) {
          _tmpStartBy = null;
        } else {
          _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
        }
        _item_1.setStartBy(_tmpStartBy);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item_1.setFileSize(_tmpFileSize);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        final long _tmpViews;
        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
        _item_1.setViews(_tmpViews);
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item_1.setDownloadLink(_tmpDownloadLink);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item_1.setGamePwd(_tmpPassword);
        final long _tmpFav_time_stamp;
        _tmpFav_time_stamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
        _item_1.setFavTimeStamp(_tmpFav_time_stamp);
        final long _tmpLast_play_time_stamp;
        _tmpLast_play_time_stamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
        _item_1.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
        final long _tmpDownload_time_stamp;
        _tmpDownload_time_stamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
        _item_1.setDownloadTimeStamp(_tmpDownload_time_stamp);
        final String _tmpReal_game_file;
        if (_cursor.isNull(_cursorIndexOfRealGameFile)) {
          _tmpReal_game_file = null;
        } else {
          _tmpReal_game_file = _cursor.getString(_cursorIndexOfRealGameFile);
        }
        _item_1.setRealGameFile(_tmpReal_game_file);
        final String _tmpFetch_link;
        if (_cursor.isNull(_cursorIndexOfFetchLink)) {
          _tmpFetch_link = null;
        } else {
          _tmpFetch_link = _cursor.getString(_cursorIndexOfFetchLink);
        }
        _item_1.setFetchLink(_tmpFetch_link);
        _result.add(_item_1);
      }
      // The list is built fresh on each call and does not depend on the cursor, which the finally
      // block closes before the caller receives the result.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool. Both steps run even when
      // mapping throws, so a failed read still frees the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Pages every row whose fetch_link is in links, sorted by file_name. No stamp filter applies, so
  // downloaded and not-downloaded rows appear together. Example: three links give "IN (?,?,?)",
  // bound at indices 1 to 3. A null entry matches nothing, and an empty list gives IN (), which
  // matches no row.
  @Override
  public DataSource.Factory<Integer, GameItem> getPagedByFetchLinks(
      final ArrayList<String> links) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE fetch_link IN (");
    // The list is read only here. The SQL and bindings are fixed when this method returns, so
    // entries added to the ArrayList later do not reach the factory.
    final int _inputSize = links.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ASC uses SQLite's default binary comparison. Names starting with an uppercase letter
    // therefore sort before lowercase ones ("Zoo" before "apple"), and NULL names come first.
    _stringBuilder.append(") ORDER BY file_name ASC");
    final String _sql = _stringBuilder.toString();
    // Only the links are parameters, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : links) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        // Each new source reuses the query bound above. Between pages, only the LIMIT and OFFSET
        // the paging source wraps around it change.
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item_1;
              _item_1 = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item_1.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item_1.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item_1.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item_1.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item_1.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item_1.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item_1.setFetchLink(_tmpFetch_link);
              // Cursor order is kept, so the file_name order of the SQL holds within each page.
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  // Uses the same link filter as getPagedByFetchLinks but keeps only rows whose
  // download_time_stamp is above 2, newest download first. A row enters this list when
  // updateDownloadTime or updateDownloadTimeForLinks stamps it with an epoch above 2. It leaves
  // the list when resetGame sets the stamp back to 0.
  @Override
  public DataSource.Factory<Integer, GameItem> getDownloadedPagedByFetchLinks(
      final ArrayList<String> links) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE fetch_link IN (");
    final int _inputSize = links.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // A stamp of exactly 2 passes neither this test (> 2) nor the stamping guard (< 2). Such a row
    // stays out of this list, and the download stamp writes leave it as it is.
    _stringBuilder.append(")  AND download_time_stamp > 2 ORDER BY download_time_stamp DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : links) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item_1;
              _item_1 = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item_1.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item_1.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item_1.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item_1.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item_1.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item_1.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item_1.setFetchLink(_tmpFetch_link);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  // Marks the row with uudd as a favourite and stores epoch as its favourite time, which
  // getFavoritesPaged sorts on. Returns 0 when no row has that uudd.
  @Override
  public int setFavorite(final long uudd, final long epoch) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a newly compiled one if another caller
    // holds it at the moment.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, epoch);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned for the next call even when
      // the update threw.
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  // Sets is_fav and fav_time_stamp back to 0 for uudd and returns how many rows changed, which is
  // 0 when no row has that id. Play, download and link columns stay as they are.
  @Override
  public int clearFavorite(final long uudd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      // An exception from the update skips setTransactionSuccessful, so endTransaction rolls the
      // change back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavorite.release(_stmt);
    }
  }

  // Sets or, with a null link, clears the fetch_link of the row with uudd. This decides which
  // link-based pages and download stamps reach the row.
  @Override
  public int updateFetchLink(final long uudd, final String link) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFetchLink.acquire();
    int _argIndex = 1;
    // A null link stores NULL. The row then drops out of every fetch_link match, since neither =
    // nor IN matches NULL.
    if (link == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, link);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFetchLink.release(_stmt);
    }
  }

  // Stamps epoch on rows whose fetch_link equals link and whose download_time_stamp is still below
  // 2, and returns how many changed. A null link binds NULL, which = never matches, so 0 is
  // returned. Use updateDownloadTimeForLinks to stamp several links in one statement.
  @Override
  public int updateDownloadTime(final String link, final long epoch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTime.acquire();
    int _argIndex = 1;
    // The epoch is placeholder 1 and the link placeholder 2, matching the order in the SQL text of
    // the shared statement.
    _stmt.bindLong(_argIndex, epoch);
    _argIndex = 2;
    if (link == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, link);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadTime.release(_stmt);
    }
  }

  // Zeroes the play and download stamps and nulls real_game_file and fetch_link for uudd. The row
  // then leaves the recent and downloaded lists and can again be picked by getRandomByConsoles.
  @Override
  public int resetGame(final long uudd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetGame.acquire();
    int _argIndex = 1;
    // The row id is the only argument; all four cleared values are written as literals in the SQL.
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      // Returns the number of rows with that uudd, all of which are reset, or 0 when the id is
      // absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetGame.release(_stmt);
    }
  }

  // Runs __preparedStmtOfUpdateLastPlayTime, so epoch lands in last_play_time_stamp of the row with
  // uudd. An epoch above 2 makes the row show up in getRecentPaged, getRecentByConsole and
  // getConsoles. Returns the number of rows changed, 0 when uudd matches nothing.
  @Override
  public int updateLastPlayTime(final long uudd, final long epoch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPlayTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, epoch);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction before releasing returns the shared statement only after the write
      // has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdateLastPlayTime.release(_stmt);
    }
  }

  // Runs __preparedStmtOfUpdateRealGameFile, so realGameFile lands in real_game_file of the row
  // with uudd. A null realGameFile stores NULL. No time stamp is touched, so recent lists are
  // unaffected.
  @Override
  public int updateRealGameFile(final long uudd, final String realGameFile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRealGameFile.acquire();
    int _argIndex = 1;
    if (realGameFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, realGameFile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    __db.beginTransaction();
    try {
      // The count returned is 0 when no row has this uudd; nothing is inserted in that case.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRealGameFile.release(_stmt);
    }
  }

  // Returns a LiveData that reruns the lookup of the row with uudd whenever Room reports a change
  // to the game table. It emits a fresh GameItem, or null when no row has that id. The id is bound
  // once, here. The callable runs on a Room background executor while the LiveData has observers,
  // not on the caller's thread.
  @Override
  public LiveData<GameItem> getGameLive(final long uudd) {
    final String _sql = "SELECT * FROM game WHERE game.uudd = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uudd);
    // The table array lists what is watched: any write to game, including writes to other rows,
    // triggers a rerun. The true flag tells Room the callable runs inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"game"}, true, new Callable<GameItem>() {
      @Override
      public GameItem call() throws Exception {
        // The read sits inside a transaction. The cursor is closed in the inner finally before
        // endTransaction runs in the outer one.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(_cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
            final GameItem _result;
            // moveToFirst reads only the first row, and any further rows are ignored. An empty
            // cursor takes the else branch and yields null.
            if(_cursor.moveToFirst()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = _cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (_cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = _cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (_cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (_cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (_cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (_cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = _cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (_cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (_cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = _cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (_cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = _cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              _result = _item;
            } else {
              // The null result still reaches observers, so they see when the row disappears, for
              // example after a delete elsewhere.
              _result = null;
            }
            // Marked successful only after mapping finishes, so an exception while mapping ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared query stays bound to uudd for the life of the callable. It is returned to
      // Room's pool only when the callable is finalized, never after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists each distinct region among the rows of one console. There is no ORDER BY in the SQL, so
  // the order is not fixed. NULL regions produce a single null element, and a null console matches
  // nothing and gives an empty list.
  @Override
  public List<String> getRegions(final String console) {
    final String _sql = "SELECT DISTINCT region FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction. The statement is released in the inner finally, before
    // endTransaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // The query selects one column, so index 0 is the region. The null check keeps a NULL
          // value as null in the list.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes before the query goes back to Room's pool. Both steps run even if
        // reading fails.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists each distinct start_by value among the rows of one console, in no fixed order. The
  // filtered queries match startBy as a substring, so a value from this list also selects rows
  // whose start_by contains it.
  @Override
  public List<String> getStartByNames(final String console) {
    final String _sql = "SELECT DISTINCT start_by FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same cursor handling as getRegions; only the selected column differs.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists each distinct genre among the rows of one console, in no fixed order. A NULL genre
  // appears once as null, and a null console gives an empty list.
  @Override
  public List<String> getGenres(final String console) {
    final String _sql = "SELECT DISTINCT genre FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the consoles that have at least one played row (stamp above 2), each once, sorted in
  // ascending order. In SQLite a NULL console sorts before any text, so it would come first as a
  // null element.
  @Override
  public List<String> getConsoles() {
    final String _sql = "SELECT DISTINCT console FROM game WHERE last_play_time_stamp > 2 ORDER BY console ASC";
    // The query takes no parameters, so it is acquired with 0 arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Pages rows whose console is in consoles and whose file_name contains fileName. The SQL has no
  // ORDER BY, so the order is not fixed. Example: consoles {"a","b"} and fileName "cup" bind "a"
  // and "b" at indices 1 and 2 and "cup" at 3. That matches "Tea Cups" too, because SQLite's LIKE
  // ignores case for ASCII letters.
  @Override
  public DataSource.Factory<Integer, GameItem> getPagedByConsolesAndName(
      final String[] consoles, final String fileName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE console IN (");
    final int _inputSize = consoles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The pattern is assembled in SQL, so fileName stays a bound value. A % or _ inside fileName
    // still acts as a LIKE wildcard, and an empty fileName matches any non-null file_name.
    _stringBuilder.append(") AND file_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    final String _sql = _stringBuilder.toString();
    // One extra argument follows the n consoles: the file name. Example: two consoles need 3
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : consoles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set to the position after the last console, which is also where the loop left the index.
    _argIndex = 1 + _inputSize;
    // A null fileName makes the pattern NULL, since concatenating with NULL gives NULL. LIKE NULL
    // is never true, so no rows match.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item_1;
              _item_1 = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item_1.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item_1.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item_1.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item_1.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item_1.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item_1.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item_1.setFetchLink(_tmpFetch_link);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages all played rows (stamp above 2) across every console, newest first. getRecentByConsole
  // returns the same list narrowed to one console.
  @Override
  public DataSource.Factory<Integer, GameItem> getRecentPaged() {
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 ORDER BY last_play_time_stamp DESC";
    // The query takes no arguments. The factory shares this one query with every data source it
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages the rows of one console whose region, genre and start_by each contain the given text,
  // most viewed first; ties come in no fixed order. An empty filter turns its test into LIKE '%%',
  // which keeps rows with a non-null value but drops rows where that column is NULL. A null filter
  // makes its pattern NULL, and the query returns no rows.
  @Override
  public DataSource.Factory<Integer, GameItem> getFilteredByViews(final String console,
      final String region, final String genre, final String startBy) {
    // Example: region "jap", genre "" and startBy "" keep the console's rows whose region contains
    // "Jap" in any ASCII case and whose genre and start_by are non-null.
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%' AND start_by LIKE '%'||?||'%' ORDER BY views DESC";
    // There are four placeholders in a fixed order: console, region, genre, startBy. The binds
    // below use indices 1 to 4 in that same order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    _argIndex = 2;
    // Each filter has its own null branch, so one null argument empties the result even when the
    // others are set.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 4;
    if (startBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startBy);
    }
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              // Appending in cursor order keeps the views DESC order of the SQL within each page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Uses the same four filters and binds as getFilteredByViews and differs only in sorting by
  // file_name in ascending order. A change to the filter text in one method is not seen by the
  // other.
  @Override
  public DataSource.Factory<Integer, GameItem> getFilteredByFileName(final String console,
      final String region, final String genre, final String startBy) {
    // Ascending binary order puts NULL names first and uppercase before lowercase, so "Zoo" comes
    // before "apple".
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%'  AND start_by LIKE '%'||?||'%' ORDER BY file_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    _argIndex = 2;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 4;
    if (startBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startBy);
    }
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages rows with is_fav exactly 1, most recently favoured first. setFavorite and clearFavorite
  // write to game, which invalidates the current source, so the list refreshes after each toggle.
  @Override
  public DataSource.Factory<Integer, GameItem> getFavoritesPaged() {
    // A row with any is_fav value other than 1 stays out of this list, even though the mapping
    // below reads every nonzero value as true.
    final String _sql = "SELECT * FROM game WHERE is_fav = 1 ORDER BY fav_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, GameItem>() {
      @Override
      public LimitOffsetDataSource<GameItem> create() {
        // The same invalidation on the game table as the other paged queries. A write to any
        // column of any row, not only the favourite columns, makes the paging library build a new
        // source.
        return new LimitOffsetDataSource<GameItem>(__db, _statement, true, true, "game") {
          @Override
          public List<GameItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<GameItem> _result = new ArrayList<GameItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GameItem _item;
              _item = new GameItem();
              final long _tmpUuudd;
              _tmpUuudd = cursor.getLong(_cursorIndexOfUuudd);
              _item.setUudd(_tmpUuudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setConver(_tmpConver);
              final boolean _tmpIs_fav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIs_fav = _tmp != 0;
              _item.setFav(_tmpIs_fav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpPassword;
              if (cursor.isNull(_cursorIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = cursor.getString(_cursorIndexOfPassword);
              }
              _item.setGamePwd(_tmpPassword);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setRealGameFile(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setFetchLink(_tmpFetch_link);
              // Appending in cursor order keeps the fav_time_stamp DESC order within each page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
