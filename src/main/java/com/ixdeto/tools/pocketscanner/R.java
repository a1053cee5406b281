package com.ixdeto.tools.pocketscanner;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static final int activity_down = 2130771980;

        public static final int activity_up = 2130771981;

        public static final int rotate = 2130772017;

        public static final int rotate_animation = 2130772018;

        public static final int scale_in = 2130772019;

        public static final int scale_out = 2130772020;

        public static final int slide_down_in = 2130772021;

        public static final int slide_out = 2130772022;
    }

    public static final class array {

        private array() {}

        public static final int simple_items = 2130903041;
    }

    public static final class attr {

        private attr() {}

        public static final int autoClose = 2130968650;

        public static final int autoScrollInterval = 2130968655;

        public static final int borderColor = 2130968713;

        public static final int borderWidth = 2130968716;

        public static final int c_color = 2130968756;

        public static final int c_height = 2130968757;

        public static final int c_width = 2130968758;

        public static final int corner_radius = 2130969026;

        public static final int designer = 2130969072;

        public static final int duration = 2130969104;

        public static final int enableTouchAlways = 2130969115;

        public static final int id_scan_area = 2130969271;

        public static final int p_circle_X_Y = 2130969616;

        public static final int p_circle_radius = 2130969617;

        public static final int p_height = 2130969618;

        public static final int p_maxValue = 2130969619;

        public static final int p_progressBackColor = 2130969620;

        public static final int p_progressColor = 2130969621;

        public static final int p_progressDoubleSegColor = 2130969622;

        public static final int p_progressSegmentColor = 2130969623;

        public static final int p_progressValue = 2130969624;

        public static final int p_shapeType = 2130969625;

        public static final int p_showText = 2130969626;

        public static final int p_square_radius = 2130969627;

        public static final int p_textHighColor = 2130969628;

        public static final int p_textLowColor = 2130969629;

        public static final int p_textMiddleColor = 2130969630;

        public static final int p_textSize = 2130969631;

        public static final int p_width = 2130969632;

        public static final int preview = 2130969676;

        public static final int scroll_first_delay = 2130969764;

        public static final int scroll_interval = 2130969765;

        public static final int scroll_mode = 2130969766;

        public static final int t_expandLines = 2130969947;

        public static final int t_expandResource = 2130969948;

        public static final int t_shrinkResource = 2130969949;

        public static final int t_textContentColor = 2130969950;

        public static final int t_textContentSize = 2130969951;

        public static final int t_textExpand = 2130969952;

        public static final int t_textShrink = 2130969953;

        public static final int t_textStateColor = 2130969954;

        public static final int tickColor = 2130970070;

        public static final int tickWidth = 2130970079;

        public static final int trimColor = 2130970137;

        public static final int vsb_bar_background = 2130970156;

        public static final int vsb_bar_background_gradient_end = 2130970157;

        public static final int vsb_bar_background_gradient_start = 2130970158;

        public static final int vsb_bar_corner_radius = 2130970159;

        public static final int vsb_bar_progress = 2130970160;

        public static final int vsb_bar_progress_gradient_end = 2130970161;

        public static final int vsb_bar_progress_gradient_start = 2130970162;

        public static final int vsb_bar_width = 2130970163;

        public static final int vsb_click_to_set_progress = 2130970164;

        public static final int vsb_max_placeholder_position = 2130970165;

        public static final int vsb_max_placeholder_src = 2130970166;

        public static final int vsb_max_value = 2130970167;

        public static final int vsb_min_placeholder_position = 2130970168;

        public static final int vsb_min_placeholder_src = 2130970169;

        public static final int vsb_progress = 2130970170;

        public static final int vsb_show_thumb = 2130970171;

        public static final int vsb_thumb_container_corner_radius = 2130970172;

        public static final int vsb_thumb_container_tint = 2130970173;

        public static final int vsb_thumb_placeholder_src = 2130970174;

        public static final int vsb_use_thumb_to_set_progress = 2130970175;
    }

    public static final class color {

        private color() {}

        public static final int black = 2131099681;

        public static final int colorPrimary = 2131099697;

        public static final int color_00bd92 = 2131099699;

        public static final int color_0c0ca6_alpha_65 = 2131099700;

        public static final int color_0ea784 = 2131099701;

        public static final int color_333333 = 2131099702;

        public static final int color_4142FC = 2131099703;

        public static final int color_622ccf = 2131099704;

        public static final int color_66666 = 2131099705;

        public static final int color_666666 = 2131099706;

        public static final int color_999999 = 2131099707;

        public static final int color_E2EAFF = 2131099708;

        public static final int color_black = 2131099709;

        public static final int color_blue = 2131099710;

        public static final int color_blue_alpha = 2131099711;

        public static final int color_brown = 2131099712;

        public static final int color_cdcdcd = 2131099713;

        public static final int color_content = 2131099714;

        public static final int color_cross_line = 2131099715;

        public static final int color_d9d9d9 = 2131099716;

        public static final int color_dark_blue = 2131099717;

        public static final int color_dark_brown = 2131099718;

        public static final int color_dark_facebook = 2131099719;

        public static final int color_dark_green = 2131099720;

        public static final int color_dark_grey = 2131099721;

        public static final int color_e1e6ff = 2131099722;

        public static final int color_e6e6ea = 2131099723;

        public static final int color_e83f41 = 2131099724;

        public static final int color_efefef = 2131099725;

        public static final int color_f1f1f1 = 2131099726;

        public static final int color_f27123 = 2131099727;

        public static final int color_f2f2f2 = 2131099728;

        public static final int color_f2f2f2color_bdbdbd = 2131099729;

        public static final int color_f4f5f8 = 2131099730;

        public static final int color_f5d69a = 2131099731;

        public static final int color_f5f6fa = 2131099732;

        public static final int color_f6f8fc = 2131099733;

        public static final int color_f7f7f7 = 2131099734;

        public static final int color_f7fbfe = 2131099735;

        public static final int color_fdfdfd = 2131099736;

        public static final int color_green = 2131099737;

        public static final int color_grey = 2131099738;

        public static final int color_grey_cccccc = 2131099739;

        public static final int color_grey_f5f5f5 = 2131099740;

        public static final int color_home_bg = 2131099741;

         public static final int color_input_color = 2131099742;

        public static final int color_light_black = 2131099743;

        public static final int color_light_blue = 2131099744;

        public static final int color_light_green = 2131099745;

        public static final int color_light_grey = 2131099746;

        public static final int color_light_white = 2131099747;

        public static final int color_light_yellow = 2131099748;

        public static final int color_link = 2131099749;

        public static final int color_main = 2131099750;

        public static final int color_mask = 2131099751;

        public static final int color_orange = 2131099752;

        public static final int color_orange_price = 2131099753;

        public static final int color_orange_start = 2131099754;

        public static final int color_origin_price = 2131099755;

        public static final int color_pink = 2131099756;

        public static final int color_progress = 2131099757;

        public static final int color_purple = 2131099758;

        public static final int color_purple_744df6 = 2131099759;

        public static final int color_red = 2131099760;

        public static final int color_server_green = 2131099761;

        public static final int color_theme_F2F2F6 = 2131099762;

        public static final int color_timer = 2131099763;

        public static final int color_title = 2131099764;

        public static final int color_white = 2131099765;

        public static final int color_white_alpha_68 = 2131099766;

        public static final int color_white_alpha_70 = 2131099767;

        public static final int color_white_alpha_80 = 2131099768;

        public static final int color_yellow = 2131099769;

        public static final int transparent = 2131100548;

        public static final int white = 2131100549;

        public static final int white_10 = 2131100550;
    }

    public static final class dimen {

        private dimen() {}

        public static final int bottom_text_size = 2131165269;

        public static final int center_text_size = 2131165273;

        public static final int dp_1 = 2131165333;

        public static final int dp_10 = 2131165334;

        public static final int dp_100 = 2131165335;

        public static final int dp_110 = 2131165336;

        public static final int dp_12 = 2131165337;

        public static final int dp_120 = 2131165338;

        public static final int dp_13 = 2131165339;

        public static final int dp_130 = 2131165340;

        public static final int dp_14 = 2131165341;

        public static final int dp_140 = 2131165342;

        public static final int dp_15 = 2131165343;

        public static final int dp_150 = 2131165344;

        public static final int dp_16 = 2131165345;

        public static final int dp_160 = 2131165346;

        public static final int dp_170 = 2131165347;

        public static final int dp_18 = 2131165348;

        public static final int dp_180 = 2131165349;

        public static final int dp_190 = 2131165350;

        public static final int dp_2 = 2131165351;

        public static final int dp_20 = 2131165352;

        public static final int dp_200 = 2131165353;

        public static final int dp_210 = 2131165354;

        public static final int dp_220 = 2131165355;

        public static final int dp_23 = 2131165356;

        public static final int dp_230 = 2131165357;

        public static final int dp_24 = 2131165358;

        public static final int dp_25 = 2131165359;

        public static final int dp_250 = 2131165360;

        public static final int dp_260 = 2131165361;

        public static final int dp_270 = 2131165362;

        public static final int dp_280 = 2131165363;

        public static final int dp_290 = 2131165364;

        public static final int dp_3 = 2131165365;

        public static final int dp_30 = 2131165366;

        public static final int dp_300 = 2131165367;

        public static final int dp_310 = 2131165368;

        public static final int dp_32 = 2131165369;

        public static final int dp_320 = 2131165370;

        public static final int dp_35 = 2131165371;

        public static final int dp_4 = 2131165372;

        public static final int dp_40 = 2131165373;

        public static final int dp_400 = 2131165374;

        public static final int dp_45 = 2131165375;

        public static final int dp_48 = 2131165376;

        public static final int dp_5 = 2131165377;

        public static final int dp_50 = 2131165378;

        public static final int dp_55 = 2131165379;

        public static final int dp_6 = 2131165380;

        public static final int dp_60 = 2131165381;

        public static final int dp_7 = 2131165382;

        public static final int dp_70 = 2131165383;

        public static final int dp_8 = 2131165384;

        public static final int dp_80 = 2131165385;

        public static final int dp_85 = 2131165386;

        public static final int dp_90 = 2131165387;

        public static final int dp_95 = 2131165388;

        public static final int px_1 = 2131166110;

        public static final int sp_10 = 2131166111;

        public static final int sp_100 = 2131166112;

        public static final int sp_11 = 2131166113;

        public static final int sp_12 = 2131166114;

        public static final int sp_13 = 2131166115;

        public static final int sp_14 = 2131166116;

        public static final int sp_15 = 2131166117;

        public static final int sp_16 = 2131166118;

        public static final int sp_17 = 2131166119;

        public static final int sp_18 = 2131166120;

        public static final int sp_19 = 2131166121;

        public static final int sp_20 = 2131166122;

        public static final int sp_21 = 2131166123;

        public static final int sp_22 = 2131166124;

        public static final int sp_23 = 2131166125;

        public static final int sp_24 = 2131166126;

        public static final int sp_25 = 2131166127;

        public static final int sp_26 = 2131166128;

        public static final int sp_27 = 2131166129;

        public static final int sp_28 = 2131166130;

        public static final int sp_30 = 2131166131;

        public static final int sp_36 = 2131166132;

        public static final int sp_50 = 2131166133;

        public static final int sp_70 = 2131166134;

        public static final int sp_80 = 2131166135;

        public static final int sp_9 = 2131166136;

        public static final int stroke_width = 2131166137;

        public static final int top_text_size = 2131166146;
    }

    public static final class drawable {

        private drawable() {}

        public static final int account_box = 2131230841;

        public static final int account_lock = 2131230842;

        public static final int account_wx = 2131230843;

        public static final int ahnx = 2131230844;

        public static final int album_add = 2131230845;

        public static final int album_default_img = 2131230846;

        public static final int album_question = 2131230847;

        public static final int alipay = 2131230848;

        public static final int apple = 2131230849;

        public static final int ar_copy = 2131230850;

        public static final int ar_count = 2131230851;

        public static final int ar_id = 2131230852;

        public static final int ar_last = 2131230853;

        public static final int ar_menu = 2131230854;

        public static final int ar_post = 2131230855;

        public static final int ar_space = 2131230856;

        public static final int ar_square = 2131230857;

        public static final int ar_swift_close = 2131230858;

        public static final int ar_swift_open = 2131230859;

        public static final int ar_translate = 2131230860;

        public static final int arr_4 = 2131230861;

        public static final int arr_black_r = 2131230862;

        public static final int arr_d = 2131230863;

        public static final int arr_down = 2131230864;

        public static final int arr_grey = 2131230865;

        public static final int arr_l = 2131230866;

        public static final int arr_r = 2131230867;

        public static final int arr_r_b = 2131230868;

        public static final int arr_right = 2131230869;

        public static final int arrow_grey = 2131230870;

        public static final int auto_crop = 2131230871;

        public static final int auto_crop_close = 2131230872;

        public static final int auto_flash = 2131230873;

        public static final int auto_flash_close = 2131230874;

        public static final int auto_grid = 2131230875;

        public static final int auto_grid_close = 2131230876;

         public static final int back_grey = 2131230879;

        public static final int back_round = 2131230880;

        public static final int back_white = 2131230881;

        public static final int background_border_btn = 2131230882;

        public static final int background_gradient_btn = 2131230883;

        public static final int background_gradient_common = 2131230884;

        public static final int background_gradient_effect = 2131230885;

        public static final int background_gradient_example = 2131230886;

        public static final int background_gradient_feedback = 2131230887;

        public static final int background_gradient_mask = 2131230888;

        public static final int background_gradient_mask_top = 2131230889;

        public static final int background_gradient_member = 2131230890;

        public static final int background_gradient_mine = 2131230891;

        public static final int background_gradient_mutable = 2131230892;

        public static final int background_gradient_start = 2131230893;

        public static final int background_gradient_theme = 2131230894;

        public static final int background_gradient_yellow = 2131230895;

        public static final int background_home_doc_img = 2131230896;

        public static final int background_home_doc_ocr = 2131230897;

        public static final int benefit_1 = 2131230898;

        public static final int benefit_2 = 2131230899;

        public static final int benefit_3 = 2131230900;

        public static final int benefit_4 = 2131230901;

        public static final int benefit_5 = 2131230902;

        public static final int benefit_6 = 2131230903;

        public static final int benefit_7 = 2131230904;

        public static final int benefit_8 = 2131230905;

        public static final int bg = 2131230906;

        public static final int bg_bank_dialog = 2131230907;

        public static final int bg_border_stroke = 2131230908;

        public static final int bg_gradient_button = 2131230909;

        public static final int bg_gradient_login = 2131230910;

        public static final int bg_gradient_login_un = 2131230911;

        public static final int bg_input_round = 2131230912;

        public static final int bg_nor_sub = 2131230913;

        public static final int bg_plan_normal = 2131230914;

        public static final int bg_plan_selected_purple = 2131230915;

        public static final int bhyh = 2131230916;

        public static final int bjnsyh = 2131230917;

        public static final int bjyh = 2131230918;

        public static final int bottom_camera = 2131230919;

        public static final int bottom_navigation = 2131230920;

        public static final int camera_back = 2131230929;

        public static final int camera_human = 2131230930;

        public static final int cayh = 2131230933;

        public static final int cdth = 2131230934;

        public static final int cdyh = 2131230935;

        public static final int checkbox_check = 2131230936;

        public static final int checkbox_uncheck = 2131230937;

        public static final int cib = 2131230938;

        public static final int common_excel = 2131230940;

        public static final int common_handwrite = 2131230941;

        public static final int common_recognize = 2131230942;

        public static final int confirm = 2131230943;

        public static final int confirmed = 2131230944;

        public static final int count_common_1 = 2131230945;

        public static final int count_common_2 = 2131230946;

        public static final int count_common_3 = 2131230947;

        public static final int count_common_4 = 2131230948;

        public static final int count_life_1 = 2131230949;

        public static final int count_life_2 = 2131230950;

        public static final int count_life_3 = 2131230951;

        public static final int count_life_4 = 2131230952;

        public static final int count_project_1 = 2131230953;

        public static final int count_project_2 = 2131230954;

        public static final int count_project_3 = 2131230955;

        public static final int count_project_4 = 2131230956;

        public static final int count_project_5 = 2131230957;

        public static final int count_project_6 = 2131230958;

        public static final int crop_ai = 2131230959;

        public static final int crop_all = 2131230960;

        public static final int crop_left_disable = 2131230961;

        public static final int crop_left_enable = 2131230962;

        public static final int crop_ok = 2131230963;

        public static final int crop_right_disable = 2131230964;

        public static final int crop_right_enable = 2131230965;

        public static final int crop_sort = 2131230966;

        public static final int d = 2131230967;

        public static final int default_avatar = 2131230968;

        public static final int default_not_found = 2131230969;

        public static final int delete = 2131230970;

        public static final int dialog_close = 2131230976;

        public static final int dialog_doc_delete = 2131230977;

        public static final int dialog_doc_export = 2131230978;

        public static final int dialog_doc_rename = 2131230979;

        public static final int discount_filled = 2131230980;

        public static final int doc_create = 2131230981;

        public static final int doc_delete = 2131230982;

        public static final int doc_export = 2131230983;

        public static final int doc_item_select = 2131230984;

        public static final int doc_item_unselect = 2131230985;

        public static final int doc_select_all = 2131230986;

        public static final int doc_sort = 2131230987;

        public static final int dot_normal_white = 2131230988;

        public static final int dot_selected = 2131230989;

        public static final int effect_1 = 2131230990;

        public static final int effect_2 = 2131230991;

        public static final int effect_3 = 2131230992;

        public static final int effect_4 = 2131230993;

        public static final int effect_5 = 2131230994;

        public static final int example_bg = 2131230995;

        public static final int example_hkb = 2131230996;

        public static final int example_hz = 2131230997;

        public static final int example_id = 2131230998;

        public static final int example_jz = 2131230999;

        public static final int example_yhk = 2131231000;

        public static final int example_yyzz = 2131231001;

        public static final int export_album = 2131231081;

        public static final int export_img = 2131231082;

        public static final int export_pdf = 2131231083;

        public static final int flash_open = 2131231084;

        public static final int folder_transfer = 2131231085;

        public static final int function_clear = 2131231086;

        public static final int function_contact = 2131231087;

        public static final int function_feedback = 2131231088;

        public static final int function_policy = 2131231089;

        public static final int function_update = 2131231090;

        public static final int function_user_terms = 2131231091;

        public static final int gdnx = 2131231092;

        public static final int gdyh = 2131231093;

        public static final int gfyy = 2131231094;

        public static final int glyh = 2131231095;

        public static final int gs = 2131231096;

        public static final int guide_benefit = 2131231097;

        public static final int guide_bg_1 = 2131231098;

        public static final int guide_bg_2 = 2131231099;

        public static final int guide_bg_3 = 2131231100;

        public static final int guide_bg_4 = 2131231101;

        public static final int guide_content_1 = 2131231102;

        public static final int guide_content_2 = 2131231103;

        public static final int guide_content_3 = 2131231104;

        public static final int guide_content_4 = 2131231105;

        public static final int guide_icon = 2131231106;

        public static final int guide_img_1 = 2131231107;

        public static final int guide_img_2 = 2131231108;

        public static final int guide_img_3 = 2131231109;

        public static final int guide_img_4 = 2131231110;

        public static final int guide_title_1 = 2131231111;

        public static final int guide_title_2 = 2131231112;

        public static final int guide_title_3 = 2131231113;

        public static final int guide_title_4 = 2131231114;

        public static final int gyyh = 2131231115;

        public static final int gznsyh = 2131231116;

        public static final int hbyh = 2131231117;

        public static final int hfyh = 2131231118;

        public static final int hint_bg = 2131231119;

        public static final int hkb_1 = 2131231120;

        public static final int hkb_2 = 2131231121;

        public static final int hnnx = 2131231122;

        public static final int home_banner_arrow_1 = 2131231123;

        public static final int home_banner_arrow_2 = 2131231124;

        public static final int homework_book = 2131231125;

        public static final int homework_exam = 2131231126;

        public static final int homework_handwrite = 2131231127;

        public static final int hxnx = 2131231128;

        public static final int hxyh = 2131231129;

        public static final int hy_bg = 2131231130;

        public static final int hyyh = 2131231131;

        public static final int hz_1 = 2131231132;

        public static final int ic_about = 2131231133;

        public static final int ic_add = 2131231134;

        public static final int ic_add_pic = 2131231135;

        public static final int ic_alipay = 2131231136;

        public static final int ic_app_logo_s = 2131231137;

        public static final int ic_ar_close = 2131231138;

        public static final int ic_auto_focus = 2131231141;

        public static final int ic_back_left = 2131231142;

        public static final int ic_bank_card = 2131231143;

        public static final int ic_calendar_fold = 2131231144;

        public static final int ic_calendar_unfold = 2131231145;

        public static final int ic_case_delete = 2131231152;

        public static final int ic_change_account = 2131231153;

        public static final int ic_check_circle = 2131231154;

        public static final int ic_checked = 2131231156;

        public static final int ic_choose_all = 2131231157;

        public static final int ic_close = 2131231160;

        public static final int ic_copy = 2131231161;

        public static final int ic_crop = 2131231162;

        public static final int ic_delete = 2131231163;

        public static final int ic_dialog_close = 2131231164;

        public static final int ic_doc_excel = 2131231165;

        public static final int ic_doc_fix = 2131231166;

        public static final int ic_doc_more = 2131231167;

        public static final int ic_doc_pdf = 2131231168;

        public static final int ic_doc_ppt = 2131231169;

        public static final int ic_doc_trans = 2131231170;

        public static final int ic_doc_watermark = 2131231171;

        public static final int ic_doc_word = 2131231172;

        public static final int ic_doc_zip = 2131231173;

        public static final int ic_email = 2131231174;

        public static final int ic_email_login = 2131231175;

        public static final int ic_event_check = 2131231178;

        public static final int ic_event_filter = 2131231179;

        public static final int ic_event_select = 2131231180;

        public static final int ic_event_start = 2131231181;

        public static final int ic_excel_pdf = 2131231182;

        public static final int ic_excel_result = 2131231183;

        public static final int ic_export = 2131231184;

        public static final int ic_face_border = 2131231185;

        public static final int ic_filter_setting = 2131231186;

        public static final int ic_fold_g = 2131231187;

        public static final int ic_fold_r = 2131231188;

        public static final int ic_from_album = 2131231189;

        public static final int ic_func_close = 2131231190;

        public static final int ic_func_open = 2131231191;

        public static final int ic_funtion1 = 2131231192;

        public static final int ic_funtion2 = 2131231193;

        public static final int ic_funtion3 = 2131231194;

        public static final int ic_funtion4 = 2131231195;

        public static final int ic_funtion5 = 2131231196;

        public static final int ic_funtion6 = 2131231197;

        public static final int ic_funtion7 = 2131231198;

        public static final int ic_funtion8 = 2131231199;

        public static final int ic_funtion9 = 2131231200;

        public static final int ic_get_more = 2131231201;

        public static final int ic_guest = 2131231203;

        public static final int ic_guide_close = 2131231204;

        public static final int ic_history_delete = 2131231205;

        public static final int ic_home_add = 2131231206;

        public static final int ic_home_bottom_1 = 2131231207;

        public static final int ic_home_bottom_2 = 2131231208;

        public static final int ic_home_finish = 2131231209;

        public static final int ic_home_style_four = 2131231210;

        public static final int ic_home_style_two = 2131231211;

        public static final int ic_im_word = 2131231212;

        public static final int ic_img_book = 2131231213;

        public static final int ic_img_exam = 2131231214;

        public static final int ic_img_handwrite = 2131231215;

        public static final int ic_img_pdf = 2131231216;

        public static final int ic_img_screen = 2131231217;

        public static final int ic_img_watermark = 2131231218;

        public static final int ic_img_word = 2131231219;

        public static final int ic_label = 2131231221;

        public static final int ic_launcher_foreground = 2131231223;

        public static final int ic_login_bg = 2131231224;

        public static final int ic_menu_more = 2131231228;

        public static final int ic_msg = 2131231229;

        public static final int ic_msg_kf = 2131231230;

        public static final int ic_msg_notice = 2131231231;

        public static final int ic_new_sub = 2131231236;

        public static final int ic_no_data = 2131231237;

        public static final int ic_no_track = 2131231238;

        public static final int ic_online = 2131231239;

        public static final int ic_pay_benefit = 2131231240;

        public static final int ic_pay_bg = 2131231241;

        public static final int ic_payment_select = 2131231242;

        public static final int ic_payment_select_nor = 2131231243;

        public static final int ic_pdf_excel = 2131231244;

        public static final int ic_pdf_img = 2131231245;

        public static final int ic_pdf_ppt = 2131231246;

        public static final int ic_pdf_word = 2131231247;

        public static final int ic_phone_guest = 2131231248;

        public static final int ic_phone_login = 2131231249;

        public static final int ic_point_select = 2131231252;

        public static final int ic_point_unselect = 2131231253;

        public static final int ic_project = 2131231256;

        public static final int ic_recognize_1 = 2131231257;

        public static final int ic_recognize_2 = 2131231258;

        public static final int ic_recognize_3 = 2131231259;

        public static final int ic_recognize_4 = 2131231260;

        public static final int ic_recognizex_3 = 2131231261;

        public static final int ic_recognizex_4 = 2131231262;

        public static final int ic_record_write = 2131231263;

        public static final int ic_record_write_w = 2131231264;

        public static final int ic_refresh_to_top = 2131231265;

        public static final int ic_replace = 2131231266;

        public static final int ic_scan_1 = 2131231267;

        public static final int ic_scan_2 = 2131231268;

        public static final int ic_scan_3 = 2131231269;

        public static final int ic_scan_doc_delete = 2131231270;

        public static final int ic_search = 2131231271;

        public static final int ic_search_clear = 2131231273;

        public static final int ic_search_delete = 2131231274;

        public static final int ic_search_item_add = 2131231275;

        public static final int ic_search_item_timer = 2131231276;

        public static final int ic_select = 2131231277;

        public static final int ic_share_2 = 2131231278;

        public static final int ic_sign_first = 2131231279;

        public static final int ic_sign_second = 2131231280;

        public static final int ic_sign_sort = 2131231281;

        public static final int ic_sign_third = 2131231282;

        public static final int ic_sort = 2131231283;

        public static final int ic_sort_down = 2131231284;

        public static final int ic_sub_banner_1 = 2131231285;

        public static final int ic_sub_banner_2 = 2131231286;

        public static final int ic_sub_banner_3 = 2131231287;

        public static final int ic_sub_banner_4 = 2131231288;

        public static final int ic_subscribe = 2131231289;

        public static final int ic_subscribe_age = 2131231290;

        public static final int ic_take_photo = 2131231291;

        public static final int ic_text_fold = 2131231292;

        public static final int ic_text_unfold = 2131231293;

        public static final int ic_timer_alarm = 2131231294;

        public static final int ic_timer_doc = 2131231295;

        public static final int ic_timer_stop = 2131231296;

        public static final int ic_trail_more = 2131231297;

        public static final int ic_turn_over = 2131231298;

        public static final int ic_uncheck_circle = 2131231299;

        public static final int ic_unchecked = 2131231300;

        public static final int ic_unfold = 2131231301;

        public static final int ic_unselect = 2131231302;

        public static final int ic_vip_decor = 2131231303;

        public static final int ic_vip_times_bg = 2131231304;

        public static final int ic_wechat = 2131231305;

        public static final int ic_wechat_login = 2131231306;

        public static final int ic_wechat_pay = 2131231307;

        public static final int ic_word_img = 2131231308;

        public static final int ic_word_pdf = 2131231309;

        public static final int icon_mar_avator1 = 2131231310;

        public static final int icon_mar_avator2 = 2131231311;

        public static final int icon_mar_avator3 = 2131231312;

        public static final int icon_mar_avator4 = 2131231313;

        public static final int icon_mar_avator5 = 2131231314;

        public static final int icon_start = 2131231315;

        public static final int icon_start_mask = 2131231316;

        public static final int id_hkb = 2131231317;

        public static final int id_hz = 2131231318;

        public static final int id_jz = 2131231319;

        public static final int id_mask = 2131231320;

        public static final int id_sfz = 2131231321;

        public static final int id_yhk = 2131231322;

        public static final int id_yyzz = 2131231323;

        public static final int in_doc = 2131231324;

        public static final int in_home = 2131231325;

        public static final int in_mine = 2131231326;

        public static final int in_project = 2131231327;

        public static final int in_statistics = 2131231328;

        public static final int in_trail = 2131231329;

        public static final int indicator = 2131231331;

        public static final int is_not_vip = 2131231332;

        public static final int is_vip = 2131231333;

        public static final int item_add = 2131231334;

        public static final int item_delete = 2131231335;

        public static final int item_divider = 2131231336;

        public static final int item_doc_clock = 2131231337;

        public static final int item_doc_more = 2131231338;

        public static final int item_language_choose = 2131231339;

        public static final int item_menu_delete = 2131231340;

        public static final int item_menu_rename = 2131231341;

        public static final int item_recognize_1 = 2131231342;

        public static final int item_recognize_2 = 2131231343;

        public static final int item_recognize_3 = 2131231344;

        public static final int item_recognize_4 = 2131231345;

        public static final int item_recognize_5 = 2131231346;

        public static final int item_recognize_6 = 2131231347;

        public static final int item_recognize_7 = 2131231348;

        public static final int item_recognize_8 = 2131231349;

        public static final int item_recognize_mask = 2131231350;

        public static final int jiangsujynsyh = 2131231352;

        public static final int jsnx = 2131231353;

        public static final int jsuyh = 2131231354;

        public static final int jsyh = 2131231355;

        public static final int jtyy = 2131231356;

        public static final int jz_1 = 2131231357;

        public static final int jz_2 = 2131231358;

        public static final int jzyh = 2131231359;

        public static final int label_empty = 2131231361;

        public static final int label_filled = 2131231362;

        public static final int language_option_c = 2131231363;

        public static final int language_option_n = 2131231364;

        public static final int light = 2131231365;

        public static final int line = 2131231366;

        public static final int login_bg = 2131231367;

        public static final int lzyh = 2131231368;

        public static final int mask = 2131231380;

        public static final int member_bg = 2131231403;

        public static final int mine_about_us = 2131231404;

        public static final int mine_custom_service = 2131231406;

        public static final int mine_delete = 2131231407;

        public static final int mine_feedback = 2131231408;

        public static final int mine_item_archive = 2131231409;

        public static final int mine_item_event = 2131231410;

        public static final int mine_item_group = 2131231411;

        public static final int mine_item_help = 2131231412;

        public static final int mine_item_label = 2131231413;

        public static final int mine_item_project = 2131231414;

        public static final int mine_item_upgrade = 2131231415;

        public static final int mine_logout = 2131231416;

        public static final int mine_member_bg_default = 2131231417;

        public static final int mine_member_mask = 2131231418;

        public static final int mine_privacy = 2131231419;

        public static final int mine_recovery = 2131231420;

        public static final int mine_setting = 2131231421;

        public static final int mine_subscribe = 2131231422;

        public static final int mine_user = 2131231423;

        public static final int msyh = 2131231424;

        public static final int my_tj = 2131231462;

        public static final int name_edit = 2131231463;

        public static final int nbsznsyh = 2131231465;

        public static final int ny = 2131231479;

        public static final int out_doc = 2131231480;

        public static final int out_home = 2131231481;

        public static final int out_mine = 2131231482;

        public static final int out_project = 2131231483;

        public static final int out_statistics = 2131231484;

        public static final int out_trail = 2131231485;

        public static final int page_close = 2131231486;

        public static final int pay_banner_1 = 2131231487;

        public static final int pay_banner_2 = 2131231488;

        public static final int pay_banner_3 = 2131231489;

        public static final int pay_before_background = 2131231490;

        public static final int pay_before_bg = 2131231491;

        public static final int pay_before_btn = 2131231492;

        public static final int pay_before_rule_1 = 2131231493;

        public static final int pay_title_1 = 2131231494;

        public static final int pay_title_2 = 2131231495;

        public static final int pay_title_3 = 2131231496;

        public static final int payh = 2131231497;

        public static final int pfyh = 2131231498;

        public static final int pic_add = 2131231499;

        public static final int product_default_bg = 2131231501;

        public static final int product_select_bg = 2131231502;

        public static final int product_tag_best = 2131231503;

        public static final int product_tag_bg = 2131231504;

        public static final int profile_avatar = 2131231505;

        public static final int progress_add = 2131231506;

        public static final int progress_reduce = 2131231507;

        public static final int progressbar_bg = 2131231508;

        public static final int qzyh = 2131231509;

        public static final int record_item_baseball = 2131231510;

        public static final int record_item_chat = 2131231511;

        public static final int record_item_eat = 2131231512;

        public static final int record_item_game = 2131231513;

        public static final int record_item_movie = 2131231514;

        public static final int record_item_other = 2131231515;

        public static final int record_item_read = 2131231516;

        public static final int record_item_sleep = 2131231517;

        public static final int record_item_think = 2131231518;

        public static final int record_item_way = 2131231519;

        public static final int record_item_work = 2131231520;

        public static final int red_point = 2131231521;

        public static final int sctfyh = 2131231525;

        public static final int se_folder_bg = 2131231526;

        public static final int se_simple_item_bg = 2131231527;

        public static final int seekbar_bg = 2131231528;

        public static final int seekbar_thumb = 2131231529;

        public static final int selected_background = 2131231530;

        public static final int selector_checkbox = 2131231531;

        public static final int sfz_1 = 2131231532;

        public static final int sfz_11 = 2131231533;

        public static final int sfz_2 = 2131231534;

        public static final int sh_folder_item_bg = 2131231535;

        public static final int sh_preview_item_bg = 2131231536;

        public static final int shanxiyh = 2131231537;

        public static final int shape_circle_red = 2131231538;

        public static final int shape_corner_black = 2131231539;

        public static final int shape_corner_blue = 2131231540;

        public static final int shape_corner_blue_20 = 2131231541;

        public static final int shape_corner_blue_21 = 2131231542;

        public static final int shape_corner_blue_25 = 2131231543;

        public static final int shape_corner_bottom_8_5d3a19 = 2131231544;

        public static final int shape_corner_duration_score = 2131231545;

        public static final int shape_corner_e4e4e9_24 = 2131231546;

        public static final int shape_corner_e4e5ea = 2131231547;

        public static final int shape_corner_e8e8eb_10 = 2131231548;

        public static final int shape_corner_gay_oval = 2131231549;

        public static final int shape_corner_green = 2131231550;

        public static final int shape_corner_grey = 2131231551;

        public static final int shape_corner_grey_10 = 2131231552;

        public static final int shape_corner_grey_20 = 2131231553;

        public static final int shape_corner_grey_21 = 2131231554;

        public static final int shape_corner_grey_40 = 2131231555;

        public static final int shape_corner_light_blue = 2131231556;

        public static final int shape_corner_light_grey = 2131231557;

        public static final int shape_corner_light_grey_14 = 2131231558;

        public static final int shape_corner_light_white_14 = 2131231559;

        public static final int shape_corner_pink = 2131231560;

        public static final int shape_corner_progress = 2131231561;

        public static final int shape_corner_purple = 2131231562;

        public static final int shape_corner_red = 2131231563;

        public static final int shape_corner_right_light_grey = 2131231564;

        public static final int shape_corner_right_yellow = 2131231565;

        public static final int shape_corner_top_black = 2131231566;

        public static final int shape_corner_top_blue = 2131231567;

        public static final int shape_corner_top_d9e2fc = 2131231568;

        public static final int shape_corner_top_f2f2f6 = 2131231569;

        public static final int shape_corner_top_white = 2131231570;

        public static final int shape_corner_white_10 = 2131231572;

        public static final int shape_corner_white_16 = 2131231573;

        public static final int shape_corner_white_20 = 2131231574;

        public static final int shape_corner_white_30 = 2131231575;

        public static final int shape_corner_white_40 = 2131231576;

        public static final int shape_corner_white_cir = 2131231577;

        public static final int shape_corner_yellow = 2131231578;

        public static final int shape_gradient_pink = 2131231580;

        public static final int shape_left_corner_blue = 2131231581;

        public static final int shape_left_corner_white = 2131231582;

        public static final int shape_rectangle_black_4 = 2131231583;

        public static final int shape_rectangle_black_8 = 2131231584;

        public static final int shape_rectangle_blue = 2131231585;

        public static final int shape_rectangle_blue_10 = 2131231586;

        public static final int shape_rectangle_blue_20 = 2131231587;

        public static final int shape_rectangle_blue_5 = 2131231588;

        public static final int shape_rectangle_green = 2131231589;

        public static final int shape_rectangle_grey = 2131231590;

        public static final int shape_rectangle_grey_16 = 2131231591;

        public static final int shape_rectangle_grey_8 = 2131231592;

        public static final int shape_rectangle_grey_8_333333 = 2131231593;

        public static final int shape_rectangle_white_4 = 2131231594;

        public static final int shape_right_corner_blue = 2131231596;

        public static final int shape_right_corner_white = 2131231597;

        public static final int shape_round_red = 2131231598;

        public static final int shape_select_blue = 2131231599;

        public static final int shape_top_corner_light_white_home = 2131231600;

        public static final int shape_top_corner_supplement_dialog = 2131231601;

        public static final int sjyh = 2131231602;

        public static final int sort = 2131231603;

        public static final int sryh = 2131231604;

        public static final int star_empty = 2131231605;

        public static final int star_filled = 2131231606;

        public static final int sxnx = 2131231607;

        public static final int sxrcc = 2131231608;

        public static final int sxyh = 2131231609;

        public static final int szyh = 2131231610;

        public static final int tb_bg = 2131231611;

        public static final int theme_select_blue = 2131231613;

        public static final int tjbhns = 2131231614;

        public static final int tjnsyh = 2131231615;

        public static final int today_background = 2131231616;

        public static final int track_more = 2131231619;

        public static final int translate_copy_from = 2131231620;

        public static final int translate_copy_to = 2131231621;

        public static final int translate_share = 2131231622;

        public static final int translate_trans = 2131231623;

        public static final int turn_left = 2131231624;

        public static final int turn_right = 2131231625;

        public static final int ty_fh = 2131231626;

        public static final int tzyh = 2131231627;

        public static final int unconfirmed = 2131231628;

        public static final int view_syllabus_active_mark_background = 2131231629;

        public static final int view_syllabus_mark_background = 2131231630;

        public static final int view_syllabus_unactive_mark_background = 2131231631;

        public static final int vip = 2131231632;

        public static final int wcnx = 2131231633;

        public static final int wechat_login = 2131231634;

        public static final int wsyh = 2131231635;

        public static final int yhk_1 = 2131231638;

        public static final int yhk_2 = 2131231639;

        public static final int yyzz = 2131231640;

        public static final int yyzz_1 = 2131231641;

        public static final int yzcc = 2131231642;

        public static final int zgyh = 2131231643;

        public static final int zjj_jc = 2131231644;

        public static final int zjz_gb = 2131231645;

        public static final int zsyh = 2131231646;

        public static final int zxyh = 2131231647;

        public static final int zyyh = 2131231648;
    }

    public static final class font {

        private font() {}

        public static final int abc = 2131296256;

        public static final int din_b = 2131296257;

        public static final int din_m = 2131296258;

        public static final int din_r = 2131296259;

        public static final int ding_talk = 2131296260;

        public static final int gilland = 2131296261;

        public static final int shuhei = 2131296263;
    }

    public static final class id {

        private id() {}

        public static final int UIArSceneView = 2131361827;

        public static final int UI_ContentView = 2131361828;

        public static final int UI_Last = 2131361829;

        public static final int add = 2131361895;

        public static final int agree = 2131361896;

        public static final int agreement = 2131361897;

        public static final int agreement_check = 2131361898;

        public static final int album = 2131361899;

        public static final int annularView = 2131361913;

        public static final int ar_copy = 2131361917;

        public static final int ar_count = 2131361918;

        public static final int ar_scan_id = 2131361919;

        public static final int ar_setting = 2131361920;

        public static final int ar_text = 2131361921;

        public static final int ar_translate = 2131361922;

        public static final int auto = 2131361926;

        public static final int auto_crop = 2131361931;

        public static final int auto_flash = 2131361932;

        public static final int auto_grid = 2131361933;

        public static final int back = 2131361935;

        public static final int bannerView = 2131361937;

        public static final int barBackground = 2131361938;

        public static final int barCardView = 2131361939;

        public static final int barProgress = 2131361940;

        public static final int base = 2131361942;

        public static final int benefit = 2131361947;

        public static final int bg = 2131361949;

        public static final int blurView = 2131361951;

        public static final int bottom_navigator = 2131361953;

        public static final int bottom_view = 2131361955;

        public static final int btnCancelSub = 2131361960;

        public static final int btnConfirm = 2131361961;

        public static final int btnKf = 2131361962;

        public static final int btnNext = 2131361963;

        public static final int btnSelect = 2131361964;

        public static final int btnSendCode = 2131361965;

        public static final int btnSubscribe = 2131361966;

        public static final int btn_cancel = 2131361967;

        public static final int btn_task = 2131361968;

        public static final int camera_preview = 2131361977;

        public static final int camera_view = 2131361978;

        public static final int cancel = 2131361979;

        public static final int cd_event_bg = 2131361983;

        public static final int centerIcon = 2131361986;

        public static final int check = 2131361993;

        public static final int choose_first = 2131361997;

        public static final int choose_second = 2131361998;

        public static final int circle = 2131362000;

        public static final int close = 2131362006;

        public static final int common = 2131362010;

        public static final int common_excel = 2131362011;

        public static final int common_handwrite = 2131362012;

        public static final int common_recognize = 2131362013;

        public static final int confirm = 2131362015;

        public static final int container = 2131362018;

        public static final int content = 2131362019;

        public static final int copy = 2131362024;

        public static final int copy_from = 2131362025;

        public static final int copy_to = 2131362026;

        public static final int count = 2131362028;

        public static final int crop = 2131362031;

        public static final int currency = 2131362032;

        public static final int date = 2131362038;

        public static final int date_asc = 2131362039;

        public static final int date_desc = 2131362040;

        public static final int delete = 2131362047;

        public static final int description = 2131362050;

        public static final int detail = 2131362056;

        public static final int do_task = 2131362068;

        public static final int done = 2131362069;

        public static final int email = 2131362090;

        public static final int end = 2131362094;

        public static final int enhance = 2131362099;

        public static final int etIdCard = 2131362103;

        public static final int etRealName = 2131362104;

        public static final int et_album_name = 2131362105;

        public static final int et_code = 2131362106;

        public static final int et_content = 2131362107;

        public static final int et_name = 2131362108;

        public static final int et_phone = 2131362109;

        public static final int et_phone_number = 2131362110;

        public static final int et_search = 2131362111;

        public static final int example = 2131362112;

        public static final int export = 2131362165;

        public static final int export_album = 2131362166;

        public static final int export_img = 2131362167;

        public static final int export_pdf = 2131362168;

        public static final int first = 2131362177;

        public static final int fix = 2131362184;

        public static final int fl = 2131362188;

        public static final int fl_account_phone = 2131362189;

        public static final int fl_account_pwd = 2131362190;

        public static final int fl_account_wechat = 2131362191;

        public static final int fl_banner = 2131362192;

        public static final int fl_base = 2131362193;

        public static final int fl_content = 2131362194;

        public static final int fl_home_body = 2131362195;

        public static final int fl_image = 2131362196;

        public static final int fl_language = 2131362197;

        public static final int fl_mask_replace = 2131362198;

        public static final int fl_menu = 2131362199;

        public static final int fl_more = 2131362200;

        public static final int fl_recharge = 2131362201;

        public static final int fl_replace = 2131362202;

        public static final int fl_title = 2131362203;

        public static final int fl_top_menu = 2131362204;

        public static final int flash = 2131362205;

        public static final int flat_focus = 2131362206;

        public static final int fourth = 2131362214;

        public static final int from = 2131362217;

        public static final int full = 2131362220;

        public static final int function = 2131362222;

        public static final int function_icon = 2131362223;

        public static final int function_name = 2131362224;

        public static final int home_page_bottom_btn_name = 2131362246;

        public static final int home_page_bottom_image = 2131362247;

        public static final int home_page_bottom_layout = 2131362248;

        public static final int horizontalScrollView = 2131362251;

        public static final int icon = 2131362253;

        public static final int id_title = 2131362255;

        public static final int image = 2131362259;

        public static final int imageView = 2131362260;

        public static final int image_group = 2131362261;

        public static final int img = 2131362263;

        public static final int include_create_progress = 2131362266;

        public static final int include_customer = 2131362267;

        public static final int include_feedback = 2131362268;

        public static final int include_member_default = 2131362269;

        public static final int include_member_open = 2131362270;

        public static final int include_no_data = 2131362271;

        public static final int include_search = 2131362272;

        public static final int include_title = 2131362273;

        public static final int include_userinfo = 2131362274;

        public static final int indicator = 2131362277;

        public static final int inside = 2131362279;

        public static final int ivAgree = 2131362285;

        public static final int ivAgreementCheck = 2131362286;

        public static final int ivAlipayCheck = 2131362287;

        public static final int ivAppIcon = 2131362288;

        public static final int ivBack = 2131362289;

        public static final int ivBankCheck = 2131362290;

        public static final int ivBankIcon = 2131362291;

        public static final int ivBanner = 2131362292;

        public static final int ivClose = 2131362293;

        public static final int ivIcon = 2131362294;

        public static final int ivVipBadge = 2131362295;

        public static final int ivWechatCheck = 2131362296;

        public static final int iv_avatar = 2131362297;

        public static final int iv_back = 2131362298;

        public static final int iv_banner = 2131362299;

        public static final int iv_bg = 2131362300;

        public static final int iv_bg_one = 2131362301;

        public static final int iv_clear = 2131362302;

        public static final int iv_delete = 2131362303;

        public static final int iv_edit_mode = 2131362304;

        public static final int iv_event_check = 2131362305;

        public static final int iv_event_icon = 2131362306;

        public static final int iv_icon = 2131362307;

        public static final int iv_member = 2131362308;

        public static final int iv_option = 2131362309;

        public static final int iv_setting = 2131362310;

        public static final int iv_sort = 2131362311;

        public static final int iv_sort_mode = 2131362312;

        public static final int iv_timer = 2131362313;

        public static final int language = 2131362319;

        public static final int layout = 2131362320;

        public static final int left = 2131362321;

        public static final int life = 2131362325;

        public static final int like = 2131362326;

        public static final int linearLayout = 2131362330;

        public static final int list = 2131362331;

        public static final int llAgreement = 2131362335;

        public static final int llAlipay = 2131362336;

        public static final int llBank = 2131362337;

        public static final int llEmpty = 2131362338;

        public static final int llIndicator = 2131362339;

        public static final int llOrderInfo = 2131362340;

        public static final int llPrice = 2131362341;

        public static final int llTel = 2131362342;

        public static final int llWechat = 2131362343;

        public static final int ll_bottom = 2131362344;

        public static final int ll_content = 2131362345;

        public static final int ll_no_data = 2131362346;

        public static final int ll_page_bottom = 2131362347;

        public static final int ll_pay_bottom = 2131362348;

        public static final int ll_point = 2131362349;

        public static final int ll_product = 2131362350;

        public static final int ll_scan_doc = 2131362351;

        public static final int ll_scan_ocr = 2131362352;

        public static final int ll_toast = 2131362353;

        public static final int ll_wechat_login = 2131362354;

        public static final int llunitPrice = 2131362355;

        public static final int login = 2131362359;

        public static final int login_by_guest = 2131362360;

        public static final int login_by_wechat = 2131362361;

        public static final int login_test = 2131362362;

        public static final int marqueeFunctions = 2131362365;

        public static final int marqueeRow = 2131362366;

        public static final int mask = 2131362367;

        public static final int maxPlaceholder = 2131362392;

        public static final int maxPlaceholderLayout = 2131362393;

        public static final int menu = 2131362418;

        public static final int middle = 2131362420;

        public static final int minPlaceholder = 2131362421;

        public static final int minPlaceholderLayout = 2131362422;

        public static final int mode_forever = 2131362424;

        public static final int mode_once = 2131362425;

        public static final int more = 2131362433;

        public static final int multiply = 2131362458;

        public static final int mutable = 2131362459;

        public static final int name = 2131362460;

        public static final int name_asc = 2131362461;

        public static final int name_desc = 2131362462;

        public static final int next = 2131362473;

        public static final int none = 2131362476;

        public static final int number = 2131362482;

        public static final int oc_img = 2131362483;

        public static final int ok = 2131362485;

        public static final int option = 2131362505;

        public static final int outside = 2131362510;

        public static final int page = 2131362514;

        public static final int pager = 2131362515;

        public static final int pay_task = 2131362524;

        public static final int per = 2131362526;

        public static final int pics_recyclerview = 2131362528;

        public static final int player = 2131362531;

        public static final int popup_title = 2131362533;

        public static final int pre = 2131362536;

        public static final int preview = 2131362538;

        public static final int price = 2131362539;

        public static final int print = 2131362540;

        public static final int privacy_agreement = 2131362541;

        public static final int privacy_agreement_title = 2131362542;

        public static final int product = 2131362543;

        public static final int product_description = 2131362544;

        public static final int progress = 2131362545;

        public static final int project = 2131362549;

        public static final int pwd_title = 2131362550;

        public static final int rbAlipay = 2131362554;

        public static final int rbBank = 2131362555;

        public static final int rbWechat = 2131362556;

        public static final int rc_doc = 2131362557;

        public static final int rc_example = 2131362558;

        public static final int rc_func = 2131362559;

        public static final int rc_image = 2131362560;

        public static final int rc_recognize = 2131362561;

        public static final int rc_scan = 2131362562;

        public static final int rc_search_result = 2131362563;

        public static final int rectangle = 2131362564;

        public static final int recycler_view = 2131362566;

        public static final int refreshLayout = 2131362568;

        public static final int refuse = 2131362569;

        public static final int rename = 2131362570;

        public static final int replace = 2131362571;

        public static final int rgPayment = 2131362574;

        public static final int right = 2131362575;

        public static final int rvBankList = 2131362583;

        public static final int rvPlans = 2131362584;

        public static final int rv_function = 2131362585;

        public static final int rv_pic = 2131362586;

        public static final int rv_src = 2131362587;

        public static final int save = 2131362588;

        public static final int scrollContent = 2131362598;

        public static final int second = 2131362613;

        public static final int seekBar = 2131362614;

        public static final int select_mode = 2131362616;

        public static final int share = 2131362621;

        public static final int single = 2131362630;

        public static final int sort = 2131362639;

        public static final int sort_mode = 2131362640;

        public static final int square = 2131362650;

        public static final int start = 2131362661;

        public static final int submit = 2131362672;

        public static final int tag = 2131362683;

        public static final int take_photo = 2131362699;

        public static final int task = 2131362700;

        public static final int textView = 2131362708;

        public static final int textView5 = 2131362709;

        public static final int textView6 = 2131362710;

        public static final int textView8 = 2131362711;

        public static final int third = 2131362724;

        public static final int thumb = 2131362725;

        public static final int thumbCardView = 2131362726;

        public static final int thumbPlaceholder = 2131362727;

        public static final int time = 2131362728;

        public static final int title = 2131362729;

        public static final int to = 2131362732;

        public static final int trans = 2131362740;

        public static final int transfer = 2131362741;

        public static final int turn_left = 2131362753;

        public static final int turn_over = 2131362754;

        public static final int turn_right = 2131362755;

        public static final int tvAgreement = 2131362756;

        public static final int tvAgreementCheck = 2131362757;

        public static final int tvAmount = 2131362758;

        public static final int tvBankName = 2131362759;

        public static final int tvCount = 2131362760;

        public static final int tvFreeTimes = 2131362761;

        public static final int tvLastDeductionTime = 2131362762;

        public static final int tvOrderNo = 2131362763;

        public static final int tvOrderTime = 2131362764;

        public static final int tvOriginPrice = 2131362765;

        public static final int tvPayAmount = 2131362766;

        public static final int tvPlanDesc = 2131362767;

        public static final int tvPlanName = 2131362768;

        public static final int tvPrice = 2131362769;

        public static final int tvPriceSymbol = 2131362770;

        public static final int tvPriceUnit = 2131362771;

        public static final int tvProductInfo = 2131362772;

        public static final int tvProductType = 2131362773;

        public static final int tvSignTime = 2131362774;

        public static final int tvStatus = 2131362775;

        public static final int tvSubscribeName = 2131362776;

        public static final int tvSubtitle = 2131362777;

        public static final int tvSyo = 2131362778;

        public static final int tvTag = 2131362779;

        public static final int tvTime = 2131362780;

        public static final int tvTip = 2131362781;

        public static final int tvTitle = 2131362782;

        public static final int tvUnitPrice = 2131362783;

        public static final int tvUnitPriceSymbol = 2131362784;

        public static final int tvUnitPriceUnit = 2131362785;

        public static final int tv_agreement = 2131362786;

        public static final int tv_cancel = 2131362787;

        public static final int tv_content = 2131362788;

        public static final int tv_content_one = 2131362789;

        public static final int tv_continue = 2131362790;

        public static final int tv_count = 2131362791;

        public static final int tv_date = 2131362792;

        public static final int tv_date_one = 2131362793;

        public static final int tv_date_three = 2131362794;

        public static final int tv_date_two = 2131362795;

        public static final int tv_delete = 2131362796;

        public static final int tv_detail = 2131362797;

        public static final int tv_event_label = 2131362798;

        public static final int tv_event_name = 2131362799;

        public static final int tv_event_project = 2131362800;

        public static final int tv_first = 2131362801;

        public static final int tv_first_des = 2131362802;

        public static final int tv_fourth = 2131362803;

        public static final int tv_history_name = 2131362804;

        public static final int tv_index_name = 2131362805;

        public static final int tv_language = 2131362806;

        public static final int tv_left = 2131362807;

        public static final int tv_login = 2131362809;

        public static final int tv_logout = 2131362810;

        public static final int tv_member_content = 2131362811;

        public static final int tv_member_date = 2131362812;

        public static final int tv_member_task = 2131362813;

        public static final int tv_member_title = 2131362814;

        public static final int tv_name = 2131362815;

        public static final int tv_next_date_des = 2131362816;

        public static final int tv_number = 2131362817;

        public static final int tv_option = 2131362818;

        public static final int tv_privacy = 2131362819;

        public static final int tv_privacy_policy = 2131362820;

        public static final int tv_prompt = 2131362821;

        public static final int tv_region_name = 2131362822;

        public static final int tv_right = 2131362823;

        public static final int tv_second = 2131362824;

        public static final int tv_task = 2131362825;

        public static final int tv_third = 2131362826;

        public static final int tv_title = 2131362827;

        public static final int tv_user_agreement = 2131362828;

        public static final int tv_version_name = 2131362829;

        public static final int type = 2131362830;

        public static final int unit_cm = 2131362833;

        public static final int unit_ft = 2131362834;

        public static final int unit_in = 2131362835;

        public static final int unit_m = 2131362836;

        public static final int user_agreement = 2131362841;

        public static final int user_agreement_title = 2131362842;

        public static final int user_id = 2131362843;

        public static final int user_name = 2131362844;

        public static final int version = 2131362845;

        public static final int view = 2131362852;

        public static final int view_pager = 2131362854;

        public static final int vpBanner = 2131362862;

        public static final int vp_banner = 2131362863;

        public static final int watermark = 2131362864;

        public static final int webview = 2131362865;

        public static final int work_book = 2131362871;

        public static final int work_exam = 2131362872;

        public static final int work_handwrite = 2131362873;

        public static final int write = 2131362877;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_about_us = 2131558429;

        public static final int activity_account_setting = 2131558430;

        public static final int activity_agreement = 2131558431;

        public static final int activity_ar_distance = 2131558432;

        public static final int activity_base = 2131558433;

        public static final int activity_camera = 2131558434;

        public static final int activity_common_result = 2131558435;

        public static final int activity_count_result = 2131558436;

        public static final int activity_crop_result = 2131558437;

        public static final int activity_cv_camera = 2131558438;

        public static final int activity_doc_edit = 2131558439;

        public static final int activity_excel_result = 2131558440;

        public static final int activity_feedback = 2131558441;

        public static final int activity_guide = 2131558442;

        public static final int activity_image = 2131558443;

        public static final int activity_image_crop = 2131558444;

        public static final int activity_image_sort = 2131558445;

        public static final int activity_img_recognize = 2131558446;

        public static final int activity_language = 2131558447;

        public static final int activity_login = 2131558448;

        public static final int activity_login_user = 2131558449;

        public static final int activity_main = 2131558450;

        public static final int activity_msg_list = 2131558453;

        public static final int activity_pay_confirm = 2131558454;

        public static final int activity_pay_webview = 2131558455;

        public static final int activity_phone_login = 2131558456;

        public static final int activity_recognize_result = 2131558457;

        public static final int activity_scan_doc_result = 2131558458;

        public static final int activity_search = 2131558459;

        public static final int activity_select_bank = 2131558460;

        public static final int activity_simple_crop = 2131558461;

        public static final int activity_single_camera = 2131558462;

        public static final int activity_start = 2131558463;

        public static final int activity_store = 2131558464;

        public static final int activity_subscribe_manager = 2131558465;

        public static final int activity_subscription = 2131558466;

        public static final int activity_text_edit = 2131558467;

        public static final int activity_text_result = 2131558468;

        public static final int activity_transfer = 2131558469;

        public static final int activity_transfer_list = 2131558470;

        public static final int activity_transfer_result = 2131558471;

        public static final int activity_translate_result = 2131558472;

        public static final int banner_view = 2131558474;

        public static final int bottom_nav_bar = 2131558475;

        public static final int camera_item_function = 2131558477;

        public static final int create_scale_progress = 2131558482;

        public static final int dialog_account_delete = 2131558499;

        public static final int dialog_activited = 2131558500;

        public static final int dialog_alert_one = 2131558501;

        public static final int dialog_alert_two = 2131558502;

        public static final int dialog_ar_setting = 2131558503;

        public static final int dialog_bind_bank = 2131558504;

        public static final int dialog_confirm = 2131558505;

        public static final int dialog_count = 2131558506;

        public static final int dialog_doc_menu = 2131558507;

        public static final int dialog_export = 2131558508;

        public static final int dialog_guide = 2131558509;

        public static final int dialog_image_select = 2131558510;

        public static final int dialog_pay_rule = 2131558511;

        public static final int dialog_recognize = 2131558512;

        public static final int dialog_rename = 2131558513;

        public static final int dialog_sort_select = 2131558514;

        public static final int dialog_vip_subscription = 2131558515;

        public static final int dialog_waiting = 2131558516;

        public static final int fragment_box = 2131558528;

        public static final int fragment_doc = 2131558529;

        public static final int fragment_home = 2131558530;

        public static final int fragment_mine = 2131558532;

        public static final int gallery_layout = 2131558534;

        public static final int item_bank_card = 2131558537;

        public static final int item_banner = 2131558538;

        public static final int item_banner_pic = 2131558539;

        public static final int item_benefit = 2131558540;

        public static final int item_circle = 2131558541;

        public static final int item_cu_banner = 2131558542;

        public static final int item_cv_camera = 2131558543;

        public static final int item_date = 2131558544;

        public static final int item_doc = 2131558545;

        public static final int item_doc_big = 2131558546;

        public static final int item_doc_doc = 2131558547;

        public static final int item_doc_edit = 2131558548;

        public static final int item_enhance = 2131558549;

        public static final int item_event_search = 2131558550;

        public static final int item_event_search_default = 2131558551;

        public static final int item_event_select = 2131558552;

        public static final int item_filter_content = 2131558553;

        public static final int item_folder = 2131558554;

        public static final int item_fun_banner = 2131558555;

        public static final int item_func = 2131558556;

        public static final int item_func_page = 2131558557;

        public static final int item_function = 2131558558;

        public static final int item_function_icon = 2131558559;

        public static final int item_image_sort = 2131558560;

        public static final int item_image_view = 2131558561;

        public static final int item_language = 2131558562;

        public static final int item_marquee_prompt = 2131558563;

        public static final int item_menu = 2131558564;

        public static final int item_msg = 2131558565;

        public static final int item_pay_banner = 2131558566;

        public static final int item_pic_evaluate = 2131558567;

        public static final int item_pic_feedback = 2131558568;

        public static final int item_recognize = 2131558569;

        public static final int item_region_content = 2131558570;

        public static final int item_region_index = 2131558571;

        public static final int item_region_title = 2131558572;

        public static final int item_scan_edit = 2131558573;

        public static final int item_scan_id = 2131558574;

        public static final int item_search = 2131558575;

        public static final int item_search_history = 2131558576;

        public static final int item_server = 2131558577;

        public static final int item_subscription_plan = 2131558578;

        public static final int item_tool = 2131558579;

        public static final int item_transfer = 2131558580;

        public static final int layout_count = 2131558582;

        public static final int layout_exam_work = 2131558583;

        public static final int layout_function_about_us = 2131558584;

        public static final int layout_function_contact = 2131558585;

        public static final int layout_function_customer = 2131558586;

        public static final int layout_function_delete = 2131558587;

        public static final int layout_function_feedback = 2131558588;

        public static final int layout_function_logout = 2131558589;

        public static final int layout_function_policy = 2131558590;

        public static final int layout_function_recovery = 2131558591;

        public static final int layout_function_subscribe = 2131558592;

        public static final int layout_function_user = 2131558593;

        public static final int layout_home_bottom = 2131558594;

        public static final int layout_img_edit = 2131558595;

        public static final int layout_img_recgnize = 2131558596;

        public static final int layout_img_recognize = 2131558597;

        public static final int layout_img_task = 2131558598;

        public static final int layout_member_default = 2131558599;

        public static final int layout_member_detail = 2131558600;

        public static final int layout_no_data = 2131558601;

        public static final int layout_no_data_2 = 2131558602;

        public static final int layout_no_data_3 = 2131558603;

        public static final int layout_pay_bottom = 2131558604;

        public static final int layout_progress_loading = 2131558605;

        public static final int layout_scan_doc_task = 2131558606;

        public static final int layout_scan_ids = 2131558607;

        public static final int layout_search = 2131558608;

        public static final int layout_text_recgnize = 2131558609;

        public static final int layout_title = 2131558610;

        public static final int layout_title_second = 2131558611;

        public static final int layout_title_third = 2131558612;

        public static final int layout_translate = 2131558613;

        public static final int layout_userinfo = 2131558614;

        public static final int layout_verticalseekbar = 2131558615;

        public static final int pop_box_menu = 2131558698;

        public static final int pop_terms = 2131558699;

        public static final int renderable_text = 2131558701;

        public static final int snake_permission = 2131558707;
    }

    public static final class mipmap {

        private mipmap() {}

        public static final int ic_launcher = 2131689472;

        public static final int ic_launcher_round = 2131689473;
    }

    public static final class string {

        private string() {}

        public static final int app_bei_an = 2131886114;

        public static final int app_default_name = 2131886115;

        public static final int app_email = 2131886116;

        public static final int app_get_more = 2131886117;

        public static final int app_main_record = 2131886118;

        public static final int app_no_data = 2131886120;

        public static final int app_no_data_2 = 2131886121;

        public static final int app_no_data_3 = 2131886122;

        public static final int app_search_hint = 2131886123;

        public static final int app_search_hint_2 = 2131886124;

        public static final int app_sub_name = 2131886125;

        public static final int app_title = 2131886126;

         public static final int brand_honor = 2131886134;

        public static final int brand_huawei = 2131886135;

        public static final int brand_oppo = 2131886136;

        public static final int brand_redmi = 2131886137;

        public static final int brand_samsung = 2131886138;

        public static final int brand_vivo = 2131886139;

        public static final int brand_xiaomi = 2131886140;

        public static final int cancel = 2131886179;

        public static final int classic_designer = 2131886183;

        public static final int close = 2131886185;

        public static final int crop_cancel = 2131886187;

        public static final int crop_finish = 2131886188;

        public static final int crop_recovery = 2131886189;

        public static final int customer_customer_course = 2131886190;

        public static final int customer_online_customer_service = 2131886191;

        public static final int customer_title = 2131886192;

        public static final int doc_folder_transfer = 2131886193;

        public static final int doc_search_hint = 2131886194;

        public static final int doc_search_no_data = 2131886195;

        public static final int doc_sort_title = 2131886196;

        public static final int doc_subtitle_all = 2131886197;

        public static final int done = 2131886198;

        public static final int encrypt_album_input_hint = 2131886200;

        public static final int encrypt_cancel = 2131886201;

        public static final int encrypt_confirm = 2131886202;

        public static final int encrypt_delete = 2131886203;

        public static final int encrypt_export = 2131886204;

        public static final int encrypt_folder_create = 2131886205;

        public static final int encrypt_rename = 2131886206;

        public static final int errcode_cancel = 2131886207;

        public static final int errcode_deny = 2131886208;

        public static final int errcode_success = 2131886209;

        public static final int errcode_unknown = 2131886210;

        public static final int errcode_unsupported = 2131886211;

        public static final int expand = 2131886277;

        public static final int feedback = 2131886281;

        public static final int feedback_check = 2131886282;

        public static final int feedback_commit_failed = 2131886283;

        public static final int feedback_commit_success = 2131886284;

        public static final int feedback_contact = 2131886285;

        public static final int feedback_hint = 2131886286;

        public static final int feedback_img_content = 2131886287;

        public static final int feedback_pay_account = 2131886288;

        public static final int feedback_submit = 2131886289;

        public static final int guide_agreement = 2131886290;

        public static final int guide_agreement_agree = 2131886291;

        public static final int guide_agreement_content_1 = 2131886292;

        public static final int guide_agreement_content_2 = 2131886293;

        public static final int guide_agreement_content_3 = 2131886294;

        public static final int guide_agreement_content_4 = 2131886295;

        public static final int guide_agreement_disagree = 2131886296;

        public static final int guide_sub_title = 2131886297;

        public static final int home_default_time = 2131886299;

        public static final int home_free_times = 2131886300;

        public static final int home_no_data = 2131886301;

        public static final int home_no_data_search = 2131886302;

        public static final int home_ocr_content = 2131886303;

        public static final int home_ocr_title = 2131886304;

        public static final int home_scan_content = 2131886305;

        public static final int home_scan_title = 2131886306;

        public static final int home_subtitle = 2131886307;

        public static final int home_subtitle_ar = 2131886308;

        public static final int home_subtitle_common = 2131886309;

        public static final int home_subtitle_more = 2131886310;

        public static final int launch_first = 2131886313;

        public static final int location_func_after = 2131886316;

        public static final int location_func_after_content = 2131886317;

        public static final int location_func_before = 2131886318;

        public static final int location_func_before_content = 2131886319;

        public static final int location_hint = 2131886320;

        public static final int location_longitude_and_latitude = 2131886321;

        public static final int location_move_hint = 2131886322;

        public static final int location_name_default = 2131886323;

        public static final int location_search = 2131886324;

        public static final int location_sub_title_01 = 2131886325;

        public static final int location_sub_title_02 = 2131886326;

        public static final int location_task = 2131886327;

        public static final int location_title = 2131886328;

        public static final int location_update = 2131886329;

        public static final int login_and = 2131886330;

        public static final int login_by_guest = 2131886331;

        public static final int login_by_test = 2131886332;

        public static final int login_by_wechat = 2131886333;

        public static final int login_login = 2131886334;

        public static final int login_privacy_agreement = 2131886335;

        public static final int login_read = 2131886336;

        public static final int login_subtitle = 2131886337;

        public static final int login_user_agreement = 2131886338;

        public static final int mine_duration_start = 2131886379;

        public static final int mine_function_about_us = 2131886380;

        public static final int mine_function_contact_content = 2131886381;

        public static final int mine_function_contact_title = 2131886382;

        public static final int mine_function_delete = 2131886383;

        public static final int mine_function_event_title = 2131886384;

        public static final int mine_function_feedback = 2131886385;

        public static final int mine_function_feedback_hint = 2131886386;

        public static final int mine_function_file_title = 2131886387;

        public static final int mine_function_label_title = 2131886388;

        public static final int mine_function_logout = 2131886389;

        public static final int mine_function_manager_title = 2131886390;

        public static final int mine_function_online = 2131886391;

        public static final int mine_function_online_hint = 2131886392;

        public static final int mine_function_policy_privacy = 2131886393;

        public static final int mine_function_policy_subscribe = 2131886394;

        public static final int mine_function_policy_user = 2131886395;

        public static final int mine_login = 2131886396;

        public static final int mine_look_benefit = 2131886397;

        public static final int mine_look_benefit_hint = 2131886398;

        public static final int mine_msg = 2131886399;

        public static final int mine_notice = 2131886400;

        public static final int mine_purchase = 2131886401;

        public static final int mine_sub = 2131886402;

        public static final int mine_subtitle_1 = 2131886403;

        public static final int mine_subtitle_2 = 2131886404;

        public static final int mine_vip_close = 2131886405;

        public static final int mine_vip_close_hint = 2131886406;

        public static final int mine_vip_open = 2131886407;

        public static final int mine_vip_open_success = 2131886408;

        public static final int mine_vip_period_of_validity = 2131886409;

        public static final int mine_vip_period_of_validity_forever = 2131886410;

        public static final int modify_cancel = 2131886411;

        public static final int modify_date_title = 2131886412;

        public static final int modify_edit = 2131886413;

        public static final int modify_ok = 2131886414;

        public static final int not_find_content = 2131886477;

        public static final int not_find_title = 2131886478;

        public static final int open = 2131886481;

        public static final int overlay_designer = 2131886482;

        public static final int parallax_designer = 2131886483;

        public static final int pay_agreement_01 = 2131886489;

        public static final int pay_agreement_02 = 2131886490;

        public static final int pay_agreement_03 = 2131886491;

         public static final int pay_agreement_04 = 2131886492;

        public static final int pay_agreement_05 = 2131886493;

        public static final int request_again = 2131886495;

        public static final int search_cancel = 2131886496;

        public static final int search_history_delete_all = 2131886497;

        public static final int search_history_delete_finish = 2131886498;

        public static final int search_history_title = 2131886499;

        public static final int setting_account_reset_pwd = 2131886504;

        public static final int setting_account_title_1 = 2131886505;

        public static final int setting_account_title_2 = 2131886506;

        public static final int setting_account_title_3 = 2131886507;

        public static final int setting_account_to_bind = 2131886508;

        public static final int setting_func_title_05 = 2131886509;

        public static final int setting_func_title_06 = 2131886510;

        public static final int setting_func_title_09 = 2131886511;

        public static final int setting_func_title_10 = 2131886512;

        public static final int setting_subcription_agreement = 2131886513;

        public static final int setting_title = 2131886514;

        public static final int shrink = 2131886515;

        public static final int sort_case_all = 2131886518;

        public static final int start_content = 2131886536;

        public static final int store_banner_content = 2131886538;

        public static final int store_banner_title = 2131886539;

        public static final int store_free_time = 2131886540;

        public static final int store_monthly_menu = 2131886541;

        public static final int store_pay_right_now = 2131886542;

        public static final int store_sub_title = 2131886543;

        public static final int store_subtitle = 2131886544;

        public static final int store_three_days_des = 2131886545;

        public static final int store_timeout_1 = 2131886546;

        public static final int store_timeout_2 = 2131886547;

        public static final int store_timeout_3 = 2131886548;

        public static final int store_title = 2131886549;

        public static final int store_title_2 = 2131886550;

        public static final int title_about_us = 2131886551;

        public static final int title_box = 2131886553;

        public static final int title_encrypt = 2131886554;

        public static final int title_function = 2131886555;

        public static final int title_hide = 2131886556;

        public static final int title_hide_notice = 2131886557;

        public static final int title_home = 2131886558;

        public static final int title_mine = 2131886559;

        public static final int title_profile = 2131886560;

        public static final int title_subscribe = 2131886561;

        public static final int title_teach = 2131886562;

        public static final int tool_doc_1 = 2131886563;

        public static final int tool_doc_2 = 2131886564;

        public static final int tool_doc_3 = 2131886565;

        public static final int tool_doc_4 = 2131886566;

        public static final int tool_doc_5 = 2131886567;

        public static final int tool_doc_6 = 2131886568;

        public static final int tool_doc_7 = 2131886569;

        public static final int tool_doc_8 = 2131886570;

        public static final int tool_doc_9 = 2131886571;

        public static final int tool_exam = 2131886572;

        public static final int tool_recognize_1 = 2131886573;

        public static final int tool_recognize_2 = 2131886574;

        public static final int tool_recognize_3 = 2131886575;

        public static final int tool_recognize_4 = 2131886576;

        public static final int tool_scan_1 = 2131886577;

        public static final int tool_scan_2 = 2131886578;

        public static final int tool_scan_3 = 2131886579;

        public static final int tool_subtitle_1 = 2131886580;

        public static final int tool_subtitle_2 = 2131886581;

        public static final int tool_subtitle_3 = 2131886582;

        public static final int tool_subtitle_3_1 = 2131886583;

        public static final int tool_subtitle_4 = 2131886584;

        public static final int tool_title = 2131886585;

        public static final int tool_word_1 = 2131886586;

        public static final int tool_word_2 = 2131886587;

        public static final int tool_word_3 = 2131886588;

        public static final int tool_word_4 = 2131886589;

        public static final int tool_word_5 = 2131886590;

        public static final int tool_word_6 = 2131886591;

        public static final int transfer_cancel_all = 2131886592;

         public static final int transfer_choose_all = 2131886593;

        public static final int transfer_choose_count = 2131886594;

        public static final int transfer_item_delete = 2131886595;

        public static final int transfer_item_export = 2131886596;

        public static final int transfer_list_title = 2131886597;

        public static final int transfer_title = 2131886598;
    }

    public static final class style {

        private style() {}

        public static final int Animation = 2131951618;

        public static final int AppTheme = 2131951628;

        public static final int Base_Theme_Default = 2131951708;

        public static final int Base_Theme_Locker = 2131951709;

        public static final int CustomStyle = 2131951911;

        public static final int Dialog = 2131951912;

        public static final int FolderAnim = 2131951945;

        public static final int FullScreenAppTheme = 2131951946;

        public static final int LightTheme = 2131951947;

        public static final int MyCheckBox = 2131951988;

        public static final int MyProgressBar = 2131951989;

        public static final int SplashTheme = 2131952134;

        public static final int app_dialog = 2131952866;

        public static final int app_dialog_2 = 2131952868;

        public static final int cu_app_dialog = 2131952869;

        public static final int spinner = 2131952870;

        public static final int spinner2 = 2131952871;

        public static final int staticDialog = 2131952872;

        public static final int translate_up_down = 2131952873;

        public static final int updownDialog = 2131952874;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] BannerView = new int[]{
            2130968655
        };

        public static final int BannerView_autoScrollInterval = 0;

        public static final int[] CircleView = new int[]{
            2130968713,
            2130968716,
            2130968756,
            2130968757,
            2130968758,
            2130969104,
            2130970070,
            2130970079,
            2130970137
        };

        public static final int CircleView_borderColor = 0;

        public static final int CircleView_borderWidth = 1;

        public static final int CircleView_c_color = 2;

        public static final int CircleView_c_height = 3;

        public static final int CircleView_c_width = 4;

        public static final int CircleView_duration = 5;

        public static final int CircleView_tickColor = 6;

        public static final int CircleView_tickWidth = 7;

        public static final int CircleView_trimColor = 8;

        public static final int[] ExpandTextView = new int[]{
            2130969947,
            2130969948,
            2130969949,
            2130969950,
            2130969951,
            2130969952,
            2130969953,
            2130969954
        };

        public static final int ExpandTextView_t_expandLines = 0;

        public static final int ExpandTextView_t_expandResource = 1;

        public static final int ExpandTextView_t_shrinkResource = 2;

        public static final int ExpandTextView_t_textContentColor = 3;

        public static final int ExpandTextView_t_textContentSize = 4;

        public static final int ExpandTextView_t_textExpand = 5;

        public static final int ExpandTextView_t_textShrink = 6;

        public static final int ExpandTextView_t_textStateColor = 7;

        public static final int[] MarqueeTextView = new int[]{
            2130969764,
            2130969765,
            2130969766
        };

        public static final int MarqueeTextView_scroll_first_delay = 0;

        public static final int MarqueeTextView_scroll_interval = 1;

        public static final int MarqueeTextView_scroll_mode = 2;

        public static final int[] MaskConstraintLayout = new int[]{
            2130969026,
            2130969271
        };

        public static final int MaskConstraintLayout_corner_radius = 0;

        public static final int MaskConstraintLayout_id_scan_area = 1;

        public static final int[] ProgressbarView = new int[]{
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969623,
            2130969624,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
            2130969632
        };

        public static final int ProgressbarView_p_circle_X_Y = 0;

        public static final int ProgressbarView_p_circle_radius = 1;

        public static final int ProgressbarView_p_height = 2;

        public static final int ProgressbarView_p_maxValue = 3;

        public static final int ProgressbarView_p_progressBackColor = 4;

        public static final int ProgressbarView_p_progressColor = 5;

        public static final int ProgressbarView_p_progressDoubleSegColor = 6;

        public static final int ProgressbarView_p_progressSegmentColor = 7;

        public static final int ProgressbarView_p_progressValue = 8;

        public static final int ProgressbarView_p_shapeType = 9;

        public static final int ProgressbarView_p_showText = 10;

        public static final int ProgressbarView_p_square_radius = 11;

        public static final int ProgressbarView_p_textHighColor = 12;

        public static final int ProgressbarView_p_textLowColor = 13;

        public static final int ProgressbarView_p_textMiddleColor = 14;

        public static final int ProgressbarView_p_textSize = 15;

        public static final int ProgressbarView_p_width = 16;

        public static final int[] SwipeLayout = new int[]{
            2130968650,
            2130969072,
            2130969676
        };

        public static final int SwipeLayout_autoClose = 0;

        public static final int SwipeLayout_designer = 1;

        public static final int SwipeLayout_preview = 2;

        public static final int[] SwipeMenuRecyclerView = new int[]{
            2130969115
        };

        public static final int SwipeMenuRecyclerView_enableTouchAlways = 0;

        public static final int[] VerticalSeekBar = new int[]{
            16842996,
            16842997,
            2130970156,
            2130970157,
            2130970158,
            2130970159,
            2130970160,
            2130970161,
            2130970162,
            2130970163,
            2130970164,
            2130970165,
            2130970166,
            2130970167,
            2130970168,
            2130970169,
            2130970170,
            2130970171,
            2130970172,
            2130970173,
            2130970174,
            2130970175
        };

        public static final int VerticalSeekBar_android_layout_width = 0;

        public static final int VerticalSeekBar_android_layout_height = 1;

        public static final int VerticalSeekBar_vsb_bar_background = 2;

        public static final int VerticalSeekBar_vsb_bar_background_gradient_end = 3;

        public static final int VerticalSeekBar_vsb_bar_background_gradient_start = 4;

        public static final int VerticalSeekBar_vsb_bar_corner_radius = 5;

        public static final int VerticalSeekBar_vsb_bar_progress = 6;

        public static final int VerticalSeekBar_vsb_bar_progress_gradient_end = 7;

        public static final int VerticalSeekBar_vsb_bar_progress_gradient_start = 8;

        public static final int VerticalSeekBar_vsb_bar_width = 9;

        public static final int VerticalSeekBar_vsb_click_to_set_progress = 10;

        public static final int VerticalSeekBar_vsb_max_placeholder_position = 11;

        public static final int VerticalSeekBar_vsb_max_placeholder_src = 12;

        public static final int VerticalSeekBar_vsb_max_value = 13;

        public static final int VerticalSeekBar_vsb_min_placeholder_position = 14;

        public static final int VerticalSeekBar_vsb_min_placeholder_src = 15;

        public static final int VerticalSeekBar_vsb_progress = 16;

        public static final int VerticalSeekBar_vsb_show_thumb = 17;

        public static final int VerticalSeekBar_vsb_thumb_container_corner_radius = 18;

        public static final int VerticalSeekBar_vsb_thumb_container_tint = 19;

        public static final int VerticalSeekBar_vsb_thumb_placeholder_src = 20;

        public static final int VerticalSeekBar_vsb_use_thumb_to_set_progress = 21;
    }

    public static final class transition {

        private transition() {}

        public static final int change_image_transform = 2132082688;
    }

    public static final class xml {

        private xml() {}

        public static final int backup_rules = 2132148224;

        public static final int data_extraction_rules = 2132148225;
    }
}
