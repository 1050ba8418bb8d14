/*
 * Turns an inflated action row into an ItemRowBinding and, on each bind, shows the icon and label
 * for one ActionType. The constructor looks up both child views once and fails at once if either
 * is missing, so bind never has to check for them. bind then picks an icon and string pair per
 * type and attaches a click listener built from the owning SelectableAdapter.
 */
package app.codelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ItemRowBinding
import com.example.myapplication.R
import com.example.myapplication.core.entity.ActionType

class ActionViewHolder(
    val adapter: SelectableAdapter<ActionType>,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemRowBinding

    init {
        // The row's root must be a ConstraintLayout, or this cast throws ClassCastException as
        // soon as the holder is created.
        val rootView = itemView as ConstraintLayout

        // findViewById returns null when the ID is absent. The elvis turns that into an exception
        // that names the missing resource.
        val ivAction = itemView.findViewById<View>(R.id.iv_action) 
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_action)))
        val ivActionView = ivAction as ImageView

        val tvAction = itemView.findViewById<View>(R.id.tv_action)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_action)))
        val tvActionView = tvAction as TextView

        // bind casts primaryView to ImageView and secondaryView to TextView, so the image and text
        // views must land in those slots.
        this.binding = ItemRowBinding(
            rootView,
            false,
            ivActionView,
            tvActionView
        )
    }

    /**
     * Shows the icon and label of [type]; a tap hands the type to the adapter's listener.
     */
    fun bind(type: ActionType) {
        // Because this when is used as an expression over an enum with no else branch, every new
        // ActionType constant needs its own branch here. Some types share resources: UPCINDEX,
        // UPC_ITEM_DB and OPEN_WEB all use ic_web, and OPEN and OPEN_WEB both use R.string.open.
        val (icon, title) = when (type) {
            ActionType.GOOGLE -> R.drawable.ic_google to R.string.search_google
            ActionType.AMAZON -> R.drawable.ic_amazon to R.string.amazon
            ActionType.GOOLGE_SHOPPING -> R.drawable.ic_google_shopping to R.string.google_shopping
            ActionType.EBAY -> R.drawable.ic_ebay to R.string.search_ebay
            ActionType.WALMART -> R.drawable.ic_walmart to R.string.search_walmart
            ActionType.WORLDCAT -> R.drawable.ic_worldcat to R.string.worldcat
            ActionType.UPCINDEX -> R.drawable.ic_web to R.string.upcindex
            ActionType.UPC_ITEM_DB -> R.drawable.ic_web to R.string.upc_item_db
            ActionType.OPEN -> R.drawable.ic_open to R.string.open
            ActionType.OPEN_WEB -> R.drawable.ic_web to R.string.open
            ActionType.ADD_CONTACTS -> R.drawable.ic_create_contacts to R.string.add_contacts
            ActionType.SEND_MSG -> R.drawable.ic_result_msg to R.string.send_msg
            ActionType.SEND_EMAIL -> R.drawable.ic_create_email to R.string.send_email
            ActionType.CALL -> R.drawable.ic_create_tel to R.string.call
            ActionType.COPY -> R.drawable.ic_copy to R.string.copy
            ActionType.SHARE -> R.drawable.ic_share to R.string.share
            ActionType.SAVE -> R.drawable.ic_save_album to R.string.save
            ActionType.COMPARE_PRICE -> R.drawable.ic_compare_price to R.string.compare_price
            ActionType.COUPON -> R.drawable.ic_coupon to R.string.find_coupon
        }
        (binding.primaryView as ImageView).setImageResource(icon)
        (binding.secondaryView as TextView).setText(title)
        // The listener is replaced on every bind, so a recycled row never keeps the type it showed
        // before.
        binding.root.setOnClickListener(ActionClickListener(0, adapter, type))
    }
}
