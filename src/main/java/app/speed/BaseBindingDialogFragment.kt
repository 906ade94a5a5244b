/*
 * Base for dialog fragments whose content comes from a data-binding layout named by layoutId.
 * Subclasses supply the gravity and initView. The base inflates the binding once and calls
 * initView once the view exists. In onStart it applies size, gravity, cancel-on-outside-touch and
 * an optional animation to the window before the dialog is shown.
 */
package app.speed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialogFragment<T : ViewDataBinding?> : DialogFragment() {

    // Java subclasses read it as getBinding().
    @get:JvmName("getBinding")
    lateinit var mDataBinding: ViewDataBinding

    abstract val layoutId: Int

    open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    abstract fun getGravity(): Int

    abstract fun initView()

    open fun isDimmed(): Boolean {
        return this is PlaybackSpeedFragment
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept across view recreation, so a later onCreateView returns the same
        // root instead of inflating again.
        if (!this::mDataBinding.isInitialized) {
            this.mDataBinding = DataBindingUtil.inflate(inflater, this.layoutId, container, false)
        }
        return mDataBinding.getRoot()
    }

    final override fun onStart() {

        val dialog: Dialog? = getDialog()

        if (dialog != null) {

            val wlp: WindowManager.LayoutParams? = dialog.getWindow()?.getAttributes()

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)

            // These edits go into the window's attribute object, which is written back with
            // setAttributes below.
            wlp?.width = width
                wlp?.height = getHeight()
                wlp?.gravity = getGravity()

            if ((getGravity() and 80) != 0) {
                dialog.getWindow()?.setWindowAnimations(2132018383)
            }

            // True by default only for PlaybackSpeedFragment; it then sets the dim amount to zero
            // and gives the window a transparent background.
            if (isDimmed()) {
                wlp?.dimAmount = 0.0f
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
            }

            if (wlp != null) {
                dialog.getWindow()?.setAttributes(wlp)
            }
        }
        // Window settings are applied before super.onStart, which shows the dialog.
        super.onStart()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    init {
        // The style is set in the constructor, so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, 2132018386)
    }
}
