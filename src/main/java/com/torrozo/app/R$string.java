package com.torrozo.app;

/**
 * Holds one int id per string resource, for Context.getString or Resources.getString.
 * Resources.getString throws Resources.NotFoundException for an id it has no entry for. The fields
 * are static but not final, so they are not constant expressions. They cannot be used as case
 * labels in a switch, and every use reads the current field value at run time. The ids follow the
 * ASCII order of the names, so adding or renaming a string can move the number of every later
 * name. Persist or send the field name, never the int.
 */
public final class R$string {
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
    private R$string() {
    }
}
