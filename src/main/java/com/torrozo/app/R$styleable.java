package com.torrozo.app;

/**
 * Holds the attribute ID arrays for each custom view's declared attributes, and the index of each
 * attribute inside its array. A view passes an array to obtainStyledAttributes and reads the
 * result with the matching index constant. The integers are resource IDs, not values.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
