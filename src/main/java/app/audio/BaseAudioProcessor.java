/*
 * Shared state machine for audio processors. configure asks the subclass for an output format.
 * flush copies the configured formats into pendingInputFormat and pendingOutputFormat, which
 * subclasses read while processing. reset clears everything back to NOT_SET. Subclasses write into
 * the buffer from ensureOutputBuffer, and consumers take it once with getOutput.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public AudioFormat inputFormat;
    public boolean inputEnded;

    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;
    public AudioFormat outputFormat;
    public ByteBuffer outputBuffer;
    public ByteBuffer buffer;

    public BaseAudioProcessor() {
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        buffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
    }

    @Override
    public final AudioFormat configure(AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.inputFormat = inputFormat;
        outputFormat = onConfigure(inputFormat);
        // A subclass that returns NOT_SET marks the processor inactive, so callers receive
        // NOT_SET.
        return isActive() ? outputFormat : AudioFormat.NOT_SET;
    }

    public abstract AudioFormat onConfigure(AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException;

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        // Formats from configure reach the pending fields only here, so a flush must follow
        // configure before input is queued.
        pendingInputFormat = inputFormat;
        pendingOutputFormat = outputFormat;
        onFlush();
    }

    public void onFlush() {
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    public void onReset() {
    }

    @Override
    public boolean isActive() {
        return outputFormat != AudioFormat.NOT_SET;
    }

    public final ByteBuffer ensureOutputBuffer(int size) {
        // The buffer is reused when it is big enough, with position and limit cleared; otherwise a
        // direct buffer in native byte order is allocated.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }

        outputBuffer = buffer;
        return buffer;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer out = outputBuffer;
        // Output is handed out once; later calls return EMPTY_BUFFER until new output is written.
        outputBuffer = EMPTY_BUFFER;
        return out;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    public void onQueueEndOfStream() {
    }

    @Override
    public boolean isEnded() {
        // The comparison is by identity, so output counts as drained only after getOutput has
        // swapped in EMPTY_BUFFER.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

}
