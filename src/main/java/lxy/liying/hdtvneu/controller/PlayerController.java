/*
 * Lets a list adapter switch streams without knowing the activity; M3U8Player implements it by
 * setting the URI and starting playback.
 */
package lxy.liying.hdtvneu.controller;

import android.net.Uri;

/**
 * Plays another stream in the running player.
 */
public interface PlayerController {
    void playUri(Uri uri);
}
