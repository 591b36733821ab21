package com.selvoro.hometeams;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int button_evaluate_background = 2131230982;
        public static int ic_ball = 2131231272;
        public static int ic_calendar = 2131231308;
        public static int ic_down = 2131231360;
        public static int ic_equal = 2131231364;
        public static int ic_evaluate = 2131231366;
        public static int ic_home_teams_player_pause = 2131231427;
        public static int ic_home_teams_player_play = 2131231428;
        public static int ic_shield = 2131231703;
        public static int ic_up = 2131231755;
        public static int image_example_vertical = 2131231790;

        private drawable() {
        }
    }
}
