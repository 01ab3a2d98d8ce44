package com.torrozo.app;

/**
 * Holds one int per mipmap resource, each read by code that loads an image. The fields are static
 * but not final, so they are not compile-time constants. They cannot be used as switch case labels
 * or as annotation element values, and every use reads the field at run time. Each value has to
 * match an entry in the app's packaged resource table. Passing a number that the table does not
 * contain to a Resources lookup throws Resources.NotFoundException.
 */
public final class R$mipmap {
  /**
   * Private so the class is never instantiated; only its static fields are meant to be read.
   */
  private R$mipmap() {
  }

  /**
   * Each ID packs three parts as 0xPPTTEEEE: package byte, type byte, 16-bit entry index. Here PP
   * = 0x7f, the application's own package, and TT = 0x10, shared by every field in this class. So
   * every value here lies between 0x7f100000 and 0x7f10ffff, and this first field is entry index
   * 0. Entry indexes follow the sorted order of the names. Adding, removing or renaming an image
   * can therefore shift every later value, so a number saved outside the process may name a
   * different image after resources change.
   */
  public static int avatar01 = 0x7f100000;

  public static int avatar02 = 0x7f100001;

  public static int avatar03 = 0x7f100002;

  public static int avatar04 = 0x7f100003;

  public static int avatar05 = 0x7f100004;

  public static int avatar06 = 0x7f100005;

  public static int avatar07 = 0x7f100006;

  public static int avatar08 = 0x7f100007;

  public static int avatar09 = 0x7f100008;

  public static int avatar10 = 0x7f100009;

  public static int avatar11 = 0x7f10000a;

  public static int avatar12 = 0x7f10000b;

  public static int avatar13 = 0x7f10000c;

  public static int avatar14 = 0x7f10000d;

  public static int avatar15 = 0x7f10000e;

  /**
   * avatar01 to avatar16 use two-digit, zero-padded numbers, so string order matches number order
   * here. That makes avatarNN = 0x7f100000 + (NN - 1); for example avatar16 = 0x7f100000 + 15 =
   * 0x7f10000f. This holds only while no other name sorts before or among these sixteen.
   */
  public static int avatar16 = 0x7f10000f;

  public static int bg_bottom_bar = 0x7f100010;

  /**
   * The launcher images come in separate foreground and round entries, each with its own ID.
   * Choosing one of these does not select the others.
   */
  public static int ic_launcher_chris = 0x7f100011;

  public static int ic_launcher_chris_foreground = 0x7f100012;

  public static int ic_launcher_chris_round = 0x7f100013;

  public static int ic_launcher_dev = 0x7f100014;

  public static int ic_launcher_dev_foreground = 0x7f100015;

  public static int ic_launcher_new_year = 0x7f100016;

  public static int ic_launcher_new_year_foreground = 0x7f100017;

  public static int ic_launcher_new_year_round = 0x7f100018;

  public static int ic_launcher_prod = 0x7f100019;

  public static int ic_launcher_prod_foreground = 0x7f10001a;

  public static int ic_launcher_uat = 0x7f10001b;

  public static int ic_launcher_uat_foreground = 0x7f10001c;

  public static int icon_access_map = 0x7f10001d;

  public static int icon_add_avatar = 0x7f10001e;

  public static int icon_add_btn = 0x7f10001f;

  public static int icon_add_image = 0x7f100020;

  public static int icon_add_pic = 0x7f100021;

  public static int icon_admission = 0x7f100022;

  public static int icon_album = 0x7f100023;

  public static int icon_app_update_bg = 0x7f100024;

  public static int icon_app_update_remove = 0x7f100025;

  public static int icon_arrow_down_black = 0x7f100026;

  public static int icon_arrow_down_blue = 0x7f100027;

  public static int icon_arrow_down_currency = 0x7f100028;

  public static int icon_arrow_down_white = 0x7f100029;

  public static int icon_arrow_enter = 0x7f10002a;

  public static int icon_arrow_enter_purple = 0x7f10002b;

  public static int icon_arrow_left = 0x7f10002c;

  public static int icon_arrow_pur_down = 0x7f10002d;

  public static int icon_arrow_right = 0x7f10002e;

  public static int icon_arrow_right_gray = 0x7f10002f;

  public static int icon_at = 0x7f100030;

  public static int icon_avatar2 = 0x7f100031;

  public static int icon_avatar_default = 0x7f100032;

  public static int icon_await = 0x7f100033;

  public static int icon_awe = 0x7f100034;

  public static int icon_back_black = 0x7f100035;

  public static int icon_back_btn = 0x7f100036;

  public static int icon_back_btn2 = 0x7f100037;

  /**
   * Digits sort before letters, so icon_bg_798 gets a lower ID than icon_bg_delete.
   */
  public static int icon_bg_798 = 0x7f100038;

  public static int icon_bg_delete = 0x7f100039;

  public static int icon_bg_setting = 0x7f10003a;

  public static int icon_bg_slt = 0x7f10003b;

  public static int icon_bg_wfj = 0x7f10003c;

  public static int icon_birthday = 0x7f10003d;

  public static int icon_bk_tip = 0x7f10003e;

  public static int icon_bkf_address = 0x7f10003f;

  public static int icon_bkf_arrow_down = 0x7f100040;

  public static int icon_bkf_arrow_down_more = 0x7f100041;

  public static int icon_bkf_arrow_up = 0x7f100042;

  public static int icon_bkf_back = 0x7f100043;

  public static int icon_bkf_bed = 0x7f100044;

  public static int icon_bkf_date = 0x7f100045;

  public static int icon_bkf_hotel_booking = 0x7f100046;

  public static int icon_bkf_location = 0x7f100047;

  public static int icon_bkf_promo_state1 = 0x7f100048;

  public static int icon_bkf_promo_state2 = 0x7f100049;

  public static int icon_bkf_sheet_arrow_down = 0x7f10004a;

  public static int icon_bkf_sheet_arrow_up = 0x7f10004b;

  public static int icon_bkf_sqr = 0x7f10004c;

  public static int icon_bkf_system_error = 0x7f10004d;

  public static int icon_bkf_woman = 0x7f10004e;

  public static int icon_booking_arrow_down = 0x7f10004f;

  public static int icon_booking_cancel = 0x7f100050;

  public static int icon_booking_cancel_why = 0x7f100051;

  public static int icon_booking_required = 0x7f100052;

  public static int icon_booking_status_canceled = 0x7f100053;

  public static int icon_booking_status_checkout = 0x7f100054;

  public static int icon_booking_status_no_show = 0x7f100055;

  public static int icon_booking_status_staying = 0x7f100056;

  public static int icon_booking_status_upcoming = 0x7f100057;

  public static int icon_booking_status_upcoming_today = 0x7f100058;

  public static int icon_bottom_bar_bg = 0x7f100059;

  public static int icon_brightness = 0x7f10005a;

  public static int icon_calendar = 0x7f10005b;

  public static int icon_call = 0x7f10005c;

  public static int icon_call_phone = 0x7f10005d;

  public static int icon_camera = 0x7f10005e;

  public static int icon_cancel_warn = 0x7f10005f;

  public static int icon_card_invoice1 = 0x7f100060;

  public static int icon_card_invoice2 = 0x7f100061;

  public static int icon_card_invoice3 = 0x7f100062;

  public static int icon_check_date = 0x7f100063;

  public static int icon_checkbox_new1_check = 0x7f100064;

  public static int icon_checkbox_new1_uncheck = 0x7f100065;

  public static int icon_checkbox_option_checked = 0x7f100066;

  public static int icon_checkbox_option_checked2 = 0x7f100067;

  public static int icon_checkbox_option_disable2 = 0x7f100068;

  public static int icon_checkbox_option_uncheck = 0x7f100069;

  public static int icon_checkbox_option_uncheck2 = 0x7f10006a;

  public static int icon_china = 0x7f10006b;

  public static int icon_chris = 0x7f10006c;

  public static int icon_chris_bg = 0x7f10006d;

  public static int icon_chris_splash = 0x7f10006e;

  public static int icon_clear = 0x7f10006f;

  public static int icon_clear_text = 0x7f100070;

  public static int icon_close_pop = 0x7f100071;

  public static int icon_close_pop2 = 0x7f100072;

  public static int icon_cold_water = 0x7f100073;

  public static int icon_coming_soon = 0x7f100074;

  public static int icon_comment = 0x7f100075;

  public static int icon_comment_normal = 0x7f100076;

  public static int icon_comment_select = 0x7f100077;

  public static int icon_community = 0x7f100078;

  public static int icon_community_normal = 0x7f100079;

  public static int icon_community_select = 0x7f10007a;

  public static int icon_confirmation = 0x7f10007b;

  public static int icon_contract_project = 0x7f10007c;

  public static int icon_contract_renew = 0x7f10007d;

  public static int icon_contract_renew_rule = 0x7f10007e;

  public static int icon_contract_sign_pop_pic = 0x7f10007f;

  public static int icon_copy = 0x7f100080;

  /**
   * icon_count_down1 to icon_count_down3 are consecutive at 0x81 to 0x83 for the same reason; the
   * single-digit suffixes keep string order and number order the same up to 9.
   */
  public static int icon_count_down1 = 0x7f100081;

  public static int icon_count_down2 = 0x7f100082;

  public static int icon_count_down3 = 0x7f100083;

  public static int icon_create_rerent = 0x7f100084;

  public static int icon_curtain_close = 0x7f100085;

  public static int icon_curtain_open = 0x7f100086;

  public static int icon_daily_update = 0x7f100087;

  public static int icon_date = 0x7f100088;

  public static int icon_def_pic = 0x7f100089;

  public static int icon_default_stey = 0x7f10008a;

  public static int icon_del = 0x7f10008b;

  public static int icon_delivery = 0x7f10008c;

  public static int icon_discover_more = 0x7f10008d;

  public static int icon_dont_go = 0x7f10008e;

  public static int icon_door_code = 0x7f10008f;

  public static int icon_door_key = 0x7f100090;

  public static int icon_door_key_bg = 0x7f100091;

  public static int icon_download = 0x7f100092;

  public static int icon_drop_down = 0x7f100093;

  public static int icon_dryers = 0x7f100094;

  public static int icon_earn = 0x7f100095;

  public static int icon_elec = 0x7f100096;

  public static int icon_elec_down = 0x7f100097;

  public static int icon_elec_up = 0x7f100098;

  public static int icon_empty_common = 0x7f100099;

  public static int icon_empty_event_bg = 0x7f10009a;

  /**
   * Names sort as strings, not as numbers. This is why icon_esg_1 is followed by icon_esg_10
   * through icon_esg_14 and only then icon_esg_2 (0x7f1000a1). Code that computes one of these IDs
   * as the icon_esg_1 value plus (n - 1) gets the wrong image for every n from 2 up.
   */
  public static int icon_esg_1 = 0x7f10009b;

  public static int icon_esg_10 = 0x7f10009c;

  public static int icon_esg_11 = 0x7f10009d;

  public static int icon_esg_12 = 0x7f10009e;

  public static int icon_esg_13 = 0x7f10009f;

  public static int icon_esg_14 = 0x7f1000a0;

  /**
   * icon_esg_2 is 0x7f1000a1, eight entries after icon_esg_1 (0x7f10009b), not one, because
   * icon_esg_10 to icon_esg_14 sort between them.
   */
  public static int icon_esg_2 = 0x7f1000a1;

  public static int icon_esg_3 = 0x7f1000a2;

  public static int icon_esg_4 = 0x7f1000a3;

  public static int icon_esg_5 = 0x7f1000a4;

  public static int icon_esg_6 = 0x7f1000a5;

  public static int icon_esg_7 = 0x7f1000a6;

  public static int icon_esg_8 = 0x7f1000a7;

  public static int icon_esg_9 = 0x7f1000a8;

  /**
   * icon_esg_btn_ follows icon_esg_9 because '9' sorts before 'b', so the numbered icon_esg_ IDs
   * end at 0x7f1000a8.
   */
  public static int icon_esg_btn_disable = 0x7f1000a9;

  public static int icon_esg_btn_normal = 0x7f1000aa;

  public static int icon_esg_btn_press = 0x7f1000ab;

  public static int icon_esg_enter_arrow = 0x7f1000ac;

  public static int icon_event_add = 0x7f1000ad;

  public static int icon_event_card = 0x7f1000ae;

  public static int icon_event_duration = 0x7f1000af;

  public static int icon_event_empty_img = 0x7f1000b0;

  public static int icon_event_location = 0x7f1000b1;

  public static int icon_explore_arrow = 0x7f1000b2;

  public static int icon_explore_avatar_more = 0x7f1000b3;

  public static int icon_explore_bg = 0x7f1000b4;

  public static int icon_explore_bg1 = 0x7f1000b5;

  public static int icon_explore_bg2 = 0x7f1000b6;

  public static int icon_explore_bg3 = 0x7f1000b7;

  public static int icon_explore_bg4 = 0x7f1000b8;

  public static int icon_explore_refresh = 0x7f1000b9;

  public static int icon_face = 0x7f1000ba;

  public static int icon_facility_address = 0x7f1000bb;

  public static int icon_facility_bbq = 0x7f1000bc;

  public static int icon_facility_book = 0x7f1000bd;

  public static int icon_facility_booking = 0x7f1000be;

  public static int icon_facility_camera = 0x7f1000bf;

  public static int icon_facility_car = 0x7f1000c0;

  public static int icon_facility_coffee = 0x7f1000c1;

  public static int icon_facility_contact = 0x7f1000c2;

  public static int icon_facility_convenience_store = 0x7f1000c3;

  public static int icon_facility_dishwasher = 0x7f1000c4;

  public static int icon_facility_dryer = 0x7f1000c5;

  public static int icon_facility_family = 0x7f1000c6;

  public static int icon_facility_fridge = 0x7f1000c7;

  public static int icon_facility_garden = 0x7f1000c8;

  public static int icon_facility_gym = 0x7f1000c9;

  public static int icon_facility_location = 0x7f1000ca;

  public static int icon_facility_love = 0x7f1000cb;

  public static int icon_facility_luggage = 0x7f1000cc;

  public static int icon_facility_map = 0x7f1000cd;

  public static int icon_facility_meeting = 0x7f1000ce;

  public static int icon_facility_mini_golf = 0x7f1000cf;

  public static int icon_facility_opening_time = 0x7f1000d0;

  public static int icon_facility_oven = 0x7f1000d1;

  public static int icon_facility_printer = 0x7f1000d2;

  public static int icon_facility_private_training_session = 0x7f1000d3;

  public static int icon_facility_projector = 0x7f1000d4;

  public static int icon_facility_refreshment = 0x7f1000d5;

  public static int icon_facility_resting_area = 0x7f1000d6;

  public static int icon_facility_run = 0x7f1000d7;

  public static int icon_facility_shower = 0x7f1000d8;

  public static int icon_facility_smart_home = 0x7f1000d9;

  public static int icon_facility_sound_system = 0x7f1000da;

  public static int icon_facility_stey_fit = 0x7f1000db;

  public static int icon_facility_stove = 0x7f1000dc;

  public static int icon_facility_support = 0x7f1000dd;

  public static int icon_facility_swimming = 0x7f1000de;

  public static int icon_facility_tv = 0x7f1000df;

  public static int icon_facility_vinyl_player = 0x7f1000e0;

  public static int icon_facility_washer = 0x7f1000e1;

  public static int icon_facility_wifi = 0x7f1000e2;

  public static int icon_feedback = 0x7f1000e3;

  public static int icon_filter = 0x7f1000e4;

  public static int icon_full_screen = 0x7f1000e5;

  public static int icon_good_night = 0x7f1000e6;

  public static int icon_goods = 0x7f1000e7;

  public static int icon_goods2 = 0x7f1000e8;

  public static int icon_has_extension = 0x7f1000e9;

  public static int icon_have_pending_payment = 0x7f1000ea;

  public static int icon_heart = 0x7f1000eb;

  public static int icon_heart_select = 0x7f1000ec;

  public static int icon_heart_select_blue = 0x7f1000ed;

  public static int icon_home_banner_doller = 0x7f1000ee;

  public static int icon_home_banner_img1 = 0x7f1000ef;

  public static int icon_home_banner_img2 = 0x7f1000f0;

  public static int icon_home_banner_img3 = 0x7f1000f1;

  public static int icon_home_banner_new_offer = 0x7f1000f2;

  public static int icon_home_bg_top = 0x7f1000f3;

  public static int icon_home_card_big_money = 0x7f1000f4;

  public static int icon_home_card_dollars = 0x7f1000f5;

  public static int icon_home_contract_extend = 0x7f1000f6;

  public static int icon_home_delivery = 0x7f1000f7;

  public static int icon_home_door_key_normal = 0x7f1000f8;

  public static int icon_home_door_key_select = 0x7f1000f9;

  public static int icon_home_enter = 0x7f1000fa;

  public static int icon_home_explore_arrow = 0x7f1000fb;

  public static int icon_home_explore_top = 0x7f1000fc;

  public static int icon_home_gold = 0x7f1000fd;

  public static int icon_home_goods = 0x7f1000fe;

  /**
   * icon_home_hi is entry 0xff and icon_home_hot is 0x100. The entry index simply carries into the
   * next hex digit. The type byte stays 0x10, so range checks on the top 16 bits still hold across
   * this step.
   */
  public static int icon_home_hi = 0x7f1000ff;

  public static int icon_home_hot = 0x7f100100;

  public static int icon_home_key = 0x7f100101;

  public static int icon_home_love = 0x7f100102;

  public static int icon_home_new = 0x7f100103;

  public static int icon_home_normal = 0x7f100104;

  public static int icon_home_notify = 0x7f100105;

  public static int icon_home_passcode_bg = 0x7f100106;

  public static int icon_home_pop_checkout = 0x7f100107;

  public static int icon_home_rerent = 0x7f100108;

  public static int icon_home_reward = 0x7f100109;

  public static int icon_home_select = 0x7f10010a;

  public static int icon_home_start_rerent = 0x7f10010b;

  public static int icon_home_tag_rerent = 0x7f10010c;

  public static int icon_home_top_bg = 0x7f10010d;

  public static int icon_home_travel = 0x7f10010e;

  public static int icon_home_upcoming_cleaning = 0x7f10010f;

  public static int icon_home_woman = 0x7f100110;

  public static int icon_hot_water = 0x7f100111;

  public static int icon_hotel_add = 0x7f100112;

  public static int icon_hotel_add_disable = 0x7f100113;

  public static int icon_hotel_map = 0x7f100114;

  public static int icon_hotel_minus = 0x7f100115;

  public static int icon_hotel_minus_disable = 0x7f100116;

  public static int icon_hotel_room_num = 0x7f100117;

  public static int icon_hotel_trip = 0x7f100118;

  public static int icon_hskp_add_clean = 0x7f100119;

  public static int icon_hskp_add_clean_disable = 0x7f10011a;

  public static int icon_hskp_bg_today = 0x7f10011b;

  public static int icon_hskp_buy_more_service = 0x7f10011c;

  public static int icon_hskp_cleaning = 0x7f10011d;

  public static int icon_hskp_completed_small = 0x7f10011e;

  public static int icon_hskp_pop_cancel = 0x7f10011f;

  public static int icon_hskp_pop_error = 0x7f100120;

  public static int icon_hskp_success = 0x7f100121;

  public static int icon_hskp_task_bath = 0x7f100122;

  public static int icon_hskp_task_bath_unselect = 0x7f100123;

  public static int icon_hskp_task_bedding = 0x7f100124;

  public static int icon_hskp_task_bedding_unselect = 0x7f100125;

  public static int icon_hskp_task_completed = 0x7f100126;

  public static int icon_hskp_task_completed_today = 0x7f100127;

  public static int icon_hskp_task_dust = 0x7f100128;

  public static int icon_hskp_task_dust_unselect = 0x7f100129;

  public static int icon_hskp_task_floor = 0x7f10012a;

  public static int icon_hskp_task_floor_unselect = 0x7f10012b;

  public static int icon_hskp_task_towel = 0x7f10012c;

  public static int icon_hskp_task_towel_unselect = 0x7f10012d;

  public static int icon_hskp_task_trash = 0x7f10012e;

  public static int icon_hskp_task_trash_unselect = 0x7f10012f;

  public static int icon_hskp_task_upcoming = 0x7f100130;

  public static int icon_hskp_task_upcoming_today = 0x7f100131;

  public static int icon_hskp_to_left = 0x7f100132;

  public static int icon_hskp_to_left_disable = 0x7f100133;

  public static int icon_hskp_to_right = 0x7f100134;

  public static int icon_hskp_to_right_disable = 0x7f100135;

  public static int icon_hskp_unavailable = 0x7f100136;

  public static int icon_hskp_unavailable_small = 0x7f100137;

  public static int icon_hskp_upcoming_small = 0x7f100138;

  public static int icon_hskper_checkbox_normal = 0x7f100139;

  public static int icon_hskper_checkbox_select_new1 = 0x7f10013a;

  public static int icon_indoor_card_bg = 0x7f10013b;

  public static int icon_info = 0x7f10013c;

  public static int icon_info_red = 0x7f10013d;

  public static int icon_invoice_time = 0x7f10013e;

  public static int icon_invoice_tip_pop_pic = 0x7f10013f;

  /**
   * The underscore sorts after digits (character code 0x5F against 0x32 for '2'). So
   * icon_iot_ac_auto2 and icon_iot_ac_auto2_gray come before icon_iot_ac_auto_gray, and a "gray"
   * variant does not sit next to its base icon.
   */
  public static int icon_iot_ac_auto = 0x7f100140;

  public static int icon_iot_ac_auto2 = 0x7f100141;

  public static int icon_iot_ac_auto2_gray = 0x7f100142;

  public static int icon_iot_ac_auto_gray = 0x7f100143;

  public static int icon_iot_ac_code2 = 0x7f100144;

  public static int icon_iot_ac_code2_gray = 0x7f100145;

  public static int icon_iot_ac_cold = 0x7f100146;

  public static int icon_iot_ac_cold_gray = 0x7f100147;

  public static int icon_iot_ac_default = 0x7f100148;

  public static int icon_iot_ac_default2_gray = 0x7f100149;

  public static int icon_iot_ac_default_gray = 0x7f10014a;

  public static int icon_iot_ac_dry = 0x7f10014b;

  public static int icon_iot_ac_dry2 = 0x7f10014c;

  public static int icon_iot_ac_dry2_gray = 0x7f10014d;

  public static int icon_iot_ac_dry_gray = 0x7f10014e;

  public static int icon_iot_ac_floor_heat = 0x7f10014f;

  public static int icon_iot_ac_floor_heat2 = 0x7f100150;

  public static int icon_iot_ac_floor_heat2_gray = 0x7f100151;

  public static int icon_iot_ac_floor_heat_gray = 0x7f100152;

  public static int icon_iot_ac_heat = 0x7f100153;

  public static int icon_iot_ac_heat2 = 0x7f100154;

  public static int icon_iot_ac_heat2_gray = 0x7f100155;

  public static int icon_iot_ac_heat_gray = 0x7f100156;

  public static int icon_iot_ac_mode_auto = 0x7f100157;

  public static int icon_iot_ac_mode_cool = 0x7f100158;

  public static int icon_iot_ac_mode_dry = 0x7f100159;

  public static int icon_iot_ac_mode_fan = 0x7f10015a;

  public static int icon_iot_ac_mode_heat = 0x7f10015b;

  public static int icon_iot_ac_wind1 = 0x7f10015c;

  public static int icon_iot_ac_wind2 = 0x7f10015d;

  public static int icon_iot_ac_wind3 = 0x7f10015e;

  public static int icon_iot_all_lights_off = 0x7f10015f;

  public static int icon_iot_all_lights_on = 0x7f100160;

  public static int icon_iot_ap = 0x7f100161;

  public static int icon_iot_ap_gray = 0x7f100162;

  public static int icon_iot_arrow_down = 0x7f100163;

  public static int icon_iot_bg = 0x7f100164;

  public static int icon_iot_bye_bye = 0x7f100165;

  public static int icon_iot_bye_bye_bg1 = 0x7f100166;

  public static int icon_iot_bye_bye_bg2 = 0x7f100167;

  public static int icon_iot_curtain = 0x7f100168;

  public static int icon_iot_curtain_all_close = 0x7f100169;

  public static int icon_iot_curtain_all_open = 0x7f10016a;

  public static int icon_iot_curtain_btn = 0x7f10016b;

  public static int icon_iot_curtain_line = 0x7f10016c;

  public static int icon_iot_curtain_off = 0x7f10016d;

  public static int icon_iot_curtain_off_detail = 0x7f10016e;

  public static int icon_iot_curtain_off_new = 0x7f10016f;

  public static int icon_iot_curtain_on = 0x7f100170;

  public static int icon_iot_curtain_on_detail = 0x7f100171;

  public static int icon_iot_curtain_on_new = 0x7f100172;

  public static int icon_iot_curtain_pause = 0x7f100173;

  public static int icon_iot_curtain_pause_detail = 0x7f100174;

  public static int icon_iot_curtain_sheer = 0x7f100175;

  public static int icon_iot_curtains_blue = 0x7f100176;

  public static int icon_iot_good_night = 0x7f100177;

  public static int icon_iot_good_night_bg1 = 0x7f100178;

  public static int icon_iot_good_night_bg2 = 0x7f100179;

  public static int icon_iot_light_bedside = 0x7f10017a;

  public static int icon_iot_light_ceiling = 0x7f10017b;

  public static int icon_iot_light_default = 0x7f10017c;

  public static int icon_iot_light_dining = 0x7f10017d;

  public static int icon_iot_light_down = 0x7f10017e;

  public static int icon_iot_light_mirror = 0x7f10017f;

  public static int icon_iot_light_strip = 0x7f100180;

  public static int icon_iot_light_wall = 0x7f100181;

  public static int icon_iot_lights_blue = 0x7f100182;

  public static int icon_iot_lights_off = 0x7f100183;

  public static int icon_iot_lights_off_bg1 = 0x7f100184;

  public static int icon_iot_lights_off_bg2 = 0x7f100185;

  public static int icon_iot_more = 0x7f100186;

  public static int icon_iot_no_order1 = 0x7f100187;

  public static int icon_iot_no_order2 = 0x7f100188;

  public static int icon_iot_no_order3 = 0x7f100189;

  public static int icon_iot_normal = 0x7f10018a;

  public static int icon_iot_pause_new = 0x7f10018b;

  public static int icon_iot_power = 0x7f10018c;

  public static int icon_iot_rerent = 0x7f10018d;

  public static int icon_iot_rerenting = 0x7f10018e;

  public static int icon_iot_room_arrow = 0x7f10018f;

  public static int icon_iot_room_arrow_gray = 0x7f100190;

  public static int icon_iot_schedule = 0x7f100191;

  public static int icon_iot_select = 0x7f100192;

  public static int icon_iot_system_error = 0x7f100193;

  public static int icon_iot_wind_moon = 0x7f100194;

  public static int icon_iot_wind_speed1 = 0x7f100195;

  public static int icon_iot_wind_speed2 = 0x7f100196;

  public static int icon_iot_wind_speed3 = 0x7f100197;

  public static int icon_iot_wp = 0x7f100198;

  public static int icon_iot_wp_1 = 0x7f100199;

  public static int icon_iot_wp_2 = 0x7f10019a;

  public static int icon_iot_wp_3 = 0x7f10019b;

  public static int icon_iot_wp_water_quality = 0x7f10019c;

  public static int icon_iot_zone_power_off = 0x7f10019d;

  public static int icon_iot_zone_power_on = 0x7f10019e;

  public static int icon_issues = 0x7f10019f;

  public static int icon_join_community = 0x7f1001a0;

  public static int icon_lang_empty = 0x7f1001a1;

  public static int icon_lang_search = 0x7f1001a2;

  public static int icon_leaving = 0x7f1001a3;

  public static int icon_left_arrow_gray = 0x7f1001a4;

  public static int icon_left_arrow_purple = 0x7f1001a5;

  public static int icon_left_delete = 0x7f1001a6;

  public static int icon_left_grey = 0x7f1001a7;

  public static int icon_left_purple = 0x7f1001a8;

  public static int icon_light_arrow_up = 0x7f1001a9;

  public static int icon_light_bg = 0x7f1001aa;

  public static int icon_light_off = 0x7f1001ab;

  public static int icon_light_wall = 0x7f1001ac;

  public static int icon_line_down = 0x7f1001ad;

  public static int icon_list_empty = 0x7f1001ae;

  public static int icon_loc = 0x7f1001af;

  public static int icon_location = 0x7f1001b0;

  public static int icon_location_6d = 0x7f1001b1;

  public static int icon_login_arrow_right = 0x7f1001b2;

  public static int icon_login_email = 0x7f1001b3;

  public static int icon_login_email_gray = 0x7f1001b4;

  public static int icon_login_email_white = 0x7f1001b5;

  public static int icon_login_limit = 0x7f1001b6;

  public static int icon_login_method_update = 0x7f1001b7;

  public static int icon_login_mobile = 0x7f1001b8;

  public static int icon_login_mobile_gray = 0x7f1001b9;

  public static int icon_login_mobile_white = 0x7f1001ba;

  public static int icon_login_stey = 0x7f1001bb;

  public static int icon_login_world = 0x7f1001bc;

  public static int icon_logo = 0x7f1001bd;

  public static int icon_logo_about = 0x7f1001be;

  public static int icon_logo_chris = 0x7f1001bf;

  public static int icon_logo_white = 0x7f1001c0;

  public static int icon_love = 0x7f1001c1;

  public static int icon_map_pin = 0x7f1001c2;

  public static int icon_me_edit = 0x7f1001c3;

  public static int icon_me_more = 0x7f1001c4;

  public static int icon_me_normal = 0x7f1001c5;

  public static int icon_me_select = 0x7f1001c6;

  public static int icon_me_setting = 0x7f1001c7;

  public static int icon_me_stey_logo = 0x7f1001c8;

  public static int icon_me_tool_benefits = 0x7f1001c9;

  public static int icon_me_tool_booking = 0x7f1001ca;

  public static int icon_me_tool_contracts = 0x7f1001cb;

  public static int icon_me_tool_invoices = 0x7f1001cc;

  public static int icon_me_tool_my_account = 0x7f1001cd;

  public static int icon_me_tool_mybuzz = 0x7f1001ce;

  public static int icon_me_tool_rerent = 0x7f1001cf;

  public static int icon_me_tool_steyfit = 0x7f1001d0;

  public static int icon_me_tool_steyindex = 0x7f1001d1;

  public static int icon_me_tool_wallet = 0x7f1001d2;

  public static int icon_me_top_bg = 0x7f1001d3;

  public static int icon_me_top_bg2 = 0x7f1001d4;

  public static int icon_me_view = 0x7f1001d5;

  public static int icon_menu_buzz = 0x7f1001d6;

  public static int icon_menu_text = 0x7f1001d7;

  public static int icon_message_center_action_delete = 0x7f1001d8;

  public static int icon_message_center_action_mute = 0x7f1001d9;

  public static int icon_message_center_action_pinned = 0x7f1001da;

  public static int icon_message_center_auto_translate = 0x7f1001db;

  public static int icon_message_center_chat = 0x7f1001dc;

  public static int icon_message_center_community = 0x7f1001dd;

  public static int icon_message_center_contracts_billings = 0x7f1001de;

  public static int icon_message_center_guest_tag = 0x7f1001df;

  public static int icon_message_center_mute_small = 0x7f1001e0;

  public static int icon_message_center_staff_tag = 0x7f1001e1;

  public static int icon_message_center_stey_notification = 0x7f1001e2;

  public static int icon_message_normal = 0x7f1001e3;

  public static int icon_message_select = 0x7f1001e4;

  public static int icon_micro = 0x7f1001e5;

  public static int icon_missing_info_bg = 0x7f1001e6;

  public static int icon_more = 0x7f1001e7;

  public static int icon_my_profile_more = 0x7f1001e8;

  public static int icon_my_usage_down = 0x7f1001e9;

  public static int icon_my_usage_up = 0x7f1001ea;

  /**
   * The icon_nation_ block runs from icon_nation_ad at 0x7f1001eb to icon_nation_zw at 0x7f1002e5.
   * That is 0x2e5 - 0x1eb + 1 = 741 - 491 + 1 = 251 consecutive IDs. All two-letter suffixes are
   * lowercase, and Java field names are case-sensitive.
   */
  public static int icon_nation_ad = 0x7f1001eb;

  public static int icon_nation_ae = 0x7f1001ec;

  public static int icon_nation_af = 0x7f1001ed;

  public static int icon_nation_ag = 0x7f1001ee;

  public static int icon_nation_ai = 0x7f1001ef;

  public static int icon_nation_al = 0x7f1001f0;

  public static int icon_nation_am = 0x7f1001f1;

  public static int icon_nation_an = 0x7f1001f2;

  public static int icon_nation_ao = 0x7f1001f3;

  public static int icon_nation_aq = 0x7f1001f4;

  public static int icon_nation_ar = 0x7f1001f5;

  public static int icon_nation_as = 0x7f1001f6;

  public static int icon_nation_at = 0x7f1001f7;

  public static int icon_nation_au = 0x7f1001f8;

  public static int icon_nation_aw = 0x7f1001f9;

  public static int icon_nation_ax = 0x7f1001fa;

  public static int icon_nation_az = 0x7f1001fb;

  public static int icon_nation_ba = 0x7f1001fc;

  public static int icon_nation_bb = 0x7f1001fd;

  public static int icon_nation_bd = 0x7f1001fe;

  /**
   * Another carry point: icon_nation_be is entry 0x1ff and icon_nation_bf is 0x200, still inside
   * the same type.
   */
  public static int icon_nation_be = 0x7f1001ff;

  public static int icon_nation_bf = 0x7f100200;

  public static int icon_nation_bg = 0x7f100201;

  public static int icon_nation_bh = 0x7f100202;

  public static int icon_nation_bi = 0x7f100203;

  public static int icon_nation_bj = 0x7f100204;

  public static int icon_nation_bl = 0x7f100205;

  public static int icon_nation_bm = 0x7f100206;

  public static int icon_nation_bn = 0x7f100207;

  public static int icon_nation_bo = 0x7f100208;

  public static int icon_nation_bq = 0x7f100209;

  public static int icon_nation_br = 0x7f10020a;

  public static int icon_nation_bs = 0x7f10020b;

  public static int icon_nation_bt = 0x7f10020c;

  public static int icon_nation_bv = 0x7f10020d;

  public static int icon_nation_bw = 0x7f10020e;

  public static int icon_nation_by = 0x7f10020f;

  public static int icon_nation_bz = 0x7f100210;

  public static int icon_nation_ca = 0x7f100211;

  public static int icon_nation_cc = 0x7f100212;

  public static int icon_nation_cd = 0x7f100213;

  public static int icon_nation_cf = 0x7f100214;

  public static int icon_nation_cg = 0x7f100215;

  public static int icon_nation_ch = 0x7f100216;

  public static int icon_nation_ci = 0x7f100217;

  public static int icon_nation_ck = 0x7f100218;

  public static int icon_nation_cl = 0x7f100219;

  public static int icon_nation_cm = 0x7f10021a;

  public static int icon_nation_cn = 0x7f10021b;

  public static int icon_nation_co = 0x7f10021c;

  public static int icon_nation_cr = 0x7f10021d;

  public static int icon_nation_cu = 0x7f10021e;

  public static int icon_nation_cv = 0x7f10021f;

  public static int icon_nation_cw = 0x7f100220;

  public static int icon_nation_cx = 0x7f100221;

  public static int icon_nation_cy = 0x7f100222;

  public static int icon_nation_cz = 0x7f100223;

  public static int icon_nation_de = 0x7f100224;

  public static int icon_nation_dj = 0x7f100225;

  public static int icon_nation_dk = 0x7f100226;

  public static int icon_nation_dm = 0x7f100227;

  public static int icon_nation_do = 0x7f100228;

  public static int icon_nation_dz = 0x7f100229;

  public static int icon_nation_ec = 0x7f10022a;

  public static int icon_nation_ee = 0x7f10022b;

  public static int icon_nation_eg = 0x7f10022c;

  public static int icon_nation_eh = 0x7f10022d;

  public static int icon_nation_er = 0x7f10022e;

  public static int icon_nation_es = 0x7f10022f;

  public static int icon_nation_et = 0x7f100230;

  public static int icon_nation_fi = 0x7f100231;

  public static int icon_nation_fj = 0x7f100232;

  public static int icon_nation_fk = 0x7f100233;

  public static int icon_nation_fm = 0x7f100234;

  public static int icon_nation_fo = 0x7f100235;

  public static int icon_nation_fr = 0x7f100236;

  public static int icon_nation_ga = 0x7f100237;

  public static int icon_nation_gb = 0x7f100238;

  public static int icon_nation_gd = 0x7f100239;

  public static int icon_nation_ge = 0x7f10023a;

  public static int icon_nation_gf = 0x7f10023b;

  public static int icon_nation_gg = 0x7f10023c;

  public static int icon_nation_gh = 0x7f10023d;

  public static int icon_nation_gi = 0x7f10023e;

  public static int icon_nation_gl = 0x7f10023f;

  public static int icon_nation_gm = 0x7f100240;

  public static int icon_nation_gn = 0x7f100241;

  public static int icon_nation_gp = 0x7f100242;

  public static int icon_nation_gq = 0x7f100243;

  public static int icon_nation_gr = 0x7f100244;

  public static int icon_nation_gs = 0x7f100245;

  public static int icon_nation_gt = 0x7f100246;

  public static int icon_nation_gu = 0x7f100247;

  public static int icon_nation_gw = 0x7f100248;

  public static int icon_nation_gy = 0x7f100249;

  public static int icon_nation_hk = 0x7f10024a;

  public static int icon_nation_hm = 0x7f10024b;

  public static int icon_nation_hn = 0x7f10024c;

  public static int icon_nation_hr = 0x7f10024d;

  public static int icon_nation_ht = 0x7f10024e;

  public static int icon_nation_hu = 0x7f10024f;

  public static int icon_nation_id = 0x7f100250;

  public static int icon_nation_ie = 0x7f100251;

  public static int icon_nation_il = 0x7f100252;

  public static int icon_nation_im = 0x7f100253;

  public static int icon_nation_in = 0x7f100254;

  public static int icon_nation_io = 0x7f100255;

  public static int icon_nation_iq = 0x7f100256;

  public static int icon_nation_ir = 0x7f100257;

  public static int icon_nation_is = 0x7f100258;

  public static int icon_nation_it = 0x7f100259;

  public static int icon_nation_je = 0x7f10025a;

  public static int icon_nation_jm = 0x7f10025b;

  public static int icon_nation_jo = 0x7f10025c;

  public static int icon_nation_jp = 0x7f10025d;

  public static int icon_nation_ke = 0x7f10025e;

  public static int icon_nation_kg = 0x7f10025f;

  public static int icon_nation_kh = 0x7f100260;

  public static int icon_nation_ki = 0x7f100261;

  public static int icon_nation_km = 0x7f100262;

  public static int icon_nation_kn = 0x7f100263;

  public static int icon_nation_kp = 0x7f100264;

  public static int icon_nation_kr = 0x7f100265;

  public static int icon_nation_kw = 0x7f100266;

  public static int icon_nation_ky = 0x7f100267;

  public static int icon_nation_kz = 0x7f100268;

  public static int icon_nation_la = 0x7f100269;

  public static int icon_nation_lb = 0x7f10026a;

  public static int icon_nation_lc = 0x7f10026b;

  public static int icon_nation_li = 0x7f10026c;

  public static int icon_nation_lk = 0x7f10026d;

  public static int icon_nation_lr = 0x7f10026e;

  public static int icon_nation_ls = 0x7f10026f;

  public static int icon_nation_lt = 0x7f100270;

  public static int icon_nation_lu = 0x7f100271;

  public static int icon_nation_lv = 0x7f100272;

  public static int icon_nation_ly = 0x7f100273;

  public static int icon_nation_ma = 0x7f100274;

  public static int icon_nation_mc = 0x7f100275;

  public static int icon_nation_md = 0x7f100276;

  public static int icon_nation_me = 0x7f100277;

  public static int icon_nation_mf = 0x7f100278;

  public static int icon_nation_mg = 0x7f100279;

  public static int icon_nation_mh = 0x7f10027a;

  public static int icon_nation_mk = 0x7f10027b;

  public static int icon_nation_ml = 0x7f10027c;

  public static int icon_nation_mm = 0x7f10027d;

  public static int icon_nation_mn = 0x7f10027e;

  public static int icon_nation_mo = 0x7f10027f;

  public static int icon_nation_mp = 0x7f100280;

  public static int icon_nation_mq = 0x7f100281;

  public static int icon_nation_mr = 0x7f100282;

  public static int icon_nation_ms = 0x7f100283;

  public static int icon_nation_mt = 0x7f100284;

  public static int icon_nation_mu = 0x7f100285;

  public static int icon_nation_mv = 0x7f100286;

  public static int icon_nation_mw = 0x7f100287;

  public static int icon_nation_mx = 0x7f100288;

  public static int icon_nation_my = 0x7f100289;

  public static int icon_nation_mz = 0x7f10028a;

  public static int icon_nation_na = 0x7f10028b;

  public static int icon_nation_nc = 0x7f10028c;

  public static int icon_nation_ne = 0x7f10028d;

  public static int icon_nation_nf = 0x7f10028e;

  public static int icon_nation_ng = 0x7f10028f;

  public static int icon_nation_ni = 0x7f100290;

  public static int icon_nation_nl = 0x7f100291;

  public static int icon_nation_no = 0x7f100292;

  public static int icon_nation_np = 0x7f100293;

  public static int icon_nation_nr = 0x7f100294;

  public static int icon_nation_nu = 0x7f100295;

  public static int icon_nation_nz = 0x7f100296;

  public static int icon_nation_om = 0x7f100297;

  public static int icon_nation_pa = 0x7f100298;

  public static int icon_nation_pe = 0x7f100299;

  public static int icon_nation_pf = 0x7f10029a;

  public static int icon_nation_pg = 0x7f10029b;

  public static int icon_nation_ph = 0x7f10029c;

  public static int icon_nation_pk = 0x7f10029d;

  public static int icon_nation_pl = 0x7f10029e;

  public static int icon_nation_pm = 0x7f10029f;

  public static int icon_nation_pn = 0x7f1002a0;

  public static int icon_nation_pr = 0x7f1002a1;

  public static int icon_nation_ps = 0x7f1002a2;

  public static int icon_nation_pt = 0x7f1002a3;

  public static int icon_nation_pw = 0x7f1002a4;

  public static int icon_nation_py = 0x7f1002a5;

  public static int icon_nation_qa = 0x7f1002a6;

  public static int icon_nation_re = 0x7f1002a7;

  public static int icon_nation_ro = 0x7f1002a8;

  public static int icon_nation_rs = 0x7f1002a9;

  public static int icon_nation_ru = 0x7f1002aa;

  public static int icon_nation_rw = 0x7f1002ab;

  public static int icon_nation_sa = 0x7f1002ac;

  public static int icon_nation_sb = 0x7f1002ad;

  public static int icon_nation_sc = 0x7f1002ae;

  public static int icon_nation_sd = 0x7f1002af;

  public static int icon_nation_se = 0x7f1002b0;

  public static int icon_nation_sg = 0x7f1002b1;

  public static int icon_nation_sh = 0x7f1002b2;

  public static int icon_nation_si = 0x7f1002b3;

  public static int icon_nation_sj = 0x7f1002b4;

  public static int icon_nation_sk = 0x7f1002b5;

  public static int icon_nation_sl = 0x7f1002b6;

  public static int icon_nation_sm = 0x7f1002b7;

  public static int icon_nation_sn = 0x7f1002b8;

  public static int icon_nation_so = 0x7f1002b9;

  public static int icon_nation_sr = 0x7f1002ba;

  public static int icon_nation_ss = 0x7f1002bb;

  public static int icon_nation_st = 0x7f1002bc;

  public static int icon_nation_sv = 0x7f1002bd;

  public static int icon_nation_sx = 0x7f1002be;

  public static int icon_nation_sy = 0x7f1002bf;

  public static int icon_nation_sz = 0x7f1002c0;

  public static int icon_nation_tc = 0x7f1002c1;

  public static int icon_nation_td = 0x7f1002c2;

  public static int icon_nation_tf = 0x7f1002c3;

  public static int icon_nation_tg = 0x7f1002c4;

  public static int icon_nation_th = 0x7f1002c5;

  public static int icon_nation_tj = 0x7f1002c6;

  public static int icon_nation_tk = 0x7f1002c7;

  public static int icon_nation_tl = 0x7f1002c8;

  public static int icon_nation_tm = 0x7f1002c9;

  public static int icon_nation_tn = 0x7f1002ca;

  public static int icon_nation_to = 0x7f1002cb;

  public static int icon_nation_tr = 0x7f1002cc;

  public static int icon_nation_tt = 0x7f1002cd;

  public static int icon_nation_tv = 0x7f1002ce;

  public static int icon_nation_tw = 0x7f1002cf;

  public static int icon_nation_tz = 0x7f1002d0;

  public static int icon_nation_ua = 0x7f1002d1;

  public static int icon_nation_ug = 0x7f1002d2;

  public static int icon_nation_um = 0x7f1002d3;

  public static int icon_nation_us = 0x7f1002d4;

  public static int icon_nation_uy = 0x7f1002d5;

  public static int icon_nation_uz = 0x7f1002d6;

  public static int icon_nation_va = 0x7f1002d7;

  public static int icon_nation_vc = 0x7f1002d8;

  public static int icon_nation_ve = 0x7f1002d9;

  public static int icon_nation_vg = 0x7f1002da;

  public static int icon_nation_vi = 0x7f1002db;

  public static int icon_nation_vn = 0x7f1002dc;

  public static int icon_nation_vu = 0x7f1002dd;

  public static int icon_nation_wf = 0x7f1002de;

  public static int icon_nation_ws = 0x7f1002df;

  public static int icon_nation_xk = 0x7f1002e0;

  public static int icon_nation_ye = 0x7f1002e1;

  public static int icon_nation_yt = 0x7f1002e2;

  public static int icon_nation_za = 0x7f1002e3;

  public static int icon_nation_zm = 0x7f1002e4;

  public static int icon_nation_zw = 0x7f1002e5;

  public static int icon_nav_bg = 0x7f1002e6;

  public static int icon_new_version = 0x7f1002e7;

  public static int icon_new_year_bg = 0x7f1002e8;

  public static int icon_new_year_text = 0x7f1002e9;

  public static int icon_new_year_top = 0x7f1002ea;

  public static int icon_no_wifi = 0x7f1002eb;

  public static int icon_not_disturb = 0x7f1002ec;

  public static int icon_not_disturb_on = 0x7f1002ed;

  public static int icon_notification = 0x7f1002ee;

  public static int icon_notification_bg = 0x7f1002ef;

  public static int icon_notification_ring = 0x7f1002f0;

  public static int icon_number_seat = 0x7f1002f1;

  public static int icon_occ_buzz = 0x7f1002f2;

  public static int icon_occ_esg = 0x7f1002f3;

  public static int icon_occ_event = 0x7f1002f4;

  public static int icon_occ_event_default = 0x7f1002f5;

  public static int icon_occ_perks = 0x7f1002f6;

  public static int icon_occ_right = 0x7f1002f7;

  public static int icon_occurrences = 0x7f1002f8;

  public static int icon_onboarding_gift = 0x7f1002f9;

  public static int icon_onboarding_greet = 0x7f1002fa;

  public static int icon_onboarding_like = 0x7f1002fb;

  public static int icon_onboarding_love = 0x7f1002fc;

  public static int icon_onboarding_mail = 0x7f1002fd;

  public static int icon_onboarding_new = 0x7f1002fe;

  public static int icon_onboarding_photo_left = 0x7f1002ff;

  public static int icon_onboarding_photo_right = 0x7f100300;

  public static int icon_onboarding_progress_bg = 0x7f100301;

  public static int icon_onboarding_random = 0x7f100302;

  public static int icon_onboarding_save = 0x7f100303;

  public static int icon_other_propertiese = 0x7f100304;

  public static int icon_outdoor_798 = 0x7f100305;

  public static int icon_outdoor_slt = 0x7f100306;

  public static int icon_outdoor_wfj = 0x7f100307;

  public static int icon_passcode_arrow = 0x7f100308;

  public static int icon_permission_notification = 0x7f100309;

  public static int icon_phone = 0x7f10030a;

  public static int icon_phone_call = 0x7f10030b;

  public static int icon_phone_call_me = 0x7f10030c;

  public static int icon_plus = 0x7f10030d;

  public static int icon_poi_bg = 0x7f10030e;

  public static int icon_pop_close = 0x7f10030f;

  public static int icon_pop_exit_contract_ex = 0x7f100310;

  public static int icon_pop_overdue = 0x7f100311;

  public static int icon_pop_tip = 0x7f100312;

  public static int icon_pop_white_close = 0x7f100313;

  public static int icon_privacy_update = 0x7f100314;

  public static int icon_profile_a = 0x7f100315;

  public static int icon_profile_ai_done = 0x7f100316;

  public static int icon_profile_ai_loading = 0x7f100317;

  public static int icon_profile_bio = 0x7f100318;

  public static int icon_profile_camera = 0x7f100319;

  public static int icon_profile_category_art = 0x7f10031a;

  public static int icon_profile_category_art_select = 0x7f10031b;

  public static int icon_profile_category_celebrities = 0x7f10031c;

  public static int icon_profile_category_celebrities_select = 0x7f10031d;

  public static int icon_profile_category_custom = 0x7f10031e;

  public static int icon_profile_category_custom_select = 0x7f10031f;

  public static int icon_profile_category_drink = 0x7f100320;

  public static int icon_profile_category_drink_select = 0x7f100321;

  public static int icon_profile_category_food = 0x7f100322;

  public static int icon_profile_category_food_select = 0x7f100323;

  public static int icon_profile_category_hobbies = 0x7f100324;

  public static int icon_profile_category_hobbies_select = 0x7f100325;

  public static int icon_profile_category_languages = 0x7f100326;

  public static int icon_profile_category_languages_select = 0x7f100327;

  public static int icon_profile_category_music = 0x7f100328;

  public static int icon_profile_category_music_select = 0x7f100329;

  public static int icon_profile_category_personality = 0x7f10032a;

  public static int icon_profile_category_personality_select = 0x7f10032b;

  public static int icon_profile_category_philosophy = 0x7f10032c;

  public static int icon_profile_category_philosophy_select = 0x7f10032d;

  public static int icon_profile_category_sports = 0x7f10032e;

  public static int icon_profile_category_sports_select = 0x7f10032f;

  public static int icon_profile_category_travel = 0x7f100330;

  public static int icon_profile_category_travel_select = 0x7f100331;

  public static int icon_profile_chat = 0x7f100332;

  public static int icon_profile_custom_interest = 0x7f100333;

  public static int icon_profile_delete = 0x7f100334;

  public static int icon_profile_des1 = 0x7f100335;

  public static int icon_profile_des2 = 0x7f100336;

  public static int icon_profile_edit = 0x7f100337;

  public static int icon_profile_interests = 0x7f100338;

  public static int icon_profile_lock = 0x7f100339;

  public static int icon_profile_my_choice = 0x7f10033a;

  public static int icon_profile_q = 0x7f10033b;

  public static int icon_profile_stey = 0x7f10033c;

  public static int icon_profile_translate = 0x7f10033d;

  public static int icon_profile_translate_select = 0x7f10033e;

  public static int icon_project = 0x7f10033f;

  public static int icon_project_arrow_down = 0x7f100340;

  public static int icon_question = 0x7f100341;

  public static int icon_redeem = 0x7f100342;

  public static int icon_referral = 0x7f100343;

  public static int icon_remove = 0x7f100344;

  public static int icon_rerent_blue = 0x7f100345;

  public static int icon_rerent_cancel_pop = 0x7f100346;

  public static int icon_rerent_hot = 0x7f100347;

  public static int icon_rerent_list = 0x7f100348;

  public static int icon_rerent_more = 0x7f100349;

  public static int icon_rerent_new = 0x7f10034a;

  public static int icon_rerent_pop = 0x7f10034b;

  public static int icon_rerent_rule = 0x7f10034c;

  public static int icon_rerent_suc = 0x7f10034d;

  public static int icon_rerent_suc_small = 0x7f10034e;

  public static int icon_rerent_tip = 0x7f10034f;

  public static int icon_rerent_today = 0x7f100350;

  public static int icon_right_arrow_gray = 0x7f100351;

  public static int icon_right_arrow_purple = 0x7f100352;

  public static int icon_right_grey = 0x7f100353;

  public static int icon_right_purple = 0x7f100354;

  public static int icon_sc_album = 0x7f100355;

  public static int icon_sc_arrow_left = 0x7f100356;

  public static int icon_sc_arrow_right = 0x7f100357;

  public static int icon_sc_auto_translate = 0x7f100358;

  public static int icon_sc_guide_bg1 = 0x7f100359;

  public static int icon_sc_guide_bg2 = 0x7f10035a;

  public static int icon_sc_input_add = 0x7f10035b;

  public static int icon_sc_more = 0x7f10035c;

  public static int icon_sc_phone_call = 0x7f10035d;

  public static int icon_sc_report = 0x7f10035e;

  public static int icon_sc_resend_msg = 0x7f10035f;

  public static int icon_sc_send_fail = 0x7f100360;

  public static int icon_sc_setting_arrow = 0x7f100361;

  public static int icon_sc_stey_bot = 0x7f100362;

  public static int icon_sc_take_photo = 0x7f100363;

  public static int icon_select_date = 0x7f100364;

  public static int icon_sent = 0x7f100365;

  public static int icon_service_taxi = 0x7f100366;

  public static int icon_setting_arrow_right = 0x7f100367;

  public static int icon_setting_contact_info = 0x7f100368;

  public static int icon_setting_right = 0x7f100369;

  public static int icon_space_info = 0x7f10036a;

  public static int icon_spaces = 0x7f10036b;

  public static int icon_splash_2025 = 0x7f10036c;

  public static int icon_splash_bg = 0x7f10036d;

  public static int icon_splash_chris = 0x7f10036e;

  public static int icon_splash_new_year = 0x7f10036f;

  public static int icon_splash_stey = 0x7f100370;

  public static int icon_splash_text = 0x7f100371;

  /**
   * icon_step_1 to icon_step_3 are consecutive (0x372 to 0x374) only because no name sorts between
   * them; adding icon_step_10 would land right after icon_step_1 and shift the other two.
   */
  public static int icon_step_1 = 0x7f100372;

  public static int icon_step_2 = 0x7f100373;

  public static int icon_step_3 = 0x7f100374;

  public static int icon_stey_center_banner = 0x7f100375;

  public static int icon_stey_center_cat1 = 0x7f100376;

  public static int icon_stey_center_cat2 = 0x7f100377;

  public static int icon_stey_center_cat3 = 0x7f100378;

  public static int icon_stey_center_cat4 = 0x7f100379;

  public static int icon_stey_center_cat5 = 0x7f10037a;

  public static int icon_stey_center_cat6 = 0x7f10037b;

  public static int icon_stey_center_cat7 = 0x7f10037c;

  public static int icon_stey_center_cat8 = 0x7f10037d;

  public static int icon_stey_center_chat = 0x7f10037e;

  public static int icon_stey_center_dislike_select = 0x7f10037f;

  public static int icon_stey_center_dislike_unselect = 0x7f100380;

  public static int icon_stey_center_help = 0x7f100381;

  public static int icon_stey_center_like_select = 0x7f100382;

  public static int icon_stey_center_like_unselect = 0x7f100383;

  public static int icon_stey_center_message = 0x7f100384;

  public static int icon_stey_center_more_service = 0x7f100385;

  public static int icon_stey_center_question = 0x7f100386;

  public static int icon_stey_center_question_arrow_down = 0x7f100387;

  public static int icon_stey_center_question_arrow_up = 0x7f100388;

  public static int icon_stey_center_service = 0x7f100389;

  public static int icon_stey_def_avatar = 0x7f10038a;

  public static int icon_stey_logo_white = 0x7f10038b;

  public static int icon_stey_plus_arrow_down = 0x7f10038c;

  public static int icon_stey_plus_chat = 0x7f10038d;

  public static int icon_stey_plus_clean = 0x7f10038e;

  public static int icon_stey_plus_close_pop = 0x7f10038f;

  public static int icon_stey_plus_how = 0x7f100390;

  public static int icon_stey_plus_myorders_normal = 0x7f100391;

  public static int icon_stey_plus_myorders_select = 0x7f100392;

  public static int icon_stey_plus_service_normal = 0x7f100393;

  public static int icon_stey_plus_service_select = 0x7f100394;

  public static int icon_stey_plus_status_used = 0x7f100395;

  public static int icon_stey_plus_status_valid = 0x7f100396;

  public static int icon_stey_plus_women = 0x7f100397;

  public static int icon_submit = 0x7f100398;

  public static int icon_survey_success = 0x7f100399;

  public static int icon_sv = 0x7f10039a;

  public static int icon_tag_add = 0x7f10039b;

  public static int icon_tag_delete = 0x7f10039c;

  public static int icon_taxi_close = 0x7f10039d;

  public static int icon_taxi_copy = 0x7f10039e;

  public static int icon_temp_green = 0x7f10039f;

  public static int icon_thumb = 0x7f1003a0;

  public static int icon_tip = 0x7f1003a1;

  public static int icon_tip_red = 0x7f1003a2;

  public static int icon_tip_warn = 0x7f1003a3;

  public static int icon_tip_yellow = 0x7f1003a4;

  public static int icon_toast_bg = 0x7f1003a5;

  public static int icon_toast_light_off = 0x7f1003a6;

  public static int icon_toast_light_on = 0x7f1003a7;

  public static int icon_toast_warn = 0x7f1003a8;

  public static int icon_travel = 0x7f1003a9;

  public static int icon_uk = 0x7f1003aa;

  public static int icon_utility = 0x7f1003ab;

  public static int icon_wallet_36 = 0x7f1003ac;

  public static int icon_wallet_arrow = 0x7f1003ad;

  public static int icon_wallet_arrow_down = 0x7f1003ae;

  /**
   * "icon_wallet_bg" sorts before "icon_wallet_bg2" because it is a prefix of it. So the
   * unnumbered image is 0x7f1003af and bg2 to bg6 follow at 0x3b0 to 0x3b4.
   */
  public static int icon_wallet_bg = 0x7f1003af;

  public static int icon_wallet_bg2 = 0x7f1003b0;

  public static int icon_wallet_bg3 = 0x7f1003b1;

  public static int icon_wallet_bg4 = 0x7f1003b2;

  public static int icon_wallet_bg5 = 0x7f1003b3;

  public static int icon_wallet_bg6 = 0x7f1003b4;

  public static int icon_wallet_circle = 0x7f1003b5;

  public static int icon_wallet_filter = 0x7f1003b6;

  public static int icon_wallet_money = 0x7f1003b7;

  public static int icon_wallet_pay_invoice = 0x7f1003b8;

  public static int icon_warn = 0x7f1003b9;

  public static int icon_washing_machine = 0x7f1003ba;

  public static int icon_water_down = 0x7f1003bb;

  public static int icon_water_up = 0x7f1003bc;

  public static int icon_welcome_bg1 = 0x7f1003bd;

  public static int icon_welcome_bg2 = 0x7f1003be;

  public static int icon_work_order_cancel_tip = 0x7f1003bf;

  public static int icon_work_order_dislike_gray = 0x7f1003c0;

  public static int icon_work_order_dislike_white = 0x7f1003c1;

  public static int icon_work_order_down = 0x7f1003c2;

  public static int icon_work_order_enter = 0x7f1003c3;

  public static int icon_work_order_feedback = 0x7f1003c4;

  public static int icon_work_order_gray_search = 0x7f1003c5;

  public static int icon_work_order_history = 0x7f1003c6;

  public static int icon_work_order_hskp = 0x7f1003c7;

  public static int icon_work_order_like_gray = 0x7f1003c8;

  public static int icon_work_order_like_white = 0x7f1003c9;

  public static int icon_work_order_location = 0x7f1003ca;

  public static int icon_work_order_maintenance = 0x7f1003cb;

  public static int icon_work_order_result_arrow_down = 0x7f1003cc;

  public static int icon_work_order_result_arrow_up = 0x7f1003cd;

  public static int icon_work_order_search_close = 0x7f1003ce;

  public static int icon_work_order_submit = 0x7f1003cf;

  /**
   * Last entry: 0x7f1003d0 gives entry index 0x3d0 = 976, so this class holds 977 IDs, indexes 0
   * to 976 with no gaps. The 16-bit entry field allows up to 65536 entries before the type byte
   * would have to change.
   */
  public static int iot_btn_bg = 0x7f1003d0;
}
