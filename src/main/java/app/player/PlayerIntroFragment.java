/*
 * Shows a film's intro content in a refreshable multi-type list, reachable through ARouter.
 * `initView` settles the film id, with `filmContract` taking priority over the `filmId` field. It
 * then starts exactly one kind of load on `MibeNorViewModel`, picked by which id is set:
 * collection by `episodeId`, recommendations plus progress by `videoId`, otherwise the default
 * model load. The user service is looked up last.
 */
package app.player;

import album.episode.MultiTypeAdapter;

import app.base.BaseFragment;
import app.databinding3.BaseRecyclerRefreshBinding;
import app.dispatch.MultiTypeDispatcher;
import app.film.MibeNorViewModel;
import app.media.handler.MultiTypeHandler;
import app.util7.RxEasyHttpUtils;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.services.IUserService;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path so it can be created by path lookup.
 */
@Route(path = "/player/Intro")
public class PlayerIntroFragment extends BaseFragment<BaseRecyclerRefreshBinding, MibeNorViewModel> {

    public VideoHeader filmContract;

    public String filmId;

    public String episodeId;

    public String videoId;
    public MultiTypeAdapter introAdapter;
    public IUserService userService;

    public PlayerIntroFragment() {
        new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return 2131558623;
    }

    @Override
    public final void initView() {
        super.initView();
        ((BaseRecyclerRefreshBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((BaseRecyclerRefreshBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's `owner` dispatcher gets this fragment, so item events come back to it.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
        this.introAdapter = multiTypeAdapter;
        multiTypeAdapter.owner = new MultiTypeDispatcher(10, this);
        ((BaseRecyclerRefreshBinding) this.binding).recyclerView.setAdapter(multiTypeAdapter);
        bindRefreshLayout(((BaseRecyclerRefreshBinding) this.binding).refreshLayout);
        VideoHeader videoHeader = this.filmContract;
        // A present `filmContract` overrides `filmId`: its `workId` is written to both the field
        // and the view model.
        if (videoHeader != null) {
            this.filmId = videoHeader.workId;
            ((MibeNorViewModel) this.presenter).filmId = videoHeader.workId;
        } else {
            ((MibeNorViewModel) this.presenter).filmId = this.filmId;
        }
        // `episodeId` wins over `videoId`; with both set, only the collection is loaded and no
        // progress is queried.
        if (!TextUtils.isEmpty(episodeId)) {
            MibeNorViewModel mibeNorViewModel = (MibeNorViewModel) this.presenter;
            mibeNorViewModel.collectionId = episodeId;
            mibeNorViewModel.loadCollection();
        } else if (!TextUtils.isEmpty(videoId)) {
            MibeNorViewModel mibeNorViewModel2 = (MibeNorViewModel) this.presenter;
            mibeNorViewModel2.videoId = videoId;
            mibeNorViewModel2.loadFilmRecommend();
            // Besides recommendations, the progress for this video is queried and its result goes
            // to the handler built on this fragment.
            RxEasyHttpUtils.queryProgress(videoId, true, new MultiTypeHandler(12, this));
        } else {
            ((MibeNorViewModel) this.presenter).initModel();
        }
        // Looked up by interface through ARouter after the loads have started; nothing in
        // `initView` reads it.
        this.userService = ARouter.getInstance().navigation(IUserService.class);
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Scoped to this fragment, so the loaded intro state outlives configuration changes of the
        // fragment.
        return (MibeNorViewModel) ViewModelProviders.of(this).get(MibeNorViewModel.class);
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
