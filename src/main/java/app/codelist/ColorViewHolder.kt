/*
 * Holds one colour swatch row for the colour mode of SelectableAdapter and attaches its click
 * listener once, when created. The row shows its selection marker when its item equals the
 * selected colour kept in the adapter's actionTypes field.
 */
package app.codelist

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ItemRowBinding
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData

class ColorViewHolder(val adapter: SelectableAdapter<QrColorData>, val binding: ItemRowBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    /**
     * Created on first use and then reused across binds.
     */
    val gradientDrawable = lazy(ComponentFactory(0))

    init {
        (binding.root as ConstraintLayout).setOnClickListener(ActionClickListener(3, adapter, this))
    }

    fun updateSelection() {
        // bindingAdapterPosition must be a valid position here; a holder that is not bound would
        // index with -1 and throw.
        val item = (adapter.source as List<*>)[bindingAdapterPosition] as QrColorData
        val viewSelected = binding.secondaryView as ImageView
        viewSelected.visibility =
            if (item == adapter.actionTypes as QrColorData?) View.VISIBLE else View.GONE
    }
}
