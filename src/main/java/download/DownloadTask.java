package download;

/** A video download as the merge step leaves it: the file it ended in, its type and its status (3: done). */
public class DownloadTask {
    public String fileName;
    public String filePath;
    public String mimeType;
    public int status;
}
