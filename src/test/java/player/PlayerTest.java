/*
 * Robolectric tests that reach each video screen through StartApp steps or by navigating an
 * ARouter path directly. They check which address the current Jzvd player was given and that its
 * state is STATE_PLAYING. The address comes either from the player's jzDataSource or, through
 * played, from the dataSource field of the player object held in the media interface. Several
 * tests go on to drive full screen, speed, comments and danmaku, then open the watch history,
 * whose first row must be the item just watched. Jzvd.CURRENT_JZVD is static, so @After releases
 * every Jzvd player before closing the app.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.media.AliListPlayerHelper;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.community.tikTok.ActivityTikTok;
import com.jaldavan.common.views.ListDrawerPopupView;
import com.jaldavan.community.tikTok.VerticalVideoListActivity;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.binding2.AbstractVerticalVideoCardBinding;
import app.video.VerticalVideoFragment;
import cn.jzvd.Jzvd;
import host.StartApp;
import request.AccountAnswersTest;

/**
 * Video play from the start: a video's and a film's detail, and the film player, play the API server's address
 * through the player stand-ins; full screen, speed, comments and the watch history; the short-video feed and the
 * grid's list player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A fresh StartApp for each test method's own instance.
     */
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        // Players are released first, while the app that owns them is still open.
        Jzvd.releaseAllVideos();
        app.close();
    }

    /** The address the stand-in under the current player was handed, through the media interface's player field. */
    private static String played(String playerField) {
        // Reads the named field, "aliyunMediaPlayer" for videos or "ijkMediaPlayer" for films in
        // these tests, off the current player's media interface, then that object's dataSource
        // field.
        Object player = ReflectionHelpers.getField(Jzvd.CURRENT_JZVD.mediaInterface, playerField);
        return ReflectionHelpers.getField(player, "dataSource");
    }

    private List<String> shown() {
        return app.shown();
    }

    /** A finger's tap on the picture, which shows the player's controls. */
    private static void touch(View view) {
        // A down and an up at (1, 1), 50 ms apart, make a tap rather than a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The main looper is then advanced 400 ms, so work the tap posted with a delay runs before
        // the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void videoDetailPlaysGoesFullScreenTakesCommentsAndIsRemembered() throws Exception {
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump");
        // Signs in on app.server() with a phone number, without going through the login screens.
        AccountAnswersTest.signIn(app.server(), "13700000021");
        // As a history row or card opens it: the video and its collection.
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", "101").withString("collectId", "201").navigation();
        // follow returns the activity the navigation opened, here the video detail.
        VideoPlayActivityNew detail = (VideoPlayActivityNew) app.follow();
        // The video's own words head its intro, its collection below them.
        assertTrue(shown().toString(), shown().containsAll(List.of("城市的清晨", "A morning walk", "短片作者")));
        // Row 1 of the intro list, right after the first row, must hold the collection's episodes.
        assertTrue(detail.detailFragment.introAdapter.getData().get(1) instanceof CollectEpisodeViewModel);
        // For workId 101 the Aliyun player must hold the server's /static/v101.mp4; on failure the
        // message shows the address it was actually given.
        assertTrue(played("aliyunMediaPlayer"), played("aliyunMediaPlayer").endsWith("/static/v101.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);

        // Opens the comment tab and the write box, puts the text into moveToFolder and taps
        // editTextPassword; the posted text must then be shown.
        app.tap("评论", "write_comment_layout", "moveToFolder=很好看", "editTextPassword");
        assertTrue(shown().toString(), shown().contains("很好看"));
        // A comment's words are shown as typed, a lone "%" too.
        app.tap("write_comment_layout", "moveToFolder=好看100%", "editTextPassword");
        assertTrue(shown().toString(), shown().contains("好看100%"));

        // The tap brings up the controls, so the fullscreen button can be reached.
        touch(Jzvd.CURRENT_JZVD.textureViewContainer);
        app.tap("fullscreen");
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);
        // In full screen a seek fetches the video's danmaku, which fly when playback reaches them.
        JzvdCustom player = (JzvdCustom) Jzvd.CURRENT_JZVD;
        player.onStopTrackingTouch(player.progressBar);
        java.util.ArrayList<View> flying = new java.util.ArrayList<>();
        // The condition given to settle reports progress 4 at 2500 ms of 60000 (2500 / 60000 ≈ 4
        // %), then gathers the player's views whose text contains the danmaku word. It is true
        // once any view is found.
        request.RequestTest.settle(() -> {
            player.onProgress(4, 2500, 60000);
            // findViewsWithText only appends, so a match from an earlier round stays in the list.
            player.findViewsWithText(flying, "好看", View.FIND_VIEWS_WITH_TEXT);
            return !flying.isEmpty();
        });
        assertTrue(!flying.isEmpty());
        // The controls are brought up again before the speed button is tapped.
        touch(Jzvd.CURRENT_JZVD.textureViewContainer);
        app.tap("ctl_bt_speed", "1.5x");
        // The speed must be exactly 1.5, with a delta of zero.
        assertEquals(1.5f, ((JZMediaAliyun) Jzvd.CURRENT_JZVD.mediaInterface).getSpeed(), 0f);
        // The first back press only leaves full screen; the detail screen stays open.
        detail.onBackPressed();
        assertEquals(Jzvd.SCREEN_NORMAL, Jzvd.CURRENT_JZVD.screen);

        // The second back press closes the detail, and follow settles on the main screen.
        detail.onBackPressed();
        app.follow();
        HistoryActivity history = (HistoryActivity) app.tap("我的", "Watch history");
        // The newest history row must carry the video's title.
        assertEquals("城市的清晨", ((HistoryManagerCardViewModel) history.adapter.getData().get(0)).title);
    }

    @Test
    public void aRecommendationOpenedFromTheDetailPlaysAndShowsItsComments() throws Exception {
        app.run("privacy_agree_button");
        // No collectId this time, only the work id.
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", "101").navigation();
        VideoPlayActivityNew detail = (VideoPlayActivityNew) app.follow();
        // The recommendation, below the video's header, as a user scrolls to it.
        int[] at = {-1};
        request.RequestTest.settle(() -> {
            List<?> rows = detail.detailFragment.introAdapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) instanceof VideoRecommendViewModel && "古镇夜色".equals(((VideoRecommendViewModel) rows.get(i)).title)) at[0] = i;
            }
            return at[0] >= 0;
        });
        // Scrolling gives the row a view, so the tap on its title can reach it.
        detail.detailFragment.binding.recyclerView.scrollToPosition(at[0]);
        app.follow();
        VideoPlayActivityNew next = (VideoPlayActivityNew) app.tap("古镇夜色");
        // Tapping the recommendation opens a new detail screen for work 114, and its player gets
        // /static/v114.mp4.
        assertEquals("114", next.workId);
        assertTrue(played("aliyunMediaPlayer"), played("aliyunMediaPlayer").endsWith("/static/v114.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        // The comment tab's label carries the count 1.
        app.tap("评论 1");
        assertTrue(shown().toString(), shown().contains("夜色真美"));
    }

    @Test
    public void filmDetailShowsItsEpisodesAndPlaysTheFirst() throws Exception {
        app.run("privacy_agree_button");
        // An albumId instead of a workId opens the film detail.
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", "303").navigation();
        app.follow();
        assertTrue(shown().toString(), shown().containsAll(List.of("城南旧事", "Neighbours in an old street.", "选集 · 共3集")));
        // Films play through the ijk player, starting with episode 1 at /static/f303-1.mp4.
        assertTrue(played("ijkMediaPlayer"), played("ijkMediaPlayer").endsWith("/static/f303-1.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        touch(Jzvd.CURRENT_JZVD.textureViewContainer);
        app.tap("fullscreen");
        // In full screen the player offers its episode selector.
        assertTrue(shown().contains("选集"));
    }

    @Test
    public void filmFromSearchShowsItsEpisodesAndPlaysTheOneChosenInItsDrawerAndKeepsIt() throws Exception {
        MibeNorActivity film = (MibeNorActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "search_text", "search_et=城南", "time_layout", "城南旧事");
        // The episode list is only built once the search result's film has loaded.
        request.RequestTest.settle(() -> film.episodeAdapter != null);
        app.follow();
        assertTrue(shown().toString(), shown().containsAll(List.of("城南旧事", "1", "2", "3")));
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().endsWith("/static/f303-1.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        touch(Jzvd.CURRENT_JZVD.textureViewContainer);
        app.tap("fullscreen", "选集");
        // The drawer is the last child added to the top window's decor view.
        ViewGroup window = (ViewGroup) app.top().getWindow().getDecorView();
        ListDrawerPopupView drawer = (ListDrawerPopupView) window.getChildAt(window.getChildCount() - 1);
        // The episode list is the first child of the drawer's content container.
        RecyclerView episodes = (RecyclerView) ((ViewGroup) drawer.findViewById(com.jaldavan.common.R.id.drawer_content_container)).getChildAt(0);
        // Adapter position 1 is the second episode, so f303-2.mp4 and album_vid "303_2" follow.
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.follow();
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().endsWith("/static/f303-2.mp4"));
        assertEquals("303_2", ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid());

        // Three back presses, each followed by follow, return to the main screen.
        for (int screen = 0; screen < 3; screen++) {
            app.top().onBackPressed();
            app.follow();
        }
        HistoryActivity history = (HistoryActivity) app.tap("我的", "Watch history");
        HistoryManagerCardViewModel watched = (HistoryManagerCardViewModel) history.adapter.getData().get(0);
        // The history keeps the episode that was chosen, not the first one the film opened with.
        assertEquals("303_2", watched.album_vid);
        assertEquals("城南旧事 第2集", watched.title);
    }

    @Test
    public void aGalleryVideoPickedInTheLocalLibraryPlaysAndIsListedThere() throws Exception {
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "社区", "本地", "local_library_fragment_view", "clip.mp4");
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().startsWith("content://media/"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        app.tap("back");
        // After going back, the local library lists the clip by its file name.
        assertTrue(shown().toString(), shown().contains("clip.mp4"));
    }

    @Test
    public void shortVideoFeedPlaysItsFirstVideoThenTheNext() throws Exception {
        // The feed is opened on a video by its id: the card of that video.
        ActivityTikTok feed = (ActivityTikTok) app.run("privacy_agree_button", "open=/community/tiktokVideo?videoModel=105");
        assertEquals("竖屏街拍", feed.mVideoModel.title);
        // The adapter's first card is the video the feed was opened on.
        assertEquals("竖屏街拍", ((VerticalVideoCardViewModel) feed.adapter.items.get(0)).title);
        // The feed fills the screen, with no blank strip over it.
        assertEquals(0, feed.recyclerView.getTop());
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().endsWith("/static/v105.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        // A swipe moves playback on to the next video, v106.
        app.tap("swipe");
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().endsWith("/static/v106.mp4"));
        // The player's prepared call comes from its own thread.
        request.RequestTest.settle(() -> Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
    }

    @Test
    public void gridCoverOpensTheListPlayerOnThatVideo() throws Exception {
        FragmentActivity main = (FragmentActivity) app.run("privacy_agree_button");
        // The grid fragment is built from its route path and added over the main content;
        // commitNow adds it at once, so its list exists before follow.
        VerticalVideoFragment grid = (VerticalVideoFragment) (Fragment) ARouter.getInstance().build("/community/VerticalVideo").navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        app.follow();
        // Adapter position 1 is the grid's second cover.
        BaseViewHolder second = (BaseViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(1);
        ((AbstractVerticalVideoCardBinding) second.getBinding()).ivCover.performClick();
        VerticalVideoListActivity list = (VerticalVideoListActivity) app.follow();
        // The list player is a single instance from AliListPlayerHelper, read again after the
        // scroll.
        Object player = AliListPlayerHelper.getInstance().getAliyunMediaPlayer();
        // The list starts on index 1, the card that was tapped, playing v106.
        assertEquals(1, list.playing);
        assertTrue(ReflectionHelpers.<String>getField(player, "dataSource").endsWith("/static/v106.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        // The list holds the short videos alone, as the grid does.
        list.recyclerView.smoothScrollToPosition(0);
        app.follow();
        // Position 0 plays v105, so the list's order matches the grid's.
        assertTrue(ReflectionHelpers.<String>getField(player, "dataSource").endsWith("/static/v105.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
    }
}
