package com.jeffmony.downloader;

/** Stand-in for the jeffmony video downloader's VideoDownloadException, which no registry serves: only what this app calls. */
public class VideoDownloadException extends Exception {

    public VideoDownloadException(String message) {
        super(message);
    }
}
