/*
 * A zero-argument function object that always returns null; kind is a shared instance of it with
 * arity 0.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

class NullResult(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val kind = NullResult(0)
    }
}
