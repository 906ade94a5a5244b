/*
 * Share card screen built from video details passed as Intent extras: author avatar, cover, author
 * name, title, and a code image made from the video's share URL. shareToWeChat draws that card
 * view into a bitmap, sends it to WeChat as an image for a chat or for Moments, and then logs
 * share analytics. startWithVideoDetail also passes the author id, collection id, follow state and
 * page "featured", and only that page value turns on the second event log.
 */
package com.jaldavan.common.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import util.DensityUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.config.AppContextHolder;

import app.feed.ImageTarget;

import app.media.AppConfig;

import app.util7.ActivityStack;
import app.util7.CommonUtils;

import uisupport.ShareClickListener;

import util.AppUtils;

import login.LoginUtils;

public class ShareCardActivity extends AppCompatActivity {
    public String videoId;
    public String videoAuthorUrl;
    public String videoTitle;
    public String videoAuthorName;

    public String videoCover;
    public View captureView;

    public String videoAuthorId;
    public String collectId;
    public String page;
    /**
     * Follow state passed by startWithVideoDetail, or 0 when the extra is absent. It is reported
     * as fans_status.
     */
    public int follow;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The short launch leaves the author id, collection id, follow and page unset, so
     * shareToWeChat skips the featured-page event.
     */
    public static void startWithVideo(Context context, String videoId, String authorUrl, String authorName, String title, String videoCover) {
        Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoAuthorUrl", authorUrl);
        intent.putExtra("videoAuthorName", authorName);
        intent.putExtra("videoTitle", title);
        intent.putExtra("videoCover", videoCover);
        context.startActivity(intent);
    }

    /**
     * page is fixed to "featured", which turns on the video_share event carrying these ids in
     * shareToWeChat.
     */
    public static void startWithVideoDetail(Context context, String videoId, String authorUrl, String authorName, String title, String videoCover, String videoAuthorId, String collectId, int follow) {
        Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoAuthorUrl", authorUrl);
        intent.putExtra("videoAuthorName", authorName);
        intent.putExtra("videoTitle", title);
        intent.putExtra("videoCover", videoCover);
        intent.putExtra("videoAuthorId", videoAuthorId);
        intent.putExtra("collectId", collectId);
        intent.putExtra("follow", follow);
        intent.putExtra("page", "featured");
        context.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
        // Replaces the closing transition: the screen below gets no enter animation and this
        // screen leaves with common_cc.
        overridePendingTransition(0, R.anim.common_cc);
    }

    /**
     * The video id is appended as is. For example, videoId 123 gives a URL ending in workid=123.
     */
    public final String shareBaseUrl = "https://share.example/extend/index_new.html?workid=";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_share_card_layout);
        // Any exception from the orientation request is swallowed, so the card still opens in the
        // current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        // Stretches the window to MATCH_PARENT in both directions.
        getWindow().setLayout(-1, -1);

        videoId = getIntent().getStringExtra("videoId");
        videoAuthorUrl = getIntent().getStringExtra("videoAuthorUrl");
        videoAuthorName = getIntent().getStringExtra("videoAuthorName");
        videoTitle = getIntent().getStringExtra("videoTitle");
        videoCover = getIntent().getStringExtra("videoCover");
        videoAuthorId = getIntent().getStringExtra("videoAuthorId");
        collectId = getIntent().getStringExtra("collectId");
        page = getIntent().getStringExtra("page");
        follow = getIntent().getIntExtra("follow", 0);
        captureView = findViewById(R.id.captureView);
        ImageView authorImage = findViewById(R.id.authorImage);
        ImageView videoImage = findViewById(R.id.videoImage);
        TextView authorName = findViewById(R.id.authorName);
        TextView title = findViewById(R.id.title);
        ImageView codeImage = findViewById(R.id.codeImage);
        // The code image is 40dp square, converted to pixels for the screen density. For example,
        // it is 120 px on a 3x screen.
        int codeSize = DensityUtils.dp2px(this, 40);
        Bitmap codeBitmap;
        // With no video id, the code points at the share page without a workid parameter.
        if (TextUtils.isEmpty(videoId)) {
            codeBitmap = ActivityStack.createCodeBitmap(codeSize, codeSize, "https://share.example/extend/index_new.html");
        } else {
            codeBitmap = ActivityStack.createCodeBitmap(codeSize, codeSize, shareBaseUrl + videoId);
        }
        codeImage.setImageBitmap(codeBitmap);
        AppContextHolder.loadImageWithoutPlaceholder(authorImage, videoAuthorUrl);
        // Glide is skipped when the view's activity is already destroyed, because Glide rejects
        // loads for a destroyed activity.
        if (!AppContextHolder.isActivityDestroyed(videoImage.getContext())) {
            RequestBuilder builder = Glide.with(videoImage.getContext()).asBitmap().load(videoCover).placeholder(0).error(0);
            builder.into(new ImageTarget(videoImage, 1));
        }
        authorName.setText(videoAuthorName);
        title.setText(videoTitle);
        // All three share buttons use the same listener class, and the index 0, 1 or 2 is what
        // tells them apart.
        findViewById(R.id.friendIv).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.wechatIv).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(R.id.meetingIv).setOnClickListener(new ShareClickListener(this, 2));
        ((TextView) findViewById(R.id.copy)).setText(getString(R.string.common_like,getString(R.string.common_copy_link)));
    }


    /**
     * 分享至微信
     *
     * @param scene true 分享到朋友圈，false 分享给微信好友
     */
    public final void shareToWeChat(boolean scene) {
        // When the API instance is null, the install check is skipped and sharing continues.
        IWXAPI api = CommonModuleInit.getWXInstancce(BaseApplication.getInstance());
        if (api != null && !api.isWXAppInstalled()) {
            AppUtils.showToast(this, "您还未安装微信客户端");
            return;
        }
        // captureView must already be laid out, because its current size sets the bitmap size. A
        // width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent parts of the card come out white in the shared image.
        canvas.drawColor(Color.WHITE);
        captureView.draw(canvas);

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Thumbnail bytes: first a PNG, and while the result is over 32 bytes it is re-encoded as
        // JPEG at quality 100, 90, and so on down. Trace: a large card tries JPEG at 100 down to
        // 20 (nine tries) and stops when options reaches 10, keeping the last bytes whatever their
        // size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length > 32 && options != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current milliseconds, so each request carries
        // its own tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The request goes through a newly created API object, not the instance checked above. The
        // app id string is passed as given.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).sendReq(req);

        HashMap<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoTitle);
        map.put("Um_Key_VideoID", videoId);
        map.put("Um_Key_ContentTag", "");
        map.put("Um_Key_ShareMedia", scene ? "朋友圈" : "微信");
        map.put("Um_Key_PublisherID", videoAuthorName);
        map.put("Um_Key_PublisherType", videoAuthorName);
        // User id and name are added only for a logged-in user, and the name goes under the
        // UserLevel key.
        if(LoginUtils.isLoggedIn()){
                    map.put("Um_Key_UserID", AppConfig.getInstance().getUserId());
                    map.put("Um_Key_UserLevel", AppConfig.getInstance().getUsername());
        }
        MobclickAgent.onEventObject(this, "Um_Event_VideoShare", map);
        // This second event fires only for page "featured", that is, launches through
        // startWithVideoDetail. follow is sent as its decimal text, so 1 becomes "1".
        if (!TextUtils.isEmpty(page) && "featured".equals(page)) {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("event_name", "video_share");
            eventMap.put("work_id", videoId);
            eventMap.put("publish_id", videoAuthorId);
            eventMap.put("collect_id", collectId);
            eventMap.put("fans_status", follow + "");
            CommonUtils.logEvent(BaseApplication.getInstance(), eventMap);
        }
    }

}
