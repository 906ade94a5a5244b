/*
 * Submits the identity-check form only when the agreement box is ticked; otherwise it shows a
 * toast and sends nothing.
 */
package app.user.listener;

import android.view.View;

import com.jaldavan.user.ui.UserAuthActivity;
import com.zhouyou.http.cache.model.CacheMode;

import app.audio.StringUtils;
import request.ApiRequest;
import util.AppUtils;

public final class IdCheckSubmitListener implements View.OnClickListener {
    public final UserAuthActivity activity;

    public IdCheckSubmitListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.binding.agreementCheckBox.isChecked()) {
            // 提示用户勾选协议
            AppUtils.showToast(activity, "请勾选同意实人认证服务通用协议");
            return;
        }

        // 提交实人认证数据
        ApiRequest request = new ApiRequest("/api/user/profile/idCheck");
        String token = StringUtils.getUserToken();
        request.headers.put("User-Token", token);
        request.params.put("name", activity.binding.nameInput.getText().toString());
        request.params.put("identity", activity.binding.identityInput.getText().toString());

        // 不使用缓存
        request.cacheMode = CacheMode.NO_CACHE;
        request.send();
    }
}
