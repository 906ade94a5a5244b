package com.jaldavan.common.contract;

import dlna.DeviceInfo2;

/**
 * A cast device in the screen-cast list: its shown name and, once its details are known, the
 * device itself.
 */
public class DeviceViewModel extends BaseCustomViewModel {

    public String deviceName;
    public DeviceInfo2 device;
}
