package com.torrozo.app;

/**
 * Style resource ids for the app. Code must refer to these fields, never to the numbers, because
 * the values are tied to the generated resource table.
 */
public final class R$style {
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
    private R$style() {
    }
}
