package com.jeffmony.m3u8library;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

/**
 * Stand-in for the jeffmony m3u8 library's VideoProcessor, which no registry serves and whose real
 * work is done by native FFmpeg. Here transformVideo joins the segments of a downloaded local m3u8
 * playlist, in playlist order, into one file (a plain copy for any other file). The joined file
 * keeps the segments' own container (MPEG-TS); no re-muxing is done.
 */
public class VideoProcessor {

    /** Set by the caller once the native libraries are loaded, so they load only once. */
    public static boolean a;

    private static final int SUCCESS = 1;
    private static final int ERROR_INPUT = -1;
    private static final int ERROR_IO = -2;

    /** The native library tunes FFmpeg here; the joining below needs no options. */
    public static void initFFmpegOptions() {
    }

    /** Writes the video at inputPath into outputPath. Returns 1 on success, a negative code otherwise. */
    public int transformVideo(String inputPath, String outputPath) {
        File input = new File(inputPath);
        if (!input.isFile()) {
            return ERROR_INPUT;
        }
        File output = new File(outputPath);
        File parent = output.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(output)) {
            if (!inputPath.toLowerCase().endsWith(".m3u8")) {
                copy(input, out);
                return SUCCESS;
            }
            int segments = 0;
            try (BufferedReader reader = new BufferedReader(new FileReader(input))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Tags and comments start with '#'; every other non-empty line names a segment.
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    File segment = line.startsWith("file:") ? new File(URI.create(line))
                            : new File(line).isAbsolute() ? new File(line) : new File(input.getParentFile(), line);
                    if (!segment.isFile()) {
                        return ERROR_INPUT;
                    }
                    copy(segment, out);
                    segments++;
                }
            }
            return segments > 0 ? SUCCESS : ERROR_INPUT;
        } catch (IOException | IllegalArgumentException e) {
            return ERROR_IO;
        }
    }

    private static void copy(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
