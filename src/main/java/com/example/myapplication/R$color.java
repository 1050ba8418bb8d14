/*
 * Maps each color name to an int ID held in a public static field, and the private constructor
 * keeps the class from being instantiated elsewhere. Every value starts with 0x7f05 and they rise
 * in the order listed, but with jumps such as 0x7f05001e to 0x7f050025. Look each ID up by its
 * field and never compute one from a neighbour.
 */
package com.example.myapplication;

public final class R$color {
    public static int ad_black = 0x7f05001b;
    public static int ad_flag = 0x7f05001c;
    public static int ad_primary = 0x7f05001d;
    public static int ad_white = 0x7f05001e;
    public static int bg_blue = 0x7f050025;
    public static int bg_blue00 = 0x7f050026;
    public static int bg_blue10 = 0x7f050027;
    public static int bg_blue20 = 0x7f050028;
    public static int bg_card = 0x7f050029;
    public static int bg_gray = 0x7f05002a;
    public static int bg_menu = 0x7f05002b;
    public static int bg_red = 0x7f05002c;
    public static int bg_select = 0x7f05002d;
    public static int bg_splash = 0x7f05002e;
    public static int bg_white_main = 0x7f05002f;
    public static int bg_yellow = 0x7f050030;
    public static int black = 0x7f050031;
    public static int color_accent = 0x7f050043;
    public static int color_primary = 0x7f050044;
    public static int dark_black = 0x7f050050;
    public static int dark_white = 0x7f050051;
    public static int gnt_ad_green = 0x7f050080;
    public static int gnt_black = 0x7f050081;
    public static int gnt_blue = 0x7f050082;
    public static int gnt_gray = 0x7f050083;
    public static int gnt_green = 0x7f050084;
    public static int gnt_native_green = 0x7f050085;
    public static int gnt_outline = 0x7f050086;
    public static int gnt_red = 0x7f050087;
    public static int gnt_test_background_color = 0x7f050088;
    public static int gnt_test_background_color_2 = 0x7f050089;
    public static int gnt_white = 0x7f05008a;
    public static int scan_black = 0x7f050279;
    /**
     * The name switch_thumb also exists in R$drawable with 0x7f07016f, so the class a caller reads
     * from decides which of the two numbers it gets.
     */
    public static int switch_thumb = 0x7f05027e;
    public static int transparent = 0x7f05028a;
    public static int white = 0x7f05028b;

    private R$color() {
    }
}
