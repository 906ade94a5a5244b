/*
 * Plain holder for the header and footer rows that LoadMoreWrapperAdapter inflates.
 */
package app.feed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
