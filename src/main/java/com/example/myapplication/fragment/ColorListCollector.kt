package com.example.myapplication.fragment

import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import app.barcode.util.BarcodeUtils
import converter.ColorDataConverter
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import kotlinx.coroutines.flow.FlowCollector
import model.QrColorDataHolder

class ColorListCollector(
    private val fragment: BaseQrDesignerColorFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * kind selects the meaning of value: 0 is a QrColorDataHolder, 1 a solid color list, and
     * anything else a gradient list.
     */
    override suspend fun emit(value: Any?) {

        when(kind) {
            0 -> {
                       val colorData = ColorDataConverter.fromHolder(value as QrColorDataHolder)

                fragment.gradientAdapter.apply {
                    this.actionTypes = colorData
                    // The payload "event_1" requests a partial rebind of every row instead of a
                    // full refresh.
                    notifyItemRangeChanged(0, source.size, "event_1")
                }

                fragment.solidAdapter.apply {
                    this.actionTypes = colorData
                    notifyItemRangeChanged(0, source.size, "event_1")
                }
                           }
            1 -> {
                       value as List<MySolidColor?>

                        val l = ArrayList<QrColorData>()
                        // When enabled, an empty QrColorData is put at index 0. With two saved
                        // colors, the defaults then start at index 3.
                        if(fragment.enabled) {
                            l.add(QrColorData())
                        }
                        // A null element throws; saved colors always come before the defaults.
                        l.addAll(value.map { QrColorData(it!!.solidColor) })
                        l.addAll(BarcodeUtils.getDefaultColors())

                        // The solid list goes to gradientAdapter, and the gradient list below goes
                        // to solidAdapter.
                        fragment.gradientAdapter.apply {
                            source = l
                            notifyDataSetChanged()
                        }
            }
            else -> {
                value as List<MyGradientColor?>

                        val l = ArrayList<QrColorData>()
                        l.addAll(value.map {
                            QrColorData(
                                it!!.colorStart, it.colorEnd, it.orientation
                            )
                        })

                        l.addAll(BarcodeUtils.getGradientPresets())

                        fragment.solidAdapter.apply {
                            source = l
                            notifyDataSetChanged()
                        }
            }        }

    }

}
