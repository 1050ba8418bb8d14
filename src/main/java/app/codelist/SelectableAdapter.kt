/*
 * Serves either a list of ActionType rows or a grid of QR colour swatches; the constructor chooses
 * which and records it in kind. The fields change meaning with the mode: source is the Context in
 * kind 0 and the colour list in kind 1, while actionTypes is the action list in kind 0 and the
 * selected colour in kind 1. Each colour row shows a gradient, a solid colour or a disabled icon
 * based on its QrColorData. A partial rebind with the "event_1" payload only refreshes the
 * selection marker.
 */
package app.codelist

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ItemRowBinding
import com.example.myapplication.R
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.model.qr_designer.QrColorMode
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import java.io.Serializable

class SelectableAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var source: Any
    val selectionListener: (T) -> Unit
    val kind: Int        // 0=ActionType adapter, 1=QrColorData adapter

    // Holds the ActionType list in kind 0 and the selected QrColorData in kind 1
    var actionTypes: Serializable? = null

    // --- QrColorData adapter ---
    constructor(selectionChangedListener: (T) -> Unit) : super() {
        // Starts empty, so getItemCount returns 0 until a colour list is assigned.
        kind = 1
        selectionListener = selectionChangedListener
        source = emptyList<QrColorData>()
    }

    // --- ActionType adapter ---
    constructor(context: Context, onAction: (T) -> Unit) : super() {
        kind = 0
        source = context
        selectionListener = onAction
        // Starts as an empty list, so kind 0 shows no rows until actions are added.
        actionTypes = ArrayList<ActionType>()
    }

    override fun getItemCount(): Int = when (kind) {
        0 -> (actionTypes as ArrayList<*>).size
        else -> (source as List<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val vh = holder as ActionViewHolder
                val actionType = (actionTypes as ArrayList<*>)[position] as ActionType
                vh.bind(actionType)
            }
            else -> {
                val vh = holder as ColorViewHolder
                // The position comes from the holder's bindingAdapterPosition rather than the
                // position parameter; both agree during a normal bind.
                val colorData = (vh.adapter.source as List<*>)[vh.bindingAdapterPosition] as QrColorData

                // Mode rules: a null colorStart gives Unspecified whatever else is set. A gradient
                // needs an end colour, an orientation and two different colours. For example,
                // start and end both 0xFFFF0000 with Vertical gives Solid, and a start with a null
                // end gives Solid too.
                val colorMode = if (colorData.colorStart == null) {
                    QrColorMode.Unspecified
                } else if (colorData.colorEnd != null && colorData.orientation != null
                    && colorData.colorStart != colorData.colorEnd) {
                    QrColorMode.Gradient
                } else {
                    QrColorMode.Solid
                }

                when (colorMode) {
                    QrColorMode.Gradient -> {
                        (vh.gradientDrawable.value as GradientDrawable).apply {
                            // Shape is OVAL for the radial orientation and RECTANGLE for the others.
                            shape = if (colorData.orientation == QrGradientOrientation.Radial) GradientDrawable.OVAL
                                    else GradientDrawable.RECTANGLE
                            // The Gradient branch ensures orientation is non-null, so the !!
                            // holds. Radial keeps the linear TOP_BOTTOM direction and differs from
                            // Vertical only in its oval shape.
                            orientation = when (colorData.orientation!!) {
                                QrGradientOrientation.Vertical -> GradientDrawable.Orientation.TOP_BOTTOM
                                QrGradientOrientation.Horizontal -> GradientDrawable.Orientation.LEFT_RIGHT
                                QrGradientOrientation.LeftDiagonal -> GradientDrawable.Orientation.TL_BR
                                QrGradientOrientation.RightDiagonal -> GradientDrawable.Orientation.BL_TR
                                QrGradientOrientation.Radial -> GradientDrawable.Orientation.TOP_BOTTOM
                            }
                            // Both colours are non-null here because Gradient mode requires them.
                            colors = intArrayOf(colorData.colorStart!!, colorData.colorEnd!!)
                        }
                        (vh.binding.primaryView as ImageFilterView).background =
                            vh.gradientDrawable.value as GradientDrawable
                    }
                    QrColorMode.Solid -> {
                        (vh.binding.primaryView as ImageFilterView).setBackgroundColor(colorData.colorStart!!)
                    }
                    QrColorMode.Unspecified -> {
                        (vh.binding.primaryView as ImageFilterView).setBackgroundResource(R.drawable.ic_disable)
                    }
                }
                // Runs after the background is set, so every full bind also refreshes the marker.
                vh.updateSelection()
            }
        }
    }

    /**
     * In colour mode, empty payloads fall through to the full two-argument bind via super. A
     * non-empty payload list without "event_1" changes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (kind) {
            1 -> {
                val vh = holder as ColorViewHolder
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(vh, position, payloads)
                } else if (payloads.contains("event_1")) {
                    vh.updateSelection()
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Kind 0 inflates with the Context stored in source; kind 1 uses the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> ActionViewHolder(this as SelectableAdapter<ActionType>, LayoutInflater.from(source as Context)
                .inflate(R.layout.item_action_type, parent, false))
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_selectable_image, parent, false)
                // id follows the current lookup, so the exception names the first view that was
                // not found.
                var id = R.id.image
                val image = view.findViewById<View>(id) as ImageFilterView?
                if (image != null) {
                    id = R.id.view_selected
                    val viewSelected = view.findViewById<View>(id) as ImageView?
                    if (viewSelected != null) {
                        val binding = ItemRowBinding(view as ConstraintLayout, false, image, viewSelected)
                        return ColorViewHolder(this as SelectableAdapter<QrColorData>, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
