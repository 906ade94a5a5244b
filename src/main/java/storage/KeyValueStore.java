package storage;

/** Keeps string values under keys (an id helper's saved ids, e.g. "serial_number"). */
public interface KeyValueStore {

    /** The value kept under key, or null. */
    String buildSelection(String key);

    void setKeyValue(String key, String value);
}
