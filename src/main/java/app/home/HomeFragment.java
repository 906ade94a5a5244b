/*
 * Home screen fragment that shows category pages in a ViewPager with sliding tabs and reacts to
 * bus events. initView wires the header clicks and picks the toolbar layout or the tab-container
 * layout from the adolescent flag. It then attaches the CategoryPagerAdapter, starts
 * HomeViewModel's first category load and registers with EventBus; onDestroy unregisters.
 * onPageResume restyles the header and the current tab by the current page's title. Bus events
 * either drop the category with id "32" or switch the mode and reload. onActivityResult handles a
 * scanned QR result and a picked file.
 */
package app.home;

import app.category.CategoryPagerAdapter;
import app.click.ClickDispatcher;
import app.config.HttpSettings;
import app.databinding4.TabLayoutBinding;
import app.dispatch.MultiTypeDispatcher;
import app.event.AdolescentModelEvent;
import app.event.FeaturedShowOrHideEvent;
import app.event.NewMsgEvent;
import app.base.BaseFragment;
import app.http.BaseRequest;
import app.http.GetRequest;
import app.media.AppConfig;
import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import app.audio.StringUtils;
import network.NetworkUtils;
import app.uri.UriUtils;
import app.util7.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.bean.CommonBean;
import com.zhouyou.http.exception.ApiException;
import com.jaldavan.common.event.PrivacyPolicyClickEvent;
import com.jaldavan.main.ui.MainActivity;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResultCallback;
import util.AppUtils;

@Route(path = "/home/Home")
public class HomeFragment extends BaseFragment<TabLayoutBinding, HomeViewModel> {

    /**
     * Created in initView and null before it; the privacy-policy handler also edits its categories
     * list in place.
     */
    public CategoryPagerAdapter categoryAdapter;

    @Override
    public final int getLayoutId() {
        // Same value that LayoutIdMap stores under the key layout/home_fragment_home_0.
        return 2131558594;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public final void prepareView() {
        setStateView(((TabLayoutBinding) binding).viewPager);
        super.prepareView();
    }

    @Override
    public final void initView() {
        super.initView();
        ((TabLayoutBinding) binding).iconImage.setOnClickListener(new NoticeClickListener(this));
        ((TabLayoutBinding) binding).titleText.setOnClickListener(new ClickDispatcher(3, this));
        ((TabLayoutBinding) binding).titleLabel.setOnClickListener(new PasswordClickListener());
        // Adolescent mode hides the toolbar and sliding tabs and shows the tab container instead;
        // onAdolescentModelEvent repeats this switch when the mode changes later.
        if (AppConfig.getInstance().getAdolescentModel()) {
            ((TabLayoutBinding) binding).toolbar.setVisibility(View.GONE);
            ((TabLayoutBinding) binding).slidingTabs.setVisibility(View.GONE);
            ((TabLayoutBinding) binding).tabContainer.setVisibility(View.VISIBLE);
        } else {
            ((TabLayoutBinding) binding).toolbar.setVisibility(View.VISIBLE);
            ((TabLayoutBinding) binding).slidingTabs.setVisibility(View.VISIBLE);
            ((TabLayoutBinding) binding).tabContainer.setVisibility(View.GONE);
        }
        // The child fragment manager ties the category pages to this fragment's lifecycle rather
        // than to the activity's.
        categoryAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        ((TabLayoutBinding) binding).viewPager.setAdapter(categoryAdapter);
        ((TabLayoutBinding) binding).slidingTabs.setViewPager(((TabLayoutBinding) binding).viewPager);
        // initModel creates the CategoryModel, registers the view model as its callback and fires
        // the first request; the result arrives in HomeViewModel.onLoadFinish or onLoadFail.
        viewModel.initModel();
        // Registration comes after the adapter exists, because the event handlers use both
        // categoryAdapter and binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onReload() {
        // Reissues the same category request as initModel, on the model that initModel already
        // created.
        viewModel.loadCategories();
    }

    @Override
    public final void onPageResume() {
        super.onPageResume();
        // Restyling waits until the adapter has at least one page, since the title and tab lookups
        // below need a valid current item.
        if (categoryAdapter != null && categoryAdapter.getCount() > 0) {
            int currentItem = ((TabLayoutBinding) binding).viewPager.getCurrentItem();
            // equals ends true only when the current page's title matches one of the two literal
            // titles. For example, if item 2 carries the second literal, equals is true; any other
            // title leaves it false. It drives the header colours, the shared
            // "home_select_featured" value and the status bar.
            boolean equals = TextUtils.equals("精选", categoryAdapter.getPageTitle(currentItem));
            if (!equals) {
                if (TextUtils.equals("少儿", categoryAdapter.getPageTitle(currentItem))) {
                    equals = true;
                }
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                MultiTypeDispatcher.getInstance().putValue("home_select_featured", equals);
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).updateStatusBar(equals);
                }
                // Matching pages get a transparent frame and a black bottom bar; other pages get a
                // white frame and a transparent bar, with the text colours, title background and
                // icon resources swapped to match.
                if (equals) {
                    ((TabLayoutBinding) binding).frameContainer.setBackgroundColor(Color.TRANSPARENT);
                    ((TabLayoutBinding) binding).bottomBar.setBackgroundColor(Color.BLACK);
                    ((TabLayoutBinding) binding).subtitleText.setTextColor(ContextCompat.getColor(activity, 2131099790));
                    ((TabLayoutBinding) binding).titleText.setTextColor(ContextCompat.getColor(activity, 2131099790));
                    ((TabLayoutBinding) binding).titleText.setBackgroundResource(2131230925);
                    ((TabLayoutBinding) binding).iconImage.setBackgroundResource(2131755076);
                } else {
                    ((TabLayoutBinding) binding).frameContainer.setBackgroundColor(Color.WHITE);
                    ((TabLayoutBinding) binding).bottomBar.setBackgroundColor(Color.TRANSPARENT);
                    ((TabLayoutBinding) binding).subtitleText.setTextColor(ContextCompat.getColor(activity, 2131099813));
                    ((TabLayoutBinding) binding).titleText.setTextColor(ContextCompat.getColor(activity, 2131099814));
                    ((TabLayoutBinding) binding).titleText.setBackgroundResource(2131230919);
                    ((TabLayoutBinding) binding).iconImage.setBackgroundResource(2131755075);
                }
            }
            //SlidingTabLayout
            Boolean select = Boolean.TRUE;
            if (getContext() != null) {
                // Relies on the tab strip holding one child per page, in pager order, so the child
                // at the pager's current index is the current tab.
                View tabView = ((TabLayoutBinding) binding).slidingTabs.tabsContainer.getChildAt(currentItem);
                TextView tabText = tabView.findViewById(R.id.tv_tab_title);
                if (select) {
                    // The current tab is enlarged to 16sp bold, and its colour follows the same
                    // title match as the header.
                    tabText.setTextSize(16);
                    tabText.setTypeface(Typeface.DEFAULT_BOLD);
                    if (equals) {
                        tabText.setTextColor(ContextCompat.getColor(getContext(), 2131100596));
                    } else {
                        tabText.setTextColor(ContextCompat.getColor(getContext(), 2131099785));
                    }
                } else {
                    tabText.setTextSize(14);
                    tabText.setTypeface(Typeface.DEFAULT);
                    if (equals) {
                        tabText.setTextColor(ContextCompat.getColor(getContext(), 2131099790));
                    } else {
                        tabText.setTextColor(ContextCompat.getColor(getContext(), 2131099790));
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent cls) {
        ImageView tabIcon = ((TabLayoutBinding) binding).tabIcon;
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeaturedShowOrHideEvent(FeaturedShowOrHideEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyPolicyClickEvent(PrivacyPolicyClickEvent event) {
        // With no pages there is nothing to remove, so the event is ignored.
        if (categoryAdapter.getCount() == 0) {
            return;
        }
        int groupIndex = -1;
        // Linear search for the first category whose id is "32"; when none matches, groupIndex
        // stays -1 and the handler returns without change. For example, ids [10, 32, 40] give
        // groupIndex 1.
        for (int i = 0; i < categoryAdapter.categories.size(); i++) {
            if ("32".equals(((CategoryBean.SubCategoryBean) categoryAdapter.categories.get(i)).getId())) {
                groupIndex = i;
                break;
            }
        }
        if (groupIndex == -1) {
            return;
        }
        int i = ((TabLayoutBinding) binding).viewPager.getCurrentItem();
        // When the pager is on the page being removed or on a later one, it first moves to the
        // page just before it, or to 0 when the removed page is the first. For example, groupIndex
        // 2 with current item 3 moves to 1, while current item 1 stays put.
        if (i >= groupIndex) {
            if (groupIndex - 1 >= 0) {
                ((TabLayoutBinding) binding).viewPager.setCurrentItem(groupIndex - 1);
            } else {
                ((TabLayoutBinding) binding).viewPager.setCurrentItem(0);
            }
        }
        // The adapter's list is edited directly, and notifyDataSetChanged then makes the pager
        // read the new count.
        categoryAdapter.categories.remove(groupIndex);
        categoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdolescentModelEvent(AdolescentModelEvent event) {
        if (event.enabled) {
            ((TabLayoutBinding) binding).toolbar.setVisibility(View.GONE);
            ((TabLayoutBinding) binding).slidingTabs.setVisibility(View.GONE);
            ((TabLayoutBinding) binding).tabContainer.setVisibility(View.VISIBLE);
        } else {
            ((TabLayoutBinding) binding).toolbar.setVisibility(View.VISIBLE);
            ((TabLayoutBinding) binding).slidingTabs.setVisibility(View.VISIBLE);
            ((TabLayoutBinding) binding).tabContainer.setVisibility(View.GONE);
        }
        // The adapter's count follows the mode (the attention page shows only outside it).
        categoryAdapter.notifyDataSetChanged();
        // The categories are requested again because CategoryModel sends the current adolescent
        // flag with every request.
        viewModel.loadCategories();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here, but every result still reaches
        // super.onActivityResult at the end.
        if (resultCode != Activity.RESULT_OK) {
        } else {
            // Request code 5 carries a scan result; its content is used only when it is non-empty
            // and contains the profile QR path.
            if (requestCode == 5) {
                if (data == null) {
                    return;
                }
                String codeType = data.getStringExtra("result_code_type");
                String content = data.getStringExtra("result_content");
                AppUtils.logMessage(getContext(), "codeType:" + codeType + "-----content:" + content);
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains("/api/user/Profile/qrcode")) {
                        BaseRequest request = new GetRequest(content);
                        // The User-Token header is added only when isApiServerUrl accepts the
                        // scanned URL; requests to any other host go out without it.
                        if (isApiServerUrl(content)) {
                            String token = StringUtils.getUserToken();
                            request.headers.put("User-Token", token);
                        }
                        request.tag = getClass().getSimpleName();
                        String url = request.url;
                        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                            String baseUrl = HttpSettings.getInstance().baseUrl;
                        }
                        Context requestContext = request.context;
                        // Only proceeds when the network check is off or the network is reachable
                        if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(requestContext)) {
                            request.prepare();
                            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                            // The scanned profile opens as its author page; a refusal shows
                            // as the app shows the server's messages.
                            request.execute(new ResultCallback<String>() {
                                @Override
                                public void onSuccess(String body) {
                                    // The body passes through CommonBean.handleCommonData and then
                                    // dataOf; only a result that has an "id" field opens
                                    // /home/Author, with that id as user_id.
                                    JsonObject user = BaseRequest.dataOf(CommonBean.handleCommonData(body));
                                    if (user != null && user.has("id")) {
                                        ARouter.getInstance().build("/home/Author")
                                                .withString("user_id", user.get("id").getAsString()).navigation(getContext());
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                }
                            });
                        }
                    }
                }
            } else if (requestCode == 1) {
                // Request code 1 returns a picked Uri. UriUtils resolves it to a path, which goes
                // to ActivityStack.execute together with a MultiTypeDispatcher(9, this). Any
                // exception is printed and swallowed, leaving the page as it was.
                if (data != null) {
                    Uri data1 = data.getData();
                    try {
                        String path = UriUtils.getPath(getContext(), data1);
                        ActivityStack.execute(new MultiTypeDispatcher(9, this), path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A string with neither a scheme nor an authority, such as a bare path, is accepted outright.
     * Otherwise it needs a configured base URL and a host that matches the base
     * case-insensitively, with the same scheme and an equal port. Ports compare as parsed: an
     * omitted port is -1, so it does not equal an explicit one.
     */
    private static boolean isApiServerUrl(String url) {
        Uri target = Uri.parse(url.trim());
        if (target.getScheme() == null && target.getAuthority() == null) {
            return true;
        }
        String baseUrl = HttpSettings.getInstance().baseUrl;
        if (baseUrl == null || target.getHost() == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        return target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getPort() == base.getPort();
    }
}
