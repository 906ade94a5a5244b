/*
 * An Externalizable carrier for a UUID: it writes the most significant 64 bits, then the least
 * significant 64 bits, and reads them back in the same order. On deserialization it replaces
 * itself with a Uuid built from the two halves, returning Uuid.NIL when both are zero.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class SerializedUuid : Externalizable {
    /**
     * Externalizable deserialization needs this public no-argument constructor.
     */
    @Suppress("unused")
    constructor() {
    }

    @JvmField
    var mostSignificantBits: Long = 0
    @JvmField
    var leastSignificantBits: Long = 0

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun readResolve(): Any = if (mostSignificantBits == 0L && leastSignificantBits == 0L) Uuid.NIL else Uuid.fromLongs(
            mostSignificantBits,
            leastSignificantBits
    )

    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }
}
