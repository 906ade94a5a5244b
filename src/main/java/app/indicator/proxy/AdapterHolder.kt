package app.indicator.proxy

import android.graphics.Canvas
import app.indicator.drawer.DrawerController
import app.indicator.option.IndicatorOptions

/** Holds the indicator's drawer and hands it the options and the canvas. */
class AdapterHolder(options: IndicatorOptions) {
    var mIDrawer = DrawerController(options)

    fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    fun setOptions(options: IndicatorOptions) {
        mIDrawer.options = options
    }
}
