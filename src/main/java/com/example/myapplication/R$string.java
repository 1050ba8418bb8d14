/*
 * Maps string names to int IDs through public static fields, on a class with no methods whose
 * private constructor keeps other code from creating it. Every value starts with 0x7f10 and they
 * rise in the order listed. Names that share a stem but add an underscore, a digit or a suffix are
 * separate entries, and their numeric order can differ from what the suffix suggests. So each ID
 * is read from its own field. Since the fields are not final, Java treats them as run-time values,
 * not constants usable as switch case labels.
 */
package com.example.myapplication;

public final class R$string {
    public static int acquire_pay_failiure = 0x7f10001b;
    public static int ad_free = 0x7f10001c;
    public static int add_contacts = 0x7f10001d;
    public static int allow = 0x7f10001e;
    public static int already_paid = 0x7f10001f;
    public static int amazon = 0x7f100020;
    public static int app_edit = 0x7f100022;
    public static int app_name = 0x7f100023;
    public static int area = 0x7f100026;
    public static int ask_exit_or_continue_guide = 0x7f100027;
    public static int back = 0x7f100028;
    /**
     * R$id.background (0x7f080071) shares this name but not the value 0x7f100029.
     */
    public static int background = 0x7f100029;
    public static int ball = 0x7f10002a;
    public static int bar_code = 0x7f10002b;
    public static int batch = 0x7f10002c;
    public static int batch_scan = 0x7f10002d;
    public static int best_review = 0x7f10002e;
    public static int btn_continue = 0x7f100031;
    public static int call = 0x7f100032;
    public static int cancel = 0x7f100033;
    public static int channel_id = 0x7f100034;
    /**
     * code_128 (0x7f10003c) is below code_39 (0x7f10003d) and code_93 (0x7f10003e), so these IDs
     * do not follow the numbers in their names.
     */
    public static int code_128 = 0x7f10003c;
    public static int code_39 = 0x7f10003d;
    public static int code_93 = 0x7f10003e;
    public static int code_content = 0x7f10003f;
    public static int code_information = 0x7f100040;
    public static int code_is_copied = 0x7f100041;
    public static int code_name = 0x7f100042;
    public static int code_type = 0x7f100043;
    public static int color = 0x7f100044;
    public static int compare_price = 0x7f100057;
    public static int confirm = 0x7f100058;
    public static int confirm_delete_code = 0x7f100059;
    public static int continue_editing = 0x7f10005a;
    public static int copy = 0x7f10005b;
    public static int country_code = 0x7f10005d;
    public static int coupon = 0x7f10005e;
    /**
     * create (0x7f10005f) and create_ (0x7f100060) are distinct entries. scan (0x7f100191) and
     * scan_ (0x7f100192) are likewise distinct.
     */
    public static int create = 0x7f10005f;
    public static int create_ = 0x7f100060;
    /**
     * The create_ and generate_ families do not line up one to one, because generate_ has entries
     * such as book, create and scan that create_ lacks. The offset between matching names
     * therefore varies: create_clipboard 0x7f100062 to generate_clipboard 0x7f1000bb is 0x59, but
     * create_sms 0x7f10006b to generate_sms 0x7f1000c7 is 0x5c.
     */
    public static int create_bar = 0x7f100061;
    public static int create_clipboard = 0x7f100062;
    public static int create_contacts = 0x7f100063;
    public static int create_facebook = 0x7f100064;
    public static int create_in_batches = 0x7f100065;
    public static int create_instagram = 0x7f100066;
    public static int create_mail = 0x7f100067;
    public static int create_more = 0x7f100068;
    public static int create_mycard = 0x7f100069;
    public static int create_paypal = 0x7f10006a;
    public static int create_sms = 0x7f10006b;
    public static int create_specialty = 0x7f10006c;
    public static int create_spotify = 0x7f10006d;
    public static int create_tel = 0x7f10006e;
    public static int create_text = 0x7f10006f;
    public static int create_twitter = 0x7f100070;
    public static int create_viber = 0x7f100071;
    public static int create_website = 0x7f100072;
    public static int create_whatsapp = 0x7f100073;
    public static int create_wifi = 0x7f100074;
    public static int create_youtube = 0x7f100075;
    public static int created_at = 0x7f100076;
    public static int data_matrix = 0x7f100077;
    public static int decorate = 0x7f100078;
    public static int delete = 0x7f10007b;
    /**
     * desc_feature_ad_free and desc_feature_one_time_payment (0x7f10007c, 0x7f10007d) pair with
     * feature_ad_free and feature_one_time_payment (0x7f1000ab, 0x7f1000ac), and
     * feature_one_time_payment_init follows at 0x7f1000ad.
     */
    public static int desc_feature_ad_free = 0x7f10007c;
    public static int desc_feature_one_time_payment = 0x7f10007d;
    public static int details = 0x7f10007e;
    public static int discount = 0x7f10007f;
    public static int download = 0x7f100080;
    public static int download_to_galley = 0x7f100081;
    /**
     * ean_13 (0x7f100082) comes before ean_8 (0x7f100083), the reverse of numeric order.
     */
    public static int ean_13 = 0x7f100082;
    public static int ean_8 = 0x7f100083;
    /**
     * The 27 enter_ entries fill 0x7f100084 to 0x7f10009e. enter_mail and enter_mail2, and
     * enter_number and enter_number2, are four separate IDs.
     */
    public static int enter_address = 0x7f100084;
    public static int enter_artist_name = 0x7f100085;
    public static int enter_birthDay = 0x7f100086;
    public static int enter_content = 0x7f100087;
    public static int enter_ean_13 = 0x7f100088;
    public static int enter_facebook_id = 0x7f100089;
    public static int enter_facebook_url = 0x7f10008a;
    public static int enter_instagram_url = 0x7f10008b;
    public static int enter_instagram_username = 0x7f10008c;
    public static int enter_isbn_13 = 0x7f10008d;
    public static int enter_mail = 0x7f10008e;
    public static int enter_mail2 = 0x7f10008f;
    public static int enter_mobile = 0x7f100090;
    public static int enter_name = 0x7f100091;
    public static int enter_network_name = 0x7f100092;
    public static int enter_note = 0x7f100093;
    public static int enter_number = 0x7f100094;
    public static int enter_number2 = 0x7f100095;
    public static int enter_org = 0x7f100096;
    public static int enter_password = 0x7f100097;
    public static int enter_paypal_link = 0x7f100098;
    public static int enter_paypal_name = 0x7f100099;
    public static int enter_phone_number_email_website_link_etc = 0x7f10009a;
    public static int enter_song_name = 0x7f10009b;
    public static int enter_youtube_channel_id = 0x7f10009c;
    public static int enter_youtube_url = 0x7f10009d;
    public static int enter_youtube_video_id = 0x7f10009e;
    public static int exit = 0x7f1000a0;
    public static int exit_app_title = 0x7f1000a1;
    public static int eye = 0x7f1000a3;
    public static int facebook_id = 0x7f1000a6;
    public static int failed_to_save = 0x7f1000a7;
    public static int feature_ad_free = 0x7f1000ab;
    public static int feature_one_time_payment = 0x7f1000ac;
    public static int feature_one_time_payment_init = 0x7f1000ad;
    public static int feedback = 0x7f1000ae;
    public static int find_coupon = 0x7f1000af;
    public static int flashlight = 0x7f1000b0;
    public static int for_permanet_use = 0x7f1000b1;
    public static int foreground = 0x7f1000b2;
    public static int format = 0x7f1000b3;
    public static int frame = 0x7f1000b4;
    public static int free = 0x7f1000b5;
    public static int gallery = 0x7f1000b6;
    public static int gcm_defaultSenderId = 0x7f1000b7;
    public static int generate = 0x7f1000b8;
    public static int generate_bar_code = 0x7f1000b9;
    public static int generate_book = 0x7f1000ba;
    public static int generate_clipboard = 0x7f1000bb;
    public static int generate_code_image_failure = 0x7f1000bc;
    public static int generate_contacts = 0x7f1000bd;
    public static int generate_create = 0x7f1000be;
    public static int generate_e_mail = 0x7f1000bf;
    public static int generate_facebook = 0x7f1000c0;
    public static int generate_instagram = 0x7f1000c1;
    public static int generate_my_card = 0x7f1000c2;
    public static int generate_paypal = 0x7f1000c3;
    public static int generate_qr_code = 0x7f1000c4;
    public static int generate_qr_code_type = 0x7f1000c5;
    public static int generate_scan = 0x7f1000c6;
    public static int generate_sms = 0x7f1000c7;
    public static int generate_specialty = 0x7f1000c8;
    public static int generate_spotify = 0x7f1000c9;
    public static int generate_tel = 0x7f1000ca;
    public static int generate_text = 0x7f1000cb;
    public static int generate_twitter = 0x7f1000cc;
    public static int generate_viber = 0x7f1000cd;
    public static int generate_website = 0x7f1000ce;
    public static int generate_whatsapp = 0x7f1000cf;
    public static int generate_wi_fi = 0x7f1000d0;
    public static int generate_youtube = 0x7f1000d1;
    public static int google_api_key = 0x7f1000d2;
    public static int google_app_id = 0x7f1000d3;
    public static int google_crash_reporting_api_key = 0x7f1000d4;
    public static int google_shopping = 0x7f1000d5;
    public static int google_storage_bucket = 0x7f1000d6;
    public static int gradient = 0x7f1000d7;
    public static int history = 0x7f1000d9;
    public static int in_preparation = 0x7f1000db;
    public static int invalid_code = 0x7f1000de;
    public static int invalid_input_code = 0x7f1000df;
    public static int is_crop = 0x7f1000e0;
    public static int language = 0x7f1000e3;
    /**
     * loading, loading_ads and loading_ads_now are consecutive, from 0x7f1000ed to 0x7f1000ef.
     */
    public static int loading = 0x7f1000ed;
    public static int loading_ads = 0x7f1000ee;
    public static int loading_ads_now = 0x7f1000ef;
    public static int logo = 0x7f1000f0;
    public static int message_pay_done = 0x7f100114;
    /**
     * The permission texts are spread out: miss_ at 0x7f100115 and 0x7f100116, need_camera_ at
     * 0x7f100141 and 0x7f100142, and permission_required_ at 0x7f100162 to 0x7f100164.
     */
    public static int miss_camera_permissions = 0x7f100115;
    public static int miss_storage_permissions = 0x7f100116;
    public static int more = 0x7f100117;
    public static int my_link = 0x7f10013c;
    public static int need_camera_permissions = 0x7f100141;
    public static int need_camera_permissions_desc = 0x7f100142;
    public static int next = 0x7f100143;
    public static int no_browser_found = 0x7f100144;
    public static int no_history_data = 0x7f100145;
    public static int no_qr_code = 0x7f100146;
    public static int no_scan_data = 0x7f100147;
    public static int offset = 0x7f100155;
    public static int open = 0x7f100157;
    public static int open_url_failure = 0x7f100158;
    public static int or = 0x7f100159;
    public static int padding = 0x7f10015a;
    public static int pay_one_time = 0x7f100160;
    public static int pay_one_time_init = 0x7f100161;
    public static int permission_required = 0x7f100162;
    public static int permission_required_desc = 0x7f100163;
    public static int permission_required_storage = 0x7f100164;
    public static int primary = 0x7f10016c;
    public static int privacy_policy = 0x7f10016d;
    public static int project_id = 0x7f10016e;
    public static int purchase_now = 0x7f10016f;
    public static int qr = 0x7f100170;
    public static int qr_code = 0x7f100171;
    public static int qr_us = 0x7f100172;
    public static int qr_us_desc = 0x7f100173;
    public static int rate = 0x7f100174;
    public static int rate_on_google = 0x7f100175;
    public static int rating_comment = 0x7f100176;
    public static int rating_desc = 0x7f100177;
    /**
     * The star-range descriptions rating_desc_1_2, _3_4 and _5 are consecutive (0x7f100178 to
     * 0x7f10017a). The thank-you entries are ordered differently: rating_thank_5_star
     * (0x7f10017b), then rating_thanks (0x7f10017c), then rating_thanks_1_4 (0x7f10017d). So the
     * 5-star thank-you is the lowest of the three, not the highest.
     */
    public static int rating_desc_1_2 = 0x7f100178;
    public static int rating_desc_3_4 = 0x7f100179;
    public static int rating_desc_5 = 0x7f10017a;
    public static int rating_thank_5_star = 0x7f10017b;
    public static int rating_thanks = 0x7f10017c;
    public static int rating_thanks_1_4 = 0x7f10017d;
    public static int rating_title = 0x7f10017e;
    public static int remove = 0x7f10017f;
    public static int remove_ad = 0x7f100180;
    public static int remove_ads_details = 0x7f100181;
    public static int rename = 0x7f100182;
    public static int require_manage_all_permission = 0x7f100183;
    public static int result = 0x7f100184;
    public static int revert = 0x7f100185;
    public static int right_image = 0x7f100186;
    /**
     * save, save_into_album and save_origin_into_album sit together at 0x7f10018e to 0x7f100190.
     */
    public static int save = 0x7f10018e;
    public static int save_into_album = 0x7f10018f;
    public static int save_origin_into_album = 0x7f100190;
    public static int scan = 0x7f100191;
    public static int scan_ = 0x7f100192;
    public static int scan_code = 0x7f100193;
    public static int scan_desc = 0x7f100194;
    public static int scan_description = 0x7f100195;
    public static int scan_example = 0x7f100196;
    public static int scan_more = 0x7f100197;
    public static int scanned_at = 0x7f100198;
    public static int scanner = 0x7f100199;
    /**
     * The search_ block has one jump: search_google is 0x7f10019c but search_on is 0x7f10019e.
     * Adding 1 to search_google does not reach search_on.
     */
    public static int search = 0x7f10019a;
    public static int search_ebay = 0x7f10019b;
    public static int search_google = 0x7f10019c;
    public static int search_on = 0x7f10019e;
    public static int search_walmart = 0x7f10019f;
    public static int select = 0x7f1001a0;
    public static int select_at_least = 0x7f1001a1;
    public static int select_code_form_device = 0x7f1001a2;
    public static int select_country_code = 0x7f1001a3;
    public static int select_from_album = 0x7f1001a4;
    public static int select_styles = 0x7f1001a5;
    public static int send_email = 0x7f1001a7;
    public static int send_msg = 0x7f1001a8;
    /**
     * Each setting_ title is followed by its _desc where one exists, all in one run from
     * 0x7f1001a9 to 0x7f1001b9. setting_close_create and its _desc fall between setting_close and
     * setting_close_desc, so setting_close + 1 = 0x7f1001af is setting_close_create, while
     * setting_close_desc is 0x7f1001b1.
     */
    public static int setting_agreement = 0x7f1001a9;
    public static int setting_auto_save = 0x7f1001aa;
    public static int setting_auto_save_desc = 0x7f1001ab;
    public static int setting_beep = 0x7f1001ac;
    public static int setting_beep_desc = 0x7f1001ad;
    public static int setting_close = 0x7f1001ae;
    public static int setting_close_create = 0x7f1001af;
    public static int setting_close_create_desc = 0x7f1001b0;
    public static int setting_close_desc = 0x7f1001b1;
    public static int setting_display = 0x7f1001b2;
    public static int setting_display_desc = 0x7f1001b3;
    public static int setting_feedback = 0x7f1001b4;
    public static int setting_language = 0x7f1001b5;
    public static int setting_privacy = 0x7f1001b6;
    public static int setting_save = 0x7f1001b7;
    public static int setting_save_desc = 0x7f1001b8;
    public static int setting_version = 0x7f1001b9;
    public static int settings = 0x7f1001ba;
    public static int shape = 0x7f1001bb;
    public static int share = 0x7f1001bc;
    public static int show_code = 0x7f1001bd;
    public static int size = 0x7f1001be;
    public static int solid = 0x7f1001bf;
    public static int something_went_wrong = 0x7f1001c0;
    public static int start = 0x7f1001c1;
    public static int style_selection = 0x7f1001c3;
    public static int succ_saved_image = 0x7f1001c4;
    public static int success_to_save = 0x7f1001c5;
    public static int sure = 0x7f1001c6;
    public static int template = 0x7f1001c8;
    /**
     * text_is_empty (0x7f1001ca) and text_is_error (0x7f1001cb) are adjacent but separate.
     */
    public static int text_is_empty = 0x7f1001ca;
    public static int text_is_error = 0x7f1001cb;
    public static int title_create = 0x7f1001cc;
    public static int title_pay_done = 0x7f1001cd;
    public static int toast_pay_failure = 0x7f1001ce;
    public static int unlock_all_features = 0x7f1001cf;
    /**
     * upc_a, upc_e, upc_item_db and upcindex are consecutive (0x7f1001d0 to 0x7f1001d3), with the
     * underscored names before upcindex.
     */
    public static int upc_a = 0x7f1001d0;
    public static int upc_e = 0x7f1001d1;
    public static int upc_item_db = 0x7f1001d2;
    public static int upcindex = 0x7f1001d3;
    public static int url = 0x7f1001d4;
    public static int use_free_version = 0x7f1001d5;
    /**
     * user_guidance_describe_0 to _2 (0x7f1001d6 to 0x7f1001d8) and user_guidance_title_0 to _2
     * (0x7f1001d9 to 0x7f1001db) each form an unbroken run. For page index 1, describe_0 + 1 =
     * 0x7f1001d7 = describe_1, and title_0 + 1 = 0x7f1001da = title_1.
     */
    public static int user_guidance_describe_0 = 0x7f1001d6;
    public static int user_guidance_describe_1 = 0x7f1001d7;
    public static int user_guidance_describe_2 = 0x7f1001d8;
    public static int user_guidance_title_0 = 0x7f1001d9;
    public static int user_guidance_title_1 = 0x7f1001da;
    public static int user_guidance_title_2 = 0x7f1001db;
    public static int user_name = 0x7f1001dc;
    public static int version_contains_ad = 0x7f1001dd;
    public static int video_id = 0x7f1001de;
    public static int wep = 0x7f1001e0;
    public static int worldcat = 0x7f1001e1;
    public static int wpa_wpa2 = 0x7f1001e2;

    private R$string() {
    }
}
