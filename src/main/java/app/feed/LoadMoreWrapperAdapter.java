/*
 * Wraps another RecyclerView adapter and can add a placeholder row before and after its items,
 * each switched on by an AtomicBoolean. Binding the footer posts a CollectionDetailLoader, and
 * binding the header posts a HeaderLoadRunnable, to the main thread. Each post is guarded by a
 * pending flag, so a row that binds again while its flag is set posts nothing; the loader clears
 * footerLoadPending when its request ends. Positions shift by one past the header so the wrapped
 * adapter sees its own indices.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import comment.CommentHeader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadMoreWrapperAdapter extends WrapperAdapter {
    public final int footerLayoutId;
    public int footerHeight = 0;
    /**
     * Set by the caller; while null, binding a placeholder posts nothing.
     */
    public CommentHeader presenter;
    public final AtomicBoolean headerVisible;
    public final AtomicBoolean headerLoadPending;
    public final AtomicBoolean footerLoadPending;
    public final AtomicBoolean footerVisible;

    public final Context context;

    public LoadMoreWrapperAdapter(Context context, RecyclerView.Adapter adapter) {
        super(adapter);
        this.context = context;
        this.footerLayoutId = 2131558637;
        this.footerVisible = new AtomicBoolean(false);
        this.headerVisible = new AtomicBoolean(false);
        this.footerLoadPending = new AtomicBoolean(false);
        this.headerLoadPending = new AtomicBoolean(false);
    }

    @Override
    public final int getItemCount() {
        // E.g. three wrapped items with both rows visible give 5: header at 0, items at 1 to 3,
        // footer at 4.
        return wrapped.getItemCount() + (footerVisible.get() ? 1 : 0) + (headerVisible.get() ? 1 : 0);
    }

    @Override
    public final long getItemId(int i10) {
        if (headerVisible.get()) {
            i10--;
        }
        return wrapped.getItemId(i10);
    }

    @Override
    public final int getItemViewType(int i10) {
        // The footer is tested first, so with both rows on and no wrapped items, position 1 is the
        // footer and 0 the header. The wrapped adapter must not use 999 or 888 as view types of
        // its own.
        if (this.footerVisible.get() && i10 == getItemCount() - 1) {
            return 999;
        }
        if (this.headerVisible.get() && i10 == 0) {
            return 888;
        }
        return this.wrapped.getItemViewType(this.headerVisible.get() ? i10 - 1 : i10);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        if (getItemViewType(i10) == 999) {
            if (this.footerHeight > 0) {
                // -2 is WRAP_CONTENT for the width; the height is fixed to footerHeight.
                viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-2, this.footerHeight));
            }
            // The flag is set even when presenter is null, so later binds post nothing until
            // something clears it.
            if (!this.footerLoadPending.get()) {
                this.footerLoadPending.set(true);
                if (this.presenter != null) {
                    new Handler(Looper.getMainLooper()).post(new CollectionDetailLoader(this));
                    return;
                }
                return;
            }
            return;
        }
        if (getItemViewType(i10) != 888) {
            super.onBindViewHolder(viewHolder, headerVisible.get() ? i10 - 1 : i10);
            return;
        }
        if (this.footerHeight > 0) {
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-2, this.footerHeight));
        }
        if (!this.headerLoadPending.get()) {
            this.headerLoadPending.set(true);
            if (this.presenter != null) {
                new Handler(Looper.getMainLooper()).post(new HeaderLoadRunnable(this));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        if (i10 == 999 || i10 == 888) {
            return new PlaceholderViewHolder(LayoutInflater.from(this.context).inflate(this.footerLayoutId, viewGroup, false));
        }
        return this.wrapped.onCreateViewHolder(viewGroup, i10);
    }
}
