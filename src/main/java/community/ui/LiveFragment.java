/*
 * Shows the live page behind route "/community/Live": the inflated layout gives a status text, a
 * retry view and a container, and every resume rebuilds the page from an empty state through
 * resetLiveState. Queued runs of refreshTask on the main-looper handler are removed on pause, on
 * view destruction and at each reset, so none stays queued once the page stops.
 */
package community.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.click.ClickDispatcher;
import app.main.callbacks.BackgroundTaskRunner;
import app.util2.IoUtils;
import util.DensityUtils;

@Route(path = "/community/Live")
public class LiveFragment extends Fragment {
    public TextView statusText;
    public TextView retryView;
    public LinearLayout container;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BackgroundTaskRunner refreshTask = new BackgroundTaskRunner(26, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(2131558520, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Room for the community tab's strip and toolbar over the page, as the short-video page leaves.
        view.setPadding(0, DensityUtils.dpToPx(85), 0, 0);
        statusText = view.findViewById(2131362529);
        retryView = view.findViewById(2131362527);
        container = view.findViewById(2131362528);
        retryView.setOnClickListener(new ClickDispatcher(23, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes come after onViewCreated, so the views that resetLiveState uses are already set.
        resetLiveState();
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        handler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    public final void resetLiveState() {
        handler.removeCallbacks(refreshTask);
        retryView.setVisibility(View.GONE);
        statusText.setText(2131951830);
        // Cleared on each reset so views from an earlier visit do not pile up.
        container.removeAllViews();
        IoUtils.post(new CommunityDataBinderMapper());
    }
}
