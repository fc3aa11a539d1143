/*
 * Drives the backup channel list end to end under Robolectric. The list is entered through the
 * live list's backup entry, shows six bundled channels, filters them as search text changes and
 * hands a tapped row to M3U8Player. openBackupList is the shared way in for the list tests, and
 * drag feeds a purely horizontal swipe through the activity's own dispatchTouchEvent. The last
 * test bypasses the screens and asks MainService's LoaderBinder for the same six items, checking
 * that each item's index equals its position.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import lxy.liying.hdtvneu.service.MainService;
import lxy.liying.hdtvneu.service.LoaderBinder;
import lxy.liying.hdtvneu.task.ListItem;

public class BY_PListActivityTest extends AppTestBase {

    /**
     * Opens the live list, clicks its backup entry and follows the started activity. It then waits
     * until the adapter holds rows, so callers can count and click rows at once.
     */
    static BY_PListActivity openBackupList() throws Exception {
        NEU_PListActivity list = startApp();
        list.findViewById(R.id.backup_entry).performClick();
        BY_PListActivity backup = follow(list, BY_PListActivity.class);
        await(() -> backup.adapter.getCount() > 0);
        return backup;
    }

    @Test
    public void headerOpensBundledListWhichSearchesAndPlays() throws Exception {
        BY_PListActivity backup = openBackupList();
        assertEquals(6, backup.adapter.getCount());
        assertEquals("湖南卫视", ((TextView) row(backup.listView, 3).findViewById(R.id.name_of_program)).getText().toString());

        backup.searchButton.performClick();
        backup.searchEdit.setText("cctv");
        assertEquals(3, backup.adapter.getCount());
        assertEquals("共有3个搜索结果", backup.resultCountText.getText().toString());
        // Back while searching must leave search mode and restore all six rows instead of
        // finishing the activity.
        backup.onBackPressed();
        assertEquals(6, backup.adapter.getCount());
        assertFalse(backup.isFinishing());

        row(backup.listView, 1).performClick();
        M3U8Player player = follow(backup, M3U8Player.class);
        // The extra's first element is "3" here, against "1" from the live list and "2" from the
        // review list. The address is the key cctv5 placed as cctv5.m3u8 under the site's by/
        // path.
        assertArrayEquals(new String[]{"3", "cctv5"}, player.getIntent().getStringArrayExtra("program"));
        assertEquals("http://hdtv.neu6.edu.cn/by/cctv5.m3u8", shadowOf(player.videoView).getVideoURIString());
        ListView switchList = (ListView) player.findViewById(R.id.uri_list);
        assertEquals(6, switchList.getAdapter().getCount());
        row(switchList, 4).performClick();
        assertEquals("http://hdtv.neu6.edu.cn/by/zhejiang.m3u8", shadowOf(player.videoView).getVideoURIString());
    }

    /**
     * All events share one time stamp and a y of 300, so only x changes. Down is at 10, moves step
     * by 30 px from 40 while not past toX, and up is at toX; for toX 100 the moves land at 40, 70
     * and 100.
     */
    static void drag(BY_PListActivity backup, float toX) {
        long now = SystemClock.uptimeMillis();
        backup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (float x = 40; x <= toX; x += 30) {
            backup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        backup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void rightSwipePastHalfWidthCloses() throws Exception {
        BY_PListActivity backup = openBackupList();
        // Runs pending layout so the decor view has a real width before it is read; a width of 0
        // would make both drags empty.
        shadowOf(Looper.getMainLooper()).idle();
        int width = backup.getWindow().getDecorView().getWidth();
        // The first swipe stops short of half the width and the second goes past it; only the
        // second finishes the activity.
        drag(backup, width * 0.4f);
        assertFalse(backup.isFinishing());
        drag(backup, width * 0.6f);
        assertTrue(backup.isFinishing());
    }

    @Test
    public void binderLoadsBundledListWithLineIndexesAsIds() throws Exception {
        LoaderBinder binder = (LoaderBinder) org.robolectric.Robolectric.buildService(MainService.class)
                .create().get().onBind(null);
        List<ListItem> loaded = new ArrayList<ListItem>();
        binder.loadPrograms(programs -> loaded.addAll(programs));
        await(() -> !loaded.isEmpty());
        assertEquals(6, loaded.size());
        for (int i = 0; i < loaded.size(); i++) {
            assertEquals(i, loaded.get(i).getIndex());
        }
        // getUrl gives the bare key, not a full address.
        assertEquals("CCTV-13新闻", loaded.get(2).getName());
        assertEquals("cctv13", loaded.get(2).getUrl());
    }
}
