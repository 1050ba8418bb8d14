/*
 * One RecyclerView adapter drives three lists, and the constructor chosen fixes which one. It can
 * show batch codes, the code history, or a shape picker. Every override branches on mode. The
 * fields context, listener, tintList and items hold different types per mode and are cast where
 * they are used, so a value of the wrong type only fails at run time. In the two code modes,
 * callers change the ArrayList in items through addItem, updateItem and removeItem, which send the
 * matching notify call. The bound holders get click listeners that read listener and tintList back
 * from this adapter. Shape mode takes its data from context and refreshes selection through the
 * "event_1" payload.
 */
package app.codelist

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AdCloseCallback
import com.example.myapplication.databinding.ItemSelectableShapeBinding
import app.barcode.util.BarcodeUtils
import app.qr.color.QrShapeData
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.fragment.CodeClickListener
import com.example.myapplication.fragment.CodeMenuPopupAction
import com.example.myapplication.ui.BatchCodesActivity
import com.example.myapplication.ui.BatchCodesItemClickListener

class CodeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val mode: Int          // 0=batch, 1=code, 2=shape
    val context: Any       // shape list in mode 2
    /**
     * Holds the item-tap callback: a BatchCodesItemClickListener in mode 0, a CodeClickListener in
     * mode 1 and an AdCloseCallback in mode 2.
     */
    val listener: Any
    val tintList: Any      // click-menu callback in modes 0 and 1
    /**
     * Stays null in shape mode. removeItem, updateItem and addItem cast it to ArrayList, so call
     * them only in modes 0 and 1.
     */
    var items: Any? = null

    // constructor(List, AdCloseCallback) -> shape list, no items
    constructor(
        list: List<*>,
        selectionChangedListener: AdCloseCallback
    ) : super() {
        mode = 2
        context = list
        listener = selectionChangedListener
        // In shape mode tintList holds a ColorStateList rather than a menu callback.
        tintList = ColorStateList.valueOf(-1)
    }

    // constructor(BatchCodesActivity, BatchCodesItemClickListener, CodeMenuPopupAction)
    constructor(
        context: BatchCodesActivity,
        onClickItem: BatchCodesItemClickListener,
        onClickMenu: CodeMenuPopupAction
    ) : super() {
        this.mode = 0
        this.context = context
        this.listener = onClickItem
        this.tintList = onClickMenu
        this.items = ArrayList<MyCode?>()
    }

    // constructor(Context, CodeClickListener, CodeMenuPopupAction)
    constructor(
        context: Context,
        onClickItem: CodeClickListener,
        onClickMenu: CodeMenuPopupAction
    ) : super() {
        this.mode = 1
        this.context = context
        this.listener = onClickItem
        this.tintList = onClickMenu
        this.items = ArrayList<MyCode?>()
    }

    /**
     * Matches by id rather than by reference, so a fresh copy of a record still finds its row.
     * Only the first match is removed. For example, ids [7, 3, 9] and code.id 3 give index 1,
     * which leaves [7, 9] and sends notifyItemRemoved(1). An unknown id changes nothing.
     */
    fun removeItem(code: MyCode) {
        when (mode) {
            0 -> {
                val batchItems = items as ArrayList<MyCode>
                var index = -1
                for (i in batchItems.indices) {
                    if (batchItems[i].id == code.id) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    batchItems.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
            else -> {
                val codeItems = items as ArrayList<MyCode>
                var index = -1
                for (i in codeItems.indices) {
                    if (codeItems[i].id == code.id) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    codeItems.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Replaces the record in place and sends notifyItemChanged, so the row is rebound where it
     * stands. An id that is not in the list is ignored and is not inserted.
     */
    fun updateItem(code: MyCode) {
        when (mode) {
            0 -> {
                val batchItems = items as ArrayList<MyCode>
                var index = -1
                for (i in batchItems.indices) {
                    if (batchItems[i].id == code.id) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    batchItems[index] = code
                    notifyItemChanged(index)
                }
            }
            else -> {
                val codeItems = items as ArrayList<MyCode>
                var index = -1
                for (i in codeItems.indices) {
                    if (codeItems[i].id == code.id) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    codeItems[index] = code
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * A new record goes to the top, in step with the newest-first order of the loaded lists.
     */
    fun addItem(item: MyCode) {
        (items as ArrayList<MyCode>).add(0, item)
        // The notify call must come after the insert, or the adapter's count and RecyclerView's
        // view of it disagree.
        notifyItemInserted(0)
    }

    /**
     * In shape mode the count comes from the shape list stored in context, not from items.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as ArrayList<MyCode>).size
            1 -> (items as ArrayList<MyCode>).size
            else -> (context as List<QrShapeData>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // BatchCodeViewHolder
                val vh = holder as BatchCodeViewHolder
                // position indexes items directly, so items must already match what RecyclerView
                // was last told.
                val code = (items as ArrayList<MyCode>)[position]
                val binding = vh.binding

                // setup code type icon
                val icon = BarcodeUtils.getTypeIcon(code.codeType)
                (binding.ivCodeType as ImageView).setImageResource(icon)

                // name vs rawValue
                val noName = code.name.isNullOrEmpty()
                val tvTitle = binding.tvName as TextView
                val tvNameSub = binding.tvContent as TextView
                // With no name, the raw value becomes the title and the content line is hidden.
                // Otherwise the name is the title and the raw value sits below it.
                if (noName) {
                    tvTitle.text = code.rawValue
                    tvNameSub.setVisibility(View.GONE)
                } else {
                    tvTitle.text = code.name
                    tvNameSub.setVisibility(View.VISIBLE)
                    tvNameSub.text = code.rawValue
                }

                // source text
                val sourceStr = when (code.source.ordinal) {
                    0 -> {
                        (vh.adapter.context as BatchCodesActivity).getString(R.string.scanned_at)
                    }
                    1 -> {
                        (vh.adapter.context as BatchCodesActivity).getString(R.string.created_at)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (binding.tvSource as TextView).setText(sourceStr)

                // timestamp
                val timeStr = BarcodeUtils.getCreateTimeText(code)
                (binding.tvCreateTime as TextView).setText(timeStr)

                // card click
                val cardClickListener = ActionClickListener(2, vh.adapter, code)
                (binding.root as CardView).setOnClickListener(cardClickListener)

                // menu click
                val menuClickListener = ClickHandler(vh.adapter, 0, vh, code)
                (binding.ivMenu as ImageView).setOnClickListener(menuClickListener)
            }

            1 -> {
                // ItemViewHolder
                val vh = holder as ItemViewHolder
                val code = (items as ArrayList<MyCode>)[position]
                val binding = vh.binding

                // code type icon
                val icon = BarcodeUtils.getTypeIcon(code.codeType)
                (binding.firstImage as ImageView).setImageResource(icon)

                // name vs rawValue
                val noName = code.name.isNullOrEmpty()
                val tvTitle = binding.fourthText as TextView
                val tvSub = binding.secondText as TextView
                if (noName) {
                    tvTitle.text = code.rawValue
                    tvSub.setVisibility(View.GONE)
                } else {
                    tvTitle.text = code.name
                    // Unlike mode 0, a named code with an empty raw value also hides the subtitle
                    // line. The text is still set either way.
                    val hasRaw = !code.rawValue.isNullOrEmpty()
                    tvSub.setVisibility(if (hasRaw) View.VISIBLE else View.GONE)
                    tvSub.text = code.rawValue
                }

                // batch count
                val isBatch = code.codeType == MyCodeType.ScanBatchGroup ||
                              code.codeType == MyCodeType.CreateBatchGroup
                val tvBatchCount = binding.firstText as TextView
                if (isBatch) {
                    tvBatchCount.setText(code.batchCount.toString())
                    tvBatchCount.setVisibility(View.VISIBLE)
                } else {
                    tvBatchCount.setVisibility(View.INVISIBLE)
                }

                // source
                val sourceStr = when (code.source.ordinal) {
                    0 -> {
                        (vh.adapter.context as Context).getString(R.string.scanned_at)
                    }
                    1 -> {
                        (vh.adapter.context as Context).getString(R.string.created_at)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (binding.fifthText as TextView).setText(sourceStr)

                // timestamp
                val timeStr = BarcodeUtils.getCreateTimeText(code)
                (binding.thirdText as TextView).setText(timeStr)

                // card click
                val cardClickListener = ItemClickListener(vh.adapter, vh, code, 0)
                (binding.root as CardView).setOnClickListener(cardClickListener)

                // menu click
                val menuClickListener = ItemClickListener(vh.adapter, vh, code, 1)
                (binding.secondImage as ImageView).setOnClickListener(menuClickListener)
            }

            else -> {
                // SelectedImageViewHolder
                val vh = holder as SelectedImageViewHolder
                // The shape is looked up by bindingAdapterPosition rather than the position
                // argument.
                val qrShape = (vh.adapter.context as List<QrShapeData>)[
                    holder.bindingAdapterPosition
                ]
                (vh.binding.shape as ImageFilterView).setImageResource(qrShape.iconRes)
                // The holder refreshes its selection state after the icon is set.
                vh.updateSelection()
            }
        }
    }

    /**
     * viewType is ignored and mode alone picks the layout and holder, so each adapter instance
     * serves one row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // batch code item -> BatchCodeViewHolder
                val inflater = LayoutInflater.from(context as BatchCodesActivity)
                val view = inflater.inflate(R.layout.item_batch_code, parent, false)
                BatchCodeViewHolder(this, view)
            }
            1 -> {
                // regular code item -> ItemViewHolder
                val inflater = LayoutInflater.from(context as Context)
                val view = inflater.inflate(R.layout.item_code, parent, false)
                ItemViewHolder(this, view)
            }
            else -> {
                // shape selector -> SelectedImageViewHolder
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.item_selectable_shape, parent, false)
                // The shape binding is built by hand, and the missing-view check matches the one
                // in the holders.
                val shapeView = itemView.findViewById<View>(R.id.shape)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.shape))
                    )
                val shapeIv = shapeView as ImageFilterView
                val binding = ItemSelectableShapeBinding(itemView as ConstraintLayout, shapeIv)
                SelectedImageViewHolder(this, binding)
            }
        }
    }

    /**
     * In shape mode, an empty payload list falls through to a full bind via super. A list
     * containing "event_1" only refreshes the selection and leaves the icon alone. Any other
     * payload does nothing. The other modes always rebind fully and ignore payloads.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (mode) {
            2 -> {
                val selVh = holder as SelectedImageViewHolder
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(selVh, position, payloads)
                } else {
                    if (payloads.contains("event_1")) {
                        selVh.updateSelection()
                    }
                }
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
