// Stand-in for ML Kit barcode scanning (its detector is a native library that can't load here),
// handing on to ZXing: MultiFormatReader over the bitmap's pixels finds the codes.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        // The formats that ML Kit reads; ZXing's others have no Barcode.FORMAT_* value.
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
                BarcodeFormat.AZTEC));
        // Scans more rows for 1D codes.
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    BarcodeScanner() {
    }

    /** The real client frees its detector here; the stand-in holds nothing to free. */
    public void close() {
    }

    /**
     * Finds every code in the image. The task holds the codes found, an empty list when there are
     * none, and fails only when the image can't be read.
     */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            // Detection runs on the calling thread and the task is already complete when it is
            // returned, whereas ML Kit detects on its own worker thread.
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static List<Barcode> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = binarize(width, height, pixels);
        List<Barcode> barcodes = new ArrayList<>();
        Result[] results = decode(binaryBitmap);
        // ML Kit reads codes in any orientation in one pass; here the turned image is tried only
        // when the upright one yields nothing, so codes found upright hide any sideways 1D code in
        // the same image.
        if (results == null) {
            // ZXing reads 1D codes across rows only: a code standing upright is read from the
            // image turned a quarter turn, and its points are turned back.
            int[] turned = new int[pixels.length];
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < height; x++) turned[y * height + x] = pixels[x * width + width - 1 - y];
            }
            results = decode(binarize(height, width, turned));
            if (results == null) return barcodes;
            for (Result result : results) {
                ResultPoint[] points = result.getResultPoints();
                for (int i = 0; points != null && i < points.length; i++) {
                    if (points[i] != null) {
                        points[i] = new ResultPoint(width - 1 - points[i].getY(), points[i].getX());
                    }
                }
            }
        }
        BitMatrix matrix;
        try {
            matrix = binaryBitmap.getBlackMatrix();
        } catch (NotFoundException e) {
            matrix = null;
        }
        for (Result result : results) {
            barcodes.add(new Barcode(result, boundingBox(result.getResultPoints(), matrix)));
        }
        return barcodes;
    }

    private static BinaryBitmap binarize(int width, int height, int[] pixels) {
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    /** The codes found, or null when there is none. */
    private static Result[] decode(BinaryBitmap binaryBitmap) {
        try {
            return new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(binaryBitmap, HINTS);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * ZXing's points lie inside the code (QR finder centres, the ends of a 1D scan line), so the
     * box of the points grows outward, side by side, until the next line of pixels beside it
     * holds no dark pixel (the quiet zone), at most by half its longer side.
     */
    private static Rect boundingBox(ResultPoint[] points, BitMatrix matrix) {
        if (points == null || matrix == null) return null;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -1f, maxY = -1f;
        for (ResultPoint point : points) {
            if (point == null) continue;
            minX = Math.min(minX, point.getX());
            minY = Math.min(minY, point.getY());
            maxX = Math.max(maxX, point.getX());
            maxY = Math.max(maxY, point.getY());
        }
        if (maxX < 0f) return null;
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int left = clamp((int) Math.floor(minX), w);
        int top = clamp((int) Math.floor(minY), h);
        int right = clamp((int) Math.ceil(maxX), w);
        int bottom = clamp((int) Math.ceil(maxY), h);
        int cap = Math.max(right - left, bottom - top) / 2 + 1;
        for (int i = 0; i < cap && left > 0 && !blank(matrix, left - 1, top, bottom, true); i++) left--;
        for (int i = 0; i < cap && top > 0 && !blank(matrix, top - 1, left, right, false); i++) top--;
        for (int i = 0; i < cap && right < w - 1 && !blank(matrix, right + 1, top, bottom, true); i++) right++;
        for (int i = 0; i < cap && bottom < h - 1 && !blank(matrix, bottom + 1, left, right, false); i++) bottom++;
        return new Rect(left, top, right + 1, bottom + 1);
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(size - 1, value));
    }

    /** Whether column (or row) at, from start to end, is light but for one pixel in fifty. */
    private static boolean blank(BitMatrix matrix, int at, int start, int end, boolean column) {
        int dark = 0;
        for (int i = start; i <= end; i++) {
            if (column ? matrix.get(at, i) : matrix.get(i, at)) dark++;
        }
        return dark <= (end - start + 1) / 50;
    }
}
