/*
 * A one-argument function that casts a context element to CloseableDispatcher, returning null for
 * any other element; one shared instance serves as the cast.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class SafeCastFunction(arity: Int) : Lambda<CloseableDispatcher?>(arity),
    (CoroutineContext.Element) -> CloseableDispatcher? {

    override fun invoke(element: CoroutineContext.Element): CloseableDispatcher? =
        element as? CloseableDispatcher

    companion object {
        @JvmField
        val instance = SafeCastFunction(1)
    }
}
