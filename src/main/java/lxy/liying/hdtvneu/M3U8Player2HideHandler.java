/*
 * Hides M3U8Player2's info layout on every message, whatever its what value, and returns false so
 * the Handler's own handleMessage also runs.
 */
package lxy.liying.hdtvneu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class M3U8Player2HideHandler implements Handler.Callback {
    final M3U8Player2 player;

    M3U8Player2HideHandler(M3U8Player2 m3U8Player2) {
        player = m3U8Player2;
    }

    @Override
    public boolean handleMessage(Message msg) {
        player.infoLayout.setVisibility(View.GONE);
        return false;
    }
}
