package com.example.myapplication.fragment

import com.example.myapplication.R
import app.qr.color.QrShapeData
import shapes.CircleShape
import shapes.RectShape
import shapes.RoundCornersShape
import shapes.ShapeStyle

class LogoShapeFragment : BaseQrDesignerShapeFragment<ShapeStyle>() {
        /**
         * Each entry pairs an icon with a shape, listed in display order.
         */
        private val shapes = listOf(
            QrShapeData(
                R.drawable.ic_shape_rect,
                RectShape
            ),
            QrShapeData(
                R.drawable.ic_shape_round_corners,
                RoundCornersShape()
            ),
            QrShapeData(
                R.drawable.ic_shape_circle,
                CircleShape
            ),
        )

        /**
         * Design state comes from shapeFlows.ballShape.
         */
        override fun getDesign() = viewModel.shapeFlows.ballShape
        override fun getOptions(): List<QrShapeData> {
            // Returns the same list instance on every call.
            return shapes
        }
    }
