package com.dortavik.feedcore;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int post_agregado_title_text_color = 2131101127;
        public static int post_agrupador_materia_footer_title_text_color = 2131101134;
        public static int post_description_text_color = 2131101139;
        public static int post_metadata_text_color = 2131101140;
    }

    public static final class dimen {
        private dimen() {}

        public static int item_conteudo_recomedado_corner_radius = 2131165601;
        public static int item_conteudo_recomedado_image_size = 2131165602;
        public static int item_trilho_conteudo_mini_jujuba_margin = 2131165607;
        public static int item_trilho_conteudo_mini_jujuba_padding = 2131165608;
        public static int item_trilho_conteudo_mini_jujuba_size = 2131165609;
        public static int post_agregado_margin_bottom = 2131166413;
        public static int post_agregado_margin_top = 2131166414;
        public static int post_agregado_title_letter_spacing = 2131166415;
        public static int post_agrupador_footer_divider_height = 2131166416;
        public static int post_agrupador_footer_title_margin_bottom = 2131166417;
        public static int post_agrupador_footer_title_margin_end = 2131166418;
        public static int post_agrupador_footer_title_margin_start = 2131166419;
        public static int post_agrupador_footer_title_margin_top = 2131166420;
        public static int post_agrupador_header_divider_height = 2131166421;
        public static int post_agrupador_header_tag_margin_end = 2131166422;
        public static int post_agrupador_header_title_font_size = 2131166423;
        public static int post_agrupador_header_title_height = 2131166424;
        public static int post_agrupador_header_title_margin_start = 2131166425;
        public static int post_agrupador_header_title_margin_top = 2131166426;
        public static int post_agrupador_header_title_width = 2131166427;
        public static int post_agrupador_item_chapeu_margin_end = 2131166428;
        public static int post_agrupador_item_chapeu_width = 2131166429;
        public static int post_agrupador_item_divider_height = 2131166430;
        public static int post_agrupador_item_image_height = 2131166431;
        public static int post_agrupador_item_image_width = 2131166432;
        public static int post_agrupador_item_play_icon_circle = 2131166433;
        public static int post_agrupador_item_play_icon_height = 2131166434;
        public static int post_agrupador_item_play_icon_width = 2131166435;
        public static int post_agrupador_margin_top = 2131166436;
        public static int post_bottom_margin = 2131166437;
        public static int post_chapeu_letter_spacing = 2131166438;
        public static int post_chapeu_margin_bottom = 2131166439;
        public static int post_desc_letter_spacing = 2131166440;
        public static int post_horizontal_margin = 2131166441;
        public static int post_large_margin = 2131166442;
        public static int post_medals_board_item_small_space = 2131166443;
        public static int post_medals_board_list_right_margin = 2131166444;
        public static int post_medals_board_title_left_margin = 2131166445;
        public static int post_medals_recycler_divider_margin = 2131166446;
        public static int post_media_height = 2131166448;
        public static int post_media_margin_top = 2131166451;
        public static int post_media_play_icon_margin = 2131166456;
        public static int post_medium_margin = 2131166462;
        public static int post_recomendado_image_height = 2131166469;
        public static int post_recomendado_image_width = 2131166470;
        public static int post_small_margin = 2131166471;
        public static int post_stories_letter_spacing = 2131166472;
        public static int post_title_letter_spacing = 2131166473;
        public static int post_top_margin = 2131166474;
        public static int post_trend_title_width = 2131166475;
        public static int post_video_duration_letter_spacing = 2131166477;
        public static int webstories_dots_margimTop = 2131166640;
        public static int webstories_dots_margimbotton = 2131166641;
        public static int webstories_height = 2131166642;
        public static int webstories_icon_margin_start = 2131166643;
        public static int webstories_icon_margin_top = 2131166644;
        public static int webstories_item_margin = 2131166645;
        public static int webstories_padding = 2131166646;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_circle = 2131230933;
        public static int gradient_carousel_story_bottom_up = 2131231244;
        public static int gradient_image = 2131231245;
        public static int ic_baseline_amp_stories = 2131231273;
        public static int ic_baseline_amp_stories_white = 2131231274;
        public static int ic_baseline_play_arrow_24 = 2131231294;
        public static int ic_chevron_right_black_24dp = 2131231339;
        public static int ic_medal_bronze = 2131231462;
        public static int ic_medal_gold = 2131231463;
        public static int ic_medal_silver = 2131231464;
        public static int ic_play_video_circle = 2131231642;
        public static int ic_play_video_triangle = 2131231643;
        public static int rounded_corner = 2131232040;
        public static int shape_gradient_feed_item_background = 2131232080;
        public static int tokyo_paralimpic_logo = 2131232125;
    }

    public static final class id {
        private id() {}

        public static int agregado = 2131361895;
        public static int awayTeamCrest = 2131361930;
        public static int awayTeamName = 2131361931;
        public static int awayTeamScore = 2131361932;
        public static int badge_generic = 2131361960;
        public static int badge_publicity = 2131361961;
        public static int badge_text = 2131361962;
        public static int card_custom_recommended_content = 2131362067;
        public static int card_recommended_content = 2131362068;
        public static int cardview_playlist = 2131362075;
        public static int container_post_ad_special = 2131362281;
        public static int feed_error_msg = 2131362516;
        public static int feed_progress_bar = 2131362517;
        public static int feed_retry_button = 2131362518;
        public static int feed_swipe_refresh_layout = 2131362519;
        public static int fl_post_type_sticky_banner_container = 2131362542;
        public static int fragment_feed_rv_feed = 2131362565;
        public static int fragment_feed_sticky_banner = 2131362566;
        public static int guide_half_medal_board = 2131362599;
        public static int guide_half_medal_board_item = 2131362600;
        public static int homeTeamCrest = 2131362632;
        public static int homeTeamName = 2131362633;
        public static int homeTeamScore = 2131362634;
        public static int item_custom_trend_recommendation = 2131362810;
        public static int item_trend_recommendation = 2131362870;
        public static int ll_post_type_zalnoza_container = 2131362957;
        public static int match_info = 2131362987;
        public static int match_layout = 2131362988;
        public static int match_separator = 2131362990;
        public static int native_board_medal_country_flag = 2131363206;
        public static int native_full_medal_board = 2131363207;
        public static int native_medal_board_brazil_highlight = 2131363213;
        public static int native_medal_board_chevron = 2131363214;
        public static int native_medal_board_click_container = 2131363215;
        public static int native_medal_board_container_divider = 2131363216;
        public static int native_medal_board_country_medal_bronze = 2131363217;
        public static int native_medal_board_country_medal_gold = 2131363218;
        public static int native_medal_board_country_medal_silver = 2131363219;
        public static int native_medal_board_country_name = 2131363220;
        public static int native_medal_board_country_position = 2131363221;
        public static int native_medal_board_country_title = 2131363222;
        public static int native_medal_board_country_total_medal = 2131363223;
        public static int native_medal_board_hashtag = 2131363224;
        public static int native_medal_board_title = 2131363225;
        public static int native_medal_board_title_divider = 2131363226;
        public static int native_olympics_icon = 2131363227;
        public static int native_olympics_medal_bronze = 2131363228;
        public static int native_olympics_medal_gold = 2131363229;
        public static int native_olympics_medal_silver = 2131363230;
        public static int native_rv_medal_board = 2131363231;
        public static int native_story_amp_card = 2131363232;
        public static int native_story_amp_item_bottom_line = 2131363233;
        public static int native_story_amp_item_circle = 2131363234;
        public static int native_story_amp_item_icon = 2131363235;
        public static int native_webstories_amp_item_bottom_line = 2131363243;
        public static int native_webstories_amp_item_icon = 2131363244;
        public static int native_webstories_card = 2131363245;
        public static int plugAndPlay = 2131363372;
        public static int post_ad_banner = 2131363393;
        public static int post_ad_banner_card_view = 2131363394;
        public static int post_ad_banner_linear_layout = 2131363395;
        public static int post_ads_special = 2131363396;
        public static int post_agregado_title = 2131363397;
        public static int post_agrupador_item_barrier = 2131363398;
        public static int post_agrupador_item_cardview = 2131363399;
        public static int post_agrupador_item_chapeu = 2131363400;
        public static int post_agrupador_item_divider = 2131363401;
        public static int post_agrupador_item_image = 2131363402;
        public static int post_agrupador_item_title = 2131363403;
        public static int post_agrupador_materia_footer_chevron = 2131363404;
        public static int post_agrupador_materia_footer_divider = 2131363405;
        public static int post_agrupador_materia_footer_title = 2131363406;
        public static int post_agrupador_materia_header_title = 2131363407;
        public static int post_agrupador_materia_inner_posts_container = 2131363408;
        public static int post_agrupador_play_icon_circle = 2131363409;
        public static int post_agrupador_play_icon_container = 2131363410;
        public static int post_agrupador_play_video_icon_center = 2131363411;
        public static int post_agrupador_view_click = 2131363412;
        public static int post_cardview = 2131363413;
        public static int post_chapeu = 2131363414;
        public static int post_description = 2131363415;
        public static int post_image = 2131363416;
        public static int post_image_foreground = 2131363417;
        public static int post_image_webstories = 2131363418;
        public static int post_logo = 2131363419;
        public static int post_media = 2131363420;
        public static int post_media_icon_label = 2131363421;
        public static int post_media_trademark = 2131363422;
        public static int post_metadata = 2131363423;
        public static int post_play_video_icon_center = 2131363424;
        public static int post_play_video_icon_circle = 2131363425;
        public static int post_play_video_icon_container = 2131363426;
        public static int post_title = 2131363427;
        public static int post_webstories_title = 2131363429;
        public static int pre_feed_frame_layout = 2131363431;
        public static int recommended_custom_item_title = 2131363497;
        public static int recommended_item_title = 2131363498;
        public static int tag_new = 2131363770;
        public static int thumbnailMain = 2131363824;
        public static int trend_item_card_container = 2131363916;
        public static int trend_item_container = 2131363917;
        public static int trend_item_image = 2131363919;
        public static int trend_item_jujuba = 2131363920;
        public static int trend_item_position = 2131363921;
        public static int trend_item_separator = 2131363922;
        public static int trend_item_title = 2131363923;
        public static int trend_title = 2131363924;
        public static int trend_title_separator = 2131363925;
        public static int trends_custom_recycle_view = 2131363926;
        public static int trends_custom_title = 2131363927;
        public static int trends_recycle_view = 2131363929;
        public static int trends_title = 2131363930;
        public static int versusOrPenalties = 2131364034;
        public static int viewpager_web = 2131364069;
    }

    public static final class layout {
        private layout() {}

        public static int card_recommendation_post = 2131558661;
        public static int feed_item = 2131558811;
        public static int feed_states_listeners_view_holder = 2131558812;
        public static int fragment_feed = 2131558822;
        public static int item_custom_trend_recomendation = 2131559161;
        public static int item_trend = 2131559224;
        public static int item_trend_recomendation = 2131559225;
        public static int match = 2131559270;
        public static int native_medal_board_item = 2131559349;
        public static int post_ad_banner = 2131559385;
        public static int post_ad_special = 2131559386;
        public static int post_advertising_logo = 2131559387;
        public static int post_agregado = 2131559388;
        public static int post_agregado_item = 2131559389;
        public static int post_agrupador = 2131559390;
        public static int post_agrupador_item = 2131559391;
        public static int post_chapeu = 2131559392;
        public static int post_chapeu_generic = 2131559393;
        public static int post_chapeu_publicitario = 2131559394;
        public static int post_custom_recommended = 2131559395;
        public static int post_description = 2131559396;
        public static int post_medal_board = 2131559397;
        public static int post_metadata = 2131559399;
        public static int post_recommended = 2131559400;
        public static int post_title = 2131559401;
        public static int post_trends = 2131559402;
        public static int post_type_advertising = 2131559403;
        public static int post_type_cobertura = 2131559404;
        public static int post_type_eventos_esportivos = 2131559405;
        public static int post_type_playlist = 2131559406;
        public static int post_type_zalnoza = 2131559407;
        public static int post_type_sticky_banner = 2131559408;
        public static int post_type_story_amp = 2131559409;
        public static int post_type_webstories = 2131559410;
        public static int post_webstories_item = 2131559411;
        public static int pre_feed_card = 2131559412;
        public static int widget_badge = 2131560107;
        public static int widget_post_media = 2131560108;
    }

    public static final class plurals {
        private plurals() {}

        public static int post_playlist_video_quantity = 2131886086;
    }

    public static final class string {
        private string() {}

        public static int badge_live = 2132017244;
        public static int badge_real_time = 2132017245;
        public static int badge_special_advertising = 2132017246;
        public static int content_description_story = 2132017402;
        public static int mais_lidas = 2132017695;
        public static int mais_lidas_text_title = 2132017697;
        public static int native_medal_board_country_title = 2132017883;
        public static int native_medal_board_hashtag = 2132017884;
        public static int native_medal_board_main_title = 2132017885;
        public static int native_medal_board_title = 2132017886;
        public static int native_medal_board_total = 2132017887;
        public static int post_group_footer_prefix_all_about = 2132017983;
        public static int post_group_footer_prefix_more = 2132017984;
        public static int post_trend_recommended_title = 2132017986;
        public static int post_video_duration_minutes = 2132017987;
        public static int post_video_duration_seconds = 2132017988;
        public static int stories = 2132018111;
    }

    public static final class style {
        private style() {}

        public static int TextAppearanceCodexHeadlineLargeRegular30lineHeightOpenSans =
                2132083534;
    }
}
