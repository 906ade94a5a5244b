/*
 * Holds one filter row's view; nameView is filled by FilterCategoryAdapter.onCreateViewHolder
 * after construction, not here.
 */
package app.home.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
