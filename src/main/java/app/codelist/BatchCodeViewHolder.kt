/*
 * Wraps an inflated batch-code card in an ItemBatchCodeBinding. It checks every view the card
 * needs when the holder is created, so CodeListAdapter's batch mode can use them later without
 * null checks. The holder does nothing itself. CodeListAdapter.onBindViewHolder fills the views
 * and reaches the adapter's context and callbacks through the adapter field.
 */
package app.codelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.databinding.ItemBatchCodeBinding

class BatchCodeViewHolder(
    val adapter: CodeListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Built once in init and reused on every bind while RecyclerView recycles this holder.
     */
    val binding: ItemBatchCodeBinding

    init {
        // Here cl_root is only checked for presence and the result is not kept. A layout without
        // it fails at creation rather than later.
        itemView.findViewById<ConstraintLayout>(R.id.cl_root) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                itemView.resources.getResourceName(R.id.cl_root)
            )
        )

        // The card is the binding's root. The adapter sets the card-tap listener on it, so the
        // inflated layout's root must be a CardView.
        val cardView = itemView as CardView

        // The typed lookup returns the view already as an ImageView, so no later cast can fail. A
        // missing ID still throws with the resource name.
        val ivCodeType =
            itemView.findViewById<ImageView>(R.id.iv_code_type) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.iv_code_type)
                )
            )

        val ivMenu =
            itemView.findViewById<ImageView>(R.id.iv_menu) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.iv_menu)
                )
            )

        val tvContent =
            itemView.findViewById<TextView>(R.id.tv_content) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.tv_content)
                )
            )

        val tvCreateTime =
            itemView.findViewById<TextView>(R.id.tv_create_time) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.tv_create_time)
                )
            )

        val tvName =
            itemView.findViewById<TextView>(R.id.tv_name) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.tv_name)
                )
            )

        // The source label shows either the scanned or the created string, chosen by the adapter
        // from the code's source.
        val tvSource =
            itemView.findViewById<TextView>(R.id.tv_source) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.tv_source)
                )
            )

        // The arguments follow ItemBatchCodeBinding's constructor order. Four are TextViews and two are
        // ImageViews, so swapping two views of the same type would still compile but bind the
        // wrong views.
        this.binding = ItemBatchCodeBinding(
            cardView,
            ivCodeType,
            ivMenu,
            tvContent,
            tvCreateTime,
            tvName,
            tvSource
        )
    }
}
