package app.details;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.myapplication.util.SelectCodeView;
import com.example.myapplication.util.verticalseekbar.VerticalSeekBar;
import com.example.myapplication.widget.ScanFrameView;

/**
 * Holds the scanner views. Here the root is a FrameLayout and is kept as rootFrame. Eight TextView
 * arguments in a row are matched by position only, so callers must keep this exact order; swapping
 * two compiles and binds the wrong text.
 */
public final class ScannerBinding {

    public final FrameLayout rootFrame;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final ScanFrameView scanFrame;
    public final ConstraintLayout overlayLayout;
    public final ImageView flashIcon;
    public final PreviewView cameraPreview;
    public final SelectCodeView codeSelector;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView resultText;
    public final TextView actionText;
    public final TextView closeText;
    public final TextView torchText;
    public final TextView zoomText;
    public final VerticalSeekBar zoomSeekBar;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public ScannerBinding(FrameLayout rootFrame,
                   ConstraintLayout topPanel,
                   ConstraintLayout bottomPanel,
                   ScanFrameView scanFrame,
                   ConstraintLayout overlayLayout,
                   ImageView flashIcon,
                   PreviewView cameraPreview,
                   SelectCodeView codeSelector,
                   TextView titleText,
                   TextView hintText,
                   TextView statusText,
                   TextView resultText,
                   TextView actionText,
                   TextView closeText,
                   TextView torchText,
                   TextView zoomText,
                   VerticalSeekBar zoomSeekBar) {
        this.rootFrame = rootFrame;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.scanFrame = scanFrame;
        this.overlayLayout = overlayLayout;
        this.flashIcon = flashIcon;
        this.cameraPreview = cameraPreview;
        this.codeSelector = codeSelector;
        this.titleText = titleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.resultText = resultText;
        this.actionText = actionText;
        this.closeText = closeText;
        this.torchText = torchText;
        this.zoomText = zoomText;
        this.zoomSeekBar = zoomSeekBar;
    }
}
