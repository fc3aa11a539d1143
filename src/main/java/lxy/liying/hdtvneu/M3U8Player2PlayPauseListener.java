/*
 * Toggles M3U8Player2 between playing and paused on click, swapping the button image. Any pending
 * controls hide is cancelled first and the delay restarted in both branches.
 */
package lxy.liying.hdtvneu;

import android.view.View;

class M3U8Player2PlayPauseListener implements View.OnClickListener {
    final M3U8Player2 player;

    M3U8Player2PlayPauseListener(M3U8Player2 m3U8Player2) {
        player = m3U8Player2;
    }

    @Override
    public void onClick(View v) {
        player.cancelHideControls();
        if (player.isPaused) {
            player.videoView.start();
            // Restarts the clock, which stopped ticking while paused.
            player.handler.sendEmptyMessage(0);
            player.playButton.setBackgroundResource(R.drawable.play);
            player.scheduleHideControls();
        } else {
            player.videoView.pause();
            player.playButton.setBackgroundResource(R.drawable.pause);
            player.scheduleHideControls();
        }
        // Flipped after the branch, so the branch reads the state from before this click.
        player.isPaused = !player.isPaused;
    }
}
