/*
 * Opens the message list for a logged-in user on a 2000dp-tall screen, so that the whole first
 * page is laid out. It then checks that a swipe up loads the rest.
 */
package com.jalvivio.user.ui.myInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.Phone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages, a page at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InfoListTest {
    @Rule
    public final Phone phone = new Phone();

    @Before
    public void loggedIn() {
        phone.loggedIn("13900001111");
    }

    @Test
    public void messagesListAndLoadMore() {
        phone.open(InfoListFragment.class, null);
        assertTrue(phone.shows("骑行卡限时优惠"));
        // Climbs three parents from the message text to the RecyclerView; this depends on the item
        // layout's nesting and breaks if the nesting changes.
        RecyclerView list = (RecyclerView) phone.find("骑行卡限时优惠").getParent().getParent().getParent();
        // The first page holds ten messages, and the swipe up loads the remaining two for twelve
        // in all.
        assertEquals(10, list.getAdapter().getItemCount());

        phone.swipe(list, "up");
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(phone.shows("欢迎使用"));
    }
}
