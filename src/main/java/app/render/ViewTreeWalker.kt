package app.render

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every view below it when it is a group.
fun walkViewTree(view: View): Sequence<View> = sequence {
    // The root comes first, so a view with no children yields a one-element sequence.
    yield(view)
    if (view is ViewGroup) {
        val viewGroup = view as ViewGroup
        yieldAll(viewGroup.descendants)
    }
}
