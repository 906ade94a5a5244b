/*
 * Stacks three titled 0..100 sliders and a reset button; slider moves go straight to listeners the
 * owner supplies, so the panel keeps no values of its own. The progress setters only move a thumb,
 * and the reset button moves all three to fixed positions before telling its listener.
 */
package com.jaldavan.common.media.more;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The danmaku settings panel: sliders (0..100) for transparency, speed and the share of the
 * picture the danmaku may cover, and a button back to the defaults.
 */
public class DanmakuSettingView extends LinearLayout {

    public interface OnDefaultClickListener {
        void onDefaultClick();
    }

    private final SeekBar alphaSeekBar;
    private final SeekBar speedSeekBar;
    private final SeekBar regionSeekBar;
    private final Button defaultButton;

    public DanmakuSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        alphaSeekBar = addSlider("不透明度");
        speedSeekBar = addSlider("速度");
        regionSeekBar = addSlider("显示区域");
        defaultButton = new Button(context);
        defaultButton.setText("恢复默认");
        addView(defaultButton);
    }

    /**
     * Adds the title and then the slider to this layout, so the order of the calls in the
     * constructor is the order on screen.
     */
    private SeekBar addSlider(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        addView(seekBar);
        return seekBar;
    }

    /**
     * A SeekBar passes progress changes made in code to its listener with fromUser false, so a set
     * listener also hears this call.
     */
    public void setAlphaProgress(int progress) {
        alphaSeekBar.setProgress(progress);
    }

    public void setSpeedProgress(int progress) {
        speedSeekBar.setProgress(progress);
    }

    public void setRegionProgress(int progress) {
        regionSeekBar.setProgress(progress);
    }

    /**
     * A slider holds one listener; setting another replaces the one before.
     */
    public void setOnAlphaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        alphaSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnSpeedSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        speedSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnRegionSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        regionSeekBar.setOnSeekBarChangeListener(listener);
    }

    /** Also puts the sliders back to the default settings (opaque, speed 30, top area). */
    public void setOnDefaultListener(OnDefaultClickListener listener) {
        defaultButton.setOnClickListener(v -> {
            // These calls reach the slider listeners, with fromUser false, before onDefaultClick
            // runs, so an owner can apply the values there.
            alphaSeekBar.setProgress(0);
            speedSeekBar.setProgress(30);
            regionSeekBar.setProgress(1);
            listener.onDefaultClick();
        });
    }
}
