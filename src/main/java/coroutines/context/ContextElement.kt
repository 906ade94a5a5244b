/*
 * Single-element coroutine context: lookups match only its own key, folding visits just itself,
 * and plus merges another context into it through ContextMerge in merge mode.
 */
package coroutines.context

import kotlin.coroutines.EmptyCoroutineContext
import util.ErrorLogger

internal abstract class ContextElement(override val key: CoroutineKey) : CoroutineElement {
    override fun <R> fold(initial: R, operation: (R, CoroutineElement) -> R): R {
        return operation(initial, this)
    }

    override fun get(key: CoroutineKey): CoroutineElement? {
        return if (this.key == key) this else null
    }

    override fun minusKey(key: CoroutineKey): CoroutineContext {
        return ErrorLogger.minusKey(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Folding the argument from this element lets ContextMerge add each of its elements in
        // turn; an empty argument returns this unchanged.
        return if (context === EmptyCoroutineContext) this else context.fold<Any>(
            this,
            ContextMerge(
                1
            )
        ) as CoroutineContext
    }
}
