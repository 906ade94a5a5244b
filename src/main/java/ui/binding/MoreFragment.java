/*
 * Fragment reachable through the ARouter path /more/More, with no view model and an empty retry.
 * Each lazy load may show a permission confirm popup, then attaches NavClickListener types 0, 1
 * and 2 to the center, right and left panels and calls Jzvd.releaseAllVideos, whether or not the
 * popup appeared.
 */
package ui.binding;

import app.databinding.PanelBaseBinding;

import android.content.Context;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.lxj.xpopup.impl.ConfirmPopupView;

import comment.CommentHeader;
import base.BaseFragment;
import popup.PopupOptions;

/**
 * 1. 用于展示{@link PanelBaseBinding}，三个入口的点击事件都是{@link NavClickListener}
 * 2. onLazyLoad时未授予相机权限则弹窗请求权限
 */
@Route(path = "/more/More")
public class MoreFragment extends BaseFragment<PanelBaseBinding, BaseViewModel> {

    @Override
    public final BaseViewModel createViewModel() {
        // The generic BaseViewModel slot is left null.
        return null;
    }

    @Override
    public final int getLayoutId() {
        // Same id that LayoutIdMap pairs with layout/publish_fragment_0.
        return 2131558792;
    }

    @Override
    public final void onLazyLoad() {
        super.onLazyLoad();
        // Checked against the camera permission group only.
        if (!PermissionUtils.checkPermissionsGroup(getContext(), PermissionUtils.PERMISSION_CAMERA)) {
            Context mContext = getContext();
            final PopupOptions popupOptions = new PopupOptions();
            // Back press and autoDismiss share the same TRUE, while outside touches, dragging and
            // moving up for the keyboard are off, and no anchor or watch view is set.
            Boolean dismiss = popupOptions.dismissOnBackPressed = Boolean.TRUE;
            popupOptions.dismissOnTouchOutside = Boolean.FALSE;
            popupOptions.atView = null;
            popupOptions.watchView = null;
            popupOptions.autoDismiss = dismiss;
            popupOptions.enableDrag = false;
            popupOptions.moveUpToKeyboard = false;
            // The CommentHeader built with 4 and this fragment goes into the popup's u field.
            CommentHeader commentHeader = new CommentHeader(4, this);
            ConfirmPopupView confirmPopupView = new ConfirmPopupView(mContext);
            confirmPopupView.n();
            confirmPopupView.z = "权限请求";
            confirmPopupView.A = "为了能拍摄您喜欢的视频，录制您的声音，并且可供您存储上传，需要向您获取相机、录音以及存储等权限\n";
            confirmPopupView.B = null;
            confirmPopupView.C = null;
            confirmPopupView.t = null;
            confirmPopupView.u = commentHeader;
            confirmPopupView.a = popupOptions;
            confirmPopupView.m();
        }
        ((PanelBaseBinding) this.binding).centerPanel.setOnClickListener(new NavClickListener(0));
        ((PanelBaseBinding) this.binding).rightPanel.setOnClickListener(new NavClickListener(1));
        ((PanelBaseBinding) this.binding).leftPanel.setOnClickListener(new NavClickListener(2));
        Jzvd.releaseAllVideos();
    }

    /**
     * Retry has no effect on this screen.
     */
    @Override
    public final void onRetry() {

    }
}
