/*
 * Receives the result of one scan attempt and picks the next step: retry larger, give up with a
 * toast, or hand barcodes to the fragment. Together with ScanFragment.scanBitmap it forms a retry
 * loop, because a miss calls scanBitmap again with the original bitmap and a scale 0.1 higher.
 * Every branch either recycles each bitmap or passes it on. A non-empty list counts as a hit even
 * if none of its items is a Barcode; filterIsInstance then passes an empty list.
 */
package com.example.myapplication.fragment

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode

class ScaledScanResultCallback(
    private val scale: Float,
    private val bitmap: Bitmap,
    private val nextBitmap: Bitmap,
    private val fragment: ScanFragment,
) : Function1<List<Any?>, Unit> {
    /**
     * An empty list means no code was found at this scale. bitmap stays alive for the next attempt
     * and only the scaled copy is freed.
     */
    override fun invoke(list: List<Any?>) {
        //bitmap checking complete
        if (list.isEmpty()) {
            //get next scaled bitmap (recycling previous)
            nextBitmap.recycle()
            // The scale grows by 0.1 per try up to 2.0. Starting at 1.0 that gives about ten more
            // attempts.
            if (scale < 2.0f) {
                //proceed course scaling
                fragment.scanBitmap(bitmap, scale + 0.1f)
            } else {
                //scaled scan complete, show invalid code toast
                bitmap.recycle()
                // Example: with an empty list at scale 2.0 or above, both bitmaps are recycled and
                // only the toast follows.
                fragment.showInvalidCodeToast()
            }
        } else {
            //code found, recycle orig bitmap
            bitmap.recycle()
            //allow next image scanning
            fragment.isProcessing.set(false)
            //show found code(-s)
            fragment.handleDetectedCodes(list.filterIsInstance<Barcode>(), nextBitmap)
        }
    }
}
