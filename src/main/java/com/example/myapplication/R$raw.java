/*
 * Holds four raw-resource IDs as static fields, consecutive from 0x7f0f0003 to 0x7f0f0006.
 */
package com.example.myapplication;

public final class R$raw {
    public static int ll = 0x7f0f0003;
    public static int skeleton_loading = 0x7f0f0004;
    public static int small_ad_skeleton = 0x7f0f0005;
    public static int swipe_left = 0x7f0f0006;

    private R$raw() {
    }
}
