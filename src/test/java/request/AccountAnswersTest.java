/*
 * Robolectric tests that drive the account screens against an in-process ApiServer and check that
 * each server answer shows up on screen or in stored settings. Each test starts in serve, which
 * opens a blank Activity and hands the server to StartApp. It ends in stop, which closes the
 * screens and then the server, so accounts and codes never carry from one test to the next. Most
 * tests first sign in through the static signIn, which RequestTest also calls: it asks the server
 * for a code, signs in with the last code issued, and stores the token and user the way the login
 * screen does. Screen work runs on the main looper, and RequestTest.settle steps that looper until
 * a condition holds.
 */
package request;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.ECertificationActivity;
import com.jaldavan.user.MyCertificationActivity;
import com.jaldavan.user.R;
import com.jaldavan.user.SettingActivity;
import com.jaldavan.user.VipActivity;
import com.jaldavan.user.services.IUserServiceImpl;
import com.jaldavan.user.ui.AccountSecurityActivity;
import com.jaldavan.user.ui.CertificationActivity;
import com.jaldavan.user.ui.EnterpriseCertificationActivity;
import com.jaldavan.user.ui.VCertificationActivity;
import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;
import com.jaldavan.user.ui.BindPhoneCodeActivity;
import com.jaldavan.user.ui.ExchangePhoneActivity;
import com.jaldavan.user.ui.FeedbackActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import app.media.AppConfig;
import json.JsonUtils;
import user.databinding.LoginActivityBinding;

/**
 * The answers of the account's forms reach their screens: phone, avatar, feedback, certifications, VIP order;
 * and the adolescent-mode password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAnswersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own
     * record of issued codes.
     */
    private final ApiServer server = new ApiServer();
    private Application app;

    @Before
    public void serve() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before any screen opens, as AnswersTest does before it reads AppConfig.application.
        AppConfig.getInstance();
        // A blank activity sits on top so the app's toasts have a screen to go through, as in
        // RequestTest.serve.
        StartApp.screen(Activity.class);
        StartApp.listen(server);
    }

    @After
    public void stop() {
        // Screens are ended before the server stops; serve makes both anew for the next test.
        StartApp.end();
        server.stop();
    }

    /**
     * Instance shortcut that signs in against this test's own server.
     */
    private void signIn(String phone) throws Exception {
        signIn(server, phone);
    }

    /** Signs in with the code the server sent to phone, and keeps the account as sign-in does. */
    public static void signIn(ApiServer server, String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiRequest send = new ApiPostRequest("/api/user/public/getlcode");
        send.params.put("phone", phone);
        // The answer to the code request is not used; only the server's record of the code
        // matters, and lastCode reads it below.
        RequestTest.answer(send);
        ApiRequest login = new ApiPostRequest("/api/user/public/xxlogin");
        login.params.put("phone", phone);
        // lastCode returns the code the server issued for this phone in the request just above, so
        // the sign-in always uses the right code.
        login.params.put("verification_code", server.lastCode(phone));
        // answer returns Object; if the sign-in failed it holds an ApiException, and the String
        // cast throws ClassCastException. dataOf takes the body's data object, which carries token
        // and user.
        JsonObject data = HttpRequest.dataOf((String) RequestTest.answer(login));
        // commit writes synchronously, so the token is in personal_center under sso_tk before the
        // next request reads it.
        app.getSharedPreferences("personal_center", Context.MODE_PRIVATE).edit()
                .putString("sso_tk", data.get("token").getAsString()).commit();
        // Stores the user object through the login screen's own sign-in answer, so
        // AppConfig.getUserInfo later reads it as after a real sign-in.
        LoginActivityBinding.SignInAnswer.keepUser(app, data.getAsJsonObject("user"));
    }

    /**
     * Writes a temporary file holding only the first four bytes of the PNG signature. That is
     * enough for code that takes a picture by its path, though it is not a whole image.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file.getPath();
    }

    @Test
    public void aChangedPhoneNumberShows() throws Exception {
        signIn("13700000001");
        // The exchange screen is opened first so the test can check that confirming on the code
        // screen closes it too.
        ExchangePhoneActivity exchange = StartApp.screen(ExchangePhoneActivity.class);
        // type 1 with the old and new numbers opens the code screen for changing the bound phone.
        Intent intent = new Intent(app, BindPhoneCodeActivity.class).putExtra("type", 1)
                .putExtra("phone", "13700000001").putExtra("newPhone", "13700000002");
        BindPhoneCodeActivity code = StartApp.screen(BindPhoneCodeActivity.class, intent);
        // The code screen asks the server for a code to the new number by itself; the test waits
        // until the server has issued one.
        RequestTest.settle(() -> server.lastCode("13700000002") != null);
        code.codeInput.setText(server.lastCode("13700000002"));
        code.findViewById(R.id.confirm_button).performClick();
        // Both screens are awaited together, because the exchange screen may close after the code
        // screen.
        RequestTest.settle(() -> code.isFinishing() && exchange.isFinishing());
        assertTrue(exchange.isFinishing());
        AccountSecurityActivity security = StartApp.screen(AccountSecurityActivity.class);
        // The security screen masks the middle four digits: 13700000002 shows as 137****0002.
        assertEquals("137****0002", security.binding.phoneView.getText().toString());
    }

    @Test
    public void aSavedProfileKeepsTheUploadedAvatar() throws Exception {
        signIn("13700000003");
        UserInfoEditActivity edit = StartApp.screen(UserInfoEditActivity.class);
        // The picker's answer: the picture's address.
        edit.onActivityResult(32, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture()))));
        // The upload starts from the picker result. Saving waits until avatarUploadIdle is true,
        // so the profile is submitted with the uploaded address.
        RequestTest.settle(() -> edit.avatarUploadIdle);
        edit.submitUserInfo();
        RequestTest.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored user info, parsed back into a UserBean, must now hold an avatar path from the
        // server's upload folder; the assert message shows the path when it does not.
        String avatar = JsonUtils.fromJson(UserBean.class, AppConfig.getUserInfo()).getAvatar();
        assertTrue(avatar, avatar.contains("/upload/"));
    }

    @Test
    public void feedbackWithAPictureIsSentAndAnswered() throws Exception {
        signIn("13700000004");
        // Set before the screen starts, so the screen finds the privacy agreement already
        // accepted.
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("config_userprivacy_agree", true).commit();
        FeedbackActivity feedback = StartApp.screen(FeedbackActivity.class);
        // One picture path goes straight into the screen's list, as if it had been picked.
        feedback.imagePaths.add(picture());
        feedback.binding.feedbackInput.setText("播放卡顿");
        feedback.binding.submitButton.performClick();
        // The button text changes at once on the click, before any answer arrives.
        assertEquals("提交中…", feedback.binding.submitButton.getText().toString());
        // The button is enabled again once the answer is handled; only then is the success toast
        // checked.
        RequestTest.settle(() -> feedback.binding.submitButton.isEnabled());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationsAreSentWithTheirPictures() throws Exception {
        signIn("13700000005");
        MyCertificationActivity person = StartApp.screen(MyCertificationActivity.class);
        // Both picture results below read imagePath, so it is set before they are delivered.
        person.imagePath = picture();
        // Request codes 200 and 300 deliver the front and back ID pictures. Their uploads fill the
        // static idCardImage and idCardBackImage, which the settle waits on.
        person.onActivityResult(200, Activity.RESULT_OK, null);
        person.onActivityResult(300, Activity.RESULT_OK, null);
        RequestTest.settle(() -> MyCertificationActivity.idCardImage != null && MyCertificationActivity.idCardBackImage != null);
        person.etName.setText("张三");
        person.etIdCode.setText("11010519491231002X");
        // Submitting needs both uploaded pictures, a name and an ID number, all of which are set
        // above.
        person.btnSubmit.performClick();
        RequestTest.settle(person::isFinishing);
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
        // The account security screen below reads the profile, now under review.
        AccountSecurityActivity security = StartApp.screen(AccountSecurityActivity.class);
        assertEquals("审核中", security.binding.statusView.getText().toString());

        ECertificationActivity company = StartApp.screen(ECertificationActivity.class);
        company.imagePath = picture();
        // Request code 5 delivers the certificate picture, and its upload fills the static
        // certificatePath.
        company.onActivityResult(5, Activity.RESULT_OK, null);
        RequestTest.settle(() -> ECertificationActivity.certificatePath != null);
        company.etCompany.setText("示例公司");
        company.etCreditCode.setText("91110000000000000X");
        company.btnSubmit.performClick();
        RequestTest.settle(company::isFinishing);
        assertTrue(company.isFinishing());
        // The certification choice names each entry and its state, and opens what it names.
        CertificationActivity choice = StartApp.screen(CertificationActivity.class);
        // Each entry's first child is its title TextView, as the casts below read it.
        ViewGroup enterprise = choice.findViewById(R.id.enterprise_layout);
        ViewGroup personal = choice.findViewById(R.id.personal_layout);
        assertEquals("Enterprise certification", ((TextView) enterprise.getChildAt(0)).getText().toString());
        assertEquals("审核中", choice.enterpriseStatusView.getText().toString());
        assertEquals("V certification", ((TextView) personal.getChildAt(0)).getText().toString());
        // getNextStartedActivity takes the started intents in order, so each click is checked
        // right after it.
        enterprise.performClick();
        assertEquals(EnterpriseCertificationActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        personal.performClick();
        assertEquals(VCertificationActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMembershipOrderStaysUnpaidAndSaysSo() throws Exception {
        signIn("13700000006");
        VipActivity vip = StartApp.screen(VipActivity.class);
        // The plan list comes from the server and must be in before an order can be placed.
        RequestTest.settle(() -> !vip.planList.isEmpty());
        // This click places the order. The server's order number sets orderNo, and with no payment
        // available the order stays unpaid and a toast says so.
        vip.findViewById(R.id.service_privacy).performClick();
        RequestTest.settle(() -> vip.orderNo != null);
        assertEquals("支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        // A tier with no plans leaves none chosen, so paying asks for one first.
        vip.wechatTab.performClick();
        vip.findViewById(R.id.service_privacy).performClick();
        assertEquals("Select a plan first", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the whole code at once on the password widget's field h. Running the main looper then
     * lets the page react before the test reads the title or the toasts.
     */
    private static void type(AdolescentModelPasswrodActivity page, String code) {
        page.binding.passwordInput.h.setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdolescentPasswordIsSetThenAskedToLeaveTheMode() throws Exception {
        // A settings screen that the device turns is made anew; the old one hears no more events.
        org.robolectric.android.controller.ActivityController<SettingActivity> turned =
                org.robolectric.Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity old = turned.get();
        // recreate builds a new SettingActivity instance, and the old one must have left EventBus.
        turned.recreate();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(old));
        // Closes the recreated screen before the test opens the screens it checks below.
        turned.close();
        SettingActivity settings = StartApp.screen(SettingActivity.class);
        AdolescentModelPasswrodActivity page = StartApp.screen(AdolescentModelPasswrodActivity.class);
        // The first entry sets the password, and the title switches to the confirm prompt. A
        // matching second entry turns the mode on.
        type(page, "1234");
        assertEquals("确认密码", page.binding.titleView.getText().toString());
        type(page, "1234");
        assertTrue(AppConfig.getAdolescentModel());
        // The settings screen hears of the mode and closes with the page.
        assertTrue(page.isFinishing() && settings.isFinishing());
        // Opened again with the mode on, the page asks to verify the password instead of setting
        // it.
        page = StartApp.screen(AdolescentModelPasswrodActivity.class);
        assertEquals("验证密码", page.binding.titleView.getText().toString());
        // A wrong code leaves the mode on and shows the error toast. The right code then turns the
        // mode off and closes the page.
        type(page, "0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(page, "1234");
        assertFalse(AppConfig.getAdolescentModel());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLikeWhileSignedOutIsRefusedOnScreen() throws Exception {
        // No sign-in in this test. The refusal arrives as a toast that may be posted through the
        // looper, so the test waits for any toast before checking its text.
        new IUserServiceImpl().setLike("104", true);
        RequestTest.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }
}
