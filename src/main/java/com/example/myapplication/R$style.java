/*
 * Holds eight style IDs as static fields. Their values are not in the order the fields are listed.
 */
package com.example.myapplication;

public final class R$style {
    public static int AppSplash = 0x7f110009;
    public static int AppTheme = 0x7f11000a;
    public static int AppTheme_Material = 0x7f11000b;
    /**
     * AppTheme_Material3 is listed before the two AppTheme_Material_Button entries but holds the
     * larger value, 0x7f11000e, against 0x7f11000c and 0x7f11000d.
     */
    public static int AppTheme_Material3 = 0x7f11000e;
    public static int AppTheme_Material_Button = 0x7f11000c;
    public static int AppTheme_Material_Button_WithoutInset = 0x7f11000d;
    public static int AppTheme_TextAppearance = 0x7f11000f;
    public static int AppTheme_TextAppearance_Button = 0x7f110010;

    private R$style() {
    }
}
