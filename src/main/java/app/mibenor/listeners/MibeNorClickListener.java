/*
 * Routes clicks on the player screen's controls to MibeNorActivity, using an action number fixed
 * at construction. Some actions open a track chooser. Some build a bottom list popup of subtitle
 * labels whose choice goes to SubtitleSelectListener or PlayerCallbackListener. Others forward the
 * click to another view, leave AR mode, close the activity or show a toast. Every action reads the
 * activity's lists and flags at click time, so changes made after construction are seen.
 */
package app.mibenor.listeners;

import android.text.TextUtils;
import android.view.View;

import app.databinding3.AbstractVideoPlayerBinding;

import cn.jzvd.JZMediaInterface;

import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.common.media.SubtitleInfo;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

import popup.PopupOptions;

import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class MibeNorClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 each have a case; any other value falls to the default toast.
     */
    public final int action;
    public final MibeNorActivity activity;

    public MibeNorClickListener(MibeNorActivity mibeNorActivity, int action) {
        this.action = action;
        this.activity = mibeNorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final MibeNorActivity mibeNorActivity = this.activity;
        switch (this.action) {
            case 0:
                int defaultMode = MibeNorActivity.defaultMode;
                JZMediaInterface mediaInterface = ((AbstractVideoPlayerBinding) mibeNorActivity.binding).videoPlayer.mediaInterface;
                // The secondary audio chooser opens only when the player runs on JZMediaMedia3;
                // with any other media interface the click does nothing.
                if (mediaInterface instanceof JZMediaMedia3) {
                    mibeNorActivity.showTrackSelection(mibeNorActivity.secondaryAudioTracks, new MultiActionListener(1, mibeNorActivity, mediaInterface));
                    break;
                }
                break;
            case 1:
                int defaultMode2 = MibeNorActivity.defaultMode;
                JZMediaInterface mediaInterface2 = ((AbstractVideoPlayerBinding) mibeNorActivity.binding).videoPlayer.mediaInterface;
                // Behaves the same as action 0, so two controls can share it.
                if (mediaInterface2 instanceof JZMediaMedia3) {
                    mibeNorActivity.showTrackSelection(mibeNorActivity.secondaryAudioTracks, new MultiActionListener(1, mibeNorActivity, mediaInterface2));
                    break;
                }
                break;
            case 2:
                List<SubtitleInfo> list = mibeNorActivity.subtitleList;
                // With no subtitle list, or an empty one, this action shows nothing at all.
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (SubtitleInfo subtitleInfo : list) {
                        // Each label is the entry's name, or else its language, or else a fixed
                        // fallback label, so an entry with only a language shows that language.
                        arrayList.add(TextUtils.isEmpty(subtitleInfo.name) ? TextUtils.isEmpty(subtitleInfo.lang) ? "\u5b57\u5e55" : subtitleInfo.lang : subtitleInfo.name);
                    }
                    // The fixed entry is appended after all subtitles, so it sits at index
                    // list.size(), one past the last subtitle.
                    arrayList.add("\u5173\u95ed\u5b57\u5e55");
                    // bottom list popup for choosing a subtitle
                    PopupOptions options = new PopupOptions();
                    // The back key dismisses the popup but a touch outside does not; the same TRUE
                    // value also turns on the shadow background.
                    Boolean enabled = options.dismissOnBackPressed = Boolean.TRUE;
                    options.dismissOnTouchOutside = Boolean.FALSE;
                    options.atView = null;
                    options.touchPoint = null;
                    options.hasShadowBg = enabled;
                    options.hasBlurBg = false;
                    options.isViewMode = false;
                    String[] items = (String[]) arrayList.toArray(new String[0]);
                    // This uses mode 1, while action 4 builds the same listener with mode 0 over
                    // the same list.
                    SubtitleSelectListener selectListener = new SubtitleSelectListener(mibeNorActivity, list, 1);
                    BottomListPopupView popupView = new BottomListPopupView(mibeNorActivity);
                    popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                    popupView.A = -1;
                    popupView.n();
                    popupView.x = "\u5b57\u5e55";
                    popupView.y = items;
                    popupView.A = -1;
                    popupView.z = selectListener;
                    popupView.a = options;
                    popupView.m();
                    break;
                }
                break;
            case 3:
                // Both this action and action 4 call scheduleHideControls first, but only while
                // controlsVisible is true.
                if (mibeNorActivity.controlsVisible) {
                    mibeNorActivity.scheduleHideControls();
                }
                // Unlike actions 0 and 1, this uses the main audio track list and has no engine
                // check.
                mibeNorActivity.showTrackSelection(mibeNorActivity.audioTracks, new PlayerCallbackListener(mibeNorActivity, 1));
                break;
            case 4:
                if (mibeNorActivity.controlsVisible) {
                    mibeNorActivity.scheduleHideControls();
                }
                // When hasSubtitles is false nothing is shown; a true flag with a null or empty
                // list still offers the single fixed entry in the else branch.
                if (mibeNorActivity.hasSubtitles) {
                    List<SubtitleInfo> list2 = mibeNorActivity.subtitleList;
                    if (list2 != null && !list2.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList();
                        for (SubtitleInfo subtitleInfo2 : list2) {
                            arrayList2.add(TextUtils.isEmpty(subtitleInfo2.name) ? TextUtils.isEmpty(subtitleInfo2.lang) ? "\u5b57\u5e55" : subtitleInfo2.lang : subtitleInfo2.name);
                        }
                        arrayList2.add("\u5173\u95ed\u5b57\u5e55");
                        PopupOptions options = new PopupOptions();
                        Boolean enabled = options.dismissOnBackPressed = Boolean.TRUE;
                        options.dismissOnTouchOutside = Boolean.FALSE;
                        options.atView = null;
                        options.touchPoint = null;
                        options.hasShadowBg = enabled;
                        options.hasBlurBg = false;
                        options.isViewMode = false;
                        String[] items = (String[]) arrayList2.toArray(new String[0]);
                        SubtitleSelectListener selectListener = new SubtitleSelectListener(mibeNorActivity, list2, 0);
                        BottomListPopupView popupView = new BottomListPopupView(mibeNorActivity);
                        popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                        popupView.A = -1;
                        popupView.n();
                        popupView.x = "\u5b57\u5e55";
                        popupView.y = items;
                        popupView.A = -1;
                        popupView.z = selectListener;
                        popupView.a = options;
                        popupView.m();
                        break;
                    } else {
                        // no subtitles available: only offer the "off" entry
                        PopupOptions options = new PopupOptions();
                        Boolean enabled = options.dismissOnBackPressed = Boolean.TRUE;
                        options.dismissOnTouchOutside = Boolean.FALSE;
                        options.atView = null;
                        options.touchPoint = null;
                        options.hasShadowBg = enabled;
                        options.hasBlurBg = false;
                        options.isViewMode = false;
                        // The only item is the same fixed entry appended after real subtitles, but
                        // here PlayerCallbackListener handles the choice instead of
                        // SubtitleSelectListener.
                        String[] items = {"\u5173\u95ed\u5b57\u5e55"};
                        PlayerCallbackListener selectListener = new PlayerCallbackListener(mibeNorActivity, 0);
                        BottomListPopupView popupView = new BottomListPopupView(mibeNorActivity);
                        popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                        popupView.A = -1;
                        popupView.n();
                        popupView.x = "\u5b57\u5e55";
                        popupView.y = items;
                        popupView.A = -1;
                        popupView.z = selectListener;
                        popupView.a = options;
                        popupView.m();
                        break;
                    }
                }
                break;
            case 5:
                int defaultMode3 = MibeNorActivity.defaultMode;
                // Actions 5 and 8 both end in exitArMode.
                mibeNorActivity.exitArMode();
                break;
            case 6:
                View view2 = mibeNorActivity.audioTrackLabel;
                if (view2 != null) {
                    // Actions 6 and 7 reuse another view's click handling by firing its click; a
                    // null view makes the click do nothing.
                    view2.performClick();
                    break;
                }
                break;
            case 7:
                View view3 = mibeNorActivity.subtitleButton;
                if (view3 != null) {
                    view3.performClick();
                    break;
                }
                break;
            case 8:
                int defaultMode4 = MibeNorActivity.defaultMode;
                mibeNorActivity.exitArMode();
                break;
            case 9:
                int defaultMode5 = MibeNorActivity.defaultMode;
                // Action 9 closes the screen through finish().
                mibeNorActivity.finish();
                break;
            case 10:
                int defaultMode6 = MibeNorActivity.defaultMode;
                // Action 10 and the default branch each show only a fixed toast message.
                AppUtils.showToast(mibeNorActivity, "\u6536\u85cf\u529f\u80fd\u5f85\u63a5\u5165");
                break;
            default:
                int defaultMode7 = MibeNorActivity.defaultMode;
                AppUtils.showToast(mibeNorActivity, "\u5206\u4eab\u529f\u80fd\u5f85\u63a5\u5165");
                break;
        }
    }
}
