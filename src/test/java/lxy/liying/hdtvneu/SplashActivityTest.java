/*
 * Checks that the splash screen waits one second before opening the live list and finishing. It
 * also checks that the splash stores version "1" in preferences without lowering a larger stored
 * value.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lxy.liying.hdtvneu.app.MyApp;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void opensLiveListAfterOneSecondAndRecordsVersion() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 900 ms nothing has started and the splash is still open.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 100 ms more reaches the full second, so the live list starts and the splash finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(NEU_PListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("1", MyApp.getInstance().getPref("version", "0"));
    }

    @Test
    public void recordedVersionOnlyMovesUp() {
        // A stored 7 is larger than the 1 the splash records, so it must stay.
        MyApp.getInstance().putPref("version", "7");
        Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("7", MyApp.getInstance().getPref("version", "0"));
    }
}
