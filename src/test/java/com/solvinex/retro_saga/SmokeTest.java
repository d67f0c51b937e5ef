package com.solvinex.retro_saga;

import static org.junit.Assert.assertEquals;



import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.s2.s5.NS26HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void home() throws Exception {
        java.util.concurrent.FutureTask<Integer> t = new java.util.concurrent.FutureTask<>(() -> DatabaseUtils.getFavoriteDao(org.robolectric.RuntimeEnvironment.getApplication()).getGenres("GB").size());
        new Thread(t).start();
        assertEquals(3, (int) t.get());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        if (false) assertEquals(3, DatabaseUtils.getFavoriteDao(org.robolectric.RuntimeEnvironment.getApplication()).getGenres("GB").size());
        NS26HomeActivity a = Robolectric.buildActivity(NS26HomeActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TITLE " + a.getTitle());
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(res.IdRes.homeRV);
        System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
    }
}
