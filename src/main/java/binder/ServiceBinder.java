package binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.oaid.IdInterfaceConverter;
import app.oaid.OaidServiceConnection;

import permission.PermissionListener;

/**
 * Talks to something outside the app on behalf of a caller: either a bound service, asked once
 * through a converter for a value (the first constructor), or the user, asked for the runtime
 * permissions listed in permissions (the second).
 */
public final class ServiceBinder {
    private final Context context;
    private final Intent intent;
    private final IdInterfaceConverter converter;
    private final Activity activity;
    public final ArrayList permissions = new ArrayList();

    public ServiceBinder(Context context, Intent intent, IdInterfaceConverter converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
        this.activity = null;
    }

    public ServiceBinder(Activity activity) {
        this.context = activity;
        this.intent = null;
        this.converter = null;
        this.activity = activity;
    }

    /**
     * Binds the service, waits up to 10 s for it, and returns what the converter reads from it;
     * null when the service can't be bound, doesn't answer or fails. Blocks, so call it off the
     * main thread.
     */
    public Object awaitResult() {
        CountDownLatch latch = new CountDownLatch(1);
        OaidServiceConnection connection = new OaidServiceConnection(latch, converter);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            if (!latch.await(10, TimeUnit.SECONDS) || connection.result == null) {
                return null;
            }
            return converter.invokeRemote(connection.result);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
                // never bound
            }
        }
    }

    /**
     * Asks for every permission not yet held and tells listener the outcome: onGranted with all
     * true when everything is held, otherwise onDenied with those refused (never: the user chose
     * not to be asked again).
     */
    public void request(PermissionListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (Object permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, (String) permission) != 0) {
                missing.add((String) permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted(new ArrayList<String>(permissions), true);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            // No result registry to hear the answer from: what is held is all there is.
            listener.onDenied(missing, false);
            return;
        }
        String key = "permissions#" + System.identityHashCode(this);
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> granted = new ArrayList<>();
                    ArrayList<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (Object permission : permissions) {
                        String name = (String) permission;
                        if (!missing.contains(name) || Boolean.TRUE.equals(result.get(name))) {
                            granted.add(name);
                        } else {
                            denied.add(name);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                        }
                    }
                    if (denied.isEmpty()) {
                        listener.onGranted(granted, true);
                    } else {
                        if (!granted.isEmpty()) {
                            listener.onGranted(granted, false);
                        }
                        listener.onDenied(denied, never);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
