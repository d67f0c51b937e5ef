/*
 * Declares the operations on the game table: paged queries returned as DataSource.Factory for the
 * paging library, plain list queries, one LiveData that follows a single game, and writes that
 * return an int.
 */
package app.game.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.List;

import model.GameItem;

/**
 * The queries and writes of table "game". GameDaoImpl implements them; the comments there say
 * what each one does.
 */
public interface GameDao {
  int updateDownloadTimeForLinks(ArrayList<String> links, long epoch);

  /**
   * RecentViewModel calls this with the chosen category when it is neither empty nor "All".
   */
  DataSource.Factory<Integer, GameItem> getRecentByConsole(String console);

  List<GameItem> getRandomByConsoles(String[] consoles);

  DataSource.Factory<Integer, GameItem> getPagedByFetchLinks(ArrayList<String> links);

  DataSource.Factory<Integer, GameItem> getDownloadedPagedByFetchLinks(ArrayList<String> links);

  /**
   * GameDetailViewModel passes System.currentTimeMillis() as epoch and calls this from its disk
   * executor, never on the main thread.
   */
  int setFavorite(long uudd, long epoch);

  int clearFavorite(long uudd);

  int updateFetchLink(long uudd, String link);

  int updateDownloadTime(String link, long epoch);

  int resetGame(long uudd);

  int updateLastPlayTime(long uudd, long epoch);

  int updateRealGameFile(long uudd, String realGameFile);

  /**
   * GameDetailViewModel keeps the returned LiveData as its game and reads its current value before
   * favorite and download actions.
   */
  LiveData<GameItem> getGameLive(long uudd);

  List<String> getRegions(String console);

  List<String> getStartByNames(String console);

  List<String> getGenres(String console);

  List<String> getConsoles();

  DataSource.Factory<Integer, GameItem> getPagedByConsolesAndName(String[] consoles, String fileName);

  /**
   * RecentViewModel wraps this factory in a LivePagedListBuilder when the category is empty or
   * "All".
   */
  DataSource.Factory<Integer, GameItem> getRecentPaged();

  DataSource.Factory<Integer, GameItem> getFilteredByViews(String console, String region, String genre, String startBy);

  DataSource.Factory<Integer, GameItem> getFilteredByFileName(String console, String region, String genre, String startBy);

  DataSource.Factory<Integer, GameItem> getFavoritesPaged();
}
