package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.Paint
import app.indicator.option.IndicatorOptions

/**
 * Draws the indicator's dots and holds its measured size. max and min are the larger and smaller
 * of the options' two sizes: the current page gets a max dot, the others min dots, with 3 px kept
 * free on each side.
 */
class DrawerController(var options: IndicatorOptions) {
    var max = 0f
    var min = 0f
    val stats = Stats()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The measured width and height. */
    class Stats {
        var width = 0
        var height = 0
    }

    /** Extent across the row: the larger dot and the 6 px of padding. */
    fun computeSize(): Int = max.toInt() + 6

    fun draw(canvas: Canvas) {
        val centerY = computeSize() / 2f
        var left = 3f
        for (i in 0 until options.count) {
            val current = i == options.currentPosition
            val size = if (current) max else min
            paint.color = if (current) options.checkedColor else options.normalColor
            canvas.drawCircle(left + size / 2f, centerY, size / 2f, paint)
            left += size + options.spacing
        }
    }
}
