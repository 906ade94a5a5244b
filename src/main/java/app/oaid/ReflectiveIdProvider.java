/*
 * Looks up an OAID implementation class by name once, during class initialization, and calls its
 * getOAID(Context) method by reflection. If a step fails, that step's field and every later one
 * stay null, while earlier fields keep their values.
 */
package app.oaid;

import android.content.Context;
import ui.widget.CallbackHolder;

import java.lang.reflect.Method;

public final class ReflectiveIdProvider implements ProviderSource {

  public static final Class implClass;
  public static final Object implInstance;
  public static final Method getOaidMethod;

  static {
    Class clazz = null;
    Object instance = null;
    Method method = null;

    try {
      clazz = Class.forName("com.android.id.impl.IdProviderImpl");
      instance = clazz.newInstance();
      method = clazz.getMethod("getOAID", Context.class);
    } catch (Throwable t) {
      if (BuildFlags.enabled) {
      }
    }

    implClass = clazz;
    implInstance = instance;
    getOaidMethod = method;
  }

  @Override
  public final boolean isSupported(Context context) {
    // All three must be non-null. For example, a class that is found but has no no-arg constructor
    // leaves the instance and method null, so it reports unsupported.
    return implClass != null && implInstance != null && getOaidMethod != null;
  }

  @Override
  public final CallbackHolder getOaid(Context context) {
    try {
      CallbackHolder holder = new CallbackHolder();

      Method method = getOaidMethod;
      Object instance = implInstance;

      String result = null;
      // A failed reflective call, a null return or a non-String result (its cast fails inside the
      // inner try) all still produce a holder, with a null target.
      if (instance != null && method != null) {
        try {
          Object oaid = method.invoke(instance, context);
          if (oaid != null) {
            result = (String) oaid;
          }
        } catch (Throwable t) {
          // a failed reflective call leaves the result empty
        }
      }

      holder.target = result;
      return holder;
    } catch (Throwable t) {
      if (BuildFlags.enabled) {
      }
    }

    return null;
  }
}
