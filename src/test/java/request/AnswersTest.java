/*
 * Robolectric tests that open the app's lists and its video page and check that the server's
 * answers reach their adapters and views through the models' callbacks. A RequestTest instance
 * does the setup, teardown and sign-in, so each test gets its own server, started before and
 * stopped after it. Fragments are hosted by show, which puts each one in a blank FragmentActivity;
 * the video tests open the player screen for video 101 in collection 201. Every wait goes through
 * RequestTest.settle, and the counts and titles checked are those the server answers with for
 * these ids.
 */
package request;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding4.MultiCardBinding;
import app.databinding4.RefreshListBinding;
import app.home.HomeFragment;
import app.media.AppConfig;
import app.recommend.RecommendFragment;
import app.ui.list.InformationAdapter;
import ellatia.adapter.EllatiaGridAdapter;
import ellatia.home.EllatiaHomeFragment;
import home.information.InformationFragment;
import home.recommend.RecommendAdapter;

import com.google.gson.JsonParser;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import comment.CommentPresenter;

/** Answers of the API server's replacement that reach the screens through the models' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
    private final RequestTest requests = new RequestTest();

    @Before
    public void serve() throws Exception {
        requests.serve();
    }

    @After
    public void stop() {
        requests.stop();
    }

    /** The fragment, shown in an activity of its own. */
    public static <F extends Fragment> F show(F fragment, Bundle arguments) {
        // Arguments are set before the fragment is added, so they are in place when it starts;
        // null leaves it with none.
        fragment.setArguments(arguments);
        FragmentActivity host = StartApp.screen(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its views exist when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void homeCategoriesReachTheTabsPagerAdapter() throws Exception {
        HomeFragment home = show(new HomeFragment(), null);
        // The categories arrive by callback after the fragment starts; the test waits until the
        // tabs adapter holds some.
        RequestTest.settle(() -> !home.categoryAdapter.categories.isEmpty());
        assertEquals(5, home.categoryAdapter.categories.size());
        assertEquals("推荐", home.categoryAdapter.categories.get(0).getName());
    }

    @Test
    public void aRecommendPageListsItsCategorysVideos() throws Exception {
        Bundle category = new Bundle();
        // Category 3 is the one whose two videos the page must list.
        category.putString("KEY_CATE_ID", "3");
        RecommendFragment page = show(new RecommendFragment(), category);
        // The adapter reference stays valid while its items fill in, so the settle below reads it
        // live.
        RecommendAdapter adapter = (RecommendAdapter) page.binding.recyclerView.getAdapter();
        RequestTest.settle(() -> !adapter.items.isEmpty());
        assertEquals(2, adapter.items.size());
        assertEquals("山间小路", adapter.items.get(0).getTitle());
        // Offline, a load-more ends at once as failed, and the next one asks for page 2 again.
        org.robolectric.Shadows.shadowOf(page.requireContext().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        page.binding.refreshLayout.autoLoadMore();
        // Runs the main looper five seconds ahead, so a delayed end of the failed load-more has
        // happened before the state is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, page.binding.refreshLayout.getState());
        // The model's page counter still reads 1, since the failed load did not advance it.
        assertEquals(1, ((app.recommend.VideoListModel) page.presenter.model).page);
    }

    @Test
    public void theInformationListShowsTheServersItems() throws Exception {
        InformationFragment page = show(new InformationFragment(), null);
        InformationAdapter adapter = (InformationAdapter) ((RefreshListBinding) page.binding).recyclerView.getAdapter();
        RequestTest.settle(() -> !adapter.getCurrentList().isEmpty());
        assertEquals("本周新片速递", adapter.getCurrentList().get(0).getTitle());
        // Laid out on a phone's screen, both rows show on it.
        android.view.View list = ((RefreshListBinding) page.binding).recyclerView;
        // getChildCount counts only rows that have been laid out, so the list is measured and laid
        // out at exactly 800 by 800 first.
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 800, 800);
        assertEquals(2, ((android.view.ViewGroup) list).getChildCount());
    }

    @Test
    public void theShortDramaHomeShowsItsTagsThenItsGrid() throws Exception {
        EllatiaHomeFragment page = show(new EllatiaHomeFragment(), null);
        EllatiaGridAdapter grid = (EllatiaGridAdapter) ((MultiCardBinding) page.binding).topRecycler.getAdapter();
        RequestTest.settle(() -> !grid.getCurrentList().isEmpty());
        // The tags are checked only after the grid has items, which the test treats as the later
        // of the two answers.
        assertEquals("1", page.tagList.get(0).getItem_id());
        assertEquals("总裁的小秘密", grid.getCurrentList().get(0).getTitle());
    }

    @Test
    public void typingInSearchSuggestsTheMatchingFilms() throws Exception {
        SearchActivity search = StartApp.screen(SearchActivity.class);
        // Suggestions go straight to the view model. Exactly one title matches, so the list equals
        // a one-element list.
        search.viewModel.loadSuggestions("远方");
        RequestTest.settle(() -> !search.suggestions.isEmpty());
        assertEquals(List.of("远方的灯塔"), search.suggestions);
    }

    /** The video page of video 101, which is episode 1 of collection 201. */
    private static VideoPlayActivityNew openVideo() {
        // workId and collectId pick video 101 and collection 201, whose header, episodes and
        // source the tests check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivityNew.class)
                .putExtra("workId", "101").putExtra("collectId", "201");
        return StartApp.screen(VideoPlayActivityNew.class, intent);
    }

    @Test
    public void aVideoPlaysAndItsIntroListsEpisodesAndRecommendations() throws Exception {
        VideoPlayActivityNew video = openVideo();
        // A live reference to the intro adapter's rows; the settle below reads it as each answer
        // is added.
        List<?> rows = video.detailFragment.introAdapter.data;
        // The video's header, the collection, the recommendations and the video's source come in answers, in any order.
        RequestTest.settle(() -> rows.size() > 2 && rows.get(1) instanceof CollectEpisodeViewModel
                && video.videoPlayer.jzDataSource != null);
        assertEquals("城市的清晨", ((VideoHeader) rows.get(0)).videoTitle);
        CollectEpisodeViewModel collect = (CollectEpisodeViewModel) rows.get(1);
        assertEquals("作者的合集", collect.collectName);
        // Index 1 is the collection's second video.
        assertEquals("猫咪日常", ((VideoCollectViewModel) collect.videoList.get(1)).title);
        // Recommendations must be the last row whatever order the answers came in.
        assertTrue(rows.get(rows.size() - 1) instanceof VideoRecommendViewModel);
        assertEquals("v101", video.videoPlayer.jzDataSource.urlsMap.get("vid"));
    }

    @Test
    public void aSentCommentShowsInTheCommentList() throws Exception {
        // RequestTest.signIn with true sends the right code; the token comes from the answer's
        // data object.
        String token = JsonParser.parseString(requests.signIn("13700000000", true)).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        AppConfig.getInstance();
        // Puts the token where the app reads it, so the comment is posted as this user.
        AppConfig.application.getSharedPreferences("personal_center", Context.MODE_PRIVATE).edit().putString("sso_tk", token).commit();
        try {
            VideoPlayActivityNew video = openVideo();
            List<?> comments = video.commentBean.comments;
            ((CommentPresenter) video.commentBean.presenter).postComment("101", "", "拍得真好");
            RequestTest.settle(() -> !comments.isEmpty());
            assertEquals("拍得真好", ((FirstLevelBean) comments.get(0)).getContent());
        } finally {
            // The token is removed whether or not the checks passed.
            AppConfig.application.getSharedPreferences("personal_center", Context.MODE_PRIVATE).edit().remove("sso_tk").commit();
        }
    }
}
