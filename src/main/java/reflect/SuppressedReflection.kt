/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object is first used,
 * and exposes it as addSuppressedMethod. Callers can then attach suppressed exceptions through
 * reflection.
 */
package reflect

import java.lang.reflect.Method

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        var addSuppressedLocal: Method? = null
        val throwableMethods = Throwable::class.java.methods
        for (method in throwableMethods) {
            if (method.name == "addSuppressed") {
                val parameterTypes = method.parameterTypes
                if (parameterTypes.size == 1 && parameterTypes[0] === Throwable::class.java) {
                    addSuppressedLocal = method
                    break
                }
            }
        }
        // This stays null when the runtime's Throwable has no one-argument addSuppressed, so
        // callers must check it before invoking.
        addSuppressedMethod = addSuppressedLocal

        // getSuppressed is looked up, but the result is not kept
        for (method in throwableMethods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}
