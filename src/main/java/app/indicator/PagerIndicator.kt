/*
 * Draws a page indicator that follows a ViewPager or a ViewPager2 and sizes itself from the
 * drawer's options. setupPager must run first, because it creates the AdapterHolder that onDraw,
 * onMeasure and setIndicatorOptions read. It then registers page listeners, copies the adapter's
 * page count into options and asks for layout and a redraw.
 */
package app.indicator

import app.indicator.proxy.AdapterHolder
import app.indicator.base.BaseIndicator
import app.indicator.drawer.DrawerController
import app.indicator.option.IndicatorOptions
import android.content.Context
import android.graphics.Canvas

class PagerIndicator : BaseIndicator {

    constructor(context: Context) : super(context)

    lateinit var drawer: AdapterHolder

     override fun setupPager() {
         drawer = AdapterHolder(mIndicatorOptions)
        // Removing before adding stops repeated setupPager calls from registering the same
        // listener twice, and the ViewPager2 callback below uses the same pattern.
        mViewPager?.removeOnPageChangeListener(this)
        mViewPager?.addOnPageChangeListener(this)
        if (mViewPager  != null && mViewPager?.adapter != null) {
            val count = mViewPager?.adapter?.count
            options.count = count!!
        }
        mViewPager2?.unregisterOnPageChangeCallback(mPageChangeCallback)
        mViewPager2?.registerOnPageChangeCallback(mPageChangeCallback)
        if (mViewPager2 != null && mViewPager2?.adapter != null) {
            val count = mViewPager2?.adapter?.itemCount
            options.count = count!!
        }
        requestLayout()
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIndicatorOptions.orientation == 1) {
            // Orientation 1 turns the canvas a quarter turn about (width/2, width/2), and
            // orientation 3 turns it half a turn about the view centre.
            canvas.rotate(90f,width / 2f, width / 2f)
        } else if (mIndicatorOptions.orientation == 3) {
            canvas.rotate(180f,width / 2f, height / 2f)
        }
        drawer.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast throws ClassCastException if the holder's drawer is not a DrawerController.
        val drawerController = drawer.mIDrawer as DrawerController
        val indicatorOptions = drawerController.options
        val sizeA = indicatorOptions.sizeA
        val sizeB = indicatorOptions.sizeB
        val max = if (sizeA < sizeB) sizeB else sizeA
        drawerController.max = max
        val min = if (sizeA > sizeB) sizeB else sizeA
        drawerController.min = min
        val i = indicatorOptions.orientation
        val stats = drawerController.stats
        var height: Int
        var hxexx: Int
        // For orientation 1 the width comes from computeSize and the item length becomes the
        // height, and the other branch swaps the two.
        if (i == 1) {
            height = drawerController.computeSize()
            stats.width = height
            // Length is one max-size item plus count-1 min-size items and count-1 gaps, plus 6, so
            // count 5, spacing 4, max 20 and min 8 give 16+20+32=68, then 74.
            val hx = (indicatorOptions.spacing * (indicatorOptions.count - 1) + max)+(min * (indicatorOptions.count - 1))
            hxexx = hx.toInt() + 6
        } else {
            height = ((indicatorOptions.count - 1)* min  + (indicatorOptions.spacing * (indicatorOptions.count - 1) + max)).toInt() + 6
            hxexx = drawerController.computeSize()
            stats.width = height
        }
        stats.height = hxexx
        setMeasuredDimension(stats.width, stats.height)
    }

    override fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        super.setIndicatorOptions(indicatorOptions)
        val drawer = drawer
        drawer.setOptions(indicatorOptions)
    }

    fun setOrientation(orientation: Int) {
        // Only the option changes here, and it takes effect on the next measure and draw pass.
        mIndicatorOptions.orientation = orientation
    }
}
