// Stand-in for ML Kit barcode scanning (its detector is a native library that can't load here),
// handing on to ZXing: the image that BarcodeScanner.process reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /** rotationDegrees (0, 90, 180 or 270) turns the bitmap upright before detection. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // The angle is not checked here, while ML Kit throws IllegalArgumentException for any but
        // 0, 90, 180 or 270.
        return new InputImage(bitmap, rotationDegrees);
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The upright bitmap that detection reads; box coordinates are in its space. */
    public Bitmap getBitmapInternal() {
        if (rotationDegrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
