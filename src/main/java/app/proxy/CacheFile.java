package app.proxy;

import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.tasks.NetworkStateReceiver;

/**
 * Serves one video to the players that ask the proxy for it, and caches it on the way. Bytes
 * already on the device are sent from the file; the rest come from the network and are appended
 * to the file as they pass, by one player at a time (others read the network directly). Once the
 * file holds the whole video it is complete, and later plays use it alone.
 */
public final class CacheFile {
    public final NetworkStateReceiver remoteFile;
    public final LocalFile localFile;
    public ListenerNotifier listenerNotifier;
    /** The range of the latest request: its first byte and whether it asked for part only. */
    public long rangeOffset;
    public boolean partial;
    private boolean filling;

    public CacheFile(NetworkStateReceiver source, com.tencent.smtt.sdk.g_2 fileEntry) {
        this.remoteFile = source;
        this.localFile = new LocalFile(fileEntry.file);
    }

    public void processRequest(AbstractVideoPlayerBinding request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        long length = localFile.isComplete() ? localFile.size() : remoteFile.size();
        out.write(responseHeaders(request, length).getBytes(StandardCharsets.UTF_8));
        long offset = request.rangeOffset;
        offset = sendCached(out, offset);
        if (!localFile.isComplete()) {
            boolean fill;
            synchronized (this) {
                fill = !filling && offset == localFile.size();
                filling |= fill;
            }
            try {
                sendFromNetwork(out, offset, fill, length);
            } finally {
                if (fill) {
                    synchronized (this) {
                        filling = false;
                    }
                }
            }
        }
        out.flush();
    }

    /** Sends what the file holds from offset on; returns the offset reached. */
    private long sendCached(OutputStream out, long offset) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int read;
        while (offset < localFile.size() && (read = localFile.read(buffer, offset)) > 0) {
            out.write(buffer, 0, read);
            offset += read;
        }
        return offset;
    }

    private void sendFromNetwork(OutputStream out, long offset, boolean fill, long length) throws IOException, ProxyCacheException {
        byte[] buffer = new byte[8 * 1024];
        // Only the filling player reads through the shared source; the others open their own.
        NetworkStateReceiver source = fill ? remoteFile : new NetworkStateReceiver(remoteFile.url, remoteFile.store, remoteFile.headers);
        source.open(offset);
        try {
            int read;
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (fill) {
                    localFile.append(buffer, read);
                    notifyProgress(length);
                }
            }
            if (fill && length > 0 && localFile.size() == length) {
                localFile.complete();
                notifyProgress(length);
            }
        } finally {
            source.close();
        }
    }

    private void notifyProgress(long length) {
        ListenerNotifier notifier = listenerNotifier;
        if (notifier == null || length <= 0) {
            return;
        }
        Message message = notifier.obtainMessage();
        message.arg1 = (int) (localFile.size() * 100 / length);
        message.obj = localFile.file();
        notifier.sendMessage(message);
    }

    private String responseHeaders(AbstractVideoPlayerBinding request, long length) throws ProxyCacheException {
        String mime = remoteFile.getMime();
        long contentLength = length >= 0 ? length - request.rangeOffset : -1;
        StringBuilder headers = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n");
        headers.append("Accept-Ranges: bytes\n");
        if (contentLength >= 0) {
            headers.append("Content-Length: ").append(contentLength).append('\n');
        }
        if (request.partial && length >= 0) {
            headers.append("Content-Range: bytes ").append(request.rangeOffset).append('-').append(length - 1).append('/').append(length).append('\n');
        }
        if (mime != null && !mime.isEmpty()) {
            headers.append("Content-Type: ").append(mime).append('\n');
        }
        return headers.append('\n').toString();
    }

    /** Closes the cache file; the next request opens it again. */
    public void shutdown() {
        localFile.close();
        remoteFile.close();
    }

    /**
     * The video's file on the device. While incomplete it is kept under a ".download" name, so a
     * file under the final name is always whole.
     */
    public static final class LocalFile {
        private final File completeFile;
        private File current;
        private RandomAccessFile data;

        LocalFile(File completeFile) {
            this.completeFile = completeFile;
            this.current = completeFile.exists() ? completeFile : new File(completeFile.getPath() + ".download");
        }

        public synchronized boolean isComplete() {
            return current.equals(completeFile);
        }

        public synchronized long size() {
            return current.length();
        }

        public synchronized File file() {
            return current;
        }

        synchronized int read(byte[] buffer, long offset) throws IOException {
            RandomAccessFile file = open();
            file.seek(offset);
            return file.read(buffer, 0, buffer.length);
        }

        synchronized void append(byte[] buffer, int length) throws IOException {
            RandomAccessFile file = open();
            file.seek(file.length());
            file.write(buffer, 0, length);
        }

        /** Renames the finished file to its final name. */
        synchronized void complete() {
            close();
            if (current.renameTo(completeFile)) {
                current = completeFile;
            }
        }

        synchronized void close() {
            if (data != null) {
                try {
                    data.close();
                } catch (IOException ignored) {
                }
                data = null;
            }
        }

        private RandomAccessFile open() throws IOException {
            if (data == null) {
                File parent = current.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                data = new RandomAccessFile(current, isComplete() ? "r" : "rw");
            }
            return data;
        }
    }
}
