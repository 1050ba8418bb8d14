/*
 * A row holder for a selectable shape in CodeListAdapter that sends clicks to an
 * ActionClickListener with action 4. updateSelection highlights the row when the adapter's items
 * equals this row's shape. Here the adapter's context field holds the shape list and tintList
 * holds the selected icon's tint.
 */
package app.codelist

import android.content.res.ColorStateList
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.qr.color.QrShapeData
import com.example.myapplication.R
import com.example.myapplication.databinding.ItemSelectableShapeBinding

class SelectedImageViewHolder(val adapter: CodeListAdapter, val binding: ItemSelectableShapeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(ActionClickListener(4, adapter, this))
    }

    fun updateSelection() {
        val selectedImageData = (adapter.context as List<*>)[bindingAdapterPosition] as QrShapeData
        val selected = adapter.items == selectedImageData.shape
        val imageView = binding.shape
        if (selected) {
            imageView.setBackgroundResource(R.color.color_primary)
            imageView.imageTintList = adapter.tintList as ColorStateList?
        } else {
            // Unselected rows reset the background to transparent (color 0) and clear the tint, so
            // a recycled highlighted row does not keep its highlight.
            imageView.setBackgroundColor(0)
            imageView.imageTintList = null
        }
    }

}
