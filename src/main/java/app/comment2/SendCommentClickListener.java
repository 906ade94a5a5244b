/*
 * Send-button handler for the comment dialog. It trims the input and rejects text that is longer
 * than maxLength or empty. For valid text it either starts login when no SSO token exists, or
 * posts the comment through the fragment's CommentPresenter as a reply or as a top-level comment.
 * In both of those cases it then sends an analytics event, hides the keyboard, clears the field
 * and dismisses the dialog, whose dismiss scrolls the comment list back.
 */
package app.comment2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.jaldavan.player.bean.CommentResultBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import album.TrackingReporter;
import app.media.AppConfig;
import app.player.CommentFragment;
import app.runner.ReplyDialogCallback;
import app.util7.ActivityStack;
import app.entity.MultiItem;
import comment.CommentPresenter;
import util.AppUtils;
import login.LoginUtils;

public final class SendCommentClickListener implements View.OnClickListener {
    public final CommentInputDialog dialog;

    public SendCommentClickListener(CommentInputDialog commentInputDialog) {
        this.dialog = commentInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String trim = this.dialog.inputField.getText().toString().trim();
        // The trimmed length is compared, so surrounding spaces don't count; this early return
        // also skips the clearing at the end, so the user keeps the text for editing.
        if (trim.length() > this.dialog.maxLength) {
            AppUtils.showToast(this.dialog.context, "超过最大字数限制" + this.dialog.maxLength);
            return;
        }
        if (!TextUtils.isEmpty(trim)) {
            ReplyDialogCallback replyDialogCallback = this.dialog.presenterHolder;
            CommentFragment commentFragment = (CommentFragment) replyDialogCallback.fragment;
            AppConfig.getInstance().getClass();
            // An empty SSO token means no session: login is started and the text is not posted,
            // yet the code below still clears the text and closes the dialog.
            if (TextUtils.isEmpty(AppConfig.getSsoToken())) {
                ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
                Activity activity = (Activity) ActivityStack.activities.lastElement();
                loginService.login();
            } else {
                AppConfig.getInstance().getClass();
                AppConfig.getUsername();
                AppConfig.getInstance().getClass();
                String avatar = AppConfig.getAvatar();
                // A non-negative position marks a reply to replyDialogCallback.target, and the
                // reply id comes from the first- or second-level item. Any other item type gets an
                // empty id, so it posts exactly like a top-level comment.
                if (replyDialogCallback.position >= 0) {
                    MultiItem multiItem = (MultiItem) replyDialogCallback.target;
                    int position;
                    String userName;
                    String id;
                    if (multiItem instanceof FirstLevelBean) {
                        FirstLevelBean firstLevelBean = (FirstLevelBean) multiItem;
                        firstLevelBean.getPositionCount();
                        position = firstLevelBean.getPosition();
                        userName = firstLevelBean.getUserName();
                        id = firstLevelBean.getId();
                    } else if (multiItem instanceof SecondLevelBean) {
                        SecondLevelBean secondLevelBean = (SecondLevelBean) multiItem;
                        secondLevelBean.getPositionCount();
                        position = secondLevelBean.getPosition();
                        userName = secondLevelBean.getUserName();
                        id = secondLevelBean.getId();
                    } else {
                        userName = "未知";
                        id = "";
                        position = 0;
                    }
                    CommentResultBean.LocalCommentInfo localCommentInfo = new CommentResultBean.LocalCommentInfo();
                    localCommentInfo.setMsg(trim);
                    localCommentInfo.setUserName(userName);
                    localCommentInfo.setAvatar(avatar);
                    localCommentInfo.setFinalPos(position);
                    localCommentInfo.setReply(replyDialogCallback.reply);
                    localCommentInfo.setReplyId(id);
                    BaseViewModel baseViewModel = commentFragment.presenter;
                    if (baseViewModel != null) {
                        ((CommentPresenter) baseViewModel).postComment(commentFragment.episodeId, id, trim);
                    }
                } else {
                    // A negative position means a top-level comment, which is posted with an empty
                    // reply id.
                    new CommentResultBean.LocalCommentInfo().setMsg(trim);
                    BaseViewModel baseViewModel = commentFragment.presenter;
                    if (baseViewModel != null) {
                        ((CommentPresenter) baseViewModel).postComment(commentFragment.episodeId, "", trim);
                    }
                }
                HashMap trackingMap = androidx.fragment.app.AppHelpers.o("page_id", "CommentFragment", "module_id", "module-player");
                trackingMap.put("work_id", commentFragment.episodeId);
                trackingMap.put("comment_msg", trim);
                if (!TextUtils.isEmpty(null)) {
                    String videoType = commentFragment.isSmallVideo ? "shortvideo" : "video";
                    TrackingReporter.report(commentFragment.getContext(), "Alibaba", null, commentFragment.episodeId, videoType, trackingMap, MobRecAgent$BHV_EVT_TYPE.comment, "", "104", "a2");
                }
            }
            // The analytics event is built for all valid text, logged in or not; the user id and
            // username are added only when LoginUtils reports a session, and the username fills
            // the user-level key.
            HashMap eventMap = androidx.fragment.app.AppHelpers.n("Um_Key_VideoName", "");
            eventMap.put("Um_Key_VideoID", commentFragment.episodeId);
            eventMap.put("Um_Key_ContentTag", "");
            eventMap.put("Um_Key_PublisherID", "");
            eventMap.put("Um_Key_PublisherType", "");
            if (LoginUtils.isLoggedIn()) {
                AppConfig.getInstance().getClass();
                eventMap.put("Um_Key_UserID", AppConfig.getUserId());
                AppConfig.getInstance().getClass();
                eventMap.put("Um_Key_UserLevel", AppConfig.getUsername());
            }
            MobclickAgent.onEventObject(commentFragment.getActivity(), "Um_Event_VideoComment", eventMap);
            // The keyboard is hidden and the field emptied before dismiss, so the next time the
            // dialog opens it starts blank.
            this.dialog.inputMethodManager.showSoftInput(this.dialog.inputField, 2);
            this.dialog.inputMethodManager.hideSoftInputFromWindow(this.dialog.inputField.getWindowToken(), 0);
            this.dialog.inputField.setText("");
            this.dialog.dismiss();
        } else {
            AppUtils.showToast(BaseApplication.getInstance(), "请输入文字");
        }
        // Runs after both the empty-text toast and the send path; the too-long case returned
        // earlier and keeps its text.
        this.dialog.inputField.setText((CharSequence) null);
    }
}
