package com.zhouyou.http.model;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RxEasyHttp's HttpParams (com.zhouyou.http), which no registry serves: only what this app calls.
 * Holds the plain parameters of one request (sent as query for GET, form fields for POST) and the files to
 * upload as multipart parts.
 */
public class HttpParams {

    /** Parameter name to value, in insertion order. */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /** Part name to the files sent under it, in insertion order. */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** A null name or value is skipped; a later put of the same name replaces the earlier value. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    /** Copies all parameters and files of another set into this one. */
    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        if (params.urlParamsMap != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
        if (params.fileParamsMap != null) {
            for (String key : params.fileParamsMap.keySet()) {
                putFileParams(key, params.fileParamsMap.get(key), null);
            }
        }
    }

    /** Adds each name and value of a plain map, by the same rules as put(key, value). */
    public void put(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Adds files to upload under one part name. Every caller passes a null progress listener, so
     * upload progress is not reported.
     */
    public void putFileParams(String key, List<File> files, ProgressResponseCallBack callBack) {
        if (key == null || files == null || files.isEmpty()) {
            return;
        }
        List<File> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        for (File file : files) {
            if (file != null) {
                list.add(file);
            }
        }
    }

    @Override
    public String toString() {
        return urlParamsMap.toString() + (fileParamsMap.isEmpty() ? "" : " files=" + fileParamsMap);
    }
}
