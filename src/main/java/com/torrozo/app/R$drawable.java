package com.torrozo.app;

/**
 * Drawable resource IDs, one per entry in the packaged resource table, listed in alphabetical name
 * order. Each value must match that table exactly. A wrong number makes a lookup such as
 * Resources.getDrawable return a different drawable or throw Resources.NotFoundException. The
 * fields are static but not final, so they are not compile-time constants. Code that uses them
 * reads the value at run time instead of inlining it, and they cannot be used as switch case
 * labels.
 */
public final class R$drawable {
  /**
   * An ID is read as 0xPPTTEEEE: PP is the package byte (0x7f for the app), TT is the resource
   * type byte (0x08 for every field here) and EEEE is the entry index. For animation_voice,
   * 0x7f08007c is package 0x7f, type 0x08, entry 124.
   */
  public static int animation_voice=0x7f08007c;
  public static int bg_12_6d=0x7f080083;
  public static int bg_12_6d_stoke=0x7f080084;
  public static int bg_12_f9=0x7f080085;
  public static int bg_12_fa=0x7f080086;
  public static int bg_12_ff=0x7f080087;
  public static int bg_200_invoice1=0x7f080088;
  public static int bg_200_invoice2=0x7f080089;
  public static int bg_200_invoice3=0x7f08008a;
  public static int bg_20_1b=0x7f08008b;
  public static int bg_20_6d=0x7f08008c;
  public static int bg_20_6d2=0x7f08008d;
  public static int bg_20_6e=0x7f08008e;
  public static int bg_20_a0=0x7f08008f;
  public static int bg_20_bl_br_6c_shape=0x7f080090;
  public static int bg_20_bl_br_ff_shape=0x7f080091;
  public static int bg_20_bottom_ripple=0x7f080092;
  public static int bg_20_cf=0x7f080093;
  public static int bg_20_d0=0x7f080094;
  public static int bg_20_f8=0x7f080095;
  public static int bg_20_ripple=0x7f080096;
  public static int bg_20_tl_tr_6c_shape=0x7f080097;
  public static int bg_20_tl_tr_a0_shape=0x7f080098;
  public static int bg_20_tl_tr_black_shape=0x7f080099;
  public static int bg_20_tl_tr_ff_shape=0x7f08009a;
  public static int bg_20_top_ripple=0x7f08009b;
  public static int bg_22_white=0x7f08009c;
  public static int bg_24_tl_tr_ff_shape=0x7f08009d;
  public static int bg_30_f8=0x7f08009e;
  public static int bg_4a_4_shape=0x7f08009f;
  public static int bg_6_d0=0x7f0800a0;
  public static int bg_8_f6=0x7f0800a1;
  public static int bg_8_f8=0x7f0800a2;
  public static int bg_8_white=0x7f0800a3;
  public static int bg_btn_esg_selector=0x7f0800a4;
  public static int bg_corner_12_6d=0x7f0800a5;
  public static int bg_corner_20_border_6d_shadow=0x7f0800a6;
  public static int bg_corner_20_border_shadow=0x7f0800a7;
  public static int bg_corner_60_border_6d_shadow=0x7f0800a8;
  public static int bg_event_gray=0x7f0800a9;
  public static int bg_iot=0x7f0800aa;
  public static int bg_login_et=0x7f0800ab;
  public static int bg_login_et_error=0x7f0800ac;
  public static int bg_pop_switch_project=0x7f0800ad;
  /**
   * From here the IDs are written in decimal, but the numbering carries on without a break.
   * 2131230894 is 0x7f0800ae, entry 174, one past bg_pop_switch_project at 0x7f0800ad. Any new
   * value must keep the 0x7f08 high half, which is 2131230720 in decimal. Anything outside
   * 2131230720 to 2131296255 is not a drawable ID.
   */
  public static int bg_progress_blue = 2131230894;
  public static int bg_progress_blue_all = 2131230895;
  public static int bg_progress_gray = 2131230896;
  public static int bg_ripple = 2131230897;
  public static int bg_textbox_border = 2131230898;
  public static int bg_textbox_gray = 2131230899;
  public static int bg_tl_tr_20_radius_wh_shape = 2131230900;
  public static int bg_tl_tr_32_radius_wh_shape = 2131230901;
  public static int bg_top_8_radius_white_shape = 2131230902;
  public static int bg_verify_code = 2131230903;
  public static int bg_verify_code_error = 2131230904;
  public static int bottom_nav_item_bg_selected = 2131230905;
  /**
   * The numbering jumps from 2131230905 to 2131230911. Entries 2131230906 to 2131230910 have no
   * field in this class. Leave the gap as it is: moving later fields down to close it would point
   * every one of them at a different drawable.
   */
  public static int btn_default_normal2 = 2131230911;
  public static int btn_default_normal3 = 2131230912;
  public static int btn_default_normal5 = 2131230913;
  public static int btn_default_normal8 = 2131230914;
  public static int btn_default_normal9 = 2131230915;
  public static int btn_default_normal_28 = 2131230916;
  public static int btn_default_normal_28_solid_60 = 2131230917;
  public static int btn_default_normal_solid = 2131230918;
  public static int btn_default_normal_solid_60 = 2131230919;
  public static int btn_default_press2 = 2131230920;
  public static int btn_default_press3 = 2131230921;
  public static int btn_default_press5 = 2131230922;
  public static int btn_default_press8 = 2131230923;
  public static int btn_default_press9 = 2131230924;
  public static int btn_default_press_28 = 2131230925;
  public static int btn_default_press_solid = 2131230926;
  public static int btn_default_selector2 = 2131230927;
  public static int btn_default_selector3 = 2131230928;
  public static int btn_default_selector5 = 2131230929;
  public static int btn_default_selector8 = 2131230930;
  public static int btn_default_selector9 = 2131230931;
  public static int btn_default_selector_28 = 2131230932;
  public static int btn_default_selector_solid = 2131230933;
  public static int btn_default_selector_solid_60 = 2131230934;
  public static int btn_event_btn_selector = 2131230935;
  /**
   * The numbering skips 2131230936 to 2131230939, so values here are not simply the previous field
   * plus one.
   */
  public static int btn_radius_20_gray_stroke_white_solid = 2131230940;
  public static int btn_radius_20_gray_stroke_white_solid_press = 2131230941;
  public static int btn_radius_20_gray_stroke_white_solid_selector = 2131230942;
  public static int btn_radius_20_normal_solid = 2131230943;
  public static int btn_radius_20_normal_solid_disable = 2131230944;
  public static int btn_white_16_selector = 2131230945;
  public static int btn_white_16_shape = 2131230946;
  public static int btn_white_16_shape_press = 2131230947;
  public static int buzz_tab_custom_view_selector = 2131230948;
  /**
   * The numbering skips 2131230949 to 2131230951 before this field.
   */
  public static int card_6d20_shadow_shape = 2131230952;
  public static int card_6e_20_shadow_shape = 2131230953;
  public static int card_9a20_shadow_shape = 2131230954;
  public static int card_bl_br_ff20_shadow_shape = 2131230955;
  public static int card_f84_20_shadow_shape = 2131230956;
  public static int card_ff16_shadow_shape2 = 2131230957;
  public static int card_ff20_shadow_shape2 = 2131230958;
  public static int card_ff20_shadow_shape_bottom = 2131230959;
  public static int card_ff20_shadow_shape_tab = 2131230960;
  public static int card_ff20_shadow_shape_top = 2131230961;
  public static int card_purple20_shadow_shape2 = 2131230962;
  public static int choose_img = 2131230963;
  public static int circle_5e_shape = 2131230964;
  public static int circle_6d = 2131230965;
  public static int circle_6e_shape = 2131230966;
  public static int circle_a0 = 2131230967;
  public static int circle_black_shape = 2131230968;
  public static int circle_blue_shape = 2131230969;
  public static int circle_cf = 2131230970;
  public static int circle_f3_shape = 2131230971;
  public static int circle_f8_shape = 2131230972;
  public static int circle_fc7 = 2131230973;
  public static int circle_ff4 = 2131230974;
  public static int circle_ffc = 2131230975;
  public static int circle_ffe = 2131230976;
  public static int circle_gray_shape = 2131230977;
  public static int circle_gray_shape2 = 2131230978;
  public static int circle_gray_shape5 = 2131230979;
  public static int circle_gray_shape6 = 2131230980;
  public static int circle_gray_shape7 = 2131230981;
  public static int circle_point_shape = 2131230982;
  public static int circle_point_shape2 = 2131230983;
  public static int circle_point_shape3 = 2131230984;
  public static int circle_point_shape4 = 2131230985;
  public static int circle_point_shape_12 = 2131230986;
  public static int circle_point_shape_8 = 2131230987;
  public static int circle_white_shape = 2131230988;
  public static int circle_white_shape2 = 2131230989;
  /**
   * The numbering skips from 2131230989 to 2131231009, nineteen entries with no field here. The
   * corner_ names begin after that jump.
   */
  public static int corner_16_ef_stoke = 2131231009;
  public static int corner_200_38 = 2131231010;
  public static int corner_200_60 = 2131231011;
  public static int corner_200_6d = 2131231012;
  public static int corner_200_6d2 = 2131231013;
  public static int corner_200_6d3 = 2131231014;
  public static int corner_200_6d_d0_selector = 2131231015;
  public static int corner_200_6d_f8_selector = 2131231016;
  public static int corner_200_6d_f8_selector2 = 2131231017;
  public static int corner_200_6d_stoke = 2131231018;
  public static int corner_200_6d_stoke_4 = 2131231019;
  public static int corner_200_6e = 2131231020;
  public static int corner_200_6e2 = 2131231021;
  public static int corner_200_80 = 2131231022;
  public static int corner_200_80_stoke = 2131231023;
  public static int corner_200_9a = 2131231024;
  public static int corner_200_9a2 = 2131231025;
  public static int corner_200_cf = 2131231026;
  public static int corner_200_cf_stoke = 2131231027;
  public static int corner_200_d0 = 2131231028;
  public static int corner_200_d02 = 2131231029;
  public static int corner_200_e8 = 2131231030;
  public static int corner_200_f5 = 2131231031;
  public static int corner_200_f7 = 2131231032;
  public static int corner_200_f8 = 2131231033;
  public static int corner_200_f84 = 2131231034;
  public static int corner_200_fc = 2131231035;
  public static int corner_200_fd = 2131231036;
  public static int corner_200_ff = 2131231037;
  public static int corner_200_ff2 = 2131231038;
  public static int corner_200_ff3 = 2131231039;
  public static int corner_200_ff4 = 2131231040;
  public static int corner_200_ff9 = 2131231041;
  public static int corner_200_ff_stoke = 2131231042;
  public static int corner_200_ffb = 2131231043;
  public static int corner_200_white_6d_stoke = 2131231044;
  public static int corner_200_white_cf_stoke = 2131231045;
  public static int corner_20_5e_stoke = 2131231046;
  public static int corner_20_6d = 2131231047;
  public static int corner_20_6e = 2131231048;
  public static int corner_20_cf = 2131231049;
  public static int corner_20_cf_stoke = 2131231050;
  public static int corner_20_ff = 2131231051;
  public static int corner_20_ff_shape = 2131231052;
  public static int corner_20_progress_shadow = 2131231053;
  public static int corner_6_42 = 2131231054;
  public static int corner_6_9a = 2131231055;
  public static int corner_6_ffb = 2131231056;
  public static int corner_6_ffd = 2131231057;
  public static int corner_bg_shape = 2131231058;
  public static int corner_tab_6d = 2131231059;
  public static int custom_alert_dialog_cancel_shape = 2131231060;
  public static int custom_alert_dialog_cancel_shape_press = 2131231061;
  public static int custom_alert_dialog_confirm_shape = 2131231062;
  public static int custom_alert_dialog_confirm_shape_press = 2131231063;
  public static int custom_alert_dialog_shape_12 = 2131231064;
  public static int custom_fullscreen_selector = 2131231065;
  public static int custom_ok_dialog_shape = 2131231066;
  public static int custom_ok_dialog_shape_press = 2131231067;
  /**
   * The numbering skips from 2131231067 to 2131231078 before this field, and from 2131231078 to
   * 2131231104 after it.
   */
  public static int dialog_item_bg_only = 2131231078;
  public static int explore_content_bg = 2131231104;
  /**
   * A large jump comes before this field: 2131231104 is followed directly by 2131231152.
   */
  public static int ic_loading_white_01 = 2131231152;
  public static int icon_add_cover = 2131231167;
  public static int icon_add_issue = 2131231168;
  public static int icon_alipay_36 = 2131231169;
  public static int icon_alipay_64 = 2131231170;
  public static int icon_aquarius = 2131231171;
  public static int icon_aries = 2131231172;
  public static int icon_arrow_check_in = 2131231173;
  public static int icon_arrow_down_detail = 2131231174;
  public static int icon_arrow_down_gray = 2131231175;
  public static int icon_asiapay_36 = 2131231176;
  public static int icon_asiapay_64 = 2131231177;
  public static int icon_back = 2131231178;
  public static int icon_back_btn2 = 2131231179;
  public static int icon_bg_add = 2131231180;
  public static int icon_bg_circle_shadow = 2131231181;
  public static int icon_bg_shadow = 2131231182;
  public static int icon_blue_right_arrow = 2131231183;
  public static int icon_buzz_menu = 2131231184;
  public static int icon_call = 2131231185;
  public static int icon_cancer = 2131231186;
  public static int icon_capricorn = 2131231187;
  public static int icon_cb_disable = 2131231188;
  public static int icon_chat_with = 2131231189;
  public static int icon_check_out_tip = 2131231190;
  public static int icon_checkbox_check = 2131231191;
  public static int icon_checkbox_checked = 2131231192;
  public static int icon_checkbox_uncheck = 2131231193;
  public static int icon_choosed = 2131231194;
  public static int icon_close = 2131231195;
  public static int icon_close_filter = 2131231196;
  public static int icon_close_pop = 2131231197;
  public static int icon_default_photo = 2131231198;
  public static int icon_delete = 2131231199;
  public static int icon_edit_right = 2131231200;
  public static int icon_event_def1 = 2131231201;
  public static int icon_event_def2 = 2131231202;
  public static int icon_event_fail = 2131231203;
  public static int icon_event_menu = 2131231204;
  public static int icon_event_success = 2131231205;
  public static int icon_explore_down = 2131231206;
  public static int icon_frame_roung = 2131231207;
  public static int icon_full_screen = 2131231208;
  public static int icon_gemini = 2131231209;
  public static int icon_gray_arrow_down = 2131231210;
  public static int icon_gray_arrow_up = 2131231211;
  public static int icon_gym_active = 2131231212;
  public static int icon_invite_share = 2131231213;
  public static int icon_issue_blank = 2131231214;
  public static int icon_issues_cancel = 2131231215;
  public static int icon_issues_qualified = 2131231216;
  public static int icon_issues_wait_confirm = 2131231217;
  public static int icon_issues_wait_reply = 2131231218;
  public static int icon_lead_stey_fit = 2131231219;
  public static int icon_leo = 2131231220;
  public static int icon_libra = 2131231221;
  public static int icon_loyalty = 2131231222;
  public static int icon_menu_for_pdf = 2131231223;
  public static int icon_message = 2131231224;
  public static int icon_moments = 2131231225;
  public static int icon_more_black = 2131231226;
  public static int icon_offline = 2131231227;
  public static int icon_one_login_logo = 2131231228;
  public static int icon_online = 2131231229;
  public static int icon_pause_big = 2131231230;
  public static int icon_pic_default = 2131231231;
  public static int icon_pic_default2 = 2131231232;
  public static int icon_pisces = 2131231233;
  public static int icon_play = 2131231234;
  public static int icon_play_64 = 2131231235;
  public static int icon_play_blue = 2131231236;
  public static int icon_play_gray_64 = 2131231237;
  public static int icon_pop_close = 2131231238;
  public static int icon_quit_64 = 2131231239;
  public static int icon_rerent_agree_normal = 2131231240;
  public static int icon_rerent_agress_select = 2131231241;
  public static int icon_sagittarius = 2131231242;
  public static int icon_scorpio = 2131231243;
  public static int icon_search_clear = 2131231244;
  public static int icon_select = 2131231245;
  public static int icon_setting = 2131231246;
  public static int icon_share = 2131231247;
  public static int icon_shortcut_buzz = 2131231248;
  public static int icon_shortcut_event = 2131231249;
  public static int icon_splash_logo = 2131231250;
  public static int icon_steyer_right = 2131231251;
  public static int icon_survey = 2131231252;
  public static int icon_taurus = 2131231253;
  public static int icon_time_off = 2131231254;
  public static int icon_time_on = 2131231255;
  public static int icon_tips_issue = 2131231256;
  public static int icon_toast_success = 2131231257;
  public static int icon_unverfy = 2131231258;
  public static int icon_virgo = 2131231259;
  public static int icon_warn_close = 2131231260;
  public static int icon_wechat = 2131231261;
  public static int icon_wechat_36 = 2131231262;
  public static int icon_wechat_64 = 2131231263;
  public static int icon_welcome_right_arrow = 2131231264;
  public static int icon_white_back = 2131231265;
  public static int icon_white_bg = 2131231266;
  public static int icon_zogiasign_default = 2131231267;
  /**
   * The numbering skips 2131231268 between icon_zogiasign_default and this field.
   */
  public static int ios_back_drawable = 2131231269;
  public static int ios_back_drawable2 = 2131231270;
  public static int ios_thumb = 2131231271;
  public static int ios_thumb_disable = 2131231272;
  public static int ios_thumb_selector = 2131231273;
  public static int iot_blue_bg_select = 2131231274;
  public static int iot_gray_bg_unselect = 2131231275;
  public static int iot_white_bg_select = 2131231276;
  public static int iot_yellow_bg_select = 2131231277;
  /**
   * The numbering skips 2131231278 and 2131231279 before this field.
   */
  public static int issues_content_selector = 2131231280;
  public static int line_ef = 2131231283;
  public static int line_red = 2131231284;
  /**
   * microphone1 to microphone5 hold the consecutive values 2131231307 to 2131231311. That run
   * exists only because the names sort next to each other. Adding or removing a drawable between
   * them shifts the numbers, so select a frame from a list of these fields rather than by adding
   * an offset to microphone1.
   */
  public static int microphone1 = 2131231307;
  public static int microphone2 = 2131231308;
  public static int microphone3 = 2131231309;
  public static int microphone4 = 2131231310;
  public static int microphone5 = 2131231311;
  /**
   * The numbering skips from 2131231311 to 2131231349 before the nav_ entries.
   */
  public static int nav_community_selector = 2131231349;
  public static int nav_home_selector = 2131231350;
  public static int nav_me_selector = 2131231351;
  public static int nav_room_selector = 2131231352;
  public static int nav_service_selector = 2131231353;
  public static int pop_corner_20_fa_bg = 2131231373;
  public static int pop_remaining_time_bg = 2131231374;
  public static int pop_remaining_time_white = 2131231375;
  public static int progress_anim = 2131231377;
  public static int progress_bar = 2131231378;
  /**
   * The numbering skips from 2131231378 to 2131231441 before this field.
   */
  public static int round_rectangle_bg3 = 2131231441;
  public static int round_rectangle_bg_3f = 2131231442;
  public static int round_rectangle_bg_text = 2131231443;
  public static int round_rectangle_bg_white = 2131231444;
  public static int select_dialog_item_bg_buttom = 2131231447;
  public static int select_dialog_item_bg_center = 2131231448;
  public static int select_dialog_item_bg_top = 2131231449;
  public static int selector_circle_item_checked = 2131231450;
  public static int selector_circle_item_checked1 = 2131231451;
  public static int selector_circle_item_checked_new = 2131231452;
  public static int selector_circle_item_checked_new1 = 2131231453;
  public static int selector_circle_item_checked_option = 2131231454;
  public static int selector_circle_item_checked_option2 = 2131231455;
  public static int selector_item = 2131231456;
  /**
   * The numbering skips 2131231457 to 2131231459 before this field.
   */
  public static int splash_screen = 2131231460;
  public static int tab_background2 = 2131231461;
  public static int tag_bg_selecter = 2131231462;
  public static int text_under_line = 2131231464;
  public static int toast_back = 2131231465;
  public static int toast_bg = 2131231466;
  public static int tv_cancel__shape_selector = 2131231470;
  public static int tv_confirm_shape_selector = 2131231471;
  public static int tv_ok_shape_selector = 2131231472;
  /**
   * The last drawable ID, 0x7f0800f7 in hex, entry 247 of type 0x08.
   */
  public static int vciv_paste_bg = 2131231479;

  /**
   * The private constructor keeps the class from being instantiated, so its fields are only read
   * statically.
   */
  private R$drawable() {}
}
