package com.selvoro.core;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int collapsible = 2130968923;

    public static int hasHomeLive = 2130969276;

    private attr() {
    }
  }

  public static final class color {
    public static int alabaster = 2131099680;

    public static int athens_gray = 2131099683;

    public static int away_team_name_text_color = 2131099694;

    public static int away_team_score_text_color = 2131099695;

    public static int background_secondary = 2131099706;

    public static int badge_yellow = 2131099712;

    public static int basic_post_background = 2131099713;

    public static int black = 2131099714;

    public static int black_alpha_0 = 2131099718;

    public static int black_alpha_20 = 2131099719;

    public static int black_alpha_35 = 2131099720;

    public static int black_alpha_4 = 2131099721;

    public static int black_alpha_60 = 2131099722;

    public static int black_alpha_65 = 2131099723;

    public static int black_alpha_75 = 2131099724;

    public static int black_alpha_80 = 2131099725;

    public static int black_alpha_85 = 2131099726;

    public static int black_light = 2131099728;

    public static int border_neutral_darker = 2131099748;

    public static int button_border_color = 2131099761;

    public static int cod_gray = 2131099797;

    public static int cod_gray_alpha_75 = 2131099798;

    public static int colorAccent = 2131099799;

    public static int color_background_square_caption = 2131099802;

    public static int color_dark_grey = 2131100059;

    public static int color_font_subtitle = 2131100064;

    public static int color_grey_view = 2131100066;

    public static int color_icon_cup = 2131100067;

    public static int content_neutral_medium = 2131100079;

    public static int content_on_neutral_strong = 2131100081;

    public static int content_on_neutral_weak = 2131100083;

    public static int content_theme_strong = 2131100085;

    public static int content_theme_strongest = 2131100086;

    public static int content_theme_weakest = 2131100087;

    public static int dark_gray = 2131100088;

    public static int default_color = 2131100089;

    public static int default_lgpd_background_color = 2131100090;

    public static int default_lgpd_main_color = 2131100091;

    public static int default_lgpd_text_color = 2131100092;

    public static int dove_gray = 2131100153;

    public static int emperor = 2131100155;

    public static int feed_background_color = 2131100176;

    public static int feed_fragment_background_color = 2131100177;

    public static int feed_item_card_background_color = 2131100178;

    public static int feed_media_end_gradient = 2131100179;

    public static int feed_media_start_gradient = 2131100180;

    public static int ge = 2131100186;

    public static int generic_emperor_color = 2131100187;

    public static int gray_10 = 2131100232;

    public static int gray_100 = 2131100233;

    public static int gray_20 = 2131100234;

    public static int gray_40 = 2131100235;

    public static int green_10 = 2131100241;

    public static int green_100 = 2131100242;

    public static int green_theme_ge = 2131100244;

    public static int home_team_name_text_color = 2131100254;

    public static int home_team_score_text_color = 2131100255;

    public static int ic_action_name_fillcolor = 2131100257;

    public static int ic_arrow_up_color = 2131100258;

    public static int ic_baseline_close_24_fillcolor = 2131100263;

    public static int ic_ops_icon_fillcolor = 2131100274;

    public static int item_list_assistants_lbl_assistant_text_color = 2131100286;

    public static int item_list_assistants_txt_assistant_text_color = 2131100287;

    public static int item_list_knockout_phase_match_date_knockout_text_color = 2131100288;

    public static int item_list_knockout_phase_match_go_to_the_game_text_color = 2131100289;

    public static int item_list_knockout_phase_match_hour_knockout_text_color = 2131100290;

    public static int item_list_knockout_phase_match_matches_status_text_color = 2131100291;

    public static int item_list_knockout_phase_match_text_away_team_name_text_color = 2131100292;

    public static int item_list_knockout_phase_match_text_day_of_week_text_color = 2131100293;

    public static int item_list_knockout_phase_match_text_home_team_name_text_color = 2131100294;

    public static int item_list_knockout_phase_match_text_live_text_color = 2131100295;

    public static int item_list_knockout_phase_match_text_real_time_text_color = 2131100296;

    public static int item_list_scale_ic_txt_type_move_text_color = 2131100297;

    public static int item_list_scale_txt_player_name_text_color = 2131100298;

    public static int item_list_scale_txt_shirt_number_and_position_text_color = 2131100299;

    public static int jade = 2131100301;

    public static int ldpd_banner_btn_color = 2131100306;

    public static int ldpd_banner_btn_text_color = 2131100307;

    public static int match_day_text_color = 2131100756;

    public static int match_info_text_color = 2131100757;

    public static int match_separator_color = 2131100758;

    public static int menu_arrow_color = 2131100928;

    public static int menu_background_color_fragment_layout = 2131100929;

    public static int menu_group_bottom_divider_color = 2131100930;

    public static int menu_header_background_color = 2131100931;

    public static int menu_header_login_text_color = 2131100932;

    public static int menu_header_sign_up_text_color = 2131100933;

    public static int menu_item_bottom_divider_color = 2131100935;

    public static int menu_item_text_color = 2131100936;

    public static int menu_selectable_item_background_color = 2131100937;

    public static int menu_selectable_item_highlight_color = 2131100938;

    public static int menu_text_title_color_fragment_layout = 2131100939;

    public static int menu_toolbar_background_color = 2131100940;

    public static int mine_shaft = 2131100943;

    public static int mine_shaft_80 = 2131100944;

    public static int multicontent_header_signature_date_textcolor = 2131101031;

    public static int my_team_feed_background_color = 2131101044;

    public static int post_agregado_divider = 2131101126;

    public static int post_agregado_title_text_color = 2131101127;

    public static int post_agrupador_background_color = 2131101128;

    public static int post_agrupador_item_chapeu_text_color = 2131101129;

    public static int post_agrupador_item_divider_color = 2131101130;

    public static int post_agrupador_item_title_text_color = 2131101131;

    public static int post_agrupador_materia_footer_chevron_background_color = 2131101132;

    public static int post_agrupador_materia_footer_divider_color = 2131101133;

    public static int post_agrupador_materia_footer_title_text_color = 2131101134;

    public static int post_agrupador_materia_header_divider_color = 2131101135;

    public static int post_agrupador_materia_header_title_text_color = 2131101136;

    public static int post_badge_text_color = 2131101137;

    public static int post_chapeu_text_color = 2131101138;

    public static int post_description_text_color = 2131101139;

    public static int post_metadata_text_color = 2131101140;

    public static int post_playlist_video_quantity_text_color = 2131101141;

    public static int post_stories_item_legend_text_color = 2131101142;

    public static int post_stories_item_title_text_color = 2131101143;

    public static int post_stories_title_text_color = 2131101144;

    public static int post_title_text_color = 2131101145;

    public static int post_trends_background_color = 2131101146;

    public static int post_type_cobertura_background_color = 2131101147;

    public static int post_type_eventos_esportivos_background_color = 2131101148;

    public static int post_type_playlist_background_color = 2131101149;

    public static int post_type_stories_background_color = 2131101150;

    public static int post_type_story_metadata_text_color = 2131101151;

    public static int post_video_duration_text_color = 2131101152;

    public static int product_color = 2131101162;

    public static int red = 2131101177;

    public static int red_error_snackbar = 2131101182;

    public static int schedule_background = 2131101194;

    public static int schedule_darkmode_background = 2131101195;

    public static int schedule_darkmode_text = 2131101196;

    public static int search_background_color = 2131101197;

    public static int search_header_ic_arrow_back_color = 2131101203;

    public static int search_item_ic_clear_color = 2131101206;

    public static int search_keayword_item_textcolor = 2131101210;

    public static int search_keyword_fetch_error_container_textcolor = 2131101211;

    public static int search_recent_searches_title_textcolor = 2131101216;

    public static int search_specie_description_textcolor = 2131101220;

    public static int search_specie_metada_textcolor = 2131101221;

    public static int search_specie_title_textcolor = 2131101223;

    public static int search_suggestion_item_textcolor = 2131101229;

    public static int search_tab_filter_text_color = 2131101230;

    public static int search_tab_text_color = 2131101231;

    public static int search_tab_text_selected_color = 2131101232;

    public static int settings_circleimageview_tint = 2131101248;

    public static int settings_item_background_color = 2131101249;

    public static int silver_chalice = 2131101254;

    public static int subtitle_classification = 2131101264;

    public static int surface_neutral_darker = 2131101265;

    public static int surface_neutral_lighter = 2131101266;

    public static int surface_theme_strongest = 2131101267;

    public static int tab_scale_lbl_coach_away_text_color = 2131101276;

    public static int tab_scale_lbl_coach_home_text_color = 2131101277;

    public static int tab_scale_lbl_football_stadium_text_color = 2131101278;

    public static int tab_scale_lbl_fourth_referee_text_color = 2131101279;

    public static int tab_scale_lbl_game_information_text_color = 2131101280;

    public static int tab_scale_lbl_referee_text_color = 2131101281;

    public static int tab_scale_lbl_reserves_text_color = 2131101282;

    public static int tab_scale_lbl_tactical_scheme_away_text_color = 2131101283;

    public static int tab_scale_lbl_tactical_scheme_home_text_color = 2131101284;

    public static int tab_scale_txt_fourth_referee_text_color = 2131101285;

    public static int tab_scale_txt_name_coach_away_text_color = 2131101286;

    public static int tab_scale_txt_name_coach_home_text_color = 2131101287;

    public static int tab_scale_txt_referee_text_color = 2131101288;

    public static int tab_scale_txt_stadium_text_color = 2131101289;

    public static int tab_scale_txt_tactical_scheme_away_text_color = 2131101290;

    public static int tab_scale_txt_tactical_scheme_home_text_color = 2131101291;

    public static int tab_scale_txt_team_name_away_text_color = 2131101292;

    public static int tab_scale_txt_team_name_home_text_color = 2131101293;

    public static int tag_new_post_agrupador_color = 2131101301;

    public static int tag_new_post_agrupador_text_color = 2131101302;

    public static int text_simple_black_white = 2131101304;

    public static int thumbnail_main_background_color = 2131101305;

    public static int tr_card_move_background_color = 2131101312;

    public static int tr_card_move_text_color = 2131101313;

    public static int tr_card_move_text_title_color = 2131101314;

    public static int tr_card_substitution_name_text_color = 2131101315;

    public static int tr_chronicle_background_color = 2131101316;

    public static int tr_chronicle_text_color = 2131101317;

    public static int tr_chronicle_text_color_subtitle = 2131101318;

    public static int tr_chronicle_text_color_tab = 2131101319;

    public static int tr_chronicle_text_color_title = 2131101320;

    public static int tr_chronicle_text_selected_color_tab = 2131101321;

    public static int tr_classification_item_team_name_text_color = 2131101322;

    public static int tr_classification_item_text_color = 2131101323;

    public static int tr_classification_teams_header_text_color_title = 2131101324;

    public static int tr_classification_text_color = 2131101325;

    public static int tr_classification_text_color_title = 2131101326;

    public static int tr_list_move_background_color = 2131101327;

    public static int translucent_background_color = 2131101328;

    public static int transparent = 2131101329;

    public static int unorderedTextBullet = 2131101362;

    public static int versus_or_penalties_text_color = 2131101365;

    public static int view_info_table_caption_caption_games_text_color = 2131101367;

    public static int view_info_table_caption_caption_points_text_color = 2131101368;

    public static int view_info_table_caption_caption_wins_text_color = 2131101369;

    public static int view_info_table_caption_content_subtitle_classification_text_color = 2131101370;

    public static int view_info_table_caption_txt_content_subtitle_abbreviation_text_color = 2131101371;

    public static int view_info_table_caption_txt_games_text_color = 2131101372;

    public static int view_info_table_caption_txt_points_text_color = 2131101373;

    public static int view_info_table_caption_txt_wins_text_color = 2131101374;

    public static int white = 2131101375;

    public static int white_alpha_0 = 2131101377;

    public static int white_alpha_24 = 2131101378;

    public static int white_alpha_50 = 2131101379;

    public static int wood_smoke = 2131101381;

    public static int yellow = 2131101382;

    private color() {
    }
  }

  public static final class dimen {
    public static int advertising_loader_height = 2131165267;

    public static int advertising_loader_width = 2131165269;

    public static int carousel_margin_start = 2131165345;

    public static int cast_button_size = 2131165354;

    public static int live_tag_height = 2131165627;

    public static int margin_start_end_advertising = 2131166022;

    public static int tooltip_overlay_circle_radius = 2131166611;

    public static int viewpager_tab_layout_height = 2131166637;

    public static int viewpager_tab_layout_padding = 2131166638;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int add_circle_preferences = 2131230907;

    public static int bg_notification_live_event = 2131230960;

    public static int bottom_navigation_background = 2131230964;

    public static int bottom_navigation_item_color = 2131230965;

    public static int btn_primary_shape = 2131230972;

    public static int btn_secondary_shape = 2131230977;

    public static int close_modal = 2131231050;

    public static int deflated_ball = 2131231084;

    public static int frame_modal = 2131231208;

    public static int ge_rectangle_widget = 2131231210;

    public static int ge_square_widget = 2131231211;

    public static int gradient_carousel_story_bottom_up = 2131231244;

    public static int ic_account = 2131231250;

    public static int ic_add = 2131231252;

    public static int ic_add_circle_24 = 2131231253;

    public static int ic_arrow_back = 2131231256;

    public static int ic_arrow_back_ge = 2131231258;

    public static int ic_arrow_back_white = 2131231259;

    public static int ic_arrow_forward = 2131231262;

    public static int ic_arrow_forward_see_more = 2131231263;

    public static int ic_back = 2131231270;

    public static int ic_baseline_home_24_px = 2131231286;

    public static int ic_baseline_shield_24_px = 2131231299;

    public static int ic_cartola = 2131231316;

    public static int ic_championship = 2131231317;

    public static int ic_championship_copa_america = 2131231318;

    public static int ic_championship_cup_brasil = 2131231319;

    public static int ic_championship_eurocopa = 2131231320;

    public static int ic_championship_female = 2131231321;

    public static int ic_championship_french = 2131231322;

    public static int ic_championship_germany = 2131231323;

    public static int ic_championship_italy = 2131231324;

    public static int ic_championship_league = 2131231325;

    public static int ic_championship_libertadores = 2131231326;

    public static int ic_championship_portugues = 2131231327;

    public static int ic_championship_premier_league = 2131231328;

    public static int ic_championship_serie_a = 2131231329;

    public static int ic_championship_serie_b = 2131231330;

    public static int ic_championship_serie_c = 2131231331;

    public static int ic_championship_serie_d = 2131231332;

    public static int ic_championship_spain = 2131231333;

    public static int ic_championship_sul_americana = 2131231334;

    public static int ic_close_onboarding = 2131231345;

    public static int ic_deflated_ball = 2131231354;

    public static int ic_delete = 2131231355;

    public static int ic_edit = 2131231361;

    public static int ic_edit_24 = 2131231362;

    public static int ic_ge_logo_small = 2131231380;

    public static int ic_ge_logo_small_cup = 2131231381;

    public static int ic_ge_logo_svg = 2131231382;

    public static int ic_ge_now_red_20 = 2131231383;

    public static int ic_ge_play = 2131231384;

    public static int ic_globe_green = 2131231753;

    public static int ic_live = 2131231450;

    public static int ic_live_tv = 2131231451;

    public static int ic_menu_black = 2131231471;

    public static int ic_menu_schedule = 2131231472;

    public static int ic_menu_search = 2131231473;

    public static int ic_menu_zalnoza = 2131231474;

    public static int ic_menu_tables = 2131231475;

    public static int ic_new_releases = 2131231623;

    public static int ic_notification = 2131231627;

    public static int ic_notifications_active = 2131231628;

    public static int ic_personalization = 2131231633;

    public static int ic_phone = 2131231634;

    public static int ic_post_match_cta_play = 2131231648;

    public static int ic_read_more = 2131231669;

    public static int ic_remove = 2131231671;

    public static int ic_remove_red = 2131231672;

    public static int ic_remove_red_color_dark = 2131231673;

    public static int ic_search_default = 2131231688;

    public static int ic_see_more_arrow = 2131231690;

    public static int ic_share = 2131231698;

    public static int ic_share_light = 2131231701;

    public static int ic_shield = 2131231703;

    public static int ic_shield_placeholder = 2131231706;

    public static int ic_sports_american_football = 2131231714;

    public static int ic_sports_athletics = 2131231715;

    public static int ic_sports_basketball = 2131231716;

    public static int ic_sports_cycling = 2131231717;

    public static int ic_sports_esports = 2131231718;

    public static int ic_sports_fights = 2131231719;

    public static int ic_sports_futsal = 2131231720;

    public static int ic_sports_gymnastics = 2131231721;

    public static int ic_sports_handball = 2131231722;

    public static int ic_sports_motor = 2131231723;

    public static int ic_sports_skate = 2131231724;

    public static int ic_sports_swimming = 2131231725;

    public static int ic_sports_volei = 2131231726;

    public static int ic_star = 2131231728;

    public static int ic_stylized_shield_placeholder = 2131231729;

    public static int ic_team_placeholder_green = 2131231736;

    public static int ic_teams_separator = 2131231737;

    public static int ic_tooltip_arrow_up = 2131231738;

    public static int ic_transfermarket_arrow_back = 2131231741;

    public static int ic_transmission_place_holder = 2131231742;

    public static int ic_transmission_tv = 2131231744;

    public static int ic_trending = 2131231746;

    public static int ic_unlogged_avatar = 2131231751;

    public static int ic_unlogged_avatar_dark = 2131231752;

    public static int ic_widget_live = 2131231770;

    public static int icon_championship = 2131231777;

    public static int icon_championship_placeholder = 2131231778;

    public static int icon_sports = 2131231788;

    public static int image_news_personalization = 2131231791;

    public static int large_title_cartola_lollipop = 2131231799;

    public static int live_video_tag = 2131231805;

    public static int lollipop_image = 2131231809;

    public static int main_button_cartola_lollipop = 2131231823;

    public static int placeholder_loading_advertising = 2131231954;

    public static int real_time_tag = 2131232029;

    public static int rectangle_widget_button_shape = 2131232032;

    public static int rectangle_widget_ge_shield = 2131232033;

    public static int rectangle_widget_preview = 2131232034;

    public static int rectangle_widget_shape = 2131232035;

    public static int ripple = 2131232036;

    public static int rounded_corner_grey = 2131232042;

    public static int rounded_corner_limeade_transparent = 2131232043;

    public static int rounded_corner_rect_see_more = 2131232044;

    public static int rounded_corner_transparent_disabled = 2131232045;

    public static int selector_transparent_button = 2131232077;

    public static int shape_oval_shimmer = 2131232081;

    public static int shape_widget_background = 2131232082;

    public static int shape_widget_button = 2131232083;

    public static int shape_widget_skeleton = 2131232084;

    public static int snackbar_background = 2131232098;

    public static int snackbar_error_background = 2131232099;

    public static int square_widget_ge_shield = 2131232107;

    public static int square_widget_info_placeholder = 2131232108;

    public static int square_widget_preview = 2131232109;

    public static int square_widget_shape = 2131232110;

    public static int transparent_btn = 2131232129;

    private drawable() {
    }
  }

  public static final class font {
    public static int bottom_navigation_font = 2131296264;

    public static int druk_bold = 2131296275;

    public static int druk_bold_italic = 2131296276;

    public static int druk_cond_super = 2131296277;

    public static int druk_cond_super_italic = 2131296278;

    public static int druk_heavy = 2131296279;

    public static int druk_heavy_italic = 2131296280;

    public static int druk_medium = 2131296281;

    public static int druk_medium_italic = 2131296282;

    public static int druk_super = 2131296283;

    public static int druk_super_italic = 2131296284;

    public static int druk_wide_bold = 2131296285;

    public static int druk_wide_bold_italic = 2131296286;

    public static int druk_wide_heavy = 2131296287;

    public static int druk_wide_heavy_italic = 2131296288;

    public static int druk_wide_medium = 2131296289;

    public static int druk_wide_medium_italic = 2131296290;

    public static int druk_wide_super = 2131296291;

    public static int druk_wide_super_italic = 2131296292;

    public static int druk_xcond_super = 2131296293;

    public static int druk_xcond_super_italic = 2131296294;

    public static int druk_xxcond_super = 2131296295;

    public static int druk_xxcond_super_italic = 2131296296;

    public static int globotipo = 2131296315;

    public static int globotipo_bold = 2131296316;

    public static int globotipo_bold_italic = 2131296317;

    public static int globotipo_condensed = 2131296334;

    public static int globotipo_condensed_bold = 2131296335;

    public static int globotipo_condensed_bold_italic = 2131296336;

    public static int globotipo_condensed_light = 2131296337;

    public static int globotipo_condensed_semibold = 2131296338;

    public static int globotipo_light = 2131296355;

    public static int globotipo_semibold = 2131296356;

    private font() {
    }
  }

  public static final class id {
    public static int base_content = 2131361982;

    public static int base_content_under_toolbar = 2131361983;

    public static int base_progress = 2131361984;

    public static int base_toolbar = 2131361985;

    public static int bg_image = 2131361991;

    public static int btn_primary = 2131362032;

    public static int btn_secondary = 2131362033;

    public static int carousel_recycler = 2131362082;

    public static int color_overlay = 2131362257;

    public static int content_container = 2131362288;

    public static int description = 2131362333;

    public static int event = 2131362446;

    public static int fragment_error_view = 2131362562;

    public static int frm_ad_container = 2131362572;

    public static int generic_error_action_btn = 2131362576;

    public static int generic_error_action_group = 2131362577;

    public static int generic_error_action_txt = 2131362578;

    public static int generic_error_action_view = 2131362579;

    public static int generic_error_body_txt = 2131362580;

    public static int generic_error_img = 2131362581;

    public static int generic_error_title_txt = 2131362582;

    public static int home = 2131362630;

    public static int ic_cartola_center = 2131362674;

    public static int img_ad_loader = 2131362732;

    public static int menu = 2131363041;

    public static int player_image = 2131363356;

    public static int root_activity_base = 2131363531;

    public static int shield = 2131363650;

    public static int zalnoza = 2131363658;

    public static int zalnoza_container_ge = 2131363659;

    public static int spacer = 2131363701;

    public static int table = 2131363761;

    public static int title = 2131363832;

    public static int top_banner_ad_container = 2131363854;

    public static int txt_message = 2131363957;

    public static int view_custom_container = 2131364050;

    public static int viewpager_tabs_tab_layout = 2131364067;

    public static int viewpager_tabs_viewpager = 2131364068;

    private id() {
    }
  }

  public static final class integer {
    public static int shimmer_duration_default = 2131427413;

    private integer() {
    }
  }

  public static final class layout {
    public static int activity_base = 2131558431;

    public static int carousel = 2131558662;

    public static int error_view = 2131558791;

    public static int fragment_base = 2131558817;

    public static int fragment_error = 2131558821;

    public static int fragment_viewpager_tabs = 2131558845;

    public static int live_tag_layout = 2131559257;

    public static int notification_gol_card = 2131559357;

    public static int rectangle_widget_initial_layout = 2131559522;

    public static int square_widget_initial_layout = 2131560018;

    public static int toolbar = 2131560027;

    public static int view_ad_banner = 2131560085;

    public static int view_compose_wrapper = 2131560089;

    public static int view_tooltip = 2131560102;

    public static int view_top_banner = 2131560103;

    private layout() {
    }
  }

  public static final class menu {
    public static int navigation_v1 = 2131689473;

    public static int navigation_v2 = 2131689474;

    private menu() {
    }
  }

  public static final class raw {
    public static int dark_mode_animation_modal = 2131951617;

    public static int onboarding_animation_modal = 2131951622;

    private raw() {
    }
  }

  public static final class string {
    public static int advertising_image_loader_description = 2132017190;

    public static int bottom_navigation_items = 2132017247;

    public static int button_Cancel = 2132017261;

    public static int button_OK = 2132017262;

    public static int content = 2132017401;

    public static int error_body = 2132017434;

    public static int error_title = 2132017441;

    public static int error_try_again = 2132017442;

    public static int globoid_login_error_message = 2132017545;

    public static int globoid_logout_error_message = 2132017546;

    public static int icon_share = 2132017582;

    public static int internet_connection_lost = 2132017593;

    public static int live_video_tag_content_description = 2132017614;

    public static int match_ended_tag = 2132017698;

    public static int match_ended_tag_content_description = 2132017699;

    public static int modal_dark_mode_button_1 = 2132017757;

    public static int modal_dark_mode_button_2 = 2132017758;

    public static int modal_dark_mode_description = 2132017759;

    public static int modal_dark_mode_title = 2132017760;

    public static int modal_new_home_teams_argument_declared_1 = 2132017761;

    public static int modal_new_home_teams_argument_declared_2 = 2132017762;

    public static int modal_new_home_teams_argument_declared_3 = 2132017763;

    public static int modal_new_home_teams_argument_not_declared_1 = 2132017764;

    public static int modal_new_home_teams_argument_not_declared_2 = 2132017765;

    public static int modal_new_home_teams_argument_not_declared_3 = 2132017766;

    public static int modal_new_home_teams_button_declared = 2132017767;

    public static int modal_new_home_teams_button_not_declared = 2132017768;

    public static int modal_new_home_teams_description_declared = 2132017769;

    public static int modal_new_home_teams_description_not_declared = 2132017770;

    public static int modal_new_home_teams_title_declared = 2132017771;

    public static int modal_new_home_teams_title_not_declared = 2132017772;

    public static int navigation_event = 2132017894;

    public static int navigation_home = 2132017895;

    public static int navigation_menu = 2132017896;

    public static int navigation_menu_alternative = 2132017897;

    public static int navigation_shield = 2132017898;

    public static int navigation_zalnoza = 2132017899;

    public static int navigation_table = 2132017900;

    public static int onboardind_tooltip_description = 2132017949;

    public static int onboardind_tooltip_first_button_text = 2132017950;

    public static int onboardind_tooltip_second_button_text = 2132017951;

    public static int onboardind_tooltip_title = 2132017952;

    public static int pre_match_tag = 2132017989;

    public static int rectangle_widget_description = 2132018014;

    public static int rectangle_widget_label = 2132018015;

    public static int rectangle_widget_preview_button = 2132018016;

    public static int rectangle_widget_preview_description = 2132018017;

    public static int settings_title = 2132018079;

    public static int square_widget_description = 2132018101;

    public static int square_widget_label = 2132018102;

    public static int ssl_error = 2132018103;

    public static int tenant = 2132018133;

    public static int urban_custom_channel_id = 2132018307;

    public static int urban_custom_channel_name = 2132018308;

    public static int urban_live_events_channel_description = 2132018309;

    public static int urban_live_events_channel_id = 2132018310;

    public static int urban_live_events_channel_name = 2132018311;

    public static int urban_notifications_preferences_key = 2132018312;

    private string() {
    }
  }

  public static final class style {
    public static int AlertDialogTheme = 2132082725;

    public static int BottomNavigationView = 2132083065;

    public static int NegativeButtonStyle = 2132083194;

    public static int PositiveButtonStyle = 2132083212;

    public static int RectangleWidgetButtonText = 2132083248;

    public static int RectangleWidgetText = 2132083249;

    public static int SelectableItemBackground = 2132083272;

    public static int SelectableItemTheme = 2132083273;

    public static int TooltipButtonStyle = 2132083782;

    public static int TooltipButtonStyle_Primary = 2132083783;

    public static int TooltipButtonStyle_Secondary = 2132083784;

    public static int openSansSemiBold = 2132084406;

    public static int codexTheme = 2132086528;

    private style() {
    }
  }

  public static final class styleable {
    /**
     * <p>Attribute values for the {@code AdBannerView} styleable.</p>
     * @attr name com.selvoro.core:collapsible
     */
    public static int[] AdBannerView = {
      2130968923
    };

    /**
     * <p>This symbol is the offset where the {@link com.selvoro.core.R.attr#collapsible} attribute's value can be found in the {@code AdBannerView} array.</p>
     * @attr name com.selvoro.core:collapsible
     */
    public static int AdBannerView_collapsible = 0;

    /**
     * <p>Attribute values for the {@code TopBanner} styleable.</p>
     * @attr name com.selvoro.core:hasHomeLive
     */
    public static int[] TopBanner = {
      2130969276
    };

    /**
     * <p>This symbol is the offset where the {@link com.selvoro.core.R.attr#hasHomeLive} attribute's value can be found in the {@code TopBanner} array.</p>
     * @attr name com.selvoro.core:hasHomeLive
     */
    public static int TopBanner_hasHomeLive = 0;

    private styleable() {
    }
  }

  public static final class xml {
    public static int rectangle_widget_info = 2132279305;

    public static int remote_config_defaults = 2132279306;

    public static int square_widget_info = 2132279307;

    private xml() {
    }
  }
}
