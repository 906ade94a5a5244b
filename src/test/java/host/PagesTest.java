/*
 * Robolectric tests that start the app through StartApp, drive it with taps, and then read
 * fragments, bindings and adapters to check what the home tabs, community tabs, rank list, film
 * filter, search and local picker show. Most tests go through app.run from the privacy prompt.
 * Tests that only need the API open a single screen with StartApp.screen after app.serve. The
 * helpers tab and find locate a fragment anywhere in the fragment tree, page returns a ViewPager's
 * current page, and playing finds the video whose pooled player has started. Asynchronous loads
 * are awaited with RequestTest.settle on a condition, never with fixed sleeps alone.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.attention.AttentionFragment;
import app.databinding4.RefreshListBinding3;
import app.collect.detail.CollectDetailFragment;
import app.databinding4.MultiCardBinding;
import app.ui.list.TagViewHolder;
import ellatia.adapter.EllatiaGridAdapter;
import ellatia.home.EllatiaHomeFragment;
import app.collect.detail.FeaturedFragment;
import app.databinding4.VideoFunctionListBinding;
import com.aliyun.player.IPlayer;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import featured.player.callbacks.AliyunRenderView;
import app.binding2.FeaturedViewModel;
import app.databinding4.TabLayoutBinding;
import app.handler.RankChannel;
import app.home.HomeFragment;
import app.recommend.RecommendFragment;
import app.video.VerticalVideoFragment;
import community.ui.CommunityFragment;
import community.ui.LocalLibraryFragment;
import home.recommend.RecommendAdapter;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.filmFilter.FilmFilterActivity;
import com.jaldavan.community.rankList.RankListActivity;
import com.jaldavan.main.ui.SplashActivity;
import com.jaldavan.home.author.AuthorActivity;
import com.jaldavan.home.author.AuthorVideosFragment;
import com.jaldavan.home.featured.CollectFeaturedDetailsActivity;
import com.jaldavan.search.SearchActivity;
import binding.SearchActivityBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import request.AnswersTest;
import request.RequestTest;

/** The home and community tabs' pages, the rank list, search and the local picker, from the start as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * A fresh StartApp for every test; stop closes it after each one.
     */
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    /**
     * Searches the activity's whole fragment tree through find and fails at the lookup with the
     * missing type's name, rather than returning null for a later cast to trip on. Tests also use
     * it for the share sheet's DialogFragment, which gets the first dialog fragment found.
     */
    private static <F extends Fragment> F tab(Activity main, Class<F> type) {
        F found = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError(type + " not shown");
        return found;
    }

    /** The fragment of that type among these and the pages they hold, or null. */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Depth-first: a fragment's own children are searched before its later siblings. Only
            // added fragments are descended into, because a fragment without a host cannot hand
            // out its child manager.
            F inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Asks the adapter for the object at the current index, which callers cast to the page type
     * they expect for the tab they tapped.
     */
    private static Object page(ViewPager pager) {
        return pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void theHomeAndCommunityTabsShowThePagesOfTheirCategories() throws Exception {
        // A start is a new process, whose splash screen hasn't gone on to the main screen yet.
        SplashActivity.launched = false;
        // The tapped labels are followed in order; the returned activity is the main screen that
        // holds both tabs.
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "搞笑", "社区", "本地");
        HomeFragment home = tab(main, HomeFragment.class);
        TabLayoutBinding binding = (TabLayoutBinding) home.binding;
        List<String> titles = new ArrayList<>();
        // The tab texts are read from the strip's container children, each of which is taken to be
        // a TextView.
        for (int i = 0; i < binding.slidingTabs.tabsContainer.getChildCount(); i++) {
            titles.add(((TextView) binding.slidingTabs.tabsContainer.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("关注", "推荐", "搞笑", "旅行", "精选", "短剧"), titles);
        assertTrue(home.categoryAdapter.getItem(0) instanceof AttentionFragment);
        // After the category tap the current page is that category's list, which carries the
        // category id as cateId.
        RecommendFragment funny = (RecommendFragment) page(binding.viewPager);
        assertEquals("2", funny.cateId);
        RecommendAdapter videos = (RecommendAdapter) funny.binding.recyclerView.getAdapter();
        // The first page loads asynchronously, so wait until the adapter holds items before
        // reading the first title.
        RequestTest.settle(() -> !videos.items.isEmpty());
        assertEquals("猫咪日常", videos.items.get(0).getTitle());

        CommunityFragment community = tab(main, CommunityFragment.class);
        TabLayout tabs = ((FeaturedViewModel) community.binding).tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("小视频", tabs.getTabAt(0).getText());
        // The local tab was tapped last, so the current page is the library, while item 0 of the
        // pager adapter stays the short-video grid.
        LocalLibraryFragment library = (LocalLibraryFragment) page(((FeaturedViewModel) community.binding).viewPager);
        assertTrue(community.pagerAdapter.getItem(0) instanceof VerticalVideoFragment);
        // The page shows under the tab strip and its toolbar, and its entry to the picker has its words.
        android.view.View header = (android.view.View) tabs.getParent();
        TextView entry = library.requireView().findViewById(com.jaldavan.community.R.id.local_library_fragment_view);
        int[] headerAt = new int[2];
        int[] entryAt = new int[2];
        header.getLocationInWindow(headerAt);
        entry.getLocationInWindow(entryAt);
        // The entry's top must sit at or below the header's bottom edge: with the header at y 0
        // and 200 high, the entry must start at 200 or lower.
        assertTrue(entryAt[1] >= headerAt[1] + header.getHeight());
        assertTrue(entry.isShown() && entry.getText().length() > 0);
    }

    @Test
    public void aCategorysListLoadsItsNextPageAtItsEndAndMovesOnToIt() throws Exception {
        SplashActivity.launched = false;
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "搞笑");
        RecommendFragment funny = (RecommendFragment) page(((TabLayoutBinding) tab(main, HomeFragment.class).binding).viewPager);
        RecommendAdapter videos = (RecommendAdapter) funny.binding.recyclerView.getAdapter();
        // At most ten swipes, stopping as soon as twelve items are present, so a list that never
        // grows fails the assert instead of looping forever.
        for (int i = 0; i < 10 && videos.items.size() < 12; i++) app.tap("swipe");
        assertEquals(12, videos.items.size());
        // The load-more has ended, so the list moves on to the second page's videos.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, funny.binding.refreshLayout.getState());
        ArrayList<android.view.View> found = new ArrayList<>();
        // Up to three more swipes until a view with the second page's title is found; if none
        // turns up, found.get(0) fails the test.
        for (int i = 0; i < 3 && found.isEmpty(); i++) {
            app.tap("swipe");
            funny.requireView().findViewsWithText(found, "快递到了", android.view.View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void theSignedOutAttentionPageShowsItsEmptyStateUnderTheHeader() throws Exception {
        SplashActivity.launched = false;
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump");
        TabLayoutBinding binding = (TabLayoutBinding) tab(main, HomeFragment.class).binding;
        AttentionFragment attention = (AttentionFragment) page(binding.viewPager);
        ArrayList<android.view.View> found = new ArrayList<>();
        attention.requireView().findViewsWithText(found, "No content yet", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        android.view.View header = (android.view.View) binding.slidingTabs.getParent();
        int[] headerAt = new int[2];
        int[] listAt = new int[2];
        header.getLocationInWindow(headerAt);
        ((RefreshListBinding3) attention.binding).refreshLayout.getLocationInWindow(listAt);
        // Same rule as the community check: the list starts no higher than the bottom of the
        // header that holds the tab strip.
        assertTrue(listAt[1] >= headerAt[1] + header.getHeight());
    }

    @Test
    public void theShortVideoGridListsTheShortVideosAndItsShareSheetClosesOnCancel() throws Exception {
        FragmentActivity main = (FragmentActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "社区");
        VerticalVideoFragment grid = (VerticalVideoFragment) page(((FeaturedViewModel) tab(main, CommunityFragment.class).binding).viewPager);
        List<String> titles = new ArrayList<>();
        // Each card in the grid's data is read as a vertical video card; the titles must appear in
        // this exact order.
        for (Object card : grid.adapter.getData()) titles.add(((VerticalVideoCardViewModel) card).title);
        assertEquals(List.of("竖屏街拍", "竖屏夜市"), titles);
        app.tap("Share");
        // The share sheet is looked up as the first DialogFragment anywhere under the main
        // activity.
        androidx.fragment.app.DialogFragment sheet = tab(main, androidx.fragment.app.DialogFragment.class);
        assertTrue(sheet.getDialog().isShowing());
        app.tap("Cancel");
        // Cancel removes the sheet from its manager, not just its dialog.
        assertTrue(!sheet.isAdded());
    }

    @Test
    public void theFilmFilterIsTitledAndSaysSoWhenNoFilmFits() throws Exception {
        FilmFilterActivity filter = (FilmFilterActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "社区", "Filter", "韩国");
        ArrayList<android.view.View> found = new ArrayList<>();
        // The first search finds the title bar's own label.
        filter.binding.titleBar.findViewsWithText(found, "Filter", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        assertTrue(filter.filmAdapter.getData().isEmpty());
        // This search appends to the same list, so index 0 is still the title label and index 1 is
        // the empty-state text.
        filter.getWindow().getDecorView().findViewsWithText(found, filter.getString(com.jaldavan.community.R.string.common_empty), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(1).isShown());
    }

    @Test
    public void theFeaturedFeedListsItsVideosAndPlaysTheFirst() throws Exception {
        SplashActivity.launched = false;
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "精选");
        FeaturedFragment featured = tab(main, FeaturedFragment.class);
        AUIVideoFunctionListView list = ((VideoFunctionListBinding) featured.binding).videoFunctionList;
        // Wait until a pooled player has reached the started state; until then playing returns
        // null.
        RequestTest.settle(() -> playing(list) != null);
        assertEquals(List.of("古镇夜色", "湖上晨雾"), titles(list));
        assertEquals("古镇夜色", playing(list).getTitle());
        // The comment check runs on the first row, which is the playing video.
        commentCountsOnItsRow(list);
    }

    /** A comment written on the list's playing video, its first row, counts on that row. */
    private void commentCountsOnItsRow(AUIVideoFunctionListView list) throws Exception {
        // Comments need an account, so this number is signed in on the test server before the
        // comment sheet is opened.
        request.AccountAnswersTest.signIn(app.server(), "13700000021");
        VideoInfo video = playing(list);
        // The count before commenting; the same VideoInfo is read again afterwards, so the
        // increase shows on that object.
        int comments = video.getComment();
        list.getViewHolderAt(0).getCommentCount().performClick();
        app.follow();
        app.tap("write_comment_layout", "moveToFolder=很好看", "editTextPassword");
        // Exactly one more comment is expected, not just any change.
        RequestTest.settle(() -> video.getComment() == comments + 1);
        assertEquals(comments + 1, video.getComment());
    }

    @Test
    public void aCollectionsPagePlaysItsVideoAndItsDialogShowsTheCollectionAndCloses() throws Exception {
        SplashActivity.launched = false;
        // After the category, a swipe brings the second page into view, and its titled video opens
        // the collection's detail screen.
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "搞笑", "swipe", "鹦鹉说早安");
        CollectFeaturedDetailsActivity detail = (CollectFeaturedDetailsActivity) app.top();
        AUIVideoFunctionListView list = detail.page.binding.videoFunctionList;
        RequestTest.settle(() -> playing(list) != null);
        assertEquals("鹦鹉说早安", playing(list).getTitle());
        CollectDetailFragment dialog = detail.page.getCollectDialog();
        // The dialog's items arrive separately from the page's own list, so wait for all three.
        RequestTest.settle(() -> dialog.getVideoItems().size() == 3);
        assertEquals("搞笑合集", dialog.getTitleText().getText().toString());
        // Closing the dialog and then swiping must both take effect: the dialog leaves its manager
        // and the page advances.
        app.tap("关闭", "swipe");
        assertTrue(!dialog.isAdded());
        // The page moves on to the collection's next video, which plays.
        assertEquals("厨房翻车现场", playing(list).getTitle());
    }

    @Test
    public void aVideoWithNoCollectionOpensItsPageAndPlays() throws Exception {
        SplashActivity.launched = false;
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "旅行", "山间小路");
        CollectFeaturedDetailsActivity detail = (CollectFeaturedDetailsActivity) app.top();
        AUIVideoFunctionListView list = detail.page.binding.videoFunctionList;
        RequestTest.settle(() -> playing(list) != null);
        assertEquals("山间小路", playing(list).getTitle());
        commentCountsOnItsRow(list);
    }

    @Test
    public void theDramasShowTheirTagsFilterAndOpenWithTheirEpisodes() throws Exception {
        SplashActivity.launched = false;
        // Opens the drama filter, picks the newest ordering and confirms, so the grid reloads in
        // that order.
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "短剧", "筛选", "最新", "OK");
        EllatiaHomeFragment dramas = tab(main, EllatiaHomeFragment.class);
        MultiCardBinding binding = (MultiCardBinding) dramas.binding;
        assertEquals("都市", ((TagViewHolder) binding.bottomRecycler.findViewHolderForAdapterPosition(0)).getNameView().getText().toString());
        EllatiaGridAdapter grid = (EllatiaGridAdapter) binding.topRecycler.getAdapter();
        // Wait until the reloaded grid starts with the title expected first after the reordering.
        RequestTest.settle(() -> "雨夜来客".equals(grid.getCurrentList().get(0).getTitle()));
        assertEquals("雨夜来客", grid.getCurrentList().get(0).getTitle());
        app.tap("总裁的小秘密");
        CollectFeaturedDetailsActivity detail = (CollectFeaturedDetailsActivity) app.top();
        // The episodes load after the detail screen opens; the drama has two.
        RequestTest.settle(() -> detail.page.getVideoList().size() == 2);
        assertEquals("总裁的小秘密 第1集", detail.page.getVideoList().get(0).getTitle());
    }

    /**
     * Titles in the list's data order.
     */
    private static List<String> titles(AUIVideoFunctionListView list) {
        List<String> titles = new ArrayList<>();
        for (VideoInfo video : list.getDataList()) titles.add(video.getTitle());
        return titles;
    }

    /** The list's video whose pooled player is playing, or null. */
    private static VideoInfo playing(AUIVideoFunctionListView list) {
        for (VideoInfo video : list.getDataList()) {
            AliyunRenderView player = list.getPlayerPool().findPlayer(video.getPlayId());
            if (player != null && player.playState == IPlayer.started) return video;
        }
        return null;
    }

    @Test
    public void theRankListListsEachTypesRanking() throws Exception {
        // Only the test server is started: these tests skip the start flow and open one screen
        // directly.
        app.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankListActivity.class).putExtra("type", 1);
        RankListActivity ranks = StartApp.screen(RankListActivity.class, intent);
        // Page 0 of the type-1 rank list is the film ranking channel.
        RankChannel films = (RankChannel) ranks.pagerAdapter.getItem(0);
        RequestTest.settle(() -> !films.adapter.data.isEmpty());
        assertEquals("电影榜", ranks.pagerAdapter.getPageTitle(0));
        assertEquals("远方的灯塔", ((AlbumDetailCardViewModel) films.adapter.data.get(0)).vod_name);
        assertEquals(2, films.adapter.data.size());
    }

    @Test
    public void theFilmFilterShowsItsOptionsSideBySideOverEveryFilmHottestFirst() throws Exception {
        app.serve();
        FilmFilterActivity filter = StartApp.screen(FilmFilterActivity.class);
        RequestTest.settle(() -> !filter.filmAdapter.getData().isEmpty() && !filter.channelAdapter.getData().isEmpty());
        assertEquals("城南旧事", ((AlbumDetailCardViewModel) filter.filmAdapter.getData().get(0)).vod_name);
        assertEquals(5, filter.channelAdapter.getData().size());
        // The first child of the channel list holds a nested recycler of options; five laid-out
        // children means all five show at once.
        androidx.recyclerview.widget.RecyclerView areas = filter.binding.channelList.getChildAt(0)
                .findViewById(com.jaldavan.community.R.id.recycler_view_binding_recycler_view);
        assertEquals(5, areas.getChildCount());
        // Past the last page the list ends, with no failure shown.
        filter.viewModel.loadMore();
        // Runs a second of main-looper work so the load-more result is delivered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A private flag of the refresh layout, read by reflection; true means its footer has
        // switched to the no-more-data state.
        assertTrue(ReflectionHelpers.getField(filter.binding.refreshLayout, "mFooterNoMoreData"));
    }

    @Test
    public void searchShowsTheMatchingFilmsThenTheEmptyStateThenSearchesTheHotWordAndATappedSuggestion() throws Exception {
        app.serve();
        SearchActivity search = StartApp.screen(SearchActivity.class);
        SearchActivityBinding box = search.binding;
        // The hottest film's name is the box's hint.
        RequestTest.settle(() -> box.searchEt.getHint() != null);
        assertEquals("城南旧事", box.searchEt.getHint().toString());
        box.searchEt.setText("远方");
        // Clicking this layout starts a search with the box's current text.
        box.timeLayout.performClick();
        RequestTest.settle(() -> !search.searchResultAdapter.data.isEmpty());
        assertEquals("远方的灯塔", ((AlbumDetailCardViewModel) search.searchResultAdapter.data.get(0)).vod_name);
        box.searchEt.setText("无此片");
        box.timeLayout.performClick();
        RequestTest.settle(() -> search.searchResultAdapter.data.isEmpty());
        assertTrue(search.emptyView.isShown());
        // An empty box searches the hot word that its hint shows.
        box.searchEt.setText("");
        box.timeLayout.performClick();
        assertEquals("城南旧事", search.historyWords.get(0));
        RequestTest.settle(() -> !search.searchResultAdapter.data.isEmpty());
        // A tapped suggestion searches its word.
        box.searchEt.setText("笑");
        // Typing requests suggestions, so wait until the expected one is in the list.
        RequestTest.settle(() -> search.suggestions.contains("笑着回家"));
        // Runs 250 ms of posted main-looper work before the first suggestion row is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        box.recyclerCheck.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("笑着回家", search.historyWords.get(0));
        RequestTest.settle(() -> "笑着回家".equals(((AlbumDetailCardViewModel) search.searchResultAdapter.data.get(0)).vod_name));
        assertEquals("笑着回家", ((AlbumDetailCardViewModel) search.searchResultAdapter.data.get(0)).vod_name);
        // The result panel shows once the suggestion's search has results.
        assertTrue(box.recyclerInfo.isShown());
    }

    @Test
    public void withNoHotWordAnEmptySearchDoesNothing() throws Exception {
        app.serve();
        // Reaches the server's private film store by reflection and empties it in place by
        // removing index 0 until nothing is left, so there is no film whose name could become the
        // hot word.
        com.google.gson.JsonArray films = ReflectionHelpers.getField(ReflectionHelpers.getField(app.server(), "store"), "films");
        while (films.size() > 0) films.remove(0);
        SearchActivity search = StartApp.screen(SearchActivity.class);
        // A copy, since the activity's own list would change along with it.
        List<String> history = new ArrayList<>(search.historyWords);
        // Gives the hint request time to finish, then runs its callbacks on the main looper.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        search.binding.timeLayout.performClick();
        assertEquals("", search.binding.searchEt.getHint().toString());
        // With an empty hint, the empty search must add nothing to the history.
        assertEquals(history, search.historyWords);
    }

    /** The screen that the app opened: ARouter opens it once its interceptors have let it through. */
    private static Intent opened() throws InterruptedException {
        // A one-element array, so the lambda can hand back the intent it found.
        Intent[] next = new Intent[1];
        // Each call of getNextStartedActivity takes the recorded intent off the queue, so
        // successive calls return successive screens.
        RequestTest.settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aCollectionsVideoOpensItsDetailAndItsAuthorTheirPage() throws Exception {
        app.serve();
        Bundle category = new Bundle();
        category.putString("KEY_CATE_ID", "2");
        // The category id goes in the fragment's arguments under the key it reads.
        RecommendFragment page = AnswersTest.show(new RecommendFragment(), category);
        RecommendAdapter videos = (RecommendAdapter) page.binding.recyclerView.getAdapter();
        RequestTest.settle(() -> !videos.items.isEmpty());

        // The click only navigates; the recorded intent is then opened as a real screen through
        // StartApp.screen.
        videos.clickHandler.onItemClick(videos.items.get(0));
        Intent opened = opened();
        CollectFeaturedDetailsActivity detail = StartApp.screen(CollectFeaturedDetailsActivity.class, opened);
        RequestTest.settle(() -> !detail.page.getVideoList().isEmpty());

        assertEquals("合集-作者的合集", detail.page.binding.titleText.getText().toString());
        assertEquals(2, detail.page.getVideoList().size());

        // A child click on the avatar view id opens the author's page instead of the collection.
        videos.clickHandler.onChildClick(com.jaldavan.home.R.id.user_avatar_image, videos.items.get(0));
        opened = opened();
        AuthorActivity author = StartApp.screen(AuthorActivity.class, opened);
        // The author screen's first fragment is the list of their works, nine on the test server.
        AuthorVideosFragment works = (AuthorVideosFragment) author.getSupportFragmentManager().getFragments().get(0);
        RequestTest.settle(() -> author.binding.nameText.getText().length() > 0 && !works.adapter.data.isEmpty());
        assertEquals("短片作者", author.binding.nameText.getText().toString());
        assertEquals(9, works.adapter.data.size());
    }

    @Test
    public void aVideoPickedFromTheLocalPickerPlaysInTheLocalPlayerAndIsListed() throws Exception {
        // Picking the file ends on the local player, which received the file's name as an extra.
        Activity player = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "社区", "本地", "Choose a local video", "clip.mp4");
        assertEquals("clip.mp4", player.getIntent().getStringExtra("localVideoName"));
        // Back returns to the main screen, where the library lists the picked file.
        Activity main = app.tap("back");
        LocalLibraryFragment library = (LocalLibraryFragment) page(((FeaturedViewModel) tab(main, CommunityFragment.class).binding).viewPager);
        ArrayList<android.view.View> rows = new ArrayList<>();
        library.recyclerView.findViewsWithText(rows, "clip.mp4", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(rows.get(0).isShown());
    }
}
