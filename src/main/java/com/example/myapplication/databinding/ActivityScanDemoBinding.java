/*
 * Pairs the activity_scan_demo root with its ScanFrameView in final fields.
 */
package com.example.myapplication.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.widget.ScanFrameView;

/** View binding for layout activity_scan_demo; ScanDemoActivity looks the views up. */
public final class ActivityScanDemoBinding {
    public final ConstraintLayout root;
    /** scanner: the frame animated over the demo picture. */
    public final ScanFrameView scanFrameView;

    /**
     * Holder constructor only: the caller supplies both views and nothing is checked here.
     */
    public ActivityScanDemoBinding(ConstraintLayout root, ScanFrameView scanFrameView) {
        this.root = root;
        this.scanFrameView = scanFrameView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
