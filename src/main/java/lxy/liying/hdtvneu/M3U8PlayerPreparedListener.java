/*
 * Once the Vitamio player is prepared, sets its playback speed to normal, 1.0.
 */
package lxy.liying.hdtvneu;

import io.vov.vitamio.MediaPlayer;

// 用于调整m3u8播放器的播放速率
class M3U8PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final M3U8Player player;

    M3U8PlayerPreparedListener(M3U8Player m3U8Player) {
        player = m3U8Player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setPlaybackSpeed(1.0f);
    }
}
