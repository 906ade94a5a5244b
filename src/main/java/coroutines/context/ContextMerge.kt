/*
 * Fold operation used to combine coroutine contexts. Kind 0 passes a String accumulator and the
 * element to CombinedContext.c. Any other kind merges the element into a context accumulator, so
 * it replaces an entry with the same key while the continuation interceptor stays outermost.
 */
package coroutines.context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ContextMerge(val kind: Int) : (Any?, CoroutineElement) -> Any {

    override fun invoke(acc: Any?, element: CoroutineElement): Any {
        return when (kind) {
            0 -> CombinedContext.c(
                acc as String,
                element
            )
            else -> {
                acc as CoroutineContext
                // Dropping the old entry first makes the new element win on duplicate keys.
                var removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor =
                        removed[ContinuationKey] as ContinuationInterceptor?
                    if (interceptor == null) {
                        CombinedContext(
                            removed,
                            element
                        )
                    } else {
                        // Example: acc holds A and interceptor I, and the element is B; removed
                        // becomes A, so the result nests the pair (A, B) inside a pair ending with
                        // I.
                        removed = removed.minusKey(
                            ContinuationKey
                        )
                        if (removed === EmptyCoroutineContext) {
                            CombinedContext(
                                element,
                                interceptor
                            )
                        } else {
                            CombinedContext(
                                CombinedContext(
                                    removed,
                                    element
                                ), interceptor
                            )
                        }
                    }
                }
            }
        }
    }
}
