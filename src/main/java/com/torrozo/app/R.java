package com.torrozo.app;

public final class R {

    public static final class layout {
        public static int activity_about = 2131558448;
        public static int activity_add_login_method = 2131558449;
        public static int activity_await_payment = 2131558450;
        public static int activity_booking_confirmation = 2131558451;
        public static int activity_booking_detail = 2131558452;
        public static int activity_buzz_detail = 2131558453;
        public static int activity_cancel_booking = 2131558454;
        public static int activity_cancel_reason = 2131558455;
        public static int activity_cleaning_detail = 2131558456;
        public static int activity_contract = 2131558457;
        public static int activity_contract_extend = 2131558458;
        public static int activity_countrylist = 2131558459;
        public static int activity_create_event = 2131558460;
        public static int activity_create_rerent = 2131558461;
        public static int activity_door_code = 2131558462;
        public static int activity_edit_profile = 2131558463;
        public static int activity_event_detail = 2131558465;
        public static int activity_event_see_all = 2131558466;
        public static int activity_event_tip = 2131558467;
        public static int activity_explore = 2131558468;
        public static int activity_face_recognition = 2131558469;
        public static int activity_facilities = 2131558470;
        public static int activity_faq = 2131558471;
        public static int activity_feedback = 2131558472;
        public static int activity_force_update = 2131558473;
        public static int activity_home = 2131558474;
        public static int activity_hotel_booking = 2131558475;
        public static int activity_hotel_booking_preview = 2131558476;
        public static int activity_hotel_detail = 2131558477;
        public static int activity_hotel_extend_detail = 2131558478;
        public static int activity_hotel_list = 2131558479;
        public static int activity_invoice = 2131558480;
        public static int activity_invoice_detail = 2131558481;
        public static int activity_language = 2131558482;
        public static int activity_location = 2131558483;
        public static int activity_login = 2131558484;
        public static int activity_login_method = 2131558485;
        public static int activity_login_method_setting = 2131558486;
        public static int activity_maintenance = 2131558487;
        public static int activity_message_center = 2131558488;
        public static int activity_my_account = 2131558489;
        public static int activity_my_buzz = 2131558490;
        public static int activity_my_event = 2131558491;
        public static int activity_my_rerent = 2131558492;
        public static int activity_my_room_cleaning = 2131558493;
        public static int activity_my_work_order = 2131558494;
        public static int activity_nationality = 2131558495;
        public static int activity_notification = 2131558496;
        public static int activity_onboarding_fill_in = 2131558497;
        public static int activity_onboarding_welcome = 2131558498;
        public static int activity_pay_booking = 2131558499;
        public static int activity_pay_contract_extend = 2131558500;
        public static int activity_pay_invoice = 2131558501;
        public static int activity_pay_result = 2131558502;
        public static int activity_pay_service = 2131558503;
        public static int activity_payment_success = 2131558504;
        public static int activity_poi = 2131558505;
        public static int activity_preset = 2131558506;
        public static int activity_privacy = 2131558507;
        public static int activity_profile = 2131558508;
        public static int activity_publish_buzz = 2131558509;
        public static int activity_report = 2131558510;
        public static int activity_rerent_cancelations = 2131558511;
        public static int activity_rerent_rules = 2131558512;
        public static int activity_schedule = 2131558513;
        public static int activity_setting = 2131558514;
        public static int activity_space_room_detail = 2131558515;
        public static int activity_splash = 2131558516;
        public static int activity_splash_chris = 2131558517;
        public static int activity_stey_fit = 2131558518;
        public static int activity_stey_fit_class = 2131558519;
        public static int activity_stey_plus_confirm_order = 2131558520;
        public static int activity_stey_plus_order_detail = 2131558521;
        public static int activity_stey_plus_service = 2131558522;
        public static int activity_stey_support = 2131558523;
        public static int activity_stey_support_setting = 2131558524;
        public static int activity_taxi_card = 2131558525;
        public static int activity_training = 2131558526;
        public static int activity_update_login_method = 2131558527;
        public static int activity_update_my_acount = 2131558528;
        public static int activity_user_preferred_language = 2131558529;
        public static int activity_video_player = 2131558530;
        public static int activity_wallet = 2131558531;
        public static int activity_wallet_transaction = 2131558532;
        public static int activity_web_view = 2131558533;
        public static int activity_web_view_asiapay = 2131558534;
        public static int activity_web_view_game = 2131558535;
        public static int activity_web_view_survey = 2131558536;
        public static int buzz_tab_costom_view = 2131558540;
        public static int calendar_day_legend = 2131558541;
        public static int chat_fragment = 2131558543;
        public static int dialog = 2131558560;
        public static int dialog_birthday = 2131558561;
        public static int dialog_load = 2131558562;
        public static int dialog_one_button = 2131558563;
        public static int dialog_one_button_with_title = 2131558564;
        public static int dialog_select_time = 2131558565;
        public static int dialog_with_title = 2131558566;
        public static int exo_custom_preview_layout = 2131558567;
        public static int exo_play_control_view_full = 2131558570;
        public static int exo_play_control_view_small = 2131558571;
        public static int exo_play_control_view_train = 2131558572;
        public static int fragment_basic_info = 2131558576;
        public static int fragment_bio = 2131558577;
        public static int fragment_comment = 2131558578;
        public static int fragment_community = 2131558579;
        public static int fragment_event_bottom_sheet_dialog = 2131558580;
        public static int fragment_home = 2131558581;
        public static int fragment_hotel_booking = 2131558582;
        public static int fragment_interests = 2131558583;
        public static int fragment_iot = 2131558584;
        public static int fragment_me = 2131558585;
        public static int fragment_myorders = 2131558586;
        public static int fragment_onboarding_first = 2131558587;
        public static int fragment_onboarding_five = 2131558588;
        public static int fragment_onboarding_four = 2131558589;
        public static int fragment_onboarding_second = 2131558590;
        public static int fragment_onboarding_six = 2131558591;
        public static int fragment_onboarding_third = 2131558592;
        public static int fragment_service = 2131558593;
        public static int fragment_stey_center = 2131558594;
        public static int fragment_swipe_rcv = 2131558595;
        public static int gv_filter_image = 2131558603;
        public static int item_about_hotel = 2131558620;
        public static int item_agreement = 2131558621;
        public static int item_arrival_time = 2131558622;
        public static int item_attend_photo = 2131558623;
        public static int item_attend_photo_40 = 2131558624;
        public static int item_bkf_room_type = 2131558625;
        public static int item_bkf_room_type_rate = 2131558626;
        public static int item_bkf_room_type_rate_tip = 2131558627;
        public static int item_bkf_room_type_sold_out = 2131558628;
        public static int item_bkf_room_view_more = 2131558629;
        public static int item_bkf_what_bring = 2131558630;
        public static int item_booking_cancel_option = 2131558631;
        public static int item_booking_cancel_option_bottom = 2131558632;
        public static int item_booking_cancel_option_with_text = 2131558633;
        public static int item_booking_cancel_top = 2131558634;
        public static int item_buzz_type = 2131558635;
        public static int item_chat_action = 2131558636;
        public static int item_cleaning_detail_task = 2131558637;
        public static int item_common_header = 2131558638;
        public static int item_community_event = 2131558639;
        public static int item_community_space = 2131558640;
        public static int item_contract = 2131558641;
        public static int item_conversation = 2131558642;
        public static int item_country_code = 2131558643;
        public static int item_country_head = 2131558644;
        public static int item_currency = 2131558645;
        public static int item_curtain = 2131558646;
        public static int item_curtain_title = 2131558647;
        public static int item_dnd_time = 2131558648;
        public static int item_edit_task = 2131558649;
        public static int item_event = 2131558650;
        public static int item_event_comment = 2131558651;
        public static int item_explore = 2131558652;
        public static int item_facilities = 2131558653;
        public static int item_home_banner_book_now = 2131558654;
        public static int item_home_banner_community = 2131558655;
        public static int item_home_banner_explore = 2131558656;
        public static int item_home_banner_explore_avatar = 2131558657;
        public static int item_home_banner_invoice = 2131558658;
        public static int item_home_banner_new_offer = 2131558659;
        public static int item_home_banner_rerent = 2131558660;
        public static int item_home_banner_upcoming_stay = 2131558661;
        public static int item_home_card_aqi = 2131558662;
        public static int item_home_card_complete_your_profile = 2131558663;
        public static int item_home_card_contract_extend = 2131558664;
        public static int item_home_card_electricity_usage = 2131558665;
        public static int item_home_card_esg_entry_claim_score = 2131558666;
        public static int item_home_card_esg_entry_standard = 2131558667;
        public static int item_home_card_event = 2131558668;
        public static int item_home_card_express_checkout = 2131558669;
        public static int item_home_card_hotel_extend_stay = 2131558670;
        public static int item_home_card_invoice = 2131558671;
        public static int item_home_card_market = 2131558672;
        public static int item_home_card_myusage = 2131558673;
        public static int item_home_card_new_steyer = 2131558674;
        public static int item_home_card_rerent = 2131558675;
        public static int item_home_card_rerent_recommend = 2131558676;
        public static int item_home_card_upcoming_clean = 2131558677;
        public static int item_home_card_water_usage = 2131558678;
        public static int item_home_door_code = 2131558679;
        public static int item_hotel_booking = 2131558680;
        public static int item_hotel_list = 2131558681;
        public static int item_hskp_clean_detail_head = 2131558682;
        public static int item_image = 2131558683;
        public static int item_invoice = 2131558684;
        public static int item_invoice_detail_top1 = 2131558685;
        public static int item_invoice_detail_top2 = 2131558686;
        public static int item_invoice_detail_top3 = 2131558687;
        public static int item_iot_ac = 2131558688;
        public static int item_iot_ap = 2131558689;
        public static int item_iot_card_default = 2131558690;
        public static int item_iot_curtain = 2131558691;
        public static int item_iot_curtain_pop = 2131558692;
        public static int item_iot_onekeyswitch = 2131558693;
        public static int item_iot_wp = 2131558694;
        public static int item_issues_replay = 2131558695;
        public static int item_language = 2131558696;
        public static int item_light = 2131558697;
        public static int item_light_title = 2131558698;
        public static int item_like = 2131558699;
        public static int item_location = 2131558700;
        public static int item_me_card_community = 2131558701;
        public static int item_me_card_esg = 2131558702;
        public static int item_me_tool = 2131558703;
        public static int item_me_tool_list = 2131558704;
        public static int item_message_center_bottom = 2131558705;
        public static int item_message_center_empty = 2131558706;
        public static int item_message_center_header = 2131558707;
        public static int item_message_center_normal = 2131558708;
        public static int item_message_center_notification = 2131558709;
        public static int item_message_center_pinned = 2131558710;
        public static int item_message_center_top = 2131558711;
        public static int item_new_setting = 2131558712;
        public static int item_no_order_img = 2131558713;
        public static int item_notification = 2131558714;
        public static int item_other_proper = 2131558715;
        public static int item_payment_record = 2131558716;
        public static int item_pic = 2131558717;
        public static int item_pic_gallery = 2131558718;
        public static int item_pop_switch = 2131558719;
        public static int item_pop_switch_city = 2131558720;
        public static int item_pop_switch_city_booking = 2131558721;
        public static int item_pop_switch_content = 2131558722;
        public static int item_pop_switch_gender = 2131558723;
        public static int item_pop_switch_menu = 2131558724;
        public static int item_pop_switch_with_icon = 2131558725;
        public static int item_popular_event = 2131558726;
        public static int item_popular_event_one = 2131558727;
        public static int item_preset = 2131558728;
        public static int item_profile_answer = 2131558729;
        public static int item_profile_choice = 2131558730;
        public static int item_profile_interest_category = 2131558731;
        public static int item_profile_interest_tag = 2131558732;
        public static int item_profile_interest_tag_select = 2131558733;
        public static int item_profile_nationality = 2131558734;
        public static int item_profile_question = 2131558735;
        public static int item_profile_top = 2131558736;
        public static int item_proifle_buzz_title = 2131558737;
        public static int item_proifle_event_list = 2131558738;
        public static int item_project_switch = 2131558739;
        public static int item_rate_plan_detail = 2131558740;
        public static int item_rerent_0 = 2131558741;
        public static int item_rerent_1 = 2131558742;
        public static int item_rerent_2 = 2131558743;
        public static int item_rerent_cancelation = 2131558744;
        public static int item_room_device = 2131558745;
        public static int item_sc_language = 2131558746;
        public static int item_sc_msg_date = 2131558747;
        public static int item_sc_msg_left = 2131558748;
        public static int item_sc_msg_right = 2131558749;
        public static int item_sc_msg_system = 2131558750;
        public static int item_sc_prompt = 2131558751;
        public static int item_schedule = 2131558752;
        public static int item_space_detail = 2131558753;
        public static int item_space_laundry_head = 2131558754;
        public static int item_space_photo = 2131558755;
        public static int item_space_room_detail = 2131558756;
        public static int item_splash_page_layout = 2131558757;
        public static int item_staff = 2131558758;
        public static int item_stey_center_category = 2131558759;
        public static int item_stey_center_pic = 2131558760;
        public static int item_stey_center_question_item = 2131558761;
        public static int item_stey_fit = 2131558762;
        public static int item_stey_fit_class = 2131558763;
        public static int item_stey_fit_des = 2131558764;
        public static int item_stey_fit_header = 2131558765;
        public static int item_stey_plus_order = 2131558766;
        public static int item_stey_plus_product = 2131558767;
        public static int item_stey_plus_reservation = 2131558768;
        public static int item_stey_space_more = 2131558769;
        public static int item_steyer_buzz = 2131558770;
        public static int item_switch_project_city = 2131558771;
        public static int item_switch_room_content = 2131558772;
        public static int item_three_room = 2131558773;
        public static int item_three_room_curtain = 2131558774;
        public static int item_wallet_filter = 2131558775;
        public static int item_wallet_month = 2131558776;
        public static int item_wallet_transaction = 2131558777;
        public static int item_work_order = 2131558778;
        public static int item_work_order_pic = 2131558779;
        public static int item_work_order_scenario = 2131558780;
        public static int layout_buzz_pic = 2131558783;
        public static int layout_curtain_bg = 2131558784;
        public static int layout_empty = 2131558786;
        public static int layout_empty_common = 2131558787;
        public static int layout_empty_hotel_booking = 2131558788;
        public static int layout_empty_popular_event = 2131558789;
        public static int layout_home_add_btn = 2131558790;
        public static int layout_home_community_space = 2131558791;
        public static int layout_home_door_code = 2131558792;
        public static int layout_home_head = 2131558793;
        public static int layout_home_other_prop = 2131558794;
        public static int layout_hskp_icon = 2131558795;
        public static int layout_iot_curtains_motion = 2131558796;
        public static int layout_iot_header_top = 2131558797;
        public static int layout_iot_header_top_new = 2131558798;
        public static int layout_iot_lights_motion = 2131558799;
        public static int layout_load_more_buzz = 2131558800;
        public static int layout_load_more_common = 2131558801;
        public static int layout_load_more_event = 2131558802;
        public static int layout_poi_person = 2131558803;
        public static int layout_privacy = 2131558804;
        public static int layout_profile_progress = 2131558805;
        public static int layout_rerent_icon = 2131558806;
        public static int pickerview_custom_time = 2131558876;
        public static int pop_adjacent_rerent = 2131558879;
        public static int pop_agreement = 2131558880;
        public static int pop_app_update = 2131558881;
        public static int pop_attention = 2131558882;
        public static int pop_block = 2131558883;
        public static int pop_booking_calendar = 2131558884;
        public static int pop_booking_cancel_warn = 2131558885;
        public static int pop_buzz_type = 2131558886;
        public static int pop_cancel_policy_tip = 2131558887;
        public static int pop_cancel_rerent = 2131558888;
        public static int pop_chat_action_list = 2131558889;
        public static int pop_chat_delete = 2131558890;
        public static int pop_chat_kicked_by_other = 2131558891;
        public static int pop_check_out = 2131558892;
        public static int pop_contract_extend_calendar = 2131558893;
        public static int pop_contract_extend_exit = 2131558894;
        public static int pop_contract_extend_incomplete = 2131558895;
        public static int pop_contract_extend_no_inventory = 2131558896;
        public static int pop_contract_sign = 2131558897;
        public static int pop_currency = 2131558898;
        public static int pop_delete = 2131558899;
        public static int pop_dnd = 2131558900;
        public static int pop_event_calendar = 2131558901;
        public static int pop_filter = 2131558902;
        public static int pop_have_pending_payment = 2131558903;
        public static int pop_home_passcode = 2131558904;
        public static int pop_hotel_booking_select_people_num = 2131558905;
        public static int pop_hotel_booking_update_profile = 2131558906;
        public static int pop_hskp_batch_edit_tip = 2131558907;
        public static int pop_hskp_calendar = 2131558908;
        public static int pop_hskp_cancel_tip = 2131558909;
        public static int pop_hskp_edit_task = 2131558910;
        public static int pop_hskp_message_tip = 2131558911;
        public static int pop_invoice_tip = 2131558912;
        public static int pop_iot_ac = 2131558913;
        public static int pop_iot_ap = 2131558914;
        public static int pop_iot_bye_bye = 2131558915;
        public static int pop_iot_curtain = 2131558916;
        public static int pop_iot_curtain_new = 2131558917;
        public static int pop_iot_good_night = 2131558918;
        public static int pop_iot_lights_off = 2131558919;
        public static int pop_iot_water = 2131558920;
        public static int pop_login_limit = 2131558921;
        public static int pop_login_method_update = 2131558922;
        public static int pop_marketing = 2131558923;
        public static int pop_missing_info = 2131558924;
        public static int pop_notification = 2131558925;
        public static int pop_onboarding_skip = 2131558926;
        public static int pop_pay_wallet = 2131558927;
        public static int pop_payment_overdue = 2131558928;
        public static int pop_payment_remaining_time = 2131558929;
        public static int pop_payment_suc = 2131558930;
        public static int pop_permission = 2131558931;
        public static int pop_permission_to_setting = 2131558932;
        public static int pop_privacy_c2c = 2131558933;
        public static int pop_privacy_setting = 2131558934;
        public static int pop_privacy_update = 2131558935;
        public static int pop_profile_ai_loading = 2131558936;
        public static int pop_profile_custom_interest = 2131558937;
        public static int pop_profile_have_unsave = 2131558938;
        public static int pop_profile_reset = 2131558939;
        public static int pop_profile_view_answer = 2131558940;
        public static int pop_profile_view_question = 2131558941;
        public static int pop_profile_warn = 2131558942;
        public static int pop_public = 2131558943;
        public static int pop_report_message = 2131558944;
        public static int pop_rerent_calendar = 2131558945;
        public static int pop_rerent_rules = 2131558946;
        public static int pop_resend_message = 2131558947;
        public static int pop_select_date = 2131558948;
        public static int pop_start_rerent = 2131558949;
        public static int pop_stey_plus_select_reservation = 2131558950;
        public static int pop_submit_tip = 2131558951;
        public static int pop_survey_quit = 2131558952;
        public static int pop_survey_start = 2131558953;
        public static int pop_survey_success = 2131558954;
        public static int pop_switch_gender = 2131558955;
        public static int pop_switch_list = 2131558956;
        public static int pop_switch_project = 2131558957;
        public static int pop_switch_project_booking = 2131558958;
        public static int pop_switch_room = 2131558959;
        public static int pop_wechat_share = 2131558960;
        public static int pop_work_order_refresh = 2131558961;
        public static int pop_work_order_tip = 2131558962;
        public static int tab_custom_iot_space = 2131559022;
        public static int tag_item_welcome_interest = 2131559023;
        public static int template_time_layout = 2131559024;
        public static int title = 2131559025;
        public static int toast_iot_light_off = 2131559026;
        public static int toast_iot_light_on = 2131559027;
        public static int toast_layout_2 = 2131559028;
        public static int toast_layout_3 = 2131559029;
        public static int toast_layout_sent = 2131559030;
        public static int view_dialog_item = 2131559034;
        public static int view_dialog_select = 2131559035;
        public static int view_guide_2 = 2131559036;
        public static int view_guide_3 = 2131559037;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131689472;

        private menu() {
        }
    }

    public static final class raw {
        public static int rerent = 2131886083;
        public static int social_show = 2131886084;

        private raw() {
        }
    }

    /**
     * Drawable resource IDs, one per entry in the packaged resource table, listed in alphabetical name
     * order. Each value must match that table exactly. A wrong number makes a lookup such as
     * Resources.getDrawable return a different drawable or throw Resources.NotFoundException. The
     * fields are static but not final, so they are not compile-time constants. Code that uses them
     * reads the value at run time instead of inlining it, and they cannot be used as switch case
     * labels.
     */
    public static final class drawable {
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
        public static int btn_blue_20 = 0x7f080000;

      private drawable() {}
    }

    /**
     * Font resource IDs, type byte 0x09; moderat_bold is 0x7f090000.
     */
    public static final class font {
      public static int moderat_bold = 2131296256;

      public static int moderat_regular = 2131296257;

      private font() {}
    }

    /**
     * Holds one int per view id name and nothing else. Every member is static, so code reads them as
     * R.id.name and never through an instance. The values are distinct numbers: two names never share
     * one here, even when they read alike.
     */
    public static final class id {

        /**
         * The private constructor means no instance can be made. The only use of this class is reading
         * its static fields.
         */
        public static int action_onboardingThirdFragment_to_onboardingFourthFragment = 0x7f0a0000;
        public static int ctl_about_hotel = 0x7f0a0001;
        public static int ll_root_my = 0x7f0a0002;
        public static int ll_user_root = 0x7f0a0004;
        public static int navigation_iot = 0x7f0a0005;
        public static int navigation_servicecenter = 0x7f0a0006;

        public static int A = 0x7f0a0007;
        public static int B = 0x7f0a0008;
        public static int C = 0x7f0a0009;
        public static int D = 0x7f0a000a;
        public static int E = 0x7f0a000d;
        public static int F = 0x7f0a000e;
        public static int G = 0x7f0a000f;
        public static int H = 0x7f0a0010;
        public static int I = 0x7f0a0011;
        public static int J = 0x7f0a0012;
        public static int K = 0x7f0a0015;
        public static int L = 0x7f0a0016;
        public static int M = 0x7f0a0017;
        public static int N = 0x7f0a0018;
        public static int O = 0x7f0a001a;
        public static int P = 0x7f0a001b;
        public static int Q = 0x7f0a001c;
        public static int R = 0x7f0a001d;
        public static int S = 0x7f0a001f;
        public static int T = 0x7f0a0021;
        public static int account_divider = 0x7f0a0022;
        public static int account_layout = 0x7f0a0024;
        public static int amount_text_view = 0x7f0a0029;
        public static int anchor_view = 0x7f0a002a;
        public static int b = 0x7f0a002e;
        public static int back_button = 0x7f0a002f;
        public static int back_view = 0x7f0a0030;
        public static int balance_text = 0x7f0a0031;
        public static int bottom_layout = 0x7f0a0032;
        public static int btn_no_order_primary = 0x7f0a0033;
        public static int btn_no_order_secondary = 0x7f0a0034;
        public static int btn_publish = 0x7f0a0035;
        public static int c = 0x7f0a0036;
        public static int card_layout = 0x7f0a0037;
        public static int cl_content = 0x7f0a003a;
        public static int cl_question = 0x7f0a003b;
        public static int comment_input = 0x7f0a003d;
        public static int confirm_motion_layout = 0x7f0a003e;
        public static int contact_edit = 0x7f0a003f;
        public static int copy_button = 0x7f0a0040;
        public static int ctl_header_top = 0x7f0a0041;
        public static int currency_text = 0x7f0a0042;
        public static int d = 0x7f0a0043;
        public static int description_edit = 0x7f0a0044;
        public static int detail_arrow = 0x7f0a0045;
        public static int detail_layout = 0x7f0a0046;
        public static int detail_note_text = 0x7f0a0047;
        public static int detail_summary_text = 0x7f0a0048;
        public static int detail_view = 0x7f0a0049;
        public static int e = 0x7f0a004a;
        public static int email_code_view = 0x7f0a004d;
        public static int enlarge_button = 0x7f0a004e;
        public static int et_account = 0x7f0a004f;
        public static int et_amount = 0x7f0a0050;
        public static int et_input = 0x7f0a0052;
        public static int et_reason = 0x7f0a0055;
        public static int et_temporary_code = 0x7f0a0056;
        public static int exit_full_screen_button = 0x7f0a0057;
        public static int expand_tip_view = 0x7f0a0058;
        public static int f = 0x7f0a0059;
        public static int footer_view = 0x7f0a005c;
        public static int g = 0x7f0a005d;
        public static int h = 0x7f0a005e;
        public static int i = 0x7f0a005f;
        public static int info_view = 0x7f0a0060;
        public static int iv_add_avatar = 0x7f0a0066;
        public static int iv_arrow_detail = 0x7f0a0067;
        public static int iv_arrow_more = 0x7f0a0069;
        public static int iv_clear = 0x7f0a006a;
        public static int iv_empty = 0x7f0a006c;
        public static int iv_event_image = 0x7f0a006e;
        public static int iv_host_avatar = 0x7f0a0070;
        public static int iv_my_avatar = 0x7f0a0072;
        public static int iv_stay_icon = 0x7f0a0074;
        public static int j = 0x7f0a0075;
        public static int k = 0x7f0a0076;
        public static int keyboard_panel = 0x7f0a0077;
        public static int l = 0x7f0a0078;
        public static int label_room_guest = 0x7f0a008c;
        public static int layout = 0x7f0a008d;
        public static int layout_account = 0x7f0a0092;
        public static int layout_bottom = 0x7f0a0095;
        public static int layout_city = 0x7f0a0099;
        public static int layout_content = 0x7f0a009a;
        public static int layout_email = 0x7f0a009b;
        public static int layout_email_code = 0x7f0a009c;
        public static int layout_empty = 0x7f0a009d;
        public static int layout_expand_detail = 0x7f0a009e;
        public static int layout_free_cancellation = 0x7f0a00a1;
        public static int layout_input = 0x7f0a00a3;
        public static int layout_mobile = 0x7f0a00a4;
        public static int layout_mobile_code = 0x7f0a00a5;
        public static int layout_no_order = 0x7f0a00a6;
        public static int layout_price = 0x7f0a00a7;
        public static int layout_rate_plan_header = 0x7f0a00a8;
        public static int layout_status = 0x7f0a00a9;
        public static int layout_stay_actions = 0x7f0a00af;
        public static int layout_stay_top = 0x7f0a00b0;
        public static int layout_target_language = 0x7f0a00b1;
        public static int layout_verify_code = 0x7f0a00b2;
        public static int line_promo_code = 0x7f0a00b3;
        public static int line_room_guest = 0x7f0a00b6;
        public static int ll_answers = 0x7f0a00be;
        public static int m = 0x7f0a00bf;
        public static int mobile_code_view = 0x7f0a00c9;
        public static int more_info_arrow = 0x7f0a00cc;
        public static int more_info_row1 = 0x7f0a00d5;
        public static int more_info_row2 = 0x7f0a00db;
        public static int more_info_row3 = 0x7f0a00dc;
        public static int more_info_row4 = 0x7f0a00dd;
        public static int more_info_row5 = 0x7f0a00de;
        public static int more_section_fifth = 0x7f0a00df;
        public static int more_section_first = 0x7f0a00e0;
        public static int more_section_fourth = 0x7f0a00e1;
        public static int more_section_second = 0x7f0a00e2;
        public static int more_section_third = 0x7f0a00e4;
        public static int n = 0x7f0a00e6;
        public static int nav_view = 0x7f0a00e9;
        public static int new_reply_layout = 0x7f0a00ec;
        public static int o = 0x7f0a00ed;
        public static int p = 0x7f0a00f6;
        public static int pay_view = 0x7f0a00f8;
        public static int privacy_setting_view = 0x7f0a00f9;
        public static int q = 0x7f0a00fc;
        public static int r = 0x7f0a00fd;
        public static int remaining_view = 0x7f0a00fe;
        public static int rv_attendees = 0x7f0a00ff;
        public static int rv_detail = 0x7f0a0100;
        public static int rv_rate_plan_detail = 0x7f0a0101;
        public static int rv_what_brings = 0x7f0a0103;
        public static int s = 0x7f0a0104;
        public static int sub_text_view = 0x7f0a0106;
        public static int switch_account_arrow = 0x7f0a010a;
        public static int switch_auto_translate = 0x7f0a0168;
        public static int t = 0x7f0a016a;
        public static int title_bar = 0x7f0a016e;
        public static int title_view = 0x7f0a016f;
        public static int tv_address_name = 0x7f0a0170;
        public static int tv_base_price = 0x7f0a0172;
        public static int tv_booker_email = 0x7f0a0175;
        public static int tv_booker_email_label = 0x7f0a0176;
        public static int tv_booker_mobile = 0x7f0a0178;
        public static int tv_booker_mobile_label = 0x7f0a0179;
        public static int tv_booker_name = 0x7f0a017a;
        public static int tv_booker_name_label = 0x7f0a017b;
        public static int tv_booker_title = 0x7f0a017c;
        public static int tv_check_in_after = 0x7f0a017d;
        public static int tv_check_in_time = 0x7f0a017e;
        public static int tv_check_out_before = 0x7f0a017f;
        public static int tv_check_out_time = 0x7f0a0180;
        public static int tv_copy_content = 0x7f0a0183;
        public static int tv_count = 0x7f0a0184;
        public static int tv_country_code = 0x7f0a0185;
        public static int tv_description = 0x7f0a0186;
        public static int tv_empty_tip = 0x7f0a0187;
        public static int tv_expand_extra = 0x7f0a0188;
        public static int tv_expand_note = 0x7f0a0189;
        public static int tv_free_cancellation_tips = 0x7f0a018a;
        public static int tv_hint = 0x7f0a018b;
        public static int tv_hosted_by = 0x7f0a018d;
        public static int tv_note = 0x7f0a018e;
        public static int tv_note_label = 0x7f0a018f;
        public static int tv_other_answer = 0x7f0a0190;
        public static int tv_preferred_language = 0x7f0a0191;
        public static int tv_project_title = 0x7f0a0192;
        public static int tv_promo_code_label = 0x7f0a0193;
        public static int tv_rate_plan_label = 0x7f0a0194;
        public static int tv_reservation_number = 0x7f0a0195;
        public static int tv_room_guest = 0x7f0a0196;
        public static int tv_room_guest_label = 0x7f0a0197;
        public static int tv_room_guest_num = 0x7f0a0198;
        public static int tv_room_nights = 0x7f0a0199;
        public static int tv_room_type_name = 0x7f0a019a;
        public static int tv_stay_info = 0x7f0a019b;
        public static int tv_tax_policy = 0x7f0a019c;
        public static int tv_taxes_and_fees = 0x7f0a019d;
        public static int tv_total_hint = 0x7f0a019e;
        public static int tv_travel_purpose = 0x7f0a019f;
        public static int tv_travel_purpose_label = 0x7f0a01a0;
        public static int tv_username = 0x7f0a01a1;
        public static int u = 0x7f0a01a2;
        public static int view_booker_divider = 0x7f0a01a6;
        public static int view_canceled = 0x7f0a01a7;
        public static int view_dnd_mask = 0x7f0a01a8;
        public static int view_price_divider = 0x7f0a01a9;
        public static int view_rate_plan_divider = 0x7f0a01b5;
        public static int view_room_guest_divider = 0x7f0a01c4;
        public static int w = 0x7f0a01c7;
        public static int wallet_pay_view = 0x7f0a01ca;
        public static int x = 0x7f0a01d0;
        public static int y = 0x7f0a01d1;
        public static int z = 0x7f0a01d2;

        public static int bottom_panel = 0x7f0a01d3;
        public static int input_edit = 0x7f0a01d5;
        public static int interest_tags = 0x7f0a01d6;
        public static int panel_layout = 0x7f0a01d8;
        public static int passcode_anchor = 0x7f0a01d9;
        public static int passcode_mask = 0x7f0a01da;
        public static int question_list = 0x7f0a01dc;

        public static int iv_passcode = 0x7f0a0023;
        public static int content_layout = 0x7f0a0026;

        public static int U = 0x7f0a0027;
        public static int V = 0x7f0a0028;
        public static int v = 0x7f0a002b;

        public static int layout_detail = 0x7f0a0039;
        public static int layout_sheet = 0x7f0a003c;

        private id() {
        }

        /**
         * None of these fields is final. They are therefore not compile-time constants and cannot
         * serve as case labels in a switch. Code that branches on a view id has to compare with
         * if/else, for example "if (id == R.id.btn_pay)". Any code can also reassign a field at run
         * time, and every later reader then sees the new number.
         */
        public static int BUTT = 2131361795;
        public static int CW270 = 2131361803;
        public static int CW90 = 2131361804;
        /**
         * ONE, TWO and ZERO are sorted by name, not by the number each word names. ONE is 2131361811,
         * TWO is 2131361822 and ZERO is 2131361824. Code that maps a digit to its view must list the
         * three ids explicitly and not compute ZERO + n.
         */
        public static int ONE = 2131361811;
        public static int ROUND = 2131361812;
        /**
         * SQUARE (2131361817) and square (2131363133) are two different ids because names are
         * case-sensitive. The same holds for CW90 and CW270 against any lower-case look-alike. Passing
         * the wrong case finds a different view, or none at all.
         */
        public static int SQUARE = 2131361817;
        public static int TWO = 2131361822;
        public static int ZERO = 2131361824;
        public static int animation_view = 2131361896;
        public static int appbar = 2131361899;
        /**
         * The month ids are sorted alphabetically, not by calendar. april is 2131361901, august is
         * 2131361907, and january comes much later at 2131362678. A month index must not be derived
         * from these numbers or from their order. Map each month name to its id one by one.
         */
        public static int april = 2131361901;
        public static int arcSeekBar = 2131361903;
        public static int august = 2131361907;
        public static int avatar = 2131361913;
        /**
         * avatar1 through avatar17 sort as text, so avatar10 comes right after avatar1. avatar1 is
         * 2131361914, avatar10 is 2131361915 and avatar2 is 2131361923. Computing avatar1 + (n - 1)
         * for the n-th avatar gives avatar10 when n is 2. An array of the ids listed in the wanted
         * order is needed instead.
         */
        public static int avatar1 = 2131361914;
        public static int avatar10 = 2131361915;
        public static int avatar11 = 2131361916;
        public static int avatar12 = 2131361917;
        public static int avatar13 = 2131361918;
        public static int avatar14 = 2131361919;
        public static int avatar15 = 2131361920;
        public static int avatar16 = 2131361921;
        public static int avatar17 = 2131361922;
        /**
         * avatar2 through avatar9 follow avatar17 in value: 2131361923 up to 2131361930. Only this run
         * of eight is consecutive and in numeric order, and that holds only because no other name
         * sorts between them.
         */
        public static int avatar2 = 2131361923;
        public static int avatar3 = 2131361924;
        public static int avatar4 = 2131361925;
        public static int avatar5 = 2131361926;
        public static int avatar6 = 2131361927;
        public static int avatar7 = 2131361928;
        public static int avatar8 = 2131361929;
        public static int avatar9 = 2131361930;
        /**
         * avatar_me (2131361931) sorts after all the numbered avatars because "_" comes after the
         * digits in this ordering. It is a separate id and is not part of the avatar1..avatar17 run.
         */
        public static int avatar_me = 2131361931;
        public static int banner = 2131361934;
        public static int banner_community = 2131361935;
        public static int banner_cover = 2131361936;
        public static int banner_curtain = 2131361937;
        public static int banner_indicator = 2131361939;
        public static int banner_no_order = 2131361940;
        public static int banner_proper = 2131361942;
        public static int banner_tools = 2131361943;
        public static int banner_tools_indicator = 2131361944;
        public static int blurview = 2131361952;
        public static int bottomNavigationView = 2131361954;
        public static int brightness1 = 2131361962;
        public static int brightness2 = 2131361963;
        public static int btn = 2131361964;
        public static int btn1 = 2131361965;
        public static int btn2 = 2131361966;
        public static int btn_agree = 2131361972;
        public static int btn_cancel = 2131361973;
        public static int btn_confirm = 2131361975;
        public static int btn_more = 2131361976;
        public static int btn_pay = 2131361977;
        public static int btn_reset = 2131361978;
        public static int btn_retake = 2131361979;
        public static int btn_start_training = 2131361980;
        public static int btn_take_photo = 2131361981;
        public static int calendarView = 2131361987;
        public static int cancel_reason_et = 2131361994;
        public static int cardview = 2131361995;
        public static int cb_agree = 2131361997;
        public static int cb_alipay = 2131361998;
        public static int cb_asia = 2131361999;
        public static int cb_check = 2131362000;
        public static int cb_close = 2131362001;
        public static int cb_instant = 2131362002;
        public static int cb_option3 = 2131362003;
        public static int cb_option4 = 2131362004;
        public static int cb_private = 2131362006;
        public static int cb_public = 2131362007;
        public static int cb_wallet = 2131362008;
        public static int cb_wechat = 2131362009;
        public static int center = 2131362010;
        /**
         * check_box (2131362019) and checkbox (2131362021) are different ids. Using one where a layout
         * declares the other finds no view.
         */
        public static int check_box = 2131362019;
        public static int checkbox = 2131362021;
        public static int circle = 2131362024;
        public static int circle_left = 2131362026;
        public static int circle_right = 2131362027;
        public static int click = 2131362031;
        public static int collapse = 2131362036;
        public static int community_indicator = 2131362039;
        public static int content_translate_tv = 2131362050;
        public static int coordinator = 2131362053;
        public static int countryList = 2131362056;
        public static int country_name = 2131362057;
        public static int ctl1 = 2131362059;
        public static int ctl2 = 2131362060;
        public static int ctl3 = 2131362061;
        public static int ctl4 = 2131362062;
        public static int ctlItemView = 2131362063;
        public static int ctlLight = 2131362064;
        public static int ctlNB = 2131362065;
        public static int ctl_about = 2131362066;
        public static int ctl_aqi = 2131362067;
        public static int ctl_auto = 2131362068;
        public static int ctl_banner = 2131362069;
        public static int ctl_bottom = 2131362070;
        public static int ctl_buzz = 2131362071;
        public static int ctl_calendar = 2131362072;
        public static int ctl_card = 2131362073;
        public static int ctl_card_await = 2131362074;
        public static int ctl_center = 2131362075;
        public static int ctl_city = 2131362076;
        public static int ctl_community = 2131362077;
        public static int ctl_complete_profile = 2131362078;
        public static int ctl_confirm = 2131362079;
        public static int ctl_content = 2131362080;
        public static int ctl_content_bottom = 2131362081;
        public static int ctl_content_top = 2131362082;
        public static int ctl_contract_extend = 2131362083;
        public static int ctl_conversation = 2131362084;
        public static int ctl_curtain = 2131362085;
        public static int ctl_curtains_all_off = 2131362086;
        public static int ctl_curtains_all_on = 2131362087;
        public static int ctl_custom = 2131362088;
        public static int ctl_date = 2131362089;
        public static int ctl_date_promo = 2131362090;
        public static int ctl_duration = 2131362091;
        public static int ctl_ele_usage = 2131362092;
        public static int ctl_esg = 2131362093;
        public static int ctl_esg_entry_claim = 2131362094;
        public static int ctl_esg_entry_standard = 2131362095;
        public static int ctl_event = 2131362096;
        public static int ctl_expand = 2131362097;
        public static int ctl_explore = 2131362098;
        public static int ctl_express_checkout = 2131362099;
        public static int ctl_faq = 2131362100;
        public static int ctl_hotel_booking = 2131362101;
        public static int ctl_hotel_extend_stay = 2131362102;
        public static int ctl_info = 2131362103;
        public static int ctl_input = 2131362104;
        public static int ctl_invoice = 2131362105;
        public static int ctl_iot_top = 2131362106;
        public static int ctl_item = 2131362107;
        public static int ctl_lang = 2131362108;
        public static int ctl_lights_all_off = 2131362109;
        public static int ctl_lights_all_on = 2131362110;
        public static int ctl_loading = 2131362111;
        public static int ctl_market = 2131362112;
        public static int ctl_missing_info = 2131362113;
        public static int ctl_more_service = 2131362114;
        public static int ctl_my_usage = 2131362115;
        public static int ctl_new_steyer = 2131362116;
        public static int ctl_no_network = 2131362117;
        public static int ctl_no_order_bottom = 2131362118;
        public static int ctl_not_free = 2131362119;
        public static int ctl_notification = 2131362120;
        public static int ctl_option = 2131362121;
        public static int ctl_otp = 2131362122;
        public static int ctl_otp2 = 2131362123;
        public static int ctl_page = 2131362124;
        public static int ctl_pay = 2131362125;
        public static int ctl_phone_call = 2131362126;
        public static int ctl_process = 2131362127;
        public static int ctl_profile = 2131362128;
        public static int ctl_project = 2131362129;
        public static int ctl_rerent = 2131362130;
        public static int ctl_rerent_recommend = 2131362131;
        public static int ctl_result = 2131362132;
        public static int ctl_room_num = 2131362133;
        public static int ctl_root = 2131362134;
        public static int ctl_rules = 2131362135;
        public static int ctl_schedules = 2131362136;
        public static int ctl_select = 2131362137;
        public static int ctl_send = 2131362138;
        public static int ctl_service = 2131362139;
        public static int ctl_sheer = 2131362140;
        public static int ctl_solved = 2131362141;
        public static int ctl_start_date = 2131362142;
        public static int ctl_time = 2131362143;
        public static int ctl_title = 2131362144;
        public static int ctl_top = 2131362145;
        public static int ctl_type = 2131362146;
        public static int ctl_upcoming_clean = 2131362147;
        public static int ctl_version_update = 2131362148;
        public static int ctl_view_more = 2131362149;
        public static int ctl_water_usage = 2131362150;
        public static int ctl_welcome = 2131362151;
        public static int curtains_motionLayout = 2131362153;
        public static int custom_home_add = 2131362156;
        public static int day = 2131362161;
        public static int december = 2131362164;
        public static int delete = 2131362167;
        public static int dialog_item_bt = 2131362177;
        public static int dialog_list = 2131362178;
        public static int down_load = 2131362188;
        public static int end = 2131362212;
        public static int et_checkbox = 2131362218;
        public static int et_comment = 2131362219;
        public static int et_contact = 2131362220;
        public static int et_content = 2131362221;
        public static int et_custom = 2131362222;
        public static int et_des = 2131362223;
        public static int et_desc = 2131362224;
        public static int et_display_name = 2131362225;
        public static int et_edu = 2131362226;
        public static int et_email = 2131362227;
        public static int et_first_name = 2131362228;
        public static int et_last_name = 2131362230;
        public static int et_limit = 2131362231;
        public static int et_mobile = 2131362232;
        public static int et_money = 2131362233;
        public static int et_msg = 2131362234;
        public static int et_occ = 2131362235;
        public static int et_option1 = 2131362236;
        public static int et_option2 = 2131362237;
        public static int et_paid = 2131362238;
        public static int et_promo_code = 2131362239;
        public static int et_search = 2131362240;
        public static int et_spe = 2131362241;
        public static int et_text = 2131362242;
        public static int et_title = 2131362243;
        public static int exo_play_context_id = 2131362263;
        public static int february = 2131362291;
        public static int fiv = 2131362306;
        public static int fl = 2131362310;
        public static int fl_arrow = 2131362311;
        public static int fl_arrow_curtain = 2131362312;
        public static int fl_call = 2131362313;
        public static int fl_call2 = 2131362314;
        public static int fl_curtain_off = 2131362315;
        public static int fl_curtain_on = 2131362316;
        public static int fl_mode = 2131362317;
        public static int fl_power = 2131362318;
        public static int fl_setting = 2131362319;
        public static int fl_sheer_off = 2131362320;
        public static int fl_sheer_on = 2131362321;
        public static int fl_wind = 2131362322;
        public static int fl_wind_moon = 2131362323;
        public static int fl_wind_speed1 = 2131362324;
        public static int fl_wind_speed2 = 2131362325;
        public static int fl_wind_speed3 = 2131362326;
        public static int frame = 2131362333;
        public static int guideline = 2131362374;
        public static int guideline1 = 2131362375;
        public static int guideline2 = 2131362376;
        public static int guideline3 = 2131362377;
        public static int guideline4 = 2131362378;
        public static int header = 2131362380;
        public static int horizontal = 2131362390;
        public static int hour = 2131362392;
        public static int id_tv_loadingmsg = 2131362398;
        public static int image = 2131362402;
        public static int img = 2131362403;
        public static int img1 = 2131362404;
        public static int img4_1 = 2131362405;
        public static int img4_2 = 2131362406;
        public static int img4_3 = 2131362407;
        public static int img4_4 = 2131362408;
        /**
         * img9_1 through img9_9 happen to be consecutive, from 2131362409 to 2131362417. img4_1
         * through img4_4 also are, from 2131362405 to 2131362408. These runs stay consecutive only
         * while no other name sorts between them. An index offset from img9_1 depends on that and
         * fails if a name such as img9_10 is added, because it would sort right after img9_1.
         */
        public static int img9_1 = 2131362409;
        public static int img9_2 = 2131362410;
        public static int img9_3 = 2131362411;
        public static int img9_4 = 2131362412;
        public static int img9_5 = 2131362413;
        public static int img9_6 = 2131362414;
        public static int img9_7 = 2131362415;
        public static int img9_8 = 2131362416;
        public static int img9_9 = 2131362417;
        public static int img_arrow = 2131362418;
        public static int img_back = 2131362419;
        public static int img_more = 2131362420;
        public static int infiniteImageView1 = 2131362429;
        public static int infiniteImageView2 = 2131362430;
        public static int item_alipay = 2131362438;
        public static int item_asia = 2131362439;
        public static int item_root = 2131362440;
        public static int item_staff_ll = 2131362441;
        public static int item_view = 2131362443;
        public static int item_wallet = 2131362444;
        public static int item_wechat = 2131362445;
        /**
         * iv1 through iv7 has no iv5. iv4 is 2131362449 and iv6 is 2131362450. A loop over "iv" plus a
         * number from 1 to 7 cannot be written against these fields.
         */
        public static int iv1 = 2131362446;
        public static int iv2 = 2131362447;
        public static int iv3 = 2131362448;
        public static int iv4 = 2131362449;
        public static int iv6 = 2131362450;
        public static int iv7 = 2131362451;
        /**
         * The iv_ names come right after iv7, but iv7 is 2131362451 and iv_ac is 2131362457. The gap
         * of 6 shows once more that neighbouring names do not mean neighbouring values.
         */
        public static int iv_ac = 2131362457;
        public static int iv_action = 2131362458;
        public static int iv_add = 2131362459;
        public static int iv_adults_add = 2131362460;
        public static int iv_adults_minus = 2131362461;
        public static int iv_alipay = 2131362462;
        public static int iv_all_off = 2131362463;
        public static int iv_all_off_curtain = 2131362464;
        public static int iv_all_on = 2131362465;
        public static int iv_all_on_curtain = 2131362466;
        public static int iv_answer = 2131362467;
        public static int iv_arrow = 2131362468;
        public static int iv_arrow_email = 2131362469;
        public static int iv_arrow_lang = 2131362470;
        public static int iv_arrow_mobile = 2131362471;
        public static int iv_asia = 2131362472;
        public static int iv_at = 2131362473;
        public static int iv_auto = 2131362474;
        public static int iv_avatar = 2131362475;
        public static int iv_avatar1 = 2131362476;
        public static int iv_avatar2 = 2131362477;
        public static int iv_avatar3 = 2131362478;
        public static int iv_avatar4 = 2131362479;
        public static int iv_avatar5 = 2131362480;
        public static int iv_avatar6 = 2131362481;
        public static int iv_avatar_tag = 2131362482;
        public static int iv_back = 2131362483;
        public static int iv_back2 = 2131362484;
        public static int iv_banner = 2131362485;
        public static int iv_bed = 2131362486;
        public static int iv_bg = 2131362487;
        public static int iv_bg1 = 2131362488;
        public static int iv_bg2 = 2131362489;
        public static int iv_buzz = 2131362490;
        public static int iv_call = 2131362491;
        public static int iv_chat = 2131362492;
        public static int iv_checkbox = 2131362493;
        public static int iv_children_add = 2131362494;
        public static int iv_children_minus = 2131362495;
        public static int iv_choose = 2131362496;
        public static int iv_circle = 2131362497;
        public static int iv_clean = 2131362498;
        public static int iv_clear_money = 2131362499;
        public static int iv_close = 2131362500;
        public static int iv_comment = 2131362501;
        public static int iv_community = 2131362502;
        public static int iv_contact_info = 2131362503;
        public static int iv_content = 2131362504;
        public static int iv_copy = 2131362505;
        public static int iv_count_down = 2131362506;
        public static int iv_currency_arrow = 2131362507;
        public static int iv_curtain_arrow = 2131362508;
        public static int iv_curtain_btn = 2131362509;
        public static int iv_curtain_line = 2131362510;
        public static int iv_curtain_off = 2131362511;
        public static int iv_curtain_on = 2131362512;
        public static int iv_curtain_pause = 2131362513;
        public static int iv_curtains = 2131362514;
        public static int iv_daily_update = 2131362515;
        public static int iv_date = 2131362516;
        public static int iv_del = 2131362517;
        public static int iv_delete = 2131362518;
        public static int iv_des1 = 2131362519;
        public static int iv_des2 = 2131362520;
        public static int iv_des_loading1 = 2131362521;
        public static int iv_des_loading2 = 2131362522;
        public static int iv_dislike = 2131362523;
        public static int iv_door_key = 2131362524;
        public static int iv_down = 2131362525;
        public static int iv_download = 2131362526;
        public static int iv_earn = 2131362527;
        public static int iv_email = 2131362528;
        public static int iv_error = 2131362529;
        public static int iv_error1 = 2131362530;
        public static int iv_error2 = 2131362531;
        public static int iv_events = 2131362532;
        public static int iv_explore = 2131362533;
        public static int iv_fail = 2131362534;
        public static int iv_filter = 2131362535;
        public static int iv_filter_arrow = 2131362536;
        public static int iv_frame = 2131362537;
        public static int iv_full = 2131362538;
        public static int iv_go = 2131362539;
        public static int iv_gold = 2131362540;
        public static int iv_good_night = 2131362541;
        public static int iv_has_extension = 2131362542;
        public static int iv_heart = 2131362543;
        public static int iv_host_img = 2131362544;
        public static int iv_hot = 2131362545;
        public static int iv_hotel1 = 2131362546;
        public static int iv_hotel2 = 2131362547;
        public static int iv_hotel3 = 2131362548;
        public static int iv_hotel4 = 2131362549;
        public static int iv_hotel5 = 2131362550;
        public static int iv_hotel6 = 2131362551;
        public static int iv_hotel_booking = 2131362552;
        public static int iv_how = 2131362553;
        public static int iv_icon = 2131362554;
        public static int iv_icon2 = 2131362555;
        public static int iv_icon3 = 2131362556;
        public static int iv_image1 = 2131362558;
        public static int iv_image2 = 2131362559;
        public static int iv_img = 2131362560;
        public static int iv_img1 = 2131362561;
        public static int iv_img2 = 2131362562;
        public static int iv_img3 = 2131362563;
        public static int iv_img_curtain = 2131362564;
        public static int iv_info = 2131362565;
        public static int iv_item_splash_page_image = 2131362566;
        public static int iv_lang = 2131362567;
        public static int iv_layer = 2131362568;
        public static int iv_layer_curtain = 2131362569;
        public static int iv_leaving = 2131362570;
        public static int iv_left = 2131362571;
        public static int iv_light_arrow = 2131362572;
        public static int iv_light_off = 2131362573;
        public static int iv_lights = 2131362574;
        public static int iv_like = 2131362575;
        public static int iv_loading = 2131362576;
        public static int iv_loc = 2131362577;
        public static int iv_location = 2131362578;
        public static int iv_logo = 2131362579;
        public static int iv_long1 = 2131362580;
        public static int iv_long2 = 2131362581;
        public static int iv_long3 = 2131362582;
        public static int iv_long4 = 2131362583;
        public static int iv_long5 = 2131362584;
        public static int iv_long6 = 2131362585;
        public static int iv_long7 = 2131362586;
        public static int iv_long8 = 2131362587;
        public static int iv_map = 2131362588;
        public static int iv_me_photo = 2131362589;
        public static int iv_mobile = 2131362590;
        public static int iv_mode = 2131362591;
        public static int iv_money_arrow = 2131362592;
        public static int iv_more = 2131362593;
        public static int iv_msg_left = 2131362594;
        public static int iv_msg_right = 2131362595;
        public static int iv_mute = 2131362596;
        public static int iv_my_choice = 2131362597;
        public static int iv_nb = 2131362598;
        public static int iv_new = 2131362599;
        public static int iv_no_wifi = 2131362600;
        public static int iv_not_disturb = 2131362601;
        public static int iv_not_disturb_bg = 2131362602;
        public static int iv_notification = 2131362603;
        public static int iv_occ = 2131362604;
        public static int iv_other_proper = 2131362605;
        public static int iv_pay = 2131362606;
        public static int iv_pdf = 2131362607;
        public static int iv_phone = 2131362608;
        public static int iv_photo = 2131362609;
        public static int iv_pic = 2131362610;
        public static int iv_play1 = 2131362611;
        public static int iv_play2 = 2131362612;
        public static int iv_plus = 2131362616;
        public static int iv_power = 2131362617;
        public static int iv_private = 2131362618;
        public static int iv_project = 2131362619;
        public static int iv_promo_state = 2131362620;
        public static int iv_question = 2131362621;
        public static int iv_random = 2131362622;
        public static int iv_rate_plan_arrow = 2131362623;
        public static int iv_redeem = 2131362624;
        public static int iv_refresh = 2131362625;
        public static int iv_report = 2131362626;
        public static int iv_required = 2131362627;
        public static int iv_rerent = 2131362628;
        public static int iv_rerent_rule = 2131362629;
        public static int iv_right = 2131362630;
        public static int iv_room_arrow = 2131362631;
        public static int iv_room_arrow1 = 2131362632;
        public static int iv_room_arrow2 = 2131362633;
        public static int iv_room_arrow_iot = 2131362634;
        public static int iv_room_img = 2131362635;
        public static int iv_room_num = 2131362636;
        public static int iv_rooms_add = 2131362637;
        public static int iv_rooms_minus = 2131362638;
        public static int iv_rule = 2131362639;
        public static int iv_schedule = 2131362640;
        public static int iv_search = 2131362641;
        public static int iv_select = 2131362642;
        public static int iv_select_arrow = 2131362643;
        public static int iv_sheer_line = 2131362644;
        public static int iv_sheer_pause = 2131362645;
        public static int iv_solved = 2131362646;
        public static int iv_sqr = 2131362647;
        public static int iv_staff1 = 2131362648;
        public static int iv_staff2 = 2131362649;
        public static int iv_staff3 = 2131362650;
        public static int iv_staff4 = 2131362651;
        public static int iv_start = 2131362652;
        public static int iv_status = 2131362653;
        public static int iv_suc = 2131362654;
        public static int iv_survey = 2131362655;
        public static int iv_tag = 2131362656;
        public static int iv_time = 2131362657;
        public static int iv_time_arrow = 2131362658;
        public static int iv_time_on_off = 2131362659;
        public static int iv_tip = 2131362660;
        public static int iv_top = 2131362661;
        public static int iv_top_bg = 2131362662;
        public static int iv_total_arrow = 2131362663;
        public static int iv_translate = 2131362664;
        public static int iv_trip = 2131362665;
        public static int iv_type = 2131362666;
        public static int iv_unavailable = 2131362667;
        public static int iv_upcoming = 2131362668;
        public static int iv_warn = 2131362669;
        public static int iv_water_safe = 2131362670;
        public static int iv_wechat = 2131362671;
        public static int iv_why = 2131362672;
        public static int iv_wind = 2131362673;
        public static int iv_wind_moon = 2131362674;
        public static int iv_wind_speed1 = 2131362675;
        public static int iv_wind_speed2 = 2131362676;
        public static int iv_wind_speed3 = 2131362677;
        /**
         * january (2131362678), july (2131362679) and june (2131362682) sit together only because of
         * their spelling. In calendar order they are months 1, 7 and 6.
         */
        public static int january = 2131362678;
        public static int july = 2131362679;
        public static int june = 2131362682;
        public static int language_rcv = 2131362685;
        public static int last_message = 2131362686;
        public static int layout_top = 2131362688;
        public static int left = 2131362689;
        public static int legendLayout = 2131362692;
        public static int legendText1 = 2131362693;
        public static int legendText2 = 2131362694;
        public static int legendText3 = 2131362695;
        public static int legendText4 = 2131362696;
        public static int legendText5 = 2131362697;
        public static int legendText6 = 2131362698;
        public static int legendText7 = 2131362699;
        public static int lights_motionLayout = 2131362701;
        public static int line = 2131362702;
        public static int line0 = 2131362703;
        public static int line1 = 2131362704;
        public static int line2 = 2131362705;
        public static int line3 = 2131362706;
        public static int line_left = 2131362707;
        public static int line_private = 2131362708;
        public static int line_right = 2131362709;
        public static int list_highlights1 = 2131362712;
        public static int list_highlights2 = 2131362713;
        public static int ll1 = 2131362715;
        public static int ll2 = 2131362716;
        public static int ll3 = 2131362717;
        public static int ll_album = 2131362718;
        public static int ll_alipay = 2131362719;
        public static int ll_asia = 2131362720;
        public static int ll_auto_translation = 2131362721;
        public static int ll_average = 2131362722;
        public static int ll_average_cold = 2131362723;
        public static int ll_average_cold_in = 2131362724;
        public static int ll_average_hot = 2131362725;
        public static int ll_average_hot_in = 2131362726;
        public static int ll_average_in = 2131362727;
        public static int ll_await = 2131362728;
        public static int ll_bg = 2131362729;
        public static int ll_birthday = 2131362730;
        public static int ll_bottom = 2131362731;
        public static int ll_buy = 2131362732;
        public static int ll_buzz = 2131362733;
        public static int ll_buzz_menu = 2131362734;
        public static int ll_card = 2131362735;
        public static int ll_children = 2131362736;
        public static int ll_comment = 2131362737;
        public static int ll_complete_tip = 2131362738;
        public static int ll_contact = 2131362739;
        public static int ll_content = 2131362740;
        public static int ll_country = 2131362741;
        public static int ll_currency = 2131362742;
        public static int ll_custom = 2131362743;
        public static int ll_email = 2131362744;
        public static int ll_event = 2131362745;
        public static int ll_event_menu = 2131362746;
        public static int ll_filter = 2131362747;
        public static int ll_gender = 2131362748;
        public static int ll_good_night = 2131362749;
        public static int ll_heart = 2131362750;
        public static int ll_hot_tip = 2131362751;
        public static int ll_item = 2131362752;
        public static int ll_lead = 2131362753;
        public static int ll_leaving = 2131362754;
        public static int ll_light_off = 2131362755;
        public static int ll_like = 2131362756;
        public static int ll_me = 2131362757;
        public static int ll_me_cold = 2131362758;
        public static int ll_me_cold_in = 2131362759;
        public static int ll_me_hot = 2131362760;
        public static int ll_me_hot_in = 2131362761;
        public static int ll_me_in = 2131362762;
        public static int ll_mobile = 2131362763;
        public static int ll_moments = 2131362764;
        public static int ll_option3 = 2131362765;
        public static int ll_option4 = 2131362766;
        public static int ll_pay_all = 2131362767;
        public static int ll_private_option = 2131362769;
        public static int ll_quit = 2131362770;
        public static int ll_room = 2131362771;
        public static int ll_root = 2131362772;
        public static int ll_schedule = 2131362773;
        public static int ll_select_date = 2131362774;
        public static int ll_select_location = 2131362775;
        public static int ll_solved = 2131362776;
        public static int ll_solved_one = 2131362777;
        public static int ll_status = 2131362778;
        public static int ll_suc_tip = 2131362779;
        public static int ll_tag = 2131362780;
        public static int ll_take_photo = 2131362781;
        public static int ll_temp_green = 2131362782;
        public static int ll_time = 2131362783;
        public static int ll_tip = 2131362784;
        public static int ll_top = 2131362785;
        public static int ll_unavailable_tip = 2131362786;
        public static int ll_unread = 2131362787;
        public static int ll_unsolved = 2131362788;
        public static int ll_upcoming_tip = 2131362789;
        public static int ll_view = 2131362790;
        public static int ll_view_all1 = 2131362791;
        public static int ll_view_all2 = 2131362792;
        public static int ll_wallet = 2131362793;
        public static int ll_warn = 2131362794;
        public static int ll_wechat = 2131362795;
        public static int load_more_load_end_view = 2131362798;
        public static int load_more_load_fail_view = 2131362799;
        public static int load_more_loading_view = 2131362800;
        public static int loading_progress = 2131362802;
        public static int loading_text = 2131362803;
        public static int location_rcv = 2131362805;
        /**
         * mBtn_Cancel, mLine and mTv_Title keep their mixed case. Any lookup by name, for example a
         * string-based resource lookup, must match this exact spelling.
         */
        public static int mBtn_Cancel = 2131362808;
        public static int mLine = 2131362809;
        public static int mTv_Title = 2131362810;
        public static int march = 2131362812;
        public static int may = 2131362839;
        public static int message_time = 2131362843;
        /**
         * min is the picker-unit id. It is separate from tv_min (2131363449) and from picker_minute
         * (2131362968), so each of the three must be used in its own place.
         */
        public static int min = 2131362845;
        public static int month = 2131362848;
        public static int motionLayout = 2131362855;
        public static int name = 2131362882;
        public static int navigation_community = 2131362891;
        public static int navigation_home = 2131362893;
        public static int navigation_me = 2131362894;
        public static int navigation_room = 2131362895;
        public static int navigation_service = 2131362896;
        public static int next_time = 2131362902;
        public static int november = 2131362911;
        public static int number = 2131362913;
        public static int numberPassword = 2131362914;
        public static int october = 2131362915;
        public static int pdfview = 2131362954;
        public static int photo = 2131362961;
        public static int pic = 2131362963;
        /**
         * picView (2131362964) and pic_view (2131362965) are two distinct ids, one apart in value. A
         * mix-up between them is easy to make and finds a different view or none.
         */
        public static int picView = 2131362964;
        public static int pic_view = 2131362965;
        public static int pickerView = 2131362966;
        public static int picker_hour = 2131362967;
        public static int picker_minute = 2131362968;
        public static int picker_month = 2131362969;
        public static int picker_year = 2131362970;
        public static int poiPersonView = 2131362973;
        public static int privacy_view = 2131362983;
        public static int progress_bar = 2131362985;
        public static int publish_et_content = 2131363004;
        /**
         * rcv, rcv1 and rcv2 run from 2131363007 to 2131363009, and recyclerView (2131363030) is a
         * separate id. Code must use whichever name the layout in use declares.
         */
        public static int rcv = 2131363007;
        public static int rcv1 = 2131363008;
        public static int rcv2 = 2131363009;
        public static int rcv_about_hotel = 2131363010;
        public static int rcv_answer = 2131363011;
        public static int rcv_attend = 2131363012;
        public static int rcv_bring = 2131363013;
        public static int rcv_device = 2131363014;
        public static int rcv_event = 2131363015;
        public static int rcv_map = 2131363016;
        public static int rcv_occ = 2131363017;
        public static int rcv_photo = 2131363018;
        public static int rcv_question = 2131363019;
        public static int rcv_rate_plan = 2131363020;
        public static int rcv_setting = 2131363021;
        public static int rcv_tip = 2131363022;
        public static int rcv_tools = 2131363023;
        public static int rcy_grid = 2131363024;
        public static int rcy_grid2 = 2131363025;
        public static int rcy_rate = 2131363026;
        public static int rectangle = 2131363027;
        public static int recyclerView = 2131363030;
        public static int recyclerView1 = 2131363031;
        public static int refreshLayout = 2131363033;
        public static int rerent_view = 2131363036;
        public static int residentType = 2131363037;
        public static int right = 2131363041;
        public static int rl_close = 2131363045;
        public static int rl_content = 2131363046;
        public static int rl_document_top = 2131363047;
        public static int rl_pic = 2131363048;
        public static int rl_private = 2131363049;
        public static int rl_public = 2131363050;
        public static int rl_quit_continue = 2131363051;
        public static int rl_root = 2131363052;
        public static int rl_root1 = 2131363053;
        public static int rl_root2 = 2131363054;
        public static int rl_video = 2131363056;
        public static int rl_wallet = 2131363057;
        /**
         * rootLayout, rootView, ll_root, rl_root, ctl_root, item_root and view_root are all different
         * ids. Each one finds only the view declared with that exact name.
         */
        public static int rootLayout = 2131363058;
        public static int rootView = 2131363059;
        /**
         * scrollView (2131363075) and scroll_view (2131363077) differ by 2 and are not
         * interchangeable.
         */
        public static int scrollView = 2131363075;
        public static int scroll_view = 2131363077;
        /**
         * second is the bare unit id. tv_second (2131363590) is its own id with its own value.
         */
        public static int second = 2131363089;
        public static int seekbar = 2131363090;
        public static int select = 2131363092;
        public static int september = 2131363097;
        public static int space = 2131363117;
        public static int space_average = 2131363118;
        public static int space_average_cold = 2131363119;
        public static int space_average_hot = 2131363120;
        public static int space_me = 2131363121;
        public static int space_me_cold = 2131363122;
        public static int space_me_hot = 2131363123;
        /**
         * square sorts among the lower-case names, far from SQUARE above. The two are not aliases of
         * each other.
         */
        public static int square = 2131363133;
        public static int staff_tv_name = 2131363143;
        public static int staff_tv_role = 2131363144;
        public static int start = 2131363146;
        public static int submit_btn = 2131363158;
        public static int swipeRefreshLayout = 2131363162;
        public static int switch_button = 2131363167;
        public static int tabLayout = 2131363168;
        public static int tab_my_order = 2131363170;
        public static int tab_service = 2131363171;
        public static int table_layout = 2131363172;
        public static int tag_flow_layout = 2131363178;
        public static int template_title = 2131363189;
        public static int text = 2131363190;
        public static int textPassword = 2131363193;
        public static int timepicker = 2131363212;
        public static int title_back = 2131363215;
        public static int title_close = 2131363218;
        public static int title_text = 2131363220;
        public static int title_text_img = 2131363221;
        public static int toolbar = 2131363223;
        public static int tv = 2131363240;
        public static int tv0 = 2131363241;
        public static int tv1 = 2131363242;
        public static int tv2 = 2131363243;
        public static int tv3 = 2131363244;
        public static int tv4 = 2131363245;
        public static int tv_about_hotel = 2131363249;
        public static int tv_ac = 2131363250;
        public static int tv_ac_temp = 2131363251;
        public static int tv_account_no = 2131363252;
        public static int tv_action = 2131363253;
        public static int tv_add = 2131363254;
        public static int tv_address = 2131363255;
        public static int tv_address_detail = 2131363256;
        public static int tv_adults = 2131363257;
        public static int tv_adults_num = 2131363258;
        public static int tv_agree = 2131363259;
        public static int tv_agreement = 2131363260;
        public static int tv_alipay = 2131363261;
        public static int tv_amount = 2131363262;
        public static int tv_amount_due = 2131363263;
        public static int tv_answer = 2131363264;
        public static int tv_answer_more = 2131363265;
        public static int tv_ap = 2131363266;
        public static int tv_aqi = 2131363267;
        public static int tv_asiapay = 2131363268;
        public static int tv_attend = 2131363269;
        public static int tv_available_credit = 2131363271;
        public static int tv_average = 2131363272;
        public static int tv_average_cold_num = 2131363273;
        public static int tv_average_hot_num = 2131363274;
        public static int tv_average_num = 2131363275;
        public static int tv_back = 2131363276;
        public static int tv_balance_due = 2131363277;
        public static int tv_bed = 2131363278;
        public static int tv_benefits = 2131363279;
        public static int tv_best = 2131363280;
        public static int tv_bio = 2131363281;
        public static int tv_birthday_info = 2131363282;
        public static int tv_birthday_tag = 2131363283;
        public static int tv_book = 2131363284;
        public static int tv_book_again = 2131363285;
        public static int tv_book_now = 2131363286;
        public static int tv_bottom = 2131363287;
        public static int tv_btn = 2131363288;
        public static int tv_buy = 2131363289;
        public static int tv_buzz = 2131363290;
        public static int tv_buzz_tip = 2131363291;
        public static int tv_cal = 2131363292;
        public static int tv_cancel = 2131363293;
        public static int tv_cancel_clean = 2131363294;
        public static int tv_cancel_pre_payment = 2131363295;
        public static int tv_canceled = 2131363296;
        public static int tv_center = 2131363297;
        public static int tv_change = 2131363298;
        public static int tv_check = 2131363299;
        public static int tv_check_in = 2131363300;
        public static int tv_check_in_date = 2131363301;
        public static int tv_check_in_date_ex = 2131363302;
        public static int tv_check_out = 2131363303;
        public static int tv_check_out_date = 2131363304;
        public static int tv_check_out_date_ex = 2131363305;
        public static int tv_children_num = 2131363306;
        public static int tv_choose_img = 2131363307;
        public static int tv_city = 2131363308;
        public static int tv_claim = 2131363309;
        public static int tv_class_name = 2131363310;
        public static int tv_close = 2131363311;
        public static int tv_close_tip = 2131363312;
        public static int tv_co2 = 2131363313;
        public static int tv_co2_detail = 2131363314;
        public static int tv_cold = 2131363315;
        public static int tv_cold2 = 2131363316;
        public static int tv_come_visit = 2131363317;
        public static int tv_comment_num = 2131363318;
        public static int tv_confirm = 2131363319;
        public static int tv_confirmation = 2131363320;
        public static int tv_confirmation_num = 2131363321;
        public static int tv_confirmed = 2131363322;
        public static int tv_contact_info = 2131363323;
        public static int tv_content = 2131363324;
        public static int tv_content1 = 2131363325;
        public static int tv_content2 = 2131363326;
        public static int tv_content3 = 2131363327;
        public static int tv_content_title = 2131363328;
        public static int tv_continue = 2131363329;
        public static int tv_count_down = 2131363330;
        public static int tv_country = 2131363331;
        public static int tv_create_rerent = 2131363332;
        public static int tv_credit_num = 2131363333;
        public static int tv_credit_num_disable = 2131363334;
        public static int tv_currency = 2131363335;
        public static int tv_current = 2131363336;
        /**
         * tv_current is 2131363336 and tv_current_date is 2131363338, with nothing listed for
         * 2131363337. Values can skip numbers even between names that sort next to each other.
         */
        public static int tv_current_date = 2131363338;
        public static int tv_current_type = 2131363340;
        public static int tv_curtain = 2131363341;
        public static int tv_curtains = 2131363342;
        public static int tv_date = 2131363344;
        public static int tv_date_title = 2131363345;
        public static int tv_days = 2131363346;
        public static int tv_delete = 2131363347;
        public static int tv_des = 2131363348;
        public static int tv_desc = 2131363349;
        public static int tv_desc2 = 2131363350;
        public static int tv_display_name = 2131363352;
        public static int tv_display_name_tag = 2131363353;
        public static int tv_dnd = 2131363354;
        public static int tv_document_date = 2131363355;
        public static int tv_door_code = 2131363356;
        public static int tv_due = 2131363357;
        public static int tv_due_date = 2131363358;
        public static int tv_duration = 2131363359;
        public static int tv_duration_days = 2131363360;
        public static int tv_edit = 2131363361;
        public static int tv_edit_cancel = 2131363362;
        public static int tv_edit_ok = 2131363363;
        public static int tv_email = 2131363364;
        public static int tv_email_detail = 2131363365;
        public static int tv_email_num = 2131363366;
        public static int tv_end_date = 2131363367;
        public static int tv_end_date_detail = 2131363368;
        public static int tv_end_week_day = 2131363369;
        public static int tv_error = 2131363370;
        public static int tv_error1 = 2131363371;
        public static int tv_error2 = 2131363372;
        public static int tv_et_length = 2131363373;
        public static int tv_event_tip = 2131363374;
        public static int tv_events = 2131363375;
        public static int tv_every = 2131363376;
        public static int tv_extend = 2131363377;
        public static int tv_fee = 2131363378;
        public static int tv_fee_detail = 2131363379;
        public static int tv_female = 2131363380;
        public static int tv_filter = 2131363381;
        public static int tv_finish = 2131363382;
        public static int tv_first_name = 2131363383;
        public static int tv_first_name_detail = 2131363384;
        public static int tv_first_name_tag = 2131363385;
        public static int tv_floor = 2131363386;
        public static int tv_free = 2131363388;
        public static int tv_free_cancel = 2131363389;
        public static int tv_from_en = 2131363390;
        public static int tv_from_price = 2131363391;
        public static int tv_from_zh = 2131363392;
        public static int tv_front_phone_num = 2131363393;
        public static int tv_full = 2131363394;
        public static int tv_gen = 2131363395;
        public static int tv_good_night = 2131363396;
        public static int tv_guest_info = 2131363397;
        public static int tv_guest_type = 2131363398;
        public static int tv_has_extension = 2131363399;
        public static int tv_head = 2131363400;
        public static int tv_host_by = 2131363401;
        public static int tv_hot = 2131363402;
        public static int tv_hot2 = 2131363403;
        public static int tv_hotel = 2131363404;
        public static int tv_hour = 2131363405;
        public static int tv_how = 2131363406;
        public static int tv_index = 2131363407;
        public static int tv_info = 2131363408;
        public static int tv_instant = 2131363409;
        public static int tv_interest = 2131363410;
        public static int tv_interest_num = 2131363411;
        public static int tv_introduction = 2131363412;
        public static int tv_invalid = 2131363413;
        public static int tv_invoice_tip = 2131363414;
        public static int tv_join = 2131363415;
        public static int tv_join_detail = 2131363416;
        public static int tv_lang = 2131363417;
        public static int tv_last_name = 2131363418;
        public static int tv_last_name_detail = 2131363419;
        public static int tv_last_name_tag = 2131363420;
        public static int tv_last_record = 2131363421;
        public static int tv_leaving = 2131363422;
        public static int tv_left = 2131363423;
        public static int tv_level = 2131363424;
        public static int tv_light_name1 = 2131363425;
        public static int tv_light_name2 = 2131363426;
        public static int tv_light_off = 2131363427;
        public static int tv_lights = 2131363428;
        public static int tv_like_num = 2131363429;
        public static int tv_limit = 2131363430;
        public static int tv_loading = 2131363432;
        public static int tv_location = 2131363433;
        public static int tv_login = 2131363434;
        public static int tv_logout = 2131363435;
        public static int tv_main_contact = 2131363436;
        public static int tv_male = 2131363437;
        public static int tv_me = 2131363438;
        public static int tv_me_cold_num = 2131363439;
        public static int tv_me_hot_num = 2131363440;
        public static int tv_me_num = 2131363441;
        public static int tv_message = 2131363443;
        public static int tv_message1 = 2131363444;
        public static int tv_message2 = 2131363445;
        public static int tv_message3 = 2131363446;
        public static int tv_message4 = 2131363447;
        public static int tv_message5 = 2131363448;
        public static int tv_min = 2131363449;
        public static int tv_mobile = 2131363450;
        public static int tv_mobile_num = 2131363451;
        public static int tv_mode = 2131363452;
        public static int tv_money = 2131363453;
        public static int tv_money_error = 2131363454;
        public static int tv_month = 2131363455;
        public static int tv_more = 2131363456;
        public static int tv_msg = 2131363457;
        public static int tv_msg_left = 2131363458;
        public static int tv_msg_right = 2131363459;
        public static int tv_msg_time = 2131363460;
        public static int tv_my_buzz = 2131363461;
        public static int tv_name = 2131363462;
        public static int tv_name1 = 2131363463;
        public static int tv_name2 = 2131363464;
        public static int tv_name_detail = 2131363465;
        public static int tv_name_to = 2131363466;
        public static int tv_nation_code = 2131363467;
        public static int tv_nb_tip = 2131363468;
        public static int tv_new_end_date = 2131363469;
        public static int tv_new_end_date_detail = 2131363470;
        public static int tv_next = 2131363471;
        public static int tv_next_reward = 2131363472;
        public static int tv_night = 2131363473;
        public static int tv_night_num = 2131363474;
        public static int tv_no = 2131363475;
        public static int tv_no_conn = 2131363476;
        public static int tv_no_one = 2131363477;
        public static int tv_no_order_tip = 2131363478;
        public static int tv_non_binary = 2131363479;
        public static int tv_not_get = 2131363480;
        public static int tv_not_get2 = 2131363481;
        public static int tv_now = 2131363482;
        public static int tv_num = 2131363483;
        public static int tv_ok = 2131363484;
        public static int tv_online = 2131363485;
        public static int tv_option = 2131363486;
        public static int tv_option1 = 2131363487;
        public static int tv_option2 = 2131363488;
        public static int tv_option3 = 2131363489;
        public static int tv_option4 = 2131363490;
        public static int tv_or = 2131363491;
        public static int tv_origin_end_date = 2131363492;
        public static int tv_origin_end_date_detail = 2131363493;
        public static int tv_otp = 2131363494;
        public static int tv_otp2 = 2131363495;
        public static int tv_otp_tip = 2131363496;
        public static int tv_out_standing = 2131363497;
        public static int tv_outdoor = 2131363498;
        public static int tv_paid = 2131363500;
        public static int tv_paid_in_full = 2131363501;
        public static int tv_paid_price = 2131363502;
        public static int tv_passcode = 2131363503;
        public static int tv_passcode_detail = 2131363504;
        public static int tv_pay = 2131363505;
        public static int tv_pay_all = 2131363506;
        public static int tv_pay_now = 2131363507;
        public static int tv_pay_online = 2131363508;
        public static int tv_pay_tip = 2131363509;
        public static int tv_pay_wallet = 2131363510;
        public static int tv_payment_amount = 2131363511;
        public static int tv_phone = 2131363512;
        public static int tv_phone_detail = 2131363513;
        public static int tv_phone_tip = 2131363514;
        public static int tv_pic = 2131363515;
        public static int tv_please1 = 2131363516;
        public static int tv_please2 = 2131363517;
        public static int tv_pm25 = 2131363518;
        public static int tv_pm25_detail = 2131363519;
        public static int tv_pm_am = 2131363520;
        public static int tv_post = 2131363521;
        public static int tv_preferred = 2131363522;
        public static int tv_preferred_sub = 2131363523;
        public static int tv_price = 2131363524;
        public static int tv_privacy = 2131363525;
        public static int tv_privacy_setting = 2131363526;
        public static int tv_privacy_tip = 2131363527;
        public static int tv_private = 2131363528;
        public static int tv_pro_tag = 2131363529;
        public static int tv_product_des = 2131363530;
        public static int tv_product_name = 2131363531;
        public static int tv_project = 2131363532;
        public static int tv_project_name = 2131363533;
        public static int tv_promo = 2131363534;
        public static int tv_promo_code = 2131363535;
        public static int tv_promo_code_detail = 2131363536;
        public static int tv_promo_tip = 2131363537;
        public static int tv_prompt = 2131363538;
        public static int tv_public = 2131363539;
        public static int tv_question = 2131363540;
        public static int tv_question_name = 2131363541;
        public static int tv_question_title = 2131363542;
        public static int tv_questions = 2131363543;
        public static int tv_rate_name = 2131363544;
        public static int tv_rate_plan = 2131363545;
        public static int tv_rate_plan_detail = 2131363546;
        public static int tv_rate_plan_sub_detail = 2131363547;
        public static int tv_rate_plan_subtitle = 2131363548;
        public static int tv_rate_plan_title = 2131363549;
        public static int tv_rate_sub_name = 2131363550;
        public static int tv_red_point = 2131363551;
        public static int tv_refresh = 2131363552;
        public static int tv_renew_contract = 2131363553;
        public static int tv_rent = 2131363554;
        public static int tv_reply = 2131363555;
        public static int tv_report = 2131363556;
        public static int tv_required = 2131363557;
        public static int tv_rerent = 2131363558;
        public static int tv_rerent_duration = 2131363559;
        public static int tv_rerent_list = 2131363560;
        public static int tv_resend = 2131363561;
        public static int tv_resend2 = 2131363562;
        public static int tv_reset = 2131363563;
        public static int tv_result = 2131363564;
        public static int tv_result_content = 2131363565;
        public static int tv_result_date = 2131363566;
        public static int tv_revise = 2131363567;
        public static int tv_right = 2131363568;
        public static int tv_role1 = 2131363569;
        public static int tv_role2 = 2131363570;
        public static int tv_room = 2131363571;
        public static int tv_room1 = 2131363572;
        public static int tv_room2 = 2131363573;
        public static int tv_room_charge = 2131363574;
        public static int tv_room_charge_detail = 2131363575;
        public static int tv_room_guests = 2131363576;
        public static int tv_room_guests_detail = 2131363577;
        public static int tv_room_night_num = 2131363578;
        public static int tv_room_num = 2131363579;
        public static int tv_room_type = 2131363580;
        public static int tv_room_type_detail = 2131363581;
        public static int tv_rooms = 2131363582;
        public static int tv_rooms_num = 2131363583;
        public static int tv_rules = 2131363584;
        public static int tv_safe = 2131363585;
        public static int tv_save = 2131363586;
        public static int tv_save_later = 2131363587;
        public static int tv_schedule = 2131363588;
        public static int tv_score = 2131363589;
        public static int tv_second = 2131363590;
        public static int tv_see_all = 2131363591;
        public static int tv_select = 2131363592;
        public static int tv_send = 2131363594;
        public static int tv_service_fee = 2131363595;
        public static int tv_service_fee_detail = 2131363596;
        public static int tv_service_fee_tip = 2131363597;
        public static int tv_service_name = 2131363598;
        public static int tv_sheer = 2131363599;
        public static int tv_solved = 2131363601;
        public static int tv_spe = 2131363602;
        public static int tv_special = 2131363603;
        public static int tv_special_detail = 2131363604;
        public static int tv_sqr = 2131363605;
        public static int tv_start = 2131363606;
        public static int tv_start_date = 2131363607;
        public static int tv_start_date_detail = 2131363608;
        public static int tv_start_week_day = 2131363609;
        public static int tv_status = 2131363610;
        public static int tv_step = 2131363611;
        public static int tv_stey_wallet = 2131363612;
        public static int tv_subTitle = 2131363613;
        public static int tv_submit = 2131363614;
        public static int tv_suc = 2131363615;
        public static int tv_success = 2131363616;
        public static int tv_success_days = 2131363617;
        public static int tv_tag = 2131363618;
        public static int tv_tap = 2131363619;
        public static int tv_tasks = 2131363620;
        public static int tv_temp_green = 2131363621;
        public static int tv_temperature = 2131363622;
        public static int tv_temperature1 = 2131363623;
        public static int tv_temperature2 = 2131363624;
        public static int tv_temporary = 2131363625;
        public static int tv_terms = 2131363626;
        public static int tv_text = 2131363627;
        public static int tv_think_again = 2131363628;
        public static int tv_time = 2131363629;
        public static int tv_time_left = 2131363630;
        public static int tv_time_tip = 2131363631;
        public static int tv_tip = 2131363632;
        public static int tv_tip1 = 2131363633;
        public static int tv_tip2 = 2131363634;
        public static int tv_tips = 2131363635;
        public static int tv_title = 2131363636;
        public static int tv_title1 = 2131363637;
        public static int tv_title2 = 2131363638;
        public static int tv_title3 = 2131363639;
        public static int tv_title4 = 2131363640;
        public static int tv_top = 2131363641;
        public static int tv_top2 = 2131363642;
        public static int tv_total = 2131363643;
        public static int tv_total_amount = 2131363644;
        public static int tv_total_days = 2131363645;
        /**
         * tv_total_days is 2131363645 and tv_total_price is 2131363647, another skipped value. Code
         * must not assume that a pair of adjacent names is one apart.
         */
        public static int tv_total_price = 2131363647;
        public static int tv_translate = 2131363648;
        public static int tv_trip = 2131363649;
        public static int tv_type = 2131363650;
        public static int tv_type2 = 2131363651;
        public static int tv_un_approved = 2131363652;
        public static int tv_unavailable = 2131363653;
        public static int tv_unit = 2131363654;
        public static int tv_unlimit = 2131363655;
        public static int tv_unread = 2131363656;
        public static int tv_unread_big = 2131363657;
        public static int tv_upcoming = 2131363658;
        public static int tv_update = 2131363659;
        public static int tv_update_date = 2131363660;
        public static int tv_user_type = 2131363661;
        public static int tv_ver_code = 2131363662;
        public static int tv_verify = 2131363663;
        public static int tv_version_num = 2131363664;
        public static int tv_view = 2131363665;
        public static int tv_view_all = 2131363666;
        public static int tv_view_pdf = 2131363667;
        public static int tv_vs_self = 2131363668;
        public static int tv_wallet = 2131363669;
        public static int tv_wallet_balance = 2131363670;
        public static int tv_wallet_tip = 2131363671;
        public static int tv_warn = 2131363672;
        public static int tv_warn_info = 2131363673;
        public static int tv_water_safe = 2131363674;
        public static int tv_website = 2131363675;
        public static int tv_wechat = 2131363676;
        public static int tv_week_day = 2131363677;
        public static int tv_welcome = 2131363678;
        public static int tv_welcome_tip = 2131363679;
        public static int tv_what_bring = 2131363680;
        public static int tv_what_bring_detail = 2131363681;
        public static int tv_wind = 2131363682;
        public static int tv_wp = 2131363683;
        public static int tv_zone_name = 2131363684;
        public static int tv_zone_name1 = 2131363685;
        public static int tv_zone_name2 = 2131363686;
        public static int txt_back = 2131363687;
        public static int txt_more = 2131363688;
        public static int unread_num = 2131363693;
        public static int verify_code = 2131363701;
        public static int verify_code2 = 2131363702;
        public static int vertical = 2131363705;
        /**
         * viewBg (2131363708) and view_bg (2131363713) are distinct ids. A layout that declares one is
         * not found by the other.
         */
        public static int viewBg = 2131363708;
        /**
         * viewPager (2131363710), view_pager (2131363729) and viewpager (2131363753) are three
         * separate ids. Each layout finds only the spelling it declares.
         */
        public static int viewPager = 2131363710;
        public static int view_alipay_space = 2131363711;
        public static int view_asia_space = 2131363712;
        public static int view_bg = 2131363713;
        public static int view_circle = 2131363714;
        public static int view_expand = 2131363715;
        public static int view_idd_line = 2131363716;
        public static int view_line = 2131363717;
        public static int view_line1 = 2131363718;
        public static int view_line2 = 2131363719;
        public static int view_line3 = 2131363720;
        public static int view_line4 = 2131363721;
        public static int view_line5 = 2131363722;
        public static int view_line6 = 2131363723;
        public static int view_line7 = 2131363724;
        public static int view_line_bottom1 = 2131363725;
        public static int view_mask = 2131363726;
        public static int view_missing_red = 2131363727;
        public static int view_pager = 2131363729;
        public static int view_point = 2131363730;
        public static int view_progress = 2131363731;
        public static int view_progress_bg = 2131363732;
        public static int view_pull = 2131363733;
        public static int view_root = 2131363734;
        public static int view_shadow = 2131363735;
        public static int view_space = 2131363736;
        public static int view_top = 2131363737;
        public static int view_top_email = 2131363738;
        public static int view_top_first_name = 2131363739;
        public static int view_top_join = 2131363740;
        public static int view_top_lang = 2131363741;
        public static int view_top_last_name = 2131363742;
        public static int view_top_mobile = 2131363743;
        public static int view_unread = 2131363750;
        public static int view_wechat_space_bottom = 2131363751;
        public static int view_wechat_space_top = 2131363752;
        public static int viewpager = 2131363753;
        public static int wave = 2131363757;
        public static int webView = 2131363758;
        public static int webView1 = 2131363759;
        public static int weekLayout = 2131363760;
        /**
         * year is the last entry and, at 2131363774, the highest value here. Every value in this class
         * is positive and fits in an int. The largest stays 16119873 below Integer.MAX_VALUE
         * (2147483647), so sums or comparisons of two ids are the only places that can overflow.
         */
        public static int year = 2131363774;
    }

    /**
     * Integer resource IDs, type byte 0x0b; timeout_default is 0x7f0b004d.
     */
    public static final class integer {
      public static int background_color_default = 2131427332;

      public static int bar_height_default = 2131427333;

      public static int timeout_default = 2131427405;

      private integer() {}
    }

    /**
     * Holds one int per mipmap resource, each read by code that loads an image. The fields are static
     * but not final, so they are not compile-time constants. They cannot be used as switch case labels
     * or as annotation element values, and every use reads the field at run time. Each value has to
     * match an entry in the app's packaged resource table. Passing a number that the table does not
     * contain to a Resources lookup throws Resources.NotFoundException.
     */
    public static final class mipmap {
      /**
       * Private so the class is never instantiated; only its static fields are meant to be read.
       */
      private mipmap() {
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

    /**
     * Holds one int id per string resource, for Context.getString or Resources.getString.
     * Resources.getString throws Resources.NotFoundException for an id it has no entry for. The fields
     * are static but not final, so they are not constant expressions. They cannot be used as case
     * labels in a switch, and every use reads the current field value at run time. The ids follow the
     * ASCII order of the names, so adding or renaming a string can move the number of every later
     * name. Persist or send the field name, never the int.
     */
    public static final class string {
        /**
         * Across the whole class, ids rise with the ASCII order of the field names, whatever order the
         * lines are listed in. This run is listed from the highest id down.
         * agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E has the lowest
         * id, 2131952678. The first field shown has the highest, 2131952734. That span holds 57
         * consecutive values.
         */
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131952734;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131952733;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131952732;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131952731;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131952730;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131952729;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131952728;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131952727;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131952726;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131952725;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131952724;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131952723;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131952722;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131952721;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131952720;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131952719;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131952718;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131952717;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131952716;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131952715;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131952714;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131952713;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131952712;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131952711;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131952710;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131952709;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131952708;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131952707;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131952706;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131952705;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131952704;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131952703;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131952702;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131952701;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131952700;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131952699;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131952698;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131952697;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131952696;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131952695;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131952694;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131952693;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131952692;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131952691;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131952690;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131952689;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131952688;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131952687;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131952686;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131952685;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131952684;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131952683;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131952682;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131952681;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131952680;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131952679;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131952678;
        /**
         * The agc_ run does not pair one to one with the agc_plugin_ run.
         * agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767,
         * agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F,
         * agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC and
         * agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA have no agc_plugin_
         * counterpart. agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 and
         * agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 have no agc_
         * counterpart. Building one name from the other by swapping the prefix will fail for these
         * six. There are 59 agc_ entries here against 57 agc_plugin_ ones.
         */
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131952677;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131952676;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131952675;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131952674;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131952673;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131952672;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131952671;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131952670;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131952669;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131952668;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131952667;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131952666;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131952665;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131952664;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131952663;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131952662;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131952661;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131952660;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131952659;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131952658;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131952657;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131952656;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131952655;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131952654;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131952653;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131952652;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131952651;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131952650;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131952649;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131952648;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131952647;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131952646;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131952645;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131952644;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131952643;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131952642;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131952641;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131952640;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131952639;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131952638;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131952637;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131952636;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131952635;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131952634;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131952633;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131952632;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131952631;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131952630;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131952629;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131952628;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131952627;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131952626;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131952625;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131952624;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131952623;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131952622;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131952621;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131952620;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131952619;
        /**
         * The lower-case run is not dense. api_server_default is 2131952736, and asset_statements
         * jumps to 2131952752. No field can be reached from another by adding a fixed step. Each one
         * must be named directly.
         */
        public static int api_server_default = 2131952736;
        public static int asset_statements = 2131952752;
        public static int background_tip = 2131952753;
        public static int call_nos = 2131952765;
        public static int call_notification = 2131952766;
        public static int captcha_id_default = 2131952774;
        public static int crypto_default = 2131952798;
        public static int custom_loading_path_default = 2131952799;
        public static int default_web_client_id = 2131952800;
        public static int display_default = 2131952801;
        public static int firebase_database_url = 2131952840;
        public static int fix_appbar_layout_behavior = 2131952841;
        public static int gcm_defaultSenderId = 2131952842;
        /**
         * This field and the other google_ and firebase_ fields hold resource ids, not the configured
         * text. The text is only reachable through a Resources lookup with this id.
         */
        public static int google_api_key = 2131952843;
        public static int google_app_id = 2131952844;
        public static int google_crash_reporting_api_key = 2131952845;
        public static int google_storage_bucket = 2131952846;
        public static int low_version = 2131952911;
        public static int new_msg = 2131953014;
        public static int new_msg_notification = 2131953015;
        public static int project_id = 2131953038;
        public static int repeat_login_tip = 2131953117;
        public static int sans_serif = 2131953118;
        public static int static_server_default = 2131953142;
        public static int style_default = 2131953144;
        public static int sure = 2131953146;
        public static int you_app = 2131953182;
        /**
         * The upper-case names start the numbering, because 'A' to 'Z' sort before 'a' to 'z' in
         * ASCII. The first id is 2131951616 = 0x7F130000. In the Android resource id layout, 0x7F is
         * the package byte, 0x13 is the type byte shared by every field here, and the low 16 bits give
         * the entry index 0. AI_LoadingHint1 through AI_LoadingHint4 are 2131951616 to 2131951619.
         * Stepping by one from the first works here only because no other name sorts between them.
         */
        public static int AI_LoadingHint1 = 2131951616;
        public static int AI_LoadingHint2 = 2131951617;
        public static int AI_LoadingHint3 = 2131951618;
        public static int AI_LoadingHint4 = 2131951619;
        public static int About_IntroductionInfo = 2131951620;
        public static int About_IntroductionLabel = 2131951621;
        public static int About_OfficialWebsiteInfo = 2131951622;
        public static int About_OfficialWebsiteLabel = 2131951623;
        public static int About_Title = 2131951624;
        public static int About_VersionNumberHint = 2131951625;
        public static int AccessPop_LocationHint = 2131951626;
        public static int AccessPop_LocationTitle = 2131951627;
        public static int Android_AccessPop_AlbumDeniedToast = 2131951628;
        public static int Android_AccessPop_AlbumHint = 2131951629;
        public static int Android_AccessPop_AlbumSettingHint = 2131951630;
        public static int Android_AccessPop_AlbumTitle = 2131951631;
        public static int Android_AccessPop_CallPhoneHint = 2131951632;
        public static int Android_AccessPop_CallPhoneSettingHint = 2131951633;
        public static int Android_AccessPop_CallPhoneTitle = 2131951634;
        public static int Android_AccessPop_CameraDeniedToast = 2131951635;
        public static int Android_AccessPop_CameraHint = 2131951636;
        public static int Android_AccessPop_CameraSettingHint = 2131951637;
        public static int Android_AccessPop_CameraTitle = 2131951638;
        public static int Android_AccessPop_LocationSettingHint = 2131951639;
        public static int Android_AccessPop_MicrophoneHint = 2131951640;
        public static int Android_AccessPop_MicrophoneSettingHint = 2131951641;
        public static int Android_AccessPop_MicrophoneTitle = 2131951642;
        public static int Android_AccessPop_NotificationSettingHint = 2131951643;
        public static int Android_AccessPop_NotificationTitle = 2131951644;
        public static int Android_AccessPop_ReadCalendarHint = 2131951645;
        public static int Android_AccessPop_ReadCalendarSettingHint = 2131951646;
        public static int Android_AccessPop_ReadCalendarTitle = 2131951647;
        public static int Android_AccessPop_SureBtn = 2131951648;
        /**
         * The denied-toast strings are split between two prefixes. The album and camera toasts are
         * under Android_AccessPop_, while the calendar, phone, location and notification toasts are
         * under Android_Access_. A search on one prefix finds only part of the set.
         */
        public static int Android_Access_CalendarDeniedToast = 2131951649;
        public static int Android_Access_CallPhoneDeniedToast = 2131951650;
        public static int Android_Access_LocationDeniedToast = 2131951651;
        public static int Android_Access_NotificationDeniedToast = 2131951652;
        public static int Android_AppUpdate_Pop_DownloadBtn = 2131951653;
        public static int Android_Booking_HotelList_FromLabel = 2131951654;
        public static int Android_Booking_PendingPayment_CancelBtn = 2131951655;
        public static int Android_Booking_SelectRoomGuestsPop_Title = 2131951656;
        public static int Android_Chat_Category_ContractsBillingsLabel = 2131951657;
        public static int Android_Chat_ReportLabel = 2131951658;
        public static int Android_Chat_ReportSuccessToast = 2131951659;
        public static int Android_Community_Buzz_NoMoreLabel = 2131951660;
        public static int Android_Community_CreateBuzz_EmptyTextToast = 2131951661;
        public static int Android_Community_CreateEvent_AdmissionEmptyToast = 2131951662;
        public static int Android_Community_CreateEvent_ChooseImgLabel = 2131951663;
        public static int Android_Community_CreateEvent_SeatEmptyToast = 2131951664;
        public static int Android_Community_CreateEvent_SelectLocationHint = 2131951665;
        public static int Android_Community_EventResult_AddToIcalBtn = 2131951666;
        public static int Android_Community_Event_AddCalendarRemindErrorToast = 2131951667;
        public static int Android_Community_Event_NoEventHint = 2131951668;
        public static int Android_Community_Event_NoMoreLabel = 2131951669;
        public static int Android_Community_Event_SystemCalErrorToast = 2131951670;
        public static int Android_Community_Event_TapHereHint = 2131951671;
        public static int Android_Community_Event_TodayLabel = 2131951672;
        public static int Android_Community_HaveBeenSentToast = 2131951673;
        public static int Android_Community_ThanksForCommentToast = 2131951674;
        public static int Android_Hint_LoadFailed = 2131951675;
        public static int Android_Hint_Loading = 2131951676;
        /**
         * This title carries the Android_ prefix, while the rest of the check-out pop strings are the
         * Home_CheckOutPop_ fields further down. A search by "Home_CheckOutPop_" alone misses it.
         * Android_Booking_SelectRoomGuestsPop_Title and Booking_SelectRoomGuestsPop_ChildrenTip are
         * split the same way.
         */
        public static int Android_Home_CheckOutPop_Title = 2131951677;
        /**
         * Singular and plural forms are separate string ids, such as HourAgo and HoursAgo, or MinAgo
         * and MinsAgo. Nothing here selects between them by count, so the caller must pick the field
         * itself. The same applies to Booking_AdultLabel and AdultsLabel, and to Booking_ChildLabel
         * and ChildrenLabel. It also applies to Hint_SomeNight and SomeNights, and to the Rerent_ Day
         * and Days hints.
         */
        public static int Android_Label_HourAgo = 2131951678;
        public static int Android_Label_HoursAgo = 2131951679;
        public static int Android_Label_MinAgo = 2131951680;
        public static int Android_Label_MinsAgo = 2131951681;
        public static int Android_Login_Method_TemporaryLoginBtn = 2131951682;
        public static int Android_Login_OneLogin_PrivacyHint1 = 2131951683;
        public static int Android_Login_OneLogin_PrivacyHint2 = 2131951684;
        public static int Android_Login_OneLogin_PrivacyHint3 = 2131951685;
        public static int Android_Login_OneLogin_PrivacyHint4 = 2131951686;
        public static int Android_MyAccount_DeleteAccountBtn = 2131951687;
        public static int Android_Onboarding_FillIn_InterestTitle = 2131951688;
        public static int Android_Onboarding_FillIn_SaveForLaterBtn = 2131951689;
        public static int Android_Onboarding_PopSkip_SaveForLaterBtn = 2131951690;
        public static int Android_Room_AC_TemperatureTip1 = 2131951691;
        public static int Android_Room_AC_TemperatureTip2 = 2131951692;
        public static int Android_Room_OffToast = 2131951693;
        public static int Android_Room_OnToast = 2131951694;
        public static int Android_Service_Category_Label3 = 2131951695;
        public static int Android_Service_Title = 2131951696;
        public static int Android_Stey_AppName = 2131951697;
        public static int AppUpdate_Pop_NextTimeBtn = 2131951698;
        public static int AppUpdate_Pop_Title = 2131951699;
        public static int Booking_AddressLabel = 2131951700;
        /**
         * Booking_AdultLabel and Booking_AdultsLabel are adjacent ids, 2131951701 and 2131951702. The
         * singular and the plural are still two separate resources, and each must be named explicitly.
         */
        public static int Booking_AdultLabel = 2131951701;
        public static int Booking_AdultsLabel = 2131951702;
        public static int Booking_AliPayLabel = 2131951703;
        public static int Booking_AmountDueLabel = 2131951704;
        public static int Booking_AsiaPayLabel = 2131951705;
        public static int Booking_AwaitingPayment_Title = 2131951706;
        public static int Booking_AwaitingPayment_WillCancelTip = 2131951707;
        public static int Booking_BalanceHint = 2131951708;
        public static int Booking_BookBtn = 2131951709;
        public static int Booking_CancelBookingBtn = 2131951710;
        public static int Booking_CancelBooking_EditTextHint = 2131951711;
        public static int Booking_CancelBooking_NotFreeHint = 2131951712;
        public static int Booking_CancelBooking_RefundHint = 2131951713;
        public static int Booking_CancelBooking_SupplementaryStatementLabel = 2131951714;
        public static int Booking_CancelBooking_Title = 2131951715;
        public static int Booking_CancelBooking_WhyCancelHint = 2131951716;
        public static int Booking_CancelPolicyTipsPop_Title = 2131951717;
        public static int Booking_CancellationPop_FreeTip = 2131951718;
        public static int Booking_CancellationPop_NonRefundTip = 2131951719;
        public static int Booking_CheckInLabel = 2131951720;
        public static int Booking_CheckoutLabel = 2131951721;
        public static int Booking_ChildLabel = 2131951722;
        public static int Booking_ChildrenLabel = 2131951723;
        public static int Booking_ConfirmationNumHint = 2131951724;
        public static int Booking_Confirmation_Title = 2131951725;
        public static int Booking_ConfirmedHint = 2131951726;
        public static int Booking_CurrentLabel = 2131951727;
        public static int Booking_CurrentStay_Title = 2131951728;
        public static int Booking_DayuseLabel = 2131951729;
        public static int Booking_Detail_Title = 2131951730;
        public static int Booking_EmailHint = 2131951731;
        public static int Booking_EmailLabel = 2131951732;
        public static int Booking_ExceedsOccupancyLabel = 2131951733;
        public static int Booking_ExclusiveOfferErrorTip = 2131951734;
        public static int Booking_ExclusiveOfferLabel = 2131951735;
        public static int Booking_ExtendMyStayBtn = 2131951736;
        public static int Booking_FacilitiesLabel = 2131951737;
        public static int Booking_Facilities_Title = 2131951738;
        public static int Booking_FirstNameHint = 2131951739;
        public static int Booking_GuestDetails_Title = 2131951740;
        public static int Booking_GuestInformationLabel = 2131951741;
        public static int Booking_HotelBookingLabel = 2131951742;
        public static int Booking_HotelLabel = 2131951743;
        public static int Booking_HotelList_Title = 2131951744;
        public static int Booking_InsufficientBalanceHint = 2131951745;
        public static int Booking_InvalidPromoCodeTip = 2131951746;
        public static int Booking_LastNameHint = 2131951747;
        public static int Booking_MainContactLabel = 2131951748;
        public static int Booking_MakePaymentBtn = 2131951749;
        public static int Booking_MakePaymentTip = 2131951750;
        public static int Booking_MobileHint = 2131951751;
        public static int Booking_MyBookings_BookAgainBtn = 2131951752;
        public static int Booking_MyBookings_CancelBookingBtn = 2131951753;
        public static int Booking_MyBookings_ReferenceNumHint = 2131951754;
        public static int Booking_MyBookings_Title = 2131951755;
        public static int Booking_NameLabel = 2131951756;
        public static int Booking_NightLabel = 2131951757;
        public static int Booking_OnlyLeftHint = 2131951758;
        public static int Booking_PastLabel = 2131951759;
        public static int Booking_PayNowBtn = 2131951760;
        public static int Booking_PaymentCanceledToast = 2131951761;
        public static int Booking_PaymentCountDownHint = 2131951762;
        public static int Booking_PaymentNotePop_Title = 2131951763;
        public static int Booking_PaymentSuccessfulLabel = 2131951764;
        public static int Booking_Payment_Title = 2131951765;
        public static int Booking_PendingPaymentPop_Tip = 2131951766;
        public static int Booking_PhoneLabel = 2131951767;
        public static int Booking_PromoCodeIsHint = 2131951768;
        public static int Booking_PromoCodeLabel = 2131951769;
        public static int Booking_RatePlanLabel = 2131951770;
        public static int Booking_RequiredLabel = 2131951771;
        /**
         * The reservation status ids follow the alphabetical order of the suffixes: Canceled,
         * CheckedOut, NoShow, SeeYouSoonToday, Staying, UpcomingWithSomeDays. A status number cannot
         * index this run by offset from Booking_ReservationStatus_Canceled.
         */
        public static int Booking_ReservationStatus_Canceled = 2131951772;
        public static int Booking_ReservationStatus_CheckedOut = 2131951773;
        public static int Booking_ReservationStatus_NoShow = 2131951774;
        public static int Booking_ReservationStatus_SeeYouSoonToday = 2131951775;
        public static int Booking_ReservationStatus_Staying = 2131951776;
        public static int Booking_ReservationStatus_UpcomingWithSomeDays = 2131951777;
        public static int Booking_RoomAndNightHint = 2131951778;
        public static int Booking_RoomAndNightsHint = 2131951779;
        public static int Booking_RoomChargeLabel = 2131951780;
        public static int Booking_RoomGuestsLabel = 2131951781;
        public static int Booking_RoomLabel = 2131951782;
        public static int Booking_RoomTypeLabel = 2131951783;
        public static int Booking_RoomsLabel = 2131951784;
        public static int Booking_SelectDatePop_EnterPromoCodeHint = 2131951785;
        public static int Booking_SelectDatePop_Title = 2131951786;
        public static int Booking_SelectRoomGuestsPop_ChildrenTip = 2131951787;
        public static int Booking_ServiceChargeIncludeTip = 2131951788;
        public static int Booking_ServiceChargeTip = 2131951789;
        public static int Booking_SoldOutLabel = 2131951790;
        public static int Booking_SpecialRequestHint = 2131951791;
        public static int Booking_SpecialRequestLabel = 2131951792;
        public static int Booking_SteyWalletLabel = 2131951793;
        public static int Booking_TaxAndOthersFeeLabel = 2131951794;
        public static int Booking_TotalAndDayuseHint = 2131951795;
        public static int Booking_TotalAndNightHint = 2131951796;
        public static int Booking_TotalAndNightsHint = 2131951797;
        public static int Booking_TotalLabel = 2131951798;
        public static int Booking_TravelPurposeHint = 2131951799;
        public static int Booking_TravelPurposeLabel = 2131951800;
        public static int Booking_TravelPurpose_Business = 2131951801;
        public static int Booking_TravelPurpose_Leisure = 2131951802;
        public static int Booking_TravelPurpose_Local = 2131951803;
        public static int Booking_UpcomingLabel = 2131951804;
        public static int Booking_UpdateNamePop_ForSomeOneBtn = 2131951805;
        public static int Booking_UpdateNamePop_Title = 2131951806;
        public static int Booking_ValidPromoCodeTip = 2131951807;
        public static int Booking_ViewAllBtn = 2131951808;
        public static int Booking_ViewMoreRatesBtn = 2131951809;
        public static int Booking_WechatPayLabel = 2131951810;
        public static int Button_Add = 2131951811;
        public static int Button_Agree = 2131951812;
        public static int Button_Back = 2131951813;
        public static int Button_Block = 2131951814;
        public static int Button_BookNow = 2131951815;
        public static int Button_Cancel = 2131951816;
        public static int Button_Close = 2131951817;
        public static int Button_Comment = 2131951818;
        public static int Button_Confirm = 2131951819;
        public static int Button_Delete = 2131951820;
        public static int Button_Disagree = 2131951821;
        public static int Button_Edit = 2131951822;
        public static int Button_Ignore = 2131951823;
        public static int Button_Like = 2131951824;
        public static int Button_MaybeLater = 2131951825;
        /**
         * The button ids follow ASCII order, in which upper-case letters sort before lower-case.
         * Button_NO (2131951826) comes before Button_Next (2131951827). Button_OK3 and Button_OK4
         * (2131951828, 2131951829) come before Button_Ok (2131951830). Names differing only in letter
         * case are distinct resources with distinct ids.
         */
        public static int Button_NO = 2131951826;
        public static int Button_Next = 2131951827;
        /**
         * Button_Ok, Button_Ok2, Button_OK3 and Button_OK4 are four separate ids. Replacing one with
         * another changes which resource is shown.
         */
        public static int Button_OK3 = 2131951828;
        public static int Button_OK4 = 2131951829;
        public static int Button_Ok = 2131951830;
        public static int Button_Ok2 = 2131951831;
        public static int Button_Post = 2131951832;
        public static int Button_Refresh = 2131951833;
        public static int Button_Report = 2131951834;
        public static int Button_Reset = 2131951835;
        public static int Button_Save = 2131951836;
        public static int Button_Send = 2131951837;
        public static int Button_Submit = 2131951838;
        public static int Button_Verify = 2131951839;
        public static int Button_YES = 2131951840;
        public static int Chat_Action_DeleteLabel = 2131951841;
        public static int Chat_Action_MuteLabel = 2131951842;
        public static int Chat_Action_PinnedLabel = 2131951843;
        public static int Chat_Action_RemovePinnedLabel = 2131951844;
        public static int Chat_Action_UnMuteLabel = 2131951845;
        public static int Chat_Category_CommunityLabel = 2131951846;
        public static int Chat_Category_ServiceNotificationsLabel = 2131951847;
        public static int Chat_DeleteConversationPop_Tip = 2131951848;
        public static int Chat_DeleteConversationPop_Title = 2131951849;
        public static int Chat_ImageHint = 2131951850;
        public static int Chat_Label = 2131951851;
        public static int Chat_LoggedOutPop_LogBackInBtn = 2131951852;
        public static int Chat_LoggedOutPop_Tip = 2131951853;
        public static int Chat_LoggedOutPop_Title = 2131951854;
        public static int Chat_MessageCenter_Title = 2131951855;
        public static int Chat_OnlineLabel = 2131951856;
        public static int Chat_PrivacyNoticePop_AgreeBtn = 2131951857;
        public static int Chat_PrivacyNoticePop_Tip = 2131951858;
        public static int Chat_PrivacyNoticePop_Title = 2131951859;
        public static int Chat_ResendLabel = 2131951860;
        public static int Chat_Settings_AutoTranslationLabel = 2131951861;
        public static int Chat_Settings_PreferredLanguageLabel = 2131951862;
        public static int Chat_Settings_Title = 2131951863;
        public static int Chat_TranslationBtn = 2131951864;
        public static int Community_BuzzDetail_HasBlockBuzzToast = 2131951865;
        public static int Community_BuzzDetail_Title = 2131951866;
        public static int Community_BuzzDetail_ToSomeoneHint = 2131951867;
        public static int Community_BuzzLabel = 2131951868;
        public static int Community_CancelReason_Tip = 2131951869;
        public static int Community_CancelReason_Title = 2131951870;
        public static int Community_ChooseLocation_Title = 2131951871;
        public static int Community_CreateBuzz_ContinueToEditBtn = 2131951872;
        public static int Community_CreateBuzz_PublishSuccessToast = 2131951873;
        public static int Community_CreateBuzz_Title = 2131951874;
        public static int Community_CreateEvent_AdmissionLabel = 2131951875;
        public static int Community_CreateEvent_DurationBtn = 2131951876;
        public static int Community_CreateEvent_EventDescHint = 2131951877;
        public static int Community_CreateEvent_EventNameHint = 2131951878;
        public static int Community_CreateEvent_FreeBtn = 2131951879;
        public static int Community_CreateEvent_LimitedBtn = 2131951880;
        public static int Community_CreateEvent_LocationLabel = 2131951881;
        public static int Community_CreateEvent_NumberOfSeatsLabel = 2131951882;
        public static int Community_CreateEvent_PaidBtn = 2131951883;
        public static int Community_CreateEvent_StartTimeInvalidToast = 2131951884;
        public static int Community_CreateEvent_StartingDateBtn = 2131951885;
        public static int Community_CreateEvent_Title = 2131951886;
        public static int Community_CreateEvent_UnlimitedBtn = 2131951887;
        public static int Community_EnterLocationHint = 2131951888;
        public static int Community_EventAll_NoOngoingEventsHint = 2131951889;
        public static int Community_EventAll_NoPastEventsHint = 2131951890;
        public static int Community_EventAll_NoUpcomingEventsHint = 2131951891;
        public static int Community_EventAll_Title = 2131951892;
        public static int Community_EventCancelAttendPop_Tip = 2131951893;
        public static int Community_EventDetail_AddToCalendarBtn = 2131951894;
        public static int Community_EventDetail_CanTheEventBtn = 2131951895;
        public static int Community_EventDetail_CopyEventBtn = 2131951896;
        public static int Community_EventDetail_EventUnapprovedTip = 2131951897;
        public static int Community_EventDetail_HasBlockEventToast = 2131951898;
        public static int Community_EventDetail_LocationWhereHint = 2131951899;
        public static int Community_EventDetail_TheFeeIsHint = 2131951900;
        public static int Community_EventDetail_Title = 2131951901;
        public static int Community_EventDetail_WhatAdmissionHint = 2131951902;
        public static int Community_EventResult_AttendSuccessHint = 2131951903;
        public static int Community_EventResult_AttendSuccessTip = 2131951904;
        public static int Community_EventResult_CreateSuccessHint = 2131951905;
        public static int Community_EventResult_CreateSuccessTip = 2131951906;
        public static int Community_EventResult_CreatedHint = 2131951907;
        public static int Community_EventResult_SorryHint = 2131951908;
        public static int Community_EventResult_ThanksHint = 2131951909;
        public static int Community_Event_AddToCalErrorToast = 2131951910;
        public static int Community_Event_AddToCalSuccessToast = 2131951911;
        public static int Community_Event_AllLabel = 2131951912;
        public static int Community_Event_AttendBtn = 2131951913;
        public static int Community_Event_AttendingBtn = 2131951914;
        public static int Community_Event_HaveAddedEventToast = 2131951915;
        public static int Community_Event_HostedByWhoHint = 2131951916;
        /**
         * The event status labels run alphabetically from Canceled to Upcoming, 2131951917 to
         * 2131951924. Their position in that range says nothing beyond the sort order of the suffix.
         */
        public static int Community_Event_StatusCanceledLabel = 2131951917;
        public static int Community_Event_StatusEndedLabel = 2131951918;
        public static int Community_Event_StatusNoSeatLabel = 2131951919;
        public static int Community_Event_StatusOngoingLabel = 2131951920;
        public static int Community_Event_StatusPastLabel = 2131951921;
        public static int Community_Event_StatusPendingLabel = 2131951922;
        public static int Community_Event_StatusRecentlyLabel = 2131951923;
        public static int Community_Event_StatusUpcomingLabel = 2131951924;
        public static int Community_EventsLabel = 2131951925;
        public static int Community_ExploreCard_ActiveSteyersHint = 2131951926;
        public static int Community_ExploreCard_Tip = 2131951927;
        public static int Community_Explore_Title = 2131951928;
        public static int Community_MyBuzz_EmptyHint = 2131951929;
        public static int Community_MyBuzz_Title = 2131951930;
        public static int Community_MyEvent_AttendedTab = 2131951931;
        public static int Community_MyEvent_CreatedTab = 2131951932;
        public static int Community_MyEvent_NoAttendedHint = 2131951933;
        public static int Community_MyEvent_NoCreatedHint = 2131951934;
        public static int Community_MyEvent_NoMatchingHint = 2131951935;
        public static int Community_MyEvent_Title = 2131951936;
        public static int Community_ParticipantLabel = 2131951937;
        public static int Community_PopularEventsLabel = 2131951938;
        public static int Community_Privacy_AllSteyersLabel = 2131951939;
        public static int Community_Privacy_CurrentSteyersLabel = 2131951940;
        public static int Community_ReplyBtn = 2131951941;
        public static int Community_SeeAllBtn = 2131951942;
        public static int Community_SensitiveWordsPop_Tip = 2131951943;
        public static int Community_SensitiveWordsPop_Title = 2131951944;
        public static int Community_Title = 2131951945;
        public static int Community_WriteSomethingToast = 2131951946;
        public static int Contracts_Detail_Title = 2131951947;
        public static int Contracts_ExtendBtn = 2131951948;
        public static int Contracts_ExtensionIncompletePop_Hint = 2131951949;
        public static int Contracts_ExtensionIncompletePop_StartOverBtn = 2131951950;
        public static int Contracts_ExtensionLabel = 2131951951;
        public static int Contracts_ExtensionNoInventoryPop_Tip = 2131951952;
        public static int Contracts_ExtensionNoInventoryPop_TryBtn = 2131951953;
        public static int Contracts_ExtensionNotCompletedPop_ContinueBtn = 2131951954;
        public static int Contracts_ExtensionNotCompletedPop_QuitBtn = 2131951955;
        public static int Contracts_ExtensionNotCompletedPop_Tip = 2131951956;
        public static int Contracts_ExtensionNotCompletedPop_Title = 2131951957;
        public static int Contracts_ExtensionSelectDatePop_Title = 2131951958;
        public static int Contracts_Extension_ConfirmBtn = 2131951959;
        public static int Contracts_Extension_FeeLabel = 2131951960;
        public static int Contracts_Extension_NewEndDateLabel = 2131951961;
        public static int Contracts_Extension_OriginEndDateLabel = 2131951962;
        public static int Contracts_Extension_RuleAgreeHint = 2131951963;
        public static int Contracts_Extension_RuleContent1 = 2131951964;
        /**
         * RuleContent1Param1 sorts between RuleContent1 and RuleContent2, so
         * Contracts_Extension_RuleContent1 + 1 = 2131951965 is this entry, not RuleContent2
         * (2131951966). The same happens with RuleContent3Param1 after RuleContent3.
         */
        public static int Contracts_Extension_RuleContent1Param1 = 2131951965;
        public static int Contracts_Extension_RuleContent2 = 2131951966;
        public static int Contracts_Extension_RuleContent3 = 2131951967;
        public static int Contracts_Extension_RuleContent3Param1 = 2131951968;
        public static int Contracts_Extension_RuleLabel = 2131951969;
        public static int Contracts_Extension_RuleTitle1 = 2131951970;
        public static int Contracts_Extension_RuleTitle2 = 2131951971;
        public static int Contracts_Extension_RuleTitle3 = 2131951972;
        public static int Contracts_Extension_SelectDateLabel = 2131951973;
        public static int Contracts_Extension_Tip = 2131951974;
        public static int Contracts_Extension_Title = 2131951975;
        public static int Contracts_PerMonthLabel = 2131951976;
        public static int Contracts_SignBtn = 2131951977;
        public static int Contracts_SignPop_Tip = 2131951978;
        public static int Contracts_SignPop_ViewContractBtn = 2131951979;
        public static int Contracts_Title = 2131951980;
        public static int Contracts_ViewPDFBtn = 2131951981;
        public static int CountryCode_Title = 2131951982;
        public static int ESGIndex_Title = 2131951983;
        public static int ForceUpdate_UpdateNowBtn = 2131951984;
        public static int ForceUpdate_UpdateRequiredHint = 2131951985;
        public static int ForceUpdate_VersionHint = 2131951986;
        public static int HSKP_AvailableCleaningCreditLabel = 2131951987;
        public static int HSKP_BuyMoreServiceBtn = 2131951988;
        public static int HSKP_CancelCleanLabel = 2131951989;
        public static int HSKP_CancelPop_LetMeThinkBtn = 2131951990;
        public static int HSKP_CancelPop_Tip = 2131951991;
        public static int HSKP_CleaningDetail_DateLabel = 2131951992;
        public static int HSKP_CleaningDetail_TasksLabel = 2131951993;
        public static int HSKP_CompletedLabel = 2131951994;
        public static int HSKP_EditTaskBatchPop_NoBtn = 2131951995;
        public static int HSKP_EditTaskBatchPop_Tip = 2131951996;
        public static int HSKP_EditTaskPop_Tip = 2131951997;
        public static int HSKP_EditTaskPop_Title = 2131951998;
        public static int HSKP_ModifyDateLabel = 2131951999;
        public static int HSKP_MsgPop_CancelTaskSuccessHint = 2131952000;
        public static int HSKP_MsgPop_CreateTaskErrorHint = 2131952001;
        public static int HSKP_MsgPop_CreateTaskSuccessHint = 2131952002;
        public static int HSKP_MsgPop_UpdateTaskErrorHint = 2131952003;
        public static int HSKP_MsgPop_UpdateTaskSuccessHint = 2131952004;
        public static int HSKP_MyRoomCleaningTitle = 2131952005;
        public static int HSKP_NewCleaningPop_Tip = 2131952006;
        public static int HSKP_NewCleaningPop_Title = 2131952007;
        public static int HSKP_TaskType_BathLabel = 2131952008;
        public static int HSKP_TaskType_BeddingLabel = 2131952009;
        public static int HSKP_TaskType_DustLabel = 2131952010;
        public static int HSKP_TaskType_FloorLabel = 2131952011;
        public static int HSKP_TaskType_TowelLabel = 2131952012;
        public static int HSKP_TaskType_TrashLabel = 2131952013;
        public static int HSKP_TodayLabel = 2131952014;
        public static int HSKP_UnavailableLabel = 2131952015;
        public static int HSKP_UpcomingLabel = 2131952016;
        public static int Hint_CallFor = 2131952017;
        public static int Hint_CustomizeYourAnswers = 2131952018;
        public static int Hint_DisplayName = 2131952019;
        public static int Hint_Edu = 2131952020;
        public static int Hint_IDD = 2131952021;
        public static int Hint_ListEmpty = 2131952022;
        public static int Hint_Nationality = 2131952023;
        public static int Hint_NoMoreData = 2131952024;
        public static int Hint_NothingHere = 2131952025;
        public static int Hint_Occ = 2131952026;
        public static int Hint_Phone = 2131952027;
        public static int Hint_Privacy1 = 2131952028;
        public static int Hint_Privacy2 = 2131952029;
        public static int Hint_Privacy_Close = 2131952030;
        public static int Hint_Privacy_Private = 2131952031;
        public static int Hint_Privacy_Public = 2131952032;
        public static int Hint_QuestionAnswered = 2131952033;
        public static int Hint_ReturnVisit = 2131952034;
        public static int Hint_Search = 2131952035;
        public static int Hint_SomeNight = 2131952036;
        public static int Hint_SomeNights = 2131952037;
        public static int Hint_ToBeAdded = 2131952038;
        public static int Hint_WriteSomething = 2131952039;
        public static int Hint_YourBirthday = 2131952040;
        public static int Hint_YourProfilePic = 2131952041;
        public static int Home_AQICard_AQI = 2131952042;
        public static int Home_Banner_BookNowBtn = 2131952043;
        public static int Home_Banner_OverdueHint = 2131952044;
        public static int Home_Banner_OverdueTip = 2131952045;
        public static int Home_Banner_TimeLeftHint = 2131952046;
        public static int Home_CheckOutPop_15mins = 2131952047;
        public static int Home_CheckOutPop_CheckOutBtn = 2131952048;
        public static int Home_CheckOutPop_NotReadyBtn = 2131952049;
        public static int Home_CheckOutPop_SubTitle = 2131952050;
        public static int Home_CheckOutPop_Tip = 2131952051;
        public static int Home_CheckoutCard_Tip = 2131952052;
        public static int Home_DailyUpdatesLabel = 2131952053;
        public static int Home_DestinationsLabel = 2131952054;
        public static int Home_ElectricityCard_AverageLabel = 2131952055;
        public static int Home_ElectricityCard_MeLabel = 2131952056;
        public static int Home_PasscodePop_Hint1 = 2131952057;
        public static int Home_PasscodePop_Hint2 = 2131952058;
        public static int Home_PasscodePop_RoomLabel = 2131952059;
        public static int Home_PasscodePop_Title = 2131952060;
        public static int Home_RerentRulesPop_GoBtn = 2131952061;
        public static int Home_RerentRulesPop_Tip = 2131952062;
        public static int Home_SpaceBanner_NoOnePeopleHint = 2131952063;
        public static int Home_SpacesLabel = 2131952064;
        public static int Home_StartRerentCard_Tip = 2131952065;
        public static int Home_WaterCard_AverageLabel = 2131952066;
        public static int Home_WaterCard_ColdLabel = 2131952067;
        public static int Home_WaterCard_HotLabel = 2131952068;
        public static int Home_WaterCard_MeLabel = 2131952069;
        public static int IDD_NoMatchHint = 2131952070;
        public static int Invoice_CountDownPop_Tip = 2131952071;
        public static int Invoice_DetailPaidPop_Tip = 2131952072;
        public static int Invoice_DetailWalletPayPop_InvalidAmountLabel = 2131952073;
        public static int Invoice_DetailWalletPayPop_Title = 2131952074;
        public static int Invoice_DetailWalletPayPop_WalletBalanceLabel = 2131952075;
        public static int Invoice_Detail_BalanceDueLabel = 2131952076;
        public static int Invoice_Detail_DueDateLabel = 2131952077;
        public static int Invoice_Detail_PaidLabel = 2131952078;
        public static int Invoice_Detail_PayOnlineBtn = 2131952079;
        public static int Invoice_Detail_PayWithWalletBtn = 2131952080;
        public static int Invoice_Detail_RefundedLabel = 2131952081;
        public static int Invoice_Detail_Title = 2131952082;
        public static int Invoice_Detail_TotalAmountDueLabel = 2131952083;
        public static int Invoice_Detail_ViewPDFBtn = 2131952084;
        public static int Invoice_DueInDaysLabel = 2131952085;
        public static int Invoice_DueInMinLabel = 2131952086;
        public static int Invoice_OverdueLabel = 2131952087;
        public static int Invoice_OverduePop_Tip = 2131952088;
        public static int Invoice_PaidLabel = 2131952089;
        public static int Invoice_PayNowBtn = 2131952090;
        public static int Invoice_Payment_BalanceDueHint = 2131952091;
        public static int Invoice_Payment_EnterAmountHint = 2131952092;
        public static int Invoice_Payment_OverInvoiceTip = 2131952093;
        public static int Invoice_Payment_PayAllBtn = 2131952094;
        public static int Invoice_Payment_PaymentAmountLabel = 2131952095;
        public static int Invoice_Payment_ReviseBtn = 2131952096;
        public static int Invoice_Pop_SubTip = 2131952097;
        public static int Invoice_Title = 2131952098;
        public static int Invoice_UtilityPop_Tip = 2131952099;
        public static int Invoice_ViewInvoiceLabel = 2131952100;
        /**
         * Label_AM (2131952101) and Label_PM (2131952121) are twenty ids apart, because other Label_
         * names sort between them. Neither can be derived from the other.
         */
        public static int Label_AM = 2131952101;
        public static int Label_Album = 2131952102;
        /**
         * The weekday ids run in alphabetical order: Fri, Mon, Sat, Sun, Thu, Tue, Wed. Calendar order
         * does not apply here. Label_CalendarWeekMon + 1 = 2131952105, which is Label_CalendarWeekSat,
         * not Tuesday. A day index must map through an explicit table of these fields.
         */
        public static int Label_CalendarWeekFri = 2131952103;
        public static int Label_CalendarWeekMon = 2131952104;
        public static int Label_CalendarWeekSat = 2131952105;
        public static int Label_CalendarWeekSun = 2131952106;
        public static int Label_CalendarWeekThu = 2131952107;
        public static int Label_CalendarWeekTue = 2131952108;
        public static int Label_CalendarWeekWed = 2131952109;
        public static int Label_ContactInfo = 2131952110;
        public static int Label_Customize = 2131952111;
        public static int Label_Gender_Female = 2131952112;
        public static int Label_Gender_Male = 2131952113;
        public static int Label_Gender_NonBinary = 2131952114;
        public static int Label_Gender_Secret = 2131952115;
        public static int Label_HotelGuests = 2131952116;
        public static int Label_JustNow = 2131952117;
        public static int Label_MyChoice = 2131952118;
        public static int Label_Off = 2131952119;
        public static int Label_On = 2131952120;
        public static int Label_PM = 2131952121;
        public static int Label_Privacy_Close = 2131952122;
        public static int Label_Privacy_Private = 2131952123;
        public static int Label_Privacy_Public = 2131952124;
        public static int Label_Rerent = 2131952125;
        public static int Label_StartTime = 2131952126;
        public static int Label_StartToEnd = 2131952127;
        public static int Label_TakePhoto = 2131952128;
        public static int Label_Tenants = 2131952129;
        public static int Label_TicketHistory = 2131952130;
        public static int Label_Yesterday = 2131952131;
        public static int Login_AddLoginMethod_AddSuccessToast = 2131952132;
        public static int Login_AddLoginMethod_EmailTab = 2131952133;
        public static int Login_AddLoginMethod_MobileNumberHint = 2131952134;
        public static int Login_AddLoginMethod_MobileTab = 2131952135;
        public static int Login_AddLoginMethod_PhoneNumberHint = 2131952136;
        public static int Login_AddLoginMethod_Tip = 2131952137;
        public static int Login_AddLoginMethod_Tip2 = 2131952138;
        public static int Login_AddLoginMethod_Title = 2131952139;
        public static int Login_ConfirmOTPEmailHint = 2131952140;
        public static int Login_ConfirmOTPHint = 2131952141;
        public static int Login_DidNotGetCodeEmailHint = 2131952142;
        public static int Login_DidNotGetCodeHint = 2131952143;
        public static int Login_EmailHint = 2131952144;
        public static int Login_EmailLoginBtn = 2131952145;
        public static int Login_InvalidEmailHint = 2131952146;
        public static int Login_InvalidMobileHint = 2131952147;
        public static int Login_LimitPop_Tip = 2131952148;
        public static int Login_LimitPop_Title = 2131952149;
        public static int Login_LoginMethodUpdatedPop_KeepBtn = 2131952150;
        /**
         * Android_Login_OneLogin_PrivacyHint1 to PrivacyHint4 are consecutive, 2131951683 to
         * 2131951686. This holds only while no new name sorts between "PrivacyHint1" and
         * "PrivacyHint4".
         */
        public static int Login_LoginMethodUpdatedPop_Tip = 2131952151;
        public static int Login_LoginMethodUpdatedPop_Title = 2131952152;
        public static int Login_LoginMethodUpdatedPop_UpdateBtn = 2131952153;
        public static int Login_Method_LoginHint = 2131952154;
        public static int Login_Method_LoginToSteyHint = 2131952155;
        public static int Login_Method_OrLoginWithHint = 2131952156;
        public static int Login_Method_WelcomeHint = 2131952157;
        public static int Login_MobileLogin = 2131952158;
        public static int Login_MobileNumberHint = 2131952159;
        public static int Login_NoInternetHint = 2131952160;
        public static int Login_OneLogin_FailedToast = 2131952161;
        public static int Login_OneLogin_LoginBtn = 2131952162;
        public static int Login_OneLogin_SmsLoginBtn = 2131952163;
        public static int Login_ResendBtn = 2131952164;
        public static int Login_UpdateLoginMethod_Title = 2131952165;
        public static int Login_Welcome_EmailTitle = 2131952166;
        public static int Login_Welcome_EnterOTPEmailHint = 2131952167;
        public static int Login_Welcome_EnterOTPHint = 2131952168;
        public static int Login_Welcome_Hint = 2131952169;
        public static int Login_Welcome_LoginBtn = 2131952170;
        public static int Login_Welcome_LoginIdHint = 2131952171;
        public static int Login_Welcome_MobileTitle = 2131952172;
        public static int Login_Welcome_PasswordHint = 2131952173;
        public static int Login_Welcome_TemporaryLoginErrorToast = 2131952174;
        public static int Login_Welcome_TemporaryLoginHint = 2131952175;
        public static int Login_Welcome_TemporaryPasswordHint = 2131952176;
        public static int Login_Welcome_TemporaryUsernameHint = 2131952177;
        public static int Login_Welcome_VerifyCodeSendToast = 2131952178;
        public static int Main_Tab_Community = 2131952179;
        public static int Main_Tab_Home = 2131952180;
        public static int Main_Tab_Me = 2131952181;
        public static int Main_Tab_Room = 2131952182;
        public static int Main_Tab_Service = 2131952183;
        public static int Me_BookingLabel = 2131952184;
        public static int Me_BuzzTip = 2131952185;
        public static int Me_ContractsLabel = 2131952186;
        public static int Me_EventTip = 2131952187;
        public static int Me_InvoicesLabel = 2131952188;
        public static int Me_MyAccountLabel = 2131952189;
        public static int Me_MyBuzzLabel = 2131952190;
        public static int Me_MyEventLabel = 2131952191;
        public static int Me_MyPerksLabel = 2131952192;
        public static int Me_OccurrencesLabel = 2131952193;
        public static int Me_OnlyTenantLimitToast = 2131952194;
        public static int Me_SteyFitLabel = 2131952195;
        public static int Me_SteyIndexLabel = 2131952196;
        public static int Me_Title = 2131952197;
        public static int Me_WalletLabel = 2131952198;
        public static int MyAccount_AccountDeletedToast = 2131952199;
        public static int MyAccount_AccountNoHint = 2131952200;
        public static int MyAccount_ContactInfoLabel = 2131952201;
        public static int MyAccount_DeleteFailPop_Tip = 2131952202;
        public static int MyAccount_DeleteFailPop_Title = 2131952203;
        public static int MyAccount_DeletePop_Tip = 2131952204;
        public static int MyAccount_DeletePop_Title = 2131952205;
        public static int MyAccount_EmailLabel = 2131952206;
        public static int MyAccount_FirstNameHint = 2131952207;
        public static int MyAccount_FirstNameLabel = 2131952208;
        public static int MyAccount_JoinedOnLabel = 2131952209;
        public static int MyAccount_LastNameHint = 2131952210;
        public static int MyAccount_LastNameLabel = 2131952211;
        public static int MyAccount_MobilePhoneLabel = 2131952212;
        public static int MyAccount_PreferredLanguageSubLabel = 2131952213;
        public static int MyAccount_PrivacyTip = 2131952214;
        public static int MyAccount_Title = 2131952215;
        public static int MyAccount_UpdateMyAccount_EmailTip = 2131952216;
        public static int MyAccount_UpdateMyAccount_MobileTip = 2131952217;
        public static int MyAccount_UpdateMyAccount_NameTitle = 2131952218;
        public static int MyAccount_UpdateMyAccount_SetAsPreferredHint = 2131952219;
        public static int Nationality_Title = 2131952220;
        public static int Notification_SomeDaysAgoLabel = 2131952221;
        public static int Notification_Title = 2131952222;
        public static int Onboarding_AddInterestPop_ThinkAgainBtn = 2131952223;
        public static int Onboarding_AddInterestPop_YourInterestHint = 2131952224;
        public static int Onboarding_AddInterestPop_YourInterestTip = 2131952225;
        public static int Onboarding_FillIn_BasicInfoSubTitle = 2131952226;
        public static int Onboarding_FillIn_BasicInfoTitle = 2131952227;
        public static int Onboarding_FillIn_BioSubTitle = 2131952228;
        public static int Onboarding_FillIn_BioTitle = 2131952229;
        public static int Onboarding_FillIn_ChangeQuestionBtn = 2131952230;
        public static int Onboarding_FillIn_CompletenessHint = 2131952231;
        public static int Onboarding_FillIn_CongratulationsHint = 2131952232;
        public static int Onboarding_FillIn_GenBioWithAIHint = 2131952233;
        public static int Onboarding_FillIn_HiSomeoneTitle = 2131952234;
        public static int Onboarding_FillIn_InterestSubTitle = 2131952235;
        public static int Onboarding_FillIn_InterestTagsLabel = 2131952236;
        public static int Onboarding_FillIn_LetsGoBtn = 2131952237;
        public static int Onboarding_FillIn_LooksGoodHint = 2131952238;
        public static int Onboarding_FillIn_MorePhotoHint = 2131952239;
        public static int Onboarding_FillIn_MyBioTitle = 2131952240;
        public static int Onboarding_FillIn_NextStepBtn = 2131952241;
        public static int Onboarding_FillIn_PhotoSubTitle = 2131952242;
        public static int Onboarding_FillIn_PhotoTitle = 2131952243;
        public static int Onboarding_FillIn_PrivacySettingLabel = 2131952244;
        public static int Onboarding_FillIn_QuestionsLabel = 2131952245;
        public static int Onboarding_FillIn_RegenerateBtn = 2131952246;
        public static int Onboarding_PopSkip_ContinueBtn = 2131952247;
        public static int Onboarding_PopSkip_EventsHint = 2131952248;
        public static int Onboarding_PopSkip_EventsLabel = 2131952249;
        public static int Onboarding_PopSkip_ExploreHint = 2131952250;
        public static int Onboarding_PopSkip_ExploreLabel = 2131952251;
        public static int Onboarding_PopSkip_RewardsHint = 2131952252;
        public static int Onboarding_PopSkip_RewardsLabel = 2131952253;
        public static int Onboarding_PopSkip_StayConnectedHint = 2131952254;
        public static int Onboarding_PopSkip_StayConnectedLabel = 2131952255;
        public static int Onboarding_PopSkip_Title = 2131952256;
        public static int Onboarding_Welcome_CreateBtn = 2131952257;
        public static int Onboarding_Welcome_HiSomebodyLabel = 2131952258;
        public static int Onboarding_Welcome_HiSteyerLabel = 2131952259;
        public static int Onboarding_Welcome_Hint = 2131952260;
        public static int Privacy_HaveUpdatePop_Title = 2131952261;
        public static int Privacy_SettingPop_ClosedWarn = 2131952262;
        public static int Privacy_TermsPop_Content = 2131952263;
        public static int Privacy_TermsPop_Title = 2131952264;
        public static int Profile_BioTab = 2131952265;
        public static int Profile_BlockUserPop_Tip = 2131952266;
        public static int Profile_BlockUserPop_Title = 2131952267;
        public static int Profile_BuzzLabel = 2131952268;
        public static int Profile_CollapseLabel = 2131952269;
        public static int Profile_EditResetPop_Tip = 2131952270;
        public static int Profile_EditResetPop_Title = 2131952271;
        public static int Profile_EditUnSavePop_GoBackBtn = 2131952272;
        public static int Profile_EditUnSavePop_Tip = 2131952273;
        public static int Profile_EditUnSavePop_Title = 2131952274;
        public static int Profile_Edit_AnswerMoreQuestionBtn = 2131952275;
        public static int Profile_Edit_AnswerTip = 2131952276;
        public static int Profile_Edit_FirstNameHint = 2131952277;
        public static int Profile_Edit_GenBioWithAIBtn = 2131952278;
        public static int Profile_Edit_LastNameHint = 2131952279;
        public static int Profile_Edit_OnlyStaffTip = 2131952280;
        public static int Profile_Edit_ScrollUpContinueLabel = 2131952281;
        public static int Profile_Edit_UpdateInterestTip = 2131952282;
        public static int Profile_EventsLabel = 2131952283;
        public static int Profile_InformationTab = 2131952284;
        public static int Profile_InterestsTab = 2131952285;
        public static int Profile_JoinBtn = 2131952286;
        public static int Profile_Menu_Block = 2131952287;
        public static int Profile_Menu_Report = 2131952288;
        public static int Profile_MissingInfoLabel = 2131952289;
        public static int Profile_MoreLabel = 2131952290;
        public static int Profile_NotCompletePop_ContinueBtn = 2131952291;
        public static int Profile_NotCompletePop_MayBeLaterBtn = 2131952292;
        public static int Profile_NotCompletePop_Tip = 2131952293;
        public static int Profile_NotCompletePop_Title = 2131952294;
        public static int Profile_Privacy_InstantMessagingLabel = 2131952295;
        public static int Profile_Privacy_Title = 2131952296;
        public static int Profile_PrivateLabel = 2131952297;
        public static int Profile_QuestionsLabel = 2131952298;
        public static int Profile_ResetProfileBtn = 2131952299;
        public static int Profile_SeeAllBtn = 2131952300;
        public static int Profile_SteyerLabel = 2131952301;
        public static int Profile_SteyerSpotlightLabel = 2131952302;
        public static int Profile_UpdateMyProfile_Title = 2131952303;
        public static int Profile_ViewQuestionPop_ChangeBtn = 2131952304;
        public static int Profile_ViewQuestionPop_DeleteBtn = 2131952305;
        public static int Profile_ViewQuestionPop_UpdateBtn = 2131952306;
        public static int Report_Buzz_Title = 2131952307;
        public static int Report_EmailOrMobileLabel = 2131952308;
        public static int Report_Event_Title = 2131952309;
        public static int Report_ReportBtn = 2131952310;
        public static int Report_SubmitPop_Title = 2131952311;
        public static int Report_ThanksForReport_Tip = 2131952312;
        public static int Report_UserProfile_Title = 2131952313;
        public static int Report_WhyReportHint = 2131952314;
        public static int Rerent_AdjacentPop_Tip = 2131952315;
        public static int Rerent_CalendarSelectEndLabel = 2131952316;
        public static int Rerent_CalendarSelectStartLabel = 2131952317;
        public static int Rerent_CancelRerentPop_CancelErrorToast = 2131952318;
        public static int Rerent_CancelRerentPop_CancelSuccessToast = 2131952319;
        public static int Rerent_CancelRerentPop_Tip = 2131952320;
        public static int Rerent_CancelRerentPop_Title = 2131952321;
        public static int Rerent_CanceledBtn = 2131952322;
        public static int Rerent_Cancellations_Title = 2131952323;
        public static int Rerent_ConfirmRerentBtn = 2131952324;
        public static int Rerent_CreateRerentBtn = 2131952325;
        public static int Rerent_CreateRerent_Title = 2131952326;
        public static int Rerent_CreateSuccessToast = 2131952327;
        public static int Rerent_DateAndTotalDayHint = 2131952328;
        public static int Rerent_DateAndTotalDaysHint = 2131952329;
        public static int Rerent_EditErrorToast = 2131952330;
        public static int Rerent_EditRerent_Title = 2131952331;
        public static int Rerent_EditSuccessToast = 2131952332;
        public static int Rerent_HaveReadRulesHint = 2131952333;
        public static int Rerent_MyRerent_HighProbabilityLabel = 2131952334;
        public static int Rerent_MyRerent_RerentListLabel = 2131952335;
        public static int Rerent_MyRerent_StartBtn = 2131952336;
        public static int Rerent_MyRerent_StatusPast = 2131952337;
        public static int Rerent_MyRerent_StatusRerenting = 2131952338;
        public static int Rerent_MyRerent_StatusUpcoming = 2131952339;
        public static int Rerent_MyRerent_SuccessfulRerentDayHint = 2131952340;
        public static int Rerent_MyRerent_SuccessfulRerentDaysHint = 2131952341;
        public static int Rerent_MyRerent_SuccessfulRerentLabel = 2131952342;
        public static int Rerent_MyRerent_SuccessfulRerentTotalDayHint = 2131952343;
        public static int Rerent_MyRerent_SuccessfulRerentTotalDaysHint = 2131952344;
        public static int Rerent_MyRerent_Title = 2131952345;
        public static int Rerent_NewRerentDurationLabel = 2131952346;
        public static int Rerent_PrimaryTenantLimitToast = 2131952347;
        public static int Rerent_RerentDurationLabel = 2131952348;
        public static int Rerent_RerentRules_BenefitsHint = 2131952349;
        public static int Rerent_RerentRules_BenefitsTip = 2131952350;
        public static int Rerent_RerentRules_DuringRerentHint = 2131952351;
        public static int Rerent_RerentRules_DuringRerentTip = 2131952352;
        public static int Rerent_RerentRules_KeyRulesHint = 2131952353;
        public static int Rerent_RerentRules_KeyRulesTip = 2131952354;
        public static int Rerent_RerentRules_OnTheDayOfRerentHint = 2131952355;
        public static int Rerent_RerentRules_OnTheDayOfRerentTip = 2131952356;
        public static int Rerent_RerentRules_ReturningHomeHint = 2131952357;
        public static int Rerent_RerentRules_ReturningHomeTip = 2131952358;
        public static int Rerent_RerentRules_Title = 2131952359;
        public static int Rerent_RerentRules_WhatIsRerentHint = 2131952360;
        public static int Rerent_RerentRules_WhatIsRerentTip = 2131952361;
        public static int Rerent_SelectDateErrorToast = 2131952362;
        public static int Rerent_SelectDatePop_DurationTip = 2131952363;
        public static int Rerent_SelectDatePop_EndDateLabel = 2131952364;
        public static int Rerent_SelectDatePop_StartDateLabel = 2131952365;
        public static int Rerent_SelectDatePop_Title = 2131952366;
        public static int Rerent_SelectRerentDatesHint = 2131952367;
        public static int Rerent_StartRerentPop_15mins = 2131952368;
        public static int Rerent_StartRerentPop_NotReadyBtn = 2131952369;
        public static int Rerent_StartRerentPop_StartRerentBtn = 2131952370;
        public static int Rerent_StartRerentPop_SubTitle = 2131952371;
        public static int Rerent_StartRerentPop_Tip = 2131952372;
        public static int Rerent_StartRerentPop_Title = 2131952373;
        public static int Rerent_WhenRerentHint = 2131952374;
        /**
         * The AC toasts for this block are Room_AC_OnToast and Room_AC_OffToast. Android_Room_OnToast
         * and Android_Room_OffToast are different resources with different ids.
         */
        public static int Room_ACLabel = 2131952375;
        public static int Room_AC_FanSpeedLabel = 2131952376;
        public static int Room_AC_FloorHeatingLabel = 2131952377;
        public static int Room_AC_ModeLabel = 2131952378;
        public static int Room_AC_OffLabel = 2131952379;
        public static int Room_AC_OffToast = 2131952380;
        public static int Room_AC_OnLabel = 2131952381;
        public static int Room_AC_OnToast = 2131952382;
        public static int Room_AP_CO2PPMLabel = 2131952383;
        public static int Room_AP_PM25Label = 2131952384;
        public static int Room_AirPurifierLabel = 2131952385;
        public static int Room_AirPurifier_OffToast = 2131952386;
        public static int Room_AirPurifier_OnToast = 2131952387;
        public static int Room_AllCloseBtn = 2131952388;
        public static int Room_AllLightOffBtn = 2131952389;
        public static int Room_AllOffBtn = 2131952390;
        public static int Room_AllOnBtn = 2131952391;
        public static int Room_AllOpenBtn = 2131952392;
        public static int Room_ByeByeTip = 2131952393;
        public static int Room_ClosingCurtainsToast = 2131952394;
        public static int Room_ClosingSheerCurtainsToast = 2131952395;
        public static int Room_ComeVisitBtn = 2131952396;
        public static int Room_CurtainsLabel = 2131952397;
        public static int Room_DNDPop_OffLabel = 2131952398;
        public static int Room_DNDPop_OnUntilHint = 2131952399;
        public static int Room_DNDPop_OnUntilTomorrowHint = 2131952400;
        public static int Room_DNDPop_Title = 2131952401;
        public static int Room_ErrorTip = 2131952402;
        public static int Room_For1HourLabel = 2131952403;
        public static int Room_For3HoursLabel = 2131952404;
        public static int Room_GoodNightBtn = 2131952405;
        public static int Room_GoodNightTip = 2131952406;
        public static int Room_ImLeavingBtn = 2131952407;
        public static int Room_LightsLabel = 2131952408;
        public static int Room_LightsOffTip = 2131952409;
        public static int Room_LightsOffToast = 2131952410;
        public static int Room_LightsOnToast = 2131952411;
        public static int Room_NoAccessTip = 2131952412;
        public static int Room_OpeningCurtainsToast = 2131952413;
        public static int Room_OpeningSheerCurtainsToast = 2131952414;
        public static int Room_RerentingTip = 2131952415;
        public static int Room_ScheduleBtn = 2131952416;
        public static int Room_Schedules_ConflictTime_Tip = 2131952417;
        public static int Room_Schedules_Everyday_Label = 2131952418;
        public static int Room_Schedules_Item_Format = 2131952419;
        public static int Room_Schedules_List_Title = 2131952420;
        public static int Room_Schedules_Preset_Label = 2131952421;
        public static int Room_Schedules_Preset_Placeholder = 2131952422;
        public static int Room_Schedules_Preset_Title = 2131952423;
        public static int Room_Schedules_TimePicker_Title = 2131952424;
        public static int Room_Schedules_Time_Placeholder = 2131952425;
        public static int Room_Schedules_Title = 2131952426;
        public static int Room_TurnOffLabel = 2131952427;
        public static int Room_UntilTomorrowLabel = 2131952428;
        public static int Room_WaterPurifierLabel = 2131952429;
        public static int Room_WaterPurifier_ChangeFilterHint = 2131952430;
        public static int Room_WaterPurifier_DeviceOfflineHint = 2131952431;
        public static int Room_WaterPurifier_LastRecordHint = 2131952432;
        public static int Room_WaterPurifier_SafeToDrinkLabel = 2131952433;
        public static int Room_WaterPurifier_WaterQualityHint = 2131952434;
        /**
         * Service_Category_Label3 does not exist; the third label is Android_Service_Category_Label3 =
         * 2131951695. Offset arithmetic from Service_Category_Label1 goes wrong: 2131952435 + 2 =
         * 2131952437, which is Service_Category_Label4.
         */
        public static int Service_Category_Label1 = 2131952435;
        public static int Service_Category_Label2 = 2131952436;
        public static int Service_Category_Label4 = 2131952437;
        public static int Service_Category_Label5 = 2131952438;
        public static int Service_Category_Label6 = 2131952439;
        public static int Service_ChatLabel = 2131952440;
        public static int Service_CustomerServiceTitle = 2131952441;
        public static int Service_Faq_QuestionHint = 2131952442;
        public static int Service_Faq_Title = 2131952443;
        public static int Service_FeedbackLabel = 2131952444;
        public static int Service_Feedback_DescHint = 2131952445;
        public static int Service_Feedback_HearBackHint = 2131952446;
        public static int Service_HousekeepingLabel = 2131952447;
        public static int Service_MaintenanceLabel = 2131952448;
        public static int Service_MoreServiceLabel = 2131952449;
        public static int Service_QuestionsTitle = 2131952450;
        public static int Service_TaxiCardLabel = 2131952451;
        public static int Service_Title = 2131952452;
        public static int Setting_AboutLabel = 2131952453;
        public static int Setting_DoorCodeLabel = 2131952454;
        public static int Setting_DoorCodeResetPop_Tip = 2131952455;
        public static int Setting_DoorCodeResetResultPop_Tip1 = 2131952456;
        public static int Setting_DoorCodeResetResultPop_Tip2 = 2131952457;
        public static int Setting_DoorCode_ResetDoorCodeBtn = 2131952458;
        public static int Setting_DoorCode_ResetTip = 2131952459;
        public static int Setting_DoorCode_Title = 2131952460;
        public static int Setting_FaceRecognitionLabel = 2131952461;
        public static int Setting_FaceRecognition_Title = 2131952462;
        public static int Setting_FacialRecognition_RetakeBtn = 2131952463;
        public static int Setting_FacialRecognition_SubTip = 2131952464;
        public static int Setting_FacialRecognition_TakeBtn = 2131952465;
        public static int Setting_FacialRecognition_Tip = 2131952466;
        public static int Setting_LanguageLabel = 2131952467;
        public static int Setting_LoginMethodLabel = 2131952468;
        public static int Setting_LoginMethod_EmailLabel = 2131952469;
        public static int Setting_LoginMethod_MobileLabel = 2131952470;
        public static int Setting_LoginMethod_Title = 2131952471;
        public static int Setting_LogoutBtn = 2131952472;
        public static int Setting_PrivacyLabel = 2131952473;
        public static int Setting_Title = 2131952474;
        public static int Setting_VersionUpdateHint = 2131952475;
        public static int Setting_VersionUpdateLabel = 2131952476;
        public static int SharePop_MomentsLabel = 2131952477;
        public static int SharePop_SentToLabel = 2131952478;
        public static int SharePop_WechatLabel = 2131952479;
        public static int Splash_WelcomeHint = 2131952480;
        public static int SteyFit_AllClassLabel = 2131952481;
        public static int SteyFit_CalorieLabel = 2131952482;
        public static int SteyFit_ClassLevelLabel = 2131952483;
        public static int SteyFit_ClassMinLabel = 2131952484;
        public static int SteyFit_ContinueBtn = 2131952485;
        public static int SteyFit_HiSteyerLabel = 2131952486;
        public static int SteyFit_IntroductionClass_Title = 2131952487;
        public static int SteyFit_LeadTip = 2131952488;
        public static int SteyFit_NowClassHint = 2131952489;
        public static int SteyFit_NumOfCalHint = 2131952490;
        public static int SteyFit_NumOfMinHint = 2131952491;
        public static int SteyFit_QuitBtn = 2131952492;
        public static int SteyFit_StartTrainingBtn = 2131952493;
        public static int SteyFit_Title = 2131952494;
        public static int SteyFit_TrainerIntroductionHint = 2131952495;
        public static int SteyFit_ViewAllClassBtn = 2131952496;
        public static int SteyFit_WorkoutContainsLabel = 2131952497;
        public static int SteyPlus_AttachedReservationLabel = 2131952498;
        public static int SteyPlus_BannerHint = 2131952499;
        public static int SteyPlus_BuyBtn = 2131952500;
        public static int SteyPlus_CleaningServiceLabel = 2131952501;
        public static int SteyPlus_ConfirmOrder_Title = 2131952502;
        public static int SteyPlus_ConfirmationLabel = 2131952503;
        public static int SteyPlus_ConfirmationNumHint = 2131952504;
        public static int SteyPlus_ContactUsNowBtn = 2131952505;
        public static int SteyPlus_HowToRedeemHint = 2131952506;
        public static int SteyPlus_HowToRedeemStepHint = 2131952507;
        public static int SteyPlus_MyOrdersTab = 2131952508;
        public static int SteyPlus_MyOrdersTitle = 2131952509;
        public static int SteyPlus_OrderDetail_Title = 2131952510;
        public static int SteyPlus_OrderStatus_UsedLabel = 2131952511;
        public static int SteyPlus_OrderStatus_ValidLabel = 2131952512;
        public static int SteyPlus_PriceLabel = 2131952513;
        public static int SteyPlus_ProductDesLabel = 2131952514;
        public static int SteyPlus_ProductNameLabel = 2131952515;
        public static int SteyPlus_SelectYourReservationPop_ConfirmBtn = 2131952516;
        public static int SteyPlus_SelectYourReservationPop_Hint = 2131952517;
        public static int SteyPlus_SelectYourReservationPop_Title = 2131952518;
        public static int SteyPlus_ServiceTab = 2131952519;
        public static int SteyPlus_ServiceTitle = 2131952520;
        public static int SteyPlus_ViewMoreBtn = 2131952521;
        public static int SteySpace_InformationLabel = 2131952522;
        public static int SteySpace_Title = 2131952523;
        public static int SteySpaces_Facilities_AvailableLabel = 2131952524;
        public static int SteySpaces_Facilities_DryersNumHint = 2131952525;
        public static int SteySpaces_Facilities_WashersNumHint = 2131952526;
        public static int SteyWallet_FilterLabel = 2131952527;
        public static int SteyWallet_FilterPop_EarningsLabel = 2131952528;
        public static int SteyWallet_FilterPop_ExpenditureLabel = 2131952529;
        public static int SteyWallet_NoBillToast = 2131952530;
        public static int SteyWallet_OnlyTenantToast = 2131952531;
        public static int SteyWallet_Past12MonthsLabel = 2131952532;
        public static int SteyWallet_PayMyInvoiceHint = 2131952533;
        public static int SteyWallet_PayMyInvoiceTip = 2131952534;
        public static int SteyWallet_ReferralBtn = 2131952535;
        public static int SteyWallet_RerentBtn = 2131952536;
        public static int SteyWallet_ToEarnLabel = 2131952537;
        public static int SteyWallet_Transaction_Title = 2131952538;
        public static int SteyWallet_Transactions_CurrentMonthLabel = 2131952539;
        public static int SteyWallet_UtilityBtn = 2131952540;
        public static int SteyWallet_WalletBalanceLabel = 2131952541;
        public static int SteyWallet_WalletToRedeemLabel = 2131952542;
        public static int Survey_DontQuitPop_ContinueBtn = 2131952543;
        public static int Survey_DontQuitPop_Info = 2131952544;
        public static int Survey_DontQuitPop_QuitBtn = 2131952545;
        public static int Survey_DontQuitPop_Tip = 2131952546;
        public static int Survey_DontQuitPop_Title = 2131952547;
        public static int Survey_StartPop_StartBtn = 2131952548;
        public static int Survey_StartPop_Tip = 2131952549;
        public static int Survey_StartPop_Title = 2131952550;
        public static int Survey_SuccessPop_GotItBtn = 2131952551;
        public static int Survey_SuccessPop_Info = 2131952552;
        public static int Survey_SuccessPop_Tip = 2131952553;
        public static int Survey_SuccessPop_Title = 2131952554;
        public static int TaxiCard_FullScreenDisplayBtn = 2131952555;
        public static int TaxiCard_NavigationTitle = 2131952556;
        public static int TaxiCard_TakeMeToLabel = 2131952557;
        public static int Tip_YourBirthday = 2131952558;
        public static int Toast_Canceled = 2131952559;
        public static int Toast_Copied = 2131952560;
        public static int Toast_DeleteSuccess = 2131952561;
        public static int Toast_Deleted = 2131952562;
        public static int Toast_NetworkError = 2131952563;
        public static int Toast_UserDisabled = 2131952564;
        /**
         * WebView_DocumentDateLabel has the highest id in the W section at 2131952565. Every
         * WorkOrder_ name sorts after it, since 'e' precedes 'o'.
         */
        public static int WebView_DocumentDateLabel = 2131952565;
        public static int WorkOrder_CancelPop_Tip = 2131952566;
        public static int WorkOrder_CancelPop_Title = 2131952567;
        public static int WorkOrder_CanceledTimeLabel = 2131952568;
        public static int WorkOrder_ClosedReasonLabel = 2131952569;
        public static int WorkOrder_ProblemSolvedHint = 2131952570;
        public static int WorkOrder_ProcessResultLabel = 2131952571;
        public static int WorkOrder_ProgressUpdateLabel = 2131952572;
        public static int WorkOrder_SolvedLabel = 2131952573;
        public static int WorkOrder_StatusChangedPop_Tip = 2131952574;
        public static int WorkOrder_StatusChangedPop_Title = 2131952575;
        /**
         * The work order status ids run Canceled, Closed, Completed, Pending, Processing, ToSubmit,
         * which is only alphabetical order. Map any status value to these fields explicitly, not by
         * adding to 2131952576.
         */
        public static int WorkOrder_Status_CanceledLabel = 2131952576;
        public static int WorkOrder_Status_ClosedLabel = 2131952577;
        public static int WorkOrder_Status_CompletedLabel = 2131952578;
        public static int WorkOrder_Status_PendingLabel = 2131952579;
        /**
         * Worked example for this run: WorkOrder_Status_ProcessingLabel is 2131952580 = 0x7F1303C4,
         * entry 964 counted from 2131951616.
         */
        public static int WorkOrder_Status_ProcessingLabel = 2131952580;
        public static int WorkOrder_Status_ToSubmitLabel = 2131952581;
        public static int WorkOrder_SubmitSuccessPop_Tip = 2131952582;
        public static int WorkOrder_SubmitSuccessPop_Title = 2131952583;
        /**
         * This is the last upper-case name, at 2131952584 = 0x7F1303C8, entry 968. No field in this
         * class holds 2131952585 through 2131952618. The next value used is
         * agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E at 2131952619.
         */
        public static int WorkOrder_UnsolvedLabel = 2131952584;

        /**
         * Every member is static, and this private constructor keeps the class from being
         * instantiated.
         */
        public static int Button_OK = 0x7f1303c9;
        public static int Hint_PermissionRequired = 0x7f1303ca;
        public static int Hint_TapToAddPromoCode = 0x7f1303cb;
        public static int SteyFit_FullSizeClass_Title = 0x7f1303cc;
        public static int Text_GenerateBioTipTemp = 0x7f1303cd;
        public static int Title_Tip = 0x7f1303ce;

        private string() {
        }
    }

    /**
     * Style resource ids for the app. Code must refer to these fields, never to the numbers, because
     * the values are tied to the generated resource table.
     */
    public static final class style {
        /**
         * The fields are static but not final, so they are not compile-time constants. They cannot be
         * switch case labels, and any code can reassign one, which changes every later lookup of that
         * style.
         */
        public static int Animation_bottom_left = 2132017164;
        public static int Animation_bottom_right = 2132017165;
        public static int Animation_top_left = 2132017166;
        public static int Animation_top_right = 2132017167;
        public static int AppSplash = 2132017168;
        public static int AppTheme = 2132017169;
        /**
         * Values jump here, from 2132017169 to 2132017454. The ids are not dense across the class, so
         * no code may walk a numeric range to find styles.
         */
        public static int CustomBottomNavigationView = 2132017454;
        public static int ProgressHUD = 2132017553;
        public static int RoundAndCutImageStyle = 2132017554;
        public static int RoundAndCutImageStyle2 = 2132017555;
        public static int SheetStyle = 2132017635;
        public static int SuperCheckboxCircleNew = 2132017637;
        public static int SuperCheckboxCircleNew1 = 2132017638;
        public static int SuperCheckboxCircleOption = 2132017639;
        public static int SuperCheckboxCircleOption2 = 2132017640;
        public static int SuperCheckboxCircleTheme = 2132017641;
        public static int SuperCheckboxCircleTheme1 = 2132017642;
        public static int SwitchButtonStyle = 2132017644;
        public static int TransparentBottomSheetStyle = 2132017989;
        public static int main_menu_animstyle = 2132018379;
        public static int progressBar_sending = 2132018382;
        public static int progress_dialog = 2132018383;
        public static int roundedCornerImageStyle_20 = 2132018384;
        public static int text = 2132018385;
        /**
         * Neighbouring entries differ by one, for example text_10_bold_32 at 2132018386 and
         * text_10_normal at 2132018387. Even so, code must not compute one id from another by offset.
         */
        public static int text_10_bold_32 = 2132018386;
        public static int text_10_normal = 2132018387;
        public static int text_10_normal_5b = 2132018388;
        public static int text_10_normal_9b = 2132018389;
        public static int text_10_normal_ad = 2132018390;
        public static int text_10_normal_ff = 2132018391;
        public static int text_12_bold_4a = 2132018392;
        public static int text_12_bold_5b = 2132018393;
        public static int text_12_bold_6d = 2132018394;
        public static int text_12_bold_ff = 2132018395;
        public static int text_12_normal_14 = 2132018396;
        public static int text_12_normal_32 = 2132018397;
        public static int text_12_normal_4a = 2132018398;
        public static int text_12_normal_59 = 2132018399;
        public static int text_12_normal_5b = 2132018400;
        public static int text_12_normal_5e = 2132018401;
        public static int text_12_normal_6d = 2132018402;
        public static int text_12_normal_75 = 2132018403;
        public static int text_12_normal_80 = 2132018404;
        public static int text_12_normal_9b = 2132018405;
        public static int text_12_normal_a0 = 2132018406;
        public static int text_12_normal_ad = 2132018407;
        public static int text_12_normal_blue = 2132018408;
        public static int text_12_normal_ff = 2132018409;
        public static int text_14_bold_14 = 2132018410;
        public static int text_14_bold_21 = 2132018411;
        public static int text_14_bold_32 = 2132018412;
        public static int text_14_bold_33 = 2132018413;
        public static int text_14_bold_4a = 2132018414;
        public static int text_14_bold_5b = 2132018415;
        public static int text_14_bold_5e = 2132018416;
        public static int text_14_bold_6d = 2132018417;
        public static int text_14_bold_80 = 2132018418;
        public static int text_14_bold_a0 = 2132018419;
        public static int text_14_bold_black = 2132018420;
        public static int text_14_bold_d0 = 2132018421;
        public static int text_14_bold_ff = 2132018422;
        public static int text_14_normal_14 = 2132018423;
        public static int text_14_normal_32 = 2132018424;
        public static int text_14_normal_33 = 2132018425;
        public static int text_14_normal_4a = 2132018426;
        public static int text_14_normal_5b = 2132018427;
        public static int text_14_normal_5e = 2132018428;
        public static int text_14_normal_6d = 2132018429;
        public static int text_14_normal_6e7 = 2132018430;
        public static int text_14_normal_80 = 2132018431;
        public static int text_14_normal_9b = 2132018432;
        public static int text_14_normal_a0 = 2132018433;
        public static int text_14_normal_ad = 2132018434;
        public static int text_14_normal_blue = 2132018435;
        public static int text_14_normal_ff = 2132018436;
        public static int text_16_bold_21 = 2132018437;
        public static int text_16_bold_33 = 2132018438;
        public static int text_16_bold_4a = 2132018439;
        public static int text_16_bold_5e = 2132018440;
        public static int text_16_bold_6d = 2132018441;
        public static int text_16_bold_80 = 2132018442;
        public static int text_16_bold_ff = 2132018443;
        public static int text_16_normal_4a = 2132018444;
        public static int text_16_normal_5e = 2132018445;
        public static int text_16_normal_ff = 2132018446;
        public static int text_17_normal_6d = 2132018447;
        public static int text_18_bold_21 = 2132018448;
        public static int text_18_bold_4a = 2132018449;
        public static int text_18_bold_blue = 2132018450;
        public static int text_18_bold_ff = 2132018451;
        public static int text_20_bold_33 = 2132018452;
        public static int text_20_bold_4a = 2132018453;
        public static int text_20_bold_5e = 2132018454;
        public static int text_20_bold_6d = 2132018455;
        public static int text_20_bold_80 = 2132018456;
        public static int text_20_bold_black = 2132018457;
        public static int text_20_bold_blue = 2132018458;
        public static int text_20_bold_d0 = 2132018459;
        public static int text_20_bold_f84 = 2132018460;
        public static int text_20_bold_fc7 = 2132018461;
        public static int text_20_bold_ff = 2132018462;
        public static int text_24_bold_33 = 2132018463;
        public static int text_24_bold_black = 2132018464;
        public static int text_24_bold_ff = 2132018465;
        public static int text_32_bold_33 = 2132018466;
        public static int text_32_bold_5e = 2132018467;
        public static int transparentFrameWindowStyle = 2132018468;

        /**
         * The private constructor means the class is never instantiated and only holds the static ids.
         */
        private style() {
        }
    }

    /**
     * Holds the attribute ID arrays for each custom view's declared attributes, and the index of each
     * attribute inside its array. A view passes an array to obtainStyledAttributes and reads the
     * result with the matching index constant. The integers are resource IDs, not values.
     */
    public static final class styleable {
        /**
         * The IDs ascend, and each ArcSeekBar_* constant is the position of its ID here. Inserting,
         * removing or reordering an ID shifts every later index, so the constants below must change
         * with it. There are 34 entries, so valid indices run from 0 to 33.
         */
        public static int[] ArcSeekBar = {2130968651,
                2130968652,
                2130968653,
                2130968654,
                2130968655,
                2130968656,
                2130968657,
                2130968658,
                2130968659,
                2130968660,
                2130968661,
                2130968662,
                2130968663,
                2130968665,
                2130968666,
                2130968667,
                2130968668,
                2130968669,
                2130968670,
                2130968671,
                2130968672,
                2130968673,
                2130968674,
                2130968675,
                2130968676,
                2130968677,
                2130968678,
                2130968679,
                2130968680,
                2130968681,
                2130968682,
                2130968683,
                2130968684,
                2130968685};
        /**
         * Index 0 is the first array entry, 2130968651.
         */
        public static int ArcSeekBar_arcAllowableOffsets = 0;
        public static int ArcSeekBar_arcBlockAngle = 1;
        public static int ArcSeekBar_arcDuration = 2;
        public static int ArcSeekBar_arcEnabledDrag = 3;
        public static int ArcSeekBar_arcEnabledSingle = 4;
        public static int ArcSeekBar_arcLabelPaddingBottom = 5;
        public static int ArcSeekBar_arcLabelPaddingLeft = 6;
        public static int ArcSeekBar_arcLabelPaddingRight = 7;
        public static int ArcSeekBar_arcLabelPaddingTop = 8;
        public static int ArcSeekBar_arcLabelText = 9;
        public static int ArcSeekBar_arcLabelTextColor = 10;
        public static int ArcSeekBar_arcLabelTextSize = 11;
        /**
         * getInt(ArcSeekBar_arcMax, ...) reads position 12, which holds 2130968663.
         */
        public static int ArcSeekBar_arcMax = 12;
        /**
         * The array goes from 2130968663 straight to 2130968665, so index 13 holds 2130968665. Because
         * of that gap, an index cannot be worked out as the ID minus the first ID.
         */
        public static int ArcSeekBar_arcNormalColor = 13;
        public static int ArcSeekBar_arcProgress = 14;
        public static int ArcSeekBar_arcProgressColor = 15;
        public static int ArcSeekBar_arcShowGreen = 16;
        public static int ArcSeekBar_arcShowLabel = 17;
        public static int ArcSeekBar_arcShowThumb = 18;
        public static int ArcSeekBar_arcShowTick = 19;
        public static int ArcSeekBar_arcStartAngle = 20;
        public static int ArcSeekBar_arcStartAngleRange = 21;
        public static int ArcSeekBar_arcStrokeCap = 22;
        public static int ArcSeekBar_arcStrokeWidth = 23;
        public static int ArcSeekBar_arcSweepAngle = 24;
        public static int ArcSeekBar_arcSweepAngleRange = 25;
        public static int ArcSeekBar_arcThumbColor = 26;
        public static int ArcSeekBar_arcThumbRadius = 27;
        public static int ArcSeekBar_arcThumbRadiusEnlarges = 28;
        public static int ArcSeekBar_arcThumbStrokeWidth = 29;
        public static int ArcSeekBar_arcTickOffsetAngle = 30;
        public static int ArcSeekBar_arcTickPadding = 31;
        public static int ArcSeekBar_arcTickSplitAngle = 32;
        public static int ArcSeekBar_arcTickStrokeWidth = 33;
        /**
         * These 23 IDs run without a gap from 2130969210 to 2130969232, so here index = ID −
         * 2130969210. For example, ex_max_process is 8, which holds 2130969218. This only holds while
         * the run stays contiguous.
         */
        public static int[] CirCleSeekBarWithPieView = {2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232};
        public static int CirCleSeekBarWithPieView_ex_can_touch = 0;
        public static int CirCleSeekBarWithPieView_ex_circle_color = 1;
        public static int CirCleSeekBarWithPieView_ex_cur_process = 2;
        public static int CirCleSeekBarWithPieView_ex_has_cache = 3;
        public static int CirCleSeekBarWithPieView_ex_has_pointer_shadow = 4;
        public static int CirCleSeekBarWithPieView_ex_has_shadow = 5;
        public static int CirCleSeekBarWithPieView_ex_has_wheel_shadow = 6;
        public static int CirCleSeekBarWithPieView_ex_inner_width = 7;
        public static int CirCleSeekBarWithPieView_ex_max_process = 8;
        public static int CirCleSeekBarWithPieView_ex_normal_color = 9;
        public static int CirCleSeekBarWithPieView_ex_normal_text_color = 10;
        public static int CirCleSeekBarWithPieView_ex_pointer_color = 11;
        public static int CirCleSeekBarWithPieView_ex_pointer_radius = 12;
        public static int CirCleSeekBarWithPieView_ex_pointer_shadow_radius = 13;
        public static int CirCleSeekBarWithPieView_ex_reached_color = 14;
        public static int CirCleSeekBarWithPieView_ex_reached_has_corner_round = 15;
        public static int CirCleSeekBarWithPieView_ex_reached_width = 16;
        public static int CirCleSeekBarWithPieView_ex_scroll_only_one_circle = 17;
        public static int CirCleSeekBarWithPieView_ex_select_color = 18;
        public static int CirCleSeekBarWithPieView_ex_select_text_color = 19;
        public static int CirCleSeekBarWithPieView_ex_shadow_radius = 20;
        public static int CirCleSeekBarWithPieView_ex_unreached_color = 21;
        public static int CirCleSeekBarWithPieView_ex_unreached_width = 22;
        /**
         * There are 12 entries with indices 0 to 11, in the same order as the cb_* constants below.
         */
        public static int[] CircleButton = {2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864};
        public static int CircleButton_cb_blur_color = 0;
        public static int CircleButton_cb_blur_default = 1;
        public static int CircleButton_cb_blur_max = 2;
        public static int CircleButton_cb_innerRingWidth = 3;
        public static int CircleButton_cb_inner_color = 4;
        public static int CircleButton_cb_mid_color = 5;
        public static int CircleButton_cb_normal_icon = 6;
        public static int CircleButton_cb_outRingWidth = 7;
        public static int CircleButton_cb_outer_color = 8;
        public static int CircleButton_cb_outer_press_color = 9;
        public static int CircleButton_cb_press_icon = 10;
        public static int CircleButton_cb_pressedRingWidth = 11;
        public static int[] CircleCameraLayout = {2130968790, 2130968911, 2130968912};
        public static int CircleCameraLayout_border_width = 0;
        public static int CircleCameraLayout_circle_camera_height = 1;
        public static int CircleCameraLayout_circle_camera_width = 2;
        /**
         * After 2130970495 the array skips to 2130970498. So wheel_unreached_color is index 15, not
         * 17, and the last valid index is 16.
         */
        public static int[] CircleSeekBar = {2130970481, 2130970482, 2130970483, 2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490, 2130970491, 2130970492, 2130970493, 2130970494, 2130970495, 2130970498, 2130970499};
        public static int CircleSeekBar_wheel_can_touch = 0;
        public static int CircleSeekBar_wheel_cur_process = 1;
        public static int CircleSeekBar_wheel_has_cache = 2;
        public static int CircleSeekBar_wheel_has_pointer_shadow = 3;
        public static int CircleSeekBar_wheel_has_wheel_shadow = 4;
        public static int CircleSeekBar_wheel_inner_width = 5;
        public static int CircleSeekBar_wheel_max_process = 6;
        public static int CircleSeekBar_wheel_pointer_color = 7;
        public static int CircleSeekBar_wheel_pointer_radius = 8;
        public static int CircleSeekBar_wheel_pointer_shadow_radius = 9;
        public static int CircleSeekBar_wheel_reached_color = 10;
        public static int CircleSeekBar_wheel_reached_has_corner_round = 11;
        public static int CircleSeekBar_wheel_reached_width = 12;
        public static int CircleSeekBar_wheel_scroll_only_one_circle = 13;
        public static int CircleSeekBar_wheel_shadow_radius = 14;
        public static int CircleSeekBar_wheel_unreached_color = 15;
        public static int CircleSeekBar_wheel_unreached_width = 16;
        /**
         * Only three entries exist. Any index above 2 falls outside the array returned by
         * obtainStyledAttributes.
         */
        public static int[] CircleTickView = {2130968908, 2130968909, 2130968910};
        public static int CircleTickView_circleStrokeWidth = 0;
        public static int CircleTickView_circleTickRadius = 1;
        public static int CircleTickView_circleViewColor = 2;
        /**
         * This array has a single entry, so its only valid index is 0. NineGridLayout,
         * MaxHeightRecyclerView, RatioImageView and VerticalSeekBar have the same shape.
         */
        public static int[] ClearEditText = {2130969419};
        public static int ClearEditText_inputPassWord = 0;
        public static int[] ColumnBrightnessView = {2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586};
        public static int ColumnBrightnessView_ColumnBrightnessView_setBrightnessColor = 0;
        public static int ColumnBrightnessView_ColumnBrightnessView_setColorBackground = 1;
        public static int ColumnBrightnessView_ColumnBrightnessView_setColorBright = 2;
        public static int ColumnBrightnessView_ColumnBrightnessView_setCurrentBrightness = 3;
        public static int ColumnBrightnessView_ColumnBrightnessView_setIsDrawDrawableBright = 4;
        public static int ColumnBrightnessView_ColumnBrightnessView_setIsDrawTextBright = 5;
        public static int ColumnBrightnessView_ColumnBrightnessView_setMaxBrightness = 6;
        public static int ColumnBrightnessView_ColumnBrightnessView_setRadiusXY = 7;
        public static int ColumnBrightnessView_ColumnBrightnessView_setTextColor = 8;
        public static int ColumnBrightnessView_ColumnBrightnessView_setTextHeight = 9;
        public static int ColumnBrightnessView_ColumnBrightnessView_setTextSize = 10;
        public static int[] CropImageView = {2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082};
        public static int CropImageView_cropBorderColor = 0;
        public static int CropImageView_cropBorderWidth = 1;
        public static int CropImageView_cropFocusHeight = 2;
        public static int CropImageView_cropFocusWidth = 3;
        public static int CropImageView_cropMaskColor = 4;
        public static int CropImageView_cropStyle = 5;
        public static int[] CurtainView = {2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093};
        public static int CurtainView_curtain_circle_color = 0;
        public static int CurtainView_curtain_normal_color = 1;
        public static int CurtainView_curtain_normal_text_color = 2;
        public static int CurtainView_curtain_reached_width = 3;
        public static int CurtainView_curtain_select_color = 4;
        public static int CurtainView_curtain_select_text_color = 5;
        public static int[] CustomCalendar = {2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666};
        public static int CustomCalendar_mBookColor = 0;
        public static int CustomCalendar_mLineColor = 1;
        public static int CustomCalendar_mLineHeight = 2;
        public static int CustomCalendar_mLineSpac = 3;
        public static int CustomCalendar_mSelectColor = 4;
        public static int CustomCalendar_mTextSizeHour = 5;
        /**
         * There are 29 non-contiguous IDs. Each DayPickerView_* index is the rank of its ID in this
         * ascending list, from calendarHeight at 0 to unSelectedLineRadius at 28.
         */
        public static int[] DayPickerView = {2130968828, 2130968832, 2130968960, 2130968961, 2130968964, 2130968965, 2130968989, 2130968998, 2130969005, 2130969006, 2130969084, 2130969110, 2130969150, 2130969152, 2130969153, 2130969154, 2130969184, 2130969272, 2130969273, 2130969355, 2130969533, 2130969936, 2130970000, 2130970306, 2130970323, 2130970324, 2130970325, 2130970326, 2130970424};
        public static int DayPickerView_calendarHeight = 0;
        public static int DayPickerView_canClick = 1;
        public static int DayPickerView_colorCurrentDay = 2;
        public static int DayPickerView_colorDayName = 3;
        public static int DayPickerView_colorMonthName = 4;
        public static int DayPickerView_colorNormalDay = 5;
        public static int DayPickerView_colorPreviousDay = 6;
        public static int DayPickerView_colorRangeBackground = 7;
        public static int DayPickerView_colorSelectedDayBackground = 8;
        public static int DayPickerView_colorSelectedDayText = 9;
        public static int DayPickerView_currentDaySelected = 10;
        public static int DayPickerView_dayNowPlus = 11;
        public static int DayPickerView_drawMonth = 12;
        public static int DayPickerView_drawRoundRect = 13;
        public static int DayPickerView_drawStartAndEndText = 14;
        public static int DayPickerView_drawWeek = 15;
        public static int DayPickerView_enablePreviousDay = 16;
        public static int DayPickerView_firstMonth = 17;
        public static int DayPickerView_firstYear = 18;
        public static int DayPickerView_headerMonthHeight = 19;
        public static int DayPickerView_lastMonth = 20;
        public static int DayPickerView_radiusStartEnd = 21;
        public static int DayPickerView_selectedDayRadius = 22;
        public static int DayPickerView_textDayBold = 23;
        public static int DayPickerView_textSizeDay = 24;
        public static int DayPickerView_textSizeDayName = 25;
        public static int DayPickerView_textSizeMonth = 26;
        public static int DayPickerView_textSizeStartEnd = 27;
        public static int DayPickerView_unSelectedLineRadius = 28;
        /**
         * This view declares only a platform attribute, so its index constant carries the android_
         * prefix.
         */
        public static int[] ForegroundImageView = {android.R.attr.foreground};
        /**
         * Position 0 holds android.R.attr.foreground, the array's only entry.
         */
        public static int ForegroundImageView_android_foreground = 0;
        public static int[] HoloCircleSeekBar = {2130969194, 2130969414, 2130969719, 2130969890, 2130969891, 2130969892, 2130970049, 2130970174, 2130970328, 2130970329, 2130970480, 2130970496, 2130970497};
        public static int HoloCircleSeekBar_end_angle = 0;
        public static int HoloCircleSeekBar_init_position = 1;
        public static int HoloCircleSeekBar_max = 2;
        public static int HoloCircleSeekBar_pointer_color = 3;
        public static int HoloCircleSeekBar_pointer_halo_color = 4;
        public static int HoloCircleSeekBar_pointer_size = 5;
        public static int HoloCircleSeekBar_show_text = 6;
        public static int HoloCircleSeekBar_start_angle = 7;
        public static int HoloCircleSeekBar_text_color = 8;
        public static int HoloCircleSeekBar_text_size = 9;
        public static int HoloCircleSeekBar_wheel_active_color = 10;
        public static int HoloCircleSeekBar_wheel_size = 11;
        public static int HoloCircleSeekBar_wheel_unactive_color = 12;
        public static int[] InfiniteImageView = {2130969133, 2130969430, 2130970071, 2130970093, 2130970383};
        public static int InfiniteImageView_direction = 0;
        public static int InfiniteImageView_is_left = 1;
        public static int InfiniteImageView_speed = 2;
        public static int InfiniteImageView_src = 3;
        public static int InfiniteImageView_to_left = 4;
        public static int[] LightIndicator = {2130969818, 2130969819, 2130969996, 2130969997};
        public static int LightIndicator_normal1_drawable = 0;
        public static int LightIndicator_normal2_drawable = 1;
        public static int LightIndicator_selected1_drawable = 2;
        public static int LightIndicator_selected2_drawable = 3;
        public static int[] LineControllerView = {2130968833, 2130969421, 2130969427, 2130969614, 2130969805};
        public static int LineControllerView_canNav = 0;
        public static int LineControllerView_isBottom = 1;
        public static int LineControllerView_isSwitch = 2;
        public static int LineControllerView_lineContent = 3;
        public static int LineControllerView_name = 4;
        public static int[] MaxHeightRecyclerView = {2130969101};
        public static int MaxHeightRecyclerView_customMaxHeight = 0;
        /**
         * Platform attributes take positions 0 to 12, and this app's own attributes follow at 13 to
         * 24. The constants below are listed by name, not by position, so check the number before
         * relying on declaration order.
         */
        public static int[] MenuItem = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, 2130968603, 2130968623, 2130968625, 2130968641, 2130969032, 2130969384, 2130969391, 2130969392, 2130969736, 2130969824, 2130970032, 2130970392};
        /**
         * This is the first app-defined entry, right after the 13 platform attributes, and it holds
         * 2130968603.
         */
        public static int MenuItem_actionLayout = 13;
        public static int MenuItem_actionProviderClass = 14;
        public static int MenuItem_actionViewClass = 15;
        public static int MenuItem_alphabeticModifiers = 16;
        /**
         * Constants with the android_ prefix index the platform block, 0 to 12.
         */
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_enabled = 1;
        /**
         * android_icon (0) and icon (18) are separate attributes in the same array. Reading with the
         * wrong constant returns the other attribute's value.
         */
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_onClick = 12;
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_contentDescription = 17;
        /**
         * Index 18 holds 2130969384, the app-defined icon attribute, not android.R.attr.icon.
         */
        public static int MenuItem_icon = 18;
        public static int MenuItem_iconTint = 19;
        public static int MenuItem_iconTintMode = 20;
        public static int MenuItem_menu_title = 21;
        public static int MenuItem_numericModifiers = 22;
        public static int MenuItem_showAsAction = 23;
        /**
         * This is the last index, 24, for a 25-entry array.
         */
        public static int MenuItem_tooltipText = 24;
        public static int[] MultiGroupHistogramView = {2130968829, 2130968830, 2130968868, 2130969051, 2130969052, 2130969136, 2130969137, 2130969348, 2130969349, 2130969350, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378};
        public static int MultiGroupHistogramView_calibrationTextColor = 0;
        public static int MultiGroupHistogramView_calibrationTextSize = 1;
        public static int MultiGroupHistogramView_chartPaddingTop = 2;
        public static int MultiGroupHistogramView_coordinateAxisColor = 3;
        public static int MultiGroupHistogramView_coordinateAxisWidth = 4;
        public static int MultiGroupHistogramView_distanceFormGroupNameToAxis = 5;
        public static int MultiGroupHistogramView_distanceFromValueToHistogram = 6;
        public static int MultiGroupHistogramView_groupInterval = 7;
        public static int MultiGroupHistogramView_groupNameTextColor = 8;
        public static int MultiGroupHistogramView_groupNameTextSize = 9;
        public static int MultiGroupHistogramView_histogramHistogramWidth = 10;
        public static int MultiGroupHistogramView_histogramInterval = 11;
        public static int MultiGroupHistogramView_histogramPaddingEnd = 12;
        public static int MultiGroupHistogramView_histogramPaddingStart = 13;
        public static int MultiGroupHistogramView_histogramValueDecimalCount = 14;
        public static int MultiGroupHistogramView_histogramValueTextColor = 15;
        public static int MultiGroupHistogramView_histogramValueTextSize = 16;
        /**
         * A platform attribute comes first, so index 0 is android_thumb and the app attributes start
         * at 1.
         */
        public static int[] MyCircleSeekBar = {android.R.attr.thumb, 2130969915, 2130969916, 2130969917, 2130969919, 2130969920, 2130969921, 2130969923, 2130970047};
        public static int MyCircleSeekBar_android_thumb = 0;
        public static int MyCircleSeekBar_progress_background = 1;
        public static int MyCircleSeekBar_progress_front = 2;
        public static int MyCircleSeekBar_progress_max = 3;
        public static int MyCircleSeekBar_progress_text_color = 4;
        public static int MyCircleSeekBar_progress_text_size = 5;
        public static int MyCircleSeekBar_progress_text_stroke_width = 6;
        public static int MyCircleSeekBar_progress_width = 7;
        public static int MyCircleSeekBar_show_progress_text = 8;
        /**
         * The two ng_* entries are adjacent IDs, at indices 0 and 1.
         */
        public static int[] NineGridImageView = {2130969816, 2130969817};
        public static int NineGridImageView_ng_only_one_size = 0;
        public static int NineGridImageView_ng_spacing = 1;
        public static int[] NineGridLayout = {2130969966};
        public static int NineGridLayout_sapcing = 0;
        public static int[] PieView = {2130968913, 2130969820, 2130969822, 2130969942, 2130969991, 2130969992};
        public static int PieView_circle_color = 0;
        public static int PieView_normal_color = 1;
        public static int PieView_normal_text_color = 2;
        public static int PieView_reached_width = 3;
        public static int PieView_select_color = 4;
        public static int PieView_select_text_color = 5;
        /**
         * There are five IDs, at indices 0 to 4. dragable holds 2130969149, which sits between the
         * circle_* IDs and image_background.
         */
        public static int[] PureVerticalSeekBar = {2130968914, 2130968915, 2130969149, 2130969404, 2130970455};
        public static int PureVerticalSeekBar_circle_radius = 0;
        public static int PureVerticalSeekBar_circle_seek_color = 1;
        public static int PureVerticalSeekBar_dragable = 2;
        public static int PureVerticalSeekBar_image_background = 3;
        public static int PureVerticalSeekBar_vertical_color = 4;
        public static int[] RatioImageView = {2130969941};
        public static int RatioImageView_ratio = 0;
        /**
         * imageMax is index 0 and textSize is index 7. The array has 8 entries.
         */
        public static int[] RoundProgressBar = {2130969399, 2130969888, 2130969889, 2130969961, 2130969963, 2130969964, 2130970301, 2130970322};
        public static int RoundProgressBar_imageMax = 0;
        public static int RoundProgressBar_pointRadius = 1;
        public static int RoundProgressBar_pointWidth = 2;
        public static int RoundProgressBar_roundColor = 3;
        public static int RoundProgressBar_roundProgressColor = 4;
        public static int RoundProgressBar_roundWidth = 5;
        public static int RoundProgressBar_textColor = 6;
        public static int RoundProgressBar_textSize = 7;
        /**
         * The spv_* IDs between 2130970081 and 2130970093 are split between this array and
         * StringScrollPicker, alternating. Each array numbers its own entries from 0, so an index from
         * one cannot be used with the other.
         */
        public static int[] ScrollPickerView = {2130970082, 2130970083, 2130970084, 2130970086, 2130970090, 2130970092};
        public static int ScrollPickerView_spv_center_item_background = 0;
        /**
         * Index 1 holds 2130970083. The StringScrollPicker entry 2130970081 lies outside this array.
         */
        public static int ScrollPickerView_spv_center_item_position = 1;
        public static int ScrollPickerView_spv_disallow_intercept_touch = 2;
        public static int ScrollPickerView_spv_is_circulation = 3;
        public static int ScrollPickerView_spv_orientation = 4;
        public static int ScrollPickerView_spv_visible_item_count = 5;
        public static int[] ShadowRelativeLayout = {2130970005, 2130970006, 2130970007, 2130970008, 2130970009};
        public static int ShadowRelativeLayout_shadow_blur = 0;
        public static int ShadowRelativeLayout_shadow_color = 1;
        public static int ShadowRelativeLayout_shadow_dx = 2;
        public static int ShadowRelativeLayout_shadow_dy = 3;
        public static int ShadowRelativeLayout_shadow_radius = 4;
        public static int[] SimpleWeekView = {2130969108, 2130969109};
        public static int SimpleWeekView_dayNameColor = 0;
        public static int SimpleWeekView_dayNameSize = 1;
        public static int[] StarBarView = {2130970069, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166};
        public static int StarBarView_space_width = 0;
        public static int StarBarView_star_height = 1;
        public static int StarBarView_star_hollow = 2;
        public static int StarBarView_star_isIndicator = 3;
        public static int StarBarView_star_max = 4;
        public static int StarBarView_star_orientation = 5;
        public static int StarBarView_star_rating = 6;
        public static int StarBarView_star_solid = 7;
        public static int StarBarView_star_width = 8;
        public static int[] SteyPoiTagLayout = {2130969730, 2130969886, 2130969887, 2130969965};
        public static int SteyPoiTagLayout_max_row_num = 0;
        public static int SteyPoiTagLayout_poi_mode = 1;
        public static int SteyPoiTagLayout_poi_text_size = 2;
        public static int SteyPoiTagLayout_row_height = 3;
        /**
         * This array takes the spv_* IDs that ScrollPickerView does not, at 2130970081, 2130970085,
         * 2130970087 to 2130970089, and 2130970091.
         */
        public static int[] StringScrollPicker = {2130970081, 2130970085, 2130970087, 2130970088, 2130970089, 2130970091};
        public static int StringScrollPicker_spv_alignment = 0;
        public static int StringScrollPicker_spv_end_color = 1;
        public static int StringScrollPicker_spv_max_line_width = 2;
        public static int StringScrollPicker_spv_max_text_size = 3;
        public static int StringScrollPicker_spv_min_text_size = 4;
        public static int StringScrollPicker_spv_start_color = 5;
        /**
         * There are two entries, max_select at 0 and tag_gravity at 1.
         */
        public static int[] TagFlowLayout = {2130969731, 2130970253};
        public static int TagFlowLayout_max_select = 0;
        public static int TagFlowLayout_tag_gravity = 1;
        public static int[] TemplateTimeView = {2130969885, 2130970361, 2130970423};
        public static int TemplateTimeView_pm_am_text = 0;
        public static int TemplateTimeView_time_text = 1;
        public static int TemplateTimeView_turnOn = 2;
        /**
         * There are 14 entries with indices 0 to 13, and titleTextImg is the last.
         */
        public static int[] TemplateTitle = {2130968701, 2130968703, 2130968704, 2130968831, 2130969755, 2130969756, 2130969757, 2130970033, 2130970034, 2130970037, 2130970044, 2130970377, 2130970379, 2130970381};
        public static int TemplateTitle_backGround = 0;
        public static int TemplateTitle_backImg = 1;
        public static int TemplateTitle_backText = 2;
        public static int TemplateTitle_canBack = 3;
        public static int TemplateTitle_moreImg = 4;
        public static int TemplateTitle_moreText = 5;
        public static int TemplateTitle_moreTextBold = 6;
        public static int TemplateTitle_showBackImg = 7;
        public static int TemplateTitle_showCloseImg = 8;
        public static int TemplateTitle_showLine = 9;
        public static int TemplateTitle_showTitleTextImg = 10;
        public static int TemplateTitle_titleText = 11;
        public static int TemplateTitle_titleTextColor = 12;
        public static int TemplateTitle_titleTextImg = 13;
        /**
         * These 16 IDs run without a gap from 2130970437 to 2130970452, so vciv_et_width at 15 holds
         * 2130970452.
         */
        public static int[] VerificationCodeInputView = {2130970437, 2130970438, 2130970439, 2130970440, 2130970441, 2130970442, 2130970443, 2130970444, 2130970445, 2130970446, 2130970447, 2130970448, 2130970449, 2130970450, 2130970451, 2130970452};
        public static int VerificationCodeInputView_vciv_et_background = 0;
        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static int VerificationCodeInputView_vciv_et_height = 5;
        public static int VerificationCodeInputView_vciv_et_inputType = 6;
        public static int VerificationCodeInputView_vciv_et_number = 7;
        public static int VerificationCodeInputView_vciv_et_spacing = 8;
        public static int VerificationCodeInputView_vciv_et_text_color = 9;
        public static int VerificationCodeInputView_vciv_et_text_size = 10;
        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static int VerificationCodeInputView_vciv_et_width = 15;
        public static int[] VerticalSeekBar = {2130969989};
        public static int VerticalSeekBar_seekBarRotation = 0;
        /**
         * There are 8 entries, so waveWaterLevel at 7 is the last valid index.
         */
        public static int[] WaveView = {2130968643, 2130968773, 2130969332, 2130970045, 2130970471, 2130970476, 2130970478, 2130970479};
        public static int WaveView_amplitudeRatio = 0;
        public static int WaveView_behindWaveColor = 1;
        public static int WaveView_frontWaveColor = 2;
        public static int WaveView_showWave = 3;
        public static int WaveView_waveLengthRatio = 4;
        public static int WaveView_waveShiftRatio = 5;
        public static int WaveView_waveViewShape = 6;
        public static int WaveView_waveWaterLevel = 7;

        /**
         * Only static members exist, so the private constructor keeps the class from being
         * instantiated.
         */
        private styleable() {
        }
    }

    /**
     * These are XML resource ids. As with the style ids, refer to the fields, never to literal values.
     */
    public static final class xml {
        public static int activity_booking_confirmation_scene = 2132148224;
        public static int file_paths_public = 2132148226;
        public static int iot_ac_scene = 2132148227;
        public static int iot_curtain_scene = 2132148228;
        public static int layout_iot_curtains_scene = 2132148229;
        public static int layout_iot_lights_scene = 2132148230;
        public static int network_security_config = 2132148231;

        private xml() {
        }
    }

    public static final class color {
        public static int bg_f6 = 0x7f060000;
        public static int black = 0x7f060001;
        public static int colorAccent = 0x7f060002;
        public static int color_333333 = 0x7f060003;
        public static int color_6d = 0x7f060004;
        public static int color_btn_blue_normal = 0x7f060005;
        public static int color_d0 = 0x7f060006;
        public static int color_f84 = 0x7f060007;
        public static int def_pointer_color = 0x7f060008;
        public static int def_reached_color = 0x7f060009;
        public static int def_wheel_color = 0x7f06000a;
        public static int month_color = 0x7f06000b;
        public static int month_week_color = 0x7f06000c;
        public static int normal_day = 0x7f06000d;
        public static int selected_day_background = 0x7f06000e;
        public static int selected_day_text = 0x7f06000f;
        public static int selected_range_background = 0x7f060010;
        public static int text_80 = 0x7f060011;
        public static int unable_day = 0x7f060012;
        public static int white = 0x7f060013;
        public static int white_60 = 0x7f060014;
        public static int white_home = 0x7f060015;

        public static int black_20 = 0x7f060016;
        public static int blue_cancel = 0x7f060017;
        public static int color_3f = 0x7f060018;
        public static int color_5e = 0x7f060019;
        public static int color_6c = 0x7f06001a;
        public static int color_6e = 0x7f06001b;
        public static int color_86 = 0x7f06001c;
        public static int color_8b = 0x7f06001d;
        public static int color_a0 = 0x7f06001e;
        public static int color_cf = 0x7f06001f;
        public static int color_e8 = 0x7f060020;
        public static int color_fc7 = 0x7f060021;
        public static int color_ff3 = 0x7f060022;
        public static int color_ff4 = 0x7f060023;
        public static int color_ff9 = 0x7f060024;
        public static int color_invoice1 = 0x7f060025;
        public static int color_line_ef = 0x7f060026;
        public static int dialog_text_color = 0x7f060027;
        public static int gray_light = 0x7f060028;
        public static int pop_dark = 0x7f060029;
        public static int red_delete = 0x7f06002a;
        public static int red_hidden = 0x7f06002b;
        public static int text_6d = 0x7f06002c;

        private color() {
        }
    }

    public static final class array {
        public static int months_array = 0x7f030000;
        public static int week_array = 0x7f030001;
        public static int zodiac_sign_array = 0x7f030002;

        private array() {
        }
    }

    public static final class dimen {
        public static int def_shadow_offset = 0x7f070000;
        public static int def_shadow_radius = 0x7f070001;
        public static int def_wheel_width = 0x7f070002;
        public static int selected_day_radius = 0x7f070003;
        public static int text_size_day = 0x7f070004;
        public static int text_size_day_name = 0x7f070005;
        public static int text_size_month = 0x7f070006;
        public static int unselected_day_radius = 0x7f070007;

        public static int dp20 = 0x7f070008;
        public static int space_10 = 0x7f070009;

        private dimen() {
        }
    }

    public static final class anim {
        public static int fade_in = 0x7f0e0000;

        private anim() {
        }
    }

    public static final class bool {
        public static int custom_impl_loading_default = 0x7f050000;

        private bool() {
        }
    }
    /** The app's own view attributes, at the numbers styleable's arrays name them by. */
    public static final class attr {
        public static int border_width = 2130968790;
        public static int calendarHeight = 2130968828;
        public static int canClick = 2130968832;
        public static int circle_camera_height = 2130968911;
        public static int circle_camera_width = 2130968912;
        public static int colorCurrentDay = 2130968960;
        public static int colorDayName = 2130968961;
        public static int colorMonthName = 2130968964;
        public static int colorNormalDay = 2130968965;
        public static int colorPreviousDay = 2130968989;
        public static int colorRangeBackground = 2130968998;
        public static int colorSelectedDayBackground = 2130969005;
        public static int colorSelectedDayText = 2130969006;
        public static int currentDaySelected = 2130969084;
        public static int dayNowPlus = 2130969110;
        public static int drawMonth = 2130969150;
        public static int drawRoundRect = 2130969152;
        public static int drawStartAndEndText = 2130969153;
        public static int drawWeek = 2130969154;
        public static int enablePreviousDay = 2130969184;
        public static int firstMonth = 2130969272;
        public static int firstYear = 2130969273;
        public static int headerMonthHeight = 2130969355;
        public static int lastMonth = 2130969533;
        public static int radiusStartEnd = 2130969936;
        public static int selectedDayRadius = 2130970000;
        public static int textDayBold = 2130970306;
        public static int textSizeDay = 2130970323;
        public static int textSizeDayName = 2130970324;
        public static int textSizeMonth = 2130970325;
        public static int textSizeStartEnd = 2130970326;
        public static int unSelectedLineRadius = 2130970424;

        private attr() {
        }
    }
}
