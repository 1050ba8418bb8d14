/*
 * Base for closeable context elements; its companion key makes a context lookup return an element
 * only when it is a CloseableDispatcher.
 */
package app.coroutines

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * A context element that can be closed.
 */
@OptIn(ExperimentalStdlibApi::class)
abstract class CloseableDispatcher: AbstractContextElement(), Closeable {
    companion object : AbstractCoroutineContextKey<AbstractContextElement, CloseableDispatcher>(
        AbstractContextElement,
        SafeCastFunction.instance,
    )
}
