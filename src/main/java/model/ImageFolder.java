package model;

import java.util.ArrayList;

/** A folder of picker media: its name, the path of the image shown for it, and its items. */
public class ImageFolder {
    public String name;
    public String coverPath;
    public ArrayList<ImageItem> images;

    public ImageFolder(String name, String coverPath, ArrayList<ImageItem> images) {
        this.name = name;
        this.coverPath = coverPath;
        this.images = images;
    }
}
