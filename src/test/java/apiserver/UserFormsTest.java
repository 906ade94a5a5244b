/*
 * Drives the user module's presenters and screens under Robolectric against an in-process
 * ApiServer, then checks what they list or what the server's store keeps. Each test starts a fresh
 * server and hands it to StartApp before any screen opens; signIn stores a token issued by that
 * store where the app reads it, and rows waits for a presenter's first load. The ids and titles
 * asserted (users 1 to 3, video 101 and the rest) are expected to be in the store before any
 * request is made.
 */
package apiserver;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static request.RequestTest.answer;
import static org.robolectric.Shadows.shadowOf;
import static request.RequestTest.settle;

import android.content.Intent;
import android.view.View;

import com.jaldavan.common.bean.PlanBean;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.DraftManagerActivity;
import com.jaldavan.user.ui.FavoritesActivity;
import com.jaldavan.user.ui.VideoManagerActivity;
import com.jaldavan.user.ui.JubaoActivity;
import com.jaldavan.user.ui.removeCount.RemoveAcountPhoneVertifyActivity;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.favorites.FavoritesFragment;
import app.media.AppConfig;
import app.user.presenter.NoticeFavCommentPresenter;
import app.user.presenter.ProfileMsgPresenter;
import app.util5.AppUtils;
import com.jaldavan.base.viewmodel.BaseViewModel;
import login.LoginUtils;
import request.ApiPostRequest;
import request.ApiRequest;
import request.GetRequest;

/** The user's lists and forms, sent by the app's screens and kept by the API server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserFormsTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server and no store
     * state carries over between tests.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void serve() throws Exception {
        // Done before any request or screen, so the app's calls made during the test go to this
        // server.
        StartApp.listen(server);
    }

    @After
    public void stop() {
        // StartApp ends first, so nothing the app still runs is left calling a server that is
        // already stopped.
        StartApp.end();
        server.stop();
    }

    /** Signs the user in as the app keeps it: a token in personal_center. */
    private void signIn(long userId) {
        // The token is issued by this test's own store, so requests carrying it act as userId.
        AppUtils.putPreference(AppConfig.getInstance().getContext(), "personal_center", "sso_tk", server.store.issueToken(userId));
    }

    /** The rows that the presenter's list loads, once they come. */
    private static List<?> rows(BaseViewModel presenter) throws InterruptedException {
        // Stays null until the model reports, which is what settle below waits on.
        AtomicReference<Object> loaded = new AtomicReference<>();
        // An error is recorded as the string "error", so the cast to List below throws
        // ClassCastException and the test fails, rather than reading rows that never came.
        presenter.model.register((loader, data, error, refresh) -> loaded.set(error ? "error" : data));
        settle(() -> loaded.get() != null);
        return (List<?>) loaded.get();
    }

    @Test
    public void noticesComeByTheTypesTheAppAsksFor() throws Exception {
        // User 3's token sends three POSTs about id 101 to user 2 (to_id): a like, a favourite and
        // a follow.
        String fan = server.store.issueToken(3);
        for (String path : new String[]{"/api/user/Likes/setLikes", "/api/user/Favorites/setFavorites", "/api/user/Profile/follow"}) {
            ApiRequest send = new ApiPostRequest(path);
            send.headers.put("User-Token", fan);
            send.params.put("id", "101");
            send.params.put("to_id", "2");
            answer(send);
        }
        // Only now is user 2 signed in, so both presenters below load user 2's notices.
        signIn(2);
        NoticeFavCommentPresenter likes = new NoticeFavCommentPresenter();
        // The type list "3,5" yields two of the three notices, the favourite's first by the
        // assertion below; the follow shows up through ProfileMsgPresenter's list instead.
        likes.loadByType("3,5");
        List<?> liked = rows(likes);
        assertEquals(2, liked.size());
        assertEquals("收藏了你的视频", ((NoticeManagerCardViewModel) liked.get(0)).content);
        ProfileMsgPresenter fans = new ProfileMsgPresenter();
        // This presenter starts its load from initModel, not from loadByType.
        fans.initModel();
        List<?> followed = rows(fans);
        assertEquals(1, followed.size());
        assertEquals("关注了你", ((NoticeManagerCardViewModel) followed.get(0)).content);
    }

    @Test
    public void eachFavouritesTabListsItsRowsWhichOpenWhatTheyShow() throws Exception {
        signIn(1);
        FavoritesActivity favorites = StartApp.screen(FavoritesActivity.class);
        String[] titles = {"城市的清晨", "远方的灯塔", "作者的合集"};
        String[] opens = {"workId=101", "albumId=301", "collectId=201"};
        // The tab index is also the FavoritesFragment mode it shows and the index into titles and
        // opens, so tab 0 expects the first title and a workId of 101.
        for (int tab = 0; tab < 3; tab++) {
            // Passing false skips the page animation, so the tab's fragment is attached without
            // waiting for a scroll.
            favorites.binding.viewPager.setCurrentItem(tab, false);
            int mode = tab;
            AtomicReference<FavoritesFragment> page = new AtomicReference<>();
            // The tab's first row is bound (a film's row moves its title) once its answer is in.
            settle(() -> {
                // compareAndSet from null keeps the first fragment whose mode matches; fragments
                // that don't match pass null, which leaves the reference unset so a later poll can
                // still find one.
                favorites.getSupportFragmentManager().getFragments().forEach(f -> page.compareAndSet(null,
                        f instanceof FavoritesFragment && ((FavoritesFragment) f).mode == mode ? (FavoritesFragment) f : null));
                return page.get() != null && !page.get().adapter.getData().isEmpty()
                        && page.get().adapter.getRecyclerView().findViewHolderForAdapterPosition(0) != null;
            });
            assertEquals(titles[tab], ((FavoritesCardViewModel) page.get().adapter.getData().get(0)).title);
            // A tap on the row opens its video, its film, or (once its detail is in) its collection.
            page.get().adapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
            AtomicReference<Intent> opened = new AtomicReference<>();
            settle(() -> {
                // getNextStartedActivity removes the intent it returns, so each tab's check sees
                // only the activity its own tap started.
                opened.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return opened.get() != null;
            });
            // For example "albumId=301" splits into the extra's key albumId and its expected value
            // "301".
            String[] open = opens[tab].split("=");
            assertEquals(open[1], opened.get().getStringExtra(open[0]));
        }
        // Editing ends with its tab, so after a swipe one press edits the tab shown.
        edit(favorites);
        // The first edit press was made on tab 2; moving to tab 0 ends that edit, so the manage
        // bar stays hidden until the press after this.
        favorites.binding.viewPager.setCurrentItem(0, false);
        assertEquals(View.GONE, favorites.binding.manageBar.getVisibility());
        edit(favorites);
        assertEquals(View.VISIBLE, favorites.binding.manageBar.getVisibility());
    }

    private static void edit(FavoritesActivity favorites) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains 編辑-free text "编辑"; found.get(0) throws
        // IndexOutOfBoundsException if the title bar shows no such text.
        favorites.binding.titleBar.findViewsWithText(found, "编辑", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void myVideosListAllOfTheUsersVideosAndDraftsOnlyTheDraft() throws Exception {
        signIn(1);
        VideoManagerActivity videos = StartApp.screen(VideoManagerActivity.class);
        DraftManagerActivity drafts = StartApp.screen(DraftManagerActivity.class);
        // Both screens load at once; the settle waits until both lists hold their rows, two videos
        // and one draft, before any title is read.
        settle(() -> videos.videoAdapter.getData().size() == 2 && drafts.adapter.getData().size() == 1);
        // Index 1 is checked, so the order the list keeps matters, not only what it holds.
        assertEquals("我的旅行", ((VideoManagerCardViewModel) videos.videoAdapter.getData().get(1)).title);
        assertEquals("未完成的草稿", ((VideoManagerCardViewModel) drafts.adapter.getData().get(0)).title);
    }

    @Test
    public void aReportIsKeptWithItsText() throws Exception {
        // No user is signed in here; the report's video comes only from the video_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JubaoActivity.class).putExtra("video_id", "101");
        JubaoActivity report = StartApp.screen(JubaoActivity.class, intent);
        report.contentEdit.setText("内容不当");
        report.findViewById(R.id.btn_submit).performClick();
        // The store keeps reports as JSON elements; the first one's content field must be exactly
        // the typed text.
        settle(() -> !server.store.reports.isEmpty());
        assertEquals("内容不当", server.store.reports.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void removingTheAccountSignsOutAndTheAccountIsGone() throws Exception {
        signIn(3);
        // The code is put in the store for the phone number passed below, so requestRemoval's code
        // matches it.
        server.store.codes.put("13800000003", "123456");
        RemoveAcountPhoneVertifyActivity screen = StartApp.screen(RemoveAcountPhoneVertifyActivity.class);
        screen.requestRemoval("123456", "13800000003");
        // isFinishing turns true once the screen ends itself after the removal; settle polls until
        // then.
        settle(screen::isFinishing);
        // The server side (no user row with id 3) and the app side (no longer logged in) are both
        // checked.
        assertNull(Store.find(server.store.users, "id", "3"));
        assertFalse(LoginUtils.isLoggedIn());
    }

    @Test
    public void vipPlansParseWithTheTierTheScreenShows() throws Exception {
        // The VIP screen reads the plans answer so, then shows the plans of tier 1 first.
        List<PlanBean.Plan> plans = ApiRequest.listOf((String) answer(new GetRequest("/api/user/public/plans")), PlanBean.Plan.class);
        // ApiRequest.listOf turns the JSON answer into Plan beans; two come back, and the first
        // must be tier 1 at 1500 in price_cent.
        assertEquals(2, plans.size());
        assertEquals(1, plans.get(0).getTier());
        assertEquals(1500, plans.get(0).getPrice_cent());
    }
}
