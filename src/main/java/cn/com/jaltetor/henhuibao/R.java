package cn.com.jaltetor.henhuibao;

/** 自动生成的常量类。不要修改它们。 */
public final class R {
	/** 数组。 */
	public static final class array {
		public static final int permissions = 0x7f0c0001;
		public static final int xwalk_resources_list = 0x7f0c0000;
	}

	/** 属性。 */
	public static final class attr {
		public static final int buttonColor = 0x7f010002;
		public static final int buttonRaised = 0x7f010003;
		public static final int leading = 0x7f010004;
		public static final int select_dialog_multichoice = 0x7f010000;
		public static final int select_dialog_singlechoice = 0x7f010001;
	}

	/** 颜色值。 */
	public static final class color {
		public static final int color_picker_background_color = 0x7f080001;
		public static final int color_picker_border_color = 0x7f080000;
		public static final int dropdown_dark_divider_color = 0x7f080003;
		public static final int dropdown_divider_color = 0x7f080002;
	}

	/** 尺寸值。 */
	public static final class dimen {
		public static final int color_button_height = 0x7f090002;
		public static final int color_picker_gradient_margin = 0x7f090001;
		public static final int link_preview_overlay_radius = 0x7f090000;
		public static final int dropdown_item_height = 0x7f090003;
		public static final int dropdown_item_divider_height = 0x7f090004;
		public static final int config_min_scaling_span = 0x7f090005;
		public static final int keyboard_accessory_chip_height = 0x7f090006;
		public static final int keyboard_accessory_half_padding = 0x7f090007;
		public static final int keyboard_accessory_height = 0x7f090008;
		public static final int keyboard_accessory_padding = 0x7f090009;
		public static final int keyboard_accessory_text_size = 0x7f09000a;
	}

	/** Drawable值。 */
	public static final class drawable {
		public static final int autofill_chip_inset = 0x7f020000;
		public static final int back_camera_btn = 0x7f020001;
		public static final int bubble = 0x7f020002;
		public static final int bubble_arrow_up = 0x7f020003;
		public static final int button_borderless_compat = 0x7f020004;
		public static final int button_compat = 0x7f020005;
		public static final int button_compat_shape = 0x7f020006;
		public static final int camera_back = 0x7f020007;
		public static final int camera_back_nomal = 0x7f020008;
		public static final int camera_back_pressed = 0x7f020009;
		public static final int camera_word = 0x7f02000a;
		public static final int color_button_background = 0x7f02000b;
		public static final int color_picker_advanced_select_handle = 0x7f02000c;
		public static final int color_picker_border = 0x7f02000d;
		public static final int dropdown_label_color = 0x7f02000e;
		public static final int dropdown_popup_background = 0x7f02000f;
		public static final int dropdown_popup_background_down = 0x7f020010;
		public static final int dropdown_popup_background_up = 0x7f020011;
		public static final int edit_bg = 0x7f020012;
		public static final int ex_doc = 0x7f020013;
		public static final int ex_folder = 0x7f020014;
		public static final int flash_camera_btn = 0x7f020015;
		public static final int flash_off = 0x7f020016;
		public static final int flash_on = 0x7f020017;
		public static final int folder = 0x7f020018;
		public static final int ic_launcher = 0x7f020019;
		public static final int ic_menu_share_holo_light = 0x7f02001a;
		public static final int ic_search = 0x7f02001b;
		public static final int ic_warning = 0x7f02001c;
		public static final int icon = 0x7f02001d;
		public static final int icon_512 = 0x7f02001e;
		public static final int line_lb = 0x7f02001f;
		public static final int line_lt = 0x7f020020;
		public static final int line_rb = 0x7f020021;
		public static final int line_rt = 0x7f020022;
		public static final int locker_btn = 0x7f020023;
		public static final int locker_btn_def = 0x7f020024;
		public static final int locker_btn_def01 = 0x7f020025;
		public static final int locker_btn_down = 0x7f020026;
		public static final int locker_btn_down01 = 0x7f020027;
		public static final int login = 0x7f020028;
		public static final int ondemand_overlay = 0x7f020029;
		public static final int picture = 0x7f02002a;
		public static final int please_ok = 0x7f02002b;
		public static final int please_word = 0x7f02002c;
		public static final int progress_color_horizontal = 0x7f02002d;
		public static final int screen = 0x7f02002e;
		public static final int tack_pic_btn = 0x7f02002f;
		public static final int verify_checkmark = 0x7f020030;
	}

	/** ID值。 */
	public static final class id {
		public static final int OK_show = 0x7f0a0017;
		public static final int ampm = 0x7f0a003f;
		public static final int arrow_image = 0x7f0a0049;
		public static final int button1 = 0x7f0a0042;
		public static final int autofill_keyboard_accessory_item_label = 0x7f0a0019;
		public static final int autofill_keyboard_accessory_item_sublabel = 0x7f0a001a;
		public static final int back_camera = 0x7f0a0004;
		public static final int bank_code_view = 0x7f0a0013;
		public static final int bank_name_view = 0x7f0a0012;
		public static final int bg_camera_doctype = 0x7f0a001d;
		public static final int card_date_view = 0x7f0a0016;
		public static final int card_name_view = 0x7f0a0014;
		public static final int card_type_view = 0x7f0a0015;
		public static final int color_button_swatch = 0x7f0a004c;

		public static final int color_picker_advanced = 0x7f0a0024;
		public static final int color_picker_simple = 0x7f0a0025;
		public static final int seek_bar = 0x7f0a0023;
		public static final int gradient = 0x7f0a0022;
		public static final int gradient_border = 0x7f0a0021;
		public static final int text = 0x7f0a0020;

		public static final int date_picker = 0x7f0a002b;
		public static final int time_picker = 0x7f0a002c;
		public static final int date_time_suggestion = 0x7f0a002d;
		public static final int date_time_suggestion_value = 0x7f0a002e;
		public static final int date_time_suggestion_label = 0x7f0a002f;
		public static final int download_service_notification = 0x7f0a0000;
		public static final int dropdown_popup_window = 0x7f0a0001;
		public static final int re_c = 0x7f0a0002;
		public static final int surfaceViwe = 0x7f0a0003;
		public static final int flash_camera = 0x7f0a0005;
		public static final int help_word = 0x7f0a0006;
		public static final int imbtn_eject = 0x7f0a0007;
		public static final int imbtn_takepic = 0x7f0a0008;
		public static final int viewfinder_view = 0x7f0a0009;
		public static final int word_show = 0x7f0a000a;
		public static final int showbitmap = 0x7f0a000b;
		public static final int num1_show = 0x7f0a000d;
		public static final int num2_show = 0x7f0a000e;
		public static final int num3_show = 0x7f0a000f;
		public static final int num4_show = 0x7f0a0010;
		public static final int num5_show = 0x7f0a0011;

		public static final int relativeLayouttotal = 0x7f0a001b;

		public static final int surplusTimes = 0x7f0a0018;
		public static final int lin_edit = 0x7f0a000c;
		public static final int imbtn_camera_back = 0x7f0a001f;
		public static final int imbtn_flash = 0x7f0a001c;
		public static final int tv_camera_doctype = 0x7f0a001e;
		public static final int progress_horizontal_color = 0x7f0a0038;

		public static final int more_colors_button_border = 0x7f0a0026;
		public static final int more_colors_button = 0x7f0a0027;
		public static final int selected_color_view_border = 0x7f0a0029;
		public static final int selected_color_view = 0x7f0a002a;
		public static final int title = 0x7f0a0028;

		public static final int dropdown_label_wrapper = 0x7f0a0030;
		public static final int dropdown_label = 0x7f0a0031;
		public static final int dropdown_sublabel = 0x7f0a0032;
		public static final int dropdown_icon = 0x7f0a0033;
		public static final int relativeLayout = 0x7f0a0034;
		public static final int filename_list = 0x7f0a0035;
		public static final int img = 0x7f0a0036;
		public static final int hint = 0x7f0a0037;
		public static final int hour = 0x7f0a0039;
		public static final int minute = 0x7f0a003a;
		public static final int second_colon = 0x7f0a003b;
		public static final int second = 0x7f0a003c;
		public static final int second_dot = 0x7f0a003d;
		public static final int milli = 0x7f0a003e;
		public static final int serialdialogTextview = 0x7f0a0040;
		public static final int serialdialogEdittext = 0x7f0a0041;
		public static final int pickers = 0x7f0a0043;
		public static final int year = 0x7f0a0045;
		public static final int position_in_year = 0x7f0a0044;
		public static final int top_view = 0x7f0a0046;
		public static final int icon_view = 0x7f0a0047;
		public static final int text_wrapper = 0x7f0a0048;
		public static final int main_text = 0x7f0a004a;
		public static final int sub_text = 0x7f0a004b;
		public static final int select_action_menu_cut = 0x7f0a004d;
		public static final int select_action_menu_copy = 0x7f0a004e;
		public static final int select_action_menu_paste = 0x7f0a004f;
		public static final int select_action_menu_share = 0x7f0a0050;
		public static final int select_action_menu_select_all = 0x7f0a0051;
		public static final int select_action_menu_web_search = 0x7f0a0053;
		public static final int select_action_menu_text_processing_menus = 0x7f0a0052;
	}

	/** 布局。 */
	public static final class layout {
		public static final int activity_scan_camera = 0x7f040000;
		public static final int activity_show_result = 0x7f040001;
		public static final int autofill_keyboard_accessory_icon = 0x7f040002;
		public static final int autofill_keyboard_accessory_item = 0x7f040003;
		public static final int chinasafe_demo_carmera = 0x7f040004;
		public static final int color_picker_advanced_component = 0x7f040005;
		public static final int color_picker_dialog_content = 0x7f040006;
		public static final int color_picker_dialog_title = 0x7f040007;
		public static final int date_time_picker_dialog = 0x7f040008;
		public static final int date_time_suggestion = 0x7f040009;
		public static final int dropdown_item = 0x7f04000a;
		public static final int filemanage = 0x7f04000b;
		public static final int filemanage_listview = 0x7f04000c;
		public static final int login = 0x7f04000d;
		public static final int multi_field_time_picker_dialog = 0x7f04000e;
		public static final int serialdialog = 0x7f04000f;
		public static final int test_activity = 0x7f040010;
		public static final int two_field_date_picker = 0x7f040011;
		public static final int validation_message_bubble = 0x7f040012;
	}

	/** Menu */
	public static final class menu {
		public static final int select_action_menu = 0x7f0d0000;
	}

	/** mipmap */
	public static final class mipmap {
		public static final int back_camera_btn = 0x7f030000;
		public static final int camera_back = 0x7f030001;
		public static final int camera_back_nomal = 0x7f030002;
		public static final int camera_back_pressed = 0x7f030003;
		public static final int camera_word = 0x7f030004;
		public static final int edit_bg = 0x7f030005;
		public static final int ex_doc = 0x7f030006;
		public static final int ex_folder = 0x7f030007;
		public static final int flash_camera_btn = 0x7f030008;
		public static final int flash_off = 0x7f030009;
		public static final int flash_on = 0x7f03000a;
		public static final int folder = 0x7f03000b;
		public static final int ic_launcher = 0x7f03000c;
		public static final int icon = 0x7f03000d;
		public static final int line_lb = 0x7f03000e;
		public static final int line_lt = 0x7f03000f;
		public static final int line_rb = 0x7f030010;
		public static final int line_rt = 0x7f030011;
		public static final int locker_btn = 0x7f030012;
		public static final int locker_btn_def = 0x7f030013;
		public static final int locker_btn_def01 = 0x7f030014;
		public static final int locker_btn_down = 0x7f030015;
		public static final int locker_btn_down01 = 0x7f030016;
		public static final int login = 0x7f030017;
		public static final int picture = 0x7f030018;
		public static final int please_ok = 0x7f030019;
		public static final int please_word = 0x7f03001a;
		public static final int screen = 0x7f03001b;
		public static final int tack_pic_btn = 0x7f03001c;
	}

	/** 其它。 */
	public static final class raw {
		public static final int empty = 0x7f060000;
		public static final int icudtl = 0x7f060001;
		public static final int launch_screen_api = 0x7f060002;
		public static final int wifidirect_api = 0x7f060003;
		public static final int xwalk = 0x7f060004;
		public static final int xwalk_100_percent = 0x7f060005;
	}

	/** 字符串值。 */
	public static final class string {
		public static final int ActivationProgram = 0x7f070077;
		public static final int California_driver_license = 0x7f0700a7;
		public static final int Driver_license = 0x7f0700a6;
		public static final int EPT_HK_Macau = 0x7f070097;
		public static final int HK_IDcard = 0x7f0700a8;
		public static final int HRPO = 0x7f07009d;
		public static final int HRPR = 0x7f07009e;
		public static final int IDCard_Macau = 0x7f070098;
		public static final int ID_card = 0x7f070096;
		public static final int MRTTTP = 0x7f07009a;
		public static final int MyKad = 0x7f07009f;
		public static final int NEEPT_HK_Macau = 0x7f07009c;
		public static final int NTRTTTMTP = 0x7f0700a1;
		public static final int NTRTTTMTP_01 = 0x7f0700a2;
		public static final int National_health_insurance_card = 0x7f0700a5;
		public static final int New_IDCard_Macau = 0x7f070099;
		public static final int Singapore_IDcard = 0x7f0700aa;
		public static final int TRTTTMTP = 0x7f0700a0;
		public static final int Taiwan_IDcard_front = 0x7f0700a3;
		public static final int Taiwan_IDcard_reverse = 0x7f0700a4;
		public static final int US = 0x7f0700a9;
		public static final int accessibility_date_picker_month = 0x7f07001e;
		public static final int accessibility_date_picker_week = 0x7f070022;
		public static final int accessibility_date_picker_year = 0x7f07001f;
		public static final int accessibility_datetime_picker_date = 0x7f070030;
		public static final int accessibility_datetime_picker_time = 0x7f070031;
		public static final int accessibility_time_picker_ampm = 0x7f07002b;
		public static final int accessibility_time_picker_hour = 0x7f070027;
		public static final int accessibility_time_picker_milli = 0x7f07002a;
		public static final int accessibility_time_picker_minute = 0x7f070028;
		public static final int accessibility_time_picker_second = 0x7f070029;
		public static final int action_settings = 0x7f070061;
		public static final int actionbar_share = 0x7f070000;
		public static final int actionbar_textselection_title = 0x7f070002;
		public static final int actionbar_web_search = 0x7f070001;
		public static final int activation_success = 0x7f07007a;
		public static final int activity_name = 0x7f07005f;
		public static final int app_name = 0x7f07005d;
		public static final int auth_error_00 = 0x7f07006b;
		public static final int auth_overdue_after = 0x7f07006a;
		public static final int auth_overdue_front = 0x7f070069;
		public static final int autofill_keyboard_accessory_content_description = 0x7f070037;
		public static final int autofill_popup_content_description = 0x7f070035;
		public static final int back = 0x7f070083;
		public static final int backLastDir = 0x7f07007f;
		public static final int back_confirm = 0x7f07006e;
		public static final int bank_code = 0x7f070072;
		public static final int bank_name = 0x7f070071;
		public static final int cancel = 0x7f07007b;
		public static final int card_date = 0x7f070075;
		public static final int card_name = 0x7f070073;
		public static final int card_num_hint = 0x7f07006f;
		public static final int card_type = 0x7f070074;
		public static final int china_driver = 0x7f0700ac;
		public static final int china_driving_license = 0x7f0700ad;
		public static final int chooseRecogType = 0x7f070086;
		public static final int chooserIdCardType = 0x7f070080;
		public static final int color_picker_button_black = 0x7f07001b;
		public static final int color_picker_button_blue = 0x7f070017;
		public static final int color_picker_button_cancel = 0x7f070013;
		public static final int color_picker_button_cyan = 0x7f070016;
		public static final int color_picker_button_green = 0x7f070018;
		public static final int color_picker_button_magenta = 0x7f070019;
		public static final int color_picker_button_more = 0x7f07000e;
		public static final int color_picker_button_red = 0x7f070015;
		public static final int color_picker_button_set = 0x7f070012;
		public static final int color_picker_button_white = 0x7f07001c;
		public static final int color_picker_button_yellow = 0x7f07001a;
		public static final int color_picker_dialog_title = 0x7f070014;
		public static final int color_picker_hue = 0x7f07000f;
		public static final int color_picker_saturation = 0x7f070010;
		public static final int color_picker_value = 0x7f070011;
		public static final int company_name = 0x7f070060;
		public static final int confirm = 0x7f070070;
		public static final int copy_to_clipboard_failure_message = 0x7f07001d;
		public static final int crosswalk_install_title = 0x7f070051;
		public static final int date_picker_dialog_clear = 0x7f070034;
		public static final int date_picker_dialog_other_button_label = 0x7f070032;
		public static final int date_picker_dialog_set = 0x7f070020;
		public static final int date_picker_dialog_title = 0x7f070033;
		public static final int date_time_picker_dialog_title = 0x7f07002f;
		public static final int decompression_progress_message = 0x7f070053;
		public static final int dialog_title = 0x7f070078;
		public static final int download_already_exists_toast = 0x7f07003e;
		public static final int download_failed_message = 0x7f070052;
		public static final int download_failed_toast = 0x7f07003f;
		public static final int download_finished_toast = 0x7f070040;
		public static final int download_no_permission_toast = 0x7f07003d;
		public static final int download_progress_message = 0x7f070054;
		public static final int download_start_toast = 0x7f07003c;
		public static final int exception = 0x7f07008a;
		public static final int exception1 = 0x7f07008b;
		public static final int exception2 = 0x7f07008c;
		public static final int exception3 = 0x7f07008d;
		public static final int exception4 = 0x7f07008e;
		public static final int exception5 = 0x7f07008f;
		public static final int exception6 = 0x7f070090;
		public static final int exception7 = 0x7f070091;
		public static final int exception8 = 0x7f070092;
		public static final int exception9 = 0x7f070093;
		public static final int exit = 0x7f070084;
		public static final int fileManage = 0x7f07007e;
		public static final int google_play_store = 0x7f070057;
		public static final int hello_world = 0x7f070062;
		public static final int http_auth_log_in = 0x7f070045;
		public static final int http_auth_password = 0x7f070044;
		public static final int http_auth_title = 0x7f070042;
		public static final int http_auth_user_name = 0x7f070043;
		public static final int importRecog = 0x7f070085;
		public static final int js_alert_title = 0x7f070039;
		public static final int js_confirm_title = 0x7f07003a;
		public static final int js_prompt_title = 0x7f07003b;
		public static final int launcher_name = 0x7f07005e;
		public static final int license_verification_failed = 0x7f070082;
		public static final int low_memory_error = 0x7f07000c;
		public static final int media_player_error_button = 0x7f070006;
		public static final int media_player_error_text_invalid_progressive_playback = 0x7f070004;
		public static final int media_player_error_text_unknown = 0x7f070005;
		public static final int media_player_error_title = 0x7f070003;
		public static final int media_player_loading_video = 0x7f070007;
		public static final int month_picker_dialog_title = 0x7f070021;
		public static final int mrz = 0x7f0700ab;
		public static final int network_unused = 0x7f07007d;
		public static final int no_flash = 0x7f070068;
		public static final int online_activation = 0x7f070079;
		public static final int opening_file_error = 0x7f07000d;
		public static final int passport = 0x7f070095;
		public static final int password_generation_popup_content_description = 0x7f070036;
		public static final int permission_access_coarse_location_hint = 0x7f0700b4;
		public static final int permission_access_fine_location_hint = 0x7f0700b3;
		public static final int permission_call_phone_hint = 0x7f0700b1;
		public static final int permission_camera_hint = 0x7f0700b2;
		public static final int permission_get_accounts_hint = 0x7f0700af;
		public static final int permission_read_external_hint = 0x7f0700b5;
		public static final int permission_read_phone_hint = 0x7f0700b0;
		public static final int permission_recode_audio_hint = 0x7f0700b7;
		public static final int permission_white_external_hint = 0x7f0700b6;
		public static final int please_connect_network = 0x7f07007c;
		public static final int preview_hint_msg = 0x7f07006d;
		public static final int profiler_error_toast = 0x7f07000b;
		public static final int profiler_no_storage_toast = 0x7f07000a;
		public static final int profiler_started_toast = 0x7f070008;
		public static final int profiler_stopped_toast = 0x7f070009;
		public static final int recognized_failed = 0x7f070094;
		public static final int return_activity_toast = 0x7f070066;
		public static final int save_full_picture = 0x7f0700ae;
		public static final int select_store_message = 0x7f070055;
		public static final int ssl_alert_title = 0x7f070041;
		public static final int ssl_error_deny_request = 0x7f070046;
		public static final int startup_architecture_mismatch_message = 0x7f07004e;
		public static final int startup_architecture_mismatch_title = 0x7f07004d;
		public static final int startup_newer_version_message = 0x7f07004c;
		public static final int startup_newer_version_title = 0x7f07004b;
		public static final int startup_not_found_message = 0x7f070048;
		public static final int startup_not_found_title = 0x7f070047;
		public static final int startup_older_version_message = 0x7f07004a;
		public static final int startup_older_version_title = 0x7f070049;
		public static final int startup_signature_check_error_message = 0x7f070050;
		public static final int startup_signature_check_error_title = 0x7f07004f;
		public static final int takePicture = 0x7f070081;
		public static final int take_pic = 0x7f070067;
		public static final int time_picker_dialog_am = 0x7f070024;
		public static final int time_picker_dialog_hour_minute_separator = 0x7f07002c;
		public static final int time_picker_dialog_minute_second_separator = 0x7f07002d;
		public static final int time_picker_dialog_pm = 0x7f070025;
		public static final int time_picker_dialog_second_subsecond_separator = 0x7f07002e;
		public static final int time_picker_dialog_title = 0x7f070026;
		public static final int title_activity_information = 0x7f070063;
		public static final int title_activity_scan_camera = 0x7f070064;
		public static final int title_activity_show_result = 0x7f070065;
		public static final int toast_autofocus_failure = 0x7f070088;
		public static final int toast_code = 0x7f07006c;
		public static final int unknow_card_type = 0x7f070076;
		public static final int unsupport_auto_focus = 0x7f070087;
		public static final int unsupported_store_message = 0x7f070056;
		public static final int unsupportflash = 0x7f070089;
		public static final int updating_chrome = 0x7f070038;
		public static final int visa = 0x7f07009b;
		public static final int week_picker_dialog_title = 0x7f070023;
		public static final int xwalk_cancel = 0x7f070059;
		public static final int xwalk_close = 0x7f07005b;
		public static final int xwalk_continue = 0x7f07005a;
		public static final int xwalk_get_crosswalk = 0x7f070058;
		public static final int xwalk_retry = 0x7f07005c;
	}

	/** 样式值。 */
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0009;
		public static final int AppTheme = 0x7f0b000a;
		public static final int DropdownPopupWindow = 0x7f0b0003;
		public static final int SelectActionMenuShare = 0x7f0b0001;
		public static final int SelectActionMenuWebSearch = 0x7f0b0002;
		public static final int SelectPopupDialog = 0x7f0b0000;
		public static final int ButtonCompatBase = 0x7f0b0006;
		public static final int ButtonCompatBorderless = 0x7f0b0008;
		public static final int ButtonCompatOverlay = 0x7f0b0004;
		public static final int ButtonCompatBorderlessOverlay = 0x7f0b0005;
		public static final int ButtonCompat = 0x7f0b0007;
		public static final int progressBarHorizontal_color = 0x7f0b000b;
	}

	/** Styleable */
	public static final class styleable {
		public static final int[] ButtonCompat = { 0x7f010002, 0x7f010003 };
		public static final int ButtonCompat_buttonColor = 0;
		public static final int ButtonCompat_buttonRaised = 1;

		/** Attributes that can be used with a TextViewWithLeading. */
		public static final int[] TextViewWithLeading = { 0x7f010004 };

		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#leading}
		 * attribute's value can be found in the {@link #TextViewWithLeading}
		 * array.
		 */
		public static final int TextViewWithLeading_leading = 0;
	}

	/** xml */
	public static final class xml {
		public static final int config = 0x7f050000;
		public static final int provider_paths = 0x7f050001;
	}
}
