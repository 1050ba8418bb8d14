/*
 * Holds three int attribute IDs in static fields, and the private constructor keeps any other
 * class from creating an instance. R$styleable repeats these same three values in its
 * single-element arrays.
 */
package com.example.myapplication;

public final class R$attr {
    public static int argbType = 0x7f03003a;
    public static int gnt_template_type = 0x7f0301d8;

    /**
     * Vertical SeekBar
     */
    public static int seekBarRotation = 0x7f030383;

    private R$attr() {
    }
}
