package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry serves: only what this
 * app calls. A popup is a full-screen view laid over the activity's content: a dimmed backdrop
 * with the popup's own views inside. A tap on the backdrop or the back key closes it, as its
 * options allow.
 * <p>
 * The app hands in its options and listeners as plain fields, typed with several classes of its
 * own (PopupOptions in four packages, a dozen listener interfaces), so they are read by name:
 * the flags dismissOnBackPressed, dismissOnTouchOutside, autoDismiss and hasShadowBg, a custom
 * animator, the popup callback (onPopupCreated, onInit, onRelease, onPopupDismissed,
 * onBackPressed), and the listener methods onConfirm, onCancel and onSelect.
 */
public abstract class BasePopupView extends FrameLayout {
    /** The popup's options: one of the app's option objects, or null for the defaults. */
    public Object a;
    /** The same options, under the names some callers use. */
    public Object popupInfo;
    public Object popupOptions;

    private boolean innerAdded;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        // Only taps that no content view takes reach the backdrop.
        setOnClickListener(v -> {
            if (option("dismissOnTouchOutside", true)) {
                dismiss();
            }
        });
    }

    /** Builds the popup's own views once (obfuscated name of addInnerContent). */
    public void n() {
        addInnerContent();
    }

    public void addInnerContent() {
        if (!innerAdded) {
            innerAdded = true;
            onAddInnerContent();
        }
    }

    /** Where a kind of popup puts its views into this one. */
    protected void onAddInnerContent() {
    }

    /** The onCreate hook: runs once, the first time the popup shows, with its views in place. */
    public void j() {
    }

    /** The animator for the popup's views as they appear; null shows them at once. */
    public PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Shows the popup (obfuscated name of show). */
    public BasePopupView m() {
        return show();
    }

    /** Lays the popup over the window of the activity that its context belongs to, over a full-screen player too. */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        addInnerContent();
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        Object callback = popupCallback();
        if (!created) {
            created = true;
            j();
            call(callback, "onPopupCreated", this);
        }
        if (!option("hasShadowBg", true)) {
            setBackgroundColor(0);
        }
        requestFocus();
        Object custom = optionValue("popupAnimator", "customAnimator");
        PopupAnimator animator = custom instanceof PopupAnimator ? (PopupAnimator) custom : getPopupAnimator();
        if (animator != null && getChildCount() > 0) {
            if (animator.targetView == null) {
                animator.targetView = getChildAt(0);
            }
            animator.animateShow();
        }
        call(callback, "onInit");
        return this;
    }

    /** Closes the popup (obfuscated name of dismiss). */
    public void b() {
        dismiss();
    }

    /** Takes the popup off the screen; closing one that is not showing does nothing. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        Object callback = popupCallback();
        call(callback, "onRelease");
        call(callback, "onPopupDismissed");
    }

    /** The back key closes the popup unless its callback takes it or its options forbid it. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Object consumed = call(popupCallback(), "onBackPressed");
                if (!Boolean.TRUE.equals(consumed) && option("dismissOnBackPressed", true)) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The options object, under whichever name the caller set it. */
    protected Object options() {
        return a != null ? a : popupInfo != null ? popupInfo : popupOptions;
    }

    /** A Boolean flag of the options by field name; def when absent or null. */
    protected boolean option(String name, boolean def) {
        Object value = field(options(), name);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** The first non-null of the options' fields with these names. */
    protected Object optionValue(String... names) {
        for (String name : names) {
            Object value = field(options(), name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private Object popupCallback() {
        return optionValue("popupCallback", "callBack", "callback", "xPopupCallback");
    }

    /** Reads a public field by name, or null when target has none. */
    protected static Object field(Object target, String name) {
        if (target == null) {
            return null;
        }
        try {
            Field field = target.getClass().getField(name);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Calls target's public method of this name and arity, the way an app listener of any of its
     * own interface types is reached; null when target is null or has no such method.
     */
    protected static Object call(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    // Listeners are often anonymous or package-private classes.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    continue;
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
        return null;
    }

    /** dp to px on this popup's screen. */
    protected int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
