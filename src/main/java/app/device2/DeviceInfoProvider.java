package app.device2;

import media.MediaSourceBase;

import support.CameraFacingUtil;

import logging.ErrorLogger;

import app.util7.ActivityStack;

import data.CursorUtils;

import transform.BitMatrix;
import transform.BitSource;
import transform.QrDecoderResult;

import datamatrix.DecoderTables;
import datamatrix.SymbolVersion;

import ecc.BlockGroup;

import blocks.BlockSpec;
import blocks.DataBlock;

import core.AvatarClickListener;
import app.oaid.BuildFlags;
import core.DeviceIdManagerProxy;
import core.EngineState;
import core.EnvironmentInfo;
import core.FeaturedFragment;
import core.IdHelper;
import app.oaid.IdInterfaceConverter;
import app.oaid.NamedEnum;
import core.RetryInvoker;
import core.UserNoticeCenterLayoutBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.applog.Level;
import com.google.common.reflect.L_2;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.tencent.smtt.sdk.g_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class DeviceInfoProvider implements IdInterfaceConverter, IdHelper {
    public static final g_2[] paramSpecs = {new g_2("", "", String.class, 12), new g_2("google_aid", "google_aid", String.class, 12), new g_2("carrier", "carrier", String.class, 12), new g_2("", "", String.class, 12), new g_2("sim_region", "sim_region", String.class, 12), new g_2("device_id", "device_id", String.class, 12), new g_2("bd_did", "bd_did", String.class, 12), new g_2("install_id", "", String.class, 12), new g_2("clientudid", "clientudid", String.class, 12), new g_2("app_name", "app_name", String.class, 12), new g_2("app_version", "version_name", String.class, 12), new g_2("version_code", "version_code", Integer.class, 12), new g_2("manifest_version_code", "manifest_version_code", Integer.class, 12), new g_2("update_version_code", "update_version_code", Integer.class, 12), new g_2("sdk_version_code", "sdk_version_code", Integer.class, 12)};
    public final Object host;

    public DeviceInfoProvider(Object obj) {
        this.host = obj;
    }

    public DeviceInfoProvider() {
        this.host = new DeviceInfoProvider(GaloisField.dataMatrixField);
    }

    @Override
    public Object getUdid() {
        return ((MediaSourceBase) this.host).buildSelection("udid");
    }

    @Override
    public Object resolveString(Object obj, Object obj2, RetryInvoker retryInvoker) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (retryInvoker == null) {
            return str;
        }
        return (String) retryInvoker.invoke(str, str2, new DeviceInfoProvider((Object) retryInvoker));
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        int marker = FeaturedFragment.marker;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        if (queryLocalInterface != null && (queryLocalInterface instanceof AvatarClickListener)) {
            return (AvatarClickListener) queryLocalInterface;
        }
        DeviceIdManagerProxy proxy = new DeviceIdManagerProxy();
        proxy.remote = iBinder;
        return proxy;
    }

    @Override
    public boolean isEqualValue(Object obj, Object obj2) {
        return CursorUtils.isSameId((String) obj, (String) obj2);
    }

    @Override
    public boolean isValidUdid(Object obj) {
        return CursorUtils.isValidId((String) obj);
    }

    public String appendDeviceParams(JSONObject json, String url, Level level) {
        if (((NamedEnum) this.host).context != null && !TextUtils.isEmpty(url)) {
            Uri parse = Uri.parse(url);
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            Uri.Builder buildUpon = parse.buildUpon();
            HashMap<String, String> hashMap = new HashMap<>();
            Context context = ((NamedEnum) this.host).context;
            if (context != null && level != null) {
                hashMap.put("_rticket", String.valueOf(System.currentTimeMillis()));
                hashMap.put("device_platform", "android");
                hashMap.put("ssmix", "");
                if (TextUtils.isEmpty(ActivityStack.resolution)) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int width = displayMetrics == null ? 0 : displayMetrics.widthPixels;
                    DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                    int height = displayMetrics2 == null ? 0 : displayMetrics2.heightPixels;
                    if (width > 0 && height > 0) {
                        ActivityStack.resolution = width + "*" + height;
                    }
                }
                String resolution = ActivityStack.resolution;
                if (!TextUtils.isEmpty(resolution)) {
                    hashMap.put("resolution", resolution);
                }
                if (ActivityStack.densityDpi == -1) {
                    ActivityStack.densityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
                }
                int densityDpi = ActivityStack.densityDpi;
                if (densityDpi > 0) {
                    hashMap.put("dpi", String.valueOf(densityDpi));
                }
                hashMap.put("device_type", Build.MODEL);
                hashMap.put("device_brand", Build.BRAND);
                hashMap.put("language", context.getResources().getConfiguration().locale.getLanguage());
                hashMap.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
                String release = Build.VERSION.RELEASE;
                hashMap.put("os_version", release != null && release.length() > 10 ? release.substring(0, 10) : release);
                String extraInfo = EnvironmentInfo.query(context);
                if (!TextUtils.isEmpty(extraInfo)) {
                    hashMap.put("", extraInfo);
                }
                int index = 0;
                while (true) {
                    g_2[] specs = paramSpecs;
                    if (index >= specs.length) {
                        break;
                    }
                    g_2 spec = specs[index];
                    Object optValue = getOptValue(json, (String) spec.b, null, (Class) spec.d);
                    if (optValue != null) {
                        hashMap.put((String) spec.c_3, optValue.toString());
                    }
                    index++;
                }
                String channel = (String) getOptValue(json, "tweaked_channel", "", String.class);
                if (TextUtils.isEmpty(channel)) {
                    channel = (String) getOptValue(json, "channel", "", String.class);
                }
                if (!TextUtils.isEmpty(channel)) {
                    hashMap.put("channel", channel);
                }
                String cdid = (String) getOptValue(json, "cdid", null, String.class);
                if (!TextUtils.isEmpty(cdid)) {
                    hashMap.put("cdid", cdid);
                }
                boolean installStarted = ErrorLogger.installStarted || ((SharedPreferences) ErrorLogger.preferences.get(context)).getBoolean("_install_started_v2", false);
                Level level2 = Level.L0;
                if (level == level2) {
                    if (installStarted) {
                        String macAddress = (String) getOptValue(json, "", null, String.class);
                        String udid = (String) getOptValue(json, "udid", null, String.class);
                        if (!TextUtils.isEmpty(macAddress)) {
                            hashMap.put("mac_address", macAddress);
                        }
                        if (CursorUtils.isUsableId(udid)) {
                            hashMap.put("uuid", udid);
                        }
                    }
                    String aliyunUuid = (String) getOptValue(json, "aliyun_uuid", null, String.class);
                    if (!TextUtils.isEmpty(aliyunUuid)) {
                        hashMap.put("aliyun_uuid", aliyunUuid);
                    }
                }
                String buildSerial = (String) getOptValue(json, "build_serial", null, String.class);
                if (!TextUtils.isEmpty(buildSerial)) {
                    hashMap.put("build_serial", buildSerial);
                }
                if (level == level2) {
                    String openUdid = (String) getOptValue(json, "openudid", null, String.class);
                    if (!TextUtils.isEmpty(openUdid)) {
                        hashMap.put("openudid", openUdid);
                    }
                }
                ((NamedEnum) this.host).getClass();
            }
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (!queryParameterNames.contains(key) && !TextUtils.isEmpty(value)) {
                    buildUpon.appendQueryParameter(key, (String) entry.getValue());
                }
            }
            return buildUpon.build().toString();
        }
        return url;
    }

    public QrDecoderResult decodeMatrix(BitMatrix matrix) throws ChecksumException, FormatException {
        L_2 parser = new L_2(matrix);
        SymbolVersion version = (SymbolVersion) parser.d;
        int totalCodewords = version.totalCodewords;
        byte[] rawCodewords = new byte[totalCodewords];
        BitMatrix mapping = (BitMatrix) parser.b_3;
        int numRows = mapping.height;
        int column = 0;
        boolean corner1Read = false;
        int resultOffset = 0;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int row = 4;
        int numColumns;
        // read the codewords in placement order, with the four special corner cases
        do {
            numColumns = mapping.width;
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int value = (parser.x(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.x(lastRow, 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(lastRow, 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int lastColumn = numColumns - 1;
                if (parser.x(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(2, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(3, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                rawCodewords[resultOffset++] = (byte) value;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int value = (parser.x(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.x(numRows - 2, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(numRows - 1, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, numColumns - 4, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, numColumns - 3, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int lastColumn = numColumns - 1;
                if (parser.x(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                rawCodewords[resultOffset++] = (byte) value;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int lastRow = numRows - 1;
                int value = (parser.x(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                int lastColumn = numColumns - 1;
                if (parser.x(lastRow, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int thirdLastColumn = numColumns - 3;
                if (parser.x(0, thirdLastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int secondLastColumn = numColumns - 2;
                if (parser.x(0, secondLastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, thirdLastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, secondLastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                rawCodewords[resultOffset++] = (byte) value;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int value = (parser.x(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.x(numRows - 2, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(numRows - 1, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int lastColumn = numColumns - 1;
                if (parser.x(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(2, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.x(3, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                rawCodewords[resultOffset++] = (byte) value;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                BitMatrix readMapping;
                // sweep upward to the right
                while (true) {
                    readMapping = (BitMatrix) parser.c_3;
                    if (row < numRows && column >= 0 && !readMapping.get(column, row)) {
                        rawCodewords[resultOffset++] = (byte) parser.y(row, column, numRows, numColumns);
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row--;
                column += 5;
                // sweep downward to the left
                while (true) {
                    if (row >= 0 && column < numColumns && !readMapping.get(column, row)) {
                        rawCodewords[resultOffset++] = (byte) parser.y(row, column, numRows, numColumns);
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != version.totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        BlockGroup ecBlocks = version.ecBlocks;
        BlockSpec[] specs = (BlockSpec[]) ecBlocks.specs;
        int totalBlocks = 0;
        for (BlockSpec spec : specs) {
            totalBlocks += spec.count;
        }
        DataBlock[] dataBlocks = new DataBlock[totalBlocks];
        int specCount = specs.length;
        int specIndex = 0;
        int numResultBlocks = 0;
        int ecCodewords;
        while (true) {
            ecCodewords = ecBlocks.ecCodewords;
            if (specIndex >= specCount) {
                break;
            }
            BlockSpec spec = specs[specIndex];
            for (int k = 0; k < spec.count; k++) {
                int dataCodewords = spec.dataCodewords;
                byte[] blockBytes = new byte[ecCodewords + dataCodewords];
                dataBlocks[numResultBlocks] = new DataBlock(dataCodewords, blockBytes);
                numResultBlocks++;
            }
            specIndex++;
        }
        // de-interleave the raw codewords into the data blocks
        int longerDataCodewords = dataBlocks[0].codewords.length - ecCodewords;
        int shorterDataCodewords = longerDataCodewords - 1;
        int rawOffset = 0;
        for (int i = 0; i < shorterDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                dataBlocks[j].codewords[i] = rawCodewords[rawOffset++];
            }
        }
        boolean specialVersion = version.versionNumber == 24;
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        for (int j = 0; j < numLongerBlocks; j++) {
            dataBlocks[j].codewords[shorterDataCodewords] = rawCodewords[rawOffset++];
        }
        int maxLength = dataBlocks[0].codewords.length;
        for (int i = longerDataCodewords; i < maxLength; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                int offset = specialVersion && j > 7 ? i - 1 : i;
                dataBlocks[j].codewords[offset] = rawCodewords[rawOffset++];
            }
        }
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }
        int totalDataCodewords = 0;
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            totalDataCodewords += dataBlocks[blockIndex].numDataCodewords;
        }
        byte[] resultBytes = new byte[totalDataCodewords];
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            DataBlock dataBlock = dataBlocks[blockIndex];
            byte[] codewordBytes = dataBlock.codewords;
            int codewordCount = codewordBytes.length;
            int[] codewordInts = new int[codewordCount];
            for (int k = 0; k < codewordCount; k++) {
                codewordInts[k] = codewordBytes[k] & 0xff;
            }
            int numDataCodewords = dataBlock.numDataCodewords;
            int numEcCodewords = codewordBytes.length - numDataCodewords;
            try {
                ((DeviceInfoProvider) this.host).correctErrors(numEcCodewords, codewordInts);
            } catch (ReedSolomonException e) {
                throw ChecksumException.getChecksumInstance();
            }
            for (int k = 0; k < numDataCodewords; k++) {
                codewordBytes[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < numDataCodewords; k++) {
                resultBytes[k * totalBlocks + blockIndex] = codewordBytes[k];
            }
        }
        // decode the data segments according to their encodation mode
        BitSource bits = new BitSource(resultBytes, 0, false);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        ArrayList byteSegments = new ArrayList<>(1);
        int mode = 2;
        do {
            int nextMode = 6;
            if (mode == 2) {
                boolean upperShift = false;
                while (true) {
                    int oneByte = bits.readBits(8);
                    if (oneByte == 0) {
                        throw FormatException.getFormatInstance();
                    }
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        oneByte--;
                        result.append((char) oneByte);
                        nextMode = 2;
                        break;
                    }
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    if (oneByte <= 229) {
                        int digits = oneByte - 130;
                        if (digits < 10) {
                            result.append('0');
                        }
                        result.append(digits);
                    } else {
                        if (oneByte == 230) {
                            nextMode = 3;
                            break;
                        }
                        if (oneByte == 231) {
                            nextMode = 7;
                            break;
                        }
                        if (oneByte == 232) {
                            result.append('\u001d');
                        } else if (oneByte != 233 && oneByte != 234) {
                            if (oneByte == 235) {
                                upperShift = true;
                            } else if (oneByte == 236) {
                                result.append("");
                                resultTrailer.insert(0, "");
                            } else if (oneByte == 237) {
                                result.append("");
                                resultTrailer.insert(0, "");
                            } else {
                                if (oneByte == 238) {
                                    nextMode = 5;
                                    break;
                                }
                                if (oneByte == 239) {
                                    nextMode = 4;
                                    break;
                                }
                                if (oneByte == 240) {
                                    break;
                                }
                                if (oneByte != 241 && oneByte >= 242 && (oneByte != 254 || bits.available() != 0)) {
                                    throw FormatException.getFormatInstance();
                                }
                            }
                        }
                    }
                    if (bits.available() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                int modeOrdinal = CameraFacingUtil.ordinal(mode);
                char[] shift2Chars = DecoderTables.shift2Chars;
                if (modeOrdinal == 2) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        DecoderTables.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    int c40Char = DecoderTables.c40BasicChars[cValue];
                                    if (upperShift) {
                                        c40Char += 128;
                                        result.append((char) c40Char);
                                        upperShift = false;
                                    } else {
                                        result.append((char) c40Char);
                                    }
                                }
                            } else if (shift == 1) {
                                if (upperShift) {
                                    cValue += 128;
                                    result.append((char) cValue);
                                    upperShift = false;
                                } else {
                                    result.append((char) cValue);
                                }
                                shift = 0;
                            } else if (shift == 2) {
                                if (cValue < 27) {
                                    int shift2Char = shift2Chars[cValue];
                                    if (upperShift) {
                                        shift2Char += 128;
                                        result.append((char) shift2Char);
                                        upperShift = false;
                                    } else {
                                        result.append((char) shift2Char);
                                    }
                                } else if (cValue == 27) {
                                    result.append('\u001d');
                                } else {
                                    if (cValue != 30) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    upperShift = true;
                                }
                                shift = 0;
                            } else if (shift == 3) {
                                if (upperShift) {
                                    cValue += 224;
                                    result.append((char) cValue);
                                    upperShift = false;
                                } else {
                                    cValue += 96;
                                    result.append((char) cValue);
                                }
                                shift = 0;
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                        }
                    } while (bits.available() > 0);
                } else if (modeOrdinal == 3) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        DecoderTables.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    int textChar = DecoderTables.textBasicChars[cValue];
                                    if (upperShift) {
                                        textChar += 128;
                                        result.append((char) textChar);
                                        upperShift = false;
                                    } else {
                                        result.append((char) textChar);
                                    }
                                }
                            } else if (shift == 1) {
                                if (!upperShift) {
                                    result.append((char) cValue);
                                } else {
                                    cValue += 128;
                                    result.append((char) cValue);
                                    upperShift = false;
                                }
                                shift = 0;
                            } else if (shift == 2) {
                                if (cValue >= 27) {
                                    if (cValue == 27) {
                                        result.append('\u001d');
                                    } else {
                                        if (cValue != 30) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        upperShift = true;
                                    }
                                } else {
                                    int shift2Char = shift2Chars[cValue];
                                    if (!upperShift) {
                                        result.append((char) shift2Char);
                                    } else {
                                        shift2Char += 128;
                                        result.append((char) shift2Char);
                                        upperShift = false;
                                    }
                                }
                                shift = 0;
                            } else if (shift == 3) {
                                if (cValue >= 32) {
                                    throw FormatException.getFormatInstance();
                                }
                                int shift3Char = DecoderTables.textShift3Chars[cValue];
                                if (!upperShift) {
                                    result.append((char) shift3Char);
                                } else {
                                    shift3Char += 128;
                                    result.append((char) shift3Char);
                                    upperShift = false;
                                }
                                shift = 0;
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                        }
                    } while (bits.available() > 0);
                } else if (modeOrdinal == 4) {
                    int[] cValues = new int[3];
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        DecoderTables.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            if (cValue == 0) {
                                result.append('\r');
                            } else if (cValue == 1) {
                                result.append('*');
                            } else if (cValue == 2) {
                                result.append('>');
                            } else if (cValue == 3) {
                                result.append(' ');
                            } else if (cValue < 14) {
                                cValue += 44;
                                result.append((char) cValue);
                            } else {
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                cValue += 51;
                                result.append((char) cValue);
                            }
                        }
                    } while (bits.available() > 0);
                } else if (modeOrdinal == 5) {
                    edifact:
                    while (bits.available() > 16) {
                        for (int k = 0; k < 4; k++) {
                            int edifactValue = bits.readBits(6);
                            if (edifactValue == 31) {
                                // unlatch: skip the rest of the current byte
                                int bitsLeft = 8 - bits.bitOffset;
                                if (bitsLeft != 8) {
                                    bits.readBits(bitsLeft);
                                }
                                break edifact;
                            }
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bits.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (modeOrdinal != 6) {
                        throw FormatException.getFormatInstance();
                    }
                    int byteOffset = bits.byteOffset;
                    int firstByte = bits.readBits(8);
                    int codewordPosition = byteOffset + 2;
                    int count = DecoderTables.unrandomize255(firstByte, byteOffset + 1);
                    if (count == 0) {
                        count = bits.available() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        int secondByte = bits.readBits(8);
                        byteOffset += 3;
                        count = count * 250 + DecoderTables.unrandomize255(secondByte, codewordPosition);
                        codewordPosition = byteOffset;
                    }
                    if (count < 0) {
                        throw FormatException.getFormatInstance();
                    }
                    byte[] segment = new byte[count];
                    for (int k = 0; k < count; k++) {
                        if (bits.available() < 8) {
                            throw FormatException.getFormatInstance();
                        }
                        segment[k] = (byte) DecoderTables.unrandomize255(bits.readBits(8), codewordPosition);
                        codewordPosition++;
                    }
                    byteSegments.add(segment);
                    try {
                        result.append(new String(segment, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        String message = "Platform does not support required encoding: " + e;
                        throw new IllegalStateException(message);
                    }
                }
                mode = 2;
            }
        } while (mode != 1 && bits.available() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }
        String text = result.toString();
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        return new QrDecoderResult(resultBytes, text, segments, null);
    }

    public void correctErrors(int numEcCodewords, int[] received) throws ReedSolomonException {
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        GaloisField field = (GaloisField) this.host;
        int[] coefficients;
        if (length > 1 && received[0] == 0) {
            // strip leading zero coefficients
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                field.ensureInitialized();
                coefficients = field.zero.coefficients;
            } else {
                int newLength = length - firstNonZero;
                coefficients = new int[newLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength);
            }
        } else {
            coefficients = received;
        }
        int[] syndromes = new int[numEcCodewords];
        boolean noError = true;
        for (int i = 0; i < numEcCodewords; i++) {
            int expIndex = field.generatorBase + i;
            field.ensureInitialized();
            int point = field.expTable[expIndex];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else {
                int coefficientCount = coefficients.length;
                if (point == 1) {
                    evaluation = 0;
                    for (int k = 0; k < coefficientCount; k++) {
                        int coefficient = coefficients[k];
                        GaloisField baseField = GaloisField.baseField;
                        evaluation ^= coefficient;
                    }
                } else {
                    evaluation = coefficients[0];
                    for (int k = 1; k < coefficientCount; k++) {
                        evaluation = field.multiply(point, evaluation) ^ coefficients[k];
                    }
                }
            }
            syndromes[numEcCodewords - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (!noError) {
            GaloisPolynomial remainder = new GaloisPolynomial(field, syndromes);
            GaloisPolynomial dividend = field.buildMonomial(numEcCodewords, 1);
            if (dividend.getDegree() >= remainder.getDegree()) {
                GaloisPolynomial temp = dividend;
                dividend = remainder;
                remainder = temp;
            }
            field.ensureInitialized();
            GaloisPolynomial tCurrent = field.zero;
            field.ensureInitialized();
            GaloisPolynomial tNext = field.one;
            // extended Euclidean algorithm
            while (true) {
                GaloisPolynomial temp = dividend;
                dividend = remainder;
                remainder = temp;
                GaloisPolynomial tPrevious = tCurrent;
                tCurrent = tNext;
                if (remainder.getDegree() < numEcCodewords / 2) {
                    break;
                }
                if (remainder.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                field.ensureInitialized();
                GaloisPolynomial quotient = field.zero;
                int denominatorInverse = field.inverse(remainder.getCoefficient(remainder.getDegree()));
                while (dividend.getDegree() >= remainder.getDegree() && !dividend.isZero()) {
                    int degreeDiff = dividend.getDegree() - remainder.getDegree();
                    int scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), denominatorInverse);
                    quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                    dividend = dividend.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale));
                }
                tNext = quotient.multiply(tCurrent).addOrSubtract(tPrevious);
                if (dividend.getDegree() >= remainder.getDegree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
            }
            int sigmaTildeAtZero = tCurrent.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
            int inverse = field.inverse(sigmaTildeAtZero);
            sigmaOmega[0] = tCurrent.scale(inverse);
            sigmaOmega[1] = remainder.scale(inverse);
            GaloisPolynomial sigma = sigmaOmega[0];
            GaloisPolynomial omega = sigmaOmega[1];
            int numErrors = sigma.getDegree();
            int[] errorLocations;
            if (numErrors == 1) {
                errorLocations = new int[]{sigma.getCoefficient(1)};
            } else {
                errorLocations = new int[numErrors];
                int found = 0;
                for (int k = 1; k < field.size && found < numErrors; k++) {
                    if (sigma.evaluateAt(k) == 0) {
                        errorLocations[found] = field.inverse(k);
                        found++;
                    }
                }
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            int locationCount = errorLocations.length;
            int[] errorMagnitudes = new int[locationCount];
            for (int k = 0; k < locationCount; k++) {
                int xiInverse = field.inverse(errorLocations[k]);
                int denominator = 1;
                for (int j = 0; j < locationCount; j++) {
                    if (k != j) {
                        int term = field.multiply(errorLocations[j], xiInverse);
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = errorMagnitudes[k] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                if (field.generatorBase != 0) {
                    errorMagnitudes[k] = field.multiply(magnitude, xiInverse);
                }
            }
            for (int errorIndex = 0; errorIndex < errorLocations.length; errorIndex++) {
                int lastIndex = received.length - 1;
                int location = errorLocations[errorIndex];
                field.ensureInitialized();
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                int position = lastIndex - field.logTable[location];
                if (position < 0) {
                    throw new ReedSolomonException("Bad error location");
                }
                received[position] ^= errorMagnitudes[errorIndex];
            }
        }
    }

    public Object getOptValue(JSONObject json, String key, String defaultValue, Class cls) {
        Object objCast = null;
        if (json == null) {
            NamedEnum namedEnum = (NamedEnum) this.host;
            if (namedEnum.isDisabled()) {
                return null;
            }
            EngineState state = namedEnum.state;
            return state.engine.reader.optValue(state.source, key, defaultValue, cls);
        }
        Object objOpt = json.opt(key);
        if (objOpt != null) {
            try {
                objCast = cls.cast(objOpt);
            } catch (Throwable th) {
                // a value of the wrong type falls back to the default
                boolean debug = BuildFlags.debug;
            }
        }
        return objCast != null ? objCast : defaultValue;
    }

    @Override
    public void setUdid(Object obj) {
        ((MediaSourceBase) this.host).setKeyValue("udid", (String) obj);
    }

    @Override
    public Object invokeRemote(Object obj) throws RemoteException {
        AvatarClickListener avatarClickListener = (AvatarClickListener) obj;
        if (avatarClickListener == null) {
            return null;
        }
        String packageName = ((UserNoticeCenterLayoutBinding) this.host).context.getPackageName();
        DeviceIdManagerProxy proxy = (DeviceIdManagerProxy) avatarClickListener;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
            parcelObtain.writeString(packageName);
            if (!proxy.remote.transact(2, parcelObtain, parcelObtain2, 0)) {
                int marker = FeaturedFragment.marker;
            }
            parcelObtain2.readException();
            return parcelObtain2.readString();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
