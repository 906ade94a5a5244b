/*
 * Holds the two request endpoints, each built by joining one host string with a path: one for
 * play-auth requests and one for STS requests.
 */
package app.aliyun;

import app.audio.StringUtils;

public abstract class ApiUrls {
    public static final String playAuthUrl = StringUtils.concat("https://alivc-demo.aliyuncs.com", "/player/getVideoPlayAuth");
    public static final String stsUrl = StringUtils.concat("https://alivc-demo.aliyuncs.com", "/player/getVideoSts");
}
