package androidx.asynclayoutinflater;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int alpha = 2130968640;
      public static int font = 2130969308;
      public static int fontProviderAuthority = 2130969310;
      public static int fontProviderCerts = 2130969311;
      public static int fontProviderFetchStrategy = 2130969313;
      public static int fontProviderFetchTimeout = 2130969314;
      public static int fontProviderPackage = 2130969315;
      public static int fontProviderQuery = 2130969316;
      public static int fontStyle = 2130969318;
      public static int fontVariationSettings = 2130969319;
      public static int fontWeight = 2130969320;
      public static int ttcIndex = 2130970422;

      private attr() {
      }
   }

   public static final class color {
      public static int notification_action_color_filter = 2131100584;
      public static int notification_icon_bg_color = 2131100585;
      public static int ripple_material_light = 2131100665;
      public static int secondary_text_default_material_light = 2131100667;

      private color() {
      }
   }

   public static final class dimen {
      public static int compat_button_inset_horizontal_material = 2131165273;
      public static int compat_button_inset_vertical_material = 2131165274;
      public static int compat_button_padding_horizontal_material = 2131165275;
      public static int compat_button_padding_vertical_material = 2131165276;
      public static int compat_control_corner_material = 2131165277;
      public static int compat_notification_large_icon_max_height = 2131165278;
      public static int compat_notification_large_icon_max_width = 2131165279;
      public static int notification_action_icon_size = 2131166043;
      public static int notification_action_text_size = 2131166044;
      public static int notification_big_circle_margin = 2131166045;
      public static int notification_content_margin_start = 2131166046;
      public static int notification_large_icon_height = 2131166047;
      public static int notification_large_icon_width = 2131166048;
      public static int notification_main_column_padding_top = 2131166049;
      public static int notification_media_narrow_margin = 2131166050;
      public static int notification_right_icon_size = 2131166051;
      public static int notification_right_side_padding_top = 2131166052;
      public static int notification_small_icon_background_padding = 2131166053;
      public static int notification_small_icon_size_as_large = 2131166054;
      public static int notification_subtext_size = 2131166055;
      public static int notification_top_pad = 2131166056;
      public static int notification_top_pad_large_text = 2131166057;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int notification_action_background = 2131231355;
      public static int notification_bg = 2131231356;
      public static int notification_bg_low = 2131231357;
      public static int notification_bg_low_normal = 2131231358;
      public static int notification_bg_low_pressed = 2131231359;
      public static int notification_bg_normal = 2131231360;
      public static int notification_bg_normal_pressed = 2131231361;
      public static int notification_icon_background = 2131231362;
      public static int notification_template_icon_bg = 2131231364;
      public static int notification_template_icon_low_bg = 2131231365;
      public static int notification_tile_bg = 2131231366;
      public static int notify_panel_notification_icon_bg = 2131231367;

      private drawable() {
      }
   }

   public static final class id {
      public static int action_container = 2131361873;
      public static int action_divider = 2131361875;
      public static int action_image = 2131361876;
      public static int action_text = 2131361882;
      public static int actions = 2131361883;
      public static int async = 2131361905;
      public static int blocking = 2131361951;
      public static int chronometer = 2131362023;
      public static int forever = 2131362330;
      public static int icon = 2131362394;
      public static int icon_group = 2131362396;
      public static int info = 2131362431;
      public static int italic = 2131362437;
      public static int line1 = 2131362704;
      public static int line3 = 2131362706;
      public static int normal = 2131362906;
      public static int notification_background = 2131362908;
      public static int notification_main_column = 2131362909;
      public static int notification_main_column_container = 2131362910;
      public static int right_icon = 2131363043;
      public static int right_side = 2131363044;
      public static int tag_transition_group = 2131363185;
      public static int tag_unhandled_key_event_manager = 2131363186;
      public static int tag_unhandled_key_listeners = 2131363187;
      public static int text = 2131363190;
      public static int text2 = 2131363191;
      public static int time = 2131363211;
      public static int title = 2131363213;

      private id() {
      }
   }

   public static final class integer {
      public static int status_bar_notification_info_maxnum = 2131427404;

      private integer() {
      }
   }

   public static final class layout {
      public static int notification_action = 2131558859;
      public static int notification_action_tombstone = 2131558860;
      public static int notification_template_custom_big = 2131558867;
      public static int notification_template_icon_group = 2131558868;
      public static int notification_template_part_chronometer = 2131558872;
      public static int notification_template_part_time = 2131558873;

      private layout() {
      }
   }

   public static final class string {
      public static int status_bar_notification_info_overflow = 2131953143;

      private string() {
      }
   }

   public static final class style {
      public static int TextAppearance_Compat_Notification = 2132017693;
      public static int TextAppearance_Compat_Notification_Info = 2132017694;
      public static int TextAppearance_Compat_Notification_Line2 = 2132017696;
      public static int TextAppearance_Compat_Notification_Time = 2132017699;
      public static int TextAppearance_Compat_Notification_Title = 2132017701;
      public static int Widget_Compat_NotificationActionContainer = 2132018065;
      public static int Widget_Compat_NotificationActionText = 2132018066;

      private style() {
      }
   }

   public static final class styleable {
      public static int ColorStateListItem_alpha = 3;
      public static int[] ColorStateListItem;
      public static int ColorStateListItem_android_alpha = 1;
      public static int ColorStateListItem_android_color = 0;
      public static int ColorStateListItem_android_lStar = 2;
      public static int ColorStateListItem_lStar = 4;
      public static int FontFamilyFont_android_font = 0;
      public static int FontFamilyFont_android_fontStyle = 2;
      public static int FontFamilyFont_android_fontVariationSettings = 4;
      public static int FontFamilyFont_android_fontWeight = 1;
      public static int FontFamilyFont_android_ttcIndex = 3;
      public static int[] FontFamilyFont;
      public static int FontFamilyFont_font = 5;
      public static int FontFamilyFont_fontStyle = 6;
      public static int FontFamilyFont_fontVariationSettings = 7;
      public static int FontFamilyFont_fontWeight = 8;
      public static int FontFamilyFont_ttcIndex = 9;
      public static int FontFamily_fontProviderAuthority = 0;
      public static int[] FontFamily;
      public static int FontFamily_fontProviderCerts = 1;
      public static int FontFamily_fontProviderFallbackQuery = 2;
      public static int FontFamily_fontProviderFetchStrategy = 3;
      public static int FontFamily_fontProviderFetchTimeout = 4;
      public static int FontFamily_fontProviderPackage = 5;
      public static int FontFamily_fontProviderQuery = 6;
      public static int FontFamily_fontProviderSystemFontFamily = 7;
      public static int[] GradientColor;
      public static int[] GradientColorItem;
      public static int GradientColorItem_android_color = 0;
      public static int GradientColorItem_android_offset = 1;
      public static int GradientColor_android_centerColor = 7;
      public static int GradientColor_android_centerX = 3;
      public static int GradientColor_android_centerY = 4;
      public static int GradientColor_android_endColor = 1;
      public static int GradientColor_android_endX = 10;
      public static int GradientColor_android_endY = 11;
      public static int GradientColor_android_gradientRadius = 5;
      public static int GradientColor_android_startColor = 0;
      public static int GradientColor_android_startX = 8;
      public static int GradientColor_android_startY = 9;
      public static int GradientColor_android_tileMode = 6;
      public static int GradientColor_android_type = 2;

      static {
         int[] colorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968640, 2130969526};
         ColorStateListItem = colorStateListItem;
         FontFamily = new int[]{
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315,
            2130969316,
            2130969317
         };
         FontFamilyFont = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969308,
            2130969318,
            2130969319,
            2130969320,
            2130970422
         };
         int[] gradientColor = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
         };
         GradientColor = gradientColor;
         int[] gradientColorItem = new int[]{16843173, 16844052};
         GradientColorItem = gradientColorItem;
      }

      private styleable() {
      }
   }
}
