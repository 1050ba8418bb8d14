/*
 * Checks that a RecyclerView item layout contains every required child view and wraps them in a
 * DetailsBinding built once per holder. The lookups run in a fixed order, and the first missing id
 * ends construction with a NullPointerException naming that resource, so a holder never exists
 * with a partial binding.
 */
package app.codelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.details.DetailsBinding

import com.example.myapplication.R

class ItemViewHolder(val adapter: CodeListAdapter, itemView: View): RecyclerView.ViewHolder(itemView) {

    val binding: DetailsBinding

    init {
        // Builds the exception thrown when a required child view is absent.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // This only checks that cl_root exists and does not keep the result, but a missing cl_root
        // still stops construction before any other lookup.
        itemView.findViewById<View>(R.id.cl_root) as ConstraintLayout? ?: throw missingView(R.id.cl_root)
        // This cast is unchecked, so a root that is not a CardView throws ClassCastException
        // instead of the missing-view error.
        val iconView: CardView = itemView as CardView
        val codeIcon: ImageView = itemView.findViewById<View>(R.id.iv_code_type) as ImageView?
            ?: throw missingView(R.id.iv_code_type)
        val menuIcon: ImageView = itemView.findViewById<View>(R.id.iv_menu) as ImageView?
            ?: throw missingView(R.id.iv_menu)
        val batchTextView: TextView = itemView.findViewById<View>(R.id.tv_batch_count) as TextView?
            ?: throw missingView(R.id.tv_batch_count)
        val contentTextView: TextView = itemView.findViewById<View>(R.id.tv_content) as TextView?
            ?: throw missingView(R.id.tv_content)
        val timeTextView: TextView = itemView.findViewById<View>(R.id.tv_create_time) as TextView?
            ?: throw missingView(R.id.tv_create_time)
        val formatTextView: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView?
            ?: throw missingView(R.id.tv_name)
        val sessionTextView: TextView = itemView.findViewById<View>(R.id.tv_source) as TextView?
            ?: throw missingView(R.id.tv_source)

        // The arguments are passed by position, and five of them are TextViews, so swapping two
        // would still compile but bind the wrong views.
        binding = DetailsBinding(iconView,
            codeIcon,
            menuIcon,
            batchTextView,
            contentTextView,
            timeTextView,
            formatTextView,
            sessionTextView)
    }
}
