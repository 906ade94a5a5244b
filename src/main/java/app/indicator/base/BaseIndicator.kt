package app.indicator.base

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.indicator.option.IndicatorOptions

/**
 * Base of the pager indicators: follows a ViewPager or a ViewPager2 and redraws on every page
 * change, with the current page in the options.
 */
abstract class BaseIndicator(context: Context) : View(context), ViewPager.OnPageChangeListener {
    var mIndicatorOptions = IndicatorOptions()
    val options: IndicatorOptions
        get() = mIndicatorOptions
    var mViewPager: ViewPager? = null
    var mViewPager2: ViewPager2? = null

    val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@BaseIndicator.onPageSelected(position)
        }
    }

    /** Registers with the pagers set and takes their page count. */
    abstract fun setupPager()

    open fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        mIndicatorOptions = indicatorOptions
    }

    override fun onPageSelected(position: Int) {
        mIndicatorOptions.currentPosition = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
