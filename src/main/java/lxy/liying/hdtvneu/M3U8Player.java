/*
 * Plays a stream chosen by the intent's program array and lets the user switch streams, toggle
 * full screen and drag to set brightness or volume. onCreate records program[0] in
 * MyApp.selectedChannel, builds the controller around the panel and its switch list, and turns the
 * array into a URL with PlayUrlHelper. It then starts playback and the progressTicker, which
 * reports the position to progressHandler every second. Touches go through the gesture detector,
 * whose listener calls back into handleDoubleTap and handleScroll. onDestroy drops every pending
 * message of both handlers.
 */
package lxy.liying.hdtvneu;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import io.vov.vitamio.widget.VideoView;
import lxy.liying.hdtvneu.adapter.UriListAdapter;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.controller.M3U8MediaController;
import lxy.liying.hdtvneu.controller.PlayerController;
import lxy.liying.hdtvneu.display.LevelControl;
import lxy.liying.hdtvneu.display.PlayUrlHelper;

// m3u8播放器：直播、备用频道和回看节目
public class M3U8Player extends Activity implements PlayerController {
    VideoView videoView;
    M3U8MediaController controller;
    TextView overlayView;
    private GestureDetector gestureDetector;
    private Handler progressHandler;
    private Handler hideHandler;
    private boolean isFullScreen;
    private LevelControl levels;

    // 每秒把播放时间交给progressHandler
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // The position is divided down to whole seconds and formatted as
            // hours:minutes:seconds; for example, 3725 s becomes 01:02:05. The text travels as the
            // obj of message 0, and the runnable then reposts itself, so it keeps running until
            // onDestroy clears the handler.
            int position = videoView.getCurrentPosition() / 1000;
            progressHandler.obtainMessage(0, String.format("%02d:%02d:%02d",
                    position / 3600, position / 60 % 60, position % 60)).sendToTarget();
            progressHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m3u8player);
        String[] program = getIntent().getStringArrayExtra("program");
        // program[0] is the stream code that PlayUrlHelper reads ("1", "2" or "3"). It is
        // published before the switch list adapter is created.
        MyApp.selectedChannel = program[0];
        videoView = (VideoView) findViewById(R.id.video_view);
        overlayView = (TextView) findViewById(R.id.overlay);
        View panel = findViewById(R.id.controller_panel);
        ((ListView) findViewById(R.id.uri_list)).setAdapter(new UriListAdapter(this, this));
        controller = new M3U8MediaController(this, panel);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new M3U8PlayerPreparedListener(this));
        progressHandler = new Handler(new M3U8PlayerProgressHandler(this));
        hideHandler = new Handler(new M3U8PlayerHideHandler(this));
        gestureDetector = new GestureDetector(this, new M3U8PlayerGestureListener(this));
        levels = new LevelControl(this);
        // program[0] must be a code that PlayUrlHelper knows; for any other code it returns null.
        playUri(Uri.parse(PlayUrlHelper.getPlayUrl(program)));
        // The first tick is queued on the main thread at once, and each tick schedules the next
        // one.
        progressHandler.post(progressTicker);
    }

    @Override
    public void playUri(Uri uri) {
        videoView.setVideoURI(uri);
        // The switch list uses this too: setting a new URI replaces the stream being played.
        videoView.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new finger-down ends the previous drag, so the next scroll starts from the current
            // brightness or volume instead of the old starting level.
            levels.reset();
        }
        return gestureDetector.onTouchEvent(event);
    }

    void handleDoubleTap() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * A drag that starts in the left fifth of the screen sets the brightness, one in the right
     * fifth the volume.
     */
    void handleScroll(MotionEvent e1, MotionEvent e2) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Dragging up gives a positive share. For example, moving from y=1500 to y=900 on a 1920
        // px tall screen gives 600/1920 ≈ 0.31. The side is decided by the drag's start point e1,
        // so drags in the middle three fifths of the width change nothing.
        float percent = (e1.getY() - e2.getY()) / metrics.heightPixels;
        if (e1.getX() < metrics.widthPixels / 5f) {
            showOverlay(levels.changeBrightness(percent));
        } else if (e1.getX() > metrics.widthPixels * 4f / 5) {
            showOverlay(levels.changeVolume(percent));
        }
    }

    private void showOverlay(String text) {
        overlayView.setText(text);
        overlayView.setVisibility(View.VISIBLE);
        // Cancels any hide still queued from an earlier change, so the overlay stays for 1.5 s
        // after the latest change rather than after the first one.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message, including the reposting progressTicker,
        // which would otherwise keep updating the destroyed screen every second.
        progressHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
