package app.details;

import android.widget.Button;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.myapplication.widget.ArgbSeekBar;

/**
 * Holds the color picker views; the root layout is not stored. Its sixteen arguments, eight of
 * them ArgbSeekBar and five ImageFilterView, are matched only by position. A swapped pair of seek
 * bars compiles and binds the wrong control.
 */
public final class ColorPickerBinding {

    public final ArgbSeekBar redSeekBar;
    public final ArgbSeekBar greenSeekBar;
    public final ArgbSeekBar blueSeekBar;
    public final ArgbSeekBar alphaSeekBar;
    public final Flow colorFlow;
    public final ImageFilterView previewImage;
    public final ImageFilterView swatchImage;
    public final ImageFilterView hueImage;
    public final ImageFilterView saturationImage;
    public final ImageFilterView brightnessImage;
    public final Button resetButton;
    public final Button applyButton;
    public final ArgbSeekBar hueSeekBar;
    public final ArgbSeekBar saturationSeekBar;
    public final ArgbSeekBar valueSeekBar;
    public final ArgbSeekBar opacitySeekBar;

    /**
     * Assignment follows parameter order one to one, and no argument is checked for null.
     */
    public ColorPickerBinding(ConstraintLayout root,
                       ArgbSeekBar redSeekBar,
                       ArgbSeekBar greenSeekBar,
                       ArgbSeekBar blueSeekBar,
                       ArgbSeekBar alphaSeekBar,
                       Flow colorFlow,
                       ImageFilterView previewImage,
                       ImageFilterView swatchImage,
                       ImageFilterView hueImage,
                       ImageFilterView saturationImage,
                       ImageFilterView brightnessImage,
                       Button resetButton,
                       Button applyButton,
                       ArgbSeekBar hueSeekBar,
                       ArgbSeekBar saturationSeekBar,
                       ArgbSeekBar valueSeekBar,
                       ArgbSeekBar opacitySeekBar) {
        this.redSeekBar = redSeekBar;
        this.greenSeekBar = greenSeekBar;
        this.blueSeekBar = blueSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.colorFlow = colorFlow;
        this.previewImage = previewImage;
        this.swatchImage = swatchImage;
        this.hueImage = hueImage;
        this.saturationImage = saturationImage;
        this.brightnessImage = brightnessImage;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.hueSeekBar = hueSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.valueSeekBar = valueSeekBar;
        this.opacitySeekBar = opacitySeekBar;
    }
}
