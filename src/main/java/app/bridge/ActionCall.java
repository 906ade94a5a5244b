/*
 * Turns the ';'-separated text under a JSON object's "name" key into ActionCall entries, each
 * holding the type that a_2.a yields for that text and its quoted arguments, and skips texts typed
 * as a_2.None. applyTid then takes one parsed call and, for a three-argument call whose first
 * argument is "tid", hands the other two to TidStorage.
 */
package app.bridge;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a_2;

import java.util.ArrayList;

import org.json.JSONObject;

import config.AppConfig;
import storage.TidStorage;

public final class ActionCall {
    public a_2 parsedType;
    /**
     * Null when the action text has no '(' followed later by ')'; otherwise one entry per quoted
     * argument, which may be an empty string.
     */
    public String[] args;

    /**
     * Parses the ';'-separated calls of the "name" entry, each like type('arg1','arg2').
     */
    public static ArrayList parseActions(JSONObject o) {
        ArrayList calls = new ArrayList();
        if (null != o) {
            String name = o.optString("name", "");
            String[] actions = null;
            if (!TextUtils.isEmpty(name)) {
                actions = name.split(";");
            }
            // A null object or a missing or empty "name" yields an empty list.
            if (actions == null) {
                return calls;
            }
            for (int i = 0; i < actions.length; i++) {
                a_2 type = a_2.a(actions[i]);
                if (type != a_2.None) {
                    ActionCall call = new ActionCall();
                    call.parsedType = type;
                    String raw = actions[i];
                    ArrayList<String> finalArgs = new ArrayList<>();
                    int start = raw.indexOf('(');
                    int end = raw.lastIndexOf(')');
                    String[] ret = null;
                    if (start != -1 && end != -1 && end > start) {
                        raw = raw.substring(start + 1, end);
                        // Splitting on quote, comma, quote with optional spaces keeps commas
                        // inside an argument intact. For "x('a', 'b')" the inner text "'a', 'b'"
                        // splits into "'a" and "b'", and stripping the quotes gives "a" and "b".
                        // The -1 limit keeps trailing empty pieces.
                        String[] args = raw.split("' *, *'", -1);
                        for (String arg : args) {
                            finalArgs.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
                        }
                        ret = finalArgs.toArray(new String[0]);
                    }
                    call.args = ret;
                    calls.add(call);
                }
            }
        }
        return calls;
    }

    public static void applyTid(ActionCall call) {
        String[] args = call.args;
        String gid, eid;
        // Saves only when there are exactly three arguments, the first equals "tid", and the
        // second and third are both non-empty.
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            TidStorage sa = TidStorage.getInstance(AppConfig.getInstance().context);
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                gid = args[1];
                eid = args[2];
                sa.save(gid, eid);
            }
        }
    }
}
