/*
 * Tests the live channel list that the app builds from the site's channel table. The list shows
 * four channels numbered from one and shares its list object with MyApp's cache. A row's
 * background opens the player and its review button opens the review list. Search mode is checked
 * through the views it hides and shows, the keyboard, the filtered count, the highlight of the
 * matched text, and the back key that leaves it. The last test stops the base class's site server
 * to see an empty list, then starts a new one for the tests after it.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;

import lxy.liying.hdtvneu.app.MyApp;

public class NEU_PListActivityTest extends AppTestBase {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSiteChannelsNumberedFromOne() throws Exception {
        NEU_PListActivity list = startApp();
        assertEquals(4, list.adapter.getCount());
        // The site's first row is a plain cell, its second a coloured one.
        View first = row(list.listView, 0);
        View second = row(list.listView, 1);
        // Numbers count from one, so row 0 shows 1 and row 1 shows 2.
        assertEquals("1", text(first, R.id.number_of_program));
        assertEquals("CCTV-1高清", text(first, R.id.name_of_program));
        assertEquals("2", text(second, R.id.number_of_program));
        assertEquals("CCTV-5高清", text(second, R.id.name_of_program));
        // The activity keeps the very list object stored in MyApp.cachedItems, not a copy.
        assertSame(list.programList, MyApp.cachedItems);
    }

    @Test
    public void searchFiltersHighlightsAndBackLeavesIt() throws Exception {
        NEU_PListActivity list = startApp();
        list.searchButton.performClick();
        assertEquals(View.GONE, list.titleView.getVisibility());
        assertEquals(View.VISIBLE, list.searchEdit.getVisibility());
        assertEquals(View.GONE, list.headerView.getVisibility());
        assertEquals(R.drawable.search_cancel, shadowOf(list.searchButton.getBackground()).getCreatedFromResId());
        // Before any text is typed, the count covers all four channels.
        assertEquals("共有4个搜索结果", list.resultCountText.getText().toString());
        assertTrue(shadowOf((InputMethodManager) list.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isSoftInputVisible());

        list.searchEdit.setText("cctv");
        // Each text change filters at once, with no submit, and updates the count.
        assertEquals(2, list.adapter.getCount());
        assertEquals("共有2个搜索结果", list.resultCountText.getText().toString());
        Spanned name = (Spanned) ((TextView) row(list.listView, 1).findViewById(R.id.name_of_program)).getText();
        // The first colour span on the second filtered row's name runs from 0 to 4. That is the
        // length of the four-letter query, so the match starts the name.
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, name.getSpanStart(span));
        assertEquals(4, name.getSpanEnd(span));

        list.searchEdit.setText("");
        // Clearing the text brings back every row.
        assertEquals(4, list.adapter.getCount());

        list.searchEdit.setText("湖南");
        // Back is pressed with a filter still typed. It must leave search mode, clear the static
        // isSearching flag and restore all four rows rather than finish.
        list.onBackPressed();
        assertFalse(NEU_PListActivity.isSearching);
        assertFalse(list.isFinishing());
        assertEquals(View.VISIBLE, list.titleView.getVisibility());
        assertEquals(View.VISIBLE, list.headerView.getVisibility());
        assertEquals(R.drawable.search, shadowOf(list.searchButton.getBackground()).getCreatedFromResId());
        assertEquals(4, list.adapter.getCount());
    }

    @Test
    public void onlyTapOutsideFocusedSearchBoxHidesKeyboard() throws Exception {
        NEU_PListActivity list = startApp();
        list.searchButton.performClick();
        InputMethodManager keyboard = (InputMethodManager) list.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Runs the queued main-looper work so the search box holds focus before the window's focus
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's activity reports focus only as told: tell it what the window focused.
        shadowOf(list).setCurrentFocus(list.getWindow().getDecorView().findFocus());
        long now = SystemClock.uptimeMillis();
        // A down at (100, 20) must count as inside the focused search box and keep the keyboard;
        // one at (5, 400) is outside and hides it.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void rowOpensPlayerOrReview() throws Exception {
        NEU_PListActivity list = startApp();
        View row = row(list.listView, 2);
        row.findViewById(R.id.main_item_bg).performClick();
        // The player gets the type "1" and the channel key, while the review list below gets the
        // channel name and the key.
        Intent watch = shadowOf(list).getNextStartedActivity();
        assertEquals(M3U8Player.class.getName(), watch.getComponent().getClassName());
        assertArrayEquals(new String[]{"1", "hunanhd"}, watch.getStringArrayExtra("program"));

        row.findViewById(R.id.review_button).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(NEU_ReviewListActivity.class.getName(), review.getComponent().getClassName());
        assertArrayEquals(new String[]{"湖南卫视高清", "hunanhd"}, review.getStringArrayExtra("program"));
    }

    @Test
    public void unreachableSiteGivesEmptyList() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Stopping with no delay makes the app's requests fail, and the list must then end empty
        // without crashing.
        site.stop(0);
        try {
            NEU_PListActivity list = startApp();
            assertEquals(0, list.adapter.getCount());
            assertTrue(list.programList.isEmpty());
        } finally {
            // The new server replaces the base class's field and points the proxy at its own port,
            // so later tests reach the site again.
            site = hdtvsite.SiteServer.start(hdtvsite.SiteServer.DATA);
        }
    }
}
