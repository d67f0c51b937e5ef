/*
 * Tests the real game DAO against the games database that AppTest rebuilds before each test, so a
 * write in one test is gone in the next. Every query runs through disk(), which calls it on a
 * worker thread while the main looper keeps turning. Paged queries are read with page(). The
 * assertions cover ordering, filtering, favourites, play and download stamps, and live updates of
 * one row.
 */
package app.game.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.common.GameLauncher2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.GameItem;

/** The catalogue as the app gets it: GamesDatabase with GameDaoImpl, on the shipped games. */
public class CatalogueTest extends AppTest {

    /**
     * Creates the data source and loads rows 0 to 499 in one call. The cast means only
     * LimitOffsetDataSource factories work here, and a query with more than 500 rows is cut to its
     * first 500.
     */
    public static List<GameItem> page(DataSource.Factory<Integer, GameItem> factory) {
        return ((LimitOffsetDataSource<GameItem>) factory.create()).loadRange(0, 500);
    }

    static List<String> names(List<GameItem> games) {
        List<String> names = new ArrayList<>();
        for (GameItem game : games) names.add(game.getFileName());
        return names;
    }

    @Test
    public void everyConsoleHasGamesWithTextFilters() throws Exception {
        // Empty region, genre and start strings must match every row: each console must still
        // yield at least two games, two genres and two regions.
        for (String console : GameLauncher2.ALL_PLATFORMS) {
            List<GameItem> games = disk(() -> page(dao().getFilteredByViews(console, "", "", "")));
            assertTrue(console, games.size() >= 2);
            assertTrue(console, disk(() -> dao().getGenres(console)).size() >= 2);
            assertTrue(console, disk(() -> dao().getRegions(console)).size() >= 2);
        }
    }

    @Test
    public void randomListHoldsOnlyUntouchedPopularGamesOfTheConsoles() throws Exception {
        // The random pool for GB and NES holds exactly four games here, each with more than 10000
        // views.
        List<GameItem> before = disk(() -> dao().getRandomByConsoles(new String[]{"GB", "NES"}));
        assertEquals(4, before.size());
        for (GameItem game : before) {
            assertTrue(game.getViews() > 10000);
            assertTrue(Arrays.asList("GB", "NES").contains(game.getConsole()));
        }
        // Playing one game removes it from the pool, so the second call yields three games and
        // none of them is the played one; an empty console array yields nothing.
        long played = before.get(0).getUudd();
        disk(() -> dao().updateLastPlayTime(played, System.currentTimeMillis()));
        List<GameItem> after = disk(() -> dao().getRandomByConsoles(new String[]{"GB", "NES"}));
        assertEquals(3, after.size());
        for (GameItem game : after) assertTrue(game.getUudd() != played);
        assertTrue(disk(() -> dao().getRandomByConsoles(new String[0])).isEmpty());
    }

    @Test
    public void filtersNarrowTheListInBothOrders() throws Exception {
        List<GameItem> byViews = disk(() -> page(dao().getFilteredByViews("GB", "", "", "")));
        // Views order is descending with ties allowed; name order must equal Java's case-sensitive
        // String sort of the same names.
        for (int i = 1; i < byViews.size(); i++) assertTrue(byViews.get(i - 1).getViews() >= byViews.get(i).getViews());
        List<String> byName = names(disk(() -> page(dao().getFilteredByFileName("GB", "", "", ""))));
        List<String> sorted = new ArrayList<>(byName);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, byName);

        GameItem one = byViews.get(0);
        // Region matching is by containment, so a row with region "USA, Japan" would pass a
        // "Japan" filter.
        List<GameItem> region = disk(() -> page(dao().getFilteredByViews("GB", one.getRegion(), "", "")));
        for (GameItem game : region) assertTrue(game.getRegion().contains(one.getRegion()));
        // Filtering by all three values of the top game must still include that game, while an
        // unknown region such as Mars yields an empty page.
        List<GameItem> all = disk(() -> page(dao().getFilteredByFileName("GB", one.getRegion(), one.getGenre(), one.getStartBy())));
        assertTrue(names(all).contains(one.getFileName()));
        assertTrue(disk(() -> page(dao().getFilteredByViews("GB", "Mars", "", ""))).isEmpty());
    }

    @Test
    public void favouritesAreSetAndClearedNewestFirst() throws Exception {
        // Favourites sort by their stamp, newest first: game 9 at 2000 comes before game 5 at
        // 1000, and clearing 9 leaves only 5.
        disk(() -> dao().setFavorite(5, 1000));
        disk(() -> dao().setFavorite(9, 2000));
        List<GameItem> favourites = disk(() -> page(dao().getFavoritesPaged()));
        assertEquals(Arrays.asList(9L, 5L), Arrays.asList(favourites.get(0).getUudd(), favourites.get(1).getUudd()));
        assertTrue(favourites.get(0).isFav());
        disk(() -> dao().clearFavorite(9));
        favourites = disk(() -> page(dao().getFavoritesPaged()));
        assertEquals(1, favourites.size());
        assertEquals(5, favourites.get(0).getUudd());
    }

    @Test
    public void recentListAndItsConsoles() throws Exception {
        // Game 1, played at 7000, must come before game 4, played at 5000. getConsoles is expected
        // to list GB then GBA for these two plays, and the GBA filter keeps only game 4.
        disk(() -> dao().updateLastPlayTime(4, 5000));
        disk(() -> dao().updateLastPlayTime(1, 7000));
        assertEquals(Arrays.asList("GB", "GBA"), disk(() -> dao().getConsoles()));
        List<GameItem> recent = disk(() -> page(dao().getRecentPaged()));
        assertEquals(Arrays.asList(1L, 4L), Arrays.asList(recent.get(0).getUudd(), recent.get(1).getUudd()));
        List<GameItem> gba = disk(() -> page(dao().getRecentByConsole("GBA")));
        assertEquals(1, gba.size());
        assertEquals(4, gba.get(0).getUudd());
    }

    @Test
    public void fetchLinksPageAndTheFirstDownloadStampSticks() throws Exception {
        // Both links match before any download, but neither counts as downloaded until it carries
        // a stamp.
        disk(() -> dao().updateFetchLink(2, "http://host/a.zip"));
        disk(() -> dao().updateFetchLink(3, "http://host/b.zip"));
        ArrayList<String> links = new ArrayList<>(Arrays.asList("http://host/a.zip", "http://host/b.zip"));
        assertEquals(2, disk(() -> page(dao().getPagedByFetchLinks(links))).size());
        assertTrue(disk(() -> page(dao().getDownloadedPagedByFetchLinks(links))).isEmpty());

        // Only unstamped rows are updated: the first call stamps both and returns 2, the later
        // calls at 900 return 0, and the first stamp of 100 stays.
        assertEquals(2, (int) disk(() -> dao().updateDownloadTimeForLinks(links, 100)));
        assertEquals(0, (int) disk(() -> dao().updateDownloadTimeForLinks(links, 900)));
        assertEquals(0, (int) disk(() -> dao().updateDownloadTime("http://host/a.zip", 900)));
        List<GameItem> downloaded = disk(() -> page(dao().getDownloadedPagedByFetchLinks(links)));
        assertEquals(2, downloaded.size());
        assertEquals(100, downloaded.get(0).getDownloadTimeStamp());
    }

    @Test
    public void resetGameForgetsPlayAndDownload() throws Exception {
        // Game 7 gets a link, a download stamp, a file and a play stamp, and resetGame must clear
        // all four; the game is then found among the NDS games with an empty name filter.
        disk(() -> dao().updateFetchLink(7, "http://host/c.zip"));
        disk(() -> dao().updateDownloadTime("http://host/c.zip", 300));
        disk(() -> dao().updateRealGameFile(7, "/roms/c.gb"));
        disk(() -> dao().updateLastPlayTime(7, 400));
        disk(() -> dao().resetGame(7));
        GameItem game = disk(() -> page(dao().getPagedByConsolesAndName(new String[]{"NDS"}, "")).stream()
                .filter(g -> g.getUudd() == 7).findFirst().get());
        assertNull(game.getFetchLink());
        assertNull(game.getRealGameFile());
        assertEquals(0, game.getLastPlayTimeStamp());
        assertEquals(0, game.getDownloadTimeStamp());
    }

    @Test
    public void gameLiveFollowsItsRow() throws Exception {
        // observeForever needs no lifecycle owner. waitUntil turns the main looper so each new row
        // value reaches the list: first one that is not a favourite, then, after setFavorite, one
        // that is.
        LiveData<GameItem> live = dao().getGameLive(3);
        List<GameItem> seen = new ArrayList<>();
        live.observeForever(seen::add);
        waitUntil(() -> !seen.isEmpty());
        assertFalse(seen.get(seen.size() - 1).isFav());
        disk(() -> dao().setFavorite(3, 10));
        waitUntil(() -> seen.get(seen.size() - 1).isFav());
    }
}
