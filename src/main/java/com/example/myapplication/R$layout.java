/*
 * Maps layout names to int IDs in static fields on a class that other code cannot instantiate.
 * Values start with 0x7f0b and rise in the order listed. Each name prefix forms one unbroken run,
 * and there are jumps between runs, for example from activity_web at 0x7f0b002e to dialog_alert at
 * 0x7f0b0042. As the fields are not final, they cannot be switch case labels.
 */
package com.example.myapplication;

public final class R$layout {
    /**
     * The 19 activity_ entries fill 0x7f0b001c to 0x7f0b002e. activity_language and
     * activity_language_settings are separate IDs.
     */
    public static int activity_batch_codes = 0x7f0b001c;
    public static int activity_code = 0x7f0b001d;
    public static int activity_create = 0x7f0b001e;
    public static int activity_guide = 0x7f0b001f;
    public static int activity_language = 0x7f0b0020;
    public static int activity_language_settings = 0x7f0b0021;
    public static int activity_main = 0x7f0b0022;
    public static int activity_open_ad = 0x7f0b0023;
    public static int activity_pre_ad = 0x7f0b0024;
    public static int activity_qr_designer_result = 0x7f0b0025;
    public static int activity_removeads = 0x7f0b0026;
    public static int activity_save_code_in_album = 0x7f0b0027;
    public static int activity_scan_demo = 0x7f0b0028;
    public static int activity_scan_result = 0x7f0b0029;
    public static int activity_splash = 0x7f0b002a;
    public static int activity_start = 0x7f0b002b;
    public static int activity_style = 0x7f0b002c;
    public static int activity_user_guidance = 0x7f0b002d;
    public static int activity_web = 0x7f0b002e;
    /**
     * The nine dialog_ entries are consecutive, from 0x7f0b0042 to 0x7f0b004a.
     */
    public static int dialog_alert = 0x7f0b0042;
    public static int dialog_ask = 0x7f0b0043;
    public static int dialog_country_code = 0x7f0b0044;
    public static int dialog_exit_app = 0x7f0b0045;
    public static int dialog_loading_ads = 0x7f0b0046;
    public static int dialog_qr_designer_gradient_color_picker = 0x7f0b0047;
    public static int dialog_qr_designer_solid_color_picker = 0x7f0b0048;
    public static int dialog_rating = 0x7f0b0049;
    public static int dialog_rename = 0x7f0b004a;
    /**
     * The 15 fragment_ entries run from 0x7f0b004b to 0x7f0b0059 with no jump.
     */
    public static int fragment_create = 0x7f0b004b;
    public static int fragment_guide = 0x7f0b004c;
    public static int fragment_guide_native_full = 0x7f0b004d;
    public static int fragment_guide_pay = 0x7f0b004e;
    public static int fragment_history = 0x7f0b004f;
    public static int fragment_history_codes = 0x7f0b0050;
    public static int fragment_qr_designer_background = 0x7f0b0051;
    public static int fragment_qr_designer_color = 0x7f0b0052;
    public static int fragment_qr_designer_eye = 0x7f0b0053;
    public static int fragment_qr_designer_logo = 0x7f0b0054;
    public static int fragment_qr_designer_primary = 0x7f0b0055;
    public static int fragment_qr_designer_shape = 0x7f0b0056;
    public static int fragment_scan = 0x7f0b0057;
    public static int fragment_setting = 0x7f0b0058;
    public static int fragment_user_guidance = 0x7f0b0059;
    /**
     * The four gnt_ entries occupy 0x7f0b005a to 0x7f0b005d. gnt_small_template_view and
     * gnt_small_template_view_old are two distinct IDs.
     */
    public static int gnt_medium_template_view = 0x7f0b005a;
    public static int gnt_small_template_btn_top_view = 0x7f0b005b;
    public static int gnt_small_template_view = 0x7f0b005c;
    public static int gnt_small_template_view_old = 0x7f0b005d;
    /**
     * The eleven item_ entries span 0x7f0b005e to 0x7f0b0068.
     */
    public static int item_action_type = 0x7f0b005e;
    public static int item_batch_code = 0x7f0b005f;
    public static int item_code = 0x7f0b0060;
    public static int item_color = 0x7f0b0061;
    public static int item_country_code = 0x7f0b0062;
    public static int item_create_type = 0x7f0b0063;
    public static int item_language = 0x7f0b0064;
    public static int item_scan_action = 0x7f0b0065;
    public static int item_selectable_image = 0x7f0b0066;
    public static int item_selectable_shape = 0x7f0b0067;
    public static int item_template = 0x7f0b0068;
    /**
     * The 21 layout_create_ entries, from barcode to youtube, run without a jump from 0x7f0b006a
     * to 0x7f0b007e. A per-type lookup must name each field, because an index only lines up if it
     * uses this same order.
     */
    public static int layout_create_barcode = 0x7f0b006a;
    public static int layout_create_book = 0x7f0b006b;
    public static int layout_create_clipboard = 0x7f0b006c;
    public static int layout_create_contacts = 0x7f0b006d;
    public static int layout_create_email = 0x7f0b006e;
    public static int layout_create_facebook = 0x7f0b006f;
    public static int layout_create_instagram = 0x7f0b0070;
    public static int layout_create_mycard = 0x7f0b0071;
    public static int layout_create_paypal = 0x7f0b0072;
    public static int layout_create_qrcode = 0x7f0b0073;
    public static int layout_create_sms = 0x7f0b0074;
    public static int layout_create_specialty = 0x7f0b0075;
    public static int layout_create_spotify = 0x7f0b0076;
    public static int layout_create_tel = 0x7f0b0077;
    public static int layout_create_text = 0x7f0b0078;
    public static int layout_create_twitter = 0x7f0b0079;
    public static int layout_create_viber = 0x7f0b007a;
    public static int layout_create_website = 0x7f0b007b;
    public static int layout_create_whatsapp = 0x7f0b007c;
    public static int layout_create_wifi = 0x7f0b007d;
    public static int layout_create_youtube = 0x7f0b007e;
    /**
     * The six layout_nativead_ entries are consecutive, from 0x7f0b007f to 0x7f0b0084.
     */
    public static int layout_nativead_banner = 0x7f0b007f;
    public static int layout_nativead_banner_guide = 0x7f0b0080;
    public static int layout_nativead_banner_small = 0x7f0b0081;
    public static int layout_nativead_fullscreen = 0x7f0b0082;
    public static int layout_nativead_quit = 0x7f0b0083;
    public static int layout_nativead_scan_result = 0x7f0b0084;
    public static int layout_precise_color_picker = 0x7f0b0085;
    public static int layout_web_progress = 0x7f0b0086;

    private R$layout() {
    }
}
