/*
 * Builds the cast-device dialog's contents once its view exists: it stores the empty-state text
 * view on the helper, creates a DeviceAdapter with a LinearLayoutManager and makes it the helper's
 * adapter, then wires the close and refresh images. The adapter shares the helper's device list
 * when that list is non-empty, so later DeviceListUpdater runs and this dialog work on the same
 * list.
 */
package app.projectscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.feed.DeviceAdapter;

import ui.listener.ViewClickCallback;

import com.pedaily.yc.ycdialoglib.fragment.a_2;

public final class ProjectDialogView implements ViewClickCallback {
    public final ProjectScreenHelper helper;
    public final a_2 dialog;

    public ProjectDialogView(ProjectScreenHelper projectScreenHelper, a_2 a2) {
        helper = projectScreenHelper;
        dialog = a2;
    }

    @Override
    public final void onViewClicked(View view) {
        TextView emptyView = view.findViewById(2131363315);
        helper.emptyView = emptyView;
        RecyclerView recyclerView = view.findViewById(2131362217);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(helper.context);
        recyclerView.setLayoutManager(layoutManager);
        Context context = helper.context;
        DeviceAdapter deviceAdapter = new DeviceAdapter();
        // Starts with its own empty list; if the helper list is null or empty the adapter keeps
        // this separate list until a DeviceListUpdater run repoints it.
        deviceAdapter.devices = new ArrayList<>();
        deviceAdapter.context = context;
        deviceAdapter.inflater = LayoutInflater.from(context);
        helper.adapter = deviceAdapter;
        if (helper.devices != null && helper.devices.size() > 0) {
            helper.adapter.devices = helper.devices;
        }

        recyclerView.setAdapter(helper.adapter);

        ImageView closeImg = (ImageView)view.findViewById(2131362222);
        closeImg.setOnClickListener(new DialogCloseListener(this));

        ImageView refreshImg = (ImageView)view.findViewById(2131362226);
        refreshImg.setOnClickListener(new SearchClickListener(this));
    }
}
