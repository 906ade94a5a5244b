package com.jaldavan.common.contract;

import android.text.TextUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;

import java.util.ArrayList;

import callback.EpisodeChangeCallback;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/**
 * One episode of an album as the episode lists and the player show it: its id, titles, pictures
 * and the play sources it can be played from, with the source now in use.
 */
public class AlbumEpisodeCardViewModel extends BaseCustomViewModel {

    public String vid;
    public int episode;
    public String title;
    public String album_title;
    public String collection_id;
    public String imgv;
    public String imgh;
    public String jump_url;
    public boolean needjump;
    public boolean needDownload;
    // Url of the current source, and every source the episode can play from.
    public String playurl;
    public String source;
    public ArrayList<AlbumDetailDataBean.VideoSourceBean> playurls;

    /**
     * Url of the named source; playurl when the episode has no list of sources or none matches.
     */
    public String getPlayUrlBySource(String playFrom) {
        int index = indexOfCurrentSource(playFrom);
        return index < 0 ? playurl : playurls.get(index).getPlayurl();
    }

    /** Position of the named source in playurls, or -1. */
    public int indexOfCurrentSource(String playFrom) {
        if (playurls == null || playFrom == null) {
            return -1;
        }
        for (int i = 0; i < playurls.size(); i++) {
            if (playFrom.equals(playurls.get(i).getPlayfrom())) {
                return i;
            }
        }
        return -1;
    }

    /** The vertical picture, else the album's horizontal one. */
    public String getCoverUrl() {
        return TextUtils.isEmpty(imgv) ? imgh : imgv;
    }

    /**
     * A video of an official platform (mgtv) plays only from that platform and is not cached.
     */
    public boolean isOfficialSource(String url, String playFrom) {
        return "mgtv".equals(playFrom) || (url != null && url.contains("mgtv"));
    }

    /** Whether a source after the current one is left to try. */
    public boolean tryPlayNextPlaySource() {
        return playurls != null && indexOfCurrentSource(source) + 1 < playurls.size();
    }

    /** The source after the current one (the first when the current one is not listed). */
    public String getNextSource() {
        if (!tryPlayNextPlaySource()) {
            return source;
        }
        return playurls.get(indexOfCurrentSource(source) + 1).getPlayfrom();
    }

    /** Plays this episode from its current source in the current player, from the start. */
    public void changeEpisodeToPlay(EpisodeChangeCallback callback) {
        if (play(0L) && callback != null) {
            callback.onEpisodeChanged();
        }
    }

    /** Plays this episode again from where the current player stands. */
    public void retryPlay() {
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        play(jzvd == null ? 0L : jzvd.getCurrentPositionWhenPlaying());
    }

    private boolean play(long position) {
        if (!(Jzvd.CURRENT_JZVD instanceof JzvdCustom)) {
            return false;
        }
        JzvdCustom jzvd = (JzvdCustom) Jzvd.CURRENT_JZVD;
        String url = getPlayUrlBySource(source);
        jzvd.setAlbum_vid(vid);
        jzvd.setCurrentSource(source);
        jzvd.setVideoIdAndSrcBak(getPlayUrlBySource("alivc"), url, getCoverUrl());
        // Under the album's name and its own title, as the players show an episode.
        jzvd.changeUrl(new JZDataSource(url, TextUtils.isEmpty(title) ? album_title : album_title + " " + title), position);
        return true;
    }
}
