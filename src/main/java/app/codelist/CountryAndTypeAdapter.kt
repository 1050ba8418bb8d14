/*
 * Serves two lists from one RecyclerView adapter, chosen by constructor: country codes from
 * BarcodeUtils.countryCodes, or the code types a CreateBatchFragment offers. kind is fixed at
 * construction and selects the item count, the row layout and holder type, and how rows are bound.
 * owner is the selection callback in kind 0 and the fragment in kind 1. Each bound row gets a new
 * ActionClickListener that carries the chosen item, with action 1 for a country and action 5 for a
 * type.
 */
package app.codelist

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.barcode.util.BarcodeUtils
import app.callbacks.AdCloseCallback
import com.example.myapplication.R
import com.example.myapplication.core.CountryCode
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.fragment.CreateBatchFragment
import com.example.myapplication.fragment.CreateTypeViewHolder

class CountryAndTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The context must be an Activity because onCreateViewHolder casts it back to Activity in kind
     * 0.
     */
    constructor(context: Activity, onCountryCodeSelected: AdCloseCallback) : super() {
        kind = 0
        this.context = context
        owner = onCountryCodeSelected
    }

    /**
     * Kind 1 reads availableTypes from the fragment on every count and bind, so rows show that
     * list as it is when RecyclerView asks.
     */
    constructor(fragment: CreateBatchFragment, context: Context) : super() {
        kind = 1
        owner = fragment
        this.context = context
    }

    // 0 = country codes, 1 = code types to create
    val kind: Int
    val context: Context
    val owner: Any

    override fun getItemCount() =  when (kind) {
        // The count and the rows both come from BarcodeUtils.countryCodes, so position
        // indexes that list directly.
        0 -> BarcodeUtils.countryCodes.size
        else -> (owner as CreateBatchFragment).availableTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val holder = holder as CountryCodeViewHolder
                // The listener is rebuilt on every bind, so a recycled row never keeps the country
                // code of its previous position.
                val countryCode = BarcodeUtils.countryCodes[position] as CountryCode
                (holder.binding.tvCountry as TextView).text = countryCode.name
                (holder.binding.tvCountryCode as TextView).text = countryCode.code
                (holder.binding.root as ConstraintLayout).setOnClickListener(
                    ActionClickListener(
                        1,
                        holder.adapter,
                        countryCode
                    )
                )
            }

            else -> {
                val holder = holder as CreateTypeViewHolder
                // The fragment for action 5 is read back through the holder's listener field and
                // cast, so that field's owner must be the same CreateBatchFragment.
                val createType = (owner as CreateBatchFragment).availableTypes[position] as MyCodeType
                (holder.binding.ivCreateType as ImageView).setImageResource(BarcodeUtils.getTypeIcon(createType))
                (holder.binding.tvCreateType as TextView).text =
                    holder.listener.context.getString(BarcodeUtils.getTypeTitleRes(createType))
                (holder.binding.root as CardView).setOnClickListener(
                    ActionClickListener(
                        5,
                        holder.listener.owner as CreateBatchFragment,
                        createType
                    )
                )
            }
        }
    }

    /**
     * viewType is ignored; the layout and holder depend only on kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflate =
                    LayoutInflater.from(this.context as Activity)
                        .inflate(R.layout.item_country_code, parent, false)
                CountryCodeViewHolder(this, inflate)
            }

            else -> {
                val inflate =
                    LayoutInflater.from(this.context)
                        .inflate(R.layout.item_create_type, parent, false)
                CreateTypeViewHolder(this, inflate)
            }
        }
    }
}
