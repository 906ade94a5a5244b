/*
 * Builds a vertical panel of cast and danmaku buttons, three radio groups (speed, scaling, loop)
 * and two 0..100 sliders (brightness, volume). The constructor picks each group's starting button
 * from an AliyunShowMoreValue; setBrightness and setVoiceVolume move the sliders later. Each
 * listener setter wires a control straight to the owner's callback, replacing any earlier one, and
 * the groups report the checked button's id. Since the first choices are checked in the
 * constructor, before any listener can be set, opening the panel reports nothing.
 */
package com.jaldavan.common.media.more;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.jaldavan.common.R;

/**
 * The player's "more" panel: cast and danmaku buttons, speed, picture scaling and loop choices,
 * and brightness and volume sliders (0..100). It opens on the player's current settings; the
 * choices go to the listeners, which apply them.
 */
public class ShowMoreView extends LinearLayout {

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    /** A slider's start, moves and stop. */
    public interface OnSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    /**
     * Adds nothing to OnSeekChangeListener, so forward serves both sliders.
     */
    public interface OnLightSeekChangeListener extends OnSeekChangeListener {
    }

    public interface OnVoiceSeekChangeListener extends OnSeekChangeListener {
    }

    private final Button castButton;
    private final Button barrageButton;
    private final RadioGroup speedGroup;
    private final RadioGroup scaleGroup;
    private final RadioGroup loopGroup;
    private final SeekBar lightSeekBar;
    private final SeekBar voiceSeekBar;
    /**
     * Generated at run time, so it never equals one of the resource ids the speed, scaling or
     * loop-on buttons use.
     */
    private final int loopOffId;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        castButton = new Button(context);
        castButton.setText("投屏");
        barrageButton = new Button(context);
        barrageButton.setText("弹幕设置");
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(castButton);
        buttons.addView(barrageButton);
        addView(buttons);

        // The ids and labels are paired by position: the first id gets "0.5x", the last "2.0x".
        speedGroup = addChoices("倍速",
                new int[]{R.id.rb_speed_onequartern, R.id.rb_speed_normal, R.id.rb_speed_onehalf, R.id.rb_speed_twice},
                new String[]{"0.5x", "1.0x", "1.5x", "2.0x"});
        scaleGroup = addChoices("画面",
                new int[]{R.id.rb_scale_mode_fit, R.id.rb_scale_mode_alignedge, R.id.rb_scale_mode_fillscreen},
                new String[]{"适应", "填充", "拉伸"});
        // Only "on" has an id of its own that the player checks; "off" is any other.
        loopOffId = generateViewId();
        loopGroup = addChoices("循环", new int[]{R.id.rb_loop_open, loopOffId}, new String[]{"开", "关"});
        lightSeekBar = addSlider("亮度");
        voiceSeekBar = addSlider("音量");

        float speed = value.getSpeed();
        // Exact float comparison: a stored 1.5f matches, while any speed without its own button
        // checks the normal one.
        speedGroup.check(speed == 0.5f ? R.id.rb_speed_onequartern : speed == 1.5f ? R.id.rb_speed_onehalf
                : speed == 2f ? R.id.rb_speed_twice : R.id.rb_speed_normal);
        IPlayer.ScaleMode scaleMode = value.getScaleMode();
        // Aspect fill maps to the second button and to-fill to the third; any other mode, fit
        // included, checks the first.
        scaleGroup.check(scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL ? R.id.rb_scale_mode_alignedge
                : scaleMode == IPlayer.ScaleMode.SCALE_TO_FILL ? R.id.rb_scale_mode_fillscreen : R.id.rb_scale_mode_fit);
        loopGroup.check(value.isLoop() ? R.id.rb_loop_open : loopOffId);
    }

    /**
     * Labels are read by the index of ids, so labels needs at least as many entries as ids.
     */
    private RadioGroup addChoices(String title, int[] ids, String[] labels) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        for (int i = 0; i < ids.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // The given id is what check and the checked-change listener use, so ids must differ
            // within one group.
            button.setId(ids[i]);
            button.setText(labels[i]);
            group.addView(button);
        }
        addView(group);
        return group;
    }

    private SeekBar addSlider(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        addView(seekBar);
        return seekBar;
    }

    public void setBrightness(int percent) {
        lightSeekBar.setProgress(percent);
    }

    /** Shows the volume as a share of the stream's maximum. */
    public void setVoiceVolume(int volume, int maxVolume) {
        // Integer arithmetic: volume 7 of 15 gives 700 / 15 = 46; a max of 0 or less shows 0 and
        // avoids dividing by zero.
        voiceSeekBar.setProgress(maxVolume > 0 ? volume * 100 / maxVolume : 0);
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        castButton.setOnClickListener(v -> listener.onScreenCastClick());
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        barrageButton.setOnClickListener(v -> listener.onBarrageClick());
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        // The method reference adapts the owner's callback to the group's listener, which is
        // called with the newly checked id.
        speedGroup.setOnCheckedChangeListener(listener::onSpeedChanged);
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        scaleGroup.setOnCheckedChangeListener(listener::onScaleModeChanged);
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        loopGroup.setOnCheckedChangeListener(listener::onLoopChanged);
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        lightSeekBar.setOnSeekBarChangeListener(forward(listener));
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voiceSeekBar.setOnSeekBarChangeListener(forward(listener));
    }

    /**
     * Maps each of the SeekBar's three callbacks to the matching method of the owner's listener,
     * keeping the arguments unchanged.
     */
    private static SeekBar.OnSeekBarChangeListener forward(OnSeekChangeListener listener) {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        };
    }
}
