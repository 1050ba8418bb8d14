/*
 * Holds the int IDs of three menus as consecutive static fields, 0x7f0c0000 to 0x7f0c0002.
 */
package com.example.myapplication;

public final class R$menu {
    public static int menu_code_action = 0x7f0c0000;
    public static int menu_code_popup = 0x7f0c0001;
    public static int menu_main = 0x7f0c0002;

    private R$menu() {
    }
}
