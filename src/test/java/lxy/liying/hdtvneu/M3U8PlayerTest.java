/*
 * Covers M3U8Player both as reached from the live list and as built directly. The first test
 * follows a row's tap and checks the live address built from the channel key. It then switches
 * channel through the side list and checks the clock after a prepared callback. The gestures test
 * builds the player from its program extra and an empty cache. It then uses drag and tap to move
 * brightness and volume at the screen edges and to toggle full screen with double taps.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lxy.liying.hdtvneu.app.MyApp;

public class M3U8PlayerTest extends AppTestBase {

    @Test
    public void liveRowPlaysSwitchesAndShowsTime() throws Exception {
        NEU_PListActivity list = startApp();
        row(list.listView, 1).findViewById(R.id.main_item_bg).performClick();
        M3U8Player player = follow(list, M3U8Player.class);
        // The row's key cctv5hd becomes cctv5hd.m3u8 under the site's hls/ path.
        assertEquals("http://hdtv.neu6.edu.cn/hls/cctv5hd.m3u8", shadowOf(player.videoView).getVideoURIString());

        ListView switchList = (ListView) player.findViewById(R.id.uri_list);
        // The switch list holds the same four channels the live list shows.
        assertEquals(4, switchList.getAdapter().getCount());
        row(switchList, 3).performClick();
        assertEquals("http://hdtv.neu6.edu.cn/hls/zjhd.m3u8", shadowOf(player.videoView).getVideoURIString());

        // Prepared: the speed is reset on the platform player.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, shown as 01:02:05.
        player.videoView.seekTo(3725000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("01:02:05", ((TextView) player.findViewById(R.id.time_text)).getText().toString());
    }

    /**
     * A vertical drag at a fixed x: down at fromY, a move to the midpoint after 20 ms, a move to
     * toY after 40 ms and an up after 60 ms.
     */
    static void drag(M3U8Player player, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, toY, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    static void tap(M3U8Player player, long at) {
        player.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 160, 200, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 160, 200, 0));
    }

    @Test
    public void gestures() throws InterruptedException {
        // cachedItems is static and other tests fill it. It is reset to an empty list so this
        // player, built without the live list, does not depend on them.
        MyApp.cachedItems = new ArrayList();
        M3U8Player player = Robolectric.buildActivity(M3U8Player.class,
                new Intent().putExtra("program", new String[]{"1", "cctv1hd"})).setup().get();
        DisplayMetrics screen = player.getResources().getDisplayMetrics();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float quarter = screen.heightPixels / 4f;

        // Middle: neither level moves.
        drag(player, screen.widthPixels / 2f, 3 * quarter, quarter);
        assertEquals(View.GONE, player.overlayView.getVisibility());
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Left edge, a quarter of the height up: brightness from one half to three quarters.
        drag(player, 5, 3 * quarter, 2 * quarter);
        // The quarter-height rise adds 0.25 to the level, which the overlay shows as 75%.
        assertEquals(0.75f, player.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals("亮度 75%", player.overlayView.getText().toString());
        assertEquals(View.VISIBLE, player.overlayView.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.overlayView.getVisibility());

        // Right edge, upwards: volume up by a quarter of the range.
        drag(player, screen.widthPixels - 5, 3 * quarter, 2 * quarter);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The expected volume is the start plus a quarter of the range, rounded and capped at the
        // maximum. With a max of 15 and a volume of 10 that is min(15, 10 + 4) = 14.
        assertEquals(Math.min(max, volume + Math.round(max / 4f)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.overlayView.getVisibility());

        // A double tap turns full screen on, another one off.
        long now = SystemClock.uptimeMillis();
        tap(player, now);
        tap(player, now + 150);
        assertNotEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Thread.sleep(250);
        // The second pair starts 1000 ms after the first, well past the double-tap timeout, so it
        // is not joined to the earlier taps.
        tap(player, now + 1000);
        tap(player, now + 1150);
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
