/*
 * Holds int IDs for named dimensions as static fields of a class that other code cannot
 * instantiate. The fields are not final, so in Java they are not constant expressions and cannot
 * serve as switch case labels; compare them with if statements instead.
 */
package com.example.myapplication;

public final class R$dimen {
    public static int button_font = 0x7f060055;
    public static int button_height = 0x7f060056;
    /**
     * The gnt_ entries here run from 0x7f060099 to 0x7f0600ab without a jump, in the order listed.
     */
    public static int gnt_ad_indicator_bar_height = 0x7f060099;
    public static int gnt_ad_indicator_bottom_margin = 0x7f06009a;
    public static int gnt_ad_indicator_height = 0x7f06009b;
    public static int gnt_ad_indicator_text_size = 0x7f06009c;
    public static int gnt_ad_indicator_top_margin = 0x7f06009d;
    public static int gnt_ad_indicator_width = 0x7f06009e;
    public static int gnt_default_margin = 0x7f06009f;
    public static int gnt_default_top_button_margin = 0x7f0600a0;
    public static int gnt_media_view_weight = 0x7f0600a1;
    public static int gnt_medium_cta_button_height = 0x7f0600a2;
    public static int gnt_medium_template_bottom_weight = 0x7f0600a3;
    public static int gnt_medium_template_top_weight = 0x7f0600a4;
    public static int gnt_no_margin = 0x7f0600a5;
    public static int gnt_no_size = 0x7f0600a6;
    public static int gnt_small_cta_button_height = 0x7f0600a7;
    public static int gnt_small_margin = 0x7f0600a8;
    public static int gnt_text_row_weight = 0x7f0600a9;
    public static int gnt_text_size_large = 0x7f0600aa;
    public static int gnt_text_size_small = 0x7f0600ab;
    public static int title_font = 0x7f060262;

    private R$dimen() {
    }
}
