package community.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.y_2;

import java.util.ArrayList;

import album.CacheFile;
import app.click.ActionClickListener;

/**
 * Rows are watch records owned by LocalLibraryFragment, which refills records in place and
 * notifies the adapter.
 */
public final class WatchRecordAdapter extends RecyclerView.Adapter<WatchRecordViewHolder> {
    public final ArrayList<CacheFile> records = new ArrayList<>();
    public final LocalLibraryFragment fragment;

    public WatchRecordAdapter(LocalLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final void onBindViewHolder(WatchRecordViewHolder holder, int position) {
        WatchRecordViewHolder h = holder;
        CacheFile record = records.get(position);
        h.title.setText(record.title);
        long durationMs = record.durationMs;
        long positionMs = record.positionMs;
        // Durations are in ms, but the bar counts whole seconds. Progress is capped at the
        // duration, so 125000 ms watched of 120000 ms shows 120/120.
        if (durationMs > 0) {
            h.progressBar.setMax((int)(durationMs / 1000));
            h.progressBar.setProgress((int)Math.min(positionMs / 1000, durationMs / 1000));
            h.progressBar.setVisibility(View.VISIBLE);
            // Example: positionMs 65000 and durationMs 3600000 give "已观看 1:05 / 60:00".
            h.progressText.setText("已观看 " + LocalLibraryFragment.formatDuration(positionMs) + " / " + LocalLibraryFragment.formatDuration(durationMs));
        } else {
            h.progressBar.setVisibility(View.GONE);
            // With no known duration the bar is hidden and only the watched time is shown, or an
            // empty string when positionMs is 0 or less.
            h.progressText.setText(positionMs > 0 ? "已观看 " + LocalLibraryFragment.formatDuration(positionMs) : "");
        }
        String albumId = record.cover;
        if (albumId != null) {
            // Picks the request manager for the item view: its hosting fragment, else its activity or the application.
            View itemView = h.itemView;
            com.bumptech.glide.manager.m retriever = com.bumptech.glide.b.b(itemView.getContext());
            char[] hexDigits = r0.n_2.a;
            com.bumptech.glide.m requestManager;
            // Off the main thread only the application context is used. The fragment lookup below
            // only happens on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                requestManager = retriever.c(itemView.getContext().getApplicationContext());
            } else {
                r0.g_2.c(itemView.getContext(), "Unable to obtain a request manager for a view without a Context");
                Activity activity = com.bumptech.glide.manager.m.a(itemView.getContext());
                if (activity == null) {
                    requestManager = retriever.c(itemView.getContext().getApplicationContext());
                } else if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ArrayMap viewFragments = retriever.c;
                    // The map is cleared before it is filled and again after the walk, so no
                    // fragment references remain between binds.
                    viewFragments.clear();
                    com.bumptech.glide.manager.m.b(fragmentActivity.getSupportFragmentManager().getFragments(), viewFragments);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment hostFragment = null;
                    // Walks up from the item view toward android.R.id.content and stops at the
                    // first view mapped to a fragment, or where the parent is not a View. The
                    // nearest hosting fragment wins.
                    for (View current = itemView; !current.equals(content); current = (View) current.getParent()) {
                        hostFragment = (Fragment) viewFragments.get(current);
                        if (hostFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewFragments.clear();
                    if (hostFragment != null) {
                        r0.g_2.c(hostFragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        hexDigits = r0.n_2.a;
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            requestManager = retriever.c(hostFragment.getContext().getApplicationContext());
                        } else {
                            if (hostFragment.getActivity() != null) {
                                retriever.d.c(hostFragment.getActivity());
                            }
                            FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                            Context context = hostFragment.getContext();
                            com.bumptech.glide.b glide = com.bumptech.glide.b.a(context.getApplicationContext());
                            Lifecycle lifecycle = hostFragment.getLifecycle();
                            boolean visible = hostFragment.isVisible();
                            requestManager = retriever.e.a(context, glide, lifecycle, childFragmentManager, visible);
                        }
                    } else {
                        // When no ancestor view belongs to a fragment, the FragmentActivity is
                        // used.
                        requestManager = retriever.d(fragmentActivity);
                    }
                } else {
                    requestManager = retriever.c(itemView.getContext().getApplicationContext());
                }
            }
            requestManager.h(record.cover).c0(h.cover);
        } else {
            // A fixed drawable is set so a recycled row never keeps the previous record's cover.
            h.cover.setImageResource(2131231133);
        }
        // The listener is replaced on every bind so it carries this record, not the one from a
        // recycled row.
        h.itemView.setOnClickListener(new ActionClickListener(12, this, record));
    }

    @Override
    public final WatchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchRecordViewHolder(
                y_2.a(parent, 2131558526, parent, false));
    }
}
