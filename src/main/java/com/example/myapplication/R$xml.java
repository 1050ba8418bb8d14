/*
 * Holds four XML-resource IDs as static fields, from 0x7f130002 to 0x7f130007, with jumps between
 * them.
 */
package com.example.myapplication;

public final class R$xml {
    public static int backup_rules = 0x7f130002;
    public static int data_extraction_rules = 0x7f130004;
    public static int file_path = 0x7f130005;
    public static int network_security_config = 0x7f130007;

    private R$xml() {
    }
}
