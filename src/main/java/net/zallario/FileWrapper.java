/*
 * Plain holder that pairs a content object with its file name, okhttp MediaType and size; toString
 * prints all four fields.
 */
package net.zallario;

import okhttp3.MediaType;

public final class FileWrapper{

    public Object countent;

    public String fileName;

    public MediaType contentType;

    public long fileSize;

    @Override
    public final String toString() {
        return "FileWrapper{countent=" + this.countent + ", fileName='" + this.fileName + ", contentType=" + this.contentType + ", fileSize=" + this.fileSize + "}";
    }
}
