/*
 * A row holder for the country code list that binds its three views once, at construction. bind
 * looks up each required view in turn and stops at the first one that is missing.
 */
package app.codelist

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.databinding.ItemCountryCodeBinding

class CountryCodeViewHolder(val adapter: CountryAndTypeAdapter, itemView: View): RecyclerView.ViewHolder(itemView) {
    val binding = bind(itemView)

    private fun bind(itemView: View): ItemCountryCodeBinding {
        // id always holds the view being looked up, so the error names the first missing one; for
        // example, with tv_country absent it still holds R.id.tv_country when the throw runs.
        var id: Int
        val view = itemView
        id = R.id.cl_root
        val clRoot = view.findViewById<ConstraintLayout?>(id)
        if (clRoot != null) {
            // itemView must be a CardView, or this cast throws ClassCastException before the
            // remaining lookups.
            val cardRoot = itemView as CardView
            id = R.id.tv_country
            val tvCountry = view.findViewById<TextView?>(id)
            if (tvCountry != null) {
                id = R.id.tv_country_code
                val tvCountryCode = view.findViewById<TextView?>(id)
                if (tvCountryCode != null) {
                    return ItemCountryCodeBinding(clRoot, tvCountry, tvCountryCode)
                }
            }
        }

        val name = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

}
