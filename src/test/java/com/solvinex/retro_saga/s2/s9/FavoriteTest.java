/*
 * Marks games 2 and 8 as favourites through the DAO, opens the favourites screen, long-presses the
 * first row and confirms the dialog. It then checks that exactly one favourite is left and that it
 * is game 2.
 */
package com.solvinex.retro_saga.s2.s9;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.AppTest;

import app.game.dao.CatalogueTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FavoriteTest extends AppTest {
    @Test
    public void favouritesAreListedAndLongPressRemovesOne() throws Exception {
        disk(() -> dao().setFavorite(2, 100));
        disk(() -> dao().setFavorite(8, 200));
        NS26FavoriteActivity activity = Robolectric.buildActivity(NS26FavoriteActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Waiting for a laid-out child as well as the adapter count makes findViewByPosition(0)
        // return a view.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // The first row must be game 8, since game 2 is the one left after the removal. That order
        // comes from the DAO's favourites query.
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, disk(() -> CatalogueTest.page(dao().getFavoritesPaged())).get(0).getUudd());
    }
}
