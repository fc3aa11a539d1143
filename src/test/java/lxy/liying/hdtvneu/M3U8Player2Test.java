/*
 * Exercises the second player, which is opened by a VIEW intent carrying an m3u8 address. It
 * starts playing at once, shows the position as a clock, and reacts to taps, double taps and edge
 * drags. open resolves the intent through the package manager before building the activity, so the
 * manifest routing is checked as well. touch, tap and fullScreen are the helpers the tests share.
 * Taps are timed against the platform double-tap timeout so that single and double taps can be
 * told apart.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class M3U8Player2Test extends AppTestBase {
    static final String URL = "http://hdtv.neu6.edu.cn/hls/cctv1hd.m3u8";

    static M3U8Player2 open() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        // The manifest's filter gives m3u8 links to this player.
        assertEquals(M3U8Player2.class.getName(),
                view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        // setup runs create, start and resume, so playback has already begun when the activity is
        // returned.
        return Robolectric.buildActivity(M3U8Player2.class, view).setup().get();
    }

    /**
     * Keeps downTime apart from the event time so callers can place several events of one gesture
     * at later times.
     */
    static void touch(M3U8Player2 player, long downTime, long at, int action, float x, float y) {
        player.dispatchTouchEvent(MotionEvent.obtain(downTime, at, action, x, y, 0));
    }

    /** A single tap, confirmed once the double-tap time has passed. */
    static void tap(M3U8Player2 player) {
        long now = SystemClock.uptimeMillis();
        touch(player, now, now, MotionEvent.ACTION_DOWN, 160, 200);
        touch(player, now, now + 50, MotionEvent.ACTION_UP, 160, 200);
        // 400 ms is past the platform's 300 ms double-tap timeout, so the tap is settled as a
        // single one before the caller checks anything.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    static boolean fullScreen(M3U8Player2 player) {
        return (player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void viewIntentPlaysWithControlsAndClock() {
        M3U8Player2 player = open();
        assertEquals(URL, shadowOf(player.videoView).getVideoURIString());
        assertTrue(player.videoView.isPlaying());

        // The shadow video view never prepares by itself, so the listener is called by hand. Null
        // stands in for the media player, so this player's prepared handling must cope without
        // one.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
        // 65000 ms is 1 min 5 s, which the clock shows as 00:01:05 once a second of main-looper
        // time lets it refresh.
        player.videoView.seekTo(65000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:01:05", player.timeText.getText().toString());

        // A tap shows the controls, which hide by themselves; a tap while shown hides them.
        tap(player);
        assertEquals(View.VISIBLE, player.controlLayout.getVisibility());
        // Three seconds without a touch are enough for the controls to hide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.controlLayout.getVisibility());
        tap(player);
        // The first tap shows the controls again, and the second, 400 ms later, hides them while
        // they are still shown.
        tap(player);
        assertEquals(View.GONE, player.controlLayout.getVisibility());
    }

    @Test
    public void pauseResumeAndFullScreen() {
        M3U8Player2 player = open();
        player.playButton.performClick();
        assertFalse(player.videoView.isPlaying());
        // The button's drawable follows the state: pause while paused, and play once playing
        // again.
        assertEquals(R.drawable.pause, shadowOf(player.playButton.getBackground()).getCreatedFromResId());
        // The seek happens while paused, so 00:00:03 can only appear if the clock restarts on
        // resume.
        player.videoView.seekTo(3000);
        player.playButton.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.play, shadowOf(player.playButton.getBackground()).getCreatedFromResId());
        // The clock runs again after the resume.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:03", player.timeText.getText().toString());

        player.screenButton.performClick();
        assertTrue(fullScreen(player));
        assertEquals(R.drawable.screensmaller, shadowOf(player.screenButton.getBackground()).getCreatedFromResId());
        // A double tap leaves full screen.
        long now = SystemClock.uptimeMillis();
        touch(player, now, now, MotionEvent.ACTION_DOWN, 160, 200);
        touch(player, now, now + 50, MotionEvent.ACTION_UP, 160, 200);
        // The second down comes 150 ms after the first, inside the double-tap timeout. The change
        // is checked without an up event or any looper time.
        touch(player, now + 150, now + 150, MotionEvent.ACTION_DOWN, 160, 200);
        assertFalse(fullScreen(player));
        assertEquals(R.drawable.screenlarger, shadowOf(player.screenButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void edgeDragsSetBrightnessAndVolume() {
        M3U8Player2 player = open();
        int width = player.getResources().getDisplayMetrics().widthPixels;
        int height = player.getResources().getDisplayMetrics().heightPixels;
        long now = SystemClock.uptimeMillis();
        // x 5 is the left edge. Moving up from three quarters to half of the height ends at a
        // brightness of 0.75, within 0.01.
        touch(player, now, now, MotionEvent.ACTION_DOWN, 5, height * 0.75f);
        touch(player, now, now + 20, MotionEvent.ACTION_MOVE, 5, height * 0.6f);
        touch(player, now, now + 40, MotionEvent.ACTION_MOVE, 5, height * 0.5f);
        assertEquals(0.75f, player.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(View.VISIBLE, player.infoLayout.getVisibility());
        // No up event was sent, yet the info overlay still hides two seconds after the last move.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.infoLayout.getVisibility());

        // A new down time starts a separate gesture on the right edge, which shows volume text
        // instead.
        touch(player, now + 100, now + 100, MotionEvent.ACTION_DOWN, width - 5, height * 0.75f);
        touch(player, now + 100, now + 140, MotionEvent.ACTION_MOVE, width - 5, height * 0.5f);
        assertEquals(View.VISIBLE, player.infoLayout.getVisibility());
        assertTrue(((android.widget.TextView) player.findViewById(R.id.info_text)).getText().toString().startsWith("音量"));
    }
}
