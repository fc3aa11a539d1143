/*
 * Sets brightness and volume from edge drags. On the first change of a drag it records the
 * starting level, and every later change sets that start plus the offset, so the level follows the
 * finger instead of adding up step by step. reset, called on each finger-down, sets both starting
 * levels back to -1.
 */
package lxy.liying.hdtvneu.display;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

/**
 * The brightness and volume that the players' edge drags set: the level when the drag began plus
 * the share of the screen height dragged up, of the whole range.
 */
public class LevelControl {
    private final Activity activity;
    private final AudioManager audio;
    /**
     * -1 means no drag has begun; any negative value causes a fresh read on the next change.
     */
    private float startBrightness = -1;
    private int startVolume = -1;

    public LevelControl(Activity activity) {
        this.activity = activity;
        this.audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /** A new drag begins. */
    public void reset() {
        startBrightness = -1;
        startVolume = -1;
    }

    /** Returns the text that tells the new level. */
    public String changeBrightness(float percent) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (startBrightness < 0) {
            // A negative screenBrightness means the window follows the system setting; in that
            // case 0.5 is taken as the start.
            startBrightness = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
        }
        // Clamped to the range 0.01 to 1, so a drag never sets the window's brightness to 0. For
        // example, a start of 0.5 with percent 0.31 gives 0.81, shown as 81%.
        attributes.screenBrightness = Math.min(1f, Math.max(0.01f, startBrightness + percent));
        activity.getWindow().setAttributes(attributes);
        return "亮度 " + Math.round(attributes.screenBrightness * 100) + "%";
    }

    /** Returns the text that tells the new level. */
    public String changeVolume(float percent) {
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (startVolume < 0) {
            startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // The share is turned into steps of the full range and rounded. For example, with a
        // maximum of 15, a start of 7 and percent 0.31, the result is 7 + round(4.65) = 12. A long
        // downward drag stops at 0.
        int volume = Math.min(maxVolume, Math.max(0, startVolume + Math.round(percent * maxVolume)));
        // Flag 0 shows no system volume UI; the caller shows the returned text instead.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        return "音量 " + volume + "/" + maxVolume;
    }
}
