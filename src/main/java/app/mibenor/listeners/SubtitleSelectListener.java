package app.mibenor.listeners;

import android.text.TextUtils;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.common.media.SubtitleInfo;
import com.jaldavan.player.mibenor.MibeNorActivity;

import java.util.List;

/**
 * Row handler of the subtitle list: a row of the list picks that subtitle's language, the extra
 * last row (index list.size()) turns subtitles off. Target 1 is the phone player, 0 the AR player.
 */
public final class SubtitleSelectListener {
    public final MibeNorActivity activity;
    public final List<SubtitleInfo> subtitles;
    public final int target;

    public SubtitleSelectListener(MibeNorActivity activity, List<SubtitleInfo> subtitles, int target) {
        this.activity = activity;
        this.subtitles = subtitles;
        this.target = target;
    }

    /** Called by the bottom list with the chosen row. */
    public final void onSelect(int position, String text) {
        // An empty language turns text tracks off.
        String lang = position >= 0 && position < subtitles.size() ? subtitles.get(position).lang : "";
        if (lang == null) lang = "";
        if (this.target == 0) {
            activity.subtitleController.setEnabled(!TextUtils.isEmpty(lang));
            if (!TextUtils.isEmpty(lang)) activity.subtitleLang = lang;
            if (activity.arPlayer != null) activity.arPlayer.applySubtitle(lang);
            return;
        }
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        JZMediaInterface media = jzvd != null ? jzvd.mediaInterface : null;
        if (media instanceof JZMediaMedia3) {
            ((JZMediaMedia3) media).applySubtitle(lang);
        }
    }
}
