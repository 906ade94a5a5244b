/*
 * Fills the collection bottom sheet once its view exists. It sets up a favorite toggle row and one
 * tab per page labelled with its item range. The pages are hosted in a ViewPager2 through
 * CollectPagerAdapter in mode 0, with the collection name as title and a close button. The tab
 * count comes from model.lastPage, which the pager also uses as its item count, so tabs and pages
 * line up.
 */
package app.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.R;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

import app.home.card.CardClickListener;
import com.google.android.material.tabs.TabLayoutMediator;
import ui.listener.ViewClickCallback;

import java.util.ArrayList;

public final class CollectPopupBinder implements ViewClickCallback {
    public final CollectEpisodeProvider episodeProvider;
    public final BottomDialogFragment dialog;
    public final CollectEpisodeViewModel model;
    public final FragmentActivity activity;

    public CollectPopupBinder(CollectEpisodeProvider provider, CollectEpisodeViewModel model,
                              FragmentActivity activity, BottomDialogFragment dialog) {
        this.episodeProvider = provider;
        this.model = model;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onViewClicked(View view) {
        ViewPager2 viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RelativeLayout layOperation = view.findViewById(R.id.layOperation);
        TextView tvOperation = view.findViewById(R.id.tvOperation);
        ImageView imgOperation = view.findViewById(R.id.imgOperation);
        IUserService userService = ARouter.getInstance().navigation(IUserService.class);
        CollectEpisodeViewModel model = this.model;
        // The row's icon and label follow the current favorite flag; the click listener gets the
        // same icon and text views.
        if (model.is_favorite) {
            imgOperation.setImageResource(R.drawable.collection_ic_favorite);
            tvOperation.setText("取消收藏");
        } else {
            imgOperation.setImageResource(R.drawable.collection_ic_unfavorite);
            tvOperation.setText("收藏");
        }
        layOperation.setOnClickListener(new CardClickListener(this, model, userService, imgOperation, tvOperation, 8));
        ArrayList<String> tabNames = new ArrayList<>();
        // A page size of zero or below falls back to 50.
        int pageSize = model.pageSize <= 0 ? 50 : model.pageSize;
        for (int i = 0; i < model.lastPage; i++) {
            // Example: pageSize 20, lastPage 3 and total 47 give "1-20", "21-40", "41-47". The
            // last tab always ends at the total.
            String pageName = (pageSize * i + 1) + "-" + (pageSize * (i + 1));
            if (i == model.lastPage - 1) {
                pageName = pageSize * i + 1 + "-" + model.total;
            }
            tabNames.add(pageName);
        }
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(new CollectPagerAdapter(this, activity.getSupportFragmentManager(), activity.getLifecycle(), 0));
        viewPager.registerOnPageChangeCallback(new CollectPageCallback());
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleProvider(tabNames, 1)).attach();
        // The sheet opens on the first page.
        viewPager.setCurrentItem(0);
        tvTitle.setText(model.collectName);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        // Closing also notifies the provider's episode and card adapters.
        imgClose.setOnClickListener(new CollectCloseListener(this));
    }
}
