/*
 * A RelativeLayout that hosts subtitle text views made by a WebVttResolver, each tagged with a
 * subtitle id. show asks the resolver to turn a cue string into a VttTextView and adds it; dismiss
 * and clearAll remove views and hand each one back to the resolver. setVideoRenderSize resizes the
 * layout to the video, passes the size to the resolver and rebuilds every visible subtitle from
 * its stored id and content. The header and font map are forwarded straight to the resolver.
 */
package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvovan.player.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VttSubtitleView extends RelativeLayout {

    private static final String TAG = "VttSubtitleView";
    /**
     * Views currently attached; several may share one subtitle id, and dismiss removes all of
     * them.
     */
    private List<VttTextView> mVttSubtitleView = new ArrayList<>();
    private WebVttResolver mVttResolver;

    private int videoWidth = 0;
    private int videoHeight = 0;

    public VttSubtitleView(Context context) {
        super(context);
        init(context);
    }

    public VttSubtitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * The plain constructors create their own resolver; the resolver-taking ones below use the one
     * supplied.
     */
    private void init(Context context) {
        mVttResolver = new WebVttResolver(context);
    }

    private void initWithResolver(WebVttResolver resolver) {
        mVttResolver = resolver;
    }

    public VttSubtitleView(Context context, WebVttResolver resolver) {
        super(context);
        initWithResolver(resolver);
    }

    public VttSubtitleView(Context context, WebVttResolver resolver, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithResolver(resolver);
    }

    /**
     * Only the resolver is released; attached views and the list are left as they are.
     */
    public void destroy() {
        if (mVttResolver != null) {
            mVttResolver.destroy();
        }
    }

    public void clearAll() {
        for (VttTextView subtitleView : mVttSubtitleView) {
            // Each view goes back to the resolver before the list is cleared and the views
            // detached.
            mVttResolver.dismiss(subtitleView);
        }

        mVttSubtitleView.clear();
        removeAllViews();
    }

    public synchronized void dismiss(long subtitleId) {
        // Matches are gathered into a second list and removed afterwards, because removing from
        // mVttSubtitleView while iterating it would throw ConcurrentModificationException.
        ArrayList<VttTextView> textViewList = new ArrayList<>();
        for (VttTextView subtitleView : mVttSubtitleView) {
            if (subtitleView.getSubtitleId() == subtitleId) {
                Logger.d(TAG, "dismiss subtitle removeView begin: " + subtitleId);
                removeView(subtitleView);
                Logger.d(TAG, "dismiss subtitle removeView finished: " + subtitleId);
                mVttResolver.dismiss(subtitleView);
                textViewList.add(subtitleView);
            }
        }
        mVttSubtitleView.removeAll(textViewList);
    }

    public void setVttHeader(String header) {
        mVttResolver.setVttHeader(header);
    }

    public void setFontTypeMap(Map<String, Typeface> fontTypeMap) {
        mVttResolver.setFontTypeMap(fontTypeMap);
    }

    public synchronized void setVideoRenderSize(int renderWidth, int renderHeight) {
        // Repeating the same size, such as 1920x1080 twice, does nothing, so no subtitles are
        // rebuilt.
        if (this.videoWidth != renderWidth || this.videoHeight != renderHeight) {
            this.videoWidth = renderWidth;
            this.videoHeight = renderHeight;
            ViewGroup.LayoutParams param = getLayoutParams();
            if (param != null) {
                // Each branch sets width and height on the same params object; setLayoutParams
                // then applies it.
                if (param instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) param;
                    layoutParams.width = videoWidth;
                    layoutParams.height = videoHeight;
                    param = layoutParams;
                } else if (param instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) param;
                    layoutParams.width = videoWidth;
                    layoutParams.height = videoHeight;
                    param = layoutParams;
                } else {
                    param.width = videoWidth;
                    param.height = videoHeight;
                }
                setLayoutParams(param);
            }
            mVttResolver.setVideoDisplaySize(videoWidth, videoHeight);
            // The loop runs over a copy because it removes from mVttSubtitleView and show adds new
            // views to it.
            ArrayList<VttTextView> list = new ArrayList<>();
            list.addAll(mVttSubtitleView);
            for (VttTextView view : list) {
                Long id = view.getSubtitleId();
                String content = view.getContent();
                removeView(view);
                mVttResolver.dismiss(view);
                mVttSubtitleView.remove(view);
                // Re-created by the resolver at the new size with the same id and content; if the
                // resolver returns null, that subtitle is no longer shown.
                show(id, content);
            }
        }
    }

    public synchronized void show(Long subtitleId, String content) {
        // A null result from the resolver adds nothing, but the view is still invalidated.
        VttTextView subtitleView = mVttResolver.setVttDialogue(content);
        if (subtitleView != null) {
            subtitleView.setSubtitleId(subtitleId);
            Logger.d(TAG, "show subtitle addView begin: " + content + " id: " + subtitleId);
            addView(subtitleView);
            Logger.d(TAG, "show subtitle addView finished: " + content + " id: " + subtitleId);
            mVttSubtitleView.add(subtitleView);
        }

        invalidate();
        Logger.d(TAG, "show subtitle invalidate: " + content + " id: " + subtitleId);
    }
}
