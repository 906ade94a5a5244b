/*
 * Plain holder grouping an application Context, an OaidInterface and a DeviceIdServiceConnection
 * in public mutable fields.
 */
package app.holder;

import android.content.Context;

import app.deviceid.DeviceIdServiceConnection;

import oaid.OaidInterface;

public final class AppHolder {
    public Context appContext;
    public OaidInterface config;
    public DeviceIdServiceConnection cache;
}
