package com.IxroVio.mathOperations;

public final class R {
  private R() {}

  public static final class anim {
    public static int scale = 0x7f01001f;

    public static int textblink = 0x7f010020;

    private anim() {}
  }

  public static final class attr {
    /**
     * Colour of the stroke around the text.
     */
    public static int strokeColor = 0x7f03027a;

    /**
     * Width of the stroke around the text.
     */
    public static int strokeWidth = 0x7f03027b;

    public static int textStrokeColor = 0x7f0302cb;

    public static int textStrokeWidth = 0x7f0302cc;

    private attr() {}
  }

  public static final class color {
    public static int addition_bg_color = 0x7f05001b;

    public static int addition_end_color = 0x7f05001c;

    public static int addition_start_color = 0x7f05001d;

    public static int black = 0x7f050024;

    public static int center_color = 0x7f050037;

    public static int colorAccent = 0x7f050038;

    public static int colorPrimary = 0x7f050039;

    public static int colorPrimaryDark = 0x7f05003a;

    public static int colorPrimaryDarkb = 0x7f05003b;

    public static int colorPrimaryb = 0x7f05003c;

    public static int color_dialog_content_prompt = 0x7f05003d;

    public static int color_dialog_gray = 0x7f05003e;

    public static int color_dialog_title = 0x7f05003f;

    public static int color_type_wrong = 0x7f050040;

    public static int cuberoot_bg_color = 0x7f05004c;

    public static int cuberoot_end_color = 0x7f05004d;

    public static int cuberoot_start_color = 0x7f05004e;

    public static int division_bg_color = 0x7f050060;

    public static int division_end_color = 0x7f050061;

    public static int division_start_color = 0x7f050062;

    public static int dull_white = 0x7f050063;

    public static int green = 0x7f050068;

    public static int hint_color = 0x7f05006b;

    public static int multiplication_bg_color = 0x7f050092;

    public static int multiplication_end_color = 0x7f050093;

    public static int multiplication_start_color = 0x7f050094;

    public static int pow_bg_color = 0x7f050098;

    public static int pow_end_color = 0x7f050099;

    public static int pow_start_color = 0x7f05009a;

    public static int progress = 0x7f0500a3;

    public static int red = 0x7f0500a4;

    public static int square_bg_color = 0x7f0500ab;

    public static int square_end_color = 0x7f0500ac;

    public static int square_start_color = 0x7f0500ad;

    public static int squarecube_bg_color = 0x7f0500ae;

    public static int squarecube_end_color = 0x7f0500af;

    public static int squarecube_start_color = 0x7f0500b0;

    public static int squareroot_bg_color = 0x7f0500b1;

    public static int squareroot_end_color = 0x7f0500b2;

    public static int squareroot_start_color = 0x7f0500b3;

    public static int subtraction_bg_color = 0x7f0500b4;

    public static int subtraction_end_color = 0x7f0500b5;

    public static int subtraction_start_color = 0x7f0500b6;

    public static int transparent = 0x7f0500bf;

    public static int txtColor = 0x7f0500c0;

    public static int white = 0x7f0500c1;

    private color() {}
  }

  public static final class drawable {
    public static int background = 0x7f07005b;

    public static int bg_rect = 0x7f07005c;

    public static int bg_table_1 = 0x7f07005d;

    public static int cell_1 = 0x7f070066;

    public static int cell_10 = 0x7f070067;

    public static int cell_2 = 0x7f070068;

    public static int cell_3 = 0x7f070069;

    public static int cell_4 = 0x7f07006a;

    public static int cell_5 = 0x7f07006b;

    public static int cell_6 = 0x7f07006c;

    public static int cell_7 = 0x7f07006d;

    public static int cell_8 = 0x7f07006e;

    public static int cell_9 = 0x7f07006f;

    public static int cell_addition = 0x7f070070;

    public static int cell_cube = 0x7f070071;

    public static int cell_cube_root = 0x7f070072;

    public static int cell_division = 0x7f070073;

    public static int cell_factorial = 0x7f070074;

    public static int cell_minus = 0x7f070075;

    public static int cell_multiply = 0x7f070076;

    public static int cell_square = 0x7f070077;

    public static int cell_square_root = 0x7f070078;

    public static int circle = 0x7f070079;

    public static int circular_progress = 0x7f07007a;

    public static int cube = 0x7f07008e;

    public static int cube_roots = 0x7f07008f;

    public static int custom_switch = 0x7f070090;

    public static int custom_track = 0x7f070091;

    public static int dialog_cell = 0x7f070098;

    public static int divide = 0x7f070099;

    public static int edt_bg = 0x7f07009a;

    public static int factorial = 0x7f07009b;

    public static int gradient_oval = 0x7f07009e;

    public static int green_bg = 0x7f07009f;

    public static int home_cell = 0x7f0700a0;

    public static int home_cell2 = 0x7f0700a1;

    public static int home_cell4 = 0x7f0700a2;

    public static int ic_arrow_back_black_24dp = 0x7f0700a3;

    public static int ic_info_outline_black_24dp = 0x7f0700aa;

    public static int ic_launcher_background = 0x7f0700ab;

    public static int ic_launcher_foreground = 0x7f0700ac;

    public static int ic_menu_black_24dp = 0x7f0700ad;

    public static int ic_more_vert_black_24dp = 0x7f0700ae;

    public static int ic_navigate_next_black_24dp = 0x7f0700b2;

    public static int ic_notifications_none_black_24dp = 0x7f0700b3;

    public static int ic_pause_black_24dp = 0x7f0700b5;

    public static int ic_play_arrow_black_24dp = 0x7f0700b6;

    public static int ic_refresh_black_24dp = 0x7f0700b7;

    public static int ic_settings_backup_restore_black_24dp = 0x7f0700b8;

    public static int ic_settings_black_24dp = 0x7f0700b9;

    public static int ic_share_black_24dp = 0x7f0700ba;

    public static int ic_star_black_24dp = 0x7f0700bb;

    public static int ic_star_black_24dp1 = 0x7f0700bc;

    public static int ic_star_black_24dp12 = 0x7f0700bd;

    public static int ic_star_black_24dp123 = 0x7f0700be;

    public static int ic_star_border_black_24dp = 0x7f0700bf;

    public static int ic_wrong = 0x7f0700c0;

    public static int icon_debut_app = 0x7f0700c1;

    public static int layout_star = 0x7f0700c2;

    public static int layout_star1 = 0x7f0700c3;

    public static int magic_option = 0x7f0700c4;

    public static int minus = 0x7f0700c5;

    public static int multiply = 0x7f0700c8;

    public static int plus = 0x7f0700d9;

    public static int progressbar = 0x7f0700da;

    public static int rate = 0x7f0700db;

    public static int rate_us_bg = 0x7f0700dc;

    public static int rateus_ic = 0x7f0700dd;

    public static int red_bg = 0x7f0700de;

    public static int scroe_option = 0x7f0700df;

    public static int shadow = 0x7f0700e0;

    public static int shape_level = 0x7f0700e1;

    public static int shape_score = 0x7f0700e2;

    public static int square = 0x7f0700e3;

    public static int square_roots = 0x7f0700e4;

    private drawable() {}
  }

  public static final class font {
    public static int poppins_regular = 0x7f080000;

    public static int poppins_semi_bold = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static int add_texView = 0x7f090044;

    public static int app_bar = 0x7f090050;

    public static int background = 0x7f090057;

    public static int ban_subtraction = 0x7f090058;

    public static int btnPositive = 0x7f090069;

    public static int btn_addition = 0x7f09006a;

    public static int btn_back = 0x7f09006b;

    public static int btn_copy = 0x7f09006c;

    public static int btn_cube_root = 0x7f09006d;

    public static int btn_division = 0x7f09006e;

    public static int btn_factorial = 0x7f09006f;

    public static int btn_floating = 0x7f090070;

    public static int btn_go = 0x7f090071;

    public static int btn_i = 0x7f090072;

    public static int btn_level_type = 0x7f090073;

    public static int btn_menu = 0x7f090074;

    public static int btn_multiple = 0x7f090075;

    public static int btn_multiplication_table = 0x7f090076;

    public static int btn_practice = 0x7f090077;

    public static int btn_rate_us = 0x7f090078;

    public static int btn_retry = 0x7f090079;

    public static int btn_score_bg = 0x7f09007a;

    public static int btn_select_exam = 0x7f09007b;

    public static int btn_setting = 0x7f09007c;

    public static int btn_share = 0x7f09007d;

    public static int btn_square = 0x7f09007e;

    public static int btn_square_cube = 0x7f09007f;

    public static int btn_square_root = 0x7f090080;

    public static int buttons_select_practice = 0x7f090082;

    public static int cell = 0x7f090087;

    public static int check_auto_play = 0x7f09008e;

    public static int dialogTitle = 0x7f0900ad;

    public static int editText = 0x7f0900c1;

    public static int edit_number = 0x7f0900c2;

    public static int edit_number_cell = 0x7f0900c3;

    public static int frame_a = 0x7f0900d5;

    public static int frame_b = 0x7f0900d6;

    public static int frame_c = 0x7f0900d7;

    public static int frame_d = 0x7f0900d8;

    public static int gradientDrawble = 0x7f0900dc;

    public static int img_sign = 0x7f0900ee;

    public static int input_layout_password = 0x7f0900f2;

    public static int layout_question_count = 0x7f0900fb;

    public static int layout_star = 0x7f0900fc;

    public static int llBtnGroup = 0x7f090105;

    public static int llTop = 0x7f090106;

    public static int loading = 0x7f090107;

    public static int logoIv = 0x7f090108;

    public static int my_drawable = 0x7f090114;

    public static int nothnks = 0x7f09011d;

    public static int optionView = 0x7f090127;

    public static int option_layout = 0x7f090128;

    public static int oval = 0x7f09012f;

    public static int progress_bar = 0x7f09013d;

    public static int range_10 = 0x7f090141;

    public static int range_20 = 0x7f090142;

    public static int rateus = 0x7f090143;

    public static int rd_easy = 0x7f090145;

    public static int rd_explain = 0x7f090146;

    public static int rd_hard = 0x7f090147;

    public static int rd_medium = 0x7f090148;

    public static int rd_read_yourSelf = 0x7f090149;

    public static int rd_simple = 0x7f09014a;

    public static int rect = 0x7f09014b;

    public static int recyclerView = 0x7f09014d;

    public static int rel_adview = 0x7f09014e;

    public static int rel_bottom = 0x7f09014f;

    public static int rg_main = 0x7f090152;

    public static int rg_range = 0x7f090153;

    public static int scrollView = 0x7f09015f;

    public static int seeker_phone_volume = 0x7f09016b;

    public static int seeker_speech_speed = 0x7f09016c;

    public static int setting = 0x7f09016f;

    public static int shareapp = 0x7f090170;

    public static int star1 = 0x7f09018b;

    public static int star2 = 0x7f09018c;

    public static int switch_sound = 0x7f090198;

    public static int switch_vibrate = 0x7f090199;

    public static int table_no = 0x7f09019b;

    public static int tbl_type = 0x7f0901a9;

    public static int test_bg = 0x7f0901aa;

    public static int textView = 0x7f0901b0;

    public static int time_progress_bar = 0x7f0901b6;

    public static int topLayout = 0x7f0901bc;

    public static int tvContent = 0x7f0901c7;

    public static int tvTitle = 0x7f0901c8;

    public static int txt = 0x7f0901c9;

    public static int txt1 = 0x7f0901ca;

    public static int txt3 = 0x7f0901cb;

    public static int txt4 = 0x7f0901cc;

    public static int txt5 = 0x7f0901cd;

    public static int txtAnswer = 0x7f0901ce;

    public static int txt_1 = 0x7f0901cf;

    public static int txt_2 = 0x7f0901d0;

    public static int txt_5 = 0x7f0901d1;

    public static int txt_6 = 0x7f0901d2;

    public static int txt_cube = 0x7f0901d3;

    public static int txt_cube_root = 0x7f0901d4;

    public static int txt_div = 0x7f0901d5;

    public static int txt_header = 0x7f0901d6;

    public static int txt_level = 0x7f0901d7;

    public static int txt_numberX = 0x7f0901d8;

    public static int txt_numberY = 0x7f0901d9;

    public static int txt_option_a = 0x7f0901da;

    public static int txt_option_b = 0x7f0901db;

    public static int txt_option_c = 0x7f0901dc;

    public static int txt_option_d = 0x7f0901dd;

    public static int txt_plus_score = 0x7f0901de;

    public static int txt_rate = 0x7f0901df;

    public static int txt_score = 0x7f0901e0;

    public static int txt_sign = 0x7f0901e1;

    public static int txt_square = 0x7f0901e2;

    public static int txt_tbl = 0x7f0901e3;

    public static int txt_time = 0x7f0901e4;

    public static int txt_title = 0x7f0901e5;

    public static int txt_type = 0x7f0901e6;

    private id() {}
  }

  public static final class layout {
    public static int activity_detail_level = 0x7f0c001c;

    public static int activity_level = 0x7f0c001d;

    public static int activity_main = 0x7f0c001e;

    public static int activity_menu = 0x7f0c001f;

    public static int activity_quiz = 0x7f0c0020;

    public static int activity_score = 0x7f0c0021;

    public static int activity_setting = 0x7f0c0022;

    public static int activity_test = 0x7f0c0023;

    public static int dialog_exit = 0x7f0c0035;

    public static int dialog_factorial = 0x7f0c0036;

    public static int dialog_level_type = 0x7f0c0037;

    public static int dialog_multiple = 0x7f0c0038;

    public static int item_detail_level = 0x7f0c003b;

    public static int item_level = 0x7f0c003c;

    public static int item_test = 0x7f0c003d;

    public static int layout_promptdialog = 0x7f0c003e;

    private layout() {}
  }

  public static final class menu {
    public static int popup_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    public static int icon_app = 0x7f0e0003;

    private mipmap() {}
  }

  public static final class raw {
    public static int gameover = 0x7f0f0002;

    public static int right = 0x7f0f0004;

    public static int wrong = 0x7f0f0005;

    private raw() {}
  }

  public static final class string {
    public static int ADS_VISIBILITY = 0x7f100000;

    public static int BannerAds = 0x7f100001;

    public static int InsertialAd = 0x7f100003;

    public static int No = 0x7f100004;

    public static int Please_enter_answer = 0x7f100005;

    public static int Yes = 0x7f100006;

    public static int _2_3_za_6 = 0x7f100007;

    public static int _2_time_3_equal_6 = 0x7f100008;

    public static int _2_times_3_is_6 = 0x7f100009;

    public static int _90_100 = 0x7f10000a;

    public static int addition = 0x7f100026;

    public static int app_id = 0x7f100028;

    public static int app_message = 0x7f100029;

    public static int app_name = 0x7f10002a;

    public static int auto_replay_table_speech = 0x7f10002c;

    public static int cancel = 0x7f100035;

    public static int complete = 0x7f10004a;

    public static int copy = 0x7f10004b;

    public static int cube_root_table = 0x7f10004d;

    public static int custom = 0x7f10004e;

    public static int default_web_client_id = 0x7f10004f;

    public static int dialog_app_rate = 0x7f100050;

    public static int dialog_ask_later = 0x7f100051;

    public static int dialog_your_feedback = 0x7f100052;

    public static int division = 0x7f100053;

    public static int double_format = 0x7f100054;

    public static int easy = 0x7f100055;

    public static int enter_number_of_table = 0x7f100056;

    public static int enter_number_till_you_want_that = 0x7f100057;

    public static int exit = 0x7f100058;

    public static int exit_msg = 0x7f100059;

    public static int explain_format = 0x7f10005a;

    public static int factorial_table = 0x7f10005d;

    public static int fast = 0x7f100061;

    public static int firebase_database_url = 0x7f100063;

    public static int gcm_defaultSenderId = 0x7f100064;

    public static int go = 0x7f100065;

    public static int google_api_key = 0x7f100066;

    public static int google_app_id = 0x7f100067;

    public static int google_crash_reporting_api_key = 0x7f100068;

    public static int google_storage_bucket = 0x7f100069;

    public static int hard = 0x7f10006a;

    public static int high = 0x7f10006c;

    public static int level = 0x7f10006d;

    public static int low = 0x7f100072;

    public static int medium = 0x7f100073;

    public static int menu = 0x7f100074;

    public static int multiple = 0x7f100076;

    public static int multiple_table = 0x7f100077;

    public static int multiplication_range = 0x7f100078;

    public static int multiplication_table = 0x7f100079;

    public static int next = 0x7f10007d;

    public static int no_thanks = 0x7f10007e;

    public static int number = 0x7f100084;

    public static int ok = 0x7f10008d;

    public static int practice = 0x7f100096;

    public static int project_id = 0x7f100097;

    public static int quiz_type = 0x7f100098;

    public static int range_10 = 0x7f100099;

    public static int range_20 = 0x7f10009a;

    public static int rate_app_message = 0x7f10009b;

    public static int rate_app_title = 0x7f10009c;

    public static int rate_us = 0x7f10009d;

    public static int rate_your_experience = 0x7f10009e;

    public static int read_your_self = 0x7f10009f;

    public static int retry = 0x7f1000a0;

    public static int score = 0x7f1000a8;

    public static int select_exam = 0x7f1000aa;

    public static int setting = 0x7f1000ab;

    public static int share = 0x7f1000ac;

    public static int sign_addition = 0x7f1000ad;

    public static int sign_cube = 0x7f1000ae;

    public static int sign_cube_root = 0x7f1000af;

    public static int sign_division = 0x7f1000b0;

    public static int sign_factorial = 0x7f1000b1;

    public static int sign_multiplication = 0x7f1000b2;

    public static int sign_square = 0x7f1000b3;

    public static int sign_square_root = 0x7f1000b4;

    public static int sign_subtraction = 0x7f1000b5;

    public static int simple_format = 0x7f1000b6;

    public static int slow = 0x7f1000b7;

    public static int sound = 0x7f1000b8;

    public static int sound1 = 0x7f1000b9;

    public static int speakSquare = 0x7f1000ba;

    public static int speakSquare_root = 0x7f1000bb;

    public static int speakcube = 0x7f1000bc;

    public static int speakcube_root = 0x7f1000bd;

    public static int speakdivide = 0x7f1000be;

    public static int speakequal = 0x7f1000bf;

    public static int speaker_volume_level = 0x7f1000c0;

    public static int speakfactorial = 0x7f1000c1;

    public static int speakminus = 0x7f1000c2;

    public static int speakplus = 0x7f1000c3;

    public static int speaktimes = 0x7f1000c4;

    public static int speech_speed = 0x7f1000c5;

    public static int square_cube_table = 0x7f1000c6;

    public static int square_root_table = 0x7f1000c7;

    public static int square_table = 0x7f1000c8;

    public static int str_continue = 0x7f1000ca;

    public static int str_format_addition = 0x7f1000cb;

    public static int str_format_cube = 0x7f1000cc;

    public static int str_format_cube_root = 0x7f1000cd;

    public static int str_format_division = 0x7f1000ce;

    public static int str_format_factorial = 0x7f1000cf;

    public static int str_format_multiplication = 0x7f1000d0;

    public static int str_format_square = 0x7f1000d1;

    public static int str_format_square_root = 0x7f1000d2;

    public static int str_format_subtraction = 0x7f1000d3;

    public static int str_rate_us = 0x7f1000d4;

    public static int str_score = 0x7f1000d5;

    public static int str_setting = 0x7f1000d6;

    public static int str_space = 0x7f1000d7;

    public static int str_speaker_desc = 0x7f1000d8;

    public static int str_speech_desc = 0x7f1000d9;

    public static int submit = 0x7f1000da;

    public static int subtraction = 0x7f1000db;

    public static int table_pronunciation_table = 0x7f1000dc;

    public static int task_completed = 0x7f1000dd;

    public static int todo = 0x7f1000de;

    public static int vibrate = 0x7f1000df;

    public static int vibrate1 = 0x7f1000e0;

    public static int wrong = 0x7f1000e2;

    public static int yourself = 0x7f1000e3;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f110006;

    public static int AppTheme_AppBarOverlay = 0x7f110007;

    public static int AppTheme_NoActionBar = 0x7f110008;

    public static int AppTheme_PopupOverlay = 0x7f110009;

    public static int FullScreenWindow = 0x7f1100ca;

    public static int MyCheckBox = 0x7f1100cb;

    public static int MyRadioButton = 0x7f1100cc;

    public static int MySeekBar = 0x7f1100cd;

    public static int color_dialog = 0x7f110201;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a OutlinedTextView.
     *
     * @see #OutlinedTextView_strokeColor
     * @see #OutlinedTextView_strokeWidth
     */
    public static int[] OutlinedTextView = {
      0x7f03027a, 0x7f03027b
    };

    /**
     * <p>This symbol is the offset where the {@link com.IxroVio.mathOperations.R.attr#strokeColor}
     * attribute's value can be found in the {@link #OutlinedTextView} array.
     */
    public static int OutlinedTextView_strokeColor;

    /**
     * <p>This symbol is the offset where the {@link com.IxroVio.mathOperations.R.attr#strokeWidth}
     * attribute's value can be found in the {@link #OutlinedTextView} array.
     */
    public static int OutlinedTextView_strokeWidth = 1;

    public static int StrokedTextAttrs_textStrokeColor;

    public static int StrokedTextAttrs_textStrokeWidth = 1;

    public static int[] StrokedTextAttrs = {
      0x7f0302cb, 0x7f0302cc
    };

    private styleable() {}
  }
}
