package com.melmeria.ghpme;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int theme_state_animator = 2130837537;

        private animator() {
        }
    }

    public static final class array {
        public static int daily_offset_array = 2130903042;
        public static int db_site_array = 2130903043;
        public static int map_site_array = 2130903045;
        public static int region_array = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static int description_label_color = 2130968988;
        public static int description_label_size = 2130968989;
        public static int description_text = 2130968990;
        public static int label_font = 2130969281;
        public static int label_style = 2130969282;
        public static int max = 2130969433;
        public static int min = 2130969455;
        public static int progress_primary_color = 2130969598;
        public static int progress_primary_stroke_width = 2130969599;
        public static int progress_radius = 2130969600;
        public static int progress_secondary_color = 2130969601;
        public static int progress_secondary_stroke_width = 2130969602;
        public static int rewardImage = 2130969629;
        public static int rewardQuantity = 2130969630;
        public static int src_icon = 2130969755;
        public static int start_offset = 2130969765;
        public static int start_progress = 2130969766;
        public static int sweep_angle = 2130969800;
        public static int value_label_color = 2130969999;
        public static int value_label_size = 2130970000;
        public static int value_type_is_resin = 2130970001;

        private attr() {
        }
    }

    public static final class color {
        public static int cAvailableStatus = 2131099727;
        public static int cDarkItemsBackground = 2131099728;
        public static int cDarkItemsSecondaryText = 2131099729;
        public static int cDarkMainBackground = 2131099730;
        public static int cDarkSwitchBackOff = 2131099731;
        public static int cDarkSwitchIcon = 2131099732;
        public static int cDecorTint = 2131099733;
        public static int cItemsBackground = 2131099734;
        public static int cItemsMainText = 2131099735;
        public static int cItemsSecondaryText = 2131099736;
        public static int cItemsTitle = 2131099737;
        public static int cMainBackground = 2131099738;
        public static int cSeekbarColor = 2131099739;
        public static int cSeekbarFillColor = 2131099740;
        public static int cSwitchBackOff = 2131099741;
        public static int cSwitchBackOn = 2131099742;
        public static int cSwitchIcon = 2131099743;
        public static int cTimerIndicator = 2131099744;
        public static int colorAccent = 2131099751;
        public static int colorHeaderBackground = 2131099752;
        public static int colorHeaderText = 2131099753;
        public static int colorItemBackground = 2131099754;
        public static int colorItemBorderExt = 2131099755;
        public static int colorItemBorderInt = 2131099756;
        public static int colorItemPrimaryText = 2131099757;
        public static int colorItemSecondaryText = 2131099758;
        public static int colorItemTab = 2131099759;
        public static int colorMainBackground = 2131099760;
        public static int colorMenuDivider = 2131099761;
        public static int colorPrimary = 2131099762;
        public static int colorTransparentBackground = 2131099763;
        public static int switch_back = 2131100440;
        public static int switch_dark_back = 2131100441;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int seekbar_holo_width = 2131166078;
        public static int seekbar_margin = 2131166079;
        public static int seekbar_size_large = 2131166080;
        public static int seekbar_size_small = 2131166081;
        public static int seekbar_size_small_ellipse = 2131166082;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow2 = 2131230987;
        public static int arrow3 = 2131230988;
        public static int bottom_dark_sheet_background = 2131230991;
        public static int bottom_sheet_background = 2131230992;
        public static int branding = 2131230993;
        public static int button_old = 2131231003;
        public static int button_w_states = 2131231004;
        public static int circle_status = 2131231005;
        public static int divider_daily = 2131231036;
        public static int divider_promo_bottom = 2131231037;
        public static int divider_promo_top = 2131231038;
        public static int divider_settings_bottom = 2131231039;
        public static int faq_footer = 2131231120;
        public static int faq_title = 2131231121;
        public static int guoba = 2131231124;
        public static int icon_builds = 2131231148;
        public static int icon_calc = 2131231149;
        public static int icon_hoyolab = 2131231150;
        public static int icon_launcher = 2131231151;
        public static int icon_map = 2131231152;
        public static int icon_paimon = 2131231153;
        public static int icon_parametric = 2131231154;
        public static int icon_resin = 2131231155;
        public static int klee = 2131231156;
        public static int klee_dark = 2131231157;
        public static int launch_screen = 2131231159;
        public static int launch_screen_12 = 2131231160;
        public static int launch_screen_dark = 2131231161;
        public static int logo2 = 2131231162;
        public static int menu_bg = 2131231290;
        public static int mora = 2131231291;
        public static int paimon_daily = 2131231346;
        public static int powerspinner_popup = 2131231349;
        public static int powerspinner_popup_dark = 2131231350;
        public static int reward_normal_advanced_exp = 2131231353;
        public static int reward_normal_fine_ore = 2131231354;
        public static int reward_normal_hero_wit = 2131231355;
        public static int reward_normal_mora = 2131231356;
        public static int reward_normal_mystic_ore = 2131231357;
        public static int reward_normal_primo = 2131231358;
        public static int reward_primogems = 2131231359;
        public static int reward_small_advanced_exp = 2131231360;
        public static int reward_small_fine_ore = 2131231361;
        public static int reward_small_hero_wit = 2131231362;
        public static int reward_small_mora = 2131231363;
        public static int reward_small_mystic_ore = 2131231364;
        public static int reward_small_primo = 2131231365;
        public static int settings2 = 2131231366;
        public static int status_indicator = 2131231367;
        public static int theme = 2131231370;
        public static int theme2 = 2131231371;
        public static int theme_anim_selector = 2131231372;
        public static int theme_bg = 2131231373;
        public static int theme_selector = 2131231374;
        public static int theme_state_anim1 = 2131231375;
        public static int theme_state_anim2 = 2131231376;
        public static int theme_state_anim3 = 2131231377;
        public static int theme_state_ch = 2131231378;
        public static int theme_state_un = 2131231379;
        public static int theme_transition_ch_un = 2131231380;
        public static int theme_transition_un_ch = 2131231381;
        public static int toolbar_background = 2131231382;
        public static int unknown = 2131231571;
        public static int y8 = 2131231574;

        private drawable() {
        }
    }

    public static final class font {
        public static int zh_cn_modify = 2131296266;

        private font() {
        }
    }

    public static final class id {
        public static int bold = 2131361986;
        public static int bold_italic = 2131361987;
        public static int bottom_promo_button_activate = 2131361989;
        public static int bottom_promo_button_already = 2131361990;
        public static int bottom_promo_button_reactivate = 2131361991;
        public static int bottom_promo_reward_1 = 2131361992;
        public static int bottom_promo_reward_2 = 2131361993;
        public static int bottom_promo_reward_3 = 2131361994;
        public static int bottom_promo_text_code = 2131361995;
        public static int bottom_promo_text_period = 2131361996;
        public static int bottom_promo_text_status = 2131361997;
        public static int button = 2131362007;
        public static int code_item_code = 2131362034;
        public static int code_item_constraint = 2131362035;
        public static int code_item_smallImage1 = 2131362036;
        public static int code_item_smallImage2 = 2131362037;
        public static int code_item_smallImage3 = 2131362038;
        public static int code_item_status = 2131362039;
        public static int constaint_daily_timers = 2131362043;
        public static int constraintLayout = 2131362045;
        public static int constraintLayout2 = 2131362046;
        public static int constraint_button_resin = 2131362047;
        public static int constraint_button_transformer = 2131362048;
        public static int constraint_daily_button = 2131362049;
        public static int constraint_header = 2131362050;
        public static int constraint_sites = 2131362051;
        public static int empty_item_text = 2131362128;
        public static int event_item_constraint = 2131362134;
        public static int event_item_period = 2131362135;
        public static int event_item_title = 2131362136;
        public static int fab_event_bulds = 2131362189;
        public static int fab_event_calc = 2131362190;
        public static int fab_event_forum = 2131362191;
        public static int fab_event_guide = 2131362192;
        public static int fab_event_map = 2131362193;
        public static int faq_main_text = 2131362195;
        public static int genSeekBar = 2131362217;
        public static int imageView = 2131362244;
        public static int imageView10 = 2131362245;
        public static int imageView11 = 2131362246;
        public static int imageView12 = 2131362247;
        public static int imageView13 = 2131362248;
        public static int imageView14 = 2131362249;
        public static int imageView15 = 2131362250;
        public static int imageView19 = 2131362251;
        public static int imageView2 = 2131362252;
        public static int imageView3 = 2131362253;
        public static int imageView4 = 2131362254;
        public static int imageView8 = 2131362255;
        public static int image_faq_close = 2131362256;
        public static int image_reward = 2131362258;
        public static int italic = 2131362275;
        public static int main_appodeal_banner = 2131362299;
        public static int main_builds_button = 2131362300;
        public static int main_calc_button = 2131362301;
        public static int main_constraint_layout = 2131362302;
        public static int main_getingame = 2131362304;
        public static int main_hoyolab_button = 2131362305;
        public static int main_map_button = 2131362306;
        public static int main_moe_button = 2131362307;
        public static int main_settings_button = 2131362308;
        public static int main_theme_button = 2131362309;
        public static int nestedScrollView = 2131362528;
        public static int normal = 2131362536;
        public static int parametric_timer_status = 2131362551;
        public static int recycler_codes = 2131362588;
        public static int recycler_events = 2131362589;
        public static int resin_timer_status = 2131362592;
        public static int scrollView = 2131362616;
        public static int settings_code_constraint = 2131362648;
        public static int settings_code_switch = 2131362649;
        public static int settings_code_title = 2131362650;
        public static int settings_constraint_layout = 2131362651;
        public static int settings_daily_constraint = 2131362652;
        public static int settings_daily_offset_constraint = 2131362653;
        public static int settings_daily_offset_menu = 2131362654;
        public static int settings_daily_switch = 2131362655;
        public static int settings_daily_title = 2131362656;
        public static int settings_divider2 = 2131362657;
        public static int settings_event_constraint = 2131362658;
        public static int settings_event_switch = 2131362659;
        public static int settings_event_title = 2131362660;
        public static int settings_faq = 2131362661;
        public static int settings_faq_constraint = 2131362662;
        public static int settings_map_constraint = 2131362663;
        public static int settings_map_menu = 2131362664;
        public static int settings_telegram_constraint = 2131362665;
        public static int settings_tg_pushes = 2131362666;
        public static int textView = 2131362742;
        public static int textView2 = 2131362743;
        public static int textView22 = 2131362744;
        public static int textView3 = 2131362745;
        public static int textView33 = 2131362746;
        public static int text_faq_title = 2131362747;
        public static int text_header_title = 2131362748;
        public static int text_quantity = 2131362752;
        public static int theme_ch = 2131362760;
        public static int theme_un = 2131362761;
        public static int view = 2131363091;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_faq = 2131558429;
        public static int activity_main = 2131558430;
        public static int dialog_bottom_parametric = 2131558470;
        public static int dialog_bottom_promo = 2131558471;
        public static int dialog_bottom_resin = 2131558472;
        public static int dialog_bottom_settings = 2131558473;
        public static int layout_item_code2 = 2131558489;
        public static int layout_item_empty = 2131558490;
        public static int layout_item_event = 2131558491;
        public static int layout_item_title = 2131558492;
        public static int layout_reward = 2131558493;
        public static int splash_layout = 2131558635;
        public static int splash_layout_dark = 2131558636;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int faq = 2131886084;
        public static int faq_en = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static int a1 = 2131951616;
        public static int a10 = 2131951617;
        public static int a2 = 2131951618;
        public static int a3 = 2131951619;
        public static int a4 = 2131951620;
        public static int a5 = 2131951621;
        public static int a6 = 2131951622;
        public static int a7 = 2131951623;
        public static int a8 = 2131951624;
        public static int a9 = 2131951625;
        public static int adapter_code = 2131951653;
        public static int app_name = 2131951715;
        public static int button_goto = 2131951757;
        public static int button_info = 2131951758;
        public static int button_login_info = 2131951759;
        public static int button_mark_already = 2131951760;
        public static int button_reactivate = 2131951761;
        public static int db_menu_gengg = 2131951800;
        public static int db_menu_genin = 2131951801;
        public static int db_menu_helper = 2131951802;
        public static int db_menu_moe = 2131951803;
        public static int desc_checkin = 2131951805;
        public static int desc_duration = 2131951806;
        public static int desc_permanent = 2131951807;
        public static int faq_title = 2131951891;
        public static int gcm_defaultSenderId = 2131951895;
        public static int google_api_key = 2131951897;
        public static int google_app_id = 2131951898;
        public static int google_crash_reporting_api_key = 2131951899;
        public static int google_storage_bucket = 2131951900;
        public static int info_about_notification = 2131951903;
        public static int info_about_promos = 2131951904;
        public static int info_about_title = 2131951905;
        public static int info_login_first = 2131951906;
        public static int info_login_second = 2131951907;
        public static int info_login_title = 2131951908;
        public static int item_adv_exp = 2131951909;
        public static int item_bow_prot = 2131951910;
        public static int item_cat_prot = 2131951911;
        public static int item_clay_prot = 2131951912;
        public static int item_cond_resin = 2131951913;
        public static int item_crown_sage = 2131951914;
        public static int item_crystal = 2131951915;
        public static int item_ench_ore = 2131951916;
        public static int item_fine_ore = 2131951917;
        public static int item_frag_resin = 2131951918;
        public static int item_hero_wit = 2131951919;
        public static int item_iron = 2131951920;
        public static int item_mag_chunk = 2131951921;
        public static int item_mora = 2131951922;
        public static int item_mys_ore = 2131951923;
        public static int item_pole_prot = 2131951924;
        public static int item_primogem = 2131951925;
        public static int item_sword_prot = 2131951926;
        public static int item_wand_adv = 2131951928;
        public static int item_white_iron = 2131951929;
        public static int main_daily_description = 2131951949;
        public static int main_daily_title = 2131951950;
        public static int main_empty_events = 2131951951;
        public static int main_empty_promos = 2131951952;
        public static int main_error_first = 2131951953;
        public static int main_error_no_connection = 2131951954;
        public static int main_error_not_available = 2131951955;
        public static int main_error_parsing_problems = 2131951956;
        public static int main_error_second = 2131951957;
        public static int main_error_try_again = 2131951958;
        public static int main_title_activated = 2131951959;
        public static int main_title_available = 2131951960;
        public static int main_title_codes = 2131951961;
        public static int main_title_expired = 2131951962;
        public static int main_title_name = 2131951963;
        public static int main_title_web_events = 2131951964;
        public static int main_web_events_status = 2131951965;
        public static int menu_amap = 2131952006;
        public static int menu_calc = 2131952007;
        public static int menu_dci = 2131952008;
        public static int menu_ggg = 2131952009;
        public static int menu_gin = 2131952010;
        public static int menu_gmap = 2131952011;
        public static int menu_hoyolab = 2131952012;
        public static int menu_omap = 2131952013;
        public static int menu_pmoe = 2131952014;
        public static int menu_title_calculator = 2131952015;
        public static int menu_title_forum = 2131952016;
        public static int menu_title_helper = 2131952017;
        public static int menu_title_map = 2131952018;
        public static int menu_title_resin = 2131952019;
        public static int menu_title_wish = 2131952020;
        public static int notification_body = 2131952085;
        public static int notification_daily = 2131952086;
        public static int notification_parametric = 2131952087;
        public static int notification_promo = 2131952088;
        public static int notification_resin = 2131952089;
        public static int pr_parametric = 2131952097;
        public static int pr_parametric_remaining = 2131952098;
        public static int pr_parametric_title = 2131952099;
        public static int pr_resin = 2131952100;
        public static int pr_resin_7 = 2131952101;
        public static int pr_resin_accept = 2131952102;
        public static int pr_resin_cancel = 2131952103;
        public static int pr_resin_d = 2131952104;
        public static int pr_resin_da = 2131952105;
        public static int pr_resin_ds = 2131952106;
        public static int pr_resin_h = 2131952107;
        public static int pr_resin_ho = 2131952108;
        public static int pr_resin_hs = 2131952109;
        public static int pr_resin_m = 2131952110;
        public static int pr_resin_ms = 2131952111;
        public static int pr_resin_remaining = 2131952112;
        public static int pr_resin_s = 2131952113;
        public static int pr_resin_title = 2131952114;
        public static int pr_toast_sub_error = 2131952115;
        public static int project_id = 2131952117;
        public static int q1 = 2131952121;
        public static int q10 = 2131952122;
        public static int q2 = 2131952123;
        public static int q3 = 2131952124;
        public static int q4 = 2131952125;
        public static int q5 = 2131952126;
        public static int q6 = 2131952127;
        public static int q7 = 2131952128;
        public static int q8 = 2131952129;
        public static int q9 = 2131952130;
        public static int region_eu = 2131952132;
        public static int region_na = 2131952133;
        public static int region_sea = 2131952134;
        public static int setting_faq_button_title = 2131952143;
        public static int settings_button_support = 2131952145;
        public static int settings_daily_notif = 2131952146;
        public static int settings_daily_notif_title = 2131952147;
        public static int settings_daily_offset_title = 2131952148;
        public static int settings_db_site = 2131952149;
        public static int settings_event_notif = 2131952150;
        public static int settings_event_notif_title = 2131952151;
        public static int settings_events_offset = 2131952152;
        public static int settings_external_browser = 2131952153;
        public static int settings_float_button = 2131952154;
        public static int settings_hide_events = 2131952155;
        public static int settings_hide_expired = 2131952156;
        public static int settings_map_site = 2131952157;
        public static int settings_promo_notif = 2131952158;
        public static int settings_promo_notif_title = 2131952159;
        public static int settings_region = 2131952160;
        public static int settings_telegram_bot_title = 2131952161;
        public static int settings_thank_you = 2131952162;
        public static int settings_theme_title = 2131952163;
        public static int settings_transer_codes = 2131952164;
        public static int status_activated = 2131952170;
        public static int status_available = 2131952171;
        public static int status_expired = 2131952173;
        public static int toast_billing_error = 2131952175;
        public static int toast_cookies_cleared = 2131952176;
        public static int toast_copied = 2131952177;
        public static int toast_copied_title = 2131952178;
        public static int toast_daily_reward = 2131952179;
        public static int toast_new_event = 2131952180;
        public static int toast_new_promo = 2131952181;
        public static int toast_parametric = 2131952182;
        public static int toast_resin = 2131952183;
        public static int web_error_first = 2131952337;
        public static int web_error_last = 2131952338;
        public static int web_error_reason = 2131952339;
        public static int web_error_second = 2131952340;
        public static int web_error_title = 2131952341;
        public static int web_menu_cookies = 2131952342;
        public static int web_menu_problems = 2131952343;
        public static int web_menu_reload = 2131952344;
        public static int web_title_calc = 2131952345;
        public static int web_title_helper = 2131952346;
        public static int web_title_map_appsample = 2131952347;
        public static int web_title_map_mapgenio = 2131952348;
        public static int web_title_map_official = 2131952349;
        public static int web_title_redeem = 2131952350;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017195;
        public static int AppTheme_Dark = 2132017196;
        public static int AppTheme_Starting = 2132017197;
        public static int Base_Theme_TestApp2 = 2132017306;
        public static int BottomDialogTheme = 2132017479;
        public static int BottomSheetStyle = 2132017480;
        public static int DarkBottomDialogTheme = 2132017484;
        public static int DarkBottomSheetStyle = 2132017485;

        private style() {
        }
    }

    public static final class styleable {
        public static int GenSeekBar_description_label_color = 0;
        public static int GenSeekBar_description_label_size = 1;
        public static int GenSeekBar_description_text = 2;
        public static int GenSeekBar_label_font = 3;
        public static int GenSeekBar_label_style = 4;
        public static int GenSeekBar_max = 5;
        public static int GenSeekBar_min = 6;
        public static int GenSeekBar_progress_primary_color = 7;
        public static int GenSeekBar_progress_primary_stroke_width = 8;
        public static int GenSeekBar_progress_radius = 9;
        public static int GenSeekBar_progress_secondary_color = 10;
        public static int GenSeekBar_progress_secondary_stroke_width = 11;
        public static int GenSeekBar_src_icon = 12;
        public static int GenSeekBar_start_offset = 13;
        public static int GenSeekBar_start_progress = 14;
        public static int GenSeekBar_sweep_angle = 15;
        public static int GenSeekBar_value_label_color = 16;
        public static int GenSeekBar_value_label_size = 17;
        public static int GenSeekBar_value_type_is_resin = 18;
        public static int RewardView_rewardImage = 0;
        public static int RewardView_rewardQuantity = 1;
        public static int[] GenSeekBar = {R.attr.description_label_color, R.attr.description_label_size, R.attr.description_text, R.attr.label_font, R.attr.label_style, R.attr.max, R.attr.min, R.attr.progress_primary_color, R.attr.progress_primary_stroke_width, R.attr.progress_radius, R.attr.progress_secondary_color, R.attr.progress_secondary_stroke_width, R.attr.src_icon, R.attr.start_offset, R.attr.start_progress, R.attr.sweep_angle, R.attr.value_label_color, R.attr.value_label_size, R.attr.value_type_is_resin};
        public static int[] RewardView = {R.attr.rewardImage, R.attr.rewardQuantity};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148228;
        public static int opti_menu = 2132148229;

        private xml() {
        }
    }
}
