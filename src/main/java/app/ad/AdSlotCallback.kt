package app.ad

/**
 * Stand-in for the ad service's slot callback, which is not rebuilt: it is told which page slot
 * may take an ad (-1 for none) and the ad loaded for it, and shows no ad.
 */
class AdSlotCallback(val kind: Int, val target: Any?) : (Int, Any?) -> Unit {
    override fun invoke(slot: Int, ad: Any?) {
    }
}
