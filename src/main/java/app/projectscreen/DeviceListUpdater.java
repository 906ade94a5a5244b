/*
 * Applies one device-discovery change to a ProjectScreenHelper's shared device list and refreshes
 * its adapter, as a Runnable that ProjectDeviceListener posts to the main-looper handler. A mode
 * of 0 removes every entry whose name equals the device's detail name; any other mode appends a
 * new DeviceViewModel, hides the empty view and logs a promote event. In both branches the
 * adapter, if present, is pointed at the helper's list and redrawn.
 */
package app.projectscreen;

import android.text.TextUtils;
import android.view.View;

import app.util7.CommonUtils;

import dlna.DeviceInfo2;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.DeviceViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeviceListUpdater implements Runnable {

    // 0: the device was removed; any other value: the device was added
    public final int mode;

    public final DeviceInfo2 device;

    public final ProjectDeviceListener listener;

    public DeviceListUpdater(ProjectDeviceListener listener, DeviceInfo2 deviceInfo2, int mode) {
        this.mode=mode;
        this.listener = listener;
        this.device = deviceInfo2;
    }

    @Override
    public final void run() {
        switch(mode) {
        case 0:
            ProjectScreenHelper helper = listener.helper;
            if (helper.devices != null && !com.bumptech.glide.CommonHelpers.h(helper.devices)) {
                // Removal works on a copy so the loop over helper.devices is not disturbed, and
                // the copy then replaces the helper's list, so the adapter keeps the old list
                // until it is repointed below.
                ArrayList devices = new ArrayList();
                devices.addAll(helper.devices);

                for(int i = 0; i < helper.devices.size(); ++i) {
                    BaseCustomViewModel item = (BaseCustomViewModel)helper.devices.get(i);
                    DeviceViewModel itemBase = (DeviceViewModel)item;
                    String name = itemBase.deviceName;
                    // With a null device or detail the name stays empty, and empty names are
                    // skipped below, so nothing is removed.
                    String objName = "";
                    if (this.device != null && this.device.detail != null) {
                        objName = this.device.detail.name;
                    }

                    if (!TextUtils.isEmpty(name) && name.equals(objName)) {
                        devices.remove(item);
                    }
                }
                helper.devices = devices;
            }

            if (helper.adapter != null) {
                helper.adapter.devices = helper.devices;
                helper.adapter.notifyDataSetChanged();
            }
            break;
        default:
            helper = listener.helper;
            if (helper.devices != null) {
                DeviceViewModel deviceViewModel = new DeviceViewModel();
                // Without detail only the display name is stored and the model's device field
                // stays unset; there is no duplicate check, so a device reported twice is listed
                // twice.
                if (this.device.detail == null) {
                    deviceViewModel.deviceName = this.device.getDisplayName();
                } else {
                    deviceViewModel.device = this.device;
                    deviceViewModel.deviceName = this.device.detail.name;
                }
                helper.devices.add(deviceViewModel);
                if (helper.emptyView != null) {
                    helper.emptyView.setVisibility(View.GONE);
                }
                HashMap event = androidx.fragment.app.AppHelpers.o("event_name", "cast_screen_search_play_result", "result", "sucess");
                CommonUtils.logPromoteEvent(helper.context, event);
            }
            if (helper.adapter != null) {
                helper.adapter.devices = helper.devices;
                helper.adapter.notifyDataSetChanged();
            }
        }
    }
}
