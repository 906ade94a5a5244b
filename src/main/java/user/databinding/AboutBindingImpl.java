/*
 * Binds the about screen. The constructor locates the views, clears their layout tags and creates
 * two click listeners. Setters and invalidateAll then record changes as bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, shows the version
 * name and attaches the listeners. handleClick routes the listener ids to the activity, which
 * opens the agreement or privacy page in a WebViewActivity. The activity field is read only at
 * click time, so a click before setActivity does nothing.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.CommonUtils;
import callback.ClickHandler;
import callback.ClickListener;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.AboutActivity;
import com.jaldavan.user.R;
import app.config.AppUrls;
import app.util5.AppUtils;

import java.util.HashMap;

public final class AboutBindingImpl extends AboutBinding implements ClickHandler {

    /**
     * Puts the view with id userIcon at index 4 of the array that mapBindings fills; the
     * constructor reads indices 0 to 3 beside it.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.userIcon, 4);
    }

    public final TextView versionLabel;
    public final RelativeLayout privacyPolicyLayout;
    public final RelativeLayout userAgreementLayout;
    public final ClickListener userAgreementClickListener;
    public final ClickListener privacyPolicyClickListener;
    /**
     * Bit 1 means the activity changed, bit 2 the version name and bit 4 a full invalidation. The
     * initial all-ones value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public AboutBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Five slots cover the root, the version label, both layouts and the icon.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    private AboutBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        ImageView userIcon = (ImageView)bindings[4];
        LinearLayout root = (LinearLayout)bindings[0];
        root.setTag((Object)null);
        this.versionLabel = (TextView)bindings[1];
        this.versionLabel.setTag((Object)null);
        this.userAgreementLayout = (RelativeLayout)bindings[2];
        this.userAgreementLayout.setTag((Object)null);
        this.privacyPolicyLayout = (RelativeLayout)bindings[3];
        this.privacyPolicyLayout.setTag((Object)null);
        this.setRootTag(view);
        // The ids 1 and 2 given here are the cases that handleClick switches on.
        this.userAgreementClickListener = new ClickListener(this, 1);
        this.privacyPolicyClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 4 reruns every branch in executeBindings, since 4 passes both the 4
            // and the 6 masks.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 16 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (1 == variableId) {
            this.setActivity((AboutActivity)variable);
        } else if (16 == variableId) {
            this.setVersionName((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(AboutActivity Activity) {
        this.activity = Activity;
        // Bit 1 alone triggers no view update in executeBindings, because 1 & 6 and 1 & 4 are both
        // zero; the activity is only read on click.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVersionName(String VersionName) {
        this.versionName = VersionName;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets its bit again and gets a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String VersionName = this.versionName;
        // Example: after only setVersionName the flags are 2, so 2 & 6 = 2 updates the label,
        // while 2 & 4 = 0 leaves the listeners alone.
        long dirtyBindActivity1 = dirtyFlags & 6L;
        long dirtyBindActivity2 = dirtyFlags & 4L;
        if (dirtyBindActivity2 != 0L) {
            this.userAgreementLayout.setOnClickListener(this.userAgreementClickListener);
            this.privacyPolicyLayout.setOnClickListener(this.privacyPolicyClickListener);
        }

        if (dirtyBindActivity1 != 0L) {
            TextViewBindingAdapter.setText(this.versionLabel, VersionName);
        }

    }

    @Override
    public final void handleClick(int buttonId) {
        AboutActivity activity;
        switch(buttonId) {
            case 1:
                if (this.activity != null) {
                    // The agreement URL is built from the activity and then opened in a
                    // WebViewActivity.
                    WebViewActivity.start(this.activity, AppUrls.getAgreementUrl(this.activity));
                }
                break;
            case 2:
                if (this.activity != null) {
                    // Logs a user_click promote event before the page opens.
                    HashMap<String,String> map = new HashMap<>();
                    map.put("event_name", "user_click");
                    CommonUtils.logPromoteEvent(this.activity,map);
                    activity = this.activity;
                    // Stores TRUE under privacy/privacy_policy the first time this page is opened;
                    // the default FALSE applies while nothing is stored yet.
                    if (!(Boolean) AppUtils.getPreference(activity, "privacy", "privacy_policy", Boolean.FALSE)){
                        AppUtils.putPreference(activity, "privacy", "privacy_policy", Boolean.TRUE);
                    }
                    WebViewActivity.start(activity, AppUrls.getPrivacyUrl(activity));
                }
        }

    }
}
