/*
 * Maps view names to int IDs through public static fields on a class that other code cannot
 * instantiate; there are no methods or instance state, so callers only read the fields. All values
 * start with 0x7f08 and rise in the order listed, with jumps between some neighbours, so an ID is
 * looked up by its field rather than computed from another. Being non-final, the fields are not
 * Java constant expressions and cannot be switch case labels.
 */
package com.example.myapplication;

public final class R$id {
    /**
     * The six capitalised names come first with the lowest values (0x7f080001 to 0x7f08000c), and
     * they are not consecutive: Alpha 0x7f080001, Blue 0x7f080004. CW270 (0x7f080006) is
     * numerically below CW90 (0x7f080007), so sorting these IDs does not sort by angle.
     */
    public static int Alpha = 0x7f080001;
    public static int Blue = 0x7f080004;
    public static int CW270 = 0x7f080006;
    public static int CW90 = 0x7f080007;
    public static int Green = 0x7f080009;
    public static int Red = 0x7f08000c;
    /**
     * The twelve ad_ entries are consecutive from 0x7f08004d to 0x7f080058. ad_flag here
     * (0x7f080053) is a different number from R$color.ad_flag (0x7f05001c), even though the name
     * is the same.
     */
    public static int ad_app_icon = 0x7f08004d;
    public static int ad_badge = 0x7f08004e;
    public static int ad_body = 0x7f08004f;
    public static int ad_call_to_action = 0x7f080050;
    public static int ad_container = 0x7f080051;
    public static int ad_description = 0x7f080052;
    public static int ad_flag = 0x7f080053;
    public static int ad_headline = 0x7f080054;
    public static int ad_icon = 0x7f080055;
    public static int ad_media = 0x7f080056;
    public static int ad_stars = 0x7f080057;
    public static int ad_title = 0x7f080058;
    public static int add_gradient_color = 0x7f08005a;
    public static int add_solid_color = 0x7f08005b;
    /**
     * R$string.background also exists, with 0x7f100029, so the class a caller reads from matters.
     */
    public static int background = 0x7f080071;
    public static int best_review = 0x7f080078;
    public static int bnve_bar = 0x7f08007a;
    /**
     * body (0x7f08007b), bodyView (0x7f08007c) and ad_body (0x7f08004f) are three separate IDs,
     * not aliases.
     */
    public static int body = 0x7f08007b;
    public static int bodyView = 0x7f08007c;
    public static int browser_layout = 0x7f080087;
    public static int cancel = 0x7f08008b;
    /**
     * The 23 cl_ entries run without a jump from 0x7f08009f to 0x7f0800b5.
     */
    public static int cl_action = 0x7f08009f;
    public static int cl_camera = 0x7f0800a0;
    public static int cl_consume_removeads = 0x7f0800a1;
    public static int cl_create = 0x7f0800a2;
    public static int cl_freeversion = 0x7f0800a3;
    public static int cl_language = 0x7f0800a4;
    public static int cl_next = 0x7f0800a5;
    public static int cl_no_camera = 0x7f0800a6;
    public static int cl_notsave = 0x7f0800a7;
    public static int cl_others = 0x7f0800a8;
    public static int cl_privacy = 0x7f0800a9;
    public static int cl_purchase = 0x7f0800aa;
    public static int cl_root = 0x7f0800ab;
    public static int cl_save = 0x7f0800ac;
    public static int cl_save_origin = 0x7f0800ad;
    public static int cl_scan = 0x7f0800ae;
    public static int cl_select_codes = 0x7f0800af;
    public static int cl_settings_close = 0x7f0800b0;
    public static int cl_terms = 0x7f0800b1;
    public static int cl_title = 0x7f0800b2;
    public static int cl_tone = 0x7f0800b3;
    public static int cl_toolbar = 0x7f0800b4;
    public static int cl_version = 0x7f0800b5;
    public static int close = 0x7f0800ba;
    public static int color = 0x7f0800bd;
    public static int color_gradient = 0x7f0800be;
    /**
     * The four color_picker_ channels are consecutive but in the order alpha, blue, green, red
     * (0x7f0800bf to 0x7f0800c2). An index in alpha, red, green, blue order would not line up:
     * color_picker_alpha + 1 = 0x7f0800c0, which is blue, not red.
     */
    public static int color_picker_alpha = 0x7f0800bf;
    public static int color_picker_blue = 0x7f0800c0;
    public static int color_picker_green = 0x7f0800c1;
    public static int color_picker_red = 0x7f0800c2;
    public static int color_solid = 0x7f0800c3;
    public static int comment = 0x7f0800c4;
    public static int content = 0x7f0800cb;
    public static int content_layout = 0x7f0800cd;
    public static int continue_editing = 0x7f0800cf;
    public static int crop = 0x7f0800d4;
    /**
     * The seven cv_ entries fill 0x7f0800d9 to 0x7f0800df.
     */
    public static int cv_code = 0x7f0800d9;
    public static int cv_create_batch = 0x7f0800da;
    public static int cv_details = 0x7f0800db;
    public static int cv_origin = 0x7f0800dc;
    public static int cv_root = 0x7f0800dd;
    public static int cv_style = 0x7f0800de;
    public static int cv_tools = 0x7f0800df;
    public static int describe = 0x7f0800e8;
    /**
     * describe_0 to describe_2 are consecutive (0x7f0800e9 to 0x7f0800eb), and so are title_0 to
     * title_2 and dot_0 to dot_2. For indexes 0 to 2 in the shown values, describe_0 + 2 =
     * 0x7f0800eb = describe_2. The plain describe is 0x7f0800e8, one below describe_0. The plain
     * title (0x7f0802d5) sits two below title_0 (0x7f0802d7).
     */
    public static int describe_0 = 0x7f0800e9;
    public static int describe_1 = 0x7f0800ea;
    public static int describe_2 = 0x7f0800eb;
    public static int dot_0 = 0x7f0800fb;
    public static int dot_1 = 0x7f0800fc;
    public static int dot_2 = 0x7f0800fd;
    public static int download = 0x7f0800fe;
    public static int editor = 0x7f08010f;
    /**
     * The end_ channel IDs (0x7f080116 to 0x7f080119) and the start_ channel IDs (0x7f0802a2 to
     * 0x7f0802a5) are each consecutive in the order alpha, blue, green, red. The two sets are far
     * apart, so one cannot be derived from the other by a small offset.
     */
    public static int end_alpha_color = 0x7f080116;
    public static int end_blue_color = 0x7f080117;
    public static int end_green_color = 0x7f080118;
    public static int end_red_color = 0x7f080119;
    /**
     * The 19 et_ entries run from 0x7f08011c to 0x7f08012e without a jump.
     */
    public static int et_address = 0x7f08011c;
    public static int et_artist = 0x7f08011d;
    public static int et_channel = 0x7f08011e;
    public static int et_content = 0x7f08011f;
    public static int et_facebook_id = 0x7f080120;
    public static int et_input = 0x7f080121;
    public static int et_isbn13 = 0x7f080122;
    public static int et_link = 0x7f080123;
    public static int et_mail = 0x7f080124;
    public static int et_mobile = 0x7f080125;
    public static int et_name = 0x7f080126;
    public static int et_network_name = 0x7f080127;
    public static int et_org = 0x7f080128;
    public static int et_password = 0x7f080129;
    public static int et_song = 0x7f08012a;
    public static int et_tel = 0x7f08012b;
    public static int et_url = 0x7f08012c;
    public static int et_user_name = 0x7f08012d;
    public static int et_video_id = 0x7f08012e;
    public static int exit = 0x7f08012f;
    /**
     * The four eye_ entries pair ball and frame with color and shape, and fill 0x7f080133 to
     * 0x7f080136.
     */
    public static int eye_ball_color = 0x7f080133;
    public static int eye_ball_shape = 0x7f080134;
    public static int eye_frame_color = 0x7f080135;
    public static int eye_frame_shape = 0x7f080136;
    public static int fab_add = 0x7f080137;
    public static int fl_adcontainer = 0x7f080146;
    public static int fl_background = 0x7f080147;
    /**
     * fl_code1 to fl_code4 (0x7f080148 to 0x7f08014b) are consecutive, and so are iv_code1 to
     * iv_code4 (0x7f08018f to 0x7f080192). The two groups sit 0x47 apart.
     */
    public static int fl_code1 = 0x7f080148;
    public static int fl_code2 = 0x7f080149;
    public static int fl_code3 = 0x7f08014a;
    public static int fl_code4 = 0x7f08014b;
    public static int fl_color = 0x7f08014c;
    public static int fl_input = 0x7f08014d;
    public static int frame_card = 0x7f080152;
    public static int guidance = 0x7f08015e;
    public static int headline = 0x7f080162;
    public static int home = 0x7f080165;
    /**
     * Unlike the color_picker_ group, the icon_ channels are not consecutive: green is 0x7f08016d
     * but red is 0x7f080170. So icon_alpha + 3 = 0x7f08016e, which is not icon_red.
     */
    public static int icon_alpha = 0x7f08016b;
    public static int icon_blue = 0x7f08016c;
    public static int icon_green = 0x7f08016d;
    public static int icon_red = 0x7f080170;
    public static int image = 0x7f080174;
    /**
     * The eight item_ entries run from 0x7f080180 to 0x7f080187.
     */
    public static int item_add = 0x7f080180;
    public static int item_create = 0x7f080181;
    public static int item_delete = 0x7f080182;
    public static int item_history = 0x7f080183;
    public static int item_open = 0x7f080184;
    public static int item_rename = 0x7f080185;
    public static int item_scan = 0x7f080186;
    public static int item_settings = 0x7f080187;
    /**
     * The 33 iv_ entries span 0x7f080189 to 0x7f0801a9. iv_code (0x7f08018e) sits just before
     * iv_code1 to iv_code4, and iv_code_type (0x7f080193) just after them.
     */
    public static int iv_action = 0x7f080189;
    public static int iv_back = 0x7f08018a;
    public static int iv_background = 0x7f08018b;
    public static int iv_camera = 0x7f08018c;
    public static int iv_close = 0x7f08018d;
    public static int iv_code = 0x7f08018e;
    public static int iv_code1 = 0x7f08018f;
    public static int iv_code2 = 0x7f080190;
    public static int iv_code3 = 0x7f080191;
    public static int iv_code4 = 0x7f080192;
    public static int iv_code_type = 0x7f080193;
    public static int iv_consume_removeads = 0x7f080194;
    public static int iv_country = 0x7f080195;
    public static int iv_create_type = 0x7f080196;
    public static int iv_done = 0x7f080197;
    public static int iv_foreground = 0x7f080198;
    public static int iv_help = 0x7f080199;
    public static int iv_icon = 0x7f08019a;
    public static int iv_image = 0x7f08019b;
    public static int iv_language = 0x7f08019c;
    public static int iv_logo = 0x7f08019d;
    public static int iv_menu = 0x7f08019e;
    public static int iv_next = 0x7f08019f;
    public static int iv_notsave = 0x7f0801a0;
    public static int iv_origin = 0x7f0801a1;
    public static int iv_privacy = 0x7f0801a2;
    public static int iv_pro = 0x7f0801a3;
    public static int iv_quit = 0x7f0801a4;
    public static int iv_settings_close = 0x7f0801a5;
    public static int iv_terms = 0x7f0801a6;
    public static int iv_tone = 0x7f0801a7;
    public static int iv_type = 0x7f0801a8;
    public static int iv_version = 0x7f0801a9;
    public static int lav_swipe_left = 0x7f0801ae;
    public static int lav_swipe_right = 0x7f0801af;
    public static int layout_ad = 0x7f0801b1;
    public static int ll_dots = 0x7f0801bb;
    public static int ll_input = 0x7f0801bc;
    public static int ll_tools = 0x7f0801bd;
    public static int main = 0x7f0801bf;
    public static int media_view = 0x7f0801d7;
    public static int message = 0x7f0801d8;
    public static int middle = 0x7f0801da;
    public static int my_profile_tracker = 0x7f0801fb;
    public static int native_ad_container = 0x7f0801fc;
    public static int native_ad_view = 0x7f0801fd;
    public static int offset_horizontal_slider = 0x7f080217;
    public static int offset_vertical_slider = 0x7f080218;
    public static int options_page = 0x7f08021b;
    /**
     * orientation and its five suffixed variants are consecutive, from 0x7f08021c to 0x7f080221.
     */
    public static int orientation = 0x7f08021c;
    public static int orientation_horizontal = 0x7f08021d;
    public static int orientation_left_diagonal = 0x7f08021e;
    public static int orientation_radial = 0x7f08021f;
    public static int orientation_right_diagonal = 0x7f080220;
    public static int orientation_vertical = 0x7f080221;
    public static int padding_slider = 0x7f080226;
    public static int pb_loading = 0x7f08022f;
    public static int pb_web = 0x7f080230;
    public static int picture = 0x7f080237;
    public static int popular_flow = 0x7f08023a;
    public static int preview_view = 0x7f08023f;
    public static int primary_color = 0x7f080240;
    public static int primary_color_card = 0x7f080241;
    public static int primary_shape = 0x7f080242;
    public static int qr_code = 0x7f080245;
    public static int qr_code_card = 0x7f080246;
    public static int rating_bar = 0x7f080248;
    public static int remove = 0x7f08024b;
    public static int revert = 0x7f080250;
    public static int row_two = 0x7f080257;
    public static int rv_actions = 0x7f080258;
    public static int rv_codes = 0x7f080259;
    public static int rv_country_code = 0x7f08025a;
    public static int rv_create_type = 0x7f08025b;
    public static int rv_language = 0x7f08025c;
    /**
     * The six rv_ entries run from 0x7f080258 to 0x7f08025d.
     */
    public static int rv_qrcode_type = 0x7f08025d;
    public static int save = 0x7f08025e;
    public static int scanner = 0x7f080263;
    public static int scv_scanned_codes = 0x7f08026a;
    public static int secondary = 0x7f080275;
    public static int seek_bar = 0x7f080276;
    public static int selector = 0x7f08027a;
    public static int shape = 0x7f08027b;
    public static int shape_list = 0x7f08027c;
    public static int share = 0x7f08027d;
    public static int size_slider = 0x7f080285;
    public static int skeletonLoading = 0x7f080286;
    public static int star_group = 0x7f08029d;
    public static int start_alpha_color = 0x7f0802a2;
    public static int start_blue_color = 0x7f0802a3;
    public static int start_green_color = 0x7f0802a4;
    public static int start_red_color = 0x7f0802a5;
    /**
     * The four sw_ entries are consecutive, from 0x7f0802ad to 0x7f0802b0.
     */
    public static int sw_autosave = 0x7f0802ad;
    public static int sw_free_version = 0x7f0802ae;
    public static int sw_settings_close = 0x7f0802af;
    public static int sw_tone = 0x7f0802b0;
    public static int tab = 0x7f0802b1;
    public static int title = 0x7f0802d5;
    public static int title_0 = 0x7f0802d7;
    public static int title_1 = 0x7f0802d8;
    public static int title_2 = 0x7f0802d9;
    /**
     * The seven title_ entries from title_ball to title_solid fill 0x7f0802da to 0x7f0802e0.
     */
    public static int title_ball = 0x7f0802da;
    public static int title_frame = 0x7f0802db;
    public static int title_gradient = 0x7f0802dc;
    public static int title_offset = 0x7f0802dd;
    public static int title_padding = 0x7f0802de;
    public static int title_size = 0x7f0802df;
    public static int title_solid = 0x7f0802e0;
    /**
     * The tv_ entries run from 0x7f0802ee to 0x7f08033c. tv_title (0x7f08032c) is a separate ID
     * from title (0x7f0802d5).
     */
    public static int tv_action = 0x7f0802ee;
    public static int tv_ad_free = 0x7f0802ef;
    public static int tv_album = 0x7f0802f0;
    public static int tv_allow = 0x7f0802f1;
    public static int tv_app_name = 0x7f0802f2;
    public static int tv_batch = 0x7f0802f3;
    public static int tv_batch_count = 0x7f0802f4;
    public static int tv_batch_name = 0x7f0802f5;
    public static int tv_cancel = 0x7f0802f6;
    public static int tv_com = 0x7f0802f7;
    public static int tv_confirm = 0x7f0802f8;
    public static int tv_content = 0x7f0802f9;
    public static int tv_content_label = 0x7f0802fa;
    public static int tv_continue = 0x7f0802fb;
    public static int tv_continue_desc = 0x7f0802fc;
    public static int tv_country = 0x7f0802fd;
    public static int tv_country_code = 0x7f0802fe;
    public static int tv_create = 0x7f0802ff;
    public static int tv_create_time = 0x7f080300;
    public static int tv_create_type = 0x7f080301;
    public static int tv_desc = 0x7f080302;
    public static int tv_desc_autosave = 0x7f080303;
    public static int tv_desc_settings_close = 0x7f080304;
    public static int tv_desc_tone = 0x7f080305;
    public static int tv_details = 0x7f080306;
    public static int tv_details_content = 0x7f080307;
    public static int tv_details_content_label = 0x7f080308;
    public static int tv_details_name = 0x7f080309;
    public static int tv_details_name_label = 0x7f08030a;
    public static int tv_details_type = 0x7f08030b;
    public static int tv_details_type_label = 0x7f08030c;
    public static int tv_discount = 0x7f08030d;
    public static int tv_empty = 0x7f08030e;
    public static int tv_exit_batch = 0x7f08030f;
    public static int tv_feature_price = 0x7f080310;
    public static int tv_feature_price_details = 0x7f080311;
    public static int tv_feature_unlockall = 0x7f080312;
    public static int tv_feature_unlockall_details = 0x7f080313;
    public static int tv_flashlight = 0x7f080314;
    public static int tv_gallery = 0x7f080315;
    public static int tv_language_name = 0x7f080316;
    public static int tv_language_value = 0x7f080317;
    public static int tv_local_name = 0x7f080318;
    public static int tv_more = 0x7f080319;
    public static int tv_name = 0x7f08031a;
    public static int tv_next = 0x7f08031b;
    public static int tv_no = 0x7f08031c;
    public static int tv_ok = 0x7f08031d;
    public static int tv_or = 0x7f08031e;
    public static int tv_permission_desc = 0x7f08031f;
    public static int tv_permission_required = 0x7f080320;
    public static int tv_price = 0x7f080321;
    public static int tv_privacy = 0x7f080322;
    public static int tv_purchase = 0x7f080323;
    public static int tv_remove_ad = 0x7f080324;
    public static int tv_save = 0x7f080325;
    public static int tv_save_origin = 0x7f080326;
    public static int tv_scan_hint = 0x7f080327;
    public static int tv_slogon = 0x7f080328;
    public static int tv_source = 0x7f080329;
    public static int tv_start = 0x7f08032a;
    public static int tv_terms = 0x7f08032b;
    public static int tv_title = 0x7f08032c;
    public static int tv_title_autosave = 0x7f08032d;
    public static int tv_title_consume_removeads = 0x7f08032e;
    public static int tv_title_details = 0x7f08032f;
    public static int tv_title_language = 0x7f080330;
    public static int tv_title_privacy = 0x7f080331;
    public static int tv_title_settings_close = 0x7f080332;
    public static int tv_title_style = 0x7f080333;
    public static int tv_title_terms = 0x7f080334;
    public static int tv_title_tone = 0x7f080335;
    public static int tv_title_version = 0x7f080336;
    public static int tv_type = 0x7f080337;
    public static int tv_type_label = 0x7f080338;
    public static int tv_version_value = 0x7f080339;
    public static int tv_welcome = 0x7f08033a;
    public static int tv_www = 0x7f08033b;
    public static int tv_yes = 0x7f08033c;
    public static int v_ind_details = 0x7f080346;
    public static int v_ind_style = 0x7f080347;
    public static int view_divider = 0x7f08034a;
    /**
     * view_pager (0x7f08034c) and viewpager (0x7f080353) are distinct IDs whose names differ only
     * by the underscore, so each lookup must use the exact spelling.
     */
    public static int view_pager = 0x7f08034c;
    public static int view_selected = 0x7f08034d;
    public static int viewpager = 0x7f080353;
    public static int vp_guide = 0x7f080356;
    public static int vsb_zoom = 0x7f080357;

    private R$id() {
    }
}
