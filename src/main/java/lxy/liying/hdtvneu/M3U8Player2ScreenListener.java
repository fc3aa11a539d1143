package lxy.liying.hdtvneu;

import android.view.View;

class M3U8Player2ScreenListener implements View.OnClickListener {
    final M3U8Player2 player;

    M3U8Player2ScreenListener(M3U8Player2 m3U8Player2) {
        player = m3U8Player2;
    }

    @Override
    public void onClick(View v) {
        // The icon shows the action the next press takes.
        if (player.isFullScreen) {
            player.exitFullScreen();
            player.screenButton.setBackgroundResource(R.drawable.screenlarger);
        } else {
            player.enterFullScreen();
            // Both buttons change the state through the same enter and exit methods.
            player.screenButton.setBackgroundResource(R.drawable.screensmaller);
        }
    }
}
