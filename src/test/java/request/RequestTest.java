/*
 * Robolectric tests of the app's request classes and of the presenters, models and screens built
 * on them. Each test is answered by an ApiServer started fresh in serve and stopped in stop. The
 * static helpers here are shared with the other test classes: answer sends one request and returns
 * its result or its ApiException, and settle is the wait loop everything uses. settle steps the
 * main looper until a condition holds or five seconds pass. signIn asks for a code for a phone,
 * then signs in with either the right code or a deliberately wrong one.
 */
package request;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.jaldavan.search.SearchActivity;
import com.jaldavan.user.LoginActivity;
import user.databinding.LoginBinding;
import app.video.VerticalVideoFragment;
import app.user.presenter.NoticeFavCommentPresenter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import androidx.fragment.app.FragmentActivity;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.jaldavan.main.bean.ConfigInfoBean;
import com.google.gson.JsonParser;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import callback.ResultCallback;
import comment.CommentPresenter;
import film.filter.FilmFilterPresenter;
import app.profile.MyVideoListRequest;
import http.GetRequest;

/** Requests made by the app's request classes, answered by the API server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void serve() throws Exception {
        // The app's toasts go through the activity on top, as when a screen sends the request.
        StartApp.screen(Activity.class);
        StartApp.listen(server);
    }

    @After
    public void stop() {
        StartApp.end();
        server.stop();
    }

    /** Sends the request and waits on the main looper until its callback has run. */
    public static <T> Object answer(http.HttpRequest request) throws InterruptedException {
        // Holds the callback's value or its ApiException, and stays null until one of the two
        // runs.
        AtomicReference<Object> result = new AtomicReference<>();
        // T is taken from the call site and never checked; the result comes back as Object, and
        // callers cast it.
        request.execute(new ResultCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onError(ApiException e) {
                // Errors are stored as the result too, so the wait ends and the caller can check
                // the result's type.
                result.set(e);
            }
        });
        return await(result);
    }

    /**
     * Returns whatever the reference holds after settle, which is null if nothing arrived within
     * five seconds.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        settle(() -> result.get() != null);
        return result.get();
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and a looper run, so 500 × 10 ms = 5 s. done is
        // checked before each round, so a condition already true returns at once. A timeout throws
        // nothing; the caller's next assertion reports it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The sleep lets work on other threads move on, and idling then runs whatever they
            // posted to the main looper.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void configAnswerLandsInBean() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new GetRequest("/api/user/public/config").execute(new ResultCallback<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean bean) {
                result.set(bean);
            }

            @Override
            public void onError(ApiException e) {
                result.set(e);
            }
        });
        Object bean = await(result);
        // The message shows what arrived instead, such as an ApiException, when the result is not
        // the bean.
        assertTrue(String.valueOf(bean), bean instanceof ConfigInfoBean);
        assertEquals(1, ((ConfigInfoBean) bean).getCode());
        assertNotNull(((ConfigInfoBean) bean).getData());
    }

    @Test
    public void aConfigWithoutPlayerUaOrUpdateStillStoresTheLaterSections() {
        // The data holds only a playrecord section and a cold_start_channel_selected section.
        // parseDataJson must still store both.
        ConfigInfoBean bean = new com.google.gson.Gson().fromJson("{\"data\": {\"playrecord\": [{\"key\": \"local\", \"value\": \"1\"}],"
                + " \"cold_start_channel_selected\": [{\"key\": \"tab_selected_default\", \"value\": \"2\"}]}}", ConfigInfoBean.class);
        bean.parseDataJson();
        Context app = RuntimeEnvironment.getApplication();
        // The playrecord entry with key local lands as the string "1" under local_playerecord_open
        // in settings.
        assertEquals("1", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("local_playerecord_open", ""));
        // The value "2" is stored as the int 2 in app_config; 0 is only the default used when
        // nothing was stored.
        assertEquals(2, app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getInt("tab_selected_default", 0));
    }

    /** Has a sign-in code sent to the phone, then signs in with the code given; the answer's body. */
    String signIn(String phone, boolean rightCode) throws InterruptedException {
        ApiRequest send = new ApiPostRequest("/api/user/public/getlcode");
        send.params.put("phone", phone);
        // The code request's answer is discarded; lastCode reads the issued code from the server.
        answer(send);
        String code = server.lastCode(phone);
        ApiRequest login = new ApiPostRequest("/api/user/public/xxlogin");
        login.params.put("phone", phone);
        // The wrong code always differs from the real one: it is 000000, unless the real code is
        // 000000, in which case it is 111111.
        login.params.put("verification_code", rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        // The cast expects a String body; an ApiException result would throw ClassCastException
        // here.
        return (String) answer(login);
    }

    @Test
    public void signInChecksTheCodeSentToThePhone() throws Exception {
        // handleCommonData turns the refused sign-in into an empty string and shows the error
        // toast.
        assertEquals("", CommonBean.handleCommonData(signIn("13800000000", false)));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        String body = signIn("13800000000", true);
        // For an accepted sign-in it returns the body unchanged.
        assertEquals(body, CommonBean.handleCommonData(body));
    }

    @Test
    public void noServerReachesErrorPath() throws Exception {
        // Stopping the server first makes the request fail, so the ApiException branch of answer
        // is taken.
        server.stop();
        Object result = answer(new GetRequest("/api/user/public/config"));
        assertTrue(String.valueOf(result), result instanceof ApiException);
    }

    @Test
    public void filmFilterRowsAndFilteredFilmsComeFromTheServer() throws Exception {
        FilmFilterPresenter presenter = new FilmFilterPresenter();
        AtomicReference<Object> loaded = new AtomicReference<>();
        // initModel creates the model that register is called on, so it comes first.
        presenter.initModel();
        // An error is stored as the string "error", so await ends on failures as well as on data.
        presenter.model.register((loader, data, error, refresh) -> loaded.set(error ? "error" : data));
        List<?> rows = (List<?>) await(loaded);
        assertEquals(5, rows.size());
        FilmFilterCardViewModel areas = (FilmFilterCardViewModel) rows.get(0);
        // The first row is the filter of type 0; its third entry is the region used in applyFilter
        // below.
        assertEquals(0, areas.filtertype);
        assertEquals("香港", areas.list.get(2).getName());

        // Cleared so the next await waits for the filtered answer instead of returning the rows
        // still held.
        loaded.set(null);
        presenter.applyFilter("香港", "0", "0", "1");
        List<?> films = (List<?>) await(loaded);
        assertEquals(1, films.size());
        assertEquals("笑着回家", ((AlbumDetailCardViewModel) films.get(0)).vod_name);
        assertEquals(1, ((AlbumDetailCardViewModel) films.get(0)).playlist.size());
    }

    @Test
    public void commentsComePageByPage() throws Exception {
        String token = JsonParser.parseString(signIn("13900000000", true)).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        // Eleven comments make a first page of 10 and a second page of 1.
        for (int i = 0; i < 11; i++) {
            ApiRequest comment = new ApiPostRequest("/api/user/Comments/setComments");
            comment.headers.put("User-Token", token);
            comment.params.put("video_id", "104");
            comment.params.put("content", "评论" + i);
            answer(comment);
        }

        CommentPresenter presenter = new CommentPresenter();
        presenter.videoId = "104";
        AtomicReference<Object> loaded = new AtomicReference<>();
        presenter.initModel();
        presenter.model.register((loader, data, error, refresh) -> loaded.set(error ? "error" : data));
        // The first page holds 10 comments.
        assertEquals(10, ((List<?>) await(loaded)).size());
        loaded.set(null);
        presenter.loadMore();
        assertEquals(1, ((List<?>) await(loaded)).size());
        // After the last page there is no next page to ask for.
        loaded.set(null);
        presenter.loadMore();
        assertEquals("error", await(loaded));
    }

    @Test
    public void noticesOfCommentsComePageByPage() throws Exception {
        String token = JsonParser.parseString(signIn("13900000000", true)).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        // The comments go on video 101, so they become notices for that video's author, who signs
        // in below.
        for (int i = 0; i < 11; i++) {
            ApiRequest comment = new ApiPostRequest("/api/user/Comments/setComments");
            comment.headers.put("User-Token", token);
            comment.params.put("video_id", "101");
            comment.params.put("content", "评论" + i);
            answer(comment);
        }
        // The video's author reads the notices of comments, newest first.
        AccountAnswersTest.signIn(server, "13800000002");
        NoticeFavCommentPresenter presenter = new NoticeFavCommentPresenter();
        AtomicReference<Object> loaded = new AtomicReference<>();
        // The load starts before register. The answer reaches the listener only when await runs
        // the main looper, which is after register.
        presenter.loadByType("2");
        presenter.model.register((loader, data, error, refresh) -> loaded.set(error ? "error" : data));
        // Newest first: with comments numbered 0 to 10 and ten to a page, page one starts at
        // comment 10 and page two holds only comment 0.
        assertEquals("评论10", ((NoticeManagerCardViewModel) ((List<?>) await(loaded)).get(0)).content);
        loaded.set(null);
        presenter.loadMore();
        assertEquals("评论0", ((NoticeManagerCardViewModel) ((List<?>) await(loaded)).get(0)).content);
    }

    @Test
    public void noticeCentreShowsTheServersNoticesAsCards() throws Exception {
        NoticeCenterActivity notices = StartApp.screen(NoticeCenterActivity.class);
        // The notice centre loads its notices when it starts; the test waits until its adapter has
        // data.
        settle(() -> !notices.adapter.getData().isEmpty());
        NoticeManagerCardViewModel card = (NoticeManagerCardViewModel) notices.adapter.getData().get(0);
        assertEquals("欢迎使用本应用", card.content);
        // A status of 0 is what the server's first notice carries.
        assertEquals(0, card.status);
    }

    @Test
    public void shortVideoGridShowsTheServersVideosAsCards() throws Exception {
        FragmentActivity host = StartApp.screen(FragmentActivity.class);
        VerticalVideoFragment grid = new VerticalVideoFragment();
        // Hosts the fragment the same way AnswersTest.show does, with commitNow so it starts at
        // once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        settle(() -> !grid.adapter.getData().isEmpty());
        VerticalVideoCardViewModel card = (VerticalVideoCardViewModel) grid.adapter.getData().get(0);
        // The message names the card's title if its player address does not end in .mp4.
        assertTrue(card.title, card.playerUrl.endsWith(".mp4"));
    }

    @Test
    public void theShortVideoGridsFooterEndsAfterItsLastPage() throws Exception {
        FragmentActivity host = StartApp.screen(FragmentActivity.class);
        VerticalVideoFragment grid = new VerticalVideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        settle(() -> !grid.adapter.getData().isEmpty());
        BaseLoadMoreModule footer = grid.adapter.getLoadMoreModule();
        // Loads at most five more pages while the footer reads Complete. The loop stops at the
        // first other status, which must be End.
        for (int page = 0; page < 5 && footer.getLoadMoreStatus() == LoadMoreStatus.Complete; page++) {
            footer.loadMoreToLoading();
            // Each round waits until the page's answer has moved the footer out of Loading.
            settle(() -> footer.getLoadMoreStatus() != LoadMoreStatus.Loading);
        }
        assertEquals(LoadMoreStatus.End, footer.getLoadMoreStatus());
    }

    @Test
    public void signingInOnTheLoginScreenKeepsTheAccount() throws Exception {
        LoginActivity login = StartApp.screen(LoginActivity.class);
        LoginBinding form = (LoginBinding) login.binding;
        // The build signs in by e-mail (AppFeature.EMAIL_LOGIN): one address field serves the code
        // request and the sign-in, and the agreement row stays to be ticked.
        form.accountInput.setText("viewer@example.com");
        // The countdown text sends the code request for the typed address.
        form.countDownText.performClick();
        settle(() -> server.lastCode("viewer@example.com") != null);
        // The code goes into the field named phoneInput, which serves as the code input on this
        // form.
        form.phoneInput.setText(server.lastCode("viewer@example.com"));
        assertTrue(form.phoneLayout.isShown());
        // Ticks the agreement row, which sign-in requires.
        form.phoneLayout.performClick();
        // FastClickUtil refuses a second tap that follows the first too closely.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        form.loginButton.performClick();
        settle(login::isFinishing);
        assertTrue(login.isFinishing());
        // A successful sign-in leaves a non-empty token under sso_tk.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("personal_center", Context.MODE_PRIVATE)
                .getString("sso_tk", "");
        assertTrue(token.length() > 0);
    }

    @Test
    public void signingInWithNoNetworkGivesTheLoginButtonBack() throws Exception {
        LoginActivity login = StartApp.screen(LoginActivity.class);
        LoginBinding form = (LoginBinding) login.binding;
        form.accountInput.setText("viewer@example.com");
        // No code is requested; any six digits will do, because the request never reaches the
        // server.
        form.phoneInput.setText("123456");
        form.phoneLayout.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // With no active network, the sign-in click fails before sending, and the button must
        // still be shown.
        org.robolectric.Shadows.shadowOf(login.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        form.loginButton.performClick();
        assertTrue(form.loginButton.isShown());
    }

    @Test
    public void aListTheServerRefusesEndsAsAnError() throws Exception {
        // My videos need a signed-in user; without one the server answers with its sign-in code.
        MyVideoListRequest myVideos = new MyVideoListRequest();
        AtomicReference<Object> loaded = new AtomicReference<>();
        myVideos.register((loader, data, error, refresh) -> loaded.set(error ? "error" : data));
        myVideos.load();
        // The refusal comes through the listener's error flag, which is stored as "error".
        assertEquals("error", await(loaded));
    }

    @Test
    public void searchShowsTheMatchingFilmsAsCards() throws Exception {
        SearchActivity search = StartApp.screen(SearchActivity.class);
        // search fills the result adapter through the view model; exactly one film matches.
        search.viewModel.search("远方");
        settle(() -> !search.searchResultAdapter.getData().isEmpty());
        assertEquals(1, search.searchResultAdapter.getData().size());
        assertEquals("远方的灯塔", ((AlbumDetailCardViewModel) search.searchResultAdapter.getData().get(0)).vod_name);
    }
}
