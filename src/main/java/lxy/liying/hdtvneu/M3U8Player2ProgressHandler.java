/*
 * Handles what 0 by showing the playback position as hh:mm:ss and re-posting itself one second
 * later while the video plays. It handles what 1 by hiding the controls.
 */
package lxy.liying.hdtvneu;

import android.os.Handler;
import android.os.Message;

// 每秒刷新M3U8Player2的播放时间
class M3U8Player2ProgressHandler implements Handler.Callback {
    final M3U8Player2 player;

    M3U8Player2ProgressHandler(M3U8Player2 m3u8Player2) {
        player = m3u8Player2;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // When the video is not playing nothing is re-posted, so the chain stops until
                // what 0 is sent again.
                if (player.videoView.isPlaying()) {
                    int position = player.videoView.getCurrentPosition();
                    // Converts to whole seconds; e.g. 3725000 ms becomes 3725 s, shown as
                    // 01:02:05.
                    position = position / 1000;
                    String time = String.format("%02d:%02d:%02d",
                            position / 60 / 60, position / 60 % 60,
                            position % 60);
                    player.timeText.setText(time);
                    player.handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 1:
                player.hideControls();
            default:
                break;
        }
        return false;
    }
}
