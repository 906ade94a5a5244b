/*
 * Dimmed variant of the playback speed dialog. It reads "key_speed" from its arguments, defaulting
 * to 1.0, and checks the matching radio button. It then wires a SpeedCheckedListener with index 1
 * to the radio group and a ClickDispatcher with index 14 to the linearLayout view.
 */
package app.speed;

import app.actions.IndexedAction;
import app.click.ClickDispatcher;
import app.databinding4.LinearRadioBinding;
import app.func.Action;
import app.func.Callback;
import app.lambdas.IndexedCallback;

import android.os.Bundle;

public final class SpeedSeekFragment extends BaseBindingDialogFragment<LinearRadioBinding> {

    public Callback presenter = new IndexedCallback(2);
    public Action formatter = new IndexedAction(1);

    @Override
    public final int getGravity() {
        return 80;
    }

    @Override
    public final int getLayoutId() {
        return 2131558558;
    }

    @Override
    public final void initView() {
        float f9;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getFloat returns 1.0 when the key is absent, the same fallback used when there are
            // no arguments at all.
            f9 = arguments.getFloat("key_speed", 1.0f);
        } else {
            f9 = 1.0f;
        }
        // Only the four exact speeds select a button. Any other stored value, for example 0.75,
        // leaves the group unchecked. The change listener is set after this step, so the
        // preselection does not fire it.
        if (f9 == 0.5f) {
            ((LinearRadioBinding) getBinding()).radioGroup.check(R.id.rb_0_5);
        } else if (f9 == 1.0f) {
            ((LinearRadioBinding) getBinding()).radioGroup.check(R.id.rb_1_0);
        } else if (f9 == 1.5f) {
            ((LinearRadioBinding) getBinding()).radioGroup.check(R.id.rb_1_5);
        } else if (f9 == 2.0f) {
            ((LinearRadioBinding) getBinding()).radioGroup.check(R.id.rb_2_0);
        }
        ((LinearRadioBinding) getBinding()).radioGroup.setOnCheckedChangeListener(new SpeedCheckedListener(this, 1));
        ((LinearRadioBinding) getBinding()).linearLayout.setOnClickListener(new ClickDispatcher(14, this));
    }

    @Override
    public final boolean isDimmed() {
        // Unlike PlaybackSpeedFragment, this dialog overrides isDimmed to report true to its base
        // class.
        return true;
    }
}
