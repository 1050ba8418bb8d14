/*
 * Inflates the fragment_scan layout and binds its root FrameLayout plus sixteen children to typed
 * final fields. inflate always inflates unattached, optionally adds the view to parent, then calls
 * bind. bind resolves each child through the generic find helper, which throws a
 * NullPointerException naming the first absent id. The expected class of each child comes from the
 * constructor parameter it is passed into, not from a per-field declaration.
 */
package app.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.myapplication.R;
import com.example.myapplication.util.SelectCodeView;
import com.example.myapplication.util.verticalseekbar.VerticalSeekBar;
import com.example.myapplication.widget.ScanFrameView;

public final class ScannerBinding {

    public final FrameLayout rootFrame;
    public final ConstraintLayout clCamera;
    public final ConstraintLayout clNoCamera;
    public final ScanFrameView scanFrame;
    public final ConstraintLayout clSelectCodes;
    public final ImageView ivHelp;
    public final PreviewView cameraPreview;
    public final SelectCodeView scvScannedCodes;
    public final TextView tvAlbum;
    public final TextView tvAllow;
    public final TextView tvBatch;
    public final TextView tvBatchCount;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvFlashlight;
    public final TextView tvScanHint;
    public final VerticalSeekBar vsbZoom;

    /**
     * Parameter order is the contract with bind. Several neighbours share a type (eight TextViews,
     * three ConstraintLayouts), so swapping two of them still compiles and silently binds the
     * wrong view.
     */
    public ScannerBinding(FrameLayout rootFrame,
                   ConstraintLayout clCamera,
                   ConstraintLayout clNoCamera,
                   ScanFrameView scanFrame,
                   ConstraintLayout clSelectCodes,
                   ImageView ivHelp,
                   PreviewView cameraPreview,
                   SelectCodeView scvScannedCodes,
                   TextView tvAlbum,
                   TextView tvAllow,
                   TextView tvBatch,
                   TextView tvBatchCount,
                   TextView tvCancel,
                   TextView tvConfirm,
                   TextView tvFlashlight,
                   TextView tvScanHint,
                   VerticalSeekBar vsbZoom) {
        this.rootFrame = rootFrame;
        this.clCamera = clCamera;
        this.clNoCamera = clNoCamera;
        this.scanFrame = scanFrame;
        this.clSelectCodes = clSelectCodes;
        this.ivHelp = ivHelp;
        this.cameraPreview = cameraPreview;
        this.scvScannedCodes = scvScannedCodes;
        this.tvAlbum = tvAlbum;
        this.tvAllow = tvAllow;
        this.tvBatch = tvBatch;
        this.tvBatchCount = tvBatchCount;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvFlashlight = tvFlashlight;
        this.tvScanHint = tvScanHint;
        this.vsbZoom = vsbZoom;
    }

    public FrameLayout getRoot() {
        return rootFrame;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own FrameLayout rather
     * than parent. parent must be non-null when attachToParent is true.
     */
    public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ScannerBinding bind(View root) {
        // Arguments evaluate left to right: the FrameLayout cast of root happens first, then each
        // find in this order, so the earliest absent id is the one reported. Ids and fields do not
        // always share a name: cl_scan feeds scanFrame and preview_view feeds cameraPreview.
        return new ScannerBinding((FrameLayout) root,
                find(root, R.id.cl_camera), find(root, R.id.cl_no_camera), find(root, R.id.cl_scan),
                find(root, R.id.cl_select_codes), find(root, R.id.iv_help), find(root, R.id.preview_view),
                find(root, R.id.scv_scanned_codes), find(root, R.id.tv_album), find(root, R.id.tv_allow),
                find(root, R.id.tv_batch), find(root, R.id.tv_batch_count), find(root, R.id.tv_cancel),
                find(root, R.id.tv_confirm), find(root, R.id.tv_flashlight), find(root, R.id.tv_scan_hint),
                find(root, R.id.vsb_zoom));
    }

    /**
     * T is inferred from the constructor parameter each call feeds, and the cast here is erased. A
     * view of the wrong class therefore passes find and throws ClassCastException at the call site
     * in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
