package app.indicator.option

import android.graphics.Color

/**
 * What a pager indicator draws: count dots along the pager's axis, sizeA and sizeB the two dot
 * sizes (the larger one marks the current page), spacing the gap between dots, in px.
 * Orientation 1 turns the row upright and 3 turns it around.
 */
class IndicatorOptions {
    var orientation = 0
    var count = 0
    var currentPosition = 0
    var sizeA = 6f
    var sizeB = 10f
    var spacing = 4f
    var normalColor = Color.parseColor("#80FFFFFF")
    var checkedColor = Color.WHITE
}
