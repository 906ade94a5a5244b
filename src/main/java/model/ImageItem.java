package model;

/**
 * One photo or video found by the image picker: its file path, the time it was taken (newest
 * first in the picker), its length in ms (0 for a photo) and the folder it lies in.
 */
public class ImageItem {
    public String path;
    public long time;
    public long duration;
    public Integer folderId;
    public String folderName;
}
