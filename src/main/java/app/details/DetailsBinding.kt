package app.details

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.qr.color.QrShapeStateHolder
import app.render2.ScaleMode
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds either the logo state flows or the card's view references, depending on
 * which constructor created it.
 */
class DetailsBinding {
    /**
     * Fields are typed Any? because their contents depend on the constructor used, so readers must
     * cast to what that constructor stored.
     */
    @JvmField
    val root: Any?

    @JvmField
    val firstImage: Any?

    @JvmField
    val secondImage: Any?

    @JvmField
    val firstText: Any?

    @JvmField
    val secondText: Any?

    @JvmField
    val thirdText: Any?

    @JvmField
    val fourthText: Any?

    @JvmField
    val fifthText: Any?

    constructor(defaultLogo: QrVectorLogo) {
        // root is the mutable logo flow, and firstImage exposes the same flow read-only.
        root = MutableStateFlow(defaultLogo.drawable)
        firstImage = (root as MutableStateFlow<*>).asStateFlow()
        // Starts true only when the logo is centre-cropped.
        secondImage = MutableStateFlow(defaultLogo.scale == ScaleMode.CENTER_CROP)
        firstText = (secondImage as MutableStateFlow<*>).asStateFlow()
        secondText = MutableStateFlow(defaultLogo.size)
        thirdText = (secondText as MutableStateFlow<*>).asStateFlow()
        // No mutable handle to this flow is kept, so the padding stays fixed after construction.
        fourthText = MutableStateFlow(defaultLogo.padding).asStateFlow()
        fifthText = QrShapeStateHolder(defaultLogo.shape)
    }

    /**
     * Every view may be null; each one is stored exactly as passed.
     */
    constructor(
        view: CardView?,
        firstImage: ImageView?,
        secondImage: ImageView?,
        firstText: TextView?,
        secondText: TextView?,
        thirdText: TextView?,
        fourthText: TextView?,
        fifthText: TextView?,
    ) {
        root = view
        this.firstImage = firstImage
        this.secondImage = secondImage
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.fourthText = fourthText
        this.fifthText = fifthText
    }
}
