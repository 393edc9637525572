package com.fennolia.slimmer;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int aspectRatioX = 0x7f010003;
		public static final int aspectRatioY = 0x7f010004;
		public static final int centerInParent = 0x7f010005;
		public static final int fixAspectRatio = 0x7f010006;
		public static final int font = 0x7f010007;
		public static final int fontProviderAuthority = 0x7f010008;
		public static final int fontProviderCerts = 0x7f010009;
		public static final int fontProviderFetchStrategy = 0x7f01000a;
		public static final int fontProviderFetchTimeout = 0x7f01000b;
		public static final int fontProviderPackage = 0x7f01000c;
		public static final int fontProviderQuery = 0x7f01000d;
		public static final int fontStyle = 0x7f01000e;
		public static final int fontWeight = 0x7f01000f;
		public static final int guidelines = 0x7f010010;
		public static final int image = 0x7f010011;
		public static final int imageResource = 0x7f010012;
		public static final int image_height = 0x7f010013;
		public static final int image_width = 0x7f010014;
		public static final int left = 0x7f010015;
		public static final int limitThumbRange = 0x7f010016;
		public static final int orientation = 0x7f010017;
		public static final int push_image = 0x7f010018;
		public static final int push_image_height = 0x7f010019;
		public static final int push_image_width = 0x7f01001a;
		public static final int range = 0x7f01001b;
		public static final int scaleMax = 0x7f01001c;
		public static final int scaleMin = 0x7f01001d;
		public static final int scaleStep = 0x7f01001e;
		public static final int thumb = 0x7f01001f;
		public static final int thumbHeight = 0x7f010020;
		public static final int thumbWidth = 0x7f010021;
		public static final int thumbs = 0x7f010022;
		public static final int top = 0x7f010023;
		public static final int track = 0x7f010024;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f020000;
	}

	public static final class color {
		public static final int black = 0x7f030000;
		public static final int black_50_opacity = 0x7f030001;
		public static final int black_translucent = 0x7f030002;
		public static final int notification_action_color_filter = 0x7f030003;
		public static final int notification_icon_bg_color = 0x7f030004;
		public static final int notification_material_background_media_default_color = 0x7f030005;
		public static final int primary_text_default_material_dark = 0x7f030006;
		public static final int red = 0x7f030007;
		public static final int ripple_material_light = 0x7f030008;
		public static final int secondary_text_default_material_dark = 0x7f030009;
		public static final int secondary_text_default_material_light = 0x7f03000a;
		public static final int white = 0x7f03000b;
		public static final int white_50_opacity = 0x7f03000c;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f040000;
		public static final int activity_vertical_margin = 0x7f040001;
		public static final int compat_button_inset_horizontal_material = 0x7f040002;
		public static final int compat_button_inset_vertical_material = 0x7f040003;
		public static final int compat_button_padding_horizontal_material = 0x7f040004;
		public static final int compat_button_padding_vertical_material = 0x7f040005;
		public static final int compat_control_corner_material = 0x7f040006;
		public static final int mar_pic = 0x7f040007;
		public static final int notification_action_icon_size = 0x7f040008;
		public static final int notification_action_text_size = 0x7f040009;
		public static final int notification_big_circle_margin = 0x7f04000a;
		public static final int notification_content_margin_start = 0x7f04000b;
		public static final int notification_large_icon_height = 0x7f04000c;
		public static final int notification_large_icon_width = 0x7f04000d;
		public static final int notification_main_column_padding_top = 0x7f04000e;
		public static final int notification_media_narrow_margin = 0x7f04000f;
		public static final int notification_right_icon_size = 0x7f040010;
		public static final int notification_right_side_padding_top = 0x7f040011;
		public static final int notification_small_icon_background_padding = 0x7f040012;
		public static final int notification_small_icon_size_as_large = 0x7f040013;
		public static final int notification_subtext_size = 0x7f040014;
		public static final int notification_top_pad = 0x7f040015;
		public static final int notification_top_pad_large_text = 0x7f040016;
		/** Push Button Dimension */
		public static final int push_btn_height = 0x7f040017;

		public static final int seek_max_height = 0x7f040018;
	}

	public static final class drawable {
		public static final int arrow_presed = 0x7f050000;
		public static final int arrow_unpresed = 0x7f050001;
		public static final int arrowxml = 0x7f050002;
		public static final int back_presed = 0x7f050003;
		public static final int back_unpresed = 0x7f050004;
		public static final int backxml = 0x7f050005;
		public static final int bottom_bg = 0x7f050006;
		public static final int close_presed = 0x7f050007;
		public static final int close_unpresed = 0x7f050008;
		public static final int closexml = 0x7f050009;
		public static final int custom_seekbar_bg = 0x7f05000a;
		public static final int demo = 0x7f05000b;
		public static final int divider = 0x7f05000c;
		public static final int divider_selector = 0x7f05000d;
		public static final int divider_slim = 0x7f05000e;
		public static final int divider_slim_presed = 0x7f05000f;
		public static final int download_presed = 0x7f050010;
		public static final int download_unpresed = 0x7f050011;
		public static final int home_bg = 0x7f050012;
		public static final int ic_launcher = 0x7f050013;
		public static final int loadphoto_unpresed = 0x7f050014;
		public static final int logo = 0x7f050015;
		public static final int main_bg = 0x7f050016;
		public static final int notification_action_background = 0x7f050017;
		public static final int notification_bg = 0x7f050018;
		public static final int notification_bg_low = 0x7f050019;
		public static final int notification_bg_low_normal = 0x7f05001a;
		public static final int notification_bg_low_pressed = 0x7f05001b;
		public static final int notification_bg_normal = 0x7f05001c;
		public static final int notification_bg_normal_pressed = 0x7f05001d;
		public static final int notification_icon_background = 0x7f05001e;
		public static final int notification_template_icon_bg = 0x7f05001f;
		public static final int notification_template_icon_low_bg = 0x7f050020;
		public static final int notification_tile_bg = 0x7f050021;
		public static final int notify_panel_notification_icon_bg = 0x7f050022;
		public static final int pianoicn = 0x7f050023;
		public static final int push_btn_unpresed = 0x7f050024;
		public static final int rangegradient = 0x7f050025;
		public static final int rangeseekbar = 0x7f050026;
		public static final int round = 0x7f050027;
		public static final int seekbar_empty = 0x7f050028;
		public static final int seekbar_fill = 0x7f050029;
		public static final int seekbar_thumb = 0x7f05002a;
		public static final int setting_unpresed = 0x7f05002b;
		public static final int share_presed = 0x7f05002c;
		public static final int share_unpresed = 0x7f05002d;
		public static final int sharexml = 0x7f05002e;
		public static final int skip_unpresed = 0x7f05002f;
		public static final int slim_btn_presed = 0x7f050030;
		public static final int slim_left_arrow_presed = 0x7f050031;
		public static final int slim_left_arrow_unpresed = 0x7f050032;
		public static final int slim_progress_empty = 0x7f050033;
		public static final int slim_progress_fill = 0x7f050034;
		public static final int slim_right_arrow_presed = 0x7f050035;
		public static final int slim_right_arrow_unpresed = 0x7f050036;
		public static final int slim_thumb = 0x7f050037;
		public static final int slim_unpresed = 0x7f050038;
		public static final int speed_card = 0x7f050039;
		public static final int splash = 0x7f05003a;
		public static final int spring_btn_presed = 0x7f05003b;
		public static final int spring_down_arrow_presed = 0x7f05003c;
		public static final int spring_down_arrow_unpresed = 0x7f05003d;
		public static final int spring_unpresed = 0x7f05003e;
		public static final int spring_up_arrow_presed = 0x7f05003f;
		public static final int spring_up_arrow_unpresed = 0x7f050040;
		public static final int tablaicon1 = 0x7f050041;
		public static final int takephoto_presed = 0x7f050042;
		public static final int thumb = 0x7f050043;
		public static final int top_bg = 0x7f050044;
		public static final int trackgradient = 0x7f050045;
	}

	public static final class id {
		public static final int CropImageView = 0x7f060000;
		public static final int CropOverlayView = 0x7f060001;
		public static final int FrameLayout1 = 0x7f060002;
		public static final int ImageView_image = 0x7f060003;
		public static final int action0 = 0x7f060004;
		public static final int action_container = 0x7f060005;
		public static final int action_divider = 0x7f060006;
		public static final int action_image = 0x7f060007;
		public static final int action_settings = 0x7f060008;
		public static final int action_text = 0x7f060009;
		public static final int actions = 0x7f06000a;
		public static final int adView = 0x7f06000b;
		public static final int async = 0x7f06000c;
		public static final int blocking = 0x7f06000d;
		public static final int btnApply = 0x7f06000e;
		public static final int btnBack = 0x7f06000f;
		public static final int btnClose = 0x7f060010;
		public static final int btnSave = 0x7f060011;
		public static final int btnSetting = 0x7f060012;
		public static final int btnShare = 0x7f060013;
		public static final int btnSkip = 0x7f060014;
		public static final int btnSlim = 0x7f060015;
		public static final int btnTall = 0x7f060016;
		public static final int button1 = 0x7f060017;
		public static final int button2 = 0x7f060018;
		public static final int cancel_action = 0x7f060019;
		public static final int chronometer = 0x7f06001a;
		public static final int end_padder = 0x7f06001b;
		public static final int flSlider = 0x7f06001c;
		public static final int footer = 0x7f06001d;
		public static final int forever = 0x7f06001e;
		public static final int header = 0x7f06001f;
		public static final int icon = 0x7f060020;
		public static final int icon_group = 0x7f060021;
		public static final int imageView1 = 0x7f060022;
		public static final int imageViewFace = 0x7f060023;
		public static final int info = 0x7f060024;
		public static final int italic = 0x7f060025;
		public static final int ivBg = 0x7f060026;
		public static final int ivBottom = 0x7f060027;
		public static final int ivCenter = 0x7f060028;
		public static final int ivFace = 0x7f060029;
		public static final int ivTop = 0x7f06002a;
		public static final int line1 = 0x7f06002b;
		public static final int line3 = 0x7f06002c;
		public static final int llEditor = 0x7f06002d;
		public static final int ll_bottom = 0x7f06002e;
		public static final int media_actions = 0x7f06002f;
		public static final int moreapp = 0x7f060030;
		public static final int name_txt_lin = 0x7f060031;
		public static final int normal = 0x7f060032;
		public static final int notification_background = 0x7f060033;
		public static final int notification_main_column = 0x7f060034;
		public static final int notification_main_column_container = 0x7f060035;
		public static final int off = 0x7f060036;
		public static final int on = 0x7f060037;
		public static final int onTouch = 0x7f060038;
		public static final int piano = 0x7f060039;
		public static final int plane = 0x7f06003a;
		public static final int push_view = 0x7f06003b;
		public static final int right_icon = 0x7f06003c;
		public static final int right_side = 0x7f06003d;
		public static final int rlApply = 0x7f06003e;
		public static final int rlSeekbar = 0x7f06003f;
		public static final int rl_capture = 0x7f060040;
		public static final int rl_cropper = 0x7f060041;
		public static final int rl_header = 0x7f060042;
		public static final int seekBar1 = 0x7f060043;
		public static final int slim_rangeSeekBar1 = 0x7f060044;
		public static final int speed_card = 0x7f060045;
		public static final int start_lin = 0x7f060046;
		public static final int status_bar_latest_event_content = 0x7f060047;
		public static final int text = 0x7f060048;
		public static final int text2 = 0x7f060049;
		public static final int textView = 0x7f06004a;
		public static final int textView1 = 0x7f06004b;
		public static final int thumbBottom = 0x7f06004c;
		public static final int thumbLeft = 0x7f06004d;
		public static final int thumbRight = 0x7f06004e;
		public static final int thumbTop = 0x7f06004f;
		public static final int time = 0x7f060050;
		public static final int title = 0x7f060051;
		public static final int tiv = 0x7f060052;
		public static final int view = 0x7f060053;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 0x7f070000;
		public static final int google_play_services_version = 0x7f070001;
		public static final int status_bar_notification_info_maxnum = 0x7f070002;
	}

	public static final class layout {
		public static final int activity_crop = 0x7f080000;
		public static final int activity_image_action = 0x7f080001;
		public static final int activity_main = 0x7f080002;
		public static final int activity_make_slim = 0x7f080003;
		public static final int activity_slim_trim = 0x7f080004;
		public static final int activity_small_face = 0x7f080005;
		public static final int activity_splash = 0x7f080006;
		public static final int activity_start = 0x7f080007;
		public static final int crop_image_view = 0x7f080008;
		public static final int notification_action = 0x7f080009;
		public static final int notification_action_tombstone = 0x7f08000a;
		public static final int notification_media_action = 0x7f08000b;
		public static final int notification_media_cancel_action = 0x7f08000c;
		public static final int notification_template_big_media = 0x7f08000d;
		public static final int notification_template_big_media_custom = 0x7f08000e;
		public static final int notification_template_big_media_narrow = 0x7f08000f;
		public static final int notification_template_big_media_narrow_custom = 0x7f080010;
		public static final int notification_template_custom_big = 0x7f080011;
		public static final int notification_template_icon_group = 0x7f080012;
		public static final int notification_template_lines_media = 0x7f080013;
		public static final int notification_template_media = 0x7f080014;
		public static final int notification_template_media_custom = 0x7f080015;
		public static final int notification_template_part_chronometer = 0x7f080016;
		public static final int notification_template_part_time = 0x7f080017;
		public static final int test_image_view = 0x7f080018;
	}

	public static final class menu {
		public static final int crop = 0x7f090000;
		public static final int image_action = 0x7f090001;
		public static final int main = 0x7f090002;
		public static final int make_slim = 0x7f090003;
		public static final int slim_trim = 0x7f090004;
		public static final int small_face = 0x7f090005;
		public static final int start = 0x7f090006;
	}

	public static final class string {
		public static final int action_settings = 0x7f0a0000;
		public static final int app_name = 0x7f0a0001;
		public static final int banner_ad_unit_id = 0x7f0a0002;
		public static final int common_google_play_services_unknown_issue = 0x7f0a0003;
		public static final int hello_world = 0x7f0a0004;
		public static final int s1 = 0x7f0a0005;
		public static final int s2 = 0x7f0a0006;
		public static final int s3 = 0x7f0a0007;
		public static final int s4 = 0x7f0a0008;
		public static final int s5 = 0x7f0a0009;
		public static final int s6 = 0x7f0a000a;
		public static final int s7 = 0x7f0a000b;
		public static final int status_bar_notification_info_overflow = 0x7f0a000c;
		public static final int title_activity_crop = 0x7f0a000d;
		public static final int title_activity_image_action = 0x7f0a000e;
		public static final int title_activity_make_slim = 0x7f0a000f;
		public static final int title_activity_slim_trim = 0x7f0a0010;
		public static final int title_activity_small_face = 0x7f0a0011;
		public static final int title_activity_splash = 0x7f0a0012;
		public static final int title_activity_start = 0x7f0a0013;
	}

	public static final class style {
		/**
		 * Base application theme.
		 */
		public static final int AppBaseTheme = 0x7f0b0000;
		/**
		 * Application theme.
		 */
		public static final int AppTheme = 0x7f0b0001;
		public static final int TextAppearance_Compat_Notification = 0x7f0b0002;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0b0003;
		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0b0004;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b0005;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0b0006;
		public static final int TextAppearance_Compat_Notification_Media = 0x7f0b0007;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0b0008;
		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0b0009;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0b000a;
		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0b000b;
		public static final int Theme_IAPTheme = 0x7f0b000c;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0b000d;
		public static final int Widget_Compat_NotificationActionText = 0x7f0b000e;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001,
				0x7f010002 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#adSize}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#adSize
		 */
		public static final int AdsAttrs_adSize = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#adSizes}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#adSizes
		 */
		public static final int AdsAttrs_adSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#adUnitId} attribute's value can be found
		 * in the {@link #AdsAttrs} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#adUnitId
		 */
		public static final int AdsAttrs_adUnitId = 2;

		public static final int[] CropImageView = { 0x7f010003, 0x7f010004,
				0x7f010006, 0x7f010010, 0x7f010012 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#aspectRatioX}
		 * attribute's value can be found in the {@link #CropImageView} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#aspectRatioX
		 */
		public static final int CropImageView_aspectRatioX = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#aspectRatioY}
		 * attribute's value can be found in the {@link #CropImageView} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#aspectRatioY
		 */
		public static final int CropImageView_aspectRatioY = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#fixAspectRatio}
		 * attribute's value can be found in the {@link #CropImageView} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fixAspectRatio
		 */
		public static final int CropImageView_fixAspectRatio = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#guidelines}
		 * attribute's value can be found in the {@link #CropImageView} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#guidelines
		 */
		public static final int CropImageView_guidelines = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#imageResource}
		 * attribute's value can be found in the {@link #CropImageView} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#imageResource
		 */
		public static final int CropImageView_imageResource = 4;

		public static final int[] FontFamily = { 0x7f010008, 0x7f010009,
				0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderAuthority} attribute's
		 * value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontProviderAuthority
		 */
		public static final int FontFamily_fontProviderAuthority = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderCerts} attribute's
		 * value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontProviderCerts
		 */
		public static final int FontFamily_fontProviderCerts = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderFetchStrategy}
		 * attribute's value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontProviderFetchStrategy
		 */
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderFetchTimeout}
		 * attribute's value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref
		 *       com.fennolia.slimmer.R.attr#fontProviderFetchTimeout
		 */
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderPackage} attribute's
		 * value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontProviderPackage
		 */
		public static final int FontFamily_fontProviderPackage = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#fontProviderQuery} attribute's
		 * value can be found in the {@link #FontFamily} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontProviderQuery
		 */
		public static final int FontFamily_fontProviderQuery = 5;

		public static final int[] FontFamilyFont = { 0x7f010007, 0x7f01000e,
				0x7f01000f };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#font}
		 * attribute's value can be found in the {@link #FontFamilyFont} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#font
		 */
		public static final int FontFamilyFont_font = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#fontStyle}
		 * attribute's value can be found in the {@link #FontFamilyFont} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontStyle
		 */
		public static final int FontFamilyFont_fontStyle = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#fontWeight}
		 * attribute's value can be found in the {@link #FontFamilyFont} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#fontWeight
		 */
		public static final int FontFamilyFont_fontWeight = 2;

		public static final int[] RangeSeekBar = { 0x7f010005, 0x7f010011,
				0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
				0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
				0x7f010022, 0x7f010023, 0x7f010024 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#centerInParent}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#centerInParent
		 */
		public static final int RangeSeekBar_centerInParent = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#image}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#image
		 */
		public static final int RangeSeekBar_image = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#image_height}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#image_height
		 */
		public static final int RangeSeekBar_image_height = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#image_width}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#image_width
		 */
		public static final int RangeSeekBar_image_width = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#left}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#left
		 */
		public static final int RangeSeekBar_left = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#limitThumbRange} attribute's
		 * value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#limitThumbRange
		 */
		public static final int RangeSeekBar_limitThumbRange = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fennolia.slimmer.R.attr#orientation} attribute's value
		 * can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#orientation
		 */
		public static final int RangeSeekBar_orientation = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#push_image}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#push_image
		 */
		public static final int RangeSeekBar_push_image = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#push_image_height}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#push_image_height
		 */
		public static final int RangeSeekBar_push_image_height = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#push_image_width}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#push_image_width
		 */
		public static final int RangeSeekBar_push_image_width = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#range}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#range
		 */
		public static final int RangeSeekBar_range = 10;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#scaleMax}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#scaleMax
		 */
		public static final int RangeSeekBar_scaleMax = 11;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#scaleMin}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#scaleMin
		 */
		public static final int RangeSeekBar_scaleMin = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#scaleStep}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#scaleStep
		 */
		public static final int RangeSeekBar_scaleStep = 13;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#thumb}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#thumb
		 */
		public static final int RangeSeekBar_thumb = 14;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#thumbHeight}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#thumbHeight
		 */
		public static final int RangeSeekBar_thumbHeight = 15;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#thumbWidth}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#thumbWidth
		 */
		public static final int RangeSeekBar_thumbWidth = 16;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#thumbs}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#thumbs
		 */
		public static final int RangeSeekBar_thumbs = 17;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#top}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#top
		 */
		public static final int RangeSeekBar_top = 18;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fennolia.slimmer.R.attr#track}
		 * attribute's value can be found in the {@link #RangeSeekBar} array.
		 *
		 * @attr ref com.fennolia.slimmer.R.attr#track
		 */
		public static final int RangeSeekBar_track = 19;
	};
}
