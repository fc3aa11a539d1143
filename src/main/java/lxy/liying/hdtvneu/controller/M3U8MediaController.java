/*
 * Extends Vitamio's MediaController so that the panel passed in appears and disappears together
 * with the playback bar, and adds setTime for writing the elapsed time into that panel.
 */
package lxy.liying.hdtvneu.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.vov.vitamio.widget.MediaController;
import lxy.liying.hdtvneu.R;

/**
 * The player's controller. Beside the playback bar it shows and hides the player's panel, which
 * holds the elapsed time and the list of streams to switch to.
 */
public class M3U8MediaController extends MediaController {
    private final View panel;
    private final TextView timeView;

    public M3U8MediaController(Context context, View panel) {
        super(context);
        this.panel = panel;
        // The panel must contain a TextView with the id time_text; it is looked up once here.
        this.timeView = (TextView) panel.findViewById(R.id.time_text);
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);
        // The panel is shown after the superclass has shown the bar, whatever the timeout; hide
        // removes both together.
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        panel.setVisibility(View.GONE);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }
}
