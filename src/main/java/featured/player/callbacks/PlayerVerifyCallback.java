/*
 * Answers the player's credential checks. VidAuth is always reported valid, while STS credentials
 * are judged by their token and their expiration time. When STS is judged pending, the function
 * list's auth listener is told that the token expired.
 */
package featured.player.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import auth.TokenExpiryListener;

public final class PlayerVerifyCallback implements AliPlayer.OnVerifyTimeExpireCallback {
    public final AliyunRenderView player;

    public PlayerVerifyCallback(AliyunRenderView player) {
        this.player = player;
    }

    @Override
    public final AliPlayer.Status onVerifyAuth(VidAuth authInfo) {
        player.logState();
        return AliPlayer.Status.Valid;
    }

    @Override
    public final AliPlayer.Status onVerifySts(StsInfo srcInfo) {
        AliyunRenderView r = player;
        // The fallback is 30 seconds after the epoch, which the check below always treats as
        // expired, so a missing or unparsable expiration counts as pending.
        long stsExpiredInS = 30;
        {
            try {
                // The expiration is parsed as UTC; a value that ends at epoch second 1000000
                // counts as valid only up to second 999700.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // UTC时区（+0时区）

                Date date = dateFormat.parse(srcInfo.getExpiration());
                stsExpiredInS = date.getTime() / 1000;
            } catch (ParseException | NullPointerException e) {
                // 无有效过期时间时按过期处理
            }
        }

        AliPlayer.Status status;
        // A missing token is pending no matter what the expiration says.
        if (TextUtils.isEmpty(srcInfo.getSecurityToken())) {
            status = AliPlayer.Status.Pending;
        } else if (System.currentTimeMillis() / 1000 > stsExpiredInS - 60 * 5) {
            status = AliPlayer.Status.Pending;
        } else {
            status = AliPlayer.Status.Valid;
        }

        if (status == AliPlayer.Status.Pending) {
            AUIVideoFunctionListView fl3 = r.functionList;
            if (fl3 != null) {
                // The listener is told only when the list knows this id or is on screen.
                if (fl3.containsPlayId(r.playerId) || fl3.getVisibility() == View.VISIBLE) {
                    TokenExpiryListener token2 = fl3.getPlayAuthListener();
                    if (token2 != null) {
                        token2.onTokenExpired();
                    }
                }
            }
        }

        Objects.toString(status);
        r.logState();
        return status;

    }
}
