/*
 * Plain record of one download task. Every field stays null or 0 until its setter is called, and
 * no getter or setter checks or converts a value.
 */
package com.jaldavan.base.multithreaddownload.dbcontrol.bean;

/**
 * A download task as the download database keeps it: task and user ids, source url, target file
 * and how much of it has arrived.
 */
public class SQLDownLoadInfo {

    private String taskID;
    private String userID;
    private String url;
    /**
     * fileName and filePath are stored separately; nothing here joins them or checks that they
     * agree.
     */
    private String fileName;
    private String filePath;
    /**
     * downloadSize divided by fileSize is the share already downloaded: 2500 of 10000 is a
     * quarter. A fileSize of 0 has to be handled before dividing.
     */
    private long fileSize;
    /**
     * Nothing here keeps downloadSize at or below fileSize.
     */
    private long downloadSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
