/*
 * Turns a generated QR picture into the app's input in two ways: handing the home tab a picked
 * file, and feeding the scanner screen a file from the system picker. The `picture` helper draws
 * the code into a PNG that both tests share. The first test asks the local server for the profile
 * code's address and waits until the author page has filled in a name. The second test checks the
 * message a blank picture gives before the scanner returns a readable code's text.
 */
package scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.jaldavan.home.author.AuthorActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.home.HomeFragment;
import host.StartApp;

/** A profile code in a picture picked on the home tab goes to the app's profile request, and the user it names is opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void pickedProfileCodeOpensThatUsersPage() throws Exception {
        // The returned base address makes the code point at the server that this run started.
        String base = app.serve();
        FragmentActivity main = (FragmentActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump");
        // Stays null if no HomeFragment is attached, and the call below then throws; if several
        // are attached, the last one is kept.
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        File picture = picture(base + "/api/user/Profile/qrcode?uid=2");
        // Request code 1 with a file Uri stands in for the gallery's result, so no picker is
        // opened.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The app asks its profile request for the code's user and opens their page, which shows them.
        Activity top = null;
        // Stops at an author page whose name is filled in, or after 20 follow() calls; if neither
        // comes, the cast below fails.
        for (int i = 0; i < 20 && !(top instanceof AuthorActivity && ((AuthorActivity) top).binding.nameText.length() > 0); i++) {
            top = app.follow();
        }
        assertEquals("短片作者", ((AuthorActivity) top).binding.nameText.getText().toString());
    }

    @Test
    public void theScannerReadsAPictureThatTheSystemPickerGives() throws Exception {
        // The first picture is blank, so reading it must fail.
        Activity scanner = app.run("privacy_agree_button", "open=com.example.qrcode.ScannerActivity", "pick=" + picture(null), "相册");
        assertTrue(app.shown().contains("未识别到二维码"));
        // A second pick on the same scanner now holds a code, and its text comes back in the
        // activity's result intent.
        app.tap("pick=" + picture("hello"), "相册");
        assertEquals("hello", shadowOf(scanner).getResultIntent().getStringExtra("result_content"));
    }

    /** A PNG of the QR code of that text, or a blank one for null. */
    private static File picture(String text) throws Exception {
        // new BitMatrix(300) is a 300×300 square with no bits set, so the whole picture comes out
        // white.
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }
}
