package O7;

import android.content.Context;

import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

/**
 * An API request under the short names the user screens use: i the headers, j the params, f the
 * path, l the context, b_3 the cache mode, d the tag; a() prepares it.
 */
public abstract class UserApiRequest extends request.HttpRequest {
    public final HttpHeaders i = headers;
    public final HttpParams j = params;
    public final String f;
    public final Context l;
    public CacheMode b_3;
    public String d;

    protected UserApiRequest(String url, boolean post) {
        super(url, post);
        f = this.url;
        l = context;
    }

    /** Same as prepare. */
    public okhttp3.Request a() {
        return prepare();
    }
}
