/*
 * Forwards a radio choice to the owning speed dialog as a playback rate: mode 0 targets
 * PlaybackSpeedFragment, and any other mode targets SpeedSeekFragment.
 */
package app.speed

import android.widget.RadioGroup

class SpeedCheckedListener(
    private val dialog: BaseBindingDialogFragment<*>,
    private val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The dialog must match the mode or the cast throws ClassCastException; ids other than the
        // four speed buttons are ignored.
        when (mode) {
            0 -> {
                val fragment = dialog as PlaybackSpeedFragment
                when (checkedId) {
                    R.id.rb_0_5 -> fragment.presenter(0.5f)
                    R.id.rb_1_0 -> fragment.presenter(1.0f)
                    R.id.rb_1_5 -> fragment.presenter(1.5f)
                    R.id.rb_2_0 -> fragment.presenter(2.0f)
                }
            }
            else -> {
                val fragment = dialog as SpeedSeekFragment
                when (checkedId) {
                    R.id.rb_0_5 -> fragment.presenter(0.5f)
                    R.id.rb_1_0 -> fragment.presenter(1.0f)
                    R.id.rb_1_5 -> fragment.presenter(1.5f)
                    R.id.rb_2_0 -> fragment.presenter(2.0f)
                }
            }
        }
    }
}
