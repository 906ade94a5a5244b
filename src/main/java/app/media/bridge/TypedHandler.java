/*
 * Routes many unrelated jobs through one class: each constructor picks a role, records it in kind,
 * and fills the untyped holder and payload fields with that role's state. The roles shown include
 * animated image decoding, advertising-identifier lookup, MPEG-TS program association parsing,
 * download lists and progress, time-indexed cue lookup, bitmap encoding, a JSON result callback, a
 * linked FIFO queue, a bucketed registry of typed pairs, and luminance binarization into a
 * BitMatrix. Every role method casts holder and payload to the types its constructor stored, so a
 * method only works on an instance built for its role. The queue, registry and dispatch methods
 * lock on the instance, so their state is guarded by the same monitor.
 */
package app.media.bridge;

import popup.AbstractVideoPlayerBinding;
import app.dialog.ItemSelectListener;

import extractor.BitReader;
import extractor.OutputSink;


import permission.ListUtils;

import stream.LoaderRequest;
import stream.UserFavoritesBinding;
import stream.AbstractVideoPanelBinding;
import stream.PmtReader;
import stream.TrackIdSource;

import encode.DecodeOptions;
import encode.CollectClickListener;

import engine.ReusableBuffer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;


import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.load.EncodeStrategy;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;
import com.google.zxing.NotFoundException;
import com.lxj.xpopup.impl.AttachListPopupView;

import manifest.FeaturedViewModel;

import callback.FilterConfirmCallback;

import decode.DecodeCallback;

import drawable.BitmapEncoder;
import drawable.BitmapResource;
import drawable.UserHistoryBinding;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import call.AdaptedCall;
import call.AdapterFactory;
import call.RecommendFollowItem;
import call.ResponseAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import slots.IndexedSlot;
import slots.SlotHost;

import common.Assertions;
import common.CommonUtils;
import common.TimeAdjuster;

import app.download.DownloadInfoListener;
import app.download.DownloadManager;

import download.DownloadHelper;
import download.DownloadItem;

import pending.DownloadQueue;

import app.oaid.IdTask;
import app.oaid.ProviderSource;
import app.oaid.ReflectiveIdProvider;

import options.PopupOptions;

import ui.input.MessageCallback;

import util.AppUtils;

import transform.BitArray;
import transform.BitMatrix;
import transform.BitSource;
import transform.LuminanceBinarizer;

import luminance.LuminanceData;

import ui.widget.CallbackHolder;

import binder.ServiceBinder;

import app.common.DataHolder;

import user.databinding.AdolescentModelPasswordBinding;

import cache.BitmapCache;

import parser.SourceInput;
import parser.SourceParser;

import js.JsCallback;

import queue.QueueNode;



import app.handler.ActionHandler;

import callback.ListCallback;

import app.typecache.TypedPair;

import app.binding.AppInitializer;

import progress.DownloadProgress;

import app.audio.StringUtils;

import app.shared.DownloadTaskController;

import update.DownloadEventHandler;

public final class TypedHandler implements DownloadInfoListener, UserFavoritesBinding, SourceParser, MessageCallback, CollectClickListener, FilterConfirmCallback, ResponseAdapter, AbstractVideoPlayerBinding, ListCallback, ProviderSource {

    // Selects which of the shared behaviours this instance serves; holder and payload depend on it.
    public final int kind;
    /**
     * Role-specific state, for example the LuminanceBinarizer for kind 17, the head node for the
     * queue role, or the ordered bucket-name list for the registry role.
     */
    public Object holder;
    /**
     * Second role slot, for example the cached BitMatrix for kind 17, the tail node for the queue
     * role, or the bucket-to-entries map for the registry role.
     */
    public Object payload;

    public static TypedHandler sInstance;
    public static DataReportResult sLastReport;

    /**
     * Takes payload before holder, the reverse of the four-argument constructor, so callers must
     * match the argument order to the role.
     */
    public TypedHandler(int kind, Object payload, Object holder) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    /**
     * Decodes with a DecodeCallback built from the target size and options. Only an
     * AnimatedImageDrawable is accepted, and it is passed with 2 into a UserHistoryBinding; any
     * other drawable, such as a still bitmap, ends in IOException.
     */
    public static UserHistoryBinding decodeAnimated(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable decoded = ImageDecoder.decodeDrawable(source, new DecodeCallback(width, height, options));
        if (decoded instanceof AnimatedImageDrawable) {
            return new UserHistoryBinding(2, (AnimatedImageDrawable) decoded);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decoded);
    }

    /**
     * If a reflective provider is set and the IdTask check returns false, the provider answers.
     * Otherwise an explicit intent with a fixed component and action goes to a ServiceBinder, and
     * the string from awaitResult is returned as the target of a new CallbackHolder.
     */
    @Override
    public CallbackHolder getOaid(Context context) {
        ReflectiveIdProvider reflectiveIdProvider = (ReflectiveIdProvider) this.holder;
        if (reflectiveIdProvider != null && !((Boolean) ((IdTask) this.payload).check()).booleanValue()) {
            return reflectiveIdProvider.getOaid(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        String str = (String) new ServiceBinder(context, intent, new DataHolder(29, this, context, false)).awaitResult();
        CallbackHolder callbackHolder = new CallbackHolder();
        callbackHolder.target = str;
        return callbackHolder;
    }

    @Override
    public void parsePat(BitSource bitSource) {
        // A table id other than 0 is not a program association section, so it is ignored.
        if (bitSource.readByte() != 0) {
            return;
        }
        int readByte = bitSource.readByte();
        // The section_syntax_indicator bit (0x80) must be set, or the section is dropped.
        if ((readByte & 128) == 0) {
            return;
        }
        // Skips the low section_length byte, transport_stream_id, the version byte, section_number
        // and last_section_number, six bytes in total.
        bitSource.skip(6);
        // Each program entry is four bytes, so 12 remaining bytes give 3 entries.
        int available = bitSource.available() / 4;
        int entry = 0;
        while (true) {
            LoaderRequest loaderRequest = (LoaderRequest) this.payload;
            if (entry < available) {
                BitReader bitReader = (BitReader) this.holder;
                bitSource.readBytes(bitReader.data, 0, 4);
                bitReader.reset(0);
                // The first 16 bits are the program number, followed by 3 reserved bits.
                int readBits = bitReader.readBits(16);
                bitReader.skipBits(3);
                // Program 0 carries the network PID, which is skipped instead of registered.
                if (readBits == 0) {
                    bitReader.skipBits(13);
                } else {
                    readBits = bitReader.readBits(13);
                    // A PID gets its PmtReader-backed entry only once, so a repeated table does
                    // not raise programCount twice.
                    if (loaderRequest.programs.get(readBits) == null) {
                        loaderRequest.programs.put(readBits, new AbstractVideoPanelBinding(new PmtReader(loaderRequest, readBits)));
                        loaderRequest.programCount++;
                    }
                }
                entry++;
            } else {
                // After the table is read, the entry under key 0 is removed, except in mode 2,
                // where it stays registered.
                if (loaderRequest.mode != 2) {
                    loaderRequest.programs.remove(0);
                }
                return;
            }
        }
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Matches the video id stored in holder against each loaded item and starts the first
        // match through DownloadHelper for the manager's target. The break means later items with
        // the same id are left alone.
        Log.e("f", "==aliyun==onLoadSuccess==" + arrayList.size());
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            DownloadItem downloadItem = (DownloadItem) arrayList.get(index);
            index++;
            String downloadId = downloadItem.videoId;
            // Calls equals on holder, so a null videoId simply fails to match, while a null holder
            // would throw.
            if (!((String) this.holder).equals(downloadId)) {
                continue;
            }
            DownloadHelper.get(((DownloadManager) this.payload).target).startDownload(downloadItem);
            ArrayList entries = DownloadQueue.entries;
            // The item is removed from the shared DownloadQueue only when that queue exists and
            // has entries.
            if (entries != null && entries.size() > 0) {
                DownloadQueue.entries.remove(downloadItem);
            }
            break;
        }
    }

    @Override
    public FeaturedViewModel openSource(Uri uri, SourceInput sourceInput) throws IOException {
        // Delegates to the wrapped parser in holder. When the payload list is non-empty, the
        // result is swapped for a copy made with that list; otherwise it is returned as is.
        FeaturedViewModel mOpenSource = ((SourceParser) this.holder).openSource(uri, sourceInput);
        List list = (List) this.payload;
        return list.isEmpty() ? mOpenSource : (FeaturedViewModel) mOpenSource.copy(list);
    }

    @Override
    public void onMessage(String str) {
        // A match with the expected password in holder opens the password setup on the activity in
        // payload. A mismatch shows a toast saying the password is wrong and clears the input
        // field.
        if (str.equals((String) this.holder)) {
            AdolescentModelPasswrodActivity adolescentModelPasswrodActivity = (AdolescentModelPasswrodActivity) this.payload;
            int flag = AdolescentModelPasswrodActivity.DEFAULT_FLAG;
            adolescentModelPasswrodActivity.showPasswordSetup(true);
            return;
        }
        Object obj = this.payload;
        AppUtils.showToast((AdolescentModelPasswrodActivity) obj, "密码错误");
        int flag = AdolescentModelPasswrodActivity.DEFAULT_FLAG;
        AdolescentModelPasswrodActivity adolescentModelPasswrodActivity2 = (AdolescentModelPasswrodActivity) obj;
        ((AdolescentModelPasswordBinding) adolescentModelPasswrodActivity2.binding).passwordInput.clear();
    }

    @Override
    public EncodeStrategy getEncodeStrategy(DecodeOptions decodeOptions) {
        // Reports TRANSFORMED for any options, so the transformed resource is what gets written.
        return EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean encode(Object obj, File file, DecodeOptions decodeOptions) {
        // The buffered object must be a BitmapDrawable. Its bitmap is wrapped in a BitmapResource
        // tied to the cache in holder, and the result is the success flag of the BitmapEncoder in
        // payload.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ReusableBuffer) obj).get();
        BitmapResource bitmapResource = new BitmapResource((BitmapCache) this.holder, bitmapDrawable.getBitmap());
        return ((BitmapEncoder) this.payload).encode(bitmapResource, file, decodeOptions);
    }

    @Override
    public List getCues(long timeUs) {
        // payload holds the event times and holder the cue lists, matched by position, so both
        // lists must stay the same length and order.
        ArrayList eventTimes = (ArrayList) this.payload;
        int index = CommonUtils.binarySearchFloor(eventTimes, Long.valueOf(timeUs), false);
        // An index of -1 from the search yields the shared empty list; any other index selects the
        // cue list at that same position.
        return index == -1 ? Collections.EMPTY_LIST : (List) ((ArrayList) this.holder).get(index);
    }

    @Override
    public long getEventTime(int index) {
        // The index is checked against 0 and the list size through Assertions.check before it is
        // read.
        Assertions.check(index >= 0);
        ArrayList eventTimes = (ArrayList) this.payload;
        Assertions.check(index < eventTimes.size());
        return ((Long) eventTimes.get(index)).longValue();
    }

    @Override
    public int getEventTimeCount() {
        return ((ArrayList) this.payload).size();
    }

    /**
     * Returns the first event time index strictly after timeUs, or -1 if none is later. For
     * example, with times [0, 5000, 5000, 9000], timeUs 5000 gives 3, timeUs 4000 gives 1 and
     * timeUs 9500 gives -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        Long time = Long.valueOf(timeUs);
        int sdkVersion = CommonUtils.sdkVersion;
        ArrayList eventTimes = (ArrayList) this.payload;
        int index = Collections.binarySearch(eventTimes, time);
        if (index < 0) {
            // A miss returns minus the insertion point minus one, so ~index is the insertion
            // point, the first larger element.
            index = ~index;
        } else {
            int size = eventTimes.size();
            // Step past every entry equal to the given time.
            while (++index < size && ((Comparable) eventTimes.get(index)).compareTo(time) == 0) {
            }
        }
        if (index < eventTimes.size()) {
            return index;
        }
        // An index equal to the size means every time is at or before timeUs.
        return -1;
    }

    @Override
    public boolean isAvailable(Context context) {
        // A null context is always reported as unavailable.
        if (context == null) {
            return false;
        }
        Boolean boolValueOf = (Boolean) ((IdTask) this.payload).check(context);
        ReflectiveIdProvider reflectiveIdProvider = (ReflectiveIdProvider) this.holder;
        // The IdTask check decides first. The reflective provider is asked only when that check
        // returns false and a provider is present.
        return (reflectiveIdProvider == null || boolValueOf.booleanValue()) ? boolValueOf.booleanValue() : reflectiveIdProvider.isAvailable(context);
    }

    @Override
    public Type getType() {
        // holder carries the response type this adapter reports.
        return (Type) this.holder;
    }

    public void sendResult(JSONObject jSONObject, String str, boolean success) {
        // Sends success, the random token from payload, the given object under code and the status
        // string to the JsCallback in holder. A JSONException while building the object is
        // swallowed, and nothing is sent then.
        try {
            ((JsCallback) this.holder).invoke(new JSONObject().put("success", success).put("random", (String) this.payload).put("code", jSONObject).put("status", str));
        } catch (JSONException ignored) {
        }
    }

    public boolean hasValue() {
        // True for either Boolean value; only a null payload counts as absent.
        return ((Boolean) this.payload) != null;
    }

    public AttachListPopupView createListPopup(String[] strArr, ItemSelectListener selectListener) {
        // Builds the popup over the Context in payload, stores the given items, the listener and
        // the PopupOptions from holder on it, and returns it.
        AttachListPopupView attachListPopupView = new AttachListPopupView((Context) this.payload);
        attachListPopupView.A = 17;
        attachListPopupView.n();
        attachListPopupView.B = strArr;
        attachListPopupView.A = 17;
        attachListPopupView.C = selectListener;
        attachListPopupView.a = (PopupOptions) this.holder;
        return attachListPopupView;
    }

    public void clear() {
        // Drops both references so the held objects are no longer reachable through this instance.
        this.holder = null;
        this.payload = null;
    }

    /**
     * Queue role: holder is the head and payload the tail of a singly linked list. With no tail,
     * the list must be empty, so a head without a tail is treated as corrupt and throws. notifyAll
     * wakes threads waiting on this instance's monitor.
     */
    public synchronized void enqueue(QueueNode message) {
        QueueNode message2 = (QueueNode) this.payload;
        if (message2 != null) {
            message2.next = message;
            this.payload = message;
        } else {
            if (((QueueNode) this.holder) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.payload = message;
            this.holder = message;
        }
        notifyAll();
    }

    @Override
    public void onConfirm() {
        // Adds the camera permission to the binder's list only if it is not already there, so it
        // is requested once. The request then runs with an ActionHandler tagged 28 that refers
        // back to this handler.
        ServiceBinder serviceBinder = new ServiceBinder((Activity) this.holder);
        ArrayList arrayList = (ArrayList) serviceBinder.permissions;
        if (!ListUtils.contains("android.permission.CAMERA", arrayList)) {
            arrayList.add("android.permission.CAMERA");
        }
        serviceBinder.request(new ActionHandler(28, this));
    }

    @Override
    public void onDownloadinfo(DownloadItem downloadItem) {
        AlbumEpisodeCardViewModel albumEpisodeCardViewModel = (AlbumEpisodeCardViewModel) this.holder;
        // A missing or incomplete download makes the album switch episodes through
        // changeEpisodeToPlay, passing an ActionHandler tagged 3.
        if (downloadItem == null || downloadItem.status != AliyunDownloadMediaInfo$Status.Complete) {
            albumEpisodeCardViewModel.changeEpisodeToPlay(new ActionHandler(3, this));
        } else {
            String str = downloadItem.savePath;
            String title = albumEpisodeCardViewModel.title;
            JzvdCustom jzvdCustom = (JzvdCustom) Jzvd.CURRENT_JZVD;
            JZDataSource jZDataSource = new JZDataSource(str, title);
            jzvdCustom.setAlbum_vid(albumEpisodeCardViewModel.vid);
            // The episode's own source URL and its alivc URL, with the cover, are kept on the
            // player as backups while the local file plays.
            String playUrlBySource = albumEpisodeCardViewModel.getPlayUrlBySource(albumEpisodeCardViewModel.source);
            String playUrlBySource2 = albumEpisodeCardViewModel.getPlayUrlBySource("alivc");
            String coverUrl = albumEpisodeCardViewModel.getCoverUrl();
            jzvdCustom.setVideoIdAndSrcBak(playUrlBySource2, playUrlBySource, coverUrl);
            // Plays the saved file from position 0 and shows a toast saying the cached video is
            // playing.
            jzvdCustom.changeUrl(jZDataSource, 0L);
            AppUtils.showToastWithAppContext("正在播放已缓存的视频");
        }
    }

    // Builds (once) and caches the thresholded black/white matrix of the luminance source.
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The matrix is cached in payload and on the binarizer, so repeated calls and handlers
        // sharing the binarizer reuse one result.
        if ((BitMatrix) this.payload == null) {
            LuminanceBinarizer binarizer = (LuminanceBinarizer) this.holder;
            BitMatrix matrix = binarizer.matrix;
            if (matrix == null) {
                LuminanceData source = binarizer.source;
                int width = source.width;
                int height = source.height;
                // A 39x200 image takes the global path, while a 40x40 image takes the block path.
                if (width < 40 || height < 40) {
                    // Small images: one global threshold from a histogram of sampled rows.
                    BitMatrix result = new BitMatrix(width, height);
                    // The scratch row buffer only grows and never shrinks.
                    if (binarizer.luminances.length < width) {
                        binarizer.luminances = new byte[width];
                    }
                    // Uses 32 buckets of 8 luminance levels each (value >> 3). They are cleared
                    // first because the array lives on the binarizer and is reused.
                    int bucket = 0;
                    int[] buckets;
                    while (true) {
                        buckets = binarizer.buckets;
                        if (bucket >= 32) {
                            break;
                        }
                        buckets[bucket] = 0;
                        bucket++;
                    }
                    // Samples rows at one to four fifths of the height, using only the middle
                    // three fifths of each row. For example, height 30 and width 30 sample rows 6,
                    // 12, 18 and 24 over columns 6 through 23.
                    for (int row = 1; row < 5; row++) {
                        byte[] rowData = source.getRow(height * row / 5, binarizer.luminances);
                        int right = (width << 2) / 5;
                        for (int x = width / 5; x < right; x++) {
                            buckets[(rowData[x] & 0xff) >> 3]++;
                        }
                    }
                    int blackPoint = LuminanceBinarizer.estimateBlackPoint(buckets);
                    byte[] pixels = source.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Only pixels strictly darker than the black point become set bits.
                            if ((pixels[offset + x] & 0xff) < blackPoint) {
                                result.set(x, y);
                            }
                        }
                    }
                    binarizer.matrix = result;
                } else {
                    // Larger images: a local threshold per 8x8 block, averaged over a 5x5 block neighbourhood.
                    byte[] pixels = source.getMatrix();
                    // Block counts round up, so width 100 gives 12 full blocks plus one partial
                    // block, 13 in all.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    int[] dimensions = new int[2];
                    dimensions[1] = subWidth;
                    dimensions[0] = subHeight;
                    // The dimensions [subHeight, subWidth] create a rectangular array of rows by
                    // columns.
                    int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int top = blockY << 3;
                        // The last block is pulled back to end at the image edge, overlapping its
                        // neighbour. For example, with height 100, block 12 would start at 96 but
                        // starts at 92; the 40-pixel minimum keeps this offset positive.
                        int maxTop = height - 8;
                        if (top > maxTop) {
                            top = maxTop;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int left = blockX << 3;
                            int maxLeft = width - 8;
                            if (left > maxLeft) {
                                left = maxLeft;
                            }
                            int offset = top * width + left;
                            int line = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            while (line < 8) {
                                for (int column = 0; column < 8; column++) {
                                    int pixel = pixels[offset + column] & 0xff;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once a block's contrast exceeds 24, the remaining rows only add
                                // to the sum. The inner loop leaves line at 8, and the increment
                                // after it ends the outer loop.
                                if (max - min > 24) {
                                    line++;
                                    while (true) {
                                        offset += width;
                                        if (line >= 8) {
                                            break;
                                        }
                                        for (int column = 0; column < 8; column++) {
                                            sum += pixels[offset + column] & 0xff;
                                        }
                                        line++;
                                    }
                                }
                                line++;
                                offset += width;
                            }
                            // Shifting by 6 divides the sum by the 64 pixels of the block.
                            int average = sum >> 6;
                            // A flat block takes half its minimum, so min 200 gives 100. Away from
                            // the top row and left column, the block takes the neighbour average
                            // instead when its min is below that average. For example, left 120,
                            // above 100 and upper-left 80 give (240+100+80)>>2 = 105, which
                            // replaces 45 when min is 90.
                            if (max - min <= 24) {
                                average = min >> 1;
                                if (blockY > 0 && blockX > 0) {
                                    int[] previousRow = blackPoints[blockY - 1];
                                    int above = previousRow[blockX];
                                    int[] currentRow = blackPoints[blockY];
                                    int leftX = blockX - 1;
                                    int neighborAverage = currentRow[leftX] * 2 + above + previousRow[leftX] >> 2;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    }
                                }
                            }
                            blackPoints[blockY][blockX] = average;
                        }
                    }
                    BitMatrix result = new BitMatrix(width, height);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int top = blockY << 3;
                        int maxTop = height - 8;
                        if (top > maxTop) {
                            top = maxTop;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int left = blockX << 3;
                            int maxLeft = width - 8;
                            if (left > maxLeft) {
                                left = maxLeft;
                            }
                            // The 5x5 window's centre is clamped to 2 through count minus 3 so it
                            // stays inside the array. For example, with subWidth 13, block 0 uses
                            // centre 2 and block 12 uses centre 10.
                            int centerX = subWidth - 3;
                            if (blockX < 2) {
                                centerX = 2;
                            } else if (blockX <= centerX) {
                                centerX = blockX;
                            }
                            int centerY = subHeight - 3;
                            if (blockY < 2) {
                                centerY = 2;
                            } else if (blockY <= centerY) {
                                centerY = blockY;
                            }
                            int sum = 0;
                            for (int dy = -2; dy <= 2; dy++) {
                                int[] blackRow = blackPoints[centerY + dy];
                                sum = blackRow[centerX - 2] + blackRow[centerX - 1] + blackRow[centerX] + blackRow[centerX + 1] + blackRow[centerX + 2] + sum;
                            }
                            // The threshold is the mean of 25 block values, and pixels at or below
                            // it are set, unlike the strict comparison on the global path.
                            int threshold = sum / 25;
                            int offset = top * width + left;
                            int line = 0;
                            while (line < 8) {
                                for (int column = 0; column < 8; column++) {
                                    if ((pixels[offset + column] & 0xff) <= threshold) {
                                        result.set(left + column, top + line);
                                    }
                                }
                                line++;
                                offset += width;
                            }
                        }
                    }
                    binarizer.matrix = result;
                }
                matrix = binarizer.matrix;
            }
            this.payload = matrix;
        }
        return (BitMatrix) this.payload;
    }

    /**
     * Builds a threshold from this row's own full-width histogram. The caller's BitArray is
     * cleared and reused when it is wide enough; otherwise a new array of the image width is
     * allocated, so callers must use the returned array.
     */
    public BitArray getBlackRow(BitArray row, int y) throws NotFoundException {
        LuminanceBinarizer binarizer = (LuminanceBinarizer) this.holder;
        LuminanceData source = binarizer.source;
        int size = row.size;
        int width = source.width;
        if (size < width) {
            row = new BitArray(width);
        } else {
            int length = row.bits.length;
            for (int index = 0; index < length; index++) {
                row.bits[index] = 0;
            }
        }
        if (binarizer.luminances.length < width) {
            binarizer.luminances = new byte[width];
        }
        int bucket = 0;
        int[] buckets;
        while (true) {
            buckets = binarizer.buckets;
            if (bucket >= 32) {
                break;
            }
            buckets[bucket] = 0;
            bucket++;
        }
        byte[] rowData = source.getRow(y, binarizer.luminances);
        for (int x = 0; x < width; x++) {
            buckets[(rowData[x] & 0xff) >> 3]++;
        }
        int blackPoint = LuminanceBinarizer.estimateBlackPoint(buckets);
        int left = rowData[0] & 0xff;
        int center = rowData[1] & 0xff;
        int x = 1;
        // Sharpened comparison of each pixel against its two neighbours.
        while (x < width - 1) {
            int next = x + 1;
            int right = rowData[next] & 0xff;
            if ((center << 2) - left - right >> 1 < blackPoint) {
                row.set(x);
            }
            left = center;
            x = next;
            center = right;
        }
        return row;
    }

    @Override
    public Object adapt(RecommendFollowItem call) {
        // Wraps the call in an AdaptedCall together with the executor of the AdapterFactory in
        // payload.
        return new AdaptedCall(((AdapterFactory) this.payload).executor, call);
    }

    /**
     * Registry role: holder keeps bucket names in first-seen order, and payload maps each name to
     * its entry list. The bucket is registered once and its list is created on first use; the list
     * returned is the one stored in the map.
     */
    public synchronized List getOrAddEntries(String bucket) {
        if (!((ArrayList) this.holder).contains(bucket)) {
            ((ArrayList) this.holder).add(bucket);
        }
        List list = (List) ((HashMap) this.payload).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) this.payload).put(bucket, list);
        }
        return list;
    }

    /**
     * Walks buckets in registration order and adds each entry's value type when the entry's key
     * type accepts dataClass and the value type is a resourceClass, skipping duplicates. For
     * example, an entry from Object to Bitmap matches dataClass String with resourceClass Object.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList list = new ArrayList<>();
        ArrayList buckets = (ArrayList) this.holder;
        int size = buckets.size();
        int index = 0;
        while (index < size) {
            String bucket = (String) buckets.get(index);
            index++;
            List entries = (List) ((HashMap) this.payload).get(bucket);
            if (entries == null) {
                continue;
            }
            for (TypedPair entry : (List<TypedPair>) entries) {
                if (entry.keyType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.valueType) && !list.contains(entry.valueType)) {
                    list.add(entry.valueType);
                }
            }
        }
        return list;
    }

    /**
     * For kind 17, printing computes and caches the black matrix if needed. A NotFoundException
     * prints as an empty string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                try {
                    return getBlackMatrix().toString();
                } catch (NotFoundException ignored) {
                    return "";
                }
            default:
                return super.toString();
        }
    }

    /**
     * Rejects a null format, clears the calling thread's value in the ThreadLocal held in holder,
     * formats only when arguments are given, and calls getClass on each AppInitializer's
     * application while holding this instance's lock.
     */
    public void dispatchWithFormat(int priority, String str, Object... objArr) {
        synchronized (this) {
            Objects.requireNonNull(str);
            ThreadLocal threadLocal = (ThreadLocal) this.holder;
            if (((String) threadLocal.get()) != null) {
                threadLocal.remove();
            }
            if (objArr.length != 0) {
                String.format(str, objArr);
            }
            synchronized (this) {
                Iterator it = ((ArrayList) this.payload).iterator();
                while (it.hasNext()) {
                    ((AppInitializer) it.next()).application.getClass();
                    BaseApplication application = BaseApplication.instance;
                }
            }
        }
    }

    /**
     * Marks the download finished with state 5 and 100 percent, and a second call returns early on
     * that state. Type 1 gets a name plus _local.m3u8 file, any other type a name plus .video,
     * built under dir. Message 6 is then posted, and queued message-4 progress updates are dropped
     * so none arrive after completion.
     */
    public void beginDownload(long time) {
        DownloadProgress downloadProgress = (DownloadProgress) this.holder;
        if (downloadProgress.state == 5) {
            return;
        }
        downloadProgress.state = 5;
        downloadProgress.time = time;
        downloadProgress.flag = true;
        downloadProgress.percent = 100.0f;
        if (downloadProgress.type == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(downloadProgress.dir);
            sb.append(File.separator);
            downloadProgress.localPath = StringUtils.concat(sb, downloadProgress.name, "_local.m3u8");
            downloadProgress.fileName = StringUtils.concat(new StringBuilder(), downloadProgress.name, "_local.m3u8");
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(downloadProgress.dir);
            sb3.append(File.separator);
            downloadProgress.localPath = StringUtils.concat(sb3, downloadProgress.name, ".video");
            downloadProgress.fileName = StringUtils.concat(new StringBuilder(), downloadProgress.name, ".video");
        }
        DownloadTaskController downloadTaskController = (DownloadTaskController) this.payload;
        ((DownloadEventHandler) downloadTaskController.handler).obtainMessage(6, downloadProgress).sendToTarget();
        ((DownloadEventHandler) downloadTaskController.handler).removeMessages(4);
    }

    /**
     * Ignored while paused or once state is 6 or 5, so a late progress callback cannot reopen a
     * stopped or finished task. Otherwise the state becomes 3, the figures are stored and message
     * 4 is posted.
     */
    public void updateProgress(long time, float progress, float speed, long elapsed) {
        DownloadProgress downloadProgress = (DownloadProgress) this.holder;
        if (downloadProgress.paused) {
            return;
        }
        boolean stopped = downloadProgress.state == 6;
        if (stopped || downloadProgress.state == 5) {
            return;
        }
        downloadProgress.state = 3;
        downloadProgress.percent = progress;
        downloadProgress.speed = speed;
        downloadProgress.time = time;
        downloadProgress.elapsed = elapsed;
        ((DownloadEventHandler) ((DownloadTaskController) this.payload).handler).obtainMessage(4, downloadProgress).sendToTarget();
    }

    /**
     * Uses the same guards and message as updateProgress, but records the count and index instead
     * of the elapsed time.
     */
    public void updateProgressState(float progress, long time, int count, int index, float speed) {
        DownloadProgress downloadProgress = (DownloadProgress) this.holder;
        if (downloadProgress.paused) {
            return;
        }
        boolean stopped = downloadProgress.state == 6;
        if (stopped || downloadProgress.state == 5) {
            return;
        }
        downloadProgress.state = 3;
        downloadProgress.percent = progress;
        downloadProgress.speed = speed;
        downloadProgress.time = time;
        downloadProgress.count = count;
        downloadProgress.index = index;
        ((DownloadEventHandler) ((DownloadTaskController) this.payload).handler).obtainMessage(4, downloadProgress).sendToTarget();
    }

    /**
     * Returns the head, or null when empty. Taking the last node also clears the tail; otherwise
     * enqueue would link new nodes onto the removed one while the head stayed null.
     */
    public synchronized QueueNode poll() {
        QueueNode message = (QueueNode) this.holder;
        if (message != null && (this.holder = message.next) == null) {
            this.payload = null;
        }
        return message;
    }

    /**
     * Takes holder before payload, unlike the three-argument form; the boolean only selects this
     * overload.
     */
    public TypedHandler(int kind, Object holder, Object payload, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * Nothing is prepared at start; all table work happens in parsePat.
     */
    @Override
    public void onStart(TimeAdjuster timeAdjuster, OutputSink outputSink, TrackIdSource trackIdSource) {
    }

    /**
     * Kind 0: obtains the bug-track service into holder and the data-report service into payload,
     * both built from the same service id and context.
     */
    public TypedHandler(Context context, String serviceId) {
        this.kind = 0;
        this.holder = null;
        this.payload = null;
        aa_2 rpcParams = new aa_2();
        rpcParams.a(serviceId);
        h_2 rpcFactory = new h_2(context);
        this.holder = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, rpcParams);
        this.payload = (DataReportService) rpcFactory.a(DataReportService.class, rpcParams);
    }

    /**
     * Kind 27: payload is a new IdTask built with 5. holder may be null, and getOaid and
     * isAvailable both handle that case.
     */
    public TypedHandler(ReflectiveIdProvider reflectiveIdProvider) {
        this.kind = 27;
        this.payload = new IdTask(5);
        this.holder = reflectiveIdProvider;
    }

    /**
     * Kind 19 builds the registry's bucket list and map. Every other kind gets the ThreadLocal and
     * initializer list that dispatchWithFormat reads.
     */
    public TypedHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.holder = new ArrayList();
                this.payload = new HashMap();
                break;
            default:
                this.holder = new ThreadLocal();
                this.payload = new ArrayList();
                break;
        }
    }

    /**
     * Leaves holder and payload null; the boolean only selects this overload.
     */
    public TypedHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 17: payload stays null until getBlackMatrix caches its result there.
     */
    public TypedHandler(LuminanceBinarizer binarizer) {
        this.kind = 17;
        this.holder = binarizer;
    }

    /**
     * Kind 22: five IndexedSlot objects, numbered 0 to 4, are created up front, each referring
     * back to this handler.
     */
    public TypedHandler(SlotHost slotHost) {
        this.kind = 22;
        this.payload = slotHost;
        this.holder = new ArrayList();
        for (int slot = 0; slot < 5; slot++) {
            ((ArrayList) this.holder).add(new IndexedSlot(this, slot));
        }
    }

    /**
     * Kind 1: keeps the codec's CryptoInfo together with a Pattern that starts at 0 encrypted and
     * 0 skipped blocks.
     */
    public TypedHandler(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 1;
        this.holder = cryptoInfo;
        this.payload = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 25: the default options dismiss on back press and on outside touch, do not auto-focus
     * text input, and start with no anchor view or callback.
     */
    public TypedHandler(Context context) {
        this.kind = 25;
        PopupOptions popupOptions = new PopupOptions();
        popupOptions.dismissOnBackPressed = Boolean.TRUE;
        popupOptions.autoFocusEditText = Boolean.FALSE;
        popupOptions.atView = null;
        popupOptions.popupCallback = null;
        popupOptions.dismissOnTouchOutside = Boolean.TRUE;
        popupOptions.centerHorizontal = false;
        popupOptions.viewMode = false;
        this.holder = popupOptions;
        this.payload = context;
    }

    /**
     * Kind 7: parsePat reuses the 4-byte BitReader for every program entry, so the reader must not
     * be shared across concurrent parses.
     */
    public TypedHandler(LoaderRequest loaderRequest) {
        this.kind = 7;
        this.payload = loaderRequest;
        this.holder = new BitReader(new byte[4], 4);
    }
}
