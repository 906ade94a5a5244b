/*
 * An Externalizable carrier for an instant: it writes the seconds as a long, then the nanoseconds
 * as an int, and reads them back in the same order. On deserialization it replaces itself with the
 * instant that InstantConverter builds from the two values.
 */
package app.duration

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class SerializedInstant : Externalizable {
    /**
     * Externalizable deserialization needs this public no-argument constructor.
     */
    @Suppress("unused")
    constructor() {
    }

    @JvmField
    var epochSeconds: Long = 0
    @JvmField
    var nanosecondsOfSecond: Int = 0

    companion object {
        private const val serialVersionUID: Long = 0
    }

    private fun readResolve(): Any =
        InstantConverter.toInstant(nanosecondsOfSecond , epochSeconds)

    override fun readExternal(input: ObjectInput) {
        epochSeconds = input.readLong()
        nanosecondsOfSecond = input.readInt()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(epochSeconds)
        output.writeInt(nanosecondsOfSecond)
    }
}
