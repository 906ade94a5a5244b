/*
 * Shows the image picker's folders as plain text rows built in code. A tap records the chosen
 * position, clears the picker's q and refills it with that folder's images, then calls
 * notifyDataSetChanged on p and dismiss on l, each only when not null.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.util.ArrayList;

import model.ImageFolder;

/**
 * The picker's folder list: one row per folder with its name and item count, the chosen one in
 * bold. A tap shows that folder's items in the picker's grid and closes the popup.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    public Context context;
    public ArrayList folders;
    public int selectedIndex;
    /** The picker whose grid a chosen folder fills. */
    public ImagePickerActivity listener;

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(TextView view) {
            super(view);
            nameView = view;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp in pixels for this screen's density, e.g. 32 px at density 2.0, used on all four
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageFolder folder = (ImageFolder) folders.get(position);
        // A folder whose image list is null counts as empty, e.g. "Camera (0)", rather than
        // failing.
        int count = folder.images == null ? 0 : folder.images.size();
        holder.nameView.setText(folder.name + " (" + count + ")");
        holder.nameView.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        // The position is read when the tap happens, not captured at bind time, since rows can
        // move after binding.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Before folders is set the list is simply empty.
        return folders == null ? 0 : folders.size();
    }

    private void select(int position) {
        // A tap during a pending layout gives NO_POSITION, which would fail the get below, so it
        // is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedIndex = position;
        // Every row is rebound so the previously bold row turns normal and the new one turns bold.
        notifyDataSetChanged();
        ImageFolder folder = (ImageFolder) folders.get(position);
        if (listener != null) {
            // q is cleared even when the folder has no images, so choosing an empty folder leaves
            // it empty.
            listener.q.clear();
            if (folder.images != null) {
                listener.q.addAll(folder.images);
            }
            if (listener.p != null) {
                listener.p.notifyDataSetChanged();
            }
            if (listener.l != null) {
                listener.l.dismiss();
            }
        }
    }
}
