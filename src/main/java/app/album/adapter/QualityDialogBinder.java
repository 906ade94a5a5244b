/*
 * Fills a bottom dialog's view when its callback fires. It sets up a quality label with its own
 * listener, a ViewPager2 of episode pages with range titles in the tabs, a link to the download
 * screen, the free-space text and a close icon. The page count and the titles come from the
 * model's playlist size.
 */
package app.album.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import files.FileSizeUtils;
import ui.listener.ViewClickCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import util.AppUtils;

public final class QualityDialogBinder implements ViewClickCallback {
    public final AlbumDetailCardProvider adapter;
    public final AlbumDetailCardViewModel model;
    public final FragmentActivity activity;
    public final com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment dialog;

    public QualityDialogBinder(AlbumDetailCardProvider adapter, AlbumDetailCardViewModel model,
                               FragmentActivity activity, com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment dialog) {
        this.adapter = adapter;
        this.model = model;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onViewClicked(View view) {
        TextView menuText = view.findViewById(2131363012);
        menuText.setText("高清720P");
        menuText.setOnClickListener(new QualityMenuClickListener(this));

        ViewPager2 viewPager = view.findViewById(2131363443);
        TabLayout tabLayout = view.findViewById(2131362328);
        ArrayList pageTitles = new ArrayList();

        // Episodes are paged in groups of 50
        int pageCount = this.model.playlist.size() % 50 == 0 ? this.model.playlist.size() / 50 : this.model.playlist.size() / 50 + 1;

        // Ceiling division: 120 episodes give 3 pages titled 1-50, 51-100 and 101-120; exactly 100
        // give 2 pages ending at 100; an empty playlist gives none.
        for (int i = 0; i < pageCount; i++) {
            int start = (i * 50) + 1;
            int end = (i + 1) * 50;
            String title = start + "-" + end;
            // The last title ends at the real size rather than at the next multiple of 50.
            if (i == pageCount - 1) {
                title = start + "-" + this.model.playlist.size();
            }
            pageTitles.add(title);
        }

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The pager adapter gets the page count and selector 1, and uses the activity's fragment
        // manager and lifecycle.
        viewPager.setAdapter(new AlbumPagerAdapter(this, this.activity.getSupportFragmentManager(),
                this.activity.getLifecycle(), pageCount, 1));

        viewPager.registerOnPageChangeCallback(new AlbumPageCallbackExtra());
        // attach must come after setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter yet; the title list supplies each tab's text by position.
        new TabLayoutMediator(tabLayout, viewPager, new DownloadTaskList(pageTitles)).attach();
        viewPager.setCurrentItem(0);

        TextView openDownload = view.findViewById(2131363317);
        openDownload.setOnClickListener(new OpenDownloadListener());

        TextView spaceInfo = view.findViewById(2131363318);
        long appCacheSize = AppUtils.getTop();
        // The value from getTop is multiplied by 1024 in long arithmetic before formatting, so
        // 2048 becomes 2097152.
        spaceInfo.setText(Html.fromHtml("剩余<font color= #FE8402>" + FileSizeUtils.formatSize(1024 * appCacheSize) + "</font>可用"));

        ((ImageView) view.findViewById(2131362222)).setOnClickListener(new DismissAlbumDialogListener(this));
    }
}
