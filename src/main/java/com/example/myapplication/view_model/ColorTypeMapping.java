/*
 * Builds a lookup table at class load that maps each QrColorType constant's ordinal to a case
 * number from 1 to 5. An ordinal with no entry stays 0.
 */
package com.example.myapplication.view_model;

import com.example.myapplication.model.qr_designer.QrColorType;

public abstract class ColorTypeMapping {
    public static final int[] $SwitchMap$com$example$myapplication$model$qr_designer$QrColorType;

    static {
        // The array is sized to the enum, so any constant added later and not listed here maps to
        // 0. Each assignment sits in its own try, so a constant missing when the code runs throws
        // NoSuchFieldError, leaves its slot at 0, and lets the remaining entries still be filled.
        int[] map = new int[QrColorType.values().length];
        try {
            map[QrColorType.Dark.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[QrColorType.Light.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[QrColorType.Frame.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[QrColorType.Ball.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[QrColorType.Background.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$myapplication$model$qr_designer$QrColorType = map;
    }
}
