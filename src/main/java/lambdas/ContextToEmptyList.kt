/*
 * Function object that maps any Context to an empty list.
 */
package lambdas

import android.content.Context

object ContextToEmptyList : (Context) -> List<Void> {
    override fun invoke(p1: Context): List<Void> {
        return emptyList<Void>()
    }
}
