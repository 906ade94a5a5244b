/*
 * A Seeker that finds the first valid frame at the peek position and the next one at least max(6,
 * maxFrameSize) bytes later, then compares their values with the target. readNextSyncPosition
 * scans byte by byte for the 16-bit syncWord, lets BrowserUtils.isValidFrame check the header and
 * fill positionHolder, and returns that holder's value or format.endPosition when data runs out.
 */
package media.seek;

import app.browser.BrowserUtils;

import media.extractor.ExtractorInput;
import media.extractor.PositionHolder;
import media.extractor.SeekResult;
import media.extractor.Seeker;
import media.extractor.StreamInfo;

import transform.BitSource;

import java.io.IOException;

/**
 * 通过查找帧同步字得到帧的位置，与目标值比较
 */
public final class TimestampSearcher implements Seeker {
    public final StreamInfo format;
    public final PositionHolder positionHolder;
    public final int syncWord;

    @Override
    public final SeekResult seek(ExtractorInput extractorInput, long timeUs) throws IOException {
        long startPos = extractorInput.position;
        long currentFrameValue = readNextSyncPosition(extractorInput);
        // The peek position rests on the sync word of the frame just found.
        long currentPeekPosition = extractorInput.getPeekPosition();
        // Skipping at least one frame stops the second scan from finding the same sync word again.
        extractorInput.advancePeekPosition(Math.max(6, format.maxFrameSize), false);
        long nextFrameValue = readNextSyncPosition(extractorInput);
        long nextPeekPosition = extractorInput.getPeekPosition();
        // E.g. frame values 1000 and 2000: target 1500 is a hit at the first frame's sync offset,
        // 2500 returns -2 with the second frame, and 500 returns -1 with the start position.
        if (currentFrameValue <= timeUs && nextFrameValue > timeUs) {
            return new SeekResult(0, -9223372036854775807L, currentPeekPosition);
        }
        if (nextFrameValue <= timeUs) {
            return new SeekResult(-2, nextFrameValue, nextPeekPosition);
        }
        return new SeekResult(-1, currentFrameValue, startPos);
    }

    public final long readNextSyncPosition(ExtractorInput input) throws IOException {
        boolean validFrame;
        // 剩余数据足够一个帧头时逐字节查找同步字
        while (input.getPeekPosition() < input.length - 6) {
            long originalPeekPosition = input.getPeekPosition();
            byte[] syncBytes = new byte[2];
            input.peekFully(syncBytes, 0, 2, false);
            // Big-endian, so bytes 0x12 0x34 compare as 0x1234.
            int syncCode = ((syncBytes[0] & 255) << 8) | (syncBytes[1] & 255);
            if (syncCode == syncWord) {
                BitSource scratch = new BitSource(16);
                // The sync bytes occupy slots 0 and 1 of the 16-byte scratch, with header bytes
                // peeked after them.
                System.arraycopy(syncBytes, 0, scratch.data, 0, 2);
                byte[] frameBytes = scratch.data;
                int size = 0;
                while (true) {
                    if (size < 14) {
                        // Peeks up to 14 bytes after the two sync bytes and stops early at end of
                        // input.
                        int bytesRead = (int) Math.min(14 - size, input.length - input.getPeekPosition());
                        if (bytesRead <= 0) {
                            break;
                        }
                        input.peekFully(frameBytes, 2 + size, bytesRead, false);
                        size += bytesRead;
                    } else {
                        break;
                    }
                }
                scratch.setLimit(size);
                input.peekBufferPosition = 0;
                // Peek is rewound to the candidate's first byte, so a valid frame leaves it there
                // and an invalid one steps on by one byte.
                input.advancePeekPosition((int) (originalPeekPosition - input.position), false);
                validFrame = BrowserUtils.isValidFrame(scratch, format, syncWord, positionHolder);
            } else {
                input.peekBufferPosition = 0;
                input.advancePeekPosition((int) (originalPeekPosition - input.position), false);
                validFrame = false;
            }
            if (validFrame) {
                break;
            }
            input.advancePeekPosition(1, false);
        }
        // 已到数据末尾
        if (input.getPeekPosition() >= input.length - 6) {
            // Peek is moved to the end of input before returning endPosition.
            input.advancePeekPosition((int) (input.length - input.getPeekPosition()), false);
            return format.endPosition;
        }
        return positionHolder.position;
    }

    public TimestampSearcher(StreamInfo mpegAudioFormat, int i) {
        this.format = mpegAudioFormat;
        this.syncWord = i;
        this.positionHolder = new PositionHolder();
    }

}
