/*
 * Builds a dialog of a text box beside a send button and hands the trimmed text to the listener on
 * each send with any text in the box, then empties the box. onStart then pins the window to the
 * bottom at full width and asks for the keyboard, so the box is ready to type in as soon as it
 * appears.
 */
package com.jaldavan.common.media.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

/**
 * The danmaku input: a text box with a send button at the bottom of the screen, the keyboard up.
 * Send hands the text (not empty) to the listener, which decides when to close.
 */
public class SoftInputDialogFragment extends DialogFragment {

    public interface OnBarrageSendClickListener {
        void onBarrageSendClick(String content);
    }

    /**
     * Null until set; taps on send do nothing then, and the text stays in the box.
     */
    private OnBarrageSendClickListener sendListener;

    public static SoftInputDialogFragment newInstance() {
        return new SoftInputDialogFragment();
    }

    public void setOnBarrageSendClickListener(OnBarrageSendClickListener listener) {
        sendListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        input.setHint("发个弹幕吧");
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Trimmed first, so text of only spaces counts as empty and is not sent.
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && sendListener != null) {
                sendListener.onBarrageSendClick(content);
                input.setText("");
            }
        });
        // Width 0 with weight 1 gives the box all the width the button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(send);
        input.requestFocus();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read in onStart because the dialog's window only exists by now; getDialog is null when
        // the fragment is used without a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Together with the focus asked for in onCreateView, this opens the keyboard when the
            // window gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
