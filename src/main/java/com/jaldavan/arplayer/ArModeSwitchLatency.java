/*
 * Times a 2D↔3D switch in three marks kept in static fields: onDisplaySignal starts a switch (T0)
 * when the physical size or stereo flag changes, onShaderApplied records T1 once, and
 * onOutputFrame records T2 and ends the wait. A timeout runnable is posted on the main Handler at
 * T0 and removed when a frame arrives; onFrameTimeout logs TIMEOUT only if the frame is still
 * awaited. One switch is tracked at a time, numbered by seq in every log line.
 */
package com.jaldavan.arplayer;

import app.main.callbacks.StartupTaskRunner;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;

import androidx.annotation.Nullable;

import com.jaldavan.arplayer.glasses.GlassesHelper;

/**
 * 2D↔3D 切换耗时计时辅助。
 * <ul>
 *   <li><b>T0 BEGIN</b>：物理分辨率或 3D 语义变化（{@link com.jaldavan.arplayer.glasses.GlassesHelper#isStereoscopicOutputDisplay}）。</li>
 *   <li><b>T1 SHADER</b>：shader 应用完成。</li>
 *   <li><b>T2 FRAME</b>：首个输出帧到达。</li>
 * </ul>
 * <b>TIMEOUT</b> 表示 8s 内仍无帧。
 */
public final class ArModeSwitchLatency {

    private ArModeSwitchLatency() {
    }


    /**
     * Main-looper Handler used only to schedule and cancel the frame timeout.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final long FRAME_TIMEOUT_MS = 8000L;

    /**
     * Incremented once per timed switch, not for the baseline or duplicate signals.
     */
    private static int seq;
    /**
     * True from T0 until the first output frame or the timeout.
     */
    private static boolean waitingFrame;
    /**
     * True from T0 until T1, the first frame or the timeout, whichever comes first.
     */
    private static boolean waitingShader;
    private static long t0Elapsed;
    private static long t1Elapsed;
    private static boolean from3D;
    private static boolean to3D;
    private static int fromPw;
    private static int fromPh;
    private static int toPw;
    private static int toPh;

    /** 上次已处理的展示物理尺寸，避免同分辨率下 display 回调重复计时。 */
    private static int lastPw = -1;
    private static int lastPh = -1;
    /**
     * With lastPw at -1 the next signal is treated as the baseline rather than a switch.
     */
    private static boolean last3D;

    /**
     * Posted FRAME_TIMEOUT_MS after each T0 and removed when onOutputFrame runs.
     */
    private static final Runnable timeoutRunnable = new StartupTaskRunner(4);

    /**
     * 展示设备分辨率或 3D/2D 语义可能变化时调用。
     */
    public static void onDisplaySignal(@Nullable Display display) {
        if (display == null) {
            return;
        }
        int[] ph = physicalSize(display);
        boolean now3D = GlassesHelper.isStereoscopicOutputDisplay(display);
        // The first signal only records the starting state; no switch is timed for it.
        boolean firstUpdate = lastPw < 0;
        boolean unchanged = !firstUpdate
                && ph[0] == lastPw && ph[1] == lastPh && now3D == last3D;
        if (unchanged) {
            return;
        }

        // 同一「目标态」的重复信号忽略，避免单次切换触发两次 T0
        if (waitingFrame && ph[0] == toPw && ph[1] == toPh && now3D == to3D) {
            // Logs the ignored duplicate with time since T0, without changing any state.
            RaldaLixDiagLog.logPath("ModeSwitch.T0", "dupIgnored seq=#" + seq
                    + " physical=" + ph[0] + "x" + ph[1]
                    + " is3D=" + now3D
                    + " sinceT0Ms=" + (SystemClock.elapsedRealtime() - t0Elapsed));
            return;
        }

        // On the baseline call the from and to states are identical.
        from3D = firstUpdate ? now3D : last3D;
        fromPw = firstUpdate ? ph[0] : lastPw;
        fromPh = firstUpdate ? ph[1] : lastPh;
        to3D = now3D;
        toPw = ph[0];
        toPh = ph[1];

        lastPw = ph[0];
        lastPh = ph[1];
        last3D = now3D;

        // Baseline stored; nothing to time yet.
        if (firstUpdate) {
            return;
        }

        // Example: after a 2D 1920x1080 baseline, a 3D 3840x1080 signal gives seq 1, from false
        // 1920x1080 to true 3840x1080.
        seq++;
        t0Elapsed = SystemClock.elapsedRealtime();
        // Cleared so shaderDone and dt1 refer to this switch, not the previous one.
        t1Elapsed = 0L;
        waitingShader = true;
        waitingFrame = true;

        // Removing first keeps a single timeout pending even when a new switch starts before the
        // last one ended.
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, FRAME_TIMEOUT_MS);

        RaldaLixDiagLog.line("SWITCH_PERF", "T0 BEGIN seq=#" + seq + " "
                + from3D + "→" + to3D
                + " physical=" + fromPw + "x" + fromPh + "→" + toPw + "x" + toPh
                + " logical=" + display.getWidth() + "x" + display.getHeight()
                + " host=" + GlassesHelper.getInstance().isGlassesHostDevice());
    }

    /**
     * 3D shader 已应用。
     */
    public static void onShaderApplied(String caller) {
        // T1 is logged once per switch and ignored when no switch is in progress.
        if (!waitingShader) {
            return;
        }
        waitingShader = false;
        t1Elapsed = SystemClock.elapsedRealtime();
        long dt0 = t1Elapsed - t0Elapsed;
        RaldaLixDiagLog.line("SWITCH_PERF", "T1 SHADER seq=#" + seq + " caller=" + caller
                + " dt0Ms=" + dt0
                + " " + from3D + "→" + to3D
                + " physical=" + toPw + "x" + toPh);
    }

    /**
     * 输出帧回调。
     */
    public static void onOutputFrame(String source) {
        if (!waitingFrame) {
            return;
        }
        waitingFrame = false;
        // Once a frame arrives the shader mark is no longer awaited, so a later shader call logs
        // nothing.
        waitingShader = false;
        mainHandler.removeCallbacks(timeoutRunnable);
        long now = SystemClock.elapsedRealtime();
        long dt0 = now - t0Elapsed;
        // dt1 is -1 when no shader call was recorded for this switch.
        long dt1 = t1Elapsed > 0L ? now - t1Elapsed : -1L;
        RaldaLixDiagLog.line("SWITCH_PERF", "T2 FRAME seq=#" + seq
                + " source=" + source
                + " dt0Ms=" + dt0
                + " dt1Ms=" + dt1
                + " shaderDone=" + (t1Elapsed > 0L)
                + " " + from3D + "→" + to3D
                + " physical=" + toPw + "x" + toPh
                + " | interpret: dt0≈用户感知黑场; dt1≈shader后等到首帧");
    }

    private static void onFrameTimeout() {
        // No-op when the frame already arrived, so a late or forced timeout after T2 logs nothing.
        if (!waitingFrame) {
            return;
        }
        waitingFrame = false;
        waitingShader = false;
        long now = SystemClock.elapsedRealtime();
        long dt0 = now - t0Elapsed;
        RaldaLixDiagLog.line("SWITCH_PERF", "T2 TIMEOUT seq=#" + seq
                + " dt0Ms=" + dt0
                + " shaderDone=" + (t1Elapsed > 0L)
                + " " + from3D + "→" + to3D
                + " physical=" + toPw + "x" + toPh
                + " | no TextureView frame within " + FRAME_TIMEOUT_MS + "ms");
    }

    /**
     * 执行帧超时处理。
     */
    public static void forceFrameTimeout() {
        // Runs the same timeout handling immediately; it only logs while a frame is still awaited.
        onFrameTimeout();
    }

    /**
     * Returns {width, height} from the current Mode, falling back to the logical size when getMode
     * returns null.
     */
    private static int[] physicalSize(Display display) {
        int lw = display.getWidth();
        int lh = display.getHeight();
        int pw = lw;
        int ph = lh;
        Display.Mode mode = display.getMode();
        if (mode != null) {
            pw = mode.getPhysicalWidth();
            ph = mode.getPhysicalHeight();
        }
        return new int[]{pw, ph};
    }
}
