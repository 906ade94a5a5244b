package com.jaldavan.common.media;

/**
 * Subtitle description. buildMediaItem skips it unless url is set, and uses lang as its id.
 */
public final class SubtitleInfo {
    /** 字幕语言码（如 "zh-CN" / "en"） */
    public String lang;
    /** 字幕展示名（如 "中文（简体）" / "English"） */
    public String name;
    /** 字幕下载 URL */
    public String url;

    public SubtitleInfo() {}

    public SubtitleInfo(String lang, String name, String url) {
        this.lang = lang;
        this.name = name;
        this.url = url;
    }
}
