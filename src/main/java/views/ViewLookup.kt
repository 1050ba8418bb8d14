/*
 * Looks up a view by id under the root's direct children, searching each child's subtree with
 * findViewById, so a root whose own id matches is never returned and a root that is not a
 * ViewGroup gives null.
 */
package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of a layout root, the way generated view bindings bind
 * their fields (the root itself is not matched).
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
