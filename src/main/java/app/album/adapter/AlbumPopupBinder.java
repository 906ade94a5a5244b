/*
 * Fills the episode selection bottom sheet once its view exists. It splits the album playlist into
 * pages of 50, labels one tab per page with its entry range, and hosts the pages in a ViewPager2
 * through AlbumPagerAdapter in mode 0. The close button dismisses the dialog and refreshes the
 * album card through AlbumCloseListener.
 */
package app.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.common.R;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.google.android.material.tabs.TabLayout;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayoutMediator;
import ui.listener.ViewClickCallback;

public final class AlbumPopupBinder implements ViewClickCallback {
    public final AlbumDetailCardViewModel album;
    public final AlbumDetailCardProvider parent;
    public final FragmentActivity activity;
    public final BottomDialogFragment dialog;

    public AlbumPopupBinder(AlbumDetailCardProvider parent, AlbumDetailCardViewModel album, FragmentActivity activity, BottomDialogFragment dialog) {
        this.parent = parent;
        this.album = album;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onViewClicked(View view) {
        ViewPager2 viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ArrayList<String> tabNames = new ArrayList<>();
        // Ceiling division: 120 entries give 2 full pages plus 1 partial, so 3; 100 give exactly
        // 2. An empty playlist gives 0 pages and no tabs.
        int pageCount = album.playlist.size() % 50 == 0 ? album.playlist.size() / 50 : album.playlist.size() / 50 + 1;
        for (int i = 0; i < pageCount; i++) {
            String pageName = (50 * i + 1) + "-" + (50 * (i + 1));
            // The last tab ends at the real size, e.g. 120 entries give "1-50", "51-100",
            // "101-120".
            if (i == pageCount - 1) {
                pageName = 50 * i + 1 + "-" + album.playlist.size();
            }
            tabNames.add(pageName);
        }
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Tabs count the playlist while the pages slice the provider's adapter data, so both lists
        // need the same length for the slices to stay in range.
        viewPager.setAdapter(new AlbumPagerAdapter(this, activity.getSupportFragmentManager(), activity.getLifecycle(), pageCount, 0));
        viewPager.registerOnPageChangeCallback(new AlbumPageCallback());
        // The mediator asks TabTitleProvider for each tab's label by position.
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleProvider(tabNames, 0)).attach();
        viewPager.setCurrentItem(0);
        tvTitle.setText("选集");
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new AlbumCloseListener(this));
    }
}
