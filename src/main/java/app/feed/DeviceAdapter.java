/*
 * Lists cast devices as rows showing a name, a check mark on the device ProjectScreenHelper
 * reports as connected, and a divider between rows. The caller fills the public context, devices
 * and inflater fields directly. onCreateViewHolder needs inflater and onBindViewHolder needs
 * context, so both must be set before the list shows rows. DeviceViewHolder carries the three
 * views, looked up once when each holder is created.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.projectscreen.ProjectScreenHelper;

import cast.DeviceDetail;

import cn.jzvd.Jzvd;

import com.jaldavan.common.contract.DeviceViewModel;

import dlna.DeviceInfo2;

import java.util.ArrayList;

public final class DeviceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds DeviceViewModel items; null counts as an empty list and binds nothing.
     */
    public ArrayList devices;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.devices;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        ArrayList arrayList = this.devices;
        if (arrayList != null) {
            DeviceViewModel deviceViewModel = (DeviceViewModel) arrayList.get(i10);
            deviceViewHolder.nameView.setText(deviceViewModel.deviceName);
            DeviceInfo2 linkDevice = ProjectScreenHelper.getInstance(this.context).connectedDevice;
            // Name of the connected device, taken from its detail when one exists.
            String str = "";
            if (linkDevice != null) {
                DeviceDetail detail = linkDevice.detail;
                if (detail != null) {
                    str = detail.name;
                }
            }
            // The mark shows only where the row's deviceName equals the connected device's detail
            // name; a null name shows no mark.
            if (str != null ? str.equals(deviceViewModel.deviceName) : false) {
                deviceViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                deviceViewHolder.checkView.setVisibility(View.GONE);
            }
            // The last row hides its divider, e.g. with four devices only position 3 has none.
            if (i10 == this.devices.size() - 1) {
                deviceViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                deviceViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            // A click action is attached only while a Jzvd player is current.
            if (Jzvd.CURRENT_JZVD != null) {
                deviceViewHolder.itemView.setOnClickListener(new ActionClickListener(6, this, deviceViewModel));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        DeviceViewHolder deviceViewHolder = new DeviceViewHolder(this.inflater.inflate(2131558772, viewGroup, false));
        deviceViewHolder.nameView = (TextView) deviceViewHolder.itemView.findViewById(2131363347);
        deviceViewHolder.checkView = (ImageView) deviceViewHolder.itemView.findViewById(2131362447);
        deviceViewHolder.dividerView = (ImageView) deviceViewHolder.itemView.findViewById(2131362518);
        return deviceViewHolder;
    }
}
