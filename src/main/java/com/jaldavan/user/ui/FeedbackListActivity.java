/*
 * Shows the user's past feedback. It sets up the status bar, a back button and a vertical list,
 * then asks the server for the feedback list once. On success, the returned entries are appended
 * to items and the adapter is told to redraw. typeNames maps a numeric feedback type to its label;
 * index 0 is empty.
 */
package com.jaldavan.user.ui;

import G7.ApiDomain;

import app.click.ClickDispatcher;

import I5.StatusBarSettings;

import O7.UserApiRequest;
import O7.UserGetRequest;

import app.user.listener.FeedbackListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.user.R;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import callback.ResultCallback;
import com.zhouyou.http.exception.ApiException;
import com.jaldavan.user.bean.FeedbackListBean;

@Route(path = "/user/feedbackList")
public class FeedbackListActivity extends AppCompatActivity {

    /**
     * Indexed by type number. Index 1 is the same label FeedbackActivity starts with for its
     * default feedbackType of 1.
     */
    public static final String[] typeNames = {"", "建议", "Bug", "投诉", "咨询"};
    /**
     * Filled only by the request callback, so the list is empty until the answer arrives.
     */
    public final ArrayList<?> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);

        StatusBarSettings bar = StatusBarSettings.p(this);
        bar.d();
        bar.n(true);
        bar.i(R.color.all_bgm);
        bar.j(0.2f, true);
        bar.g();

        findViewById(R.id.btn_back).setOnClickListener(new ClickDispatcher(18, this));

        TextView tabPending = findViewById(R.id.tab_pending);

        RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new FeedbackListAdapter(this));

        UserApiRequest request = new UserGetRequest("/api/user/feedback/mylist");
        String token = HelperUtils.c(request.i, "XX-Device-Type", "android");
        request.i.put("User-Token", token);
        // NO_CACHE means each opening of the screen fetches a fresh list.
        request.b_3 = CacheMode.NO_CACHE;
        String url = request.f;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = ApiDomain.a().c;
        }
        Context context = request.l;
        // The request is sent only when this check passes; otherwise nothing loads and the list
        // stays empty.
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            request.execute(new ResultCallback<FeedbackListBean>() {
                @Override
                public void onSuccess(FeedbackListBean result) {
                    // A null result or null data leaves the list as it was.
                    if (result != null && result.getData() != null) {
                        ((ArrayList) items).addAll(result.getData());
                        rv.getAdapter().notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }
}
