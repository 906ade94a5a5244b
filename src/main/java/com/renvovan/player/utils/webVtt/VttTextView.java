package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.widget.TextView;

/** One shown WebVTT cue: its text view, the cue's raw content and the subtitle id it belongs to. */
public class VttTextView extends TextView {

    private long subtitleId;
    private final String content;

    public VttTextView(Context context, String content) {
        super(context);
        this.content = content;
    }

    public long getSubtitleId() {
        return subtitleId;
    }

    public void setSubtitleId(long subtitleId) {
        this.subtitleId = subtitleId;
    }

    public String getContent() {
        return content;
    }
}
