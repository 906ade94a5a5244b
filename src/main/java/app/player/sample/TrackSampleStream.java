/*
 * Exposes one track of a SampleStreamWrapper as a sample stream, and every call delegates to the
 * wrapper's sample queue at trackIndex. Reads and skips first check for a pending reset, then
 * report format changes downstream, then ask the wrapper to start a deferred retry when nothing
 * came back. maybeThrowError raises errors in this order: the DRM session error, then the loader's
 * fatal error, then a load error whose count passed the retry limit.
 */
package app.player.sample;

import app.adapter2.TypedHolder;
import app.decoder.DecoderInputBuffer;
import app.loader.LoadErrorInfo;
import app.loader.Loader;
import app.media.bridge.TypedHandler;
import com.google.android.exoplayer2.drm.DrmSession;

import java.io.IOException;

/**
 * 流
 */
public final class TrackSampleStream implements SampleStream {
    public final SampleStreamWrapper parent;
    public final int trackIndex;

    public TrackSampleStream(SampleStreamWrapper parent, int trackIndex) {
        this.parent = parent;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isReady() {
        // Not ready while a reset is pending, even if the queue already holds samples.
        return !parent.isPendingReset() && parent.sampleQueues[trackIndex].isReady(parent.loadingFinished);
    }

    @Override
    public final void maybeThrowError() throws IOException {
        SampleStreamWrapper wrapper = this.parent;
        SampleQueue sampleQueue = wrapper.sampleQueues[this.trackIndex];
        TypedHolder drmSession = sampleQueue.drmSession;
        if (drmSession != null && drmSession.getDefaultPriority() == 1) {
            DrmSession.DrmSessionException drmSessionException = sampleQueue.drmSession.getDrmError();
            drmSessionException.getClass();
            throw drmSessionException;
        }
        int minRetryCount = wrapper.errorHandlingPolicy.getMinimumLoadableRetryCount(wrapper.loadType);
        Loader loader = wrapper.loader;
        IOException fatalError = loader.fatalError;
        if (fatalError != null) {
            throw fatalError;
        }

        LoadErrorInfo loadErrorInfo = loader.loadErrorInfo;
        if (loadErrorInfo != null) {
            //未指定重试次数时使用加载自身的次数
            if (minRetryCount == Integer.MIN_VALUE) {
                minRetryCount = loadErrorInfo.loadCount;
            }
            IOException e = loadErrorInfo.exception;
            // Throws only once errors exceed the limit. With a limit of 3, the fourth error is
            // thrown and the earlier ones stay silent so loading can retry.
            if (e != null && loadErrorInfo.errorCount > minRetryCount) {
                throw e;
            }
        }
    }

    @Override
    public final int readData(TypedHandler formatHolder, DecoderInputBuffer buffer, int readFlags) {
        SampleStreamWrapper wrapper = parent;
        if (wrapper.isPendingReset()) {
            // Returns -3 without touching the queue, the same value that is checked after a real
            // read below.
            return -3;
        }
        wrapper.maybeNotifyDownstreamFormat(this.trackIndex);
        SampleStreamWrapper wrapper2 = parent;
        int result = wrapper2.sampleQueues[trackIndex].read(formatHolder, buffer, readFlags, wrapper2.loadingFinished);
        if (result == -3) {
            wrapper.maybeStartDeferredRetry(this.trackIndex);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        SampleStreamWrapper wrapper = parent;
        if (wrapper.isPendingReset()) {
            return 0;
        }
        wrapper.maybeNotifyDownstreamFormat(this.trackIndex);
        SampleQueue sampleQueue = wrapper.sampleQueues[trackIndex];
        int skipCount = sampleQueue.getSkipCount(positionUs, wrapper.loadingFinished);
        sampleQueue.skip(skipCount);
        // Skipping nothing is treated like an empty read and may start a deferred retry.
        if (skipCount == 0) {
            wrapper.maybeStartDeferredRetry(this.trackIndex);
        }
        return skipCount;
    }
}
