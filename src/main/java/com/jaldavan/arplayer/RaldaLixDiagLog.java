/*
 * Collects AR playback diagnostics into one text file. Each public log method builds a tagged
 * message with glasses state and hands it to line(). line() timestamps the message, echoes it to
 * logcat and posts the file append to a single background HandlerThread, so callers never touch
 * the disk. init() must run first: until it creates the writer handler, lines reach logcat only.
 * Session fields set by beginSession and setVideoContext are shared static state that later
 * handoff, shader and crash lines reuse.
 */
package com.jaldavan.arplayer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Display;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;

import com.jaldavan.arplayer.glasses.GlassesHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 眼镜 AR 播放诊断日志。异步线程写入，低开销。崩溃时同步 flush。
 * 最终文件路径：&lt;files-root&gt;/diag/ar_playback_diag.txt
 * 用 adb pull 取回，例如：
 *   adb pull /sdcard/Android/data/&lt;包名&gt;/files/diag/ar_playback_diag.txt ./
 */
public final class RaldaLixDiagLog {

    private static final String TAG = "RaldaLixDiagLog";

    /**
     * Wakes every thread waiting on lk. flushSync posts this to the writer looper, so it runs only
     * after each append queued before it.
     */
    public static void notifyLock(Object lk) {
        synchronized (lk) {
            lk.notifyAll();
        }
    }

    /**
     * Runs on the writer thread, or inline from the header writer. It resolves the path itself
     * when logFile is not yet set. The writer is opened and closed for each line, so each line
     * reaches the file before the next message is handled. Any I/O failure is only reported to
     * logcat and never thrown to the caller.
     */
    private static void appendLine(String line) {
        try {
            File f = logFile;
            if (f == null) {
                f = resolveLogFile();
            }
            // The size is checked before writing, so the file can pass the limit by up to one line
            // before it is renamed. The append below then starts a new file at the original name.
            if (f.exists() && f.length() > MAX_LOG_BYTES) {
                File old = new File(f.getParentFile(), "ar_playback_diag.old.txt");
                //noinspection ResultOfMethodCallIgnored
                f.renameTo(old);
            }
            try (BufferedWriter w = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(f, true), StandardCharsets.UTF_8))) {
                w.write(line);
                w.newLine();
            }
        } catch (Exception e) {
            Log.w(TAG, "append failed: " + e.getMessage());
        }
    }
    /**
     * 1024 * 1024 = 1,048,576 bytes; once the file is larger than this, the next append rolls it
     * over.
     */
    private static final long MAX_LOG_BYTES = 1024 * 1024;

    public static final String LOG_SUB_DIR = "diag";
    public static final String LOG_FILE_NAME = "ar_playback_diag.txt";

    /**
     * Stays null until init(). line() and flushSync treat null as "logcat only, nothing to flush".
     */
    private static Handler writerHandler;
    private static HandlerThread writerThread;
    /**
     * Cached path from resolveLogFile(); reassigned on each init() call.
     */
    private static File logFile;
    private static Context appContext;

    /**
     * Numbers SESSION lines; the first beginSession call logs #1.
     */
    private static int sessionSeq;
    /**
     * Session strings are volatile, so a value written on one thread is visible to reads on
     * others, such as logCrash in the crash handler.
     */
    private static volatile String sessionActivity;
    private static volatile String sessionVideoUrl;
    private static volatile String sessionVideoTitle;
    private static volatile String sessionPlaySource;

    private RaldaLixDiagLog() {
    }

    /**
     * Every public entry point checks this, so this one return value switches all logging on or
     * off.
     */
    public static boolean isEnabled() {
        return true;
    }

    static void appendToLog(String process) {
        appendLine(process);
    }


    /**
     * May be called more than once. The writer thread is created only on the first call, while the
     * context and log path are reassigned each time.
     */
    public static void init(Context context) {
        if (!isEnabled() || context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        if (writerThread == null) {
            writerThread = new HandlerThread("RaldaLixDiagLog");
            writerThread.start();
            writerHandler = new Handler(writerThread.getLooper());
        }
        // Resolved after appContext is set, so the path lands under the app's files directories
        // rather than the /data/local/tmp fallback.
        logFile = resolveLogFile();
        installCrashHandler();
        // Posted before the INIT line, and the looper runs messages in order. The header's
        // empty-file check therefore sees the file before INIT is appended.
        writerHandler.post(() -> writeHeader());
        line("INIT", "diagLogReady path=" + logFile.getAbsolutePath() + " adbPull=" + getAdbPullCommand());
    }


    public static void installCrashHandler() {
        if (!isEnabled()) {
            return;
        }
        // The existing handler is captured so that whatever crash handling was installed earlier
        // still runs after the log is written.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (isEnabled()) {
                try {
                    // flushSync waits up to 2 s for the CRASH line to be written before the
                    // process goes down. Any Throwable from logging is swallowed so the chain to
                    // the previous handler is never cut.
                    logCrash(t, e);
                    flushSync();
                } catch (Throwable ignored) {
                }
            }
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
    }


    /**
     * Null arguments keep earlier values. For example, a call with only a title keeps the URL and
     * source from the previous call.
     */
    public static void setVideoContext(@Nullable String videoUrl, @Nullable String videoTitle, @Nullable String playSource) {
        if (!isEnabled()) {
            return;
        }
        if (videoUrl != null) {
            sessionVideoUrl = videoUrl;
        }
        if (videoTitle != null) {
            sessionVideoTitle = videoTitle;
        }
        if (playSource != null) {
            sessionPlaySource = playSource;
        }
    }

    public static void beginSession(String activityName, String extra) {
        if (!isEnabled()) {
            return;
        }
        // Also records the activity that logLifecycle compares against to mark its lines
        // isAR=true.
        sessionSeq++;
        sessionActivity = activityName;
        line("SESSION", "#" + sessionSeq + " activity=" + activityName + " " + extra
                + " glasses=" + GlassesHelper.getInstance().isGlassesConnected()
                + " hostDevice=" + GlassesHelper.getInstance().isGlassesHostDevice()
                + " ar3d=" + GlassesHelper.getInstance().is3dDisplayMode());
    }


    public static void logLifecycle(String activityName, String event) {
        if (!isEnabled()) {
            return;
        }
        // isAR is true only when activityName equals the name passed to the latest beginSession.
        line("LIFECYCLE", activityName + " " + event + " isAR=" + (sessionActivity != null && sessionActivity.equals(activityName)));
    }


    public static void logGlassesEvent(String caller, String event) {
        if (!isEnabled()) {
            return;
        }
        GlassesHelper gh = GlassesHelper.getInstance();
        line("GLASSES", "caller=" + caller + " event=" + event
                + " connected=" + gh.isGlassesConnected()
                + " is3D=" + gh.is3dDisplayMode()
                + " mode=" + gh.getModeDescription());
    }

    public static void logGlassesDisplay(String caller, @Nullable Display display) {
        if (!isEnabled()) {
            return;
        }
        // Without a display, only the connection state can be reported.
        if (display == null) {
            line("GLASSES", "caller=" + caller + " display=null connected=" + GlassesHelper.getInstance().isGlassesConnected());
            return;
        }
        StringBuilder sb = new StringBuilder()
                .append("caller=").append(caller)
                .append(" event=display")
                .append(" name=").append(safe(display.getName()))
                .append(" id=").append(display.getDisplayId())
                .append(" size=").append(display.getWidth()).append('x').append(display.getHeight())
                .append(" is3D=").append(GlassesHelper.isStereoscopicOutputDisplay(display))
                .append(" is2DPanel=").append(GlassesHelper.isGlasses2dPanelMode(display));
        // Display.Mode gives the physical panel resolution, which can differ from the app-visible
        // size from getWidth()/getHeight().
        Display.Mode mode = display.getMode();
        if (mode != null) {
            sb.append(" physical=").append(mode.getPhysicalWidth()).append('x').append(mode.getPhysicalHeight())
                    .append(" modeId=").append(mode.getModeId());
        }
        line("GLASSES", sb.toString());
    }

    public static void log3dSwitch(String caller, boolean was3D, boolean is3D, @Nullable ThreeDFormat fmt,
                                   int vw, int vh, @Nullable String reason) {
        if (!isEnabled()) {
            return;
        }
        // detectRule gets a null override here, so the rule shows only a server override or
        // fallback2d. formatPolicy=alwaysSBS is a fixed label.
        line("3D_SWITCH", "caller=" + caller
                + " was3D=" + was3D
                + " is3D=" + is3D
                + " format=" + (fmt != null ? fmt : "?")
                + " video=" + vw + "x" + vh
                + " rule=" + detectRule(vw, vh, null)
                + " formatPolicy=alwaysSBS"
                + (reason != null ? " " + reason : "")
                + " title=" + safe(sessionVideoTitle));
    }


    public static void logVideoInfo(String caller, @Nullable String uri, @Nullable String title, @Nullable String source) {
        if (!isEnabled()) {
            return;
        }
        setVideoContext(uri, title, source);
        line("VIDEO", "caller=" + caller
                + " title=" + safe(title)
                + " source=" + safe(source)
                + " url=" + safeUrl(uri)
                + " sessionActivity=" + safe(sessionActivity));
    }


    public static void logFormatDetect(String caller, int vw, int vh, @Nullable ThreeDFormat override, ThreeDFormat result) {
        if (!isEnabled()) {
            return;
        }
        // When vh is 0 the ratio is 0 instead of a division by zero. For example, 3840x1080 is
        // logged as ratio=3.556.
        float ratio = vh > 0 ? (float) vw / vh : 0f;
        line("FORMAT_DETECT", "caller=" + caller
                + " size=" + vw + "x" + vh
                + " ratio=" + String.format(Locale.US, "%.3f", ratio)
                + " override=" + (override != null ? override : "null")
                + " detected=" + result
                + " rule=" + detectRule(vw, vh, override));
    }

    /**
     * Gives the shader label expected for a format and mode, logged next to the actual one for
     * comparison. Outside 3D mode, SBS and 360 show the left eye, over-under shows the top half,
     * and anything else passes through. In 3D mode, SBS and 360 pass through, over-under is
     * converted to SBS, and anything else is duplicated per eye.
     */
    public static String shaderExpectHint(ThreeDFormat fmt, boolean is3D) {
        if (!is3D) {
            switch (fmt) {
                case SBS:
                case EQUIRECT_360:
                    return "SBS_LEFT_EYE";
                case OVER_UNDER:
                    return "OU_TOP_HALF";
                default:
                    return "PASSTHROUGH";
            }
        }
        switch (fmt) {
            case SBS:
            case EQUIRECT_360:
                return "PASSTHROUGH";
            case OVER_UNDER:
                return "OU_TO_SBS";
            default:
                return "DUPLICATE_2D";
        }
    }

    public static void logShaderDecision(ThreeDFormat fmt, boolean is3D, String shader, int vw, int vh) {
        if (!isEnabled()) {
            return;
        }
        line("SHADER", "format=" + fmt
                + " is3DMode=" + is3D
                + " video=" + vw + "x" + vh
                + " shader=" + shader
                + " expect=" + shaderExpectHint(fmt, is3D)
                + " url=" + safeUrl(sessionVideoUrl));
    }


    /**
     * The path argument is written out as reason=, with line breaks flattened by safe().
     */
    public static void logHandoffSnapshot(String caller, long posMs, boolean wasPlaying, @Nullable String path) {
        if (!isEnabled()) {
            return;
        }
        logHandoff("SNAPSHOT", "caller=" + caller + " posMs=" + posMs + " playing=" + wasPlaying + " reason=" + safe(path));
    }


    public static void logHandoffSkip(String caller, @Nullable String reason) {
        if (!isEnabled()) {
            return;
        }
        logHandoff("SKIP", "caller=" + caller + " reason=" + safe(reason));
    }


    public static void logHandoffClear(String caller, @Nullable String reason) {
        if (!isEnabled()) {
            return;
        }
        logHandoff("CLEAR", "caller=" + caller + " reason=" + safe(reason));
    }

    /**
     * playerState is a Player.STATE_* value, translated by playbackStateName.
     */
    public static void logHandoffRestore(String caller, long seekMs, boolean resume, long playerPosMs, int playerState) {
        if (!isEnabled()) {
            return;
        }
        logHandoff("RESTORE", "caller=" + caller
                + " seekMs=" + seekMs
                + " resume=" + resume
                + " playerPosBefore=" + playerPosMs
                + " state=" + playbackStateName(playerState));
    }


    /**
     * Every handoff stage ends up here. It appends the current 3D mode and the session URL with
     * the query removed.
     */
    public static void logHandoff(String stage, String detail) {
        if (!isEnabled()) {
            return;
        }
        line("HANDOFF", stage + " | " + detail
                + " | is3D=" + GlassesHelper.getInstance().is3dDisplayMode()
                + " video=" + safeUrl(sessionVideoUrl));
    }

    public static void logPath(String caller, String detail) {
        if (!isEnabled()) {
            return;
        }
        line("PATH", caller + " | " + detail
                + " | glasses=" + GlassesHelper.getInstance().isGlassesConnected()
                + " is3D=" + GlassesHelper.getInstance().is3dDisplayMode()
                + " video=" + safeUrl(sessionVideoUrl));
    }


    public static void logError(String caller, String detail, @Nullable Throwable t) {
        if (!isEnabled()) {
            return;
        }
        // The stack trace follows a newline, so one ERROR entry spans several file lines.
        // stackTraceOf caps it at 4000 characters.
        if (t != null) {
            line("ERROR", "caller=" + caller + " msg=" + detail
                    + " ex=" + t.getClass().getSimpleName() + ": " + safe(t.getMessage())
                    + "\n" + stackTraceOf(t));
        } else {
            line("ERROR", "caller=" + caller + " msg=" + detail);
        }
    }

    /**
     * Posts a marker after everything already queued and waits for it. Because the looper handles
     * messages in order, the wake-up means earlier appends have run. The wait is capped at 2000 ms
     * so the caller cannot hang, and an interrupt is re-asserted rather than lost.
     */
    public static void flushSync() {
        if (!isEnabled() || writerHandler == null) {
            return;
        }
        final Object lock = new Object();
        Handler h = writerHandler;
        h.post(() -> {
            notifyLock(lock);
        });
        synchronized (lock) {
            try {
                lock.wait(2000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String getLogFilePath() {
        if (!isEnabled()) {
            return "";
        }
        // Uses the cached path when set; otherwise it resolves a path, which creates the
        // directory.
        File f = logFile;
        return (f != null ? f : resolveLogFile()).getAbsolutePath();
    }


    public static String getAdbPullCommand() {
        // A placeholder command is returned before init() has stored a context.
        if (!isEnabled() || appContext == null) {
            return "adb pull <files/diag/ar_playback_diag.txt>";
        }
        return "adb pull " + getLogFilePath();
    }

    // ---------------- internals ----------------

    public static void line(String tag, String msg) {
        if (!isEnabled()) {
            return;
        }
        // A new SimpleDateFormat is built for each call because that class is not thread-safe and
        // line() is called from any thread.
        String ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String full = ts + " [" + tag + "] " + msg;
        Log.i(TAG, full);
        // Before init() the line reaches logcat only; nothing is buffered for the file.
        if (writerHandler != null) {
            writerHandler.post(() -> {
                appendToLog(full);
            });
        }
    }

    /**
     * The directory is picked in order: the external files dir/diag, then internal files/diag,
     * then /data/local/tmp/diag when there is no context. A failed mkdirs is not checked here; it
     * shows up later as an append failure in logcat.
     */
    private static File resolveLogFile() {
        File dir = null;
        if (appContext != null) {
            File external = appContext.getExternalFilesDir(LOG_SUB_DIR);
            dir = external != null ? external : new File(appContext.getFilesDir(), LOG_SUB_DIR);
        }
        if (dir == null) {
            dir = new File("/data/local/tmp", LOG_SUB_DIR);
        }
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return new File(dir, LOG_FILE_NAME);
    }

    /**
     * A user override other than AUTO wins, then a server override from ThreeDFormat, otherwise
     * fallback2d. For example, an override of AUTO with no server override yields fallback2d.
     */
    private static String detectRule(int vw, int vh, @Nullable ThreeDFormat override) {
        if (override != null && override != ThreeDFormat.AUTO) {
            return "userOverride";
        }
        ThreeDFormat sOv = ThreeDFormat.getServerOverride();
        if (sOv != null) {
            return "server:" + sOv.name();
        }
        return "fallback2d";
    }

    /**
     * Unmapped values keep their number; state 7 becomes UNKNOWN(7).
     */
    private static String playbackStateName(int state) {
        switch (state) {
            case Player.STATE_IDLE:
                return "IDLE";
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_ENDED:
                return "ENDED";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Null becomes "", and CR/LF become spaces, so a value cannot split one log entry across
     * lines.
     */
    private static String safe(@Nullable String s) {
        if (s == null) {
            return "";
        }
        return s.replace('\n', ' ').replace('\r', ' ');
    }

    /**
     * The query is cut only when '?' is past index 0, then the result is capped at 120 characters
     * plus "...". For example, a/b.mp4?k=v becomes a/b.mp4.
     */
    private static String safeUrl(@Nullable String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        int q = url.indexOf('?');
        if (q > 0) {
            url = url.substring(0, q);
        }
        int max = 120;
        return url.length() > max ? url.substring(0, max) + "..." : url;
    }

    /**
     * Caps the trace at 4000 characters and marks the cut with ...(truncated).
     */
    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        String s = sw.toString();
        int max = 4000;
        return s.length() > max ? s.substring(0, max) + "...(truncated)" : s;
    }

    /**
     * Writes the full, uncapped trace together with the session context, so the crash line shows
     * which activity and video were active.
     */
    private static void logCrash(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        line("CRASH", "thread=" + (t != null ? t.getName() : "?")
                + " activity=" + safe(sessionActivity)
                + " video=" + safeUrl(sessionVideoUrl)
                + " title=" + safe(sessionVideoTitle)
                + " source=" + safe(sessionPlaySource)
                + " glasses=" + GlassesHelper.getInstance().isGlassesConnected()
                + "\n" + sw);
    }

    /**
     * init() posts this to the writer thread.
     */
    public static void writeHeader() {
        writeHeaderIfNeeded();
    }

    private static void writeHeaderIfNeeded() {
        File f = logFile != null ? logFile : resolveLogFile();
        // A non-empty file already has a header, so later runs append below the existing log
        // without adding another.
        if (f.exists() && f.length() > 0) {
            return;
        }
        appendLine("=== AR Playback Diagnostic Log ===");
        appendLine("logPath=" + f.getAbsolutePath());
        appendLine("created=" + new Date());
        if (appContext != null) {
            appendLine("package=" + appContext.getPackageName());
            try {
                // If the package lookup fails, the version line is simply left out.
                PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                appendLine("version=" + pi.versionName + " (" + pi.versionCode + ")");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            appendLine("device=" + Build.MANUFACTURER + " " + Build.MODEL + " API" + Build.VERSION.SDK_INT);
        }
    }

}
