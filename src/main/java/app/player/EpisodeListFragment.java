/*
 * Shows a ready-made episode list either as a vertical card list or as a 5-column grid, chosen by
 * `isLinear`. `initView` builds the matching adapter and gives it `data` unchanged, so `data`,
 * `isLinear` and `needRefresh` must be set before the view exists. In grid mode, `needRefresh`
 * both turns on the adapter's download status and makes `onResume` redraw the grid.
 */
package app.player;

import album.episode.CardAdapter;
import album.episode.EpisodeAdapter;

import app.base.BaseFragment;
import app.databinding3.AbstractListBinding;
import app.episode.GridSpaceDecoration;
import app.handler.ActionHandler;

import listener.AdapterHolder;

import util.DensityUtils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.viewmodel.BaseViewModel;

import java.util.List;

public class EpisodeListFragment extends BaseFragment<AbstractListBinding, BaseViewModel> {
    /**
     * Copied into the grid adapter's `showDownloadStatus` at setup; later changes still control
     * the `onResume` redraw but not that flag.
     */
    public boolean needRefresh = false;
    public EpisodeAdapter gridAdapter;
    /**
     * Shared with whichever adapter is built, not copied, so changes to this list show after the
     * next notify.
     */
    public List data;
    /**
     * `true` gives the vertical card list; the default `false` gives the grid.
     */
    public boolean isLinear;
    public PlayerSettings listener;
    public CardAdapter linearAdapter;

    @Override
    public final int getLayoutId() {
        return 2131558790;
    }

    @Override
    public final void initView() {
        super.initView();
        // Without a binding neither adapter is built, and `onResume` then has nothing to redraw.
        if (this.binding == null) {
            return;
        }
        if (this.isLinear) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((AbstractListBinding) this.binding).recyclerView.setLayoutManager(linearLayoutManager);
            Context context = getContext();
            CardAdapter cardAdapter = new CardAdapter();
            cardAdapter.context = context;
            cardAdapter.inflater = LayoutInflater.from(context);
            this.linearAdapter = cardAdapter;
            cardAdapter.clickListener = new ActionHandler(9, this);
            ((AbstractListBinding) this.binding).recyclerView.setAdapter(cardAdapter);
            CardAdapter cardAdapter2 = this.linearAdapter;
            cardAdapter2.items = this.data;
            cardAdapter2.notifyDataSetChanged();
            // Returning here keeps the grid setup from also running, so only `linearAdapter`
            // exists in this mode.
            return;
        }
        // The decoration is given the same 5 columns as the layout manager and 9 dp gaps both
        // ways; keep the two column counts equal when changing either.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        ((AbstractListBinding) this.binding).recyclerView.addItemDecoration(new GridSpaceDecoration(5, DensityUtils.dp2px(getContext(), 9.0f), DensityUtils.dp2px(getContext(), 9.0f)));
        ((AbstractListBinding) this.binding).recyclerView.setLayoutManager(gridLayoutManager);
        Context context2 = getContext();
        EpisodeAdapter episodeAdapter = new EpisodeAdapter();
        // Reward state starts locked for every new grid adapter.
        episodeAdapter.rewardUnlocked = false;
        episodeAdapter.context = context2;
        episodeAdapter.inflater = LayoutInflater.from(context2);
        this.gridAdapter = episodeAdapter;
        episodeAdapter.showDownloadStatus = this.needRefresh;
        episodeAdapter.rewardCallback = new AdapterHolder(this);
        ((AbstractListBinding) this.binding).recyclerView.setAdapter(episodeAdapter);
        EpisodeAdapter episodeAdapter2 = this.gridAdapter;
        episodeAdapter2.episodes = this.data;
        episodeAdapter2.notifyDataSetChanged();
    }

    @Override
    public final BaseViewModel createViewModel() {
        // No view model is used; the episodes come from the `data` field.
        return null;
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the grid adapter is redrawn on return; the card list and a `null` adapter are left
        // alone.
        if (this.needRefresh) {
            RecyclerView.Adapter adapter = this.gridAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
