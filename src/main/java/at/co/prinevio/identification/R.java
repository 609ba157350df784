package at.co.prinevio.identification;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static final int ga_autoActivityTracking = 2130903046;
        public static final int ga_reportUncaughtExceptions = 2130903047;
    }
    public static final class color {
        private color() {}

        public static final int black = 2130968608;
        public static final int blue = 2130968609;
        public static final int buttoncolor = 2130968622;
        public static final int buttondisabledcolor = 2130968623;
        public static final int buttonpressedcolor = 2130968624;
        public static final int buttontextcolor = 2130968625;
        public static final int lightgrey = 2130968647;
        public static final int nistandardcolor = 2130968660;
        public static final int nistandardlinkcolor = 2130968661;
        public static final int statusbarbackgroundcolor = 2130968678;
        public static final int titlebackgroundcolor = 2130968685;
        public static final int titletextcolor = 2130968686;
        public static final int transparent = 2130968689;
        public static final int white = 2130968690;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131034187;
        public static final int activity_vertical_margin = 2131034188;
    }
    public static final class drawable {
        private drawable() {}

        public static final int button_shape = 2131099734;
        public static final int button_shape_disabled = 2131099735;
        public static final int button_shape_pressed = 2131099736;
        public static final int button_shapes = 2131099737;
        public static final int color_cursor = 2131099738;
        public static final int dlg_icon_info = 2131099758;
        public static final int edittext_shape = 2131099759;
        public static final int gradient = 2131099762;
        public static final int gradient_wizard = 2131099763;
        public static final int ic_btn_delete = 2131099764;
        public static final int ic_btn_search = 2131099765;
        public static final int ic_delete_forever_white_24dp = 2131099766;
        public static final int ic_done_white_24dp = 2131099767;
        public static final int ic_help_outline_white_24dp = 2131099768;
        public static final int ic_launcher = 2131099769;
        public static final int iconset_circle = 2131099770;
        public static final int iconset_info = 2131099771;
        public static final int iconset_location = 2131099772;
        public static final int iconset_mail = 2131099773;
        public static final int iconset_telephone = 2131099774;
        public static final int iconset_wand = 2131099775;
        public static final int iconset_warning = 2131099776;
        public static final int lv_item_shape = 2131099777;
        public static final int n1 = 2131099778;
        public static final int n2 = 2131099779;
        public static final int n3 = 2131099780;
        public static final int n4 = 2131099781;
        public static final int n5 = 2131099782;
    }
    public static final class id {
        private id() {}

        public static final int ScrollView01 = 2131165190;
        public static final int action_help = 2131165234;
        public static final int action_privacypolicy = 2131165241;
        public static final int action_settings = 2131165242;
        public static final int action_wizard = 2131165244;
        public static final int adView = 2131165247;
        public static final int appnotworkingasexpected = 2131165254;
        public static final int buttonCallNumber = 2131165265;
        public static final int buttonDefaultAppCheck = 2131165266;
        public static final int buttonInstalledSMSAppsHandcent = 2131165267;
        public static final int buttonInstalledSMSAppsHangouts = 2131165268;
        public static final int buttonNextWizardPage = 2131165269;
        public static final int buttonNoDefaultApp = 2131165270;
        public static final int buttonOpenSearch = 2131165271;
        public static final int buttonPrevWizardPage = 2131165273;
        public static final int clickunknownnumber = 2131165279;
        public static final int contactMail = 2131165283;
        public static final int contactName = 2131165284;
        public static final int contactPhoto = 2131165285;
        public static final int contactTelephone = 2131165286;
        public static final int contactViewDetails = 2131165287;
        public static final int deleteButton = 2131165295;
        public static final int display_number_container = 2131165298;
        public static final int dlg_dummy = 2131165299;
        public static final int dlg_info_authors = 2131165300;
        public static final int dlg_info_icon = 2131165301;
        public static final int dlg_info_idea = 2131165302;
        public static final int dlg_info_root = 2131165303;
        public static final int dlg_info_translations = 2131165304;
        public static final int dlg_info_version = 2131165305;
        public static final int empty = 2131165307;
        public static final int generalInformation = 2131165315;
        public static final int layoutContainer = 2131165327;
        public static final int layoutContainer2 = 2131165328;
        public static final int n1 = 2131165338;
        public static final int n2 = 2131165339;
        public static final int n3 = 2131165340;
        public static final int n4 = 2131165341;
        public static final int n5 = 2131165342;
        public static final int opentextmessage = 2131165349;
        public static final int optionDefaultapp = 2131165350;
        public static final int optionInstalledSmsApp = 2131165351;
        public static final int optionNoDefaultapp = 2131165352;
        public static final int optionOther = 2131165353;
        public static final int phoneNumber = 2131165355;
        public static final int phoneNumber2 = 2131165356;
        public static final int phoneNumberInput = 2131165357;
        public static final int radiogroupWizard = 2131165361;
        public static final int searchButton = 2131165369;
        public static final int search_bar = 2131165371;
        public static final int search_bar_container = 2131165372;
        public static final int search_edit_frame = 2131165375;
        public static final int select_popup_menu = 2131165382;
        public static final int selectnumberidentification = 2131165383;
        public static final int textCallNumber = 2131165413;
        public static final int textOpenSearch = 2131165414;
        public static final int textViewWizardDefaultApp = 2131165417;
        public static final int textViewWizardInstalledSMSApps = 2131165418;
        public static final int textViewWizardNoDefaultApp = 2131165419;
        public static final int unknowncallerscontactdata = 2131165427;
    }
    public static final class integer {
        private integer() {}

        public static final int ga_dispatchPeriod = 2131230724;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_default_app_wizard = 2131296284;
        public static final int activity_end_wizard = 2131296285;
        public static final int activity_identity = 2131296286;
        public static final int activity_installed_sms_apps_wizard = 2131296287;
        public static final int activity_no_default_app_wizard = 2131296288;
        public static final int activity_wizard = 2131296289;
        public static final int display_number = 2131296294;
        public static final int dlg_layout_info = 2131296295;
        public static final int list_item = 2131296296;
        public static final int search_bar = 2131296303;
    }
    public static final class menu {
        private menu() {}

        public static final int identity = 2131361792;
    }
    public static final class string {
        private string() {}

        public static final int action_settings = 2131427367;
        public static final int app_name = 2131427369;
        public static final int belongs_to = 2131427370;
        public static final int button_call_number = 2131427371;
        public static final int button_open_search = 2131427372;
        public static final int call_number = 2131427373;
        public static final int call_number_failed = 2131427374;
        public static final int contact_not_found = 2131427393;
        public static final int dlgInfoAuthors = 2131427395;
        public static final int dlgInfoIcon = 2131427396;
        public static final int dlgInfoIdea = 2131427397;
        public static final int dlgInfoTitle = 2131427398;
        public static final int dlgInfoTranslations = 2131427399;
        public static final int ga_trackingId = 2131427403;
        public static final int general_information_appnotworkingasexpected1 = 2131427404;
        public static final int general_information_appnotworkingasexpected2 = 2131427405;
        public static final int general_information_appnotworkingasexpected3 = 2131427406;
        public static final int general_information_clickunknownnumber = 2131427407;
        public static final int general_information_opentextmessage = 2131427408;
        public static final int general_information_popup_menu = 2131427409;
        public static final int general_information_presshomebutton = 2131427410;
        public static final int general_information_selectnumberidentification = 2131427411;
        public static final int general_information_selectnumberidentification_beforejellybean = 2131427412;
        public static final int general_information_thatshowitworks = 2131427413;
        public static final int general_information_unknowncallerscontactdata = 2131427414;
        public static final int need_contact_permission = 2131427418;
        public static final int number_identification = 2131427419;
        public static final int open_search = 2131427427;
        public static final int phone_number = 2131427428;
        public static final int privacypolicy = 2131427429;
        public static final int troubleshooting_wizard = 2131427439;
        public static final int viewDetails = 2131427440;
        public static final int wizard_defaultapp_button = 2131427442;
        public static final int wizard_defaultapp_info = 2131427443;
        public static final int wizard_defaultapp_no = 2131427444;
        public static final int wizard_defaultapp_ok_info = 2131427445;
        public static final int wizard_defaultapp_radio = 2131427446;
        public static final int wizard_defaultapp_text = 2131427447;
        public static final int wizard_defaultapp_yes = 2131427448;
        public static final int wizard_describe_problem = 2131427449;
        public static final int wizard_end_text = 2131427450;
        public static final int wizard_installed_sms_apps_radio = 2131427451;
        public static final int wizard_installedsmsapps_handcent_button = 2131427452;
        public static final int wizard_installedsmsapps_hangouts_button = 2131427453;
        public static final int wizard_installedsmsapps_text = 2131427454;
        public static final int wizard_nextpage_button = 2131427455;
        public static final int wizard_nodefaultapp_radio = 2131427456;
        public static final int wizard_nodefaultapp_text = 2131427457;
        public static final int wizard_nothing_selected = 2131427458;
        public static final int wizard_other_radio = 2131427459;
        public static final int wizard_prevpage_button = 2131427460;
        public static final int wizard_problem = 2131427461;
        public static final int wizard_solution = 2131427462;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131492869;
        public static final int AppTheme = 2131492870;
        public static final int MyActionBar = 2131493026;
    }
}
