/*
 * Plays the intent's data URI in the platform VideoView with its own controls: a play/pause
 * button, a full-screen toggle, a clock and edge drags for brightness and volume. The buttons and
 * the gesture detector get listener objects that hold this activity and call back into its
 * package-visible methods and fields. handler carries two messages. Message 0 is sent first when
 * the video is prepared. Message 1 is queued three seconds ahead by scheduleHideControls and
 * removed by cancelHideControls. hideHandler hides the level info that the drags show.
 */
package lxy.liying.hdtvneu;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import lxy.liying.hdtvneu.display.LevelControl;

// 打开m3u8链接的播放器
public class M3U8Player2 extends Activity implements MediaPlayer.OnPreparedListener {
    VideoView videoView;
    View controlLayout;
    View infoLayout;
    View playButton;
    View screenButton;
    TextView timeText;
    Handler handler;
    boolean isPaused;
    boolean isFullScreen;
    private TextView infoText;
    private Handler hideHandler;
    private GestureDetector gestureDetector;
    private LevelControl levels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m3u8player2);
        videoView = (VideoView) findViewById(R.id.video_view);
        controlLayout = findViewById(R.id.control_layout);
        infoLayout = findViewById(R.id.info_layout);
        infoText = (TextView) findViewById(R.id.info_text);
        playButton = findViewById(R.id.play_button);
        screenButton = findViewById(R.id.screen_button);
        timeText = (TextView) findViewById(R.id.time_text);
        handler = new Handler(new M3U8Player2ProgressHandler(this));
        hideHandler = new Handler(new M3U8Player2HideHandler(this));
        gestureDetector = new GestureDetector(this, new M3U8Player2GestureListener(this));
        levels = new LevelControl(this);
        playButton.setOnClickListener(new M3U8Player2PlayPauseListener(this));
        screenButton.setOnClickListener(new M3U8Player2ScreenListener(this));
        videoView.setOnPreparedListener(this);
        // The intent's data URI is played as it is, with no program code or URL building.
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the clock, which then ticks every second while playing.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new finger-down means a new drag, so LevelControl reads the current level again as its
        // starting point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            levels.reset();
        }
        return gestureDetector.onTouchEvent(event);
    }

    void scheduleHideControls() {
        // Calling this twice without cancelHideControls queues two messages, and the first of them
        // fires three seconds after the earlier call. cancelHideControls removes all queued
        // messages with code 1.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    void cancelHideControls() {
        handler.removeMessages(1);
    }

    void hideControls() {
        controlLayout.setVisibility(View.GONE);
    }

    void enterFullScreen() {
        // isFullScreen records the mode that this method and exitFullScreen set. The button's
        // drawable shows the shrink icon while in full screen and the enlarge icon otherwise.
        isFullScreen = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenButton.setBackgroundResource(R.drawable.screensmaller);
    }

    void exitFullScreen() {
        isFullScreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenButton.setBackgroundResource(R.drawable.screenlarger);
    }

    /**
     * percent is the share of the screen height dragged; LevelControl adds it to the level at the
     * start of the drag.
     */
    void onLeftEdgeScroll(float percent) {
        showInfo(levels.changeBrightness(percent));
    }

    void onRightEdgeScroll(float percent) {
        showInfo(levels.changeVolume(percent));
    }

    private void showInfo(String text) {
        infoText.setText(text);
        infoLayout.setVisibility(View.VISIBLE);
        // Removes the pending hide so the info stays for 1.5 s after the latest change.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the clock and hide messages so that no callback runs against the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
