package app.helpers

import android.view.View

/**
 * View binding shared by the small two-view rows (item_action_type and item_selectable_image):
 * the row root and its two child views, in the order the callers pass them.
 */
class ItemRowBinding(
    @JvmField val root: View,
    isMerged: Boolean,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
)
