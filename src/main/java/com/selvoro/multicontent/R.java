package com.selvoro.multicontent;

public final class R {
    private R() {}

    public static final class color {
        public static int background_secondary = 2131099706;
        public static int content_on_neutral_medium = 2131100080;
        public static int content_on_neutral_strong = 2131100081;
        public static int content_on_neutral_strongest = 2131100082;
        public static int content_on_unknown_logo_color = 2131100084;
        public static int blockUnknownUrlTextColor = 2131099746;
        public static int blockTextUnstyled = 2131099743;
        public static int blockUnknownTextColor = 2131099745;
        public static int blockUnknownBackgroundColor = 2131099744;
        public static int blockBackstagePhotoTextColor = 2131099730;
        public static int blockQuoteTextColor = 2131099742;
        public static int unorderedTextBullet = 2131101362;
        public static int ic_save_favorite_empty_fillcolor = 2131100277;
        public static int ic_save_favorite_empty_strokecolor = 2131100278;
        public static int ic_save_favorite_selected = 2131100279;
        public static int multicontent_ad_textcolor = 2131101022;
        public static int multicontent_background_color = 2131101023;
        public static int multicontent_branded_content_badge_orange = 2131101026;
        public static int multicontent_branded_content_badge_textcolor = 2131101027;
        public static int multicontent_branded_content_title_textcolor = 2131101028;
        public static int multicontent_header_signature_author_name_textcolor = 2131101029;
        public static int multicontent_header_signature_author_textcolor = 2131101030;
        public static int multicontent_header_signature_date_textcolor = 2131101031;
        public static int multicontent_header_signaure_author_biography_textcolor = 2131101032;
        public static int multicontent_header_subtitle_textcolor = 2131101033;
        public static int multicontent_header_title_textcolor = 2131101034;
        public static int player_text_video_info_color = 2131101117;
        public static int recommendation_title_textcolor = 2131101176;

        private color() {}
    }

    public static final class layout {
        public static int activity_multicontent = 2131558435;

        private layout() {}
    }

    public static final class id {
        public static int compose_modal_login = 2131362261;
        public static int multicontent_container = 2131363183;
        public static int share_button_toolbar_multi_content = 2131363646;
        public static int LGPDBanner_mc = 2131361800;

        private id() {}
    }

    public static final class menu {
        public static int toolbar_menu_multi_content = 2131689475;

        private menu() {}
    }

    public static final class string {
        public static int multicontent_error_toast_message = 2132017867;
        public static int recommended_videos = 2132018013;

        private string() {}
    }

    public static final class style {
        public static int textAppearanceSubtitleLarge = 2132084418;
        public static int votacaoTitleFormat = 2132084423;

        private style() {}
    }

}
