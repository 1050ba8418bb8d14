/*
 * Maps drawable names to int IDs through public static fields, with no methods and no instance
 * state; the private constructor keeps other code from creating it. All values start with 0x7f07
 * and rise in the order listed, though some neighbours are more than one apart. Names that differ
 * only in word order or suffix are separate entries with separate values, so each lookup must use
 * the exact field. The fields are not final, so callers read them at run time and cannot use them
 * as switch case labels.
 */
package com.example.myapplication;

public final class R$drawable {
    /**
     * ad_flag_bg (0x7f070057) and bg_ad_flag (0x7f07005d) are two distinct IDs, so swapping the
     * two names yields a different drawable ID rather than an error.
     */
    public static int ad_flag_bg = 0x7f070057;
    public static int bg_ad_flag = 0x7f07005d;
    public static int bg_box = 0x7f07005e;
    public static int bg_button = 0x7f07005f;
    public static int bg_button_hollow = 0x7f070060;
    public static int bg_circle = 0x7f070061;
    public static int bg_discount = 0x7f070062;
    /**
     * The plain bg_edittext has its own value, 0x7f070063, separate from the _focus and _normal
     * entries that follow it at 0x7f070064 and 0x7f070065.
     */
    public static int bg_edittext = 0x7f070063;
    public static int bg_edittext_focus = 0x7f070064;
    public static int bg_edittext_normal = 0x7f070065;
    public static int bg_input = 0x7f070066;
    public static int bg_radius_3 = 0x7f070067;
    public static int bg_rect_10dp = 0x7f070068;
    public static int bg_ring_selected = 0x7f070069;
    public static int bg_selector_single = 0x7f07006a;
    public static int bg_start_button = 0x7f07006b;
    public static int bg_tab = 0x7f07006c;
    public static int bg_transparent = 0x7f07006d;
    public static int bg_user_guidance = 0x7f07006e;
    public static int bg_user_guidance_dot = 0x7f07006f;
    public static int gnt_outline_shape = 0x7f070092;
    public static int gnt_rounded_corners_shape = 0x7f070093;
    public static int guide_pay = 0x7f070096;
    public static int ic_add = 0x7f070097;
    public static int ic_alert = 0x7f070098;
    public static int ic_amazon = 0x7f070099;
    public static int ic_app_icon = 0x7f07009a;
    public static int ic_arrow = 0x7f07009b;
    public static int ic_arrow_back = 0x7f07009c;
    public static int ic_batch_qrcode = 0x7f07009d;
    public static int ic_book = 0x7f07009e;
    public static int ic_btn_next = 0x7f07009f;
    public static int ic_btn_pre = 0x7f0700a0;
    public static int ic_close = 0x7f0700a2;
    /**
     * The sixteen ic_code_bg_ entries are consecutive from 0x7f0700a3 to 0x7f0700b2, but their
     * values follow the listed order 0, 1, 10 to 15, 2 to 9 rather than numeric suffix order.
     * Adding an index to ic_code_bg_0 therefore picks the wrong entry: 0x7f0700a3 + 2 =
     * 0x7f0700a5, which is ic_code_bg_10, while ic_code_bg_2 is 0x7f0700ab. Code that picks a
     * background by number needs an explicit table of these fields.
     */
    public static int ic_code_bg_0 = 0x7f0700a3;
    public static int ic_code_bg_1 = 0x7f0700a4;
    public static int ic_code_bg_10 = 0x7f0700a5;
    public static int ic_code_bg_11 = 0x7f0700a6;
    public static int ic_code_bg_12 = 0x7f0700a7;
    public static int ic_code_bg_13 = 0x7f0700a8;
    public static int ic_code_bg_14 = 0x7f0700a9;
    public static int ic_code_bg_15 = 0x7f0700aa;
    public static int ic_code_bg_2 = 0x7f0700ab;
    public static int ic_code_bg_3 = 0x7f0700ac;
    public static int ic_code_bg_4 = 0x7f0700ad;
    public static int ic_code_bg_5 = 0x7f0700ae;
    public static int ic_code_bg_6 = 0x7f0700af;
    public static int ic_code_bg_7 = 0x7f0700b0;
    public static int ic_code_bg_8 = 0x7f0700b1;
    public static int ic_code_bg_9 = 0x7f0700b2;
    public static int ic_code_demo = 0x7f0700b3;
    public static int ic_code_edit_btn = 0x7f0700b4;
    public static int ic_code_one = 0x7f0700b5;
    public static int ic_color_picker_thumb = 0x7f0700b6;
    public static int ic_compare_price = 0x7f0700b7;
    public static int ic_copy = 0x7f0700b8;
    public static int ic_coupon = 0x7f0700b9;
    /**
     * ic_create holds 0x7f0700ba, and the 25 suffixed entries ic_create_barcode through
     * ic_create_youtube follow it with no jump, from 0x7f0700bb to 0x7f0700d3. Any index-based
     * lookup only lines up with these values if it uses this same listed order.
     */
    public static int ic_create = 0x7f0700ba;
    public static int ic_create_barcode = 0x7f0700bb;
    public static int ic_create_batch = 0x7f0700bc;
    public static int ic_create_book = 0x7f0700bd;
    public static int ic_create_card = 0x7f0700be;
    public static int ic_create_clip = 0x7f0700bf;
    public static int ic_create_contacts = 0x7f0700c0;
    public static int ic_create_email = 0x7f0700c1;
    public static int ic_create_facebook = 0x7f0700c2;
    public static int ic_create_instagram = 0x7f0700c3;
    public static int ic_create_linkedin = 0x7f0700c4;
    public static int ic_create_messenger = 0x7f0700c5;
    public static int ic_create_paypal = 0x7f0700c6;
    public static int ic_create_sms = 0x7f0700c7;
    public static int ic_create_specialty = 0x7f0700c8;
    public static int ic_create_spotify = 0x7f0700c9;
    public static int ic_create_tel = 0x7f0700ca;
    public static int ic_create_telegram = 0x7f0700cb;
    public static int ic_create_text = 0x7f0700cc;
    public static int ic_create_tiktok = 0x7f0700cd;
    public static int ic_create_twitter = 0x7f0700ce;
    public static int ic_create_viber = 0x7f0700cf;
    public static int ic_create_web = 0x7f0700d0;
    public static int ic_create_whatsapp = 0x7f0700d1;
    public static int ic_create_wifi = 0x7f0700d2;
    public static int ic_create_youtube = 0x7f0700d3;
    public static int ic_date = 0x7f0700d4;
    public static int ic_delete = 0x7f0700d5;
    public static int ic_disable = 0x7f0700d6;
    public static int ic_done = 0x7f0700d7;
    public static int ic_ebay = 0x7f0700d8;
    public static int ic_empty_code = 0x7f0700d9;
    public static int ic_feature = 0x7f0700da;
    /**
     * The flashlight pair sits at 0x7f0700db (off) and 0x7f0700dc (on), so any code that switches
     * between the two icons must name each field explicitly.
     */
    public static int ic_flashlight_off = 0x7f0700db;
    public static int ic_flashlight_on = 0x7f0700dc;
    public static int ic_google = 0x7f0700dd;
    public static int ic_google_shopping = 0x7f0700de;
    public static int ic_help = 0x7f0700df;
    public static int ic_history = 0x7f0700e0;
    public static int ic_history_delete_blue_btn = 0x7f0700e1;
    public static int ic_history_delete_btn = 0x7f0700e2;
    public static int ic_history_icon_bg = 0x7f0700e3;
    public static int ic_home = 0x7f0700e4;
    public static int ic_image = 0x7f0700e5;
    public static int ic_jetnews_bookmark = 0x7f0700e6;
    /**
     * The nine ic_lang_ entries, suffixed ar, de, en, es, fr, hi, in, ja and pt, run without a
     * jump from 0x7f0700e8 to 0x7f0700f0. ic_jetnews_bookmark, just before them, is 0x7f0700e6, so
     * ic_lang_ar is two above it, not one.
     */
    public static int ic_lang_ar = 0x7f0700e8;
    public static int ic_lang_de = 0x7f0700e9;
    public static int ic_lang_en = 0x7f0700ea;
    public static int ic_lang_es = 0x7f0700eb;
    public static int ic_lang_fr = 0x7f0700ec;
    public static int ic_lang_hi = 0x7f0700ed;
    public static int ic_lang_in = 0x7f0700ee;
    public static int ic_lang_ja = 0x7f0700ef;
    public static int ic_lang_pt = 0x7f0700f0;
    /**
     * R$mipmap has fields with these same two names but the values 0x7f0d0001 and 0x7f0d0002, so
     * both copies exist side by side under one name.
     */
    public static int ic_launcher_background = 0x7f0700f1;
    public static int ic_launcher_foreground = 0x7f0700f2;
    public static int ic_location = 0x7f0700f3;
    public static int ic_more_vert = 0x7f0700f7;
    public static int ic_next = 0x7f0700fc;
    public static int ic_open = 0x7f0700fd;
    public static int ic_orientation_radial = 0x7f0700fe;
    public static int ic_phone = 0x7f0700ff;
    public static int ic_pick_photo = 0x7f070100;
    /**
     * The six ic_prefix_ entries are consecutive, from 0x7f070101 to 0x7f070106.
     */
    public static int ic_prefix_book = 0x7f070101;
    public static int ic_prefix_coupon = 0x7f070102;
    public static int ic_prefix_genernal_notes = 0x7f070103;
    public static int ic_prefix_instorecode = 0x7f070104;
    public static int ic_prefix_receipt = 0x7f070105;
    public static int ic_prefix_serials = 0x7f070106;
    public static int ic_query_barcode = 0x7f070107;
    public static int ic_rating_best_review_arraw = 0x7f070108;
    public static int ic_rename = 0x7f070109;
    public static int ic_result_download = 0x7f07010a;
    public static int ic_result_msg = 0x7f07010b;
    public static int ic_right_corner = 0x7f07010c;
    public static int ic_save_album = 0x7f07010d;
    public static int ic_save_jpg_bg = 0x7f07010e;
    public static int ic_save_png_bg = 0x7f07010f;
    public static int ic_scan = 0x7f070110;
    public static int ic_scan_camera = 0x7f070111;
    public static int ic_scan_corner = 0x7f070112;
    public static int ic_search = 0x7f070113;
    /**
     * ic_setting and its eleven suffixed entries fill 0x7f070114 to 0x7f07011f without a jump.
     * ic_setting_off (0x7f07011c) and ic_setting_open (0x7f07011d) are the adjacent pair in this
     * block.
     */
    public static int ic_setting = 0x7f070114;
    public static int ic_setting_agreement = 0x7f070115;
    public static int ic_setting_beep = 0x7f070116;
    public static int ic_setting_display = 0x7f070117;
    public static int ic_setting_feedback = 0x7f070118;
    public static int ic_setting_language = 0x7f070119;
    public static int ic_setting_lock = 0x7f07011a;
    public static int ic_setting_nosave = 0x7f07011b;
    public static int ic_setting_off = 0x7f07011c;
    public static int ic_setting_open = 0x7f07011d;
    public static int ic_setting_privacy = 0x7f07011e;
    public static int ic_setting_version = 0x7f07011f;
    /**
     * The nine ic_shape_ entries run from 0x7f070120 to 0x7f070128. The round_corners shape and
     * its _horizontal and _vertical variants are three separate IDs.
     */
    public static int ic_shape_circle = 0x7f070120;
    public static int ic_shape_frame = 0x7f070121;
    public static int ic_shape_rect = 0x7f070122;
    public static int ic_shape_rhombus = 0x7f070123;
    public static int ic_shape_ring = 0x7f070124;
    public static int ic_shape_round_corners = 0x7f070125;
    public static int ic_shape_round_corners_horizontal = 0x7f070126;
    public static int ic_shape_round_corners_vertical = 0x7f070127;
    public static int ic_shape_small_circle = 0x7f070128;
    public static int ic_share = 0x7f070129;
    public static int ic_splash = 0x7f07012a;
    public static int ic_star = 0x7f07012b;
    public static int ic_star_selected = 0x7f07012c;
    public static int ic_start_bg = 0x7f07012d;
    public static int ic_walmart = 0x7f07012e;
    public static int ic_web = 0x7f07012f;
    public static int ic_wifi = 0x7f070130;
    public static int ic_worldcat = 0x7f070131;
    public static int ic_x = 0x7f070132;
    public static int image_loading = 0x7f070134;
    public static int image_rating = 0x7f070135;
    public static int image_scan_demo = 0x7f070136;
    public static int image_scan_demo_bg = 0x7f070137;
    public static int image_transparent = 0x7f070138;
    public static int pb_web_progress = 0x7f070165;
    public static int rounded_button = 0x7f07016b;
    public static int scan_frame = 0x7f07016c;
    public static int seekbar_progress = 0x7f07016d;
    public static int seekbar_thumb = 0x7f07016e;
    /**
     * switch_thumb here is 0x7f07016f, not R$color.switch_thumb's 0x7f05027e.
     */
    public static int switch_thumb = 0x7f07016f;
    public static int switch_track = 0x7f070170;

    private R$drawable() {
    }
}
