/*
 * Click handler for the collect detail page whose mode, fixed at construction, picks the action.
 * Modes 0 and 1 ask the fragment to handle back first and close the host activity only if it
 * agrees. Any other mode opens the collect dialog unless the click comes too soon after the last
 * one.
 */
package app.collect.detail;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * 0 and 1 both close the host activity; any other value forwards the click to showCollectDialog.
     */
    public final int                  mode;
    /**
     * The fragment every mode acts on; it supplies both the back handling and the dialog.
     */
    public final CollectFeaturedFragment fragment;

    public CloseClickListener(CollectFeaturedFragment collectfragment, int i) {
        this.mode = i;
        this.fragment = collectfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CollectFeaturedFragment fragment = this.fragment;
                // When handleBackPressed returns false the click ends here and the activity stays
                // open.
                if (fragment.handleBackPressed()) {
                    Activity activity = fragment.getActivity();
                    // getActivity gives null once the fragment is detached, so the finish is
                    // skipped then instead of failing.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 1: {
                CollectFeaturedFragment fragment = this.fragment;
                if (fragment.handleBackPressed()) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default:
                // ignores rapid repeated clicks
                if (!com.bumptech.glide.CommonHelpers.g()) {
                    this.fragment.showCollectDialog();
                }
                return;
        }
    }
}
