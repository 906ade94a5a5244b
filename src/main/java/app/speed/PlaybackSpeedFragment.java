/*
 * Dialog fragment that shows a radio group of playback speeds. It reads the current speed from its
 * arguments under "key_speed", checks the matching button, and only then attaches a
 * SpeedCheckedListener built with index 0 to handle later changes.
 */
package app.speed;

import app.databinding4.RadioGroupBinding;
import app.func.Callback;
import app.lambdas.IndexedCallback;

import android.os.Bundle;

public final class PlaybackSpeedFragment extends BaseBindingDialogFragment<RadioGroupBinding> {

    public Callback presenter = new IndexedCallback(2);

    @Override
    public final int getGravity() {
        return 85;
    }

    @Override
    public final int getHeight() {
        return -1;
    }

    @Override
    public final int getLayoutId() {
        return 2131558555;
    }

    @Override
    public final int getWidth() {
        return -2;
    }

    @Override
    public final void initView() {
        float f9;
        // A missing arguments bundle and a missing "key_speed" entry both fall back to 1.0, which
        // checks the 1.0x button.
        Bundle arguments = getArguments();
        if (arguments != null) {
            f9 = arguments.getFloat("key_speed", 1.0f);
        } else {
            f9 = 1.0f;
        }
        // Exact float equality is used here. 0.5, 1.0, 1.5 and 2.0 are exactly representable, so
        // they match cleanly, but any other value, such as 1.25, leaves every button unchecked.
        // The listener is attached afterwards, so this initial check does not trigger it.
        if (f9 == 0.5f) {
            ((RadioGroupBinding) getBinding()).radioGroup.check(R.id.rb_0_5);
        } else if (f9 == 1.0f) {
            ((RadioGroupBinding) getBinding()).radioGroup.check(R.id.rb_1_0);
        } else if (f9 == 1.5f) {
            ((RadioGroupBinding) getBinding()).radioGroup.check(R.id.rb_1_5);
        } else if (f9 == 2.0f) {
            ((RadioGroupBinding) getBinding()).radioGroup.check(R.id.rb_2_0);
        }
        ((RadioGroupBinding) getBinding()).radioGroup.setOnCheckedChangeListener(new SpeedCheckedListener(this, 0));
    }
}
