/*
 * Pairs three single-element attribute arrays with index fields, so that array[index] yields an
 * attribute ID.
 */
package com.example.myapplication;

public final class R$styleable {
    /**
     * These index fields have no initializer, so Java gives them 0, the position of the only
     * element in each array. For example, ArgbSeekBar[ArgbSeekBar_argbType] = ArgbSeekBar[0] =
     * 0x7f03003a, the same value as R$attr.argbType.
     */
    public static int ArgbSeekBar_argbType;
    public static int TemplateView_gnt_template_type;
    public static int VerticalSeekBar_seekBarRotation;
    public static int[] ArgbSeekBar = {0x7f03003a};
    public static int[] TemplateView = {0x7f0301d8};
    public static int[] VerticalSeekBar = {0x7f030383};

    private R$styleable() {
    }
}
