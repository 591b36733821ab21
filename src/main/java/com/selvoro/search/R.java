package com.selvoro.search;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int layout_animation = 2130772054;
        public static int slide_in = 2130772076;

        private anim() {
        }
    }

    public static final class color {
        public static int search_tab_text_color = 2131101231;
        public static int search_tab_text_selected_color = 2131101232;

        private color() {
        }
    }

    public static final class dimen {
        public static int search_header_back_button_width = 2131166525;
        public static int search_header_bottom_padding = 2131166526;
        public static int search_item_height = 2131166527;
        public static int search_list_horizontal_padding = 2131166528;
        public static int search_list_margin = 2131166529;
        public static int search_list_top_padding = 2131166530;
        public static int search_title_line_height = 2131166531;
        public static int search_title_text_size = 2131166532;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_search_header = 2131230942;
        public static int branded_content_badge = 2131230967;
        public static int ic_baseline_arrow_back_24 = 2131231275;
        public static int ic_baseline_arrow_back_ios_24 = 2131231276;
        public static int ic_baseline_clear_24 = 2131231279;
        public static int ic_baseline_close_12 = 2131231280;
        public static int ic_baseline_close_24 = 2131231281;
        public static int ic_baseline_history_24 = 2131231285;
        public static int ic_baseline_search_24 = 2131231297;
        public static int ic_ops_icon = 2131231629;
        public static int ic_play_video = 2131231641;
        public static int ic_play_video_circle = 2131231642;
        public static int ic_search_icon = 2131231689;
        public static int tab_search_selector = 2131232116;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_button = 2131361934;
        public static int duration = 2131362400;
        public static int error_msg = 2131362439;
        public static int especial_pub_label = 2131362444;
        public static int explore_container = 2131362501;
        public static int explore_empty_container = 2131362502;
        public static int explore_item_thumbnail = 2131362503;
        public static int explore_item_thumbnail_gradient = 2131362504;
        public static int explore_item_title = 2131362505;
        public static int fech_error_container = 2131362515;
        public static int guideline2 = 2131362602;
        public static int header_include = 2131362618;
        public static int item_species_container = 2131362864;
        public static int keyword_container = 2131362883;
        public static int keyword_layout_container = 2131362884;
        public static int loading_species = 2131362969;
        public static int native_video_conten_playlist_shimer_strip_1 = 2131363236;
        public static int native_video_conten_playlist_shimer_strip_2 = 2131363237;
        public static int native_video_conten_playlist_shimer_strip_3 = 2131363238;
        public static int native_video_conten_playlist_shimer_strip_4 = 2131363239;
        public static int native_video_content_playlist_duration_circle_background = 2131363240;
        public static int native_video_content_playlist_thumbnail_shimmer = 2131363242;
        public static int no_results_container = 2131363273;
        public static int play_icon = 2131363340;
        public static int progress_bar = 2131363438;
        public static int recent_search_list_include = 2131363468;
        public static int recent_search_recycler = 2131363469;
        public static int recent_search_title = 2131363470;
        public static int retry_button = 2131363517;
        public static int rv_species = 2131363536;
        public static int search_bar = 2131363556;
        public static int search_bar_container = 2131363557;
        public static int search_container = 2131363560;
        public static int search_explore_recycler_view = 2131363562;
        public static int search_item_delete = 2131363570;
        public static int search_item_editoria = 2131363571;
        public static int search_item_icon = 2131363572;
        public static int search_item_separator = 2131363573;
        public static int search_item_text = 2131363574;
        public static int search_list = 2131363575;
        public static int search_progress_bar = 2131363578;
        public static int search_response_container = 2131363579;
        public static int search_tab_bottom_border = 2131363581;
        public static int search_tab_layout = 2131363582;
        public static int search_view_pager = 2131363583;
        public static int species_description = 2131363703;
        public static int species_metadata = 2131363704;
        public static int species_separator = 2131363705;
        public static int thumbnail = 2131363823;
        public static int thumbnail_container = 2131363826;
        public static int thumbnail_mask = 2131363827;
        public static int title = 2131363832;
        public static int video_details = 2131364039;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_search = 2131558437;
        public static int explore_container = 2131558808;
        public static int explore_empty_container = 2131558809;
        public static int explore_item_view_holder = 2131558810;
        public static int fragment_keyword = 2131558824;
        public static int fragment_search = 2131558831;
        public static int keyword_fetch_error_container = 2131559236;
        public static int keyword_item_view_holder = 2131559237;
        public static int keyword_layout = 2131559238;
        public static int keyword_no_results_container = 2131559239;
        public static int recent_searches_layout = 2131559520;
        public static int search_header = 2131560002;
        public static int search_results_feed_states_listeners_view_holder = 2131560003;
        public static int specie_video_details = 2131560016;
        public static int suggestion_item_view_holder = 2131560020;
        public static int view_holder_especie_default_shimmer = 2131560092;
        public static int view_holder_search_item = 2131560093;
        public static int view_holder_specie_default = 2131560094;

        private layout() {
        }
    }

    public static final class string {
        public static int algo_deu_errado = 2132017191;
        public static int especial_publicitario_label = 2132017444;
        public static int explorar_assuntos = 2132017506;
        public static int por_favor_tente_novamente_mais_tarde = 2132017982;
        public static int query_hint = 2132017997;
        public static int query_search_title = 2132017998;
        public static int search_empty_description = 2132018037;
        public static int search_error_description = 2132018038;
        public static int search_suggestions_title = 2132018043;
        public static int sem_resultados = 2132018060;
        public static int tentar_novamente = 2132018134;

        private string() {
        }
    }

    public static final class style {
        public static int SearchTabFilterStyle = 2132083271;
        public static int Theme_Codex_OpenSans_Search = 2132083567;
        public static int Theme_Codex_Search = 2132083569;
        public static int nativeSearchInputTextStyle = 2132084402;
        public static int searchSpecieBrandedTag = 2132084416;

        private style() {
        }
    }
}
