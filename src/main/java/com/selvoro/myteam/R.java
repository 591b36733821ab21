package com.selvoro.myteam;

public final class R {

    private R() {
    }

    public static final class id {
        public static int img_btn_close = 2131362740;
        public static int item_shield_team_bg = 2131362862;
        public static int item_shield_team_img = 2131362863;
        public static int item_team_group_list = 2131362865;
        public static int modal_login_composable = 2131363081;
        public static int my_team_error_view = 2131363205;
        public static int shield_list_txt_title_group = 2131363651;
        public static int shield_placeholder_item_1 = 2131363652;
        public static int shield_placeholder_item_2 = 2131363653;
        public static int shield_placeholder_item_3 = 2131363654;
        public static int shield_placeholder_item_4 = 2131363655;
        public static int teams_grid_container = 2131363780;
        public static int teams_grid_group_list = 2131363781;
        public static int teams_grid_placeholder_shields_ctn = 2131363782;
        public static int teams_grid_select_team_title_txt = 2131363783;
        public static int teams_grid_shields_container = 2131363784;
        public static int teams_grid_text_confirm = 2131363785;
        public static int text_team_shield = 2131363811;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_teams_grid = 2131558440;
        public static int fragment_teams_grid = 2131558839;
        public static int item_shield_teams_grid = 2131559209;
        public static int item_teams_grid_group = 2131559213;
        public static int item_teams_grid_header = 2131559214;
        public static int teams_grid_header_shimmer = 2131560023;
        public static int teams_grid_line_shimmer = 2131560024;

        private layout() {
        }
    }

    public static final class anim {
        public static int fade_in = 2130772039;

        private anim() {
        }
    }

    public static final class drawable {
        public static int button_confirm_team = 2131230981;
        public static int ic_close_teams_grid = 2131231346;
        public static int square_team_selected = 2131232106;

        private drawable() {
        }
    }

    public static final class string {
        public static int button_confirm_team = 2132017264;
        public static int select_team_title_txt = 2132018057;

        private string() {
        }
    }
}
