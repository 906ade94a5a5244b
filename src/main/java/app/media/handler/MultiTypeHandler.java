/*
 * Serves as one callback object for many unrelated roles, with `kind` choosing a branch where one
 * method does several jobs and `target` holding the object each role works on. The QR part reads a
 * bit matrix in several steps. It removes the data mask in place, reads codewords in zigzag order,
 * spreads them over the error-correction blocks, fixes each block with the Reed-Solomon decoder
 * kept in `target`, and parses the mode segments into text. `decodeWithRetry` wraps this and tries
 * a transposed matrix when the first read fails. Other methods peek ID3 tags, read and write JSON
 * with Gson, build Glide loaders, and handle comment, download, bottom-sheet and payment
 * callbacks. Most methods cast `target` to the single type they need, so an instance only works
 * through the callbacks that match the object it was built with.
 */
package app.media.handler;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.aliyun.downloader.AliMediaDownloader;
import com.jaldavan.common.comment.bean.CommentMoreBean;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadingActivity;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;

import app.download.DownloadCallback;
import app.download.ui.DownloadAdapter;
import app.download.ui.OnItemClickListener;
import app.audio.TypedDispatchTask;
import app.util2.FinishListener;
import app.refresh.OnRefreshListener;
import album.ShareClickListener;
import app.loader.ImageLoaderCallback;
import app.loader.LoaderRequest;
import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ResourceKey;
import app.loader.ResourceModelLoader;
import app.loader.UserInfoEditLayoutBinding;
import app.loader.UserItemCacheCardViewBinding;
import app.adapter2.CommonUtils;
import app.util7.RxEasyHttpUtils;
import app.shared.DownloadTaskController;
import app.videolist.OnDismissListener;
import progress.DownloadProgress;
import download.DownloadGlobal;
import download.DownloadItem;
import download.DownloadHelper;
import download.CallbackHolder;
import app.player.CommentFragment;
import app.player.PlayerIntroFragment;
import comment.CommentPresenter;
import app.entity.MultiItem;
import app.util.AppWorker;
import app.util.EncodedData;
import app.util.MaskPattern;
import app.util.QrDataDecoder;
import app.util.QrFormatInfo;
import app.util.QrDecodeResult;
import app.util.ChunkStats;
import app.util.QrVersion;
import transform.BitMatrix;
import transform.BitSource;
import transform.QrDecoderResult;
import selection.SelectionManager;
import app.device2.DeviceInfoProvider;
import app.device2.GaloisField;
import media.extractor.ExtractorInput;
import framefilter.FramePredicate;
import id3.Id3Decoder;
import metadata.ParseResult;
import app.runner.InsetsBottomSheetDialog;
import app.runner.InsetsSheetCallback;
import functionlist.FunctionListCallback;
import pay.LoadingCallback;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import appcontext.ContextHolder;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiTypeHandler implements OnApplyWindowInsetsListener, LoadingCallback, DownloadCallback, OnItemClickListener, ShareClickListener, OnDismissListener, ObjectConstructor, FinishListener, ModelLoaderFactory, ImageLoaderCallback, UserInfoEditLayoutBinding, OnRefreshListener, Runnable {
    /**
     * Set once by each constructor. It picks the branch in construct() and build(), and the fixed
     * constructors set it to 4, 18, 19 or 29.
     */
    public final int kind;
    /**
     * Holds whatever the active callback casts and uses, such as a fragment, an activity, Gson, a
     * Class or a decoder; the (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * The caller must pass a target whose type matches the callbacks this instance will receive,
     * or the first cast throws ClassCastException.
     */
    public MultiTypeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 is the splash screen's start step, run by DeviceIdListener once the device id is
     * settled: it goes on as the start without consent does (main screen after the splash's
     * second, base domains saved, config fetched).
     */
    @Override
    public void run() {
        com.jaldavan.main.ui.SplashActivity splash = (com.jaldavan.main.ui.SplashActivity) this.target;
        // The delayed task runs on the splash handler one second later, while the two static calls
        // below run at once on this thread, so they happen before the delayed step.
        splash.handler.postDelayed(new app.main.callbacks.BackgroundTaskRunner(0, splash), 1000);
        com.jaldavan.main.ui.SplashActivity.saveBaseDomains();
        com.jaldavan.main.ui.SplashActivity.fetchConfig();
    }

    @Override
    public Object construct() {
        // Kind 21 holds the Class to instantiate in `target`; every other kind holds an error
        // message there instead.
        switch(kind) {
            case 21:
                Class type = (Class) target;

                try {
                    // The allocator skips every constructor, so all fields keep their defaults
                    // (null, 0, false) until Gson fills them from the JSON.
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                // The failure is deferred: it surfaces only when Gson actually asks for an
                // instance of the type, and it carries the stored message.
                throw new JsonIOException((String) target);
        }
    }

    /**
     * Decodes the symbol held in `parser.data` and returns its raw data bytes, text, byte
     * segments, EC level and structured-append fields. `target` must be the Reed-Solomon decoder
     * made by the kind 4 constructor. The matrix is changed in place by the unmasking, which
     * decodeWithRetry depends on. A codeword-count mismatch or a bad segment throws
     * FormatException, and an uncorrectable block throws ChecksumException.
     */
    public QrDecoderResult decodeMatrix(AppWorker parser, Map map) throws FormatException, ChecksumException {
        QrVersion version = parser.parseVersion();
        ErrorCorrectionLevel errorCorrectionLevel = parser.parseFormatInfo().errorCorrectionLevel;
        QrFormatInfo format = parser.parseFormatInfo();
        QrVersion readVersion = parser.parseVersion();
        byte maskIndex = format.dataMask;
        // The format info carries a 3-bit mask reference, so only 0 to 7 can index
        // MaskPattern.VALUES; any other value is rejected before the lookup.
        if (maskIndex < 0 || maskIndex > 7) {
            throw new IllegalArgumentException();
        }
        MaskPattern maskPattern = MaskPattern.VALUES[maskIndex];
        BitMatrix bitMatrix = (BitMatrix) parser.data;
        int index = 0;
        int row = 0;
        int dimension;
        // remove the data mask
        while (true) {
            // `dimension` is re-read on each pass and still holds the height after the break. The
            // code below uses it as the side length, so the matrix is treated as square.
            dimension = bitMatrix.height;
            if (row >= dimension) {
                break;
            }
            for (int col = 0; col < dimension; col++) {
                if (maskPattern.isMasked(row, col)) {
                    // flip takes x then y, which is why the column is passed before the row.
                    bitMatrix.flip(col, row);
                }
            }
            row++;
        }

        // build the function pattern that is skipped while reading codewords
        int versionSize = readVersion.number * 4;
        // Side length is 4 × version + 17; for example, version 1 gives 21 and version 7 gives 45.
        int matrixSize = versionSize + 17;
        BitMatrix functionPattern = new BitMatrix(matrixSize, matrixSize);
        // Top-left finder with its separator and format-info strip: a 9 × 9 block at the origin.
        functionPattern.setRegion(0, 0, 9, 9);
        int finderEdge = versionSize + 9;
        // Top-right finder, 8 wide and 9 tall, starting at x = size − 8 (13 for a 21-module
        // symbol).
        functionPattern.setRegion(finderEdge, 0, 8, 9);
        // Bottom-left finder, 9 wide and 8 tall, starting at y = size − 8.
        functionPattern.setRegion(0, finderEdge, 9, 8);
        int[] centers = readVersion.alignmentPatternCenters;
        int centerCount = centers.length;
        for (int x = 0; x < centerCount; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < centerCount; y++) {
                // Every pair of alignment centres gets a 5 × 5 block except (first, first),
                // (first, last) and (last, first), which would sit on the finders. For example,
                // version 2 has centres {6, 18}, so only the pair (18, 18) is marked, with a block
                // from 16 to 20. Version 1 has no centres and marks nothing.
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing patterns: column 6 and row 6 between the finders, each 4 × version modules long.
        functionPattern.setRegion(6, 9, 1, versionSize);
        functionPattern.setRegion(9, 6, versionSize, 1);
        // Only versions 7 and up carry the two 6 × 3 version-info blocks; for version 7 they start
        // at 34, which is size − 11.
        if (readVersion.number > 6) {
            int versionInfoStart = versionSize + 6;
            functionPattern.setRegion(versionInfoStart, 0, 3, 6);
            functionPattern.setRegion(0, versionInfoStart, 6, 3);
        }

        int totalCodewords = readVersion.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        int lastIndex = dimension - 1;
        int resultOffset = 0;
        int bitsRead = 0;
        int currentByte = 0;
        int column = lastIndex;
        // The first column pair, at the right edge, is read bottom to top, and the direction flips
        // after each pair.
        int readingUp = 1;
        // read columns in pairs, from right to left
        while (column > 0) {
            // Column 6 is the vertical timing pattern, so it is skipped once, which shifts every
            // later pair left by one. In a 21-wide symbol the pairs are 20/19 … 8/7, then 5/4, 3/2
            // and 1/0, and the loop stops at −1.
            if (column == 6) {
                column--;
            }
            for (; index < dimension; index++) {
                int y;
                if (readingUp != 0) {
                    y = lastIndex - index;
                } else {
                    y = index;
                }
                // In each row the right column is read before the left one. Cells marked in the
                // function pattern are skipped, and bits are packed most significant first until a
                // byte is complete.
                for (int c = 0; c < 2; c++) {
                    int x = column - c;
                    if (!functionPattern.get(x, y)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.get(x, y)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            codewords[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= 1;
            column -= 2;
            index = 0;
        }
        // Every data cell must yield exactly the version's codeword count; any other total means
        // the version or format was misread.
        if (resultOffset != totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }

        // split the codewords into data blocks
        SelectionManager ecBlocks = version.ecBlocks[errorCorrectionLevel.ordinal()];
        ChunkStats[] blockArray = (ChunkStats[]) ecBlocks.value;
        int totalBlocks = 0;
        for (ChunkStats chunk : blockArray) {
            totalBlocks += chunk.count;
        }
        EncodedData[] encodedData = new EncodedData[totalBlocks];
        int blockArrayLength = blockArray.length;
        int blockIndex = 0;
        int numResultBlocks = 0;
        int ecCodewords;
        while (true) {
            // Read before the bound check, so `ecCodewords` is set after the loop even when there
            // are no groups.
            ecCodewords = ecBlocks.number;
            if (blockIndex >= blockArrayLength) {
                break;
            }
            ChunkStats chunk = blockArray[blockIndex];
            int n = 0;
            while (n < chunk.count) {
                int dataCodewords = chunk.dataCodewords;
                byte[] buffer = new byte[ecCodewords + dataCodewords];
                encodedData[numResultBlocks] = new EncodedData(dataCodewords, buffer);
                n++;
                numResultBlocks++;
            }
            blockIndex++;
        }
        int shorterLength = encodedData[0].bytes.length;
        int longerStart;
        // Blocks come in at most two lengths, shorter ones first. Scanning back from the end finds
        // the last short block, and the +1 gives the first long one. In the example above the scan
        // stops at index 1, so `longerStart` is 2; when all blocks are equal it becomes
        // `totalBlocks`.
        for (longerStart = totalBlocks - 1; longerStart >= 0 && encodedData[longerStart].bytes.length != shorterLength; longerStart--) {}
        longerStart++;
        int shorterDataLength = shorterLength - ecCodewords;
        int codewordsOffset = 0;
        // Codewords are interleaved: byte j of block 0, then of block 1, and so on, for every data
        // byte that all blocks have.
        for (int j = 0; j < shorterDataLength; j++) {
            int b = 0;
            while (b < numResultBlocks) {
                encodedData[b].bytes[j] = codewords[codewordsOffset];
                b++;
                codewordsOffset++;
            }
        }
        int longer = longerStart;
        // Only the longer blocks have one more data byte, which sits at index `shorterDataLength`.
        while (longer < numResultBlocks) {
            encodedData[longer].bytes[shorterDataLength] = codewords[codewordsOffset];
            longer++;
            codewordsOffset++;
        }
        int maxLength = encodedData[0].bytes.length;
        // The EC bytes follow. The longer blocks store each one a position later because of their
        // extra data byte, so in the example EC runs 15–32 in 33-byte blocks and 16–33 in 34-byte
        // ones.
        for (; shorterDataLength < maxLength; shorterDataLength++) {
            int b = 0;
            while (b < numResultBlocks) {
                int target = b < longerStart ? shorterDataLength : shorterDataLength + 1;
                encodedData[b].bytes[target] = codewords[codewordsOffset];
                b++;
                codewordsOffset++;
            }
        }

        // correct errors and collect the data bytes
        int totalBytes = 0;
        for (int n = 0; n < totalBlocks; n++) {
            totalBytes += encodedData[n].size;
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultIndex = 0;
        for (int n = 0; n < totalBlocks; n++) {
            EncodedData dataBlock = encodedData[n];
            byte[] blockCodewords = dataBlock.bytes;
            int codewordCount = blockCodewords.length;
            int[] codewordsInts = new int[codewordCount];
            for (int m = 0; m < codewordCount; m++) {
                // Java bytes are signed, so masking maps them to 0–255; for example, byte −1
                // becomes 255.
                codewordsInts[m] = blockCodewords[m] & 0xff;
            }
            int blockLength = blockCodewords.length;
            int numDataCodewords = dataBlock.size;
            // For the 33-byte block with 15 data codewords this gives 18.
            int numEcCodewords = blockLength - numDataCodewords;
            try {
                ((DeviceInfoProvider) target).correctErrors(numEcCodewords, codewordsInts);
            } catch (ReedSolomonException e) {
                // The decoder corrects `codewordsInts` in place. A block it cannot correct turns
                // into ChecksumException, which callers tell apart from a format error.
                throw ChecksumException.getChecksumInstance();
            }
            // Only the corrected data codewords are copied back and collected, and the EC bytes
            // are dropped.
            for (int m = 0; m < numDataCodewords; m++) {
                blockCodewords[m] = (byte) codewordsInts[m];
            }
            int m = 0;
            while (m < numDataCodewords) {
                resultBytes[resultIndex] = blockCodewords[m];
                m++;
                resultIndex++;
            }
        }

        BitSource bitSource = new BitSource(resultBytes, 0, false);
        StringBuilder stringBuilder = new StringBuilder(50);
        ArrayList list = new ArrayList<>(1);
        int sequenceNumber = -1;
        int parityData = -1;
        boolean fc1InEffect = false;
        CharacterSetECI currentEci = null;
        try {
            Mode mode;
            Mode terminator;
            do {
                // Each segment opens with a 4-bit mode; fewer than 4 remaining bits count as the
                // terminator, so padding at the end ends the loop.
                mode = bitSource.available() < 4 ? Mode.TERMINATOR : Mode.forBits(bitSource.readBits(4));
                terminator = Mode.TERMINATOR;
                if (mode != terminator) {
                    // The FNC1 modes carry no data and only set a flag that changes how later
                    // alphanumeric segments are decoded.
                    if (mode != Mode.FNC1_FIRST_POSITION && mode != Mode.FNC1_SECOND_POSITION) {
                        if (mode == Mode.STRUCTURED_APPEND) {
                            // Structured append needs 16 more bits: an 8-bit sequence number and
                            // then 8 bits of parity.
                            if (bitSource.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }
                            sequenceNumber = bitSource.readBits(8);
                            parityData = bitSource.readBits(8);
                        } else if (mode == Mode.ECI) {
                            int firstByte = bitSource.readBits(8);
                            int eciValue;
                            // The ECI designator is 1, 2 or 3 bytes, chosen by its leading bits:
                            // 0xxxxxxx holds a 7-bit value, 10xxxxxx plus a byte a 14-bit value,
                            // and 110xxxxx plus two bytes a 21-bit value. For example, 0x81 0x23
                            // gives (1 << 8) | 0x23 = 291.
                            if ((firstByte & 0x80) == 0) {
                                eciValue = firstByte & 0x7f;
                            } else {
                                int low;
                                int high;
                                if ((firstByte & 0xc0) == 128) {
                                    low = bitSource.readBits(8);
                                    high = (firstByte & 0x3f) << 8;
                                } else {
                                    if ((firstByte & 0xe0) != 192) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    low = bitSource.readBits(16);
                                    high = (firstByte & 0x1f) << 16;
                                }
                                eciValue = low | high;
                            }
                            // An unknown ECI value is a format error; a known one stays in effect
                            // for the byte segments that follow.
                            currentEci = CharacterSetECI.getCharacterSetECIByValue(eciValue);
                            if (currentEci == null) {
                                throw FormatException.getFormatInstance();
                            }
                        } else if (mode == Mode.HANZI) {
                            int subset = bitSource.readBits(4);
                            int countHanzi = bitSource.readBits(version.characterCountBits(mode));
                            // Only Hanzi subset 1 is decoded into text.
                            if (subset == 1) {
                                QrDataDecoder.decodeHanziSegment(bitSource, stringBuilder, countHanzi);
                            }
                        } else {
                            // The width of the count field depends on both the mode and the
                            // version.
                            int count = bitSource.readBits(version.characterCountBits(mode));
                            if (mode == Mode.NUMERIC) {
                                QrDataDecoder.decodeNumericSegment(bitSource, stringBuilder, count);
                            } else if (mode == Mode.ALPHANUMERIC) {
                                QrDataDecoder.decodeAlphanumericSegment(bitSource, stringBuilder, count, fc1InEffect);
                            } else if (mode == Mode.BYTE) {
                                // Byte segments use the current ECI and the hint map, and they add
                                // their raw bytes to `list`.
                                QrDataDecoder.decodeByteSegment(bitSource, stringBuilder, count, currentEci, list, map);
                            } else {
                                if (mode != Mode.KANJI) {
                                    throw FormatException.getFormatInstance();
                                }
                                QrDataDecoder.decodeKanjiSegment(bitSource, stringBuilder, count);
                            }
                        }
                    } else {
                        fc1InEffect = true;
                    }
                }
            } while (mode != terminator);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException from the mode lookup or the segment decoders is reported as
            // a format error.
            throw FormatException.getFormatInstance();
        }

        String string = stringBuilder.toString();
        // No byte segments gives null rather than an empty list.
        ArrayList byteSegments = list.isEmpty() ? null : list;
        String ecLevel = errorCorrectionLevel.toString();
        return new QrDecoderResult(resultBytes, string, byteSegments, ecLevel, sequenceNumber, parityData);
    }

    /**
     * Tries a normal decode first. If that fails, it restores the mask, transposes the matrix and
     * decodes once more, and marks a success with a new QrDecodeResult in `metadata`. If the
     * second attempt fails too, the first attempt's exception is thrown, so the caller sees the
     * error of the normal read.
     */
    public QrDecoderResult decodeWithRetry(BitMatrix bitMatrix, Map map) throws FormatException, ChecksumException {
        FormatException holder;
        ChecksumException holder2;
        AppWorker parser = new AppWorker(bitMatrix);
        try {
            return this.decodeMatrix(parser, map);
        } catch (FormatException e) {
            holder = e;
            holder2 = null;
        } catch (ChecksumException e2) {
            holder2 = e2;
            holder = null;
        }

        // retry with the matrix read as a mirror image
        try {
            // `owner` is the format info the first attempt read. Flipping the same masked cells
            // again undoes the unmasking decodeMatrix did in place, so the transpose works on the
            // matrix as scanned.
            QrFormatInfo formatInfo = (QrFormatInfo) parser.owner;
            BitMatrix matrix = (BitMatrix) parser.data;
            int x = 0;
            int dimension = matrix.height;
            if (formatInfo != null) {
                byte maskIndex = formatInfo.dataMask;
                if (maskIndex < 0 || maskIndex > 7) {
                    throw new IllegalArgumentException();
                }
                MaskPattern maskPattern = MaskPattern.VALUES[maskIndex];
                for (int row = 0; row < dimension; row++) {
                    for (int col = 0; col < dimension; col++) {
                        if (maskPattern.isMasked(row, col)) {
                            matrix.flip(col, row);
                        }
                    }
                }
            }
            // The parser's stored fields are cleared and it is flagged before version and format
            // info are parsed again for the mirrored read.
            parser.extra = null;
            parser.owner = null;
            parser.initializing = true;
            parser.parseVersion();
            parser.parseFormatInfo();
            int next;
            // Transposes in place: each pair (x, y) and (y, x) with y > x is visited once and
            // swapped only when they differ.
            for (; x < matrix.width; x = next) {
                int y;
                next = y = x + 1;
                for (; y < dimension; y++) {
                    if (matrix.get(x, y) != matrix.get(y, x)) {
                        matrix.flip(y, x);
                        matrix.flip(x, y);
                    }
                }
            }
            QrDecoderResult result = decodeMatrix(parser, map);
            result.metadata = new QrDecodeResult();
            return result;
        } catch (FormatException | ChecksumException e) {
            // The first attempt's exception is preferred; the mirrored attempt's own exception is
            // thrown only if neither was kept.
            if (holder != null) {
                throw holder;
            }
            if (holder2 != null) {
                throw holder2;
            }
            throw e;
        }
    }

    /**
     * The view tag gives the row type: 1 is a top-level comment, 2 a reply, 3 a load-more row and
     * 4 a refresh row. For types 1 and 2, one view id opens the action dialog and the other
     * toggles the like. The like count is changed before `isLike` flips because its sign depends
     * on the old state; for example, 5 likes with isLike 0 become 6 with isLike 1.
     */
    public void onChildClick(View view, int i) {
        int intValue = (Integer) view.getTag();
        CommentFragment commentFragment = (CommentFragment) this.target;
        if (intValue == 1) {
            if (view.getId() == 2131362833) {
                // A top-level comment anchors the dialog on the clicked view's parent, while a
                // reply (false vs true flag) anchors it on the clicked view itself.
                commentFragment.showActionDialog((View) view.getParent(), false, (MultiItem) commentFragment.adapter.data.get(i), i);
            } else if (view.getId() == 2131362546) {
                FirstLevelBean firstLevelBean = (FirstLevelBean) commentFragment.adapter.data.get(i);
                firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + (firstLevelBean.getIsLike() == 0 ? 1 : -1));
                firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 0 ? 1 : 0);
                // The updated top-level comment is written back at its position in `comments` and
                // the display list is rebuilt, so the adapter shows the new count.
                commentFragment.comments.set(firstLevelBean.getPosition(), firstLevelBean);
                commentFragment.buildItemList();
                commentFragment.adapter.notifyDataSetChanged();
                // The server is told the new state, which is liked when isLike is now 1.
                commentFragment.postCommentLike(firstLevelBean.getId(), firstLevelBean.getIsLike() == 1);
            }
        } else if (intValue == 2) {
            if (view.getId() == 2131362833) {
                commentFragment.showActionDialog(view, true, (MultiItem) commentFragment.adapter.data.get(i), i);
            } else if (view.getId() == 2131362546) {
                SecondLevelBean secondLevelBean = (SecondLevelBean) commentFragment.adapter.data.get(i);
                secondLevelBean.setLikeCount(secondLevelBean.getLikeCount() + (secondLevelBean.getIsLike() == 0 ? 1 : -1));
                secondLevelBean.setIsLike(secondLevelBean.getIsLike() == 0 ? 1 : 0);
                ((FirstLevelBean) commentFragment.comments.get(secondLevelBean.getPosition())).getList().set(secondLevelBean.getChildPosition(), secondLevelBean);
                commentFragment.adapter.notifyDataSetChanged();
                commentFragment.postCommentLike(secondLevelBean.getId(), secondLevelBean.getIsLike() == 1);
            }
        } else if (intValue == 3) {
            // Appends a fixed sample reply to the parent comment at the load-more row's position,
            // with a total count one more than the row's.
            CommentMoreBean commentMoreBean = (CommentMoreBean) commentFragment.adapter.data.get(i);
            SecondLevelBean secondLevelBean2 = new SecondLevelBean();
            secondLevelBean2.setContent("more comment1");
            secondLevelBean2.setCreateTime(System.currentTimeMillis());
            secondLevelBean2.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
            secondLevelBean2.setId("1");
            secondLevelBean2.setIsLike(0);
            secondLevelBean2.setLikeCount(0L);
            secondLevelBean2.setUserName("DemoUser1");
            secondLevelBean2.setIsReply(0);
            secondLevelBean2.setReplyUsername("DemoReplier1");
            secondLevelBean2.setTotalCount(commentMoreBean.getTotalCount() + 1L);
            ((FirstLevelBean) commentFragment.comments.get((int) commentMoreBean.getPosition())).getList().add(secondLevelBean2);
            commentFragment.buildItemList();
            commentFragment.adapter.notifyDataSetChanged();
        } else if (intValue == 4) {
            // Clears the comments, asks the presenter to refresh, then rebuilds and hands
            // `displayItems` to the adapter with setList rather than a notify.
            commentFragment.comments.clear();
            ((CommentPresenter) commentFragment.presenter).refreshComments();
            commentFragment.buildItemList();
            commentFragment.adapter.setList(commentFragment.displayItems);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Each dialog keeps at most one insets callback, so the old one is removed from the
        // behavior before a new one is added.
        InsetsBottomSheetDialog dialog = (InsetsBottomSheetDialog) this.target;
        InsetsSheetCallback currentCallback = dialog.insetsCallback;
        if (currentCallback != null) {
            dialog.behavior.removeBottomSheetCallback(currentCallback);
        }
        if (windowInsetsCompat != null) {
            (dialog.insetsCallback = new InsetsSheetCallback(dialog.container, windowInsetsCompat)).setWindow(dialog.getWindow());
            BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
            InsetsSheetCallback newCallback = dialog.insetsCallback;
            // The behavior adds a callback only once, so its list stays free of duplicates.
            bottomSheetBehavior.addBottomSheetCallback(newCallback);
        }
        return windowInsetsCompat;
    }

    @Override
    public void onFinish(long time, String str) {
        if (!TextUtils.isEmpty(str)) {
            ((PlayerIntroFragment) this.target).getClass();
        }
    }

    @Override
    public ModelLoader build(LoaderRequest loaderRequest) {
        // Kind 25 builds the resource loader from a Context and passes this handler itself; kind
        // 26 builds it from Resources and ResourceKey.INSTANCE; every other kind wraps this
        // handler in UserItemCacheCardViewBinding.
        switch(kind) {
            case 25:
                Context context = (Context) this.target;
                return new ResourceModelLoader(context, this);
            case 26:
                ResourceKey resourceKey = ResourceKey.INSTANCE;
                Resources resources = (Resources) this.target;
                return new ResourceModelLoader(resources, resourceKey);
            default:
                return new UserItemCacheCardViewBinding(this);
        }
    }

    /**
     * Peeks each ID3 tag at the head of the input until end of input or a non-ID3 header. It
     * decodes only the first tag and skips any later ones. `target` must be a BitSource of at
     * least 10 bytes, such as the one the single-int constructor makes. It returns null when there
     * is no tag.
     */
    public ParseResult readMetadata(ExtractorInput input, FramePredicate framePredicate) throws IOException {
        BitSource scratch = (BitSource) this.target;
        ParseResult result = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException ex) {
                break;
            }
            scratch.setPosition(0);
            // 0x494433 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the 2 version bytes and 1 flags byte. The next 4 bytes are a syncsafe size of
            // 7 bits per byte that excludes the 10-byte header; for example, 00 00 02 01 gives 2 ×
            // 128 + 1 = 257, so the tag is 267 bytes.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            if (result == null) {
                byte[] tag = new byte[tagLength];
                // The header goes in the first 10 bytes and the frames are peeked after it, so the
                // decoder gets the whole tag.
                System.arraycopy(scratch.data, 0, tag, 0, 10);
                input.peekFully(tag, 10, framesLength, false);
                result = new Id3Decoder(framePredicate).decode(tagLength, tag);
            } else {
                input.advancePeekPosition(framesLength, false);
            }
            peekedBytes += tagLength;
        }
        // Resetting the peek position and advancing by the total leaves it just past the last tag,
        // or back at the start when there were none.
        input.peekBufferPosition = 0;
        input.advancePeekPosition(peekedBytes, false);
        return result;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher openUri(Uri uri) {
        // The fetcher reads the URI through the ContentResolver held in `target`.
        return new com.bumptech.glide.load.data.LocalUriDataFetcher(1, uri, (ContentResolver) this.target);
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }

    /**
     * Reads a value of the given type with the Gson held in `target`. Any exception is logged and
     * gives null, so null means either a failure or a JSON null. The stream is closed in every
     * case.
     */
    @Override
    public Object readJson(FileInputStream fileInputStream, Type type) {
        Gson gson = (Gson) this.target;
        try {
            TypeAdapter typeAdapter = gson.getAdapter(TypeToken.get(type));
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            // Gson's reader carries its leniency setting.
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            return typeAdapter.read(jsonReader);
        } catch (JsonIOException | IOException | ConcurrentModificationException | JsonSyntaxException e) {
            RxEasyHttpUtils.logErrorMessage(e.getMessage());
            return null;
        } catch (Exception e) {
            RxEasyHttpUtils.logErrorMessage(e.getMessage());
            return null;
        } finally {
            CommonUtils.closeQuietly(fileInputStream);
        }
    }

    /**
     * Writes the Gson form of `data` as bytes in the platform default charset (getBytes without a
     * charset). It returns false after logging any exception. The stream is closed even on
     * success, so the caller cannot write to it afterwards.
     */
    @Override
    public boolean writeJson(OutputStream stream, Object data) {
        boolean result = true;
        try {
            byte[] bytes = ((Gson) this.target).toJson(data).getBytes();
            stream.write(bytes, 0, bytes.length);
            stream.flush();
        } catch (JsonIOException | JsonSyntaxException | ConcurrentModificationException | IOException e) {
            RxEasyHttpUtils.logErrorMessage(e.getMessage());
            result = false;
        } catch (Exception e) {
            RxEasyHttpUtils.logErrorMessage(e.getMessage());
            result = false;
        } finally {
            CommonUtils.closeQuietly(stream);
        }
        return result;
    }

    @Override
    public void onDownloadSuccess(DownloadProgress downloadProgress) {
        DownloadMainActivity.showItemStatus((DownloadMainActivity) this.target, downloadProgress);
    }

    /**
     * The flag is not stored and `target` stays null, so only methods that never read `target`
     * work on such an instance.
     */
    public MultiTypeHandler(int i, boolean flag) {
        this.kind = i;
    }

    @Override
    public void hideLoading() {
        ((PayTask) this.target).dismissLoading();
    }

    @Override
    public void onDismiss() {
        // Forwards only when the list view has a callback; otherwise the dismiss is dropped.
        FunctionListCallback callback = ((AUIVideoFunctionListView) this.target).callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    // Kind 28 is also the function list's load-more listener, and goes the same way to the list's
    // callback.
    @Override
    public void onLoadMore() {
        onDismiss();
    }

    @Override
    public void onItemClick(DownloadAdapter downloadAdapter, int i) {
        DownloadItem downloadItem = (DownloadItem) downloadAdapter.items.get(i);
        DownloadingActivity downloadingActivity = (DownloadingActivity) this.target;
        if (downloadingActivity.isEditMode) {
            if (downloadItem.selected) {
                downloadItem.selected = false;
            } else {
                downloadItem.selected = true;
            }
            // Copies the new selection to the first global entry with the same non-empty vid;
            // later duplicates are left unchanged.
            for (int index = 0; index < DownloadGlobal.downloadItems.size(); index++) {
                DownloadItem item = (DownloadItem) DownloadGlobal.downloadItems.get(index);
                if (item != null && !TextUtils.isEmpty(item.vid) && item.vid.equals(downloadItem.vid)) {
                    item.selected = downloadItem.selected;
                    DownloadGlobal.downloadItems.set(index, item);
                    break;
                }
            }
            // This loop can only clear the all-selected state and reset the button text; it never
            // sets it.
            for (int index = 0; index < downloadAdapter.items.size(); index++) {
                if (!((DownloadItem) downloadAdapter.items.get(index)).selected) {
                    downloadingActivity.isAllSelected = false;
                    downloadingActivity.editButton.setText(downloadingActivity.getResources().getString(2131951738));
                }
            }
            // The payload 1 lets the adapter rebind the row partially instead of redrawing it in
            // full.
            downloadAdapter.notifyItemChanged(i, Integer.valueOf(1));
            downloadingActivity.updateDeleteButton();
            return;
        }
        AliyunDownloadMediaInfo$Status status = downloadItem.status;
        if (status == AliyunDownloadMediaInfo$Status.Prepare || status == AliyunDownloadMediaInfo$Status.Stop || status == AliyunDownloadMediaInfo$Status.Error || status == AliyunDownloadMediaInfo$Status.Wait) {
            if (!downloadingActivity.isReady) {
                // The toast only warns; the start below still goes ahead.
                Toast.makeText(downloadingActivity, downloadingActivity.getResources().getString(2131951736), Toast.LENGTH_SHORT).show();
            }
            if (downloadItem.sourceType != 1) {
                downloadingActivity.downloadHelper.startDownload(downloadItem);
                return;
            }
            DownloadTaskController controller = DownloadTaskController.getInstance();
            String taskKey = downloadItem.taskKey;
            ConcurrentHashMap tasks = (ConcurrentHashMap) controller.tasks;
            // A task key with no registered task is ignored without feedback.
            if (tasks.containsKey(taskKey)) {
                controller.startTask((DownloadProgress) tasks.get(taskKey));
            }
        } else if (status == AliyunDownloadMediaInfo$Status.Start) {
            if (downloadItem.sourceType == 1) {
                DownloadTaskController controller = DownloadTaskController.getInstance();
                String taskKey = downloadItem.taskKey;
                ConcurrentHashMap tasks = (ConcurrentHashMap) controller.tasks;
                if (tasks.containsKey(taskKey)) {
                    controller.pauseTask((DownloadProgress) tasks.get(taskKey));
                }
                return;
            }
            DownloadHelper downloadHelper = downloadingActivity.downloadHelper;
            LinkedHashMap downloaders = downloadHelper.downloaders;
            if (downloaders == null || status == AliyunDownloadMediaInfo$Status.Complete || status == AliyunDownloadMediaInfo$Status.Error
                    || status == AliyunDownloadMediaInfo$Status.Stop) {
                return;
            }
            // Downloaders are keyed by the item. A missing one ends the tap; otherwise it is
            // stopped, the holder is told, and the list is refreshed in that order.
            AliMediaDownloader downloader = (AliMediaDownloader) downloaders.get(downloadItem);
            if (downloader == null) {
                return;
            }
            downloader.stop();
            CallbackHolder callbackHolder = downloadHelper.callbackHolder;
            if (callbackHolder != null) {
                callbackHolder.onStop(downloadItem);
            }
            downloadHelper.refresh();
        } else if (status == AliyunDownloadMediaInfo$Status.Complete) {
            String str = "TAG";
            Log.e(str, "==播放视频==地址==" + downloadItem.savePath);
            // Needs a saved path and a non-empty vid. A vid with an underscore is an album entry
            // whose id is the part before the first underscore; for example, "12_34" gives albumId
            // "12". The vid "_" splits into an empty array, so albumId becomes "".
            if (downloadItem.savePath != null && !TextUtils.isEmpty(downloadItem.vid)) {
                if (downloadItem.vid.contains("_")) {
                    String[] split = downloadItem.vid.split("_");
                    String albumId;
                    if (split.length <= 0) {
                        albumId = "";
                    } else {
                        albumId = split[0];
                    }
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId).withString("album_vid", downloadItem.vid).withBoolean("isDownLoad", true).withString("videoPath", downloadItem.savePath).withString("videoTitle", downloadItem.title).withString("videoCover", downloadItem.coverUrl).withString("source_page", "my_cache").navigation();
                } else {
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", downloadItem.vid).withBoolean("isDownLoad", true).withString("videoPath", downloadItem.savePath).withString("videoTitle", downloadItem.title).withString("videoCover", downloadItem.coverUrl).withString("source_page", "my_cache").navigation();
                }
            }
        }
    }

    @Override
    public void closeStream(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object openRawResource(Resources resources, int id, Resources.Theme theme) {
        // The theme is ignored, and `id` must name a raw resource.
        return resources.openRawResource(id);
    }

    public MultiTypeHandler(com.bumptech.glide.GlideSetupOptions options) {
        this.kind = 19;
        // The options map is copied and then wrapped, so later changes to `options.a` do not show
        // through and the stored map cannot be changed.
        this.target = Collections.unmodifiableMap(new HashMap<>(options.a));
    }

    @Override
    public void onListUpdated(ArrayList arrayList) {
        // The list is handed, with this handler, to a kind 3 TypedDispatchTask that runs on the
        // activity's UI thread.
        TypedDispatchTask task = new TypedDispatchTask(3, this, arrayList);
        ((DownloadMainActivity) this.target).runOnUiThread(task);
    }

    public MultiTypeHandler(Context context) {
        this.kind = 18;
        // Kind 18 keeps the context inside a ContextHolder.
        ContextHolder contextHolder = new ContextHolder(context);
        this.target = contextHolder;
    }

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        // Kind 4 holds the Reed-Solomon decoder over the QR field that decodeMatrix needs. Every
        // other kind gets a 10-byte BitSource, the size of the ID3 header that readMetadata peeks.
        switch(kind) {
            case 4:
                this.target = new DeviceInfoProvider(GaloisField.QR_CODE_FIELD);
                return;
            default:
                this.target = new BitSource(10);
                return;
        }
    }

    public MultiTypeHandler(io.reactivex.internal.operators.observable.t_2[] sources) {
        this.kind = 29;
        new ArrayList<>();
        new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by `sources`, so changes to the array show
        // through it.
        this.target = Arrays.asList(sources);
    }
}
