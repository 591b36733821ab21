package com.selvoro.settings;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_app_theme = 2131231254;

    public static int ic_arrow_back = 2131231256;

    public static int ic_avalie = 2131231269;

    public static int ic_exclude_account = 2131231367;

    public static int ic_info = 2131231444;

    public static int ic_navegar = 2131231621;

    public static int ic_notificacoes = 2131231626;

    public static int ic_sair = 2131231677;

    public static int ic_shield_preferences = 2131231707;

    private drawable() {
    }
  }

  public static final class id {
    public static int notifications_container = 2131363285;

    public static int settings_alignment_view = 2131363610;

    public static int settings_compose_new_badge = 2131363611;

    public static int settings_container = 2131363612;

    public static int settings_icon_exclude_account = 2131363613;

    public static int settings_img_app_theme_arrow = 2131363614;

    public static int settings_img_app_theme_logo = 2131363615;

    public static int settings_img_app_version = 2131363616;

    public static int settings_img_arrow_notifications = 2131363617;

    public static int settings_img_custom_cell_icon = 2131363618;

    public static int settings_img_custom_cell_navigation_icon = 2131363619;

    public static int settings_img_logout_icon = 2131363620;

    public static int settings_img_my_preferences_logo = 2131363621;

    public static int settings_img_notifications_icon = 2131363622;

    public static int settings_img_rate_app_logo = 2131363623;

    public static int settings_img_user_picture = 2131363624;

    public static int settings_layout_app_theme = 2131363625;

    public static int settings_layout_container_custom_cell = 2131363626;

    public static int settings_layout_exclude_account = 2131363627;

    public static int settings_layout_logout = 2131363628;

    public static int settings_layout_my_preferences = 2131363629;

    public static int settings_layout_notifications = 2131363630;

    public static int settings_layout_profile = 2131363631;

    public static int settings_layout_rate_app = 2131363632;

    public static int settings_layout_version = 2131363633;

    public static int settings_main_layout = 2131363634;

    public static int settings_root_ctn = 2131363635;

    public static int settings_switch_notifications = 2131363636;

    public static int settings_txt_app_theme = 2131363637;

    public static int settings_txt_app_version_number = 2131363638;

    public static int settings_txt_custom_cell_presentation = 2131363639;

    public static int settings_txt_notifications = 2131363640;

    public static int settings_txt_selected_custom_cell = 2131363641;

    public static int settings_txt_user_email = 2131363642;

    public static int settings_txt_user_name = 2131363643;

    public static int settings_view_custom_cell = 2131363644;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_notifications = 2131558436;

    public static int activity_settings = 2131558438;

    public static int fragment_settings = 2131558832;

    private layout() {
    }
  }

  public static final class string {
    public static int custom_cell_with_selected_item_presentation_text = 2132017406;

    public static int custom_cell_without_selected_item_presentation_text = 2132017407;

    public static int exclude_account_url = 2132017446;

    public static int play_store_url = 2132017967;

    public static int settings_account_access = 2132018061;

    public static int settings_alert_dialog_exclude_account_message = 2132018062;

    public static int settings_alert_dialog_exclude_account_positive_button = 2132018063;

    public static int settings_alert_dialog_logout_message = 2132018064;

    public static int settings_alert_dialog_logout_negative_button = 2132018065;

    public static int settings_alert_dialog_logout_positive_button = 2132018066;

    public static int settings_app_theme = 2132018067;

    public static int settings_app_version = 2132018068;

    public static int settings_custom_cell_uri = 2132018070;

    public static int settings_exclude_account = 2132018071;

    public static int settings_free_sign_up = 2132018072;

    public static int settings_logout = 2132018073;

    public static int settings_my_preferences = 2132018074;

    public static int settings_notification = 2132018075;

    public static int settings_notification_switch_off_msg = 2132018076;

    public static int settings_notification_switch_on_msg = 2132018077;

    public static int settings_rate_app = 2132018078;

    public static int settings_title = 2132018079;

    private string() {
    }
  }
}
