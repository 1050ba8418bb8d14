// Stand-in for ML Kit barcode scanning (its detector is a native library that can't load here),
// handing on to ZXing.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner for every format that ML Kit reads. */
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
