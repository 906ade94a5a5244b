/*
 * Runs autoplay on the attention grid. When scrolling goes idle with autoplay on and Wi-Fi
 * connected, it starts the first fully visible video unless that position is already the one
 * BrowserUtils records as playing, and stores the started child's index in playingPosition. During
 * vertical scrolling it passes the visible range to BrowserUtils so videos outside it can be
 * released.
 */
package app.attention;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import app.browser.BrowserUtils;
import app.media.AppConfig;

import com.jaldavan.common.bean.JzvdCustom;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final AttentionFragment fragment;

    public VideoScrollListener(AttentionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        int visibleIndex;
        AppConfig.getInstance().getClass();
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only once scrolling stops.
        if (AppConfig.isAutoPlay() && state == 0) {
            AttentionFragment viewModel = fragment;
            int firstVisible = viewModel.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = viewModel.layoutManager.findLastVisibleItemPosition();
            // Stays -1 unless a fully visible video is started here
            visibleIndex = -1;
            if (JZUtils.isWifiConnected(recyclerView.getContext())) {
                Log.d("JZVD", "可见item firstVisiblePosition[" + firstVisible + "]" + "  lastVisiblePosition：" + lastVisible + " positionInList：" + BrowserUtils.playingIndex);
                // Child i is adapter position firstVisible + i: with firstVisible 3 and
                // lastVisible 5, children 0 to 2 map to positions 3 to 5.
                for (int i = 0; i <= lastVisible - firstVisible; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child == null) continue;
                    ViewGroup container = child.findViewById(R.id.videoContainer);
                    if (container != null) {
                        View innerChild = container.getChildAt(0);
                        if ((innerChild != null) && (innerChild instanceof Jzvd)) {
                            JzvdCustom jzvd = (JzvdCustom) innerChild;
                            Log.d("JZVD", "可见item [" + i + "] " + i + " percent：" + BrowserUtils.getJzvdScale(jzvd));
                            // Only a video at scale 1.0 qualifies, and the loop stops at the first
                            // one. If it is already the playing position (playingIndex 4,
                            // firstVisible 4, i 0), nothing is clicked and playingPosition becomes
                            // -1.
                            if (BrowserUtils.getJzvdScale(jzvd) == 1.0f) {
                                if (BrowserUtils.playingIndex != firstVisible + i) {
                                    jzvd.startButton.performClick();
                                    Log.d("JZVD", "开始加载： state" + jzvd.state);
                                    visibleIndex = i;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Written on every idle stop with autoplay on, so off Wi-Fi it is reset to -1.
            viewModel.playingPosition = visibleIndex;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Purely horizontal scrolls leave videos alone.
        if (dy != 0) {
            AttentionFragment viewModel = fragment;
            int firstVisible = viewModel.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = viewModel.layoutManager.findLastVisibleItemPosition();
            BrowserUtils.releaseVideoIfOffscreen(firstVisible, lastVisible);
        }
    }
}
