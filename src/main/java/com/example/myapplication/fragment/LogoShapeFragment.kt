/*
 * Supplies the logo-shape page of the QR designer, with three shapes, each paired with a preview
 * drawable, and the state holder that stores the chosen shape.
 */
package com.example.myapplication.fragment

import com.example.myapplication.R
import app.qr.color.QrShapeData
import app.qr.color.QrShapeStateHolder
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape

class LogoShapeFragment : BaseQrDesignerShapeFragment<QrVectorLogoShape>() {
        /**
         * List order is the order that getShapes returns, and RoundCorners is built with its
         * default arguments.
         */
        private val shapes = listOf(
            QrShapeData(
                R.drawable.ic_shape_rect,
                QrVectorLogoShape.Default
            ),
            QrShapeData(
                R.drawable.ic_shape_round_corners,
                QrVectorLogoShape.RoundCorners()
            ),
            QrShapeData(
                R.drawable.ic_shape_circle,
                QrVectorLogoShape.Circle
            ),
        )

        /**
         * Design state comes from the logo's shape holder.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getStyleConfig() = viewModel.logoState.fifthText as QrShapeStateHolder<QrVectorLogoShape>
        /**
         * Every call returns this same list instead of building a new one.
         */
        override fun getShapes(): List<QrShapeData> {
            return shapes
        }
    }
