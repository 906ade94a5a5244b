/*
 * Builds a bracketed text label for a DeviceInfo2 and holds a registry reference, a
 * MultiTypeDispatcher and a Handler bound to the main looper.
 */
package app.device

import android.os.Handler
import android.os.Looper
import app.dispatch.MultiTypeDispatcher
import app.device.model.DeviceInfo2
import app.text.StringUtils
import app.collection.CollectionUtils
import binding.BaseViewHolder2

class DeviceRegistry(
    val registry: BaseViewHolder2
) {

    val logger: MultiTypeDispatcher = MultiTypeDispatcher(12, "DeviceRegistry")
    val mainHandler: Handler = Handler(Looper.getMainLooper())


    companion object{
        fun describe(info: DeviceInfo2): String {
            val type=info.type.type
            val color=info.details.name
            val model=info.identity.identifier.identifierString
            // CollectionUtils.pick chooses one of the "-"-separated parts, and the cast throws
            // ClassCastException if the result is not a String.
            val parts = StringUtils.split(model, arrayOf("-"))
            val name=CollectionUtils.pick(parts) as String
            return "[$type][$color][$name]"
        }

    }
}
