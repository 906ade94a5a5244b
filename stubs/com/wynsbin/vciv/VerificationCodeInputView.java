package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Stand-in for VerificationCodeInputView (com.wynsbin.vciv), which no registry serves: only what
 * this app calls, under the obfuscated member names the app uses (k, h, g, a, c). A row of boxes,
 * one per digit, over a hidden field that takes the keyboard's input. Once every box holds a
 * digit, the code goes to the input listener's onMessage(String). The number of boxes is the
 * layout's attribute named "number", 4 when absent.
 */
public class VerificationCodeInputView extends FrameLayout {
    /** The digits entered so far, one String each. */
    public final ArrayList<String> k = new ArrayList<>();
    /** The hidden field the keyboard types into; each entry moves into k at once. */
    public final EditText h;

    private final int number;
    private final TextView[] boxes;
    /** Any object with onMessage(String): the app hands in listeners of several types of its own. */
    private Object onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 4;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("number".equals(attrs.getAttributeName(i))) {
                count = attrs.getAttributeIntValue(i, count);
            }
        }
        number = count;
        float density = getResources().getDisplayMetrics().density;

        h = new EditText(context);
        h.setInputType(InputType.TYPE_CLASS_NUMBER);
        h.setBackground(null);
        h.setTextColor(0);
        h.setCursorVisible(false);
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String text = s.toString();
                    h.setText("");
                    c(VerificationCodeInputView.this, text);
                }
            }
        });
        // Delete takes the last digit back.
        h.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && !k.isEmpty()) {
                k.remove(k.size() - 1);
                g();
                return true;
            }
            return false;
        });

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        boxes = new TextView[number];
        int size = Math.round(44 * density);
        int gap = Math.round(6 * density);
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(0xFF222222);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The row lies over the field, so taps on the row focus the field.
        row.setOnClickListener(v -> a(this));
        g();
    }

    /** Focuses the hidden field and brings up the keyboard. */
    public static void a(VerificationCodeInputView view) {
        view.h.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.h, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Adds the digits of text while boxes are free; a full row goes to the listener. */
    public static void c(VerificationCodeInputView view, String text) {
        for (int i = 0; i < text.length() && view.k.size() < view.number; i++) {
            view.k.add(String.valueOf(text.charAt(i)));
        }
        view.g();
        if (view.k.size() == view.number) {
            StringBuilder code = new StringBuilder();
            for (Object digit : view.k) {
                code.append(digit);
            }
            view.report(code.toString());
        }
    }

    /** Shows k in the boxes, the next free box outlined. */
    public void g() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < number; i++) {
            boxes[i].setText(i < k.size() ? String.valueOf(k.get(i)) : "");
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(6 * density);
            outline.setStroke(Math.round(density), i == k.size() ? 0xFF1E88E5 : 0xFFBBBBBB);
            boxes[i].setBackground(outline);
        }
    }

    public void setOnInputListener(Object listener) {
        onInputListener = listener;
    }

    /** Empties the boxes. */
    public void clear() {
        k.clear();
        h.setText("");
        g();
    }

    public void clearInput() {
        clear();
    }

    private void report(String code) {
        if (onInputListener == null) {
            return;
        }
        try {
            Method onMessage = onInputListener.getClass().getMethod("onMessage", String.class);
            // Listeners may be anonymous or package-private classes.
            onMessage.setAccessible(true);
            onMessage.invoke(onInputListener, code);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // A listener without onMessage(String) hears nothing.
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
