/*
 * Serializable pair of content and time strings with getters only; nothing here assigns either
 * field.
 */
package com.jaldavan.libDownload.bean;

import java.io.Serializable;

public class DotBean implements Serializable {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
