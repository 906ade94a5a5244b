package com.jaldavan.libDownload.util.download;

/**
 * 下载状态
 */
public enum AliyunDownloadMediaInfo$Status {
    //空闲
    Idle,
    //准备中
    Prepare,
    //等待中
    Wait,
    //下载中
    Start,
    //已停止
    Stop,
    //下载完成
    Complete,
    //下载出错
    Error,
    //已删除
    Delete,
    //本地文件
    File
}
