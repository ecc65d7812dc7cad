package com.jalsania.fantasy.sports.pro;

public final class R {
  private R() {}
  public static final class anim {
    private anim() {}

    public static int slide_down = 0x7f01002c;

    public static int slide_in_left = 0x7f01002d;

    public static int slide_in_right = 0x7f01002e;

    public static int slide_out_left = 0x7f01002f;

    public static int slide_out_right = 0x7f010030;
  }

  public static final class array {
    private array() {}

    public static int androidcolors = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static int alert_primary = 0x7f06001b;

    public static int alertcolor1 = 0x7f06001c;

    public static int apptheme = 0x7f06001f;

    public static int black = 0x7f060024;

    public static int bottom_nav_color_selector = 0x7f060025;

    public static int buttonUncheck = 0x7f060030;

    public static int checkbox = 0x7f060039;

    public static int checkbox_state_list = 0x7f06003a;

    public static int checked = 0x7f06003b;

    public static int color1 = 0x7f06003c;

    public static int color10 = 0x7f06003d;

    public static int color11 = 0x7f06003e;

    public static int color12 = 0x7f06003f;

    public static int color13 = 0x7f060040;

    public static int color15 = 0x7f060041;

    public static int color16 = 0x7f060042;

    public static int color17 = 0x7f060043;

    public static int color18 = 0x7f060044;

    public static int color19 = 0x7f060045;

    public static int color2 = 0x7f060046;

    public static int color3 = 0x7f060047;

    public static int color4 = 0x7f060048;

    public static int color5 = 0x7f060049;

    public static int color6 = 0x7f06004a;

    public static int color7 = 0x7f06004b;

    public static int color8 = 0x7f06004c;

    public static int color9 = 0x7f06004d;

    public static int darkblack = 0x7f06006d;

    public static int editcolor1 = 0x7f06009a;

    public static int editcolor2 = 0x7f06009b;

    public static int firstwin = 0x7f06009e;

    public static int maintextColor = 0x7f060257;

    public static int matchstatusCompleted = 0x7f060258;

    public static int matchstatusLive = 0x7f060259;

    public static int pdfgrey = 0x7f060338;

    public static int secondwin = 0x7f060349;

    public static int selected_color = 0x7f06034a;

    public static int shimmerback = 0x7f06034b;

    public static int shimmercolor = 0x7f06034c;

    public static int textUncheck = 0x7f060354;

    public static int thirdwin = 0x7f060355;

    public static int tooglebtn = 0x7f060356;

    public static int unchecked = 0x7f06035a;

    public static int uncricleinc = 0x7f06035b;

    public static int unselected_color = 0x7f06035c;

    public static int white = 0x7f06035d;
  }

  public static final class dimen {
    private dimen() {}

    public static int padding = 0x7f070339;

    public static int radius = 0x7f07033b;

    public static int text_size = 0x7f070347;

    public static int tool_tip_margin_left_right = 0x7f070348;
  }

  public static final class drawable {
    private drawable() {}

    public static int already_register = 0x7f0800af;

    public static int arrow_down = 0x7f0800b0;

    public static int arrow_left = 0x7f0800b1;

    public static int arrow_right = 0x7f0800b2;

    public static int arrow_up = 0x7f0800b3;

    public static int avd_prime = 0x7f0800b5;

    public static int award_new = 0x7f0800b7;

    public static int axis = 0x7f0800b8;

    public static int axispay_logo = 0x7f0800b9;

    public static int axispayicons = 0x7f0800ba;

    public static int back_shape = 0x7f0800bb;

    public static int badge_check = 0x7f0800bc;

    public static int banner_tile = 0x7f0800bd;

    public static int bannershare = 0x7f0800be;

    public static int bannershare2 = 0x7f0800bf;

    public static int baseline_arrow_forward_ios_24 = 0x7f0800c0;

    public static int baseline_arrow_right_alt_24 = 0x7f0800c1;

    public static int baseline_error = 0x7f0800c2;

    public static int baseline_error_24 = 0x7f0800c3;

    public static int baseline_expand_less_24 = 0x7f0800c4;

    public static int baseline_expand_more_24 = 0x7f0800c5;

    public static int baseline_link_24 = 0x7f0800c6;

    public static int baseline_report_problem_24 = 0x7f0800c7;

    public static int black_gradient = 0x7f0800cf;

    public static int black_gradient_reverse = 0x7f0800d0;

    public static int booster_icon = 0x7f0800d1;

    public static int border_background = 0x7f0800d2;

    public static int border_circle = 0x7f0800d3;

    public static int border_color_background = 0x7f0800d4;

    public static int bottom_centercirlce = 0x7f0800d5;

    public static int bottom_menu_uncolor1 = 0x7f0800d6;

    public static int bottom_menu_uncolor2 = 0x7f0800d7;

    public static int bottom_menu_uncolor4 = 0x7f0800d8;

    public static int bottom_menu_uncolor5 = 0x7f0800d9;

    public static int btn_back_referea = 0x7f0800da;

    public static int btn_link_curve = 0x7f0800e0;

    public static int button_light_back = 0x7f0800e5;

    public static int button_pointsupdate = 0x7f0800e6;

    public static int card_background = 0x7f0800e7;

    public static int card_background2 = 0x7f0800e8;

    public static int caution_error = 0x7f0800e9;

    public static int checkmark_icon = 0x7f0800eb;

    public static int chip_icon = 0x7f0800ec;

    public static int circle_background = 0x7f0800ed;

    public static int circlecorner_background = 0x7f0800ee;

    public static int claimgrad = 0x7f0800ef;

    public static int close_icon = 0x7f0800f0;

    public static int coin_dollor_filled = 0x7f0800f1;

    public static int coin_rupee_filled = 0x7f0800f2;

    public static int contestjoin_icon = 0x7f080116;

    public static int contestwin_icon = 0x7f080117;

    public static int credit_dollor_coins = 0x7f080118;

    public static int credit_rupee_coins = 0x7f080119;

    public static int curved_background = 0x7f08011a;

    public static int debit_dollor_coins = 0x7f08011b;

    public static int debit_rupee_coins = 0x7f08011c;

    public static int double_arrow = 0x7f080122;

    public static int edit_pen = 0x7f080123;

    public static int facebook_icon = 0x7f080124;

    public static int file_download = 0x7f080127;

    public static int firstprize_icon = 0x7f080128;

    public static int football_icon = 0x7f080220;

    public static int google_signin_background = 0x7f080221;

    public static int googlelogo = 0x7f080224;

    public static int gpay = 0x7f080225;

    public static int gpay1 = 0x7f080226;

    public static int gpay2 = 0x7f080227;

    public static int gpay3 = 0x7f080228;

    public static int gpayic = 0x7f080229;

    public static int gpayic2 = 0x7f08022a;

    public static int gpayicons = 0x7f08022b;

    public static int grad_black = 0x7f08022c;

    public static int grass_background = 0x7f08022d;

    public static int grass_background2 = 0x7f08022e;

    public static int gverify1 = 0x7f08022f;

    public static int gverify2 = 0x7f080230;

    public static int gverify3 = 0x7f080231;

    public static int gverify4 = 0x7f080232;

    public static int hdfc = 0x7f080233;

    public static int howinv1 = 0x7f080234;

    public static int howinv2 = 0x7f080235;

    public static int ic_lau = 0x7f080246;

    public static int ic_launcher_background = 0x7f080247;

    public static int ic_launcher_foreground = 0x7f080248;

    public static int icici = 0x7f080254;

    public static int indianflag = 0x7f080258;

    public static int induspay_logo = 0x7f080259;

    public static int induspayicons = 0x7f08025a;

    public static int insta_grad_back = 0x7f08025b;

    public static int insta_ic = 0x7f08025c;

    public static int leaf1 = 0x7f08025d;

    public static int leaf2 = 0x7f08025e;

    public static int lineups_background = 0x7f08025f;

    public static int linkclick = 0x7f080260;

    public static int location_outline = 0x7f080261;

    public static int mainlogo = 0x7f08026d;

    public static int matchlineups_in = 0x7f08026e;

    public static int matchlineups_out = 0x7f08026f;

    public static int matchplayed_icon = 0x7f080270;

    public static int megaphone = 0x7f08027b;

    public static int nav_home = 0x7f0802a1;

    public static int nav_homes = 0x7f0802a2;

    public static int nav_item3 = 0x7f0802a3;

    public static int nav_profile = 0x7f0802a4;

    public static int nav_reward = 0x7f0802a5;

    public static int nav_rewards = 0x7f0802a6;

    public static int nav_stadium = 0x7f0802a7;

    public static int no_data = 0x7f0802a9;

    public static int paytm = 0x7f0802b9;

    public static int pdf_down = 0x7f0802ba;

    public static int pdf_icons = 0x7f0802bb;

    public static int phauth_icon = 0x7f0802bc;

    public static int phonepe = 0x7f0802bd;

    public static int player_nametile_background = 0x7f0802be;

    public static int playerback_holder = 0x7f0802bf;

    public static int playerback_holder_small = 0x7f0802c0;

    public static int points_icon = 0x7f0802c1;

    public static int prime11_pro = 0x7f0802c2;

    public static int prime11png = 0x7f0802c3;

    public static int prime_dollor_coins = 0x7f0802c4;

    public static int prime_rupee_coins = 0x7f0802c5;

    public static int primelogo = 0x7f0802c6;

    public static int profile_user = 0x7f0802c7;

    public static int progressbar_design = 0x7f0802c8;

    public static int progressbar_shimmer = 0x7f0802c9;

    public static int purse = 0x7f0802ca;

    public static int recieved_dollor_coins = 0x7f0802cb;

    public static int recieved_rupee_coins = 0x7f0802cc;

    public static int red_gradient = 0x7f0802cd;

    public static int request_dollor_coins = 0x7f0802ce;

    public static int request_rupee_coins = 0x7f0802cf;

    public static int reward_1 = 0x7f0802d0;

    public static int reward_2 = 0x7f0802d1;

    public static int reward_3 = 0x7f0802d2;

    public static int roundcorner_button = 0x7f0802d3;

    public static int rupees_coin = 0x7f0802d5;

    public static int score_board = 0x7f0802d6;

    public static int score_icon = 0x7f0802d7;

    public static int scoreboard_background = 0x7f0802d8;

    public static int scoreboard_gradient = 0x7f0802d9;

    public static int shadow_bg = 0x7f0802da;

    public static int shadow_bg_tab = 0x7f0802db;

    public static int shadow_color = 0x7f0802dc;

    public static int share_button_border = 0x7f0802dd;

    public static int share_click = 0x7f0802de;

    public static int sharebanner = 0x7f0802df;

    public static int sharebanner_usd = 0x7f0802e0;

    public static int shimmer_circle = 0x7f0802e1;

    public static int splash_line = 0x7f0802e2;

    public static int splashimg = 0x7f0802e3;

    public static int statebank = 0x7f0802e4;

    public static int stroke_invite = 0x7f0802e5;

    public static int timer_background = 0x7f0802e7;

    public static int toolbar_gradient = 0x7f0802e8;

    public static int totalwin_icon = 0x7f0802eb;

    public static int trophy_icon = 0x7f0802ec;

    public static int trophys = 0x7f0802ed;

    public static int upcomingmatch_titleback = 0x7f0802ee;

    public static int upcomingmatch_titlebacks = 0x7f0802ef;

    public static int upi_border = 0x7f0802f0;

    public static int upi_icon = 0x7f0802f1;

    public static int upilogo = 0x7f0802f2;

    public static int upilogowhite = 0x7f0802f3;

    public static int upto_icon = 0x7f0802f4;

    public static int us_dollar_icon = 0x7f0802f5;

    public static int user_error = 0x7f0802f6;

    public static int voucher_icon = 0x7f0802f7;

    public static int wallet_background = 0x7f0802f8;

    public static int wallet_bal = 0x7f0802f9;

    public static int wallet_icons = 0x7f0802fa;

    public static int wallet_money = 0x7f0802fb;

    public static int walletbackblur = 0x7f0802fc;

    public static int walletbackground = 0x7f0802fd;

    public static int watchads_icon = 0x7f0802fe;

    public static int white_dollor_coins = 0x7f0802ff;

    public static int white_rupee_coins = 0x7f080300;

    public static int winning_firstgrad = 0x7f080301;

    public static int winning_fourgrad = 0x7f080302;

    public static int winning_secondgrad = 0x7f080303;

    public static int winning_thirdgrad = 0x7f080304;

    public static int withdraw_initiated = 0x7f080305;

    public static int yt_ic = 0x7f080306;
  }

  public static final class font {
    private font() {}

    public static int bulleto = 0x7f090000;

    public static int dsdigi = 0x7f090001;

    public static int montbolditalic = 0x7f090002;

    public static int montserratextrabolditalic = 0x7f090003;

    public static int primebold = 0x7f090004;

    public static int primeitalic = 0x7f090005;

    public static int primemed = 0x7f090006;

    public static int primereg = 0x7f090007;

    public static int unisonfont = 0x7f090008;
  }

  public static final class id {
    private id() {}

    public static int PB_EntryProgress = 0x7f0a0032;

    public static int addCash_btn = 0x7f0a0093;

    public static int add_bank_background = 0x7f0a0094;

    public static int add_bankdetail = 0x7f0a0095;

    public static int add_upid = 0x7f0a0096;

    public static int add_upid_background = 0x7f0a0097;

    public static int addbank_Field = 0x7f0a0098;

    public static int addupi_Field = 0x7f0a0099;

    public static int addwalletBtn = 0x7f0a009a;

    public static int adsCancel = 0x7f0a009d;

    public static int adsWatch = 0x7f0a009e;

    public static int adsWatchFrame = 0x7f0a009f;

    public static int adsteamname1 = 0x7f0a00a0;

    public static int adsteamname2 = 0x7f0a00a1;

    public static int alertSubTxt = 0x7f0a00a2;

    public static int alertTitle = 0x7f0a00a3;

    public static int alert_GpayFrame = 0x7f0a00a4;

    public static int alert_appInstall = 0x7f0a00a5;

    public static int alert_appinstallTxt = 0x7f0a00a6;

    public static int alert_appupdate = 0x7f0a00a7;

    public static int alert_caution = 0x7f0a00a8;

    public static int alert_cautionokay = 0x7f0a00a9;

    public static int alert_clickWhatsapp = 0x7f0a00aa;

    public static int alert_close = 0x7f0a00ab;

    public static int alert_coinFrame = 0x7f0a00ac;

    public static int alert_coinOkay = 0x7f0a00ad;

    public static int alert_coinOkay_txt = 0x7f0a00ae;

    public static int alert_coinTitle = 0x7f0a00af;

    public static int alert_coinsubTxt = 0x7f0a00b0;

    public static int alert_contestClose = 0x7f0a00b1;

    public static int alert_contestcode_click = 0x7f0a00b2;

    public static int alert_contestcode_edit = 0x7f0a00b3;

    public static int alert_dialog = 0x7f0a00b4;

    public static int alert_facebook = 0x7f0a00b5;

    public static int alert_fb_alreadyshared = 0x7f0a00b6;

    public static int alert_fb_close = 0x7f0a00b7;

    public static int alert_fb_share = 0x7f0a00b8;

    public static int alert_fbverifyClose = 0x7f0a00b9;

    public static int alert_fixtureLimit = 0x7f0a00ba;

    public static int alert_fixtureTxt = 0x7f0a00bb;

    public static int alert_fixtureTxt2 = 0x7f0a00bc;

    public static int alert_installCancel = 0x7f0a00bd;

    public static int alert_installDwn = 0x7f0a00be;

    public static int alert_location = 0x7f0a00bf;

    public static int alert_lowbalance = 0x7f0a00c0;

    public static int alert_nomatch = 0x7f0a00c1;

    public static int alert_notransaction = 0x7f0a00c2;

    public static int alert_share = 0x7f0a00c3;

    public static int alert_shareokay = 0x7f0a00c4;

    public static int alert_sharesubtext = 0x7f0a00c5;

    public static int alert_sharetitle = 0x7f0a00c6;

    public static int alert_subtext = 0x7f0a00c7;

    public static int alert_successokay = 0x7f0a00c8;

    public static int alert_text = 0x7f0a00c9;

    public static int alert_timerClose = 0x7f0a00ca;

    public static int alert_timerClose2 = 0x7f0a00cb;

    public static int alert_title = 0x7f0a00cc;

    public static int alert_upcoming = 0x7f0a00cd;

    public static int alert_updatebalance = 0x7f0a00ce;

    public static int alert_useralready = 0x7f0a00cf;

    public static int alert_viewupcoming = 0x7f0a00d0;

    public static int alert_viewupcoming2 = 0x7f0a00d1;

    public static int allCompleted = 0x7f0a00d4;

    public static int allowPermission = 0x7f0a00d6;

    public static int amount_field = 0x7f0a00d8;

    public static int animationView = 0x7f0a00db;

    public static int app_update = 0x7f0a00de;

    public static int authG_btn = 0x7f0a00e2;

    public static int authPh_btn = 0x7f0a00e3;

    public static int axisbtnClick = 0x7f0a00e9;

    public static int back_arrow = 0x7f0a00ea;

    public static int back_close = 0x7f0a00eb;

    public static int bank_add = 0x7f0a00ec;

    public static int bank_addTxt = 0x7f0a00ed;

    public static int banner_image = 0x7f0a00f0;

    public static int booster1 = 0x7f0a00fa;

    public static int booster10 = 0x7f0a00fb;

    public static int booster11 = 0x7f0a00fc;

    public static int booster2 = 0x7f0a00fd;

    public static int booster3 = 0x7f0a00fe;

    public static int booster4 = 0x7f0a00ff;

    public static int booster5 = 0x7f0a0100;

    public static int booster6 = 0x7f0a0101;

    public static int booster7 = 0x7f0a0102;

    public static int booster8 = 0x7f0a0103;

    public static int booster9 = 0x7f0a0104;

    public static int boosterList = 0x7f0a0105;

    public static int boosterSlider = 0x7f0a0106;

    public static int boosterSliderTxt = 0x7f0a0107;

    public static int booster_title = 0x7f0a0108;

    public static int bottomNavigationView = 0x7f0a010a;

    public static int bottom_navigation = 0x7f0a010b;

    public static int bt_move = 0x7f0a0117;

    public static int btm_confrim = 0x7f0a0118;

    public static int btm_frame = 0x7f0a0119;

    public static int btm_frame2 = 0x7f0a011a;

    public static int btm_frame_click = 0x7f0a011b;

    public static int btm_frame_click2 = 0x7f0a011c;

    public static int btm_frame_close = 0x7f0a011d;

    public static int btnSellCoin = 0x7f0a011e;

    public static int buttonTxt = 0x7f0a0121;

    public static int buttonTxt2 = 0x7f0a0122;

    public static int buyValue = 0x7f0a0123;

    public static int buyValue2 = 0x7f0a0124;

    public static int cancelClick = 0x7f0a0127;

    public static int cancelPermission = 0x7f0a0128;

    public static int cancelled_match_close = 0x7f0a012b;

    public static int cardClick = 0x7f0a012c;

    public static int card_click = 0x7f0a012e;

    public static int card_profile = 0x7f0a0130;

    public static int card_share = 0x7f0a0132;

    public static int card_shareeran = 0x7f0a0133;

    public static int card_wallet = 0x7f0a0134;

    public static int claim_shareLink = 0x7f0a0142;

    public static int clickBuyCoin = 0x7f0a0144;

    public static int clickBuyCoinStatic = 0x7f0a0145;

    public static int clickList = 0x7f0a0146;

    public static int clickRestore = 0x7f0a0147;

    public static int click_data_more = 0x7f0a0148;

    public static int click_facebook = 0x7f0a0149;

    public static int click_insta = 0x7f0a014a;

    public static int close_activity = 0x7f0a014e;

    public static int close_image = 0x7f0a014f;

    public static int coin_format = 0x7f0a0151;

    public static int coin_format2 = 0x7f0a0152;

    public static int coin_value = 0x7f0a0153;

    public static int complete_txt = 0x7f0a015c;

    public static int completed_status = 0x7f0a015d;

    public static int confirmRestore = 0x7f0a015f;

    public static int contestCode = 0x7f0a0166;

    public static int contest_canel_click = 0x7f0a0167;

    public static int contest_comission = 0x7f0a0168;

    public static int contest_comission2 = 0x7f0a0169;

    public static int contest_count = 0x7f0a016a;

    public static int contest_count2 = 0x7f0a016b;

    public static int contest_deadline = 0x7f0a016c;

    public static int contest_dot = 0x7f0a016d;

    public static int contest_firstprize = 0x7f0a016e;

    public static int contest_joinalert = 0x7f0a016f;

    public static int contest_joinlimit = 0x7f0a0170;

    public static int contest_joinlimit2 = 0x7f0a0171;

    public static int contest_percentage = 0x7f0a0172;

    public static int contest_points = 0x7f0a0173;

    public static int contest_type = 0x7f0a0174;

    public static int contest_upto = 0x7f0a0175;

    public static int contestcancelTxt = 0x7f0a0176;

    public static int contestpoints = 0x7f0a0177;

    public static int continueBtn = 0x7f0a0179;

    public static int crypto_click = 0x7f0a0180;

    public static int crypto_click_txt = 0x7f0a0181;

    public static int crypto_show = 0x7f0a0182;

    public static int cryptotxt = 0x7f0a0183;

    public static int current_fill_lay = 0x7f0a0185;

    public static int current_fill_txt = 0x7f0a0186;

    public static int data2_click = 0x7f0a018b;

    public static int datetimer = 0x7f0a018d;

    public static int datetimer2 = 0x7f0a018e;

    public static int db_arrow = 0x7f0a018f;

    public static int deeplink_loading = 0x7f0a0193;

    public static int default_coin1 = 0x7f0a0195;

    public static int default_coin2 = 0x7f0a0196;

    public static int default_coin3 = 0x7f0a0197;

    public static int default_coin4 = 0x7f0a0198;

    public static int default_coin5 = 0x7f0a0199;

    public static int default_coin6 = 0x7f0a019a;

    public static int description = 0x7f0a019d;

    public static int display_upi = 0x7f0a01ab;

    public static int downarrowimage = 0x7f0a01ac;

    public static int dwnHolder = 0x7f0a01b7;

    public static int dwnLoader = 0x7f0a01b8;

    public static int dwnpro_app = 0x7f0a01b9;

    public static int dwnpro_app_btn = 0x7f0a01ba;

    public static int dwnpro_app_close = 0x7f0a01bb;

    public static int edit_accountno = 0x7f0a01c2;

    public static int edit_bankName = 0x7f0a01c3;

    public static int edit_country = 0x7f0a01c4;

    public static int edit_email = 0x7f0a01c5;

    public static int edit_ifsc = 0x7f0a01c6;

    public static int edit_invitecode = 0x7f0a01c7;

    public static int edit_otpView = 0x7f0a01c8;

    public static int edit_sellcoin_value = 0x7f0a01ca;

    public static int edit_state = 0x7f0a01cb;

    public static int edit_team = 0x7f0a01cc;

    public static int edit_teamname = 0x7f0a01cd;

    public static int edit_upiCoin = 0x7f0a01cf;

    public static int edit_upidid = 0x7f0a01d0;

    public static int edit_username = 0x7f0a01d1;

    public static int edit_wallet_address = 0x7f0a01d2;

    public static int edit_withdraw_value = 0x7f0a01d3;

    public static int edit_withdraw_value2 = 0x7f0a01d4;

    public static int eligibleokay = 0x7f0a01d6;

    public static int entry_fee = 0x7f0a01dd;

    public static int entry_fee2 = 0x7f0a01de;

    public static int error_close = 0x7f0a01df;

    public static int error_close2 = 0x7f0a01e0;

    public static int error_message = 0x7f0a01e1;

    public static int error_message2 = 0x7f0a01e2;

    public static int error_response_background = 0x7f0a01e3;

    public static int error_response_background2 = 0x7f0a01e4;

    public static int error_response_layout = 0x7f0a01e5;

    public static int error_response_layout2 = 0x7f0a01e6;

    public static int error_response_layout3 = 0x7f0a01e7;

    public static int error_title = 0x7f0a01e8;

    public static int facebook_verify = 0x7f0a01ed;

    public static int fb_verifyTxt = 0x7f0a01f0;

    public static int fb_verify_button = 0x7f0a01f1;

    public static int fb_verify_link = 0x7f0a01f2;

    public static int feeBtn = 0x7f0a01f3;

    public static int firstView = 0x7f0a01f8;

    public static int firstView2 = 0x7f0a01f9;

    public static int firstView3 = 0x7f0a01fa;

    public static int fixtureLimit_okay = 0x7f0a0201;

    public static int fixturetitle = 0x7f0a0202;

    public static int flFragment = 0x7f0a0203;

    public static int frameAlert = 0x7f0a0208;

    public static int frameIcon = 0x7f0a0209;

    public static int frameOkay = 0x7f0a020a;

    public static int frameSubtxt = 0x7f0a020b;

    public static int frameTitle = 0x7f0a020c;

    public static int frameWebview = 0x7f0a020d;

    public static int frame_announcement = 0x7f0a020e;

    public static int frame_contest_code = 0x7f0a020f;

    public static int frame_contestcancel = 0x7f0a0210;

    public static int frame_inviteeligible = 0x7f0a0211;

    public static int frame_shareLink = 0x7f0a0212;

    public static int frame_shareLinkBtn1 = 0x7f0a0213;

    public static int frame_shareLinkBtn2 = 0x7f0a0214;

    public static int frame_shareLinkTxt1 = 0x7f0a0215;

    public static int frame_shareLinkTxt2 = 0x7f0a0216;

    public static int frame_shareLinkTxt3 = 0x7f0a0217;

    public static int frame_shareLinktxt4 = 0x7f0a0218;

    public static int frame_successalert = 0x7f0a0219;

    public static int frmlay_alertwalletOpen = 0x7f0a021a;

    public static int getPoints = 0x7f0a021d;

    public static int getRanks = 0x7f0a021e;

    public static int google_sigin_txt = 0x7f0a0223;

    public static int google_signin_btn = 0x7f0a0224;

    public static int google_signin_layout = 0x7f0a0225;

    public static int gpayContent = 0x7f0a0226;

    public static int gpaybtnClick = 0x7f0a0227;

    public static int gpayhold1 = 0x7f0a0228;

    public static int gpayhold2 = 0x7f0a0229;

    public static int gpayhold3 = 0x7f0a022a;

    public static int hidePoints = 0x7f0a0232;

    public static int hideRank = 0x7f0a0233;

    public static int hide_strikeout = 0x7f0a0235;

    public static int holder2 = 0x7f0a0237;

    public static int icon_front = 0x7f0a023e;

    public static int icon_text = 0x7f0a0241;

    public static int idNestedSV = 0x7f0a0242;

    public static int idPBLoading = 0x7f0a0243;

    public static int idPBLoading2 = 0x7f0a0244;

    public static int imageView = 0x7f0a0249;

    public static int imgProfile = 0x7f0a024f;

    public static int img_alert_walletClose = 0x7f0a0250;

    public static int img_backarrow = 0x7f0a0251;

    public static int img_coin_entry = 0x7f0a0253;

    public static int img_coin_fee = 0x7f0a0254;

    public static int img_coin_fee2 = 0x7f0a0255;

    public static int img_coin_icon = 0x7f0a0256;

    public static int img_coin_icon2 = 0x7f0a0257;

    public static int img_coin_value = 0x7f0a0258;

    public static int img_contestCode = 0x7f0a0259;

    public static int img_profile = 0x7f0a025b;

    public static int img_static = 0x7f0a025c;

    public static int img_wallet = 0x7f0a025d;

    public static int indusbtnClick = 0x7f0a0261;

    public static int info_alert1 = 0x7f0a0263;

    public static int info_content = 0x7f0a0264;

    public static int info_tick = 0x7f0a0265;

    public static int info_view = 0x7f0a0266;

    public static int inr_click = 0x7f0a0268;

    public static int inr_click_txt = 0x7f0a0269;

    public static int inr_show = 0x7f0a026a;

    public static int inv_name = 0x7f0a026b;

    public static int invalidfbPost = 0x7f0a026c;

    public static int invalidfbPostTxt = 0x7f0a026d;

    public static int invite_code = 0x7f0a026f;

    public static int item_click = 0x7f0a0273;

    public static int joinContest = 0x7f0a0275;

    public static int joinContest_full = 0x7f0a0276;

    public static int layout = 0x7f0a027a;

    public static int layout1 = 0x7f0a027b;

    public static int layout1_static = 0x7f0a027c;

    public static int layout2 = 0x7f0a027d;

    public static int layout_auth = 0x7f0a027e;

    public static int layout_banner = 0x7f0a027f;

    public static int layout_firstprize = 0x7f0a0280;

    public static int layout_gsiginauth = 0x7f0a0281;

    public static int layout_holder1 = 0x7f0a0282;

    public static int layout_holder1_stat = 0x7f0a0283;

    public static int layout_minslots = 0x7f0a0284;

    public static int layout_percentage = 0x7f0a0285;

    public static int layout_phauth = 0x7f0a0286;

    public static int layout_signup_invitecode = 0x7f0a0287;

    public static int layout_type = 0x7f0a0288;

    public static int layout_upto = 0x7f0a0289;

    public static int layout_username = 0x7f0a028a;

    public static int layput1 = 0x7f0a028b;

    public static int leaderboardTitle = 0x7f0a028c;

    public static int leaderboard_header = 0x7f0a028d;

    public static int leaderboard_header1 = 0x7f0a028e;

    public static int leaderboard_header2 = 0x7f0a028f;

    public static int lin_parent = 0x7f0a0295;

    public static int line_in = 0x7f0a0298;

    public static int line_out = 0x7f0a0299;

    public static int linea_data = 0x7f0a029a;

    public static int lineadata = 0x7f0a029b;

    public static int linear_holder = 0x7f0a029f;

    public static int linear_layout2 = 0x7f0a02a0;

    public static int linear_layout3 = 0x7f0a02a1;

    public static int linear_layout4 = 0x7f0a02a2;

    public static int linear_layout5 = 0x7f0a02a3;

    public static int liner_layou3 = 0x7f0a02a4;

    public static int liner_layou4 = 0x7f0a02a5;

    public static int liner_layout = 0x7f0a02a6;

    public static int liner_layout2 = 0x7f0a02a7;

    public static int linklay1 = 0x7f0a02a8;

    public static int linklay2 = 0x7f0a02a9;

    public static int linlay_mymatch_parent = 0x7f0a02aa;

    public static int live = 0x7f0a02ad;

    public static int live_txt = 0x7f0a02ae;

    public static int loadingView_resend = 0x7f0a02af;

    public static int location_alert_title = 0x7f0a02b0;

    public static int lyt_parent = 0x7f0a02b2;

    public static int mRootLayout = 0x7f0a02b4;

    public static int main = 0x7f0a02b5;

    public static int matchDate = 0x7f0a02b8;

    public static int matchTime = 0x7f0a02b9;

    public static int matchTime2 = 0x7f0a02ba;

    public static int match_icon = 0x7f0a02bc;

    public static int matchstatus_icon = 0x7f0a02be;

    public static int matchstatus_text = 0x7f0a02bf;

    public static int max_curr_fill_lay = 0x7f0a02d5;

    public static int max_fill_lay = 0x7f0a02d6;

    public static int max_fill_txt = 0x7f0a02d7;

    public static int menu_img_1 = 0x7f0a02d9;

    public static int menu_img_2 = 0x7f0a02da;

    public static int menu_img_3 = 0x7f0a02db;

    public static int menu_img_4 = 0x7f0a02dc;

    public static int menu_snav_1 = 0x7f0a02dd;

    public static int menu_snav_2 = 0x7f0a02de;

    public static int menu_snav_3 = 0x7f0a02df;

    public static int menu_snav_4 = 0x7f0a02e0;

    public static int menu_snav_5 = 0x7f0a02e1;

    public static int menu_snav_6 = 0x7f0a02e2;

    public static int menu_snav_7 = 0x7f0a02e3;

    public static int min_slots_error = 0x7f0a02e8;

    public static int multiplier = 0x7f0a030a;

    public static int mymatch_view_all = 0x7f0a030c;

    public static int nav_home = 0x7f0a030d;

    public static int nav_mymatch = 0x7f0a030e;

    public static int nav_profile = 0x7f0a030f;

    public static int nav_rewards = 0x7f0a0310;

    public static int nav_unknown = 0x7f0a0311;

    public static int okay_alert = 0x7f0a0328;

    public static int openfolder_btn = 0x7f0a033a;

    public static int or_txt = 0x7f0a033b;

    public static int or_value = 0x7f0a033c;

    public static int otp_layout = 0x7f0a033d;

    public static int ownList = 0x7f0a0341;

    public static int pageIndicatorView = 0x7f0a0344;

    public static int payment_details = 0x7f0a034d;

    public static int payment_fees = 0x7f0a034e;

    public static int payment_recieved = 0x7f0a034f;

    public static int payment_withdraw = 0x7f0a0350;

    public static int pdf_icon = 0x7f0a0351;

    public static int pdf_txt = 0x7f0a0352;

    public static int pdfdownload_alert = 0x7f0a0353;

    public static int player_booster = 0x7f0a0357;

    public static int player_name = 0x7f0a0358;

    public static int player_nationality = 0x7f0a0359;

    public static int player_points = 0x7f0a035a;

    public static int player_type = 0x7f0a035b;

    public static int playerimage = 0x7f0a035c;

    public static int prime11_con = 0x7f0a0363;

    public static int privacy_policy = 0x7f0a0364;

    public static int profile_click_btn = 0x7f0a0365;

    public static int profile_unclick_btn = 0x7f0a0366;

    public static int progressBar = 0x7f0a0367;

    public static int progressbar_auth = 0x7f0a036b;

    public static int pts_click = 0x7f0a036c;

    public static int recyclerView = 0x7f0a0371;

    public static int recyclerView1 = 0x7f0a0372;

    public static int recyclerViewCompleted = 0x7f0a0373;

    public static int recyclerViewLive = 0x7f0a0374;

    public static int recyclerViewSold = 0x7f0a0375;

    public static int recyclerViewUpcoming = 0x7f0a0376;

    public static int recyclerViewUser = 0x7f0a0377;

    public static int recyclerView_mymatch = 0x7f0a0378;

    public static int recyclerView_own = 0x7f0a0379;

    public static int recyclerView_upcomingmatches = 0x7f0a037a;

    public static int recycler_view = 0x7f0a037c;

    public static int referFriendBtn = 0x7f0a037d;

    public static int refer_viewall = 0x7f0a037e;

    public static int referal_list = 0x7f0a037f;

    public static int rel_fix = 0x7f0a0380;

    public static int rel_holder1 = 0x7f0a0381;

    public static int rel_snav_1 = 0x7f0a0382;

    public static int rel_snav_2 = 0x7f0a0383;

    public static int rel_snav_3 = 0x7f0a0384;

    public static int rel_snav_4 = 0x7f0a0385;

    public static int rel_snav_5 = 0x7f0a0386;

    public static int rel_snav_6 = 0x7f0a0387;

    public static int rel_snav_7 = 0x7f0a0388;

    public static int rel_toolBar_parent = 0x7f0a0389;

    public static int relative_parentLayout = 0x7f0a038a;

    public static int relay_creatTeam = 0x7f0a038b;

    public static int relay_creatTeamuncheck = 0x7f0a038c;

    public static int restoreCancel = 0x7f0a038f;

    public static int restoreConfirm = 0x7f0a0390;

    public static int score_refresh = 0x7f0a03a2;

    public static int screenshotLayout = 0x7f0a03a4;

    public static int sellerList = 0x7f0a03b8;

    public static int shareLink = 0x7f0a03b9;

    public static int shareLinkClick = 0x7f0a03ba;

    public static int shareLinkEarned = 0x7f0a03bb;

    public static int shareTxt = 0x7f0a03bc;

    public static int share_contest = 0x7f0a03bd;

    public static int share_team = 0x7f0a03be;

    public static int shareimage = 0x7f0a03c1;

    public static int shareimage_usd = 0x7f0a03c2;

    public static int shimmer_layout = 0x7f0a03c3;

    public static int show_data_more = 0x7f0a03c8;

    public static int show_data_more2 = 0x7f0a03c9;

    public static int show_detail = 0x7f0a03ca;

    public static int show_detail2 = 0x7f0a03cb;

    public static int showhash_tag = 0x7f0a03cc;

    public static int signin_ageverify_checkbox = 0x7f0a03cd;

    public static int signin_click_btn = 0x7f0a03ce;

    public static int signin_code_picker = 0x7f0a03cf;

    public static int signin_edit_mobilenumber = 0x7f0a03d0;

    public static int signup_ageverify_checkbox = 0x7f0a03d1;

    public static int signup_click_btn = 0x7f0a03d2;

    public static int signup_edit_invitecode = 0x7f0a03d3;

    public static int signup_teamname = 0x7f0a03d4;

    public static int signup_unclick_btn = 0x7f0a03d5;

    public static int singin_parent_layout = 0x7f0a03d7;

    public static int singup_parent_layout = 0x7f0a03d8;

    public static int soldList = 0x7f0a03e1;

    public static int sort_data = 0x7f0a03e2;

    public static int splash_img = 0x7f0a03e6;

    public static int spots_left = 0x7f0a03ea;

    public static int staticLayout = 0x7f0a03f7;

    public static int step_gpayBtn = 0x7f0a03fa;

    public static int step_gpayBtn2 = 0x7f0a03fb;

    public static int step_gpayClick = 0x7f0a03fc;

    public static int step_gpayClick2 = 0x7f0a03fd;

    public static int step_gpayFrame = 0x7f0a03fe;

    public static int step_gpayFrame2 = 0x7f0a03ff;

    public static int step_gpayImg = 0x7f0a0400;

    public static int step_gpayImg2 = 0x7f0a0401;

    public static int step_gpayLay = 0x7f0a0402;

    public static int step_gpayLay2 = 0x7f0a0403;

    public static int step_gpayTitle = 0x7f0a0404;

    public static int step_gpayTitle2 = 0x7f0a0405;

    public static int step_gpaytxt = 0x7f0a0406;

    public static int step_gpaytxt2 = 0x7f0a0407;

    public static int strike_txt = 0x7f0a040a;

    public static int successAlert = 0x7f0a040d;

    public static int successOkay = 0x7f0a040e;

    public static int swipeRefreshLayout = 0x7f0a0411;

    public static int tabHolder = 0x7f0a0412;

    public static int tabLayout = 0x7f0a0413;

    public static int team1_name = 0x7f0a0422;

    public static int team1_over = 0x7f0a0423;

    public static int team1_picture = 0x7f0a0424;

    public static int team1_picture_alpha = 0x7f0a0425;

    public static int team1_score = 0x7f0a0426;

    public static int team1_short_name = 0x7f0a0427;

    public static int team1_yetbat = 0x7f0a0428;

    public static int team2_name = 0x7f0a0429;

    public static int team2_over = 0x7f0a042a;

    public static int team2_picture = 0x7f0a042b;

    public static int team2_picture_alpha = 0x7f0a042c;

    public static int team2_score = 0x7f0a042d;

    public static int team2_short_name = 0x7f0a042e;

    public static int team2_yetbat = 0x7f0a042f;

    public static int teamId = 0x7f0a0430;

    public static int teamName = 0x7f0a0431;

    public static int teamValue = 0x7f0a0432;

    public static int team_count = 0x7f0a0433;

    public static int team_name = 0x7f0a0434;

    public static int team_shortname1 = 0x7f0a0435;

    public static int team_shortname2 = 0x7f0a0436;

    public static int team_value = 0x7f0a0437;

    public static int teamname = 0x7f0a0438;

    public static int teamname_relative = 0x7f0a0439;

    public static int terms_click = 0x7f0a043a;

    public static int terms_condition = 0x7f0a043b;

    public static int textViewHourTens = 0x7f0a0443;

    public static int textViewHourUnits = 0x7f0a0444;

    public static int textViewMinutesTens = 0x7f0a0445;

    public static int textViewMinutesUnits = 0x7f0a0446;

    public static int textViewSecondsTens = 0x7f0a0447;

    public static int textViewSecondsUnits = 0x7f0a0448;

    public static int textView_notes1 = 0x7f0a044c;

    public static int textView_notes2 = 0x7f0a044d;

    public static int textView_notes3 = 0x7f0a044e;

    public static int text_holder = 0x7f0a0451;

    public static int text_holder2 = 0x7f0a0452;

    public static int text_mobileNumber = 0x7f0a0456;

    public static int text_resent_otp = 0x7f0a0457;

    public static int thirdView = 0x7f0a045f;

    public static int timer1 = 0x7f0a0461;

    public static int timer2 = 0x7f0a0462;

    public static int title = 0x7f0a0463;

    public static int toolBar = 0x7f0a0467;

    public static int tool_bar = 0x7f0a0468;

    public static int toolbar = 0x7f0a0469;

    public static int toolbar_title = 0x7f0a046a;

    public static int total_points = 0x7f0a046e;

    public static int total_spots = 0x7f0a046f;

    public static int tournament_name = 0x7f0a0471;

    public static int trans_amount = 0x7f0a0472;

    public static int trans_amount_symbol = 0x7f0a0473;

    public static int trans_comment = 0x7f0a0474;

    public static int trans_credit = 0x7f0a0475;

    public static int trans_date = 0x7f0a0476;

    public static int trans_title = 0x7f0a0477;

    public static int trans_type = 0x7f0a0478;

    public static int trans_type2 = 0x7f0a0479;

    public static int trans_viewall = 0x7f0a047a;

    public static int transaction_list = 0x7f0a047b;

    public static int tshirt = 0x7f0a0487;

    public static int txtValue = 0x7f0a0488;

    public static int txt_announcement = 0x7f0a0489;

    public static int txt_completed = 0x7f0a048a;

    public static int txt_contestCreate = 0x7f0a048b;

    public static int txt_fee = 0x7f0a048c;

    public static int txt_fee2 = 0x7f0a048d;

    public static int txt_invitecode = 0x7f0a048e;

    public static int txt_invited = 0x7f0a048f;

    public static int txt_invitedamnt = 0x7f0a0490;

    public static int txt_minslots = 0x7f0a0491;

    public static int txt_recieved = 0x7f0a0492;

    public static int txt_recieved2 = 0x7f0a0493;

    public static int txt_sellamount = 0x7f0a0494;

    public static int txt_staticamount = 0x7f0a0495;

    public static int txt_teamname1 = 0x7f0a0496;

    public static int txt_teamname2 = 0x7f0a0497;

    public static int txt_totalcontest = 0x7f0a0498;

    public static int txt_totalteamcount = 0x7f0a0499;

    public static int txt_trmcond = 0x7f0a049a;

    public static int txt_wallet_totalBalance = 0x7f0a049b;

    public static int txt_withdraw = 0x7f0a049c;

    public static int txt_withdraw2 = 0x7f0a049d;

    public static int txtcopy_code = 0x7f0a049e;

    public static int txtinviteCode = 0x7f0a049f;

    public static int txtinviteCopy = 0x7f0a04a0;

    public static int txtteamCount = 0x7f0a04a1;

    public static int txtteamInfo = 0x7f0a04a2;

    public static int uparrowimage = 0x7f0a04a8;

    public static int updateBtn = 0x7f0a04a9;

    public static int upiAlert = 0x7f0a04aa;

    public static int upi_add = 0x7f0a04ab;

    public static int upi_addTxt = 0x7f0a04ac;

    public static int upi_cancel = 0x7f0a04ad;

    public static int upi_name = 0x7f0a04ae;

    public static int upi_title = 0x7f0a04af;

    public static int upialert_close = 0x7f0a04b0;

    public static int userPoints = 0x7f0a04b2;

    public static int userRank = 0x7f0a04b3;

    public static int user_joinedAlert = 0x7f0a04b4;

    public static int user_joinedShare = 0x7f0a04b5;

    public static int user_joinedText = 0x7f0a04b6;

    public static int user_joinedText2 = 0x7f0a04b7;

    public static int user_joinedText3 = 0x7f0a04b8;

    public static int user_joinedtimerClose = 0x7f0a04b9;

    public static int user_name = 0x7f0a04ba;

    public static int user_picture = 0x7f0a04bb;

    public static int username = 0x7f0a04bc;

    public static int username_dot = 0x7f0a04bd;

    public static int verifyAlert = 0x7f0a04be;

    public static int verify_gpayCancel = 0x7f0a04bf;

    public static int verify_gpayclick = 0x7f0a04c0;

    public static int view1 = 0x7f0a04c3;

    public static int view1_hold = 0x7f0a04c4;

    public static int view1_stat = 0x7f0a04c5;

    public static int view2_hold = 0x7f0a04c6;

    public static int view2_stat = 0x7f0a04c7;

    public static int view3_stat = 0x7f0a04c8;

    public static int viewPager = 0x7f0a04c9;

    public static int viewPagerImageSlider = 0x7f0a04ca;

    public static int viewPager_home = 0x7f0a04cb;

    public static int view_space1 = 0x7f0a04cd;

    public static int view_space2 = 0x7f0a04ce;

    public static int viewpdf_btn = 0x7f0a04d4;

    public static int wallet_amount = 0x7f0a04d7;

    public static int webView = 0x7f0a04d8;

    public static int winningTitle = 0x7f0a04db;

    public static int winning_amnt = 0x7f0a04dc;

    public static int winning_amount = 0x7f0a04dd;

    public static int winning_amount_value = 0x7f0a04de;

    public static int winning_from_to = 0x7f0a04df;

    public static int winning_header = 0x7f0a04e0;

    public static int winning_no = 0x7f0a04e1;

    public static int withdrawBtn = 0x7f0a04e4;

    public static int withdraw_Confirm = 0x7f0a04e5;

    public static int withdraw_UnConfirm = 0x7f0a04e6;

    public static int you_won = 0x7f0a04ee;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_balance = 0x7f0d001c;

    public static int activity_all_completed = 0x7f0d001d;

    public static int activity_authentication = 0x7f0d001e;

    public static int activity_gpay_share_verify = 0x7f0d001f;

    public static int activity_join_contest = 0x7f0d0020;

    public static int activity_join_item0 = 0x7f0d0021;

    public static int activity_join_item1 = 0x7f0d0022;

    public static int activity_join_item2 = 0x7f0d0023;

    public static int activity_join_item3 = 0x7f0d0024;

    public static int activity_join_item4 = 0x7f0d0025;

    public static int activity_join_item5 = 0x7f0d0026;

    public static int activity_main = 0x7f0d0027;

    public static int activity_mobile_authentication = 0x7f0d0028;

    public static int activity_other_profile = 0x7f0d0029;

    public static int activity_otp = 0x7f0d002a;

    public static int activity_player_list_booster = 0x7f0d002b;

    public static int activity_player_list_edit = 0x7f0d002c;

    public static int activity_player_list_preview = 0x7f0d002d;

    public static int activity_profile_update = 0x7f0d002e;

    public static int activity_referral = 0x7f0d002f;

    public static int activity_register = 0x7f0d0030;

    public static int activity_score_board1 = 0x7f0d0031;

    public static int activity_score_board2 = 0x7f0d0032;

    public static int activity_score_board_all = 0x7f0d0033;

    public static int activity_score_board_all1 = 0x7f0d0034;

    public static int activity_sell_coin_activities = 0x7f0d0035;

    public static int activity_splash = 0x7f0d0036;

    public static int activity_testing = 0x7f0d0037;

    public static int activity_transaction = 0x7f0d0038;

    public static int activity_upcoming_fixture_detail = 0x7f0d0039;

    public static int activity_withdraw = 0x7f0d003a;

    public static int activity_withdraw_activities = 0x7f0d003b;

    public static int fragment_contest = 0x7f0d0058;

    public static int fragment_contest_all = 0x7f0d0059;

    public static int fragment_contestinviter = 0x7f0d005a;

    public static int fragment_home = 0x7f0d005b;

    public static int fragment_jointeam = 0x7f0d005c;

    public static int fragment_leaderboard = 0x7f0d005d;

    public static int fragment_leaderboarddb = 0x7f0d005e;

    public static int fragment_leaderboardlc = 0x7f0d005f;

    public static int fragment_mycompletedmatch = 0x7f0d0060;

    public static int fragment_mycontest = 0x7f0d0061;

    public static int fragment_mylivematch = 0x7f0d0062;

    public static int fragment_mymatch = 0x7f0d0063;

    public static int fragment_myteam = 0x7f0d0064;

    public static int fragment_myteamcontest = 0x7f0d0065;

    public static int fragment_myupcomingmatch = 0x7f0d0066;

    public static int fragment_othersmatch = 0x7f0d0067;

    public static int fragment_othertransaction = 0x7f0d0068;

    public static int fragment_profile = 0x7f0d0069;

    public static int fragment_reward = 0x7f0d006a;

    public static int fragment_winning = 0x7f0d006b;

    public static int fragment_winning_upcominmg = 0x7f0d006c;

    public static int item_activecontest = 0x7f0d0070;

    public static int item_fixtureinviter = 0x7f0d0071;

    public static int item_homebanner = 0x7f0d0072;

    public static int item_leaderboard = 0x7f0d0073;

    public static int item_leaderboardown = 0x7f0d0074;

    public static int item_mycompletedmatch = 0x7f0d0075;

    public static int item_mycontest = 0x7f0d0076;

    public static int item_mycontest2 = 0x7f0d0077;

    public static int item_mycontestteam = 0x7f0d0078;

    public static int item_mycontestteam2 = 0x7f0d0079;

    public static int item_mylivematch = 0x7f0d007a;

    public static int item_mymatch = 0x7f0d007b;

    public static int item_myupcomingmatch = 0x7f0d007c;

    public static int item_playerfixture = 0x7f0d007d;

    public static int item_playerlist = 0x7f0d007e;

    public static int item_playerlistpreview = 0x7f0d007f;

    public static int item_playerlistpreview2 = 0x7f0d0080;

    public static int item_referral = 0x7f0d0081;

    public static int item_referral_all = 0x7f0d0082;

    public static int item_sellerlist = 0x7f0d0083;

    public static int item_sellerlistlimit = 0x7f0d0084;

    public static int item_sellerlistlimit2 = 0x7f0d0085;

    public static int item_sellerlistuser = 0x7f0d0086;

    public static int item_sold_sellerlist = 0x7f0d0087;

    public static int item_transaction = 0x7f0d0088;

    public static int item_upcomingmatch = 0x7f0d0089;

    public static int item_winninglist = 0x7f0d008a;

    public static int shimmer_activecontest = 0x7f0d00d7;

    public static int shimmer_homepage = 0x7f0d00d8;

    public static int shimmer_invite = 0x7f0d00d9;

    public static int shimmer_teamlist = 0x7f0d00da;

    public static int shimmer_transacstion = 0x7f0d00db;

    public static int shimmer_transacstionlimit = 0x7f0d00dc;

    public static int shimmer_winning = 0x7f0d00dd;

    public static int zz = 0x7f0d00e2;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;

    public static int notification_ic = 0x7f100003;
  }

  public static final class raw {
    private raw() {}

    public static int ball_loader = 0x7f120001;

    public static int caution_icon = 0x7f120002;

    public static int contest_error = 0x7f12002f;

    public static int invite_frnd = 0x7f120031;

    public static int leaderboard_no = 0x7f120033;

    public static int loding_ball = 0x7f120034;

    public static int no_inviter = 0x7f120035;

    public static int no_team = 0x7f120036;

    public static int no_trans = 0x7f120037;

    public static int notification = 0x7f120038;

    public static int server_error = 0x7f120039;

    public static int success_icon = 0x7f12003a;

    public static int team_error = 0x7f12003b;

    public static int verifygp = 0x7f12003c;

    public static int winning_icon = 0x7f12003d;
  }

  public static final class string {
    private string() {}

    public static int ad_error = 0x7f13001b;

    public static int admob_app_id = 0x7f13001c;

    public static int alert_no_gaccount = 0x7f13001d;

    public static int alert_nodata_inapi = 0x7f13001e;

    public static int alert_noserver_response = 0x7f13001f;

    public static int alert_something = 0x7f130020;

    public static int alert_something_title = 0x7f130021;

    public static int app_name = 0x7f130025;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003b;

    public static int default_web_client_id = 0x7f130066;

    public static int facebook_app_id = 0x7f13006e;

    public static int facebook_client_token = 0x7f13006f;

    public static int fb_app_not_install = 0x7f130073;

    public static int firebase_database_url = 0x7f130075;

    public static int gcm_defaultSenderId = 0x7f130076;

    public static int google_api_key = 0x7f130077;

    public static int google_app_id = 0x7f130078;

    public static int google_crash_reporting_api_key = 0x7f130079;

    public static int google_storage_bucket = 0x7f13007a;

    public static int project_id = 0x7f130101;

    public static int rewarded_video_ad_unit_id = 0x7f130102;

    public static int share_error = 0x7f130110;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Prime11 = 0x7f140078;

    public static int BottomNavigationViewStyle = 0x7f140127;

    public static int Theme_App_Starting = 0x7f140228;

    public static int Theme_Prime11 = 0x7f140294;

    public static int Tooltip = 0x7f14030a;

    public static int TooltipTextAppearance = 0x7f14030b;

    public static int tabStyle = 0x7f140493;

    public static int tabStyle2 = 0x7f140494;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;

    public static int provider_path = 0x7f160006;
  }
}
