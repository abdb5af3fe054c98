package com.rallabex.newSsg.aligames;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
        public static final int plugin_btn_close = 2130837505;
        public static final int plugin_ui_ad = 2130837506;
    }

    public static final class id {
        public static final int VideoView01 = 2131230730;
        public static final int check_upgrade = 2131230720;
        public static final int password = 2131230727;
        public static final int plugin_image_ad = 2131230723;
        public static final int plugin_image_close = 2131230724;
        public static final int refresh_info = 2131230721;
        public static final int tips = 2131230729;
        public static final int txt_password = 2131230728;
        public static final int txt_username = 2131230726;
        public static final int upgrade_info = 2131230722;
        public static final int username = 2131230725;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int plugin_ads = 2130903041;
        public static final int plugin_login = 2130903042;
        public static final int videoview = 2130903043;
    }

    public static final class raw {
        public static final int theme = 2131034112;
    }

    public static final class string {
        public static final int AlertCancel = 2131099674;
        public static final int AlertMsg = 2131099675;
        public static final int AlertOk = 2131099673;
        public static final int AlertTitle = 2131099672;
        public static final int Exit = 2131099683;
        public static final int NetWorkSetting = 2131099678;
        public static final int NetWorkTitle = 2131099677;
        public static final int app_name = 2131099671;
        public static final int beta = 2131099684;
        public static final int check_upgrade = 2131099685;
        public static final int double_click_exit_game = 2131099676;
        public static final int new_info = 2131099686;
        public static final int pay_check_result = 2131099682;
        public static final int pay_checking = 2131099681;
        public static final int pay_faild = 2131099680;
        public static final int pay_success = 2131099679;
        public static final int plugin_accountSwitch = 2131099665;
        public static final int plugin_achievement = 2131099656;
        public static final int plugin_antiAddictionQuery = 2131099661;
        public static final int plugin_cancel = 2131099652;
        public static final int plugin_center = 2131099657;
        public static final int plugin_data = 2131099670;
        public static final int plugin_exit = 2131099662;
        public static final int plugin_hideTool = 2131099659;
        public static final int plugin_login = 2131099651;
        public static final int plugin_login_account = 2131099649;
        public static final int plugin_login_password = 2131099650;
        public static final int plugin_login_title = 2131099648;
        public static final int plugin_logout = 2131099666;
        public static final int plugin_pause = 2131099663;
        public static final int plugin_pay = 2131099654;
        public static final int plugin_pay_content = 2131099653;
        public static final int plugin_rank = 2131099655;
        public static final int plugin_realNameRegister = 2131099660;
        public static final int plugin_showTool = 2131099658;
        public static final int plugin_submitLoginGameRole = 2131099667;
        public static final int plugin_sure = 2131099664;
        public static final int plugin_tips = 2131099668;
        public static final int plugin_waiting = 2131099669;
        public static final int refresh_info = 2131099687;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }

    public static final class xml {
        public static final int provider_paths = 2130968576;
    }
}
