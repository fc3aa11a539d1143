/*
 * Hides M3U8Player's overlay view on every message, whatever its what value, returning false so
 * the Handler's own handleMessage also runs.
 */
package lxy.liying.hdtvneu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// 用于隐藏m3u8播放下方的进度条
class M3U8PlayerHideHandler implements Handler.Callback {
    final M3U8Player player;

    M3U8PlayerHideHandler(M3U8Player m3U8Player) {
        player = m3U8Player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        player.overlayView.setVisibility(View.GONE);
        return false;
    }
}
