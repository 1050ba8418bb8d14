// Stand-in for the QR styling library's options, written from the app's callers. padding is the
// share of the side left free around the code (0..0.5), offset moves the code within that space.
package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.github.alexzhirkevich.customqrgenerator.style.QrHighlighting
import com.github.alexzhirkevich.customqrgenerator.style.QrOffset
import com.github.alexzhirkevich.customqrgenerator.style.QrShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes

data class QrVectorOptions(
    val padding: Float,
    val offset: QrOffset,
    val shapes: QrVectorShapes,
    val codeShape: QrShape,
    val colors: QrVectorColors,
    val logo: QrVectorLogo,
    val background: QrVectorBackground,
    val errorCorrectionLevel: QrErrorCorrectionLevel = QrErrorCorrectionLevel.Auto,
    val highlighting: QrHighlighting = QrHighlighting(),
)
