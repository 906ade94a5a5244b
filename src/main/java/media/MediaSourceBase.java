package media;

import android.os.Handler;

import com.google.android.exoplayer2.Timeline;

import pool.PooledObject;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedList;

import app.oaid.RetryInvoker;
import app.oaid.IdHelper;

import storage.KeyValueStore;

/**
 * Each method casts delegate to the type its role needs, so calling a method on an instance built
 * for another role throws ClassCastException.
 */
public abstract class MediaSourceBase implements KeyValueStore {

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
    MediaSourceBase invoker = (MediaSourceBase) this.delegate;
    // No-op when delegate is null.
    if (invoker != null) {
      invoker.setHandler(handler);
    }
  }

  public void recycle(PooledObject item) {
    ArrayDeque pool = (ArrayDeque) this.delegate;
    // The pool keeps at most 20 items.
    if (pool.size() < 20) {
      pool.offer(item);
    }
  }

  /**
   * Kind 2 gives a Timeline.Window, 3 a HashSet, 6 a LinkedList, and any other value a 20-slot ArrayDeque for
   * recycle.
   */
  public MediaSourceBase(int kind) {
    switch (kind) {
      case 2:
        this.delegate = new Timeline.Window();
        return;
      case 3:
        this.delegate = new HashSet<>();
        return;
      case 6:
        this.delegate = new LinkedList<>();
        return;
      default:
        {
          this.delegate = new ArrayDeque<>(20);
          return;
        }
    }
  }

  /** A stored id's value, as KeyValueStore's users read it. */
  @Override
  public String buildSelection(String key) {
    return getString(key);
  }

  @Override
  public void setKeyValue(String key, String value) {
    putString(key, value);
  }

  public abstract void putString(String key, String value);

  public abstract void putSimSerialNumbers(String[] values);

  public abstract String getString(String key);

  public abstract String[] getSimSerialNumbers();

  /** The stored list of values; the same as getSimSerialNumbers. */
  public String[] getKeys() {
    return getSimSerialNumbers();
  }

  public void putValues(String[] values) {
    putSimSerialNumbers(values);
  }

  public MediaSourceBase() {}
}
