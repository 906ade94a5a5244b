/*
 * Reorders, drops or duplicates channels of 16-bit PCM by a channel map: output channel i copies
 * input channel channelMap[i]. channelMap is set by the caller, copied to activeChannelMap on
 * flush and read in queueInput. reset clears both, so a new map and a flush are needed before more
 * input.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelMapProcessor extends BaseAudioProcessor {

    public int[] channelMap;

    public int[] activeChannelMap;

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.channelMap;
        if (channelMap == null) {
            return AudioFormat.NOT_SET;
        }
        // only 16-bit samples are supported
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // The processor is active when the channel count changes or any index differs from its
        // position. On stereo input, {1,0} swaps the channels and is active, {0,1} is inactive,
        // and {0} outputs mono.
        boolean active = inputAudioFormat.channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= channelIndex != i;
        }
        return active ? new AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2) : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] activeChannelMap = Objects.requireNonNull(this.activeChannelMap);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int frameCount = (limit - position) / pendingInputFormat.bytesPerFrame;
        // For example, 400 bytes of stereo input is 100 frames, which with the map {0} yields 200
        // bytes of mono output.
        int outputSize = frameCount * pendingOutputFormat.bytesPerFrame;
        ByteBuffer buffer = ensureOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : activeChannelMap) {
                // Absolute reads leave the input position unchanged. Each sample is 2 bytes, so
                // channel c starts at offset 2c within the frame.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += pendingInputFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }

    @Override
    public final void onFlush() {
        activeChannelMap = channelMap;
    }

    @Override
    public final void onReset() {
        activeChannelMap = null;
        channelMap = null;
    }
}
