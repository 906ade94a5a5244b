package callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the answer of one request on the main thread. T is the type the answer's JSON is read
 * into; with String the whole answer body is handed over as it came, envelope included, for the
 * caller to read.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    /** The request failed before a usable answer came: no connection, an HTTP error, or JSON that doesn't fit T. */
    public abstract void onError(ApiException e);

    /** T as the subclass names it (new ResultCallback<SomeBean>() {...}); String when it names none. */
    public Type resultType() {
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : String.class;
            }
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return String.class;
    }
}
