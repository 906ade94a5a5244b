/*
 * Binds the settings screen: a version label, status bar padding and thirteen click targets routed
 * to the owning activity. setVersion and setActivity store a value, raise a bit and request a
 * rebind. executeBindings writes only what those bits cover. Most onClick cases either open
 * another screen, sometimes after checkLoginStatus, or flip a boolean preference under "settings".
 * The flips redraw the matching switch icon through the activity's own binding. Self update keeps
 * its helper on the activity, so repeated taps reuse one instance.
 */
package user.databinding;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.audio.StringUtils;
import app.config.AppUrls;
import app.loading.LoadingActivity;
import app.media.AppConfig;
import app.util5.AppUtils;
import callback.ClickHandler;
import callback.ClickListener;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.global.AppFeature;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.R;
import com.jaldavan.user.SettingActivity;
import com.jaldavan.user.ui.AccountSecurityActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.jaldavan.user.ui.removeCount.ApplyRemoveAcountActivity;
import dialog.DialogClickListener;
import feature.CursorUtils;
import update.DownloadServiceContext;
import util.DensityUtils;

public final class SettingBindingImpl extends SettingBindingBase implements ClickHandler {

    /**
     * Places the content layout id and the account security row id at slots 16 and 17, after the
     * tagged views at slots 0 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout logoutRow;
    public final LinearLayout userAgreementRow;
    public final LinearLayout privacyRow;
    public final TextView versionLabel;
    public final LinearLayout accountSecurityRow;
    // listeners
    public final ClickListener autoPlayClickListener;
    public final ClickListener accountSecurityClickListener;
    public final ClickListener backClickListener;
    public final ClickListener removeAccountClickListener;
    public final ClickListener userAgreementClickListener;
    public final ClickListener pushMsgClickListener;
    public final ClickListener recommendMsgClickListener;
    public final ClickListener noWifiTipClickListener;
    public final ClickListener loopPlayClickListener;
    public final ClickListener privacyClickListener;
    public final ClickListener userInfoClickListener;
    public final ClickListener selfUpdateClickListener;
    public final ClickListener logoutClickListener;
    // views
    public final ImageView backButton;
    public final LinearLayout userInfoRow;
    public final LinearLayout contentLayout;
    /**
     * Bits: 0x1 version, 0x2 activity, 0x4 full rebind. The field starts at -1L, all dirty, until
     * the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.account_security_row, 17);
    }

    public SettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills an 18-slot array from view tags and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed by their binding position
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[6]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[14]
                , (ImageView) bindings[7]
        );
        // Each setTag(null) clears the binding marker used to find that view in the layout.
        this.autoPlaySwitch.setTag(null);
        this.backButton = (ImageView) bindings[2];
        this.backButton.setTag(null);
        this.accountSecurityRow = (LinearLayout) bindings[4];
        this.accountSecurityRow.setTag(null);
        this.versionLabel = (TextView) bindings[15];
        this.versionLabel.setTag(null);
        this.privacyRow = (LinearLayout) bindings[13];
        this.privacyRow.setTag(null);
        this.userInfoRow = (LinearLayout) bindings[3];
        this.userInfoRow.setTag(null);
        this.userAgreementRow = (LinearLayout) bindings[12];
        this.userAgreementRow.setTag(null);
        this.logoutRow = (LinearLayout) bindings[10];
        this.logoutRow.setTag(null);
        this.selfUpdateRow.setTag(null);
        this.loopPlaySwitch.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);


        ScrollView mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.pushMsgSwitch.setTag(null);
        this.recommendMsgSwitch.setTag(null);
        this.removeAccountRow.setTag(null);
        this.noWifiTipSwitch.setTag(null);
        setRootTag(root);
        // listeners
        this.autoPlayClickListener = new ClickListener(this, 5);
        this.accountSecurityClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.removeAccountClickListener = new ClickListener(this, 13);
        this.userAgreementClickListener = new ClickListener(this, 11);
        this.pushMsgClickListener = new ClickListener(this, 7);
        this.recommendMsgClickListener = new ClickListener(this, 8);
        this.noWifiTipClickListener = new ClickListener(this, 6);
        this.loopPlayClickListener = new ClickListener(this, 4);
        this.privacyClickListener = new ClickListener(this, 12);
        this.userInfoClickListener = new ClickListener(this, 2);
        this.selfUpdateClickListener = new ClickListener(this, 10);
        this.logoutClickListener = new ClickListener(this, 9);
        // Leaves only 0x4, which lies inside the 0x5 mask as well. So the first pass attaches
        // listeners, sets padding and writes the version label.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setVersion((String) variable);
        } else if (1 == variableId) {
            setActivity((SettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        // The value is stored before the bit is raised, so a rebind that sees the bit reads the
        // new version.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter racing this pass triggers another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionJavaLangStringMBangVersion = null;
        java.lang.String mBangVersion = mVersion;

        // 0x5 is the version bit or the full rebind bit. For example, setVersion sets 0x1: 0x1 &
        // 0x5 is nonzero, so StringUtils.concat rebuilds the label from its fixed prefix and
        // mVersion, while 0x1 & 0x4 is 0, so listeners are untouched. When neither bit is set, the
        // text stays null but is not written either.
        if ((dirtyFlags & 0x5L) != 0) {
            // read Version
            versionJavaLangStringMBangVersion = StringUtils.concat("\u00a9 AR\u7a7a\u95f4\u6620\u50cf v", mBangVersion);
        }
        // Listeners and padding are applied only on a full rebind. A change of activity alone
        // updates nothing, since handlers read mActivity on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.autoPlaySwitch.setOnClickListener(this.autoPlayClickListener);
            this.accountSecurityRow.setOnClickListener(this.accountSecurityClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.removeAccountRow.setOnClickListener(this.removeAccountClickListener);
            this.userAgreementRow.setOnClickListener(this.userAgreementClickListener);
            this.pushMsgSwitch.setOnClickListener(this.pushMsgClickListener);
            this.recommendMsgSwitch.setOnClickListener(this.recommendMsgClickListener);
            this.noWifiTipSwitch.setOnClickListener(this.noWifiTipClickListener);
            this.logoutRow.setOnClickListener(this.logoutClickListener);
            this.privacyRow.setOnClickListener(this.privacyClickListener);
            this.userInfoRow.setOnClickListener(this.userInfoClickListener);
            this.selfUpdateRow.setOnClickListener(this.selfUpdateClickListener);
            this.loopPlaySwitch.setOnClickListener(this.loopPlayClickListener);

            // Pushes the content below the status bar by setting its top padding to the height
            // DensityUtils reports.
            ViewBindingAdapter.setPaddingTop(this.contentLayout, DensityUtils.getStatusBarHeight(0));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.versionLabel, versionJavaLangStringMBangVersion);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case returns without effect when mActivity is null.
        switch (sourceId) {
            case 4: {
                // loopPlay
                LoadingActivity presenter = this.mActivity;

                if (presenter != null) {
                    // Toggle pattern: read the current value, store its negation under "settings",
                    // then show the first of two icon ids when the new value is on. For example,
                    // loop play off is stored as true, and the first icon id is shown.
                    boolean isLoopPlay = AppConfig.getInstance().isLoopPlay();
                    AppUtils.putPreference(AppConfig.getInstance().context, "settings", "loop_play", !isLoopPlay);
                    // The icon is updated through the activity's own binding field, cast to
                    // SettingBindingBase, rather than through this binding's field.
                    ImageView loopPlaySwitch = ((SettingBindingBase) presenter.binding).loopPlaySwitch;
                    loopPlaySwitch.setImageResource(!isLoopPlay ? 2131755190 : 2131755189);
                }
                break;
            }
            case 2: {
                // userInfoClick
                SettingActivity presenter = this.mActivity;

                if (presenter != null) {
                    // checkLoginStatus gates the navigation. When it returns false, nothing is
                    // opened from here.
                    if (presenter.checkLoginStatus()) {
                        presenter.startActivity(new Intent(presenter, UserInfoEditActivity.class));
                    }
                }
                break;
            }
            case 8: {
                // recommendMsgClick
                LoadingActivity presenter = this.mActivity;

                if (presenter != null) {
                    // Unlike loop and auto play, this toggle reads the preference directly with a
                    // default of true. An unset key counts as on, so the first tap stores false.
                    boolean isRecommendMsg = (boolean) AppUtils.getPreference(AppConfig.getInstance().context,
                            "settings", "recommend_msg", true);

                    AppUtils.putPreference(AppConfig.getInstance().context, "settings", "recommend_msg", !isRecommendMsg);

                    ImageView recompMsgSwitch = ((SettingBindingBase) presenter.binding).recommendMsgSwitch;

                    recompMsgSwitch.setImageResource(!isRecommendMsg ? 2131755190 : 2131755189);

                }
                break;
            }
            case 9: {
                // logoutClick
                AppCompatActivity presenter = this.mActivity;

                if (presenter != null) {
                    // Asks for confirmation with texts from resources. The positive button gets
                    // DialogClickListener with id 1 and the activity, the negative gets a
                    // DismissClickListener, and the dialog can be cancelled.
                    new AlertDialog.Builder(presenter)
                            .setPositiveButton(presenter.getResources().getString(2131951829)
                                    , new DialogClickListener(1, presenter))
                            .setNegativeButton(presenter.getResources().getString(2131951828)
                                    , new com.jaldavan.user.DismissClickListener())
                            .setMessage(presenter.getResources().getString(2131951825))
                            .setTitle("")
                            .setCancelable(true)
                            .create()
                            .show();
                }

                break;
            }
            case 10: {
                // selfUpdateClick
                SettingActivity presenter = this.mActivity;

                // Runs only when the SELF_UPDATE feature is enabled. The helper is created on
                // first use and stored on the activity, and start(true) is called in both
                // branches.
                if (presenter != null && CursorUtils.isFeatureEnabled(presenter, AppFeature.SELF_UPDATE)) {
                    if (presenter.upgradeHelper != null) {
                        presenter.upgradeHelper.start(true);
                    } else {
                        DownloadServiceContext upgradeHelper = new DownloadServiceContext(presenter);
                        presenter.upgradeHelper = upgradeHelper;
                        presenter.upgradeHelper.start(true);
                    }
                }
                break;
            }
            case 11: {
                // userAgreementClick
                SettingActivity presenter = this.mActivity;

                if (presenter != null) {
                    // Opens a web view with the agreement URL that AppUrls builds for this
                    // activity.
                    WebViewActivity.start(presenter, AppUrls.getAgreementUrl(presenter));
                }
                break;
            }
            case 5: {
                // autoPlayClick
                LoadingActivity presenter = this.mActivity;

                if (presenter != null) {
                    boolean isAutoPlay = AppConfig.getInstance().isAutoPlay();
                    AppUtils.putPreference(AppConfig.getInstance().context, "settings", "auto_play", !isAutoPlay);
                    ImageView autoPlaySwitch = ((SettingBindingBase) presenter.binding).autoPlaySwitch;
                    autoPlaySwitch.setImageResource(!isAutoPlay ? 2131755190 : 2131755189);
                }

                break;
            }
            case 6: {
                // noWifiTip
                LoadingActivity presenter = this.mActivity;

                if (presenter != null) {
                    boolean isNoWifiTip = AppConfig.getInstance().isNoWifiTip();
                    boolean result = !isNoWifiTip;
                    AppUtils.putPreference(AppConfig.getInstance().context, "settings", "no_wifi_tip", result);
                    // Besides the preference, the new value is copied into BaseApplication's
                    // initFailed field.
                    BaseApplication.getInstance().initFailed = result;
                    ImageView noWifiTipSwitch = ((SettingBindingBase) presenter.binding).noWifiTipSwitch;

                    noWifiTipSwitch.setImageResource(!isNoWifiTip ? 2131755190 : 2131755189);

                }
                break;
            }
            case 7: {
                // pushMsgClick
                LoadingActivity presenter = this.mActivity;

                if (presenter != null) {
                    // Like the recommendation toggle, an unset push_msg key defaults to true, so
                    // the first tap turns it off.
                    boolean isPushMsg = (boolean) AppUtils.getPreference(AppConfig.getInstance().context, "settings", "push_msg", true);

                    AppUtils.putPreference(AppConfig.getInstance().context, "settings", "push_msg", !isPushMsg);

                    ImageView pushMsgSwitch = ((SettingBindingBase) presenter.binding).pushMsgSwitch;

                    pushMsgSwitch.setImageResource(!isPushMsg ? 2131755190 : 2131755189);

                }
                break;
            }
            case 3: {
                // securityClick
                SettingActivity presenter = this.mActivity;

                if (presenter != null && presenter.checkLoginStatus()) {
                    presenter.startActivity(new Intent(presenter, AccountSecurityActivity.class));
                }
                break;
            }
            case 1: {
                // backClick
                ComponentActivity presenter = this.mActivity;
                if (presenter != null) {
                    // Goes through onBackPressed, so the activity's own back handling applies
                    // instead of a direct finish.
                    presenter.onBackPressed();
                }
                break;
            }
            case 13: {
                // removeAccountClick
                SettingActivity presenter = this.mActivity;

                if (presenter != null) {
                    if (presenter.checkLoginStatus()) {
                        presenter.startActivity(new Intent(presenter, ApplyRemoveAcountActivity.class));
                    }
                }
                break;
            }
            case 12: {
                // privacyClick
                SettingActivity presenter = this.mActivity;

                if (presenter != null) {
                    WebViewActivity.start(presenter, AppUrls.getPrivacyUrl(presenter));
                }
                break;
            }
        }
    }
}
