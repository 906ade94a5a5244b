/*
 * Lists the local watch history behind route "/community/LocalLibrary": AppUtil.loadVideoHistory
 * gives CacheFile records, which loadLocalVideos puts into a WatchRecordAdapter on every resume,
 * showing the empty view in place of the list when there are none. Static helpers format
 * millisecond times for the rows and open the player route for a local file. The two
 * activity-result launchers are registered as field initializers, because registration has to
 * happen before the fragment is created.
 */
package community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.media3.common.PickerCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import album.CacheFile;
import app.click.ClickDispatcher;
import app.util6.AppUtil;
import permission.PermissionCallback;
import util.DensityUtils;

@Route(path = "/community/LocalLibrary")
public class LocalLibraryFragment extends Fragment {
    public WatchRecordAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(1, this));
    public final ActivityResultLauncher pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickerCallback(29, this));

    /**
     * Drops the sub-second part, clamps negatives to zero and never rolls minutes into hours:
     * 3725000 ms is 3725 s, giving "62:05", and -500 gives "0:00".
     */
    public static String formatDuration(long ms) {
        ms = Math.max(0, ms / 1000);
        return String.format("%d:%02d", ms / 60, ms % 60);
    }

    /**
     * Navigates to "/player/MibeNor" with a fixed albumId of "LOCAL", the file's url and name, and
     * the position in milliseconds to resume from.
     */
    public static void openLocalPlayer(long resumeMs, String videoUrl, String videoName) {
        ARouter.getInstance().build("/player/MibeNor")
                .withString("albumId", "LOCAL")
                .withString("localVideoUrl", videoUrl)
                .withString("localVideoName", videoName)
                .withLong("resumeMs", resumeMs)
                .navigation();
    }

    /**
     * Works only after onViewCreated, which sets the views and adapter used here, and the history
     * list must not be null. The adapter's list is cleared and refilled, then every row is
     * rebound.
     */
    public final void loadLocalVideos() {
        List<CacheFile> local = AppUtil.loadVideoHistory();
        boolean hasRecords = !local.isEmpty();
        emptyView.setVisibility(hasRecords ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
        WatchRecordAdapter adapter2 = adapter;
        adapter2.records.clear();
        adapter2.records.addAll(local);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(2131558521, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Room for the community tab's strip and toolbar over the page, as the short-video page leaves.
        view.setPadding(0, DensityUtils.dpToPx(85), 0, 0);
        recyclerView = view.findViewById(2131362562);
        emptyView = view.findViewById(2131362561);
        adapter = new WatchRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(2131362565).setOnClickListener(new ClickDispatcher(24, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on each resume so that records changed while the page was away show on return.
        loadLocalVideos();
    }
}
