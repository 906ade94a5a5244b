package com.jaldavan.common.contract;

import android.text.TextUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An album (film or series) card: its poster, texts, counts, flags and episode list.
 */
public class AlbumDetailCardViewModel extends BaseCustomViewModel {

    public String albumId;
    public String vod_name;
    public String vod_sub;
    public String vod_pic;
    public String vod_pic_slide;
    public String vod_class;
    public String vod_area;
    public String vod_year;
    public String vod_blurb;
    public String vod_score;
    public String vod_version;
    public String vod_jumpurl;
    public boolean isJump;
    public boolean isVip;
    public boolean isNew;
    public boolean is_favorite;
    public long comment;
    public long favorite;
    public String trace_id;
    public String trace_info;
    public String scene_id;
    public List<AlbumDetailDataBean.VideoEpisodeInfoBean> playlist = new ArrayList<>();

    /** The card of an album as the API sends it. */
    public static AlbumDetailCardViewModel of(AlbumDetailDataBean bean) {
        AlbumDetailCardViewModel card = new AlbumDetailCardViewModel();
        card.albumId = bean.getId();
        card.vod_name = bean.getVod_name();
        card.vod_sub = bean.getVod_sub();
        card.vod_pic = bean.getVod_pic();
        card.vod_class = bean.getVod_class();
        card.vod_area = bean.getVod_area();
        card.vod_year = bean.getVod_year();
        card.vod_blurb = bean.getVod_blurb();
        card.vod_score = bean.getVod_score();
        card.vod_version = bean.getVod_version();
        card.vod_jumpurl = bean.getVod_jumpurl();
        card.isVip = bean.getVod_is_vip() == 1;
        card.isNew = bean.getIs_new() == 1;
        card.is_favorite = bean.getIs_favorite() == 1;
        card.trace_id = bean.getTrace_id();
        card.trace_info = bean.getTrace_info();
        card.scene_id = bean.getScene_id();
        card.comment = bean.getComment();
        card.favorite = bean.getFavorite();
        if (bean.getVod_play_arr() != null) {
            card.playlist.addAll(bean.getVod_play_arr());
        }
        return card;
    }

    /**
     * A period album (a show by dates or themes) names its episodes by title instead of by number,
     * so its episodes are listed in a column rather than a grid of numbers.
     */
    public boolean isPeriod() {
        for (AlbumDetailDataBean.VideoEpisodeInfoBean video : playlist) {
            String title = video.getTitle();
            if (!TextUtils.isEmpty(title) && !title.matches("第?\\d+集?")) {
                return true;
            }
        }
        return false;
    }

    /** Heading of the episode list, with their count. */
    public String getEpisodeTitle() {
        return playlist.isEmpty() ? "选集" : "选集 · 共" + playlist.size() + "集";
    }

    /**
     * The episodes as the episode lists and the player hold them. Any positive needjump or download
     * flag counts as true. Album title and slide picture come from the album, not from the episode.
     */
    public ArrayList<BaseCustomViewModel> episodes() {
        ArrayList<BaseCustomViewModel> list = new ArrayList<>();
        for (AlbumDetailDataBean.VideoEpisodeInfoBean video : playlist) {
            AlbumEpisodeCardViewModel episode = new AlbumEpisodeCardViewModel();
            episode.vid = video.getId();
            episode.episode = video.getEpisode();
            episode.jump_url = video.getJump_url();
            episode.needjump = video.getNeedjump() > 0;
            episode.needDownload = video.getDownload() > 0;
            episode.playurls = video.getPlayurls();
            episode.playurl = video.getPlayurl();
            episode.title = video.getTitle();
            episode.collection_id = video.getCollection_id();
            episode.imgv = video.getImgv();
            episode.source = video.getSource();
            episode.album_title = vod_name;
            episode.imgh = vod_pic_slide;
            list.add(episode);
        }
        return list;
    }

    /** Position in playlist of the episode with this id, or -1. */
    public int getPlayingPositionOfList(String vid) {
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getId() != null && playlist.get(i).getId().equals(vid)) {
                return i;
            }
        }
        return -1;
    }
}
