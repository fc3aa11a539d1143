/*
 * Tests the review list of a channel's recorded programmes, grouped by day. One test goes from the
 * live list's review button to a programme and into the player. It checks the four-element extra,
 * the timeshift address and a switch list of that day's programmes. pageParsing feeds page text
 * straight to onTime to check how day headers, programme links and a failure message become groups
 * and children.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lxy.liying.hdtvneu.bean.ReviewGroup;
import lxy.liying.hdtvneu.bean.ReviewItem;

public class NEU_ReviewListActivityTest extends AppTestBase {

    /**
     * Builds the review list directly from a channel name and key, with no live list in front of
     * it.
     */
    static NEU_ReviewListActivity openReview(String name, String key) {
        return Robolectric.buildActivity(NEU_ReviewListActivity.class, new android.content.Intent()
                .putExtra("program", new String[]{name, key})).setup().get();
    }

    static ExpandableListAdapter adapter(NEU_ReviewListActivity review) {
        return ((ExpandableListView) review.findViewById(R.id.list)).getExpandableListAdapter();
    }

    @Test
    public void reviewButtonShowsDaysAndProgrammeOpensPlayer() throws Exception {
        NEU_PListActivity list = startApp();
        row(list.listView, 0).findViewById(R.id.review_button).performClick();
        NEU_ReviewListActivity review = follow(list, NEU_ReviewListActivity.class);
        ExpandableListView days = (ExpandableListView) review.findViewById(R.id.list);
        // The days arrive from the site after the activity starts, so the test waits for the first
        // group.
        await(() -> days.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("CCTV-1高清", ((TextView) review.findViewById(R.id.title)).getText().toString());
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("2026-12-13", ((ReviewGroup) adapter.getGroup(0)).getName());
        assertEquals(2, adapter.getChildrenCount(0));

        days.expandGroup(0);
        // The child view is made by the adapter with no view to reuse, and its background is
        // clicked as a user would. Child 1 is the second programme of the first day.
        adapter.getChildView(0, 1, false, null, days).findViewById(R.id.child_item_bg).performClick();
        M3U8Player player = follow(review, M3U8Player.class);
        String channelUrl = "http://hdtv.neu6.edu.cn/time-select?p=cctv1hd";
        // The extra holds "2", the name without its time, the relative page link and the channel's
        // time-select address. The video address is the site root followed by the page link.
        assertArrayEquals(new String[]{"2", "焦点访谈", "timeshift?p=cctv1hd_2026-12-13_1939", channelUrl},
                player.getIntent().getStringArrayExtra("program"));
        assertEquals("http://hdtv.neu6.edu.cn/timeshift?p=cctv1hd_2026-12-13_1939",
                shadowOf(player.videoView).getVideoURIString());
        // The switch list holds the day's programmes.
        ListView switchList = (ListView) player.findViewById(R.id.uri_list);
        assertEquals(2, switchList.getAdapter().getCount());
        row(switchList, 0).performClick();
        assertEquals("http://hdtv.neu6.edu.cn/timeshift?p=cctv1hd_2026-12-13_1900",
                shadowOf(player.videoView).getVideoURIString());
    }

    @Test
    public void pageParsing() {
        NEU_ReviewListActivity review = openReview("CCTV-5高清", "cctv5hd");
        // Both day headers come before the links, so every link joins the last day seen and the
        // first day stays empty.
        review.onTime("<h4>12-13</h4>\n<h4>12-14</h4>\n<a href=\"a?p=1\">08:00 早间新闻</a>\n"
                + "<a href=\"a?p=2\">09:30 体育 世界</a>\n");
        ExpandableListAdapter adapter = adapter(review);
        assertEquals(2, adapter.getGroupCount());
        assertEquals(0, adapter.getChildrenCount(0));
        assertEquals(2, adapter.getChildrenCount(1));
        ReviewItem item = (ReviewItem) adapter.getChild(1, 1);
        assertEquals("09:30 体育 世界", item.getTitle());
        // Only the text before the first space is dropped as the time; the rest, including its
        // space, is the name.
        assertEquals("体育 世界", item.getProgramName());
        assertEquals("a?p=2", item.getPageUrl());

        review.onTime("获取数据失败");
        // The adapter fetched earlier now reports no groups, so a failure text clears that same
        // adapter in place.
        assertEquals(0, adapter.getGroupCount());
    }
}
