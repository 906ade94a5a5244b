/*
 * A Runnable that does one of two jobs, chosen by mode, which each constructor fixes. In mode 0 it
 * converts the video at one path into another with VideoProcessor, first loading the native
 * libraries if no earlier task has, and then reports the outcome to the listener on the main
 * thread. In the other mode it loads files from two ImageHolders, groups them by folder, and hands
 * the folders to a TaskRunnable on the picker activity's UI thread. The four Object fields hold
 * different types in each mode, and run casts them by mode.
 */
package app.media;

import app.media.handler.MultiTypeHandler;
import app.notify.ListenerTask;
import app.scan.ImageHolder;
import app.tasks.TaskRunnable;
import app.thread.MainThread;
import app.transform.ResultCodeTask;

import android.os.Handler;
import android.os.Looper;

import com.google.common.reflect.TripleHolder;
import com.jeffmony.m3u8library.VideoProcessor;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.util.ArrayList;

public final class MediaTask implements Runnable {
    /**
     * In mode 0, source and target are path strings, context is the listener and payload is the
     * config. In mode 1, source and target are ImageHolders, context is the activity and payload
     * is the handler.
     */
    public final Object source;
    public final Object target;
    public final Object context;
    public final Object payload;

    public MediaTask(ImagePickerActivity activity, MultiTypeHandler handler) {
        this.mode = 1;
        this.context = activity;
        this.payload = handler;
        this.source = new ImageHolder(activity, 0);
        this.target = new ImageHolder(activity, 1);
    }

    public MediaTask(
            AppConfig config,
            TripleHolder listener,
            String sourcePath,
            String targetPath
    ) {
        this.mode = 0;
        this.payload = config;
        this.context = listener;
        this.source = sourcePath;
        this.target = targetPath;
    }

    @Override
    public void run() {
        switch (mode) {

            case 0 -> {
                VideoProcessor processor = new VideoProcessor();
                // load the native FFmpeg libraries only once
                synchronized (VideoProcessor.class) {
                    // The static flag is read and set inside a lock on the class. Tasks running at
                    // the same time therefore load the libraries and call initFFmpegOptions only
                    // once, and initFFmpegOptions runs only after every library has loaded.
                    if (!VideoProcessor.a) {
                        System.loadLibrary("jeffmony");
                        System.loadLibrary("avcodec");
                        System.loadLibrary("avformat");
                        System.loadLibrary("avutil");
                        System.loadLibrary("swresample");
                        System.loadLibrary("swscale");
                        VideoProcessor.a = true;
                        VideoProcessor.initFFmpegOptions();
                    }
                }
                // A result of 1 is treated as success; any other value is passed on as the failure
                // code.
                int transformResult = processor.transformVideo((String) source, (String) target);
                // report the result on the main thread
                if (transformResult == 1) {
                    TripleHolder listener = (TripleHolder) context;
                    ListenerTask successTask = new ListenerTask(18, listener);
                    Handler mainHandler = MainThread.handler;
                    // Runs at once when already on the main looper and posts otherwise, so the
                    // listener is always called on the main thread.
                    if (mainHandler.getLooper() == Looper.myLooper()) {
                        successTask.run();
                    } else {
                        mainHandler.post(successTask);
                    }
                } else {
                    TripleHolder listener = (TripleHolder) context;
                    ResultCodeTask failureTask = new ResultCodeTask(transformResult, 1, listener);
                    Handler mainHandler = MainThread.handler;
                    if (mainHandler.getLooper() == Looper.myLooper()) {
                        failureTask.run();
                    } else {
                        mainHandler.post(failureTask);
                    }
                }
            }

            default -> {
                ArrayList imageFiles = new ArrayList<>();
                
                ArrayList videoFiles = new ArrayList<>();
                
                // Query image and video files from their holders
                ArrayList imagesFromTarget = ((ImageHolder) source).loadFiles();
                ArrayList videosFromTarget = ((ImageHolder) target).loadFiles();
                
                com.lcw.library.imagepicker.activity.ImagePickerActivity imagePickerActivity =
                    (com.lcw.library.imagepicker.activity.ImagePickerActivity) context;
                MultiTypeHandler pickerHandler = (MultiTypeHandler) payload;
                // The source files go first and the target files second. Grouping runs on the
                // thread that runs this task, before the UI thread receives the folders.
                ArrayList imageFolders = app.utils.AppUtils.groupImagesByFolder(imagePickerActivity, imagesFromTarget, videosFromTarget);
            
                
                TaskRunnable taskRunnable = new TaskRunnable(19,
                        pickerHandler,
                        imageFolders
                );
                
                ((ImagePickerActivity) pickerHandler.activity).runOnUiThread(taskRunnable);
            }
        }
    }

    public final int mode;
}
