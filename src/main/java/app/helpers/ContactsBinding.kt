package app.helpers

import android.view.View

/**
 * View binding shared by the small two-view rows (item_action_type, item_selectable_image,
 * item_country_code): the row root and its two child views, in the order the callers pass them.
 */
class ContactsBinding(
    @JvmField val root: View,
    isMerged: Boolean,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
)
