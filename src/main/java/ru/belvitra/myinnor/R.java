package ru.belvitra.myinnor;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int blue_grow = 2131034146;
        public static final int blue_rate_name = 2131034147;
        public static final int blue_start = 2131034148;
        public static final int dark_gray = 2131034161;
        public static final int dark_middle = 2131034162;
        public static final int edit_gray = 2131034205;
        public static final int grey_black = 2131034210;
        public static final int inn_green = 2131034213;
        public static final int inn_red = 2131034214;
        public static final int inn_yellow = 2131034215;
        public static final int light_gray = 2131034216;
        public static final int purple_200 = 2131034713;
        public static final int purple_500 = 2131034714;
        public static final int purple_700 = 2131034715;
        public static final int sea_green = 2131034718;
        public static final int sedit_gray = 2131034723;
        public static final int service_item_WiFi = 2131034724;
        public static final int service_item_Интернет = 2131034725;
        public static final int service_item_Оборудование = 2131034726;
        public static final int service_item_Телевидение = 2131034727;
        public static final int small_gray = 2131034728;
        public static final int teal_200 = 2131034735;
        public static final int teal_700 = 2131034736;
        public static final int white = 2131034739;
        public static final int white_grey = 2131034740;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int design_bottom_navigation_active_text_size = 2131099747;
        public static final int design_bottom_navigation_text_size = 2131099756;
        public static final int fab_margin = 2131099794;

        private dimen() {}
    }

    public static final class drawable {
        public static final int add_point = 2131165299;
        public static final int alarms = 2131165300;
        public static final int back_arrow = 2131165303;
        public static final int back_arrow_black = 2131165304;
        public static final int background_with_shadow = 2131165305;
        public static final int bg_view_gray_oval = 2131165306;
        public static final int border = 2131165307;
        public static final int btn_bg_selector = 2131165308;
        public static final int button_enabled_drawable = 2131165317;
        public static final int calls = 2131165318;
        public static final int card_border = 2131165319;
        public static final int change_rate = 2131165320;
        public static final int change_user = 2131165321;
        public static final int check_list = 2131165322;
        public static final int circular_progress = 2131165323;
        public static final int circular_shape = 2131165324;
        public static final int close = 2131165325;
        public static final int docs = 2131165333;
        public static final int down_arrow = 2131165334;
        public static final int en_dis_button = 2131165335;
        public static final int equip_icon = 2131165336;
        public static final int exit = 2131165337;
        public static final int help = 2131165338;
        public static final int help_page_icon = 2131165339;
        public static final int hide_topics = 2131165340;
        public static final int home = 2131165341;
        public static final int ic_baseline_chat_24 = 2131165342;
        public static final int ic_baseline_done_24 = 2131165343;
        public static final int ic_launcher_background = 2131165346;
        public static final int ic_launcher_foreground = 2131165347;
        public static final int ic_launcher_belvitra_background = 2131165348;
        public static final int ic_outline_call_24 = 2131165356;
        public static final int belvitra_logo = 2131165358;
        public static final int belvitra_round_logo = 2131165359;
        public static final int int_icon = 2131165360;
        public static final int lan = 2131165361;
        public static final int location = 2131165362;
        public static final int logout = 2131165363;
        public static final int main_page_icon = 2131165372;
        public static final int message_read = 2131165383;
        public static final int message_send = 2131165384;
        public static final int no_signal_wifi = 2131165423;
        public static final int pause_yellow_button = 2131165436;
        public static final int payment_page_icon = 2131165437;
        public static final int pays = 2131165438;
        public static final int ping = 2131165439;
        public static final int point_li = 2131165440;
        public static final int rate_page_icon = 2131165441;
        public static final int rates = 2131165442;
        public static final int round_button = 2131165443;
        public static final int round_button_gray = 2131165444;
        public static final int round_button_white = 2131165445;
        public static final int round_button_yellow = 2131165446;
        public static final int roung_call = 2131165447;
        public static final int sending_message = 2131165448;
        public static final int sendsm = 2131165449;
        public static final int splash = 2131165450;
        public static final int splash_2_2 = 2131165451;
        public static final int start_services = 2131165452;
        public static final int test_line = 2131165454;
        public static final int tested = 2131165455;
        public static final int tested_ok = 2131165456;
        public static final int tv_icon = 2131165459;
        public static final int video = 2131165460;
        public static final int view_topics = 2131165461;
        public static final int wifi = 2131165462;
        public static final int wifi_equip = 2131165463;

        private drawable() {}
    }

    public static final class font {
        public static final int montserrat = 2131230720;
        public static final int montserrat_black = 2131230721;
        public static final int montserrat_bold = 2131230722;
        public static final int montserrat_extrabold = 2131230723;
        public static final int montserrat_extralight = 2131230724;
        public static final int montserrat_italic = 2131230725;
        public static final int montserrat_light = 2131230726;
        public static final int montserrat_medium = 2131230727;
        public static final int montserrat_regular = 2131230728;
        public static final int montserrat_semibold = 2131230729;
        public static final int montserrat_thin = 2131230730;
        public static final int roboto_black = 2131230731;
        public static final int roboto_black_italic = 2131230732;
        public static final int roboto_bold = 2131230733;
        public static final int roboto_bold_italic = 2131230734;
        public static final int roboto_italic = 2131230735;
        public static final int roboto_light = 2131230736;
        public static final int roboto_light_italic = 2131230737;
        public static final int roboto_medium = 2131230738;
        public static final int roboto_medium_italic = 2131230739;
        public static final int roboto_regular = 2131230740;
        public static final int roboto_thin = 2131230741;
        public static final int roboto_thin_italic = 2131230742;

        private font() {}
    }

    public static final class id {
        public static final int AuthsEdit = 2131296257;
        public static final int AuthsPhone = 2131296258;
        public static final int abonDepPhone = 2131296272;
        public static final int addPoint = 2131296330;
        public static final int balanceComment = 2131296348;
        public static final int btnCheckConnect = 2131296360;
        public static final int btnConnectNew = 2131296361;
        public static final int btnGoOn = 2131296362;
        public static final int btnGoOnCancel = 2131296363;
        public static final int btnGoOnChangeUser = 2131296364;
        public static final int btnGoOnNewRate = 2131296365;
        public static final int btnManageService = 2131296366;
        public static final int btnMessage = 2131296367;
        public static final int btnPay = 2131296368;
        public static final int btnPayHistory = 2131296369;
        public static final int btnPromiseActivate = 2131296370;
        public static final int btnPromisePay = 2131296371;
        public static final int btnSelectPoint = 2131296372;
        public static final int btnSelectRate = 2131296373;
        public static final int btnStartTesting = 2131296374;
        public static final int button_cont = 2131296376;
        public static final int button_login = 2131296377;
        public static final int calendarView = 2131296379;
        public static final int canElStop = 2131296381;
        public static final int changeService = 2131296392;
        public static final int changeUser = 2131296393;
        public static final int coordinatorLayout = 2131296413;
        public static final int cvTopicItem = 2131296421;
        public static final int dateMessage = 2131296423;
        public static final int determinateBar = 2131296436;
        public static final int dogovorNumber = 2131296445;
        public static final int editPhoneLayout = 2131296459;
        public static final int edit_password = 2131296460;
        public static final int edit_phone = 2131296461;
        public static final int edit_user = 2131296463;
        public static final int exit = 2131296470;
        public static final int fragmentLogin = 2131296488;
        public static final int fragment_container = 2131296489;
        public static final int helpCall = 2131296503;
        public static final int itemCard = 2131296522;
        public static final int ivRemove = 2131296524;
        public static final int layoutHistoryPays = 2131296529;
        public static final int mesAuthor = 2131296563;
        public static final int messageScroll = 2131296565;
        public static final int mobile_navigation = 2131296568;
        public static final int myDogovor = 2131296600;
        public static final int myPoints = 2131296601;
        public static final int myRate = 2131296602;
        public static final int nav_view = 2131296605;
        public static final int navigation_alarms = 2131296606;
        public static final int navigation_chat = 2131296613;
        public static final int navigation_logout = 2131296615;
        public static final int navigation_main = 2131296616;
        public static final int navigation_pay = 2131296617;
        public static final int navigation_rates = 2131296618;
        public static final int new_topic = 2131296622;
        public static final int new_user_comment = 2131296623;
        public static final int new_user_date = 2131296624;
        public static final int new_user_message = 2131296625;
        public static final int new_user_name = 2131296626;
        public static final int new_user_phone = 2131296627;
        public static final int notify_layout = 2131296636;
        public static final int phoneNumber = 2131296656;
        public static final int pointCard = 2131296658;
        public static final int ppd = 2131296661;
        public static final int progress100 = 2131296663;
        public static final int progress25 = 2131296664;
        public static final int progress50 = 2131296665;
        public static final int progress75 = 2131296666;
        public static final int progressBar = 2131296667;
        public static final int progress_bar = 2131296668;
        public static final int progress_layout = 2131296671;
        public static final int progress_text = 2131296672;
        public static final int radioGroup = 2131296674;
        public static final int radio_banks = 2131296675;
        public static final int radio_sber = 2131296676;
        public static final int ratingBar_line = 2131296677;
        public static final int ratingBar_ping = 2131296678;
        public static final int ratingBar_video = 2131296679;
        public static final int ratingBar_wifi = 2131296680;
        public static final int removePoint = 2131296683;
        public static final int rvActiveServices = 2131296692;
        public static final int rvAvailableRates = 2131296693;
        public static final int rvListMessages = 2131296694;
        public static final int rvPoints = 2131296695;
        public static final int rvPointsMy = 2131296696;
        public static final int rvTopicItem = 2131296697;
        public static final int rvTopics = 2131296698;
        public static final int rvUserOncePay = 2131296699;
        public static final int rvUserPays = 2131296700;
        public static final int rvUserPeriodic = 2131296701;
        public static final int scroll = 2131296707;
        public static final int serviceType = 2131296725;
        public static final int sms_code_view = 2131296738;
        public static final int stoppedService = 2131296764;
        public static final int tablayout = 2131296770;
        public static final int text = 2131296784;
        public static final int textMessage = 2131296787;
        public static final int toast_layout = 2131296806;
        public static final int toolbar = 2131296808;
        public static final int toolbar_title = 2131296809;
        public static final int tvAddress = 2131296821;
        public static final int tvAllTopics = 2131296822;
        public static final int tvConnStat = 2131296823;
        public static final int tvDogovor = 2131296824;
        public static final int tvNeedToPay = 2131296825;
        public static final int tvOnce = 2131296826;
        public static final int tvPa = 2131296827;
        public static final int tvPays = 2131296828;
        public static final int tvPd = 2131296829;
        public static final int tvPeriodic = 2131296830;
        public static final int tvTestLine = 2131296831;
        public static final int tvTestPing = 2131296832;
        public static final int tvTestVideo = 2131296833;
        public static final int tvTestWiFi = 2131296834;
        public static final int tvTopic = 2131296835;
        public static final int vTopicResult = 2131296841;
        public static final int viewBalanceNotification = 2131296843;
        public static final int viewIncidentNotification = 2131296844;

        private id() {}
    }

    public static final class layout {
        public static final int active_service_item = 2131492892;
        public static final int activity_login = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_splash = 2131492895;
        public static final int connection_point = 2131492896;
        public static final int custom_toast = 2131492898;
        public static final int fragment_add_dogovor = 2131492914;
        public static final int fragment_cancel_stopped_service = 2131492915;
        public static final int fragment_change_rate = 2131492916;
        public static final int fragment_change_user = 2131492917;
        public static final int fragment_help = 2131492918;
        public static final int fragment_main_page = 2131492919;
        public static final int fragment_messages = 2131492920;
        public static final int fragment_pay = 2131492921;
        public static final int fragment_points = 2131492922;
        public static final int fragment_promise_pay = 2131492923;
        public static final int fragment_rates = 2131492924;
        public static final int fragment_service_management = 2131492925;
        public static final int fragment_sms_enter = 2131492926;
        public static final int fragment_stopped_service = 2131492927;
        public static final int fragment_testing_line = 2131492928;
        public static final int fragment_welcome = 2131492929;
        public static final int message_item = 2131492948;
        public static final int pay_item = 2131492985;
        public static final int points_item = 2131492986;
        public static final int rate_item = 2131492987;
        public static final int toast_notify = 2131492993;
        public static final int top_main_page = 2131492994;
        public static final int topic_item = 2131492995;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_belvitra = 2131689474;
        public static final int ic_launcher_belvitra_round = 2131689475;
        public static final int ic_launcher_ping = 2131689476;
        public static final int ic_launcher_round = 2131689477;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {}
    }

    public static final class string {
        public static final int Fragment_CHAT = 2131886080;
        public static final int Fragment_PAY = 2131886081;
        public static final int abon_dep_phone = 2131886109;
        public static final int about_service = 2131886110;
        public static final int activate = 2131886111;
        public static final int add = 2131886112;
        public static final int add_dogovor = 2131886113;
        public static final int alarms = 2131886114;
        public static final int all = 2131886115;
        public static final int amount_pay = 2131886116;
        public static final int app_name = 2131886118;
        public static final int attention = 2131886120;
        public static final int auths_login = 2131886121;
        public static final int auths_password = 2131886122;
        public static final int auths_phone = 2131886123;
        public static final int auths_title = 2131886124;
        public static final int balance = 2131886125;
        public static final int balance_pay = 2131886126;
        public static final int banks_card = 2131886127;
        public static final int cancel_stopped = 2131886134;
        public static final int cancel_stopped_attention = 2131886135;
        public static final int change_customer = 2131886136;
        public static final int change_rate = 2131886137;
        public static final int change_user = 2131886138;
        public static final int chat = 2131886142;
        public static final int check_connection = 2131886143;
        public static final int comma = 2131886145;
        public static final int comment = 2131886146;
        public static final int connect = 2131886147;
        public static final int connected_internet_data = 2131886148;
        public static final int connected_sevices = 2131886149;
        public static final int connection_point = 2131886150;
        public static final int dns1 = 2131886151;
        public static final int dns1_value = 2131886152;
        public static final int dns2 = 2131886153;
        public static final int dns2_value = 2131886154;
        public static final int documents = 2131886155;
        public static final int dogovor = 2131886156;
        public static final int empty = 2131886157;
        public static final int enter_code = 2131886158;
        public static final int enter_dogovor_number = 2131886159;
        public static final int enter_login = 2131886160;
        public static final int enter_phone = 2131886161;
        public static final int enter_phone_number = 2131886162;
        public static final int exit_app = 2131886165;
        public static final int first_fragment_label = 2131886169;
        public static final int gateway = 2131886170;
        public static final int go_on = 2131886171;
        public static final int hello_blank_fragment = 2131886172;
        public static final int hello_first_fragment = 2131886173;
        public static final int hello_second_fragment = 2131886174;
        public static final int hide_pay_history = 2131886176;
        public static final int in_months = 2131886178;
        public static final int ip = 2131886179;
        public static final int line_test = 2131886181;
        public static final int login = 2131886182;
        public static final int logout = 2131886183;
        public static final int main_page = 2131886195;
        public static final int make_message = 2131886196;
        public static final int make_pay = 2131886197;
        public static final int manage_service = 2131886198;
        public static final int message = 2131886219;
        public static final int my_helps = 2131886276;
        public static final int my_points = 2131886277;
        public static final int my_rate = 2131886278;
        public static final int network_status_ok = 2131886281;
        public static final int new_user_date = 2131886282;
        public static final int new_user_name = 2131886283;
        public static final int new_user_phone = 2131886284;
        public static final int next = 2131886285;
        public static final int number_format_89 = 2131886286;
        public static final int once_pay = 2131886287;
        public static final int password = 2131886288;
        public static final int pay = 2131886294;
        public static final int pay_history = 2131886295;
        public static final int pay_type = 2131886296;
        public static final int paying = 2131886297;
        public static final int pays = 2131886298;
        public static final int pays_methods = 2131886299;
        public static final int periodic = 2131886300;
        public static final int ping_test = 2131886301;
        public static final int previous = 2131886302;
        public static final int promise_pay = 2131886303;
        public static final int rates = 2131886304;
        public static final int reset = 2131886305;
        public static final int rouble = 2131886306;
        public static final int sber_online = 2131886307;
        public static final int second_fragment_label = 2131886309;
        public static final int select = 2131886310;
        public static final int select_point = 2131886311;
        public static final int sending = 2131886312;
        public static final int sending_message = 2131886313;
        public static final int start_testing = 2131886314;
        public static final int stopped = 2131886316;
        public static final int stopped_attention_1 = 2131886317;
        public static final int stopped_attention_2 = 2131886318;
        public static final int stopped_date_select = 2131886319;
        public static final int stopped_service = 2131886320;
        public static final int title_activity_login = 2131886321;
        public static final int to_pay = 2131886322;
        public static final int video_test = 2131886323;
        public static final int we_send_code = 2131886324;
        public static final int welcome_for_back = 2131886325;
        public static final int wifi_test = 2131886326;
        public static final int you_select_rate = 2131886327;
        public static final int your_dogovor = 2131886328;

        private string() {}
    }

    public static final class style {
        public static final int BottomNavigation_ActiveItemTextAppearance = 2131951893;
        public static final int CustomRatingBar = 2131951897;
        public static final int GreyButton = 2131951898;
        public static final int KarabokThemeToolbarDarkOverflow = 2131951899;
        public static final int MyCardViewStyle = 2131951919;
        public static final int MyRadioButton = 2131951920;
        public static final int ReportTextInputLayoutStyle = 2131951935;
        public static final int RoundedBlueCornerButton = 2131951936;
        public static final int RoundedCornerButton = 2131951937;
        public static final int RoundedWhiteCornerButton = 2131951938;
        public static final int RoundedYellowCornerButton = 2131951939;
        public static final int ShapeAppearanceOverlay_App_rounded = 2131951985;
        public static final int SplashTheme = 2131952003;
        public static final int TextLabelInput = 2131952121;
        public static final int Theme_MyBelvitra = 2131952221;
        public static final int Theme_MyBelvitra_AppBarOverlay = 2131952222;
        public static final int Theme_MyBelvitra_NoActionBar = 2131952223;
        public static final int Theme_MyBelvitra_PopupOverlay = 2131952224;
        public static final int ToolbarTextAppearance = 2131952336;
        public static final int tab_text = 2131952696;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082690;

        private xml() {}
    }
}
