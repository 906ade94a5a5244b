package app.channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

/**
 * A buffered channel of messages whose receive never throws: the result holds the element, a
 * ClosedResult once the channel is closed, or a FailedResult.
 */
class BufferedMessageChannel<E>(val channel: Channel<E>) {

    /** Waits for the next element, or for the channel's close. */
    suspend fun receiveResult(): MessageResult {
        val result = channel.receiveCatching()
        return MessageResult(
            when {
                result.isSuccess -> result.getOrNull()
                result.isClosed -> ClosedResult(result.exceptionOrNull())
                else -> FailedResult
            }
        )
    }

    /** Closes the channel and drops what it still buffers; cause null is a plain cancel. */
    fun cancel(cause: CancellationException?) {
        channel.cancel(cause)
    }
}

/** What one receive gave: an element, a ClosedResult or a FailedResult. */
class MessageResult(val holder: Any?)

/** The channel was closed; cause is the close's exception, null for a normal close. */
class ClosedResult(val cause: Throwable?) {
    override fun toString(): String = "Closed($cause)"
}

/** A receive that got nothing while the channel stayed open. */
object FailedResult {
    override fun toString(): String = "Failed"
}
