/*
 * Groups unrelated helpers that reuse the fields count, dependency and state, each with the
 * meaning the method in use gives it. They are an HEVC configuration parser, a seeker that scans
 * 188-byte packets for timestamps, a signature check, a free list capped at 800 items, a chain of
 * four-slot blocks, a cursor-based floor lookup in a SparseArray, a ping URL builder and
 * responder, and a download-record upsert with retries. Every method casts the fields to its own
 * types, so an instance must be built with the constructor and field values that the method called
 * expects.
 */
package app.proxy;

import extractor.BitReader;

import media.extractor.ExtractorInput;
import media.extractor.SeekResult;
import media.extractor.Seeker;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import app.audio.StringUtils;
import app.browser.BrowserUtils;
import app.util2.IoUtils;
import app.util7.Helpers;

import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import download.db.DownloadDbHelper;

import io.reactivex.internal.operators.observable.z;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.Locale;

import app.feed.EventContext;
import media.Assertions;
import media.PacketPadding;
import media.UserDraftManagerBinding;
import pool.PooledItem;
import transform.BitSource;

public final class SharedHelper implements Seeker {
    public int count;
    public Object dependency;
    public Object state;


    public SharedHelper(int i, String str, Object obj) {
        this.dependency = obj;
        this.count = i;
        this.state = str;
    }

    /**
     * Skips the first 21 bytes of the record, reads the NAL length size from the low two bits of
     * the next byte, then reads arrays of NAL units. The result holds that size in count, a codec
     * string from the first NAL unit of type 33 in state, and in dependency a one-item list of all
     * units joined with start codes, or null when there are none.
     */
    public static SharedHelper parseHevcConfig(BitSource bitSource) throws ParserException {
        try {
            bitSource.skipBytes(21);
            int lengthSize = bitSource.readUnsignedByte() & 3;
            int arrayCount = bitSource.readUnsignedByte();
            // Saved so that the second pass can reread the arrays once the first pass has sized
            // the buffer.
            int startPosition = bitSource.position;
            int offset = 0;
            int totalLength = 0;
            // first pass: measure the NAL units, each prefixed by a 4-byte start code
            for (int i4 = 0; i4 < arrayCount; i4++) {
                bitSource.skipBytes(1);
                int nalCount = bitSource.readUnsignedShort();
                for (int i5 = 0; i5 < nalCount; i5++) {
                    int nalLength = bitSource.readUnsignedShort();
                    // Example: units of 30 and 8 bytes need 30+4+8+4 = 46 bytes.
                    totalLength += nalLength + 4;
                    bitSource.skipBytes(nalLength);
                }
            }
            bitSource.setPosition(startPosition);
            byte[] buffer = new byte[totalLength];
            String str = null;
            for (int i6 = 0; i6 < arrayCount; i6++) {
                // The low seven bits of each array's first byte give the unit type; the first pass
                // skipped this byte.
                int nalType = bitSource.readUnsignedByte() & 127;
                int nalCount = bitSource.readUnsignedShort();
                for (int i7 = 0; i7 < nalCount; i7++) {
                    int nalLength = bitSource.readUnsignedShort();
                    byte[] startCode = Assertions.START_CODE;
                    System.arraycopy(startCode, 0, buffer, offset, 4);
                    int length = offset + 4;
                    System.arraycopy(bitSource.data, bitSource.position, buffer, length, nalLength);
                    if (nalType == 33 && i7 == 0) {
                        str = Assertions.codecString(new BitReader(buffer, length, length + nalLength));
                    }
                    offset = length + nalLength;
                    bitSource.skipBytes(nalLength);
                }
            }
            return new SharedHelper(lengthSize + 1, str, totalLength == 0 ? null : Collections.singletonList(buffer));
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }

    /**
     * Writes a bare status line, a blank line and the body "ping ok" to the socket, leaving the
     * socket open for the caller.
     */
    public static void saveSocketPing(Socket socket) throws IOException {
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write("HTTP/1.1 200 OK\n\n".getBytes());
        outputStream.write("ping ok".getBytes());
    }

    @Override
    public SeekResult seek(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
        long inputPosition = extractorInput.position;
        long inputLength = extractorInput.length;
        int bytesToSearch = (int) Math.min(112800, inputLength - inputPosition);
        BitSource bitSource = (BitSource) this.state;
        bitSource.reset(bytesToSearch);
        extractorInput.peekFully(bitSource.data, 0, bytesToSearch, false);
        int limit = bitSource.limit;
        long lastPacketEnd = -1;
        long lastPacketStart = -1;
        long lastTimestamp = C.TIME_UNSET;
        while (bitSource.bytesLeft() >= 188) {
            byte[] data = bitSource.data;
            int packetStart = bitSource.position;
            // skip to the next 0x47 sync byte
            while (packetStart < limit && data[packetStart] != 71) {
                packetStart++;
            }
            int packetEnd = packetStart + 188;
            // A packet that would run past the peeked bytes ends the scan.
            if (packetEnd > limit) {
                break;
            }
            long timestamp = BrowserUtils.findFrameTimestamp(bitSource, packetStart, this.count);
            if (timestamp != C.TIME_UNSET) {
                long adjusted = ((UserDraftManagerBinding) this.dependency).adjustTimestamp(timestamp);
                // If the first timestamp found is already past the target, the result is -1 with
                // that timestamp. Otherwise the target lies between the previous timestamped
                // packet and this one.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == C.TIME_UNSET) {
                        return new SeekResult(-1, adjusted, inputPosition);
                    }
                    // The search resumes at the earlier packet, the last one at or before the
                    // target.
                    return new SeekResult(0, C.TIME_UNSET, inputPosition + lastPacketStart);
                }
                lastTimestamp = adjusted;
                // Close enough: with a target of 500000 and a packet at 420000, 420000+100000
                // exceeds the target, so this packet's offset is returned.
                if (100000 + lastTimestamp > targetTimestamp) {
                    return new SeekResult(0, C.TIME_UNSET, inputPosition + packetStart);
                }
                lastPacketStart = (long) packetStart;
            }
            bitSource.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }
        if (lastTimestamp != C.TIME_UNSET) {
            // Every timestamp seen was before the target, so the result is -2 and the search
            // continues after the last complete packet.
            return new SeekResult(-2, lastTimestamp, inputPosition + lastPacketEnd);
        }
        return SeekResult.NOT_FOUND;
    }

    /**
     * Returns true only when some signature yields a public key that differs from the expected key
     * in state, after logging both keys. No signatures, unreadable keys or all keys matching give
     * false.
     */
    public boolean verifySignatures(EventContext baseActionBar) {
        Signature[] signatureArr = ((PackageInfo) this.dependency).signatures;
        if (signatureArr == null || signatureArr.length == 0) {
            return false;
        }
        for (Signature byteArray : signatureArr) {
            String publicKey = IoUtils.getPublicKey(baseActionBar, byteArray.toByteArray());
            if (publicKey != null && !TextUtils.equals(publicKey, (String) this.state)) {
                Helpers.logErrorMessage(baseActionBar, "biz", "PublicKeyUnmatch", StringUtils.concat("Got ", publicKey, ", expected ", (String) this.state));
                return true;
            }
        }
        return false;
    }

    /**
     * Pops the head of the free list kept in state and lowers count, returning null when the list
     * is empty. The item is unlinked and marked as out of the pool before it is returned.
     */
    public PooledItem acquire() {
        PooledItem item = (PooledItem) this.state;
        z zVar = (z) this.dependency;
        if (item != null) {
            this.state = item.next;
            this.count--;
        } else {
            zVar.getClass();
            item = null;
        }
        if (item != null) {
            item.next = null;
            item.inPool = false;
            zVar.getClass();
        }
        return item;
    }

    /**
     * Appends to a chain of five-slot arrays, where slots 0 to 3 hold elements and slot 4 points
     * to the next block. count is the number of slots used in the current block.
     */
    public void addElement(Object obj) {
        int i = this.count;
        // each full block of four links to the next one in its last slot
        if (i == 4) {
            // The old block's slot 4 points to the new block, which then becomes current; for
            // example, the fifth element lands in slot 0 of the new block and count becomes 1.
            Object[] objArr = new Object[5];
            ((Object[]) this.state)[4] = objArr;
            this.state = objArr;
            i = 0;
        }
        ((Object[]) this.state)[i] = obj;
        this.count = i + 1;
    }

   public SharedHelper() {
        // dependency keeps the first block as the head of the chain, while state follows the
        // newest block.
        this.state = this.dependency = new Object[5];
    }

    public SharedHelper(int i) {
    }

    /**
     * Finds the entry with the largest key not above i by moving the cursor in count back or
     * forward from where it last stopped, so keys asked for in rising order take few steps. A key
     * below the first key returns the first value; for example, keys 0, 10 and 20 with i = 15
     * leave the cursor at 1.
     */
    public Object selectByKey(int i) {
        // -1 marks a cursor that has not yet been placed.
        if (this.count == -1) {
            this.count = 0;
        }
        SparseArray sparseArray;
        while (true) {
            int current = this.count;
            sparseArray = (SparseArray) this.dependency;
            if (current <= 0 || i >= sparseArray.keyAt(current)) {
                break;
            }
            this.count--;
        }
        while (this.count < sparseArray.size() - 1 && i >= sparseArray.keyAt(this.count + 1)) {
            this.count++;
        }
        return sparseArray.valueAt(this.count);
    }

    public String buildPingUrl() {
        Locale locale = Locale.US;
        return "http://" + ((String) this.state) + ":" + this.count + "/ping";
    }

    /**
     * Pushes the item onto the free list unless it is already pooled. Once 800 items are held,
     * further ones are dropped, and releasing an item already in the pool only prints a message.
     */
    public void release(PooledItem item) {
        if (!item.inPool) {
            int i = this.count;
            if (i < 800) {
                this.count = i + 1;
                item.next = (PooledItem) this.state;
                item.inPool = true;
                this.state = item;
                return;
            }
            return;
        }
        System.out.print("[FinitePool] Element is already in pool: " + item);
    }

    /**
     * Upserts the record keyed by userID and taskID: an existing row is updated, otherwise a new
     * row is inserted. The database is closed afterwards.
     */
    public void saveDownloadInfo(SQLDownLoadInfo sQLDownLoadInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("userID", sQLDownLoadInfo.getUserID());
        contentValues.put("taskID", sQLDownLoadInfo.getTaskID());
        contentValues.put("downLoadSize", Long.valueOf(sQLDownLoadInfo.getDownloadSize()));
        contentValues.put("fileName", sQLDownLoadInfo.getFileName());
        contentValues.put("filePath", sQLDownLoadInfo.getFilePath());
        contentValues.put("fileSize", Long.valueOf(sQLDownLoadInfo.getFileSize()));
        contentValues.put("url", sQLDownLoadInfo.getUrl());
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = ((DownloadDbHelper) this.dependency).getWritableDatabase();
            this.state = writableDatabase;
            cursor = writableDatabase.rawQuery("SELECT * from downloadinfo WHERE userID = ? AND taskID = ? ", new String[]{sQLDownLoadInfo.getUserID(), sQLDownLoadInfo.getTaskID()});
            if (cursor.moveToNext()) {
                ((SQLiteDatabase)this.state).update("downloadinfo", contentValues, "userID = ? AND taskID = ? ", new String[]{sQLDownLoadInfo.getUserID(), sQLDownLoadInfo.getTaskID()});
            } else {
                ((SQLiteDatabase)this.state).insert("downloadinfo", (String) null, contentValues);
            }
            cursor.close();
            ((SQLiteDatabase)this.state).close();
        } catch (Exception e) {
            // retry up to five times before giving up
            int i = this.count + 1;
            this.count = i;
            if (i < 5) {
                // The recursion gives up to five attempts in all, and count ends at 0 after the
                // last attempt.
                saveDownloadInfo(sQLDownLoadInfo);
            } else {
                this.count = 0;
            }
            if (cursor != null) {
                cursor.close();
            }
            SQLiteClosable sQLiteDatabase = (SQLiteDatabase) this.state;
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
        }
        this.count = 0;
    }

    @Override
    public void onSeekFinished() {
        byte[] bArr = PacketPadding.BYTES;
        BitSource bitSource = (BitSource) this.state;
        bitSource.getClass();
        bitSource.reset(bArr, bArr.length);
    }
}
