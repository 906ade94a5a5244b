package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns WebVTT cue text into views for VttSubtitleView: the cue's markup (b, i, u, voice and
 * class spans) is rendered as text styles, and the view is laid out across the bottom of the
 * video area, with a text size that follows the video's height.
 */
public class WebVttResolver {

    private final Context context;
    private String header;
    private Map<String, Typeface> fontTypeMap = new HashMap<>();
    private int videoWidth;
    private int videoHeight;

    public WebVttResolver(Context context) {
        this.context = context;
    }

    /**
     * The file's header block (WEBVTT line, STYLE and REGION blocks). It is kept only: the cues are
     * drawn in one plain style, bottom centred.
     */
    public void setVttHeader(String header) {
        this.header = header;
    }

    /** Typefaces by font name; the default one (key "") is used for the cues. */
    public void setFontTypeMap(Map<String, Typeface> fontTypeMap) {
        this.fontTypeMap = fontTypeMap == null ? new HashMap<>() : fontTypeMap;
    }

    public void setVideoDisplaySize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    /** A view showing the cue, or null for an empty one. */
    public VttTextView setVttDialogue(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Voice and class spans carry no look of their own here; b, i and u map to HTML's.
        String markup = content.replaceAll("<(v|c|lang)(\\.[^ >]*)?( [^>]*)?>", "")
                .replaceAll("</(v|c|lang)>", "")
                .replace("\n", "<br>");
        VttTextView view = new VttTextView(context, content);
        view.setText(Html.fromHtml(markup, Html.FROM_HTML_MODE_LEGACY));
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        // About a twentieth of the picture's height, as players usually size subtitles.
        if (videoHeight > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, videoHeight / 20f);
        }
        Typeface typeface = fontTypeMap.get("");
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                videoWidth > 0 ? videoWidth : RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = videoHeight / 20;
        view.setLayoutParams(params);
        return view;
    }

    /** Forgets a cue's view once it is no longer shown. */
    public void dismiss(VttTextView view) {
        view.setText(null);
    }

    public void destroy() {
        header = null;
        fontTypeMap.clear();
    }
}
