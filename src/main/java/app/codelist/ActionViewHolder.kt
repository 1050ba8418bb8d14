package app.codelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.z_2
import app.helpers.ContactsBinding
import com.example.myapplication.R

class ActionViewHolder(
    val adapter: SelectableAdapter,
    itemView: View
) : z_2(itemView) {

    val binding: ContactsBinding

    init {
        // The row root must itself be a ConstraintLayout.
        val rootView = itemView as ConstraintLayout

        // The lookup is done as a plain View and cast afterwards, so a view of the wrong type
        // fails with ClassCastException, not the missing-view message.
        val ivAction = itemView.findViewById<View>(R.id.iv_action) 
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_action)))
        val ivActionView = ivAction as ImageView

        val tvAction = itemView.findViewById<View>(R.id.tv_action)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_action)))
        val tvActionView = tvAction as TextView

        this.binding = ContactsBinding(
            rootView,
            false,
            ivActionView,
            tvActionView
        )
    }
}
