/*
 * Row holder for DeviceAdapter; its three view fields stay null until
 * DeviceAdapter.onCreateViewHolder looks them up.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;
    public ImageView dividerView;
    public TextView nameView;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
