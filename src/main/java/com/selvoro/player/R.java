package com.selvoro.player;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_baseline_arrow_back_24 = 2131231275;
    public static int ic_baseline_share_24 = 2131231298;
    public static int ic_baseline_volume_off_24 = 2131231304;
    public static int ic_baseline_volume_up_24 = 2131231305;
    public static int ic_connection_error = 2131231349;
    public static int ic_device_error = 2131231357;
    public static int ic_location_off = 2131231453;
    public static int ic_lock_content = 2131231454;
    public static int ic_login_required = 2131231456;
    public static int ic_subscription_required = 2131231730;
    public static int ic_video_not_found = 2131231757;

    private drawable() {
    }
  }

  public static final class id {
    public static int player_container = 2131363353;
    public static int plugin_non_mute_button = 2131363375;
    public static int plugin_non_playback_button = 2131363376;

    private id() {
    }
  }

  public static final class layout {
    public static int native_compose_player_container = 2131559347;
    public static int player_button_plugin = 2131559375;
    public static int player_mute_button_plugin = 2131559379;

    private layout() {
    }
  }

  public static final class string {
    public static int connection_error_text = 2132017398;
    public static int connection_error_title = 2132017399;
    public static int device_not_authorized_text = 2132017428;
    public static int device_not_authorized_title = 2132017429;
    public static int exclusive_content_text = 2132017447;
    public static int exclusive_content_title = 2132017448;
    public static int generic_error_text = 2132017532;
    public static int generic_error_title = 2132017533;
    public static int geo_block_text = 2132017534;
    public static int geo_block_title = 2132017535;
    public static int geo_fencing_text = 2132017536;
    public static int geo_fencing_title = 2132017537;
    public static int help_button_text = 2132017575;
    public static int know_plans_button_text = 2132017600;
    public static int login_button_text = 2132017617;
    public static int login_require_subtitle = 2132017618;
    public static int login_require_title = 2132017619;
    public static int restrict_content_text = 2132018025;
    public static int restrict_content_title = 2132018026;
    public static int simultaneous_limit_text = 2132018090;
    public static int simultaneous_limit_title = 2132018091;
    public static int try_again_button_text = 2132018172;
    public static int video_not_found_text = 2132018320;
    public static int video_not_found_title = 2132018321;

    private string() {
    }
  }
}
