/*
 * Receives added and removed callbacks from DeviceManager and hands each to the main thread by
 * posting a DeviceListUpdater (mode 1 for added, 0 for removed) on ProjectScreenHelper's
 * main-looper handler, so list and adapter changes run on that thread.
 */
package app.projectscreen;

import logging.Logger2;

import dlna.DeviceInfo2;

import device.DeviceListener;

public final class ProjectDeviceListener implements DeviceListener {
    public final ProjectScreenHelper helper;

    public ProjectDeviceListener(ProjectScreenHelper projectScreenHelper) {
        helper = projectScreenHelper;
    }

    @Override
    public final void onDeviceAdded(DeviceInfo2 deviceInfo2) {
        Logger2.log("ProjectScreenHelper", (new StringBuilder("onDeviceAdded device\uff1a")).append(deviceInfo2.getDisplayName()).toString());
        ProjectScreenHelper.mainHandler.post(new DeviceListUpdater(this, deviceInfo2, 1));
    }

    @Override
    public final void onDeviceRemoved(DeviceInfo2 deviceInfo2) {
        ProjectScreenHelper.mainHandler.post(new DeviceListUpdater(this, deviceInfo2, 0));
    }
}
