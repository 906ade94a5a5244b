/*
 * Reads the QR codes that two share screens draw back to text and compares them with the expected
 * links. `decode` pulls the bitmap out of an ImageView and runs it through ZXing, so a screen that
 * draws anything other than a BitmapDrawable fails with a cast error. The card screen is started
 * from the Intent that the host activity recorded. The popup gets its user from stored preferences
 * that are written before it is created.
 */
package share;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaldavan.common.R;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.ui.ShareCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.media.AppConfig;
import app.util5.AppUtils;

/** The share card's and the invite popup's QR codes read back as the links they were made from, on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class QrCodeTest {
    @After
    public void close() {
        // Static cleanup, since these tests use StartApp's static screens and not an instance.
        StartApp.end();
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the pixels row by row with a stride of `width`, the ARGB layout that
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The hybrid binarizer thresholds the picture locally; decode throws rather than returning
        // null when it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void shareCardCodeReadsAsTheVideosLink() throws Exception {
        Activity host = StartApp.screen(Activity.class);
        ShareCardActivity.startWithVideo(host, "101", "", "作者", "Title", "");
        // Robolectric records the Intent but does not launch it; the next line builds the card
        // from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        ShareCardActivity card = StartApp.screen(ShareCardActivity.class, started);
        assertEquals(card.shareBaseUrl + "101", decode(card.findViewById(R.id.codeImage)));
    }

    @Test
    public void inviteCodeReadsAsTheLinkWithTheUsersName() throws Exception {
        // Written before the popup exists so that its link holds this name and id.
        AppUtils.putPreference(AppConfig.getInstance().getContext(), "personal_center", "username", "小明 & co");
        AppUtils.putPreference(AppConfig.getInstance().getContext(), "personal_center", "userId", "7");
        Activity host = StartApp.screen(Activity.class);
        ShareQRPopUp popup = new ShareQRPopUp(host);
        popup.activity = host;
        popup.show();
        // Uri.encode escapes the space and the & as well as the Chinese characters, so the name
        // cannot split the query.
        assertEquals("https://promo.example/extend/index_promote.html?uid=7&user_name=" + Uri.encode("小明 & co"),
                decode(popup.findViewById(R.id.img_qr_code)));
    }
}
