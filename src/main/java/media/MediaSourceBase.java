package media;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.V_2;
import com.google.android.exoplayer2.j0;
import com.google.android.exoplayer2.k0_2;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import app.loader.LoaderRequest;
import app.loader.UserHistoryBinding;
import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.VariantModelLoader;

import chars.CharTable;

import dispatch.Dispatcher;

import http.Request;
import http.Response;

import pool.PooledObject;

import stream.RequestInputStream;

import web.FeatureGridBinding;
import web.FeaturedFragment;
import web.AvatarClickListener;
import web.RequestContext;

import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

import org.eclipse.jetty.io.EofException;

import app.oaid.RetryInvoker;
import app.oaid.SourceIdHelper;
import app.oaid.IdHelper;

import model.ImageItem;
import storage.KeyValueStore;

/**
 * Each method casts delegate to the type its role needs, so calling a method on an instance built
 * for another role throws ClassCastException.
 */
public abstract class MediaSourceBase implements V_2, ModelLoaderFactory, FeaturedFragment, AvatarClickListener, KeyValueStore {

  /**
   * The wrapped object.
   */
  public Object delegate;

  /**
   * Creates a wrapper around an existing object.
   *
   * @param mediaSource The wrapped object.
   */
  public MediaSourceBase(Object mediaSource) {
    delegate = mediaSource;
  }

  @Override
  public void setStatusCode(int code) {
    ((Response) delegate).setStatusCode(code);
  }

  @Override
  public boolean isCommitted() {
    return ((Response) delegate).isCommitted();
  }

  @Override
  public RequestContext getContext() {
    return ((Request) delegate).getContext();
  }

  /**
   * A first value failing test is replaced by the default when the default passes. With an
   * invoker, the result is released unless it matches the default, and is returned either way.
   * Without one, second is returned only when neither first nor the default passes; it is released
   * if it passes test.
   */
  public Object combine(Object first, Object second, IdHelper helper) {
    RetryInvoker invoker = (RetryInvoker) this.delegate;
    Object initial = helper.createDefault();
    boolean firstPasses = helper.test(first);
    boolean initialPasses = helper.test(initial);
    if (!firstPasses && initialPasses) {
      first = initial;
    }
    if (invoker != null) {
      Object result = helper.apply(first, second, invoker);
      if (!helper.matches(result, initial)) {
        helper.release(result);
      }
      return result;
    }
    int useSecond;
    if (!firstPasses && !initialPasses) {
      useSecond = 1;
    } else {
      // From here first is returned; it is released only when it passed test itself and differs
      // from the default.
      second = first;
      useSecond = 0;
    }
    if (useSecond != 0 && helper.test(second) || firstPasses && !helper.matches(second, initial)) {
      helper.release(second);
    }
    return second;
  }

  public void setHandler(Handler handler) {
    MediaSourceBase invoker = (RetryInvoker) this.delegate;
    // No-op when delegate is null.
    if (invoker != null) {
      invoker.setHandler(handler);
    }
  }

  public String combineStrings(String first, String second) {
    return (String) combine(first, second, new SourceIdHelper(this, 1));
  }

  public boolean nextWindowExists() {
    k0_2 currentTimeline = getCurrentTimeline();
    int nextIndex;
    if (currentTimeline.o()) {
      nextIndex = -1;
    } else {
      int currentWindowIndex = getCurrentWindowIndex();
      int repeatMode = getRepeatMode();
      // Mode 1 is passed on as 0, and -1 from e means no next window. When o() holds, nothing is
      // looked up and the result is false.
      int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
      // The shuffle value is discarded, and e always receives false.
      getShuffleModeEnabled();
      nextIndex = currentTimeline.e(currentWindowIndex, effectiveRepeatMode, false);
    }
    return nextIndex != -1;
  }

  public boolean previousWindowExists() {
    k0_2 currentTimeline = getCurrentTimeline();
    int previousIndex;
    if (currentTimeline.o()) {
      previousIndex = -1;
    } else {
      int currentWindowIndex = getCurrentWindowIndex();
      int repeatMode = getRepeatMode();
      // Same mapping as nextWindowExists: mode 1 becomes 0, and -1 from k means no previous
      // window.
      int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
      getShuffleModeEnabled();
      previousIndex = currentTimeline.k(currentWindowIndex, effectiveRepeatMode, false);
    }
    return previousIndex != -1;
  }

  public boolean currentWindowFlag() {
    k0_2 currentTimeline = getCurrentTimeline();
    // Delegate must be the j0 from the kind-2 constructor. The result is false when o() holds.
    return !currentTimeline.o() && currentTimeline.m(getCurrentWindowIndex(), (j0) delegate, 0L).h;
  }

  public void recycle(PooledObject item) {
    ArrayDeque pool = (ArrayDeque) this.delegate;
    // The pool keeps at most 20 items.
    if (pool.size() < 20) {
      pool.offer(item);
    }
  }

  @Override
  public Object getAttribute(String name) {
    return ((Request) delegate).getAttribute(name);
  }

  public ArrayList queryImages() {
    ArrayList list = new ArrayList<>();
    // Rows are returned newest first by datetaken, and a null cursor yields an empty list.
    Cursor cursor = ((ImagePickerActivity) delegate).getContentResolver().query(getUri(), getProjection(), getSelection(), getSelectionArgs(), "datetaken desc");
    if (cursor != null) {
      while (cursor.moveToNext()) {
        list.add(toImageItem(cursor));
      }
      cursor.close();
    }
    return list;
  }

  @Override
  public void setAttribute(Object value, String name) {
    ((Request) delegate).setAttribute(value, name);
  }

  @Override
  public String getMethodName() {
    return ((Request) delegate).getMethodName();
  }

  /**
   * The queue head is the oldest entry; an empty queue means a fresh object from create.
   */
  public Object obtain() {
    LinkedList queue = (LinkedList) this.delegate;
    if (queue.size() == 0) {
      return create();
    }
    return reuse(queue.poll());
  }

  @Override
  public boolean isSecureRequest() {
    return ((Request) delegate).isSecureRequest();
  }

  /**
   * Null entries are skipped, and a type already in the set is not visited again. Because the type
   * is added before dispatch, a type reached again while it is still being visited is skipped. On
   * any failure it is removed so a later call can retry it, and the error is rethrown.
   */
  public void visit(Type... types) {
    for (Type type : types) {
      if (type != null) {
        HashSet visited = (HashSet) this.delegate;
        if (visited.add(type)) {
          try {
            if (type instanceof TypeVariable) {
              visitTypeVariable((TypeVariable) type);
            } else if (type instanceof WildcardType) {
              visitWildcardType((WildcardType) type);
            } else if (type instanceof ParameterizedType) {
              visitParameterizedType((ParameterizedType) type);
            } else if (type instanceof Class) {
              visitClass((Class) type);
            } else {
              if (!(type instanceof GenericArrayType)) {
                String typeName = String.valueOf(type);
                // 14 is the length of "Unknown type: ", so the builder never resizes.
                int capacity = typeName.length() + 14;
                String message = new StringBuilder(capacity).append("Unknown type: ").append(typeName).toString();
                throw new AssertionError(message);
              }
              visitGenericArrayType((GenericArrayType) type);
            }
          } catch (Throwable e) {
            visited.remove(type);
            throw e;
          }
        }
      }
    }
  }

  @Override
  public void reset() {
    ((Response) delegate).reset();
  }

  public void visitClass(Class type) {}

  public void visitGenericArrayType(GenericArrayType type) {}

  @Override
  public Dispatcher getDispatcher(String path) {
    return ((Request) delegate).getDispatcher(path);
  }

  public void visitParameterizedType(ParameterizedType type) {}

  @Override
  public String getContentType() {
    return ((Response) delegate).getContentType();
  }

  @Override
  public RequestInputStream getInputStream() throws InterruptedIOException, EofException {
    return ((Request) delegate).getInputStream();
  }

  @Override
  public String getProtocol() {
    return ((Request) delegate).getProtocol();
  }

  @Override
  public void setEncoding(String encoding) {
    ((Response) delegate).setEncoding(encoding);
  }

  @Override
  public int getStatusCode() {
    return ((Response) delegate).getStatusCode();
  }

  @Override
  public RequestContext getCurrentContext() {
    return ((Request) delegate).getCurrentContext();
  }

  @Override
  public PrintWriter getWriter() throws UnsupportedEncodingException {
    return ((Response) delegate).getWriter();
  }

  @Override
  public ModelLoader build(LoaderRequest request) {
    // The request is ignored; every call wraps delegate with the value 2.
    return new VariantModelLoader(2, (UserHistoryBinding) delegate);
  }

  @Override
  public FeatureGridBinding getOutput() {
    return ((Response) delegate).getOutput();
  }

  @Override
  public String getEncoding() {
    return ((Response) delegate).getEncoding();
  }

  /**
   * Kind 2 gives a j0, 3 a HashSet for visit, 6 a LinkedList for obtain, and any other value a
   * 20-slot ArrayDeque for recycle.
   */
  public MediaSourceBase(int kind) {
    switch (kind) {
      case 2:
        this.delegate = new j0();
        return;
      case 3:
        this.delegate = new HashSet<>();
        return;
      case 6:
        this.delegate = new LinkedList<>();
        return;
      default:
        {
          char[] table = CharTable.VALUES;
          this.delegate = new ArrayDeque<>(20);
          return;
        }
    }
  }

  public MediaSourceBase(Request request) {
    // A missing request fails here rather than at the first forwarded call.
    if (request == null) {
      throw new IllegalArgumentException("Request cannot be null");
    }
    this.delegate = request;
  }

  public MediaSourceBase(Response response) {
    // A missing response fails here rather than at the first forwarded call.
    if (response == null) {
      throw new IllegalArgumentException("Response cannot be null");
    }
    this.delegate = response;
  }

  /** A stored id's value, as KeyValueStore's users read it. */
  @Override
  public String buildSelection(String key) {
    return getValue(key);
  }

  @Override
  public void setKeyValue(String key, String value) {
    putValue(key, value);
  }

  public abstract void putValue(String key, String value);

  public abstract void putValues(String[] values);

  public abstract String getValue(String key);

  public abstract String[] getKeys();

  public abstract String[] getProjection();

  public abstract Uri getUri();

  public abstract String getSelection();

  public abstract String[] getSelectionArgs();

  public abstract Object create();

  public abstract ImageItem toImageItem(Cursor cursor);

  public abstract Object reuse(Object item);

  public abstract void visitTypeVariable(TypeVariable type);

  public abstract void visitWildcardType(WildcardType type);

  public MediaSourceBase() {}
}
