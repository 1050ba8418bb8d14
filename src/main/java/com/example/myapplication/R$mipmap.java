/*
 * Holds launcher and guidance image IDs as static fields, consecutive from 0x7f0d0000 to
 * 0x7f0d0006.
 */
package com.example.myapplication;

public final class R$mipmap {
    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_background = 0x7f0d0001;
    public static int ic_launcher_foreground = 0x7f0d0002;
    public static int ic_launcher_round = 0x7f0d0003;
    /**
     * For these three, image_user_guidance_0 + 2 = 0x7f0d0006 = image_user_guidance_2.
     */
    public static int image_user_guidance_0 = 0x7f0d0004;
    public static int image_user_guidance_1 = 0x7f0d0005;
    public static int image_user_guidance_2 = 0x7f0d0006;

    private R$mipmap() {
    }
}
