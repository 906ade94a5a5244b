package app.util6;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A stored result of a device-id query: the OAID record kept in preferences under "oaid"
 * (id, req_id, is_track_limited, take_ms, time, query_times, hw_id_version_code), and the
 * fields of a device data report. Fields are plain objects, read with casts by their users.
 */
public final class ResultSnapshot {
    // The OAID record.
    public Object id;
    public Object uuid;
    public Object trackLimited;
    public Object takeMs;
    public Object time;
    public Object count;
    public Object hwIdVersionCode;

    // The device data report.
    public Object os;
    public Object rpcVersion;
    public Object apdid;
    public Object apdidToken;
    public Object umidToken;
    public Object dynamicKey;
    public Object deviceData;

    public ResultSnapshot(String id, String reqId, Boolean trackLimited, Long takeMs, Long time,
            Integer queryTimes, Long hwIdVersionCode) {
        this.id = id;
        this.uuid = reqId;
        this.trackLimited = trackLimited;
        this.takeMs = takeMs;
        this.time = time;
        this.count = queryTimes;
        this.hwIdVersionCode = hwIdVersionCode;
    }

    /** The record as stored; the keys are the ones DataHolder.readOaid reads back. Nulls are left out. */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("id", id);
            object.putOpt("req_id", uuid);
            object.putOpt("is_track_limited", trackLimited);
            object.putOpt("take_ms", takeMs);
            object.putOpt("time", time);
            object.putOpt("query_times", count);
            object.putOpt("hw_id_version_code", hwIdVersionCode);
        } catch (JSONException e) {
            // putOpt throws only for non-finite numbers, which no field holds.
        }
        return object;
    }

    /** The record as the string map handed to the id's readers, under the stored keys. */
    public Map<String, String> toResult() {
        Map<String, String> result = new HashMap<>();
        JSONObject object = toJson();
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, String.valueOf(object.opt(key)));
        }
        return result;
    }
}
