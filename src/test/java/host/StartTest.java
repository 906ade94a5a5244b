/*
 * Robolectric tests that drive the app from its first launch through a StartApp, whose run, tap
 * and follow calls take step strings and return the activity then on top. After the steps they
 * check activities, views, toasts and stored values. Each test gets its own StartApp, and the
 * @After method closes it after every test. The tests cover agreeing to the privacy dialog and
 * reaching the main tabs, signing out from the user tab and from Settings, the user guide and its
 * cards, and not agreeing at all.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.ui.SplashActivity;
import com.lxj.xpopup.impl.BottomListPopupView;
import app.config.AppUrls;
import app.media.AppConfig;
import com.jaldavan.user.GuideActivity;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.UserCenterFragment;
import com.tencent.mmkv.MMKV;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import user.databinding.GuideBindingImpl;

/** The start as the README's start command runs it: the launcher, its privacy dialog, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from its own fresh
     * StartApp.
     */
    private final StartApp app = new StartApp();

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void stop() {
        app.close();
    }

    @Test
    public void agreeReachesMainScreenWithTabs() throws Exception {
        // The first start opens the onboarding pages over the main screen; "Skip" turns its pages, then closes it.
        Activity top = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "更多", "我的");
        // The message is the top activity's string form, so a failure names the screen that was
        // reached instead.
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        // The onboarding flag in the default MMKV store must read true; the false default means it
        // was never written.
        assertTrue(MMKV.defaultMMKV().decodeBool("onboarding_glasses_shown", false));
        me.majiajie.pagerbottomtabstrip.PageNavigationView tabs = top.findViewById(com.jaldavan.main.R.id.navigation_view);
        // At least one tab must have been added to the bottom navigation view.
        assertTrue(tabs.getChildCount() > 0);
        // The More and User tabs show their own screens.
        List<String> shown = new ArrayList<>();
        // Only fragments with a created view count as shown; a fragment that is added but has no
        // view yet is skipped.
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) shown.add(fragment.getClass().getSimpleName());
        }
        // Both screens are matched by simple class name, and the failure message lists every name
        // found.
        assertTrue(shown.toString(), shown.contains("MoreFragment") && shown.contains("UserCenterFragment"));
    }

    @Test
    public void theUserTabsSignOutRowAsksThenSignsOut() throws Exception {
        // Starts from a first launch, signs in through the email code form on the user tab, and
        // ends by tapping the sign-out row.
        Activity main = app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "我的", "登录|注册",
                "Email address=demo@example.com", "Get code", "Enter the verification code={code}",
                "I agree to the User Agreement and Privacy Policy", "Sign in / register", "Sign out");
        // The confirmation question must be among the texts app.shown() reports; on failure they
        // are all printed.
        assertTrue(app.shown().toString(), app.shown().contains("Sign out of your account?"));
        // The bottom choice list is found by the popup library's container id inside the main
        // activity.
        View choice = main.findViewById(BottomListPopupView.CONTAINER_ID);
        // The choice's first item, after its question.
        ((ViewGroup) ((ViewGroup) choice).getChildAt(0)).getChildAt(1).performClick();
        // The click's effects are checked only after app.follow() has run.
        app.follow();
        assertEquals("Sign out", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Signing out must leave the SSO token empty.
        assertEquals("", AppConfig.getSsoToken());
        // The tab shows the signed-out state at once (above, where the list was scrolled from).
        UserCenterFragment tab = (UserCenterFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(UserCenterFragment.class::isInstance).findFirst().get();
        // The email label shows the same text the sign-in row was tapped by, so the tab is back to
        // its signed-out state.
        assertEquals("登录|注册", tab.binding.emailLabel.getText().toString());
    }

    @Test
    public void signingOutAsksFirstAndSigningInAgainReachesTheLocalServer() throws Exception {
        // The sign-in steps are kept in one array because the test runs them twice.
        String[] signIn = {"Email address=demo@example.com", "Get code", "Enter the verification code={code}",
                "I agree to the User Agreement and Privacy Policy", "Sign in / register"};
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "我的", "登录|注册");
        app.tap(signIn);
        // This time sign-out starts from Settings rather than from the row on the user tab.
        app.tap("Settings", "Sign out");
        assertTrue(app.shown().contains("Sign out of your account?"));
        Activity main = app.tap("OK");
        UserCenterFragment tab = (UserCenterFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(UserCenterFragment.class::isInstance).findFirst().get();
        assertEquals("登录|注册", tab.binding.emailLabel.getText().toString());
        // The signed-out label must open the login screen again.
        assertTrue(app.tap("登录|注册") instanceof LoginActivity);
        app.tap(signIn);
        // The fragment fetched before the second sign-in now shows a different label, so the tab
        // updates in place rather than being replaced.
        assertEquals("演示用户", tab.binding.emailLabel.getText().toString());
    }

    @Test
    public void theGuideShowsItsArtAndEachMotivationCardOpensTheBenefitsPage() throws Exception {
        // The cast fails the test if the guide row opened any other screen.
        GuideActivity guide = (GuideActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "我的", "User guide");
        View art = ((GuideBindingImpl) guide.binding).contentLayout;
        // The guide art must be laid out: shown, with a height above zero and a background
        // drawable set.
        assertTrue(art.isShown() && art.getHeight() > 0 && art.getBackground() != null);
        app.tap("back", "open=/user/MyCertification");
        // Four cards show, each tapped opens the benefits page of its type.
        assertEquals(4, Collections.frequency(app.shown(), "权益介绍"));
        for (int card = 1; card <= 4; card++) {
            Activity page = app.tap("card" + card);
            // Card n opens the page with type n − 1: card 1 gives AppUrls.videoUrl + "?type=0" and
            // card 4 gives "?type=3".
            assertEquals(AppUrls.videoUrl + "?type=" + (card - 1), page.getIntent().getStringExtra("url"));
            // Going back returns to the card list for the next card.
            app.tap("back");
        }
    }

    @Test
    public void withoutAgreeingTheDialogStays() throws Exception {
        // With no steps, the first start stays on its launcher.
        Activity top = app.run();
        assertTrue(top instanceof SplashActivity);
        // Robolectric's latest dialog is the one the splash opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The splash must not be finishing, so without agreement the app does not move on.
        assertEquals(false, top.isFinishing());
    }
}
