/*
 * Message what 0 carries the time text in obj and writes it to the controller; what 1 and any
 * other value do nothing.
 */
package lxy.liying.hdtvneu;

import android.os.Handler;
import android.os.Message;

// 用于更新m3u8播放器进度条
class M3U8PlayerProgressHandler implements Handler.Callback {
    final M3U8Player player;

    M3U8PlayerProgressHandler(M3U8Player m3U8Player) {
        player = m3U8Player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must be non-null here or toString throws NullPointerException.
                player.controller.setTime(msg.obj.toString());
                break;
            case 1:
                break;
        }
        return false;
    }
}
