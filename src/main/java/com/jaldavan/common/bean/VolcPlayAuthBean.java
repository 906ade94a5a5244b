/*
 * Holds a play-authorization response: a code and a message around a DataBean that carries the
 * video id, auth token, preview limits, subtitles and a list of playable streams. Every class here
 * only gets and sets fields, except DataBean.pickBest, which scans PlayInfoList to choose one
 * PlayInfoBean for playback. The nested classes share no state, and PlayInfoBean appears only as
 * the elements of that list.
 */
package com.jaldavan.common.bean;

import com.jaldavan.common.media.SubtitleInfo;

import java.util.List;

public class VolcPlayAuthBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reference fields that were never set stay null and numeric ones stay zero; nothing in this
     * class checks them.
     */
    public static class DataBean {

        private long full_duration;
        private String PlayAuthToken;
        private List<PlayInfoBean> PlayInfoList;
        private String subtitle_content;
        private String subtitle_url;
        private List<SubtitleInfo> subtitles;

        public List<SubtitleInfo> getSubtitles() {
            return subtitles;
        }

        public void setSubtitles(List<SubtitleInfo> subtitles) {
            this.subtitles = subtitles;
        }
        /**
         * The preview flag and trial length are stored as given; no code here relates them to
         * full_duration.
         */
        private boolean is_preview;
        private int trial_seconds;
        private String Vid;

        public long getFull_duration() {
            return this.full_duration;
        }

        public String getPlayAuthToken() {
            return this.PlayAuthToken;
        }

        public List<PlayInfoBean> getPlayInfoList() {
            return this.PlayInfoList;
        }

        /**
         * Picks a stream in two passes over PlayInfoList, skipping null entries and m4a (audio)
         * entries in both passes. It returns null for a null or empty list, or when no entry
         * survives the skips. Example: [m4a, mp4, HLS] returns the HLS entry, because the first
         * pass compares the format case-insensitively. [m4a, mp4] falls through to the second pass
         * and returns mp4. [m4a] returns null.
         */
        public PlayInfoBean pickBest() {
            if (PlayInfoList == null || PlayInfoList.isEmpty()) {
                return null;
            }

            // 1. 优先选择 HLS 流
            for (PlayInfoBean info : PlayInfoList) {
                if (info == null) continue;
                String format = info.getFormat();
                // A null format is not treated as audio, so an entry without a format can still be
                // returned by the second pass.
                if (format != null && "m4a".equalsIgnoreCase(format)) continue; // 跳过音频
                if ("hls".equalsIgnoreCase(format)) {
                    return info;
                }
            }

            // 2. 如果没有 HLS，就选第一个非音频流
            for (PlayInfoBean info : PlayInfoList) {
                if (info == null) continue;
                String format = info.getFormat();
                if (format != null && "m4a".equalsIgnoreCase(format)) continue; // 跳过音频
                return info;
            }

            // 3. 如果都没有，返回 null
            return null;
        }


        public String getSubtitle_content() {
            return subtitle_content;
        }

        public void setSubtitle_content(String subtitle_content) {
            this.subtitle_content = subtitle_content;
        }

        public String getSubtitle_url() {
            return subtitle_url;
        }

        public void setSubtitle_url(String subtitle_url) {
            this.subtitle_url = subtitle_url;
        }

        public boolean isPreview() {
            return this.is_preview;
        }

        public int getTrial_seconds() {
            return this.trial_seconds;
        }

        public String getVid() {
            return this.Vid;
        }

        public void setFull_duration(long full_duration) {
            this.full_duration = full_duration;
        }

        public void setIs_preview(boolean is_preview) {
            this.is_preview = is_preview;
        }

        public void setPlayAuthToken(String PlayAuthToken) {
            this.PlayAuthToken = PlayAuthToken;
        }

        public void setPlayInfoList(List<PlayInfoBean> PlayInfoList) {
            this.PlayInfoList = PlayInfoList;
        }

        public void setTrial_seconds(int trial_seconds) {
            this.trial_seconds = trial_seconds;
        }

        public void setVid(String Vid) {
            this.Vid = Vid;
        }

    }

    /**
     * One playable stream; Format is the only field pickBest inspects, and the other fields are
     * held unchanged.
     */
    public static class PlayInfoBean {

        private String BackupUrl;
        private String Codec;
        private String Definition;
        /**
         * Duration is a double here while DataBean.full_duration is a long, and nothing converts
         * between them.
         */
        private double Duration;
        private String Format;
        private int Height;
        /**
         * pickBest never reads PlayUrl or BackupUrl, so the entry it picks may still have a null
         * PlayUrl.
         */
        private String PlayUrl;
        private long Size;
        private int Width;

        public String getBackupUrl() {
            return this.BackupUrl;
        }

        public String getCodec() {
            return this.Codec;
        }

        public String getDefinition() {
            return this.Definition;
        }

        public double getDuration() {
            return this.Duration;
        }

        public String getFormat() {
            return this.Format;
        }

        public int getHeight() {
            return this.Height;
        }

        public String getPlayUrl() {
            return this.PlayUrl;
        }

        public long getSize() {
            return this.Size;
        }

        public int getWidth() {
            return this.Width;
        }

        public void setBackupUrl(String BackupUrl) {
            this.BackupUrl = BackupUrl;
        }

        public void setCodec(String Codec) {
            this.Codec = Codec;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        public void setDuration(double Duration) {
            this.Duration = Duration;
        }

        public void setFormat(String Format) {
            this.Format = Format;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public void setPlayUrl(String PlayUrl) {
            this.PlayUrl = PlayUrl;
        }

        public void setSize(long Size) {
            this.Size = Size;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

    }
}
