package com.dortavik.multicontent;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_summary_chevron_fillcolor = 2131100284;
        public static int multicontent_body_dark_gray = 2131101024;
        public static int multicontent_body_light_gray = 2131101025;
        public static int multicontent_branded_content_badge_orange = 2131101026;
        public static int multicontent_summary_bullet = 2131101035;
        public static int multicontent_summary_stroke = 2131101036;
        public static int multicontent_title_black = 2131101037;
        public static int multicontent_white = 2131101038;

        private color() {}
    }

    public static final class dimen {
        public static int block_base_vertical_margin = 2131165282;
        public static int multicontent_author_signature_title_margin_top = 2131166333;
        public static int multicontent_branded_content_badge_padding_start_end = 2131166334;
        public static int multicontent_branded_content_badge_padding_top_bottom = 2131166335;
        public static int multicontent_branded_content_badge_textsize = 2131166336;
        public static int multicontent_branded_content_container_margin_horizontal = 2131166337;
        public static int multicontent_branded_content_container_margin_vertical = 2131166338;
        public static int multicontent_branded_content_container_padding = 2131166339;
        public static int multicontent_branded_content_header_textsize = 2131166340;
        public static int multicontent_branded_content_items_margin_vertical_large = 2131166341;
        public static int multicontent_branded_content_items_margin_vertical_small = 2131166342;
        public static int multicontent_branded_content_text_line_spacing = 2131166343;
        public static int multicontent_branded_content_thumbnail_size = 2131166344;
        public static int multicontent_simple_signature_top_margin = 2131166345;

        private dimen() {}
    }

    public static final class drawable {
        public static int gradient_recommendation_bottom_up = 2131231246;
        public static int ic_baseline_clear_24 = 2131231279;
        public static int ic_play_backstage_video = 2131231637;
        public static int ic_summary_chevron_down = 2131231732;
        public static int ic_summary_chevron_up = 2131231733;
        public static int ic_volume = 2131231766;
        public static int ic_volume_off = 2131231767;
        public static int multicontent_branded_content_badge = 2131231917;
        public static int multicontent_go_to_arrow = 2131231918;
        public static int multicontent_summary_background = 2131231919;

        private drawable() {}
    }

    public static final class font {
        public static int core_codex_opensans_bold = 2131296265;
        public static int core_codex_opensans_bold_italic = 2131296266;
        public static int core_codex_opensans_extra_bold = 2131296267;
        public static int core_codex_opensans_extra_bold_italic = 2131296268;
        public static int core_codex_opensans_italic = 2131296269;
        public static int core_codex_opensans_light = 2131296270;
        public static int core_codex_opensans_light_italic = 2131296271;
        public static int core_codex_opensans_regular = 2131296272;
        public static int core_codex_opensans_semi_bold = 2131296273;
        public static int core_codex_opensans_semi_bold_italic = 2131296274;
        public static int globotipo_book_condensed_bold_italic = 2131296318;
        public static int globotipo_book_condensed_bold_normal = 2131296319;
        public static int globotipo_book_condensed_light_italic = 2131296320;
        public static int globotipo_book_condensed_light_normal = 2131296321;
        public static int globotipo_book_condensed_regular_italic = 2131296322;
        public static int globotipo_book_condensed_regular_normal = 2131296323;
        public static int globotipo_book_condensed_semibold_italic = 2131296324;
        public static int globotipo_book_condensed_semibold_normal = 2131296325;
        public static int globotipo_book_normal_bold_italic = 2131296326;
        public static int globotipo_book_normal_bold_normal = 2131296327;
        public static int globotipo_book_normal_light_italic = 2131296328;
        public static int globotipo_book_normal_light_normal = 2131296329;
        public static int globotipo_book_normal_regular_italic = 2131296330;
        public static int globotipo_book_normal_regular_normal = 2131296331;
        public static int globotipo_book_normal_semibold_italic = 2131296332;
        public static int globotipo_book_normal_semibold_normal = 2131296333;
        public static int globotipo_display_condensed_bold_italic = 2131296339;
        public static int globotipo_display_condensed_bold_normal = 2131296340;
        public static int globotipo_display_condensed_light_italic = 2131296341;
        public static int globotipo_display_condensed_light_normal = 2131296342;
        public static int globotipo_display_condensed_regular_italic = 2131296343;
        public static int globotipo_display_condensed_regular_normal = 2131296344;
        public static int globotipo_display_condensed_semibold_italic = 2131296345;
        public static int globotipo_display_condensed_semibold_normal = 2131296346;
        public static int globotipo_display_normal_bold_italic = 2131296347;
        public static int globotipo_display_normal_bold_normal = 2131296348;
        public static int globotipo_display_normal_light_italic = 2131296349;
        public static int globotipo_display_normal_light_normal = 2131296350;
        public static int globotipo_display_normal_regular_italic = 2131296351;
        public static int globotipo_display_normal_regular_normal = 2131296352;
        public static int globotipo_display_normal_semibold_italic = 2131296353;
        public static int globotipo_display_normal_semibold_normal = 2131296354;
        public static int globotipo_variable = 2131296357;

        private font() {}
    }

    public static final class id {
        public static int arrow_down_imageview = 2131361913;
        public static int background_view = 2131361941;
        public static int branded_content_badge = 2131362013;
        public static int branded_content_thumbnail = 2131362014;
        public static int branded_content_title = 2131362015;
        public static int btn_close_container = 2131362026;
        public static int btn_close_icon = 2131362027;
        public static int bullet_dot_view = 2131362044;
        public static int cardView_item_mute = 2131362066;
        public static int header_bottom_signature_author = 2131362608;
        public static int header_bottom_signature_logo = 2131362609;
        public static int item_bullet_text_view = 2131362802;
        public static int item_content_play_btn = 2131362809;
        public static int item_multi_content_ad_container = 2131362814;
        public static int item_multi_content_ad_container_root = 2131362815;
        public static int item_multi_content_header_author_feature_image = 2131362816;
        public static int item_multi_content_header_author_signature_biography = 2131362817;
        public static int item_multi_content_header_author_signature_date = 2131362818;
        public static int item_multi_content_header_author_signature_image = 2131362819;
        public static int item_multi_content_header_author_signature_name = 2131362820;
        public static int item_multi_content_header_author_signature_title = 2131362821;
        public static int item_multi_content_header_branded_tag = 2131362822;
        public static int item_multi_content_header_branded_title = 2131362823;
        public static int item_multi_content_header_feature_image = 2131362824;
        public static int item_multi_content_header_feature_image_signature = 2131362825;
        public static int item_multi_content_header_simple_signature_signature = 2131362826;
        public static int item_multi_content_header_simple_signature_title = 2131362827;
        public static int item_multi_content_header_subtitle = 2131362828;
        public static int item_multi_content_header_title = 2131362829;
        public static int item_top_banner_container = 2131362867;
        public static int item_top_banner_container_root = 2131362868;
        public static int multi_content_nested_scroll_view = 2131363172;
        public static int multi_content_recycler = 2131363173;
        public static int multi_content_sticky_banner_container = 2131363174;
        public static int multi_content_swipe_refresh_layout_recycler = 2131363175;
        public static int multi_content_top_video_close_btn = 2131363176;
        public static int multi_content_top_video_container = 2131363177;
        public static int multi_content_top_video_overlay = 2131363178;
        public static int multi_content_top_video_place_holder = 2131363179;
        public static int multi_content_top_video_play_btn = 2131363180;
        public static int multi_content_top_video_player = 2131363181;
        public static int multi_content_top_video_thumb = 2131363182;
        public static int mute_btn_container = 2131363198;
        public static int mute_btn_icon = 2131363199;
        public static int mute_btn_text = 2131363200;
        public static int playlist_recoomendation_layout = 2131363368;
        public static int plugin_non_playback_button = 2131363376;
        public static int post_play_video_icon_center = 2131363424;
        public static int rail_content_duration_time = 2131363463;
        public static int rail_content_title = 2131363464;
        public static int recommendation_item_imageview = 2131363494;
        public static int recommendation_recycler_view = 2131363495;
        public static int recommendation_title = 2131363496;
        public static int see_more_arrow = 2131363591;
        public static int see_more_card_view = 2131363592;
        public static int see_more_textview = 2131363593;
        public static int shimmer_layout = 2131363656;
        public static int summary_bullet_text_recycler_view = 2131363749;
        public static int summary_title = 2131363750;
        public static int thumbnail_cardView = 2131363825;

        private id() {}
    }

    public static final class layout {
        public static int fragment_multi_content = 2131558828;
        public static int item_multi_content_ad = 2131559179;
        public static int item_multi_content_ad_container = 2131559180;
        public static int item_multi_content_branded_content = 2131559181;
        public static int item_multi_content_header_author_signature = 2131559182;
        public static int item_multi_content_header_branded = 2131559183;
        public static int item_multi_content_header_feature_image = 2131559184;
        public static int item_multi_content_header_simple_signature = 2131559185;
        public static int item_multi_content_recomendation = 2131559186;
        public static int item_multi_content_recomendation_see_more = 2131559187;
        public static int item_multi_content_summary = 2131559188;
        public static int item_multi_content_summary_bullet_text = 2131559189;
        public static int item_mute_overlay_plugin = 2131559190;
        public static int item_top_banner = 2131559215;
        public static int item_top_banner_container = 2131559216;
        public static int multi_content_header_signature = 2131559341;
        public static int multi_content_header_title = 2131559342;
        public static int multi_content_recomendation = 2131559343;
        public static int player_sample_button_plugin = 2131559383;

        private layout() {}
    }

    public static final class string {
        public static int a_day = 2132017152;
        public static int a_hour = 2132017153;
        public static int a_minute = 2132017154;
        public static int a_month = 2132017155;
        public static int a_week = 2132017156;
        public static int days = 2132017408;
        public static int hours = 2132017577;
        public static int mini_post_ler_mais = 2132017753;
        public static int mini_post_ler_menos = 2132017754;
        public static int mini_post_saiba_mais = 2132017755;
        public static int minutes = 2132017756;
        public static int months = 2132017773;
        public static int multi_content_banner_label = 2132017863;
        public static int multicontent_branded_content_badge = 2132017864;
        public static int multicontent_branded_content_badge_header = 2132017865;
        public static int multicontent_branded_content_cd_logo = 2132017866;
        public static int multicontent_header_preposition = 2132017868;
        public static int multicontent_see_summary_title = 2132017869;
        public static int multicontent_summary_title = 2132017870;
        public static int player_mute_action_overlay_btn = 2132017977;
        public static int player_unmute_action_overlay_btn = 2132017979;
        public static int update = 2132018304;
        public static int update_at = 2132018305;
        public static int update_now = 2132018306;
        public static int votacao_votar = 2132018324;
        public static int weeks = 2132018331;

        private string() {}
    }

    public static final class style {
        public static int Theme_NativeSDK = 2132083659;
        public static int multiconentHeaderTitle = 2132084388;
        public static int multicontenHeaderSignatureAuthor = 2132084389;
        public static int multicontenHeaderSignatureDate = 2132084390;
        public static int multicontenHeaderSignatureImage = 2132084391;
        public static int multicontentHeaderBrandedTag = 2132084392;
        public static int multicontentHeaderSignatureAuthorBiography = 2132084393;
        public static int multicontentHeaderSignatureAuthorImage = 2132084394;
        public static int multicontentHeaderSignatureAuthorName = 2132084395;
        public static int multicontentHeaderSubtitle = 2132084396;

        private style() {}
    }
}
