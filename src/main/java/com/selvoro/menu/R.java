package com.selvoro.menu;

public final class R {
    private R() {
    }

    public static final class id {
        public static int carousel_recycler = 2131362082;
        public static int globo_group_img = 2131362589;
        public static int header_group_complete = 2131362612;
        public static int header_group_complete_item = 2131362613;
        public static int header_group_logged = 2131362614;
        public static int header_group_logged_item = 2131362615;
        public static int header_group_login = 2131362616;
        public static int header_group_login_item = 2131362617;
        public static int main_menu_list_container = 2131362978;
        public static int menu_arrrow_icon = 2131363042;
        public static int menu_avatar_header = 2131363043;
        public static int menu_group_bottom_divider = 2131363044;
        public static int menu_group_bottom_divider_item = 2131363045;
        public static int menu_header_config_btn = 2131363046;
        public static int menu_header_config_btn_item = 2131363047;
        public static int menu_header_config_img = 2131363048;
        public static int menu_header_config_img_item = 2131363049;
        public static int menu_header_container = 2131363050;
        public static int menu_header_login_btn = 2131363051;
        public static int menu_header_login_btn_item = 2131363052;
        public static int menu_header_login_txt = 2131363053;
        public static int menu_header_login_txt_item = 2131363054;
        public static int menu_header_profile_img = 2131363055;
        public static int menu_header_profile_img_item = 2131363056;
        public static int menu_header_sign_up_txt = 2131363057;
        public static int menu_header_sign_up_txt_item = 2131363058;
        public static int menu_header_user_name_txt = 2131363059;
        public static int menu_header_user_name_txt_item = 2131363060;
        public static int menu_header_view = 2131363061;
        public static int menu_item = 2131363062;
        public static int menu_item_divider = 2131363063;
        public static int menu_item_new = 2131363064;
        public static int menu_item_txt = 2131363065;
        public static int menu_progress_bar = 2131363066;
        public static int menu_recycler_view = 2131363067;
        public static int menu_search_header = 2131363068;
        public static int menu_toolbar = 2131363069;
        public static int search_fake_btn_container = 2131363563;
        public static int search_fake_header_arrow_img = 2131363564;
        public static int search_fake_header_separator = 2131363565;
        public static int search_fake_header_title_txt = 2131363566;
        public static int search_fake_header_view = 2131363567;
        public static int search_fake_subtitle_txt = 2131363568;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_menu = 2131558826;
        public static int main_menu_fragment_layout = 2131559269;
        public static int menu_header = 2131559287;
        public static int menu_item_view_holder = 2131559288;
        public static int search_fake_header_cta_layout = 2131560001;
        public static int settings_item = 2131560009;

        private layout() {
        }
    }

    public static final class raw {
        public static int menu = 2131951621;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2132017194;
        public static int globo_item_label = 2132017543;
        public static int globo_item_url = 2132017544;
        public static int globoid_login_error_message = 2132017545;
        public static int hello_blank_fragment = 2132017574;
        public static int menu_az_table = 2132017729;
        public static int menu_confront = 2132017730;
        public static int menu_confront_atletico = 2132017731;
        public static int menu_confront_cup_final = 2132017732;
        public static int menu_confront_fiorentina = 2132017733;
        public static int menu_confront_knockout_phase = 2132017734;
        public static int menu_confront_maraba = 2132017735;
        public static int menu_confront_mogi = 2132017736;
        public static int menu_confront_odds = 2132017737;
        public static int menu_confront_penapolense = 2132017738;
        public static int menu_confront_round_group_phase = 2132017739;
        public static int menu_confront_round_phase = 2132017740;
        public static int menu_confront_rubro = 2132017741;
        public static int menu_confront_santos = 2132017742;
        public static int menu_confront_tijuca = 2132017743;
        public static int menu_contact_us = 2132017744;
        public static int menu_globo_group = 2132017745;
        public static int menu_login = 2132017746;
        public static int menu_new_item = 2132017747;
        public static int menu_sign_up = 2132017748;
        public static int menu_table = 2132017749;
        public static int menu_table_title = 2132017750;
        public static int menu_teams = 2132017751;
        public static int search_header_cta_img_arrow_back = 2132018039;
        public static int search_header_cta_title = 2132018040;
        public static int search_header_subtitle = 2132018041;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2132082725;
        public static int NegativeButtonStyle = 2132083194;
        public static int PositiveButtonStyle = 2132083212;
        public static int SelectableItemBackground = 2132083272;
        public static int SelectableItemTheme = 2132083273;
        public static int openSansBold20 = 2132084405;
        public static int openSansSemiBold = 2132084406;

        private style() {
        }
    }

    public static final class anim {
        public static int enter_from_left = 2130772035;
        public static int enter_from_right = 2130772036;
        public static int exit_to_left = 2130772037;
        public static int exit_to_right = 2130772038;

        private anim() {
        }
    }

    public static final class drawable {
        public static int ic_account = 2131231250;
        public static int ic_action_name = 2131231251;
        public static int ic_baseline_arrow_back_24 = 2131231275;
        public static int ic_contact_us = 2131231350;
        public static int ic_globo = 2131231386;
        public static int ic_settings = 2131231697;
        public static int rounded_corner_limeade_transparent = 2131232043;
        public static int rounded_corner_transparent_disabled = 2131232045;
        public static int selector_transparent_button = 2131232077;

        private drawable() {
        }
    }
}
