/*
 * When kind is 1, tracks the default network's state in the isConnected flag of a
 * NetworkStateMonitor; for any other kind, every callback does nothing. When kind is 1, target
 * must be a NetworkStateMonitor, or the casts throw ClassCastException.
 */
package com.bumptech.glide.manager;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import network.NetworkStateMonitor;

/**
 * A callback whose role kind picks; kind 1 follows the default network for a
 * NetworkStateMonitor.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public DefaultNetworkCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        if (kind == 1) ((NetworkStateMonitor) target).isConnected = true;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // A network can be available without internet capability, so this callback can set the
        // flag back to false after onAvailable set it to true.
        if (kind == 1) {
            ((NetworkStateMonitor) target).isConnected =
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
    }

    @Override
    public void onLost(Network network) {
        if (kind == 1) ((NetworkStateMonitor) target).isConnected = false;
    }
}
