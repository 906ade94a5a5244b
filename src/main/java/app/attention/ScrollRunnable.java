/*
 * Work posted onto the grid to autoplay once layout settles: mode 0 (posted by onPageResume)
 * autoplays the child at playingPosition, and any other mode (1, posted by onLoadFinish) scrolls
 * to the top and autoplays child 0.
 */
package app.attention;

import app.databinding4.RefreshListBinding3;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final AttentionFragment fragment;

    public ScrollRunnable(AttentionFragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                AttentionFragment viewModel = fragment;
                ((RefreshListBinding3) viewModel.binding).gridView.smoothScrollToPosition(0);
                viewModel.autoPlayItem(0);
                break;
            }
            case 0: {
                AttentionFragment fragment = this.fragment;
                int n = fragment.playingPosition;
                fragment.autoPlayItem(n);
                break;
            }
        }
    }
}
