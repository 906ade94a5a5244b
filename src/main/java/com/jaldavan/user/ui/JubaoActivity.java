/*
 * Report form for a video. The user ticks one of six reason text views, writes a description
 * watched by an input watcher, and submits through a click dispatcher. video_id is filled from the
 * launching intent by ARouter at the end of onCreate. Touches that no view consumes close the soft
 * keyboard.
 */
package com.jaldavan.user.ui;

import app.click.ClickDispatcher;

import I5.StatusBarSettings;

import app.search.InputTextWatcher;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.R;

@Route(path = "/user/jubao")
public class JubaoActivity extends AppCompatActivity implements View.OnClickListener {

    @Autowired(name = "video_id")
    public String video_id;

    public EditText contentEdit;
    public TextView countText;
    public TextView selectedReasonView;
    /**
     * Index 0 to 5 of the ticked reason; it starts at reason 0.
     */
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);

        StatusBarSettings bar = StatusBarSettings.p(this);
        bar.i(R.color.all_bg);
        bar.n(true);
        bar.g();

        contentEdit = (EditText) findViewById(R.id.edit_content);
        countText = (TextView) findViewById(R.id.text_count);

        TextView reason0 = findViewById(R.id.text_reason_0);
        // Reason 0 starts as the selection so that selectedReasonView is never null when onClick
        // unticks it.
        selectedReasonView = reason0;
        reason0.getText().toString();
        selectedIndex = 0;
        reason0.setOnClickListener(this);
        findViewById(R.id.text_reason_1).setOnClickListener(this);
        findViewById(R.id.text_reason_2).setOnClickListener(this);
        findViewById(R.id.text_reason_3).setOnClickListener(this);
        findViewById(R.id.text_reason_4).setOnClickListener(this);
        findViewById(R.id.text_reason_5).setOnClickListener(this);

        findViewById(R.id.btn_submit).setOnClickListener(new ClickDispatcher(19, this));

        contentEdit.addTextChangedListener(new InputTextWatcher(this, 3));

        // video_id is filled only from this point on, so the setup above must not read it.
        ARouter.getInstance().inject(JubaoActivity.this);
    }

    /**
     * Unticks the previous reason, ticks the tapped one, and records its index. Tapping the
     * current reason unticks and then reticks it, so it stays selected. The TextView cast holds
     * because only the six reason views use this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        selectedReasonView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_check_nor, 0, 0, 0);

        TextView tv = (TextView) v;
        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_check_sel, 0, 0, 0);

        if (id == R.id.text_reason_0) {
            selectedIndex = 0;
        } else if (id == R.id.text_reason_1) {
            selectedIndex = 1;
        } else if (id == R.id.text_reason_2) {
            selectedIndex = 2;
        } else if (id == R.id.text_reason_3) {
            selectedIndex = 3;
        } else if (id == R.id.text_reason_4) {
            selectedIndex = 4;
        } else if (id == R.id.text_reason_5) {
            selectedIndex = 5;
        }

        tv.getText().toString();
        selectedReasonView = tv;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);

        // An activity receives onTouchEvent only for touches no view consumed, so a press outside
        // the fields hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // The touch is still passed to the default handling.
        return super.onTouchEvent(event);
    }
}
