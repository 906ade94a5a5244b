/*
 * Decodes typed script values from a BitSource: readAmfData switches on a type code and recurses
 * into objects and arrays, so every read advances one shared position and values must be consumed
 * in stream order.
 */
package media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import transform.BitSource;

/**
 * Reads typed script data values.
 */
public final class Amf0Decoder extends MediaSourceBase {

  public long[] keyframeTimes;

  public long timestamp;

  public long[] keyframePositions;

  /**
   * Returns null for unlisted type codes, which the container cases then drop instead of storing.
   */
  public static Serializable readAmfData(int type, BitSource payload) {
    switch (type) {
      case 0:
        return Double.longBitsToDouble(payload.readLong());
      case 1:
        return payload.readUnsignedByte() == 1;
      case 2:
        return readAmfString(payload);
      case 3:
        HashMap<String, Serializable> properties = new HashMap<String, Serializable>();
        int typeId;
        String key;
        Serializable value;
        // Entries are key, type byte, value; type 9 ends the object right after its key, with no
        // value.
        while (true) {
          key = readAmfString(payload);
          typeId = payload.readUnsignedByte();
          // Type 9 closes the object.
          if (typeId == 9) {
            break;
          }
          value = readAmfData(typeId, payload);
          if (value != null) {
            properties.put(key, value);
          }
        }
        return properties;
      case 8:
        return readAmfEcmaArray(payload);
      case 10:
        int arrayCount = payload.readUnsignedIntToInt();
        ArrayList<Serializable> array = new ArrayList<>(initialCapacity(arrayCount, payload));
        for (int i = 0; i < arrayCount; i++) {
          value = readAmfData(payload.readUnsignedByte(), payload);
          if (value != null) {
            array.add(value);
          }
        }
        return array;
      case 11:
        // Eight bytes hold a double of milliseconds, truncated to long; the two bytes after it are
        // skipped unread.
        long time = (long) Double.longBitsToDouble(payload.readLong());
        payload.skipBytes(2);
        return new Date(time);
      default:
        return null;
    }
  }

  public static HashMap<String, Serializable> readAmfEcmaArray(BitSource data) {
    int count = data.readUnsignedIntToInt();
    HashMap<String, Serializable> ecmaArray = new HashMap<>(initialCapacity(count, data));
    for (int i = 0; i < count; i++) {
      String key = readAmfString(data);
      int type = data.readUnsignedByte();
      Serializable value = readAmfData(type, data);
      if (value != null) {
        ecmaArray.put(key, value);
      }
    }
    return ecmaArray;
  }

  /**
   * Bounds preallocation by the bytes left, as each entry takes at least one byte: count 1000000
   * with 40 bytes left gives 40, a negative count gives 0.
   */
  private static int initialCapacity(int count, BitSource data) {
    return Math.max(0, Math.min(count, data.data.length - data.position));
  }

  /**
   * Reads a two-byte unsigned length, then that many bytes decoded with the platform default
   * charset.
   */
  public static String readAmfString(BitSource data) {
    int size = data.readUnsignedShort();
    int position = data.position;
    data.skipBytes(size);
    return new String(data.data, position, size);
  }

  public Amf0Decoder(Object delegate) {
    super(delegate);
  }

}
