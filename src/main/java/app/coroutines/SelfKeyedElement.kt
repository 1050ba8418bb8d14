package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Context element that serves as its own key.
 */
object SelfKeyedElement : CoroutineContext.Element, CoroutineContext.Key<SelfKeyedElement> {
    /**
     * Returning itself as key lets context[SelfKeyedElement] find this same object.
     */
    override val key get() = this
}
