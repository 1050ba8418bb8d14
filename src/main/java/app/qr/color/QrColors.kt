/*
 * The aliases add no new types: a QrColorSolid is a QrVectorColor.Solid, so is-checks and when
 * branches written against either name match the same objects.
 */
package app.qr.color

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor

// The designer's colour holders under the names CodeUtils gives them; each is the styling
// library's QrVectorColor kind of the same meaning.
typealias QrColorDataHolder = QrVectorColor
typealias QrColorUnspecified = QrVectorColor.Unspecified
typealias QrColorEmpty = QrVectorColor.Transparent
typealias QrColorSolid = QrVectorColor.Solid
typealias QrColorGradient = QrVectorColor.LinearGradient
typealias QrColorGradientList = QrVectorColor.RadialGradient
