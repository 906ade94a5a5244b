/*
 * Carries a timestamp string, a path and a parameter map, with plain getters and setters and no
 * validation. The map type is LinkedHashMap, so iteration returns entries in the order they were
 * put.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class TokenBean implements Serializable {

    private String timestap;
    private LinkedHashMap<String, String> param;

    private String path;

    public LinkedHashMap<String, String> getParam() {
        return param;
    }

    public String getPath() {
        return path;
    }

    public String getTimestap() {
        return timestap;
    }

    public void setParam(LinkedHashMap<String, String> param) {
        this.param = param;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimestap(String timestap) {
        this.timestap = timestap;
    }
}
