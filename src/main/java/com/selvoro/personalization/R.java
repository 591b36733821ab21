package com.selvoro.personalization;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_check_selected = 2131231336;

    public static int ic_check_unselected = 2131231337;

    public static int ic_dark_mode = 2131231352;

    public static int ic_light_mode = 2131231449;

    public static int ic_system_mode = 2131231734;

    public static int location = 2131231808;

    public static int notification = 2131231925;

    public static int placeholder_welcome_screen = 2131231956;

    private drawable() {
    }
  }

  public static final class string {
    public static int botton_button_back_step = 2132017254;

    public static int botton_button_dont_have_team = 2132017255;

    public static int botton_button_go_to_my_ge = 2132017256;

    public static int botton_button_next_step = 2132017257;

    public static int onboardind_ge_modal_bottom_primary_button_text = 2132017936;

    public static int onboardind_ge_modal_bottom_secondary_button_text = 2132017937;

    public static int onboardind_ge_modal_bottom_sheet_description = 2132017938;

    public static int onboardind_ge_modal_bottom_sheet_title = 2132017939;

    public static int onboardind_snackbar_permission_location = 2132017940;

    public static int onboardind_steps_title_championship_selection = 2132017941;

    public static int onboardind_steps_title_championship_selection_description = 2132017942;

    public static int onboardind_steps_title_heart_team_selection = 2132017943;

    public static int onboardind_steps_title_heart_team_selection_description = 2132017944;

    public static int onboardind_steps_title_secondary_team_selection = 2132017945;

    public static int onboardind_steps_title_secondary_team_selection_description = 2132017946;

    public static int onboardind_steps_title_sport_selection = 2132017947;

    public static int onboardind_steps_title_sport_selection_description = 2132017948;

    private string() {
    }
  }

  public static final class style {
    public static int PermissionScreen = 2132083195;

    public static int PersonalizationFlow = 2132083196;

    public static int Preferences = 2132083244;

    public static int WelcomeScreen = 2132083979;

    private style() {
    }
  }
}
