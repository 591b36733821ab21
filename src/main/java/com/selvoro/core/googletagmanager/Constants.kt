/*
 * Declares compile-time constants and nothing else, all inside the companion object: camelCase or
 * snake_case map keys, lowercase texts split by " | ", printf-style templates with %s and %d
 * slots, schema version strings, two regular expressions for URL paths, and two integers. Nothing
 * here reads, joins or checks these values, so their meaning depends wholly on the code that uses
 * them. Many differently named constants hold identical text, and each template needs as many
 * arguments, of a fitting type, as it has slots.
 */
package com.selvoro.core.googletagmanager

/**
 * Has no state or behaviour of its own; every member lives in the companion object, so callers
 * read a value as Constants.NAME without creating an instance.
 */
class Constants {
    /**
     * Each const val must be a String or primitive known at compile time, and Kotlin copies the
     * value into every place that reads it, so a changed value only reaches code compiled against
     * the new one; Java callers see these as static final fields on Constants.
     */
    companion object {
        //Common
        const val EVENT_CATEGORY_KEY = "eventCategory"
        /**
         * The *_KEY names in this block hold camelCase identifiers, but SCREEN_NAME holds the
         * snake_case screen_name. A map filled with both SCREEN_NAME and SCREEN_NAME_KEY therefore
         * ends up with two separate entries, not one.
         */
        const val EVENT_PROPERTY_KEY = "eventProperty"
        const val EVENT_ACTION_KEY = "eventAction"
        const val EVENT_LABEL_KEY = "eventLabel"
        const val PAGE_TITLE = "title"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_NAME_KEY = "screenName"
        const val EVENT_VALUE_KEY = "eventValue"
        const val EVENT_NON_INTERACTION = "nonInteraction"
        const val EVENT_IMPRESSION = "impression"
        const val HORIZON_CONTENT_TYPE_PROFILE = "profile"
        const val HORIZON_CONTENT_TYPE_COMMON = "common"
        /**
         * Schema versions are strings, not numbers, so they compare as text.
         * HORIZON_COMMON_HIT_SCHEMA_VERSION ("0.1") and HORIZON_COMMON_HIT_SCHEMA_VERSION_1_1
         * ("1.1") both exist, so a caller has to pick one of the two explicitly.
         */
        const val HORIZON_PROFILE_TEAM_CHOOSE_SCHEMA_VERSION = "1.0"
        const val HORIZON_COMMON_EVENT_SCHEMA_VERSION = "0.1"
        const val HORIZON_COMMON_HIT_SCHEMA_VERSION = "0.1"
        const val HORIZON_COMMON_SCREEN_TIME_SCHEMA_VERSION = "1.0"
        const val HORIZON_EVENT_INTERACTIONS_SCHEMA_VERSION = "1.0"
        /**
         * Ends with a slash, so a path appended to it should not start with one, or the result
         * contains a double slash. It is exactly CONTENT_CATEGORY_BASE_URL with a scheme in front.
         */
        const val HORIZON_EVENT_URL = "https://acmesports.acme.example/"
        const val HORIZON_COMMON_HIT_SCHEMA_VERSION_1_1 = "1.1"
        /**
         * Key spellings here mix camelCase (urlType, targetContentUrl, applicationVersion) with
         * snake_case (multicontent_id), so each key has to be used exactly as written.
         */
        const val URL_KEY_GA4 = "url"
        const val URL_TYPE_KEY = "urlType"
        const val MULTICONTENT_ID_KEY = "multicontent_id"
        const val CONTENT_URL_KEY = "targetContentUrl"
        const val APPLICATION_VERSION = "applicationVersion"

        /**
         * An integer starting point of 1 rather than 0. If a zero-based position is offset by it,
         * positions 0, 1 and 2 become 1, 2 and 3.
         */
        const val TABS_FIRST_INDEX_FOR_TRACKING = 1

        /**
         * After Kotlin unescaping, the regex requires "/agenda/" or "/tabelas/" (group 1), then at
         * least one segment ending in a slash, then one last segment and "ghtml".
         * "/agenda/futebol/jogos.ghtml" matches, with "futebol/" as the repeated part.
         * "/agenda/jogos.ghtml" fails because it has no middle segment. With no anchors, find()
         * also locates it inside a full URL that has a host in front.
         */
        const val INAPP_WEBVIEW_URL_PATTERN = "\\/(agenda|tabelas)\\/(?:[a-zA-Z0-9-]+\\/)+[a-zA-Z0-9-]+.ghtml"
        /**
         * Group 1 captures the path before the marker, group 2 captures "noticia" or "post", and
         * group 3 captures the rest, which must end in ".ghtml" at the end of the input because of
         * the $ anchor. For "/futebol/times/abc/noticia/resumo.ghtml", group 1 is
         * "futebol/times/abc", group 2 is "noticia" and group 3 is "resumo.ghtml". Group 1 is
         * greedy and may contain slashes, so the last "/noticia/" or "/post/" in the path is the
         * one chosen.
         */
        const val MULTICONTENT_URL_PATTERN = "\\/([a-zA-Z0-9\\-\\/]+)\\/(noticia|post)\\/([a-zA-Z0-9\\-\\/]+\\.ghtml)$"


        // event: screen_view
        const val SCREEN_NAME_GHTML = ".ghtml"
        /**
         * These substrings are plain text, not patterns, and any contains check against them is
         * case-sensitive. "/jogo/" needs a slash on each side, while "times/" has none in front,
         * so it also occurs inside a longer segment such as "subtimes/".
         */
        const val SCREEN_NAME_LIVE_SUBSTRING = "/jogo/"
        const val SCREEN_NAME_MY_TEAM_FEED_SUBSTRING = "times/"
        const val SCREEN_NAME_MULTICONTENT_SUBSTRING = "/noticia/"
        /**
         * Both GE_BASE_URL and CONTENT_CATEGORY_BASE_URL end with this text, so a search for it
         * finds the end of the host in either form.
         */
        const val SCREEN_NAME_LIVE_PATH_EDITORIA_SUBSTRING = "acme.example/"

        /**
         * Screen names follow a "section | screen" shape with one space on each side of the pipe.
         * The *_PREFIX entries below end in "| ", so the variable part is appended directly after
         * them.
         */
        const val SCREEN_NAME_ONBOARDING_SPLASH_SCREEN = "onboarding | splash screen"
        const val SCREEN_NAME_SPORT_SELECTION = "onboarding | seletor de esportes"
        const val SCREEN_NAME_SECONDARY_TEAM_SELECTION = "onboarding | seletor de mais times"
        const val SCREEN_NAME_TAG_CONFRONT = "tr | "
        /**
         * Formatting this with any string x gives the same text as SCREEN_NAME_TAG_CONFRONT + x;
         * for example, "abc" gives "tr | abc".
         */
        const val SCREEN_NAME_TAG_CONFRONT_FORMAT = "tr | %s"
        const val SCREEN_NAME_SEARCH = "busca | explorar"
        const val SCREEN_NAME_NOTIFICATION_PERMISSION = "onboarding | habilitar notificacao"
        const val SCREEN_NAME_LOCATION_PERMISSION = "onboarding | habilitar localizacao"
        const val SCREEN_NAME_HOME_GE = "eixo inicio | sports.acme.example"
        const val SCREEN_NAME_PREFERENCES = "preferencias | minhas preferencias"
        const val SCREEN_NAME_SPORTS_SELECTION_PREFERENCE = "preferencias | seletor de esportes"
        const val SCREEN_NAME_TEAM_SELECTION_PREFERENCE = "preferencias | seletor de mais times"
        const val SCREEN_NAME_CHAMPIONSHIP_SELECTION_PREFERENCE = "preferencias | seletor de campeonatos"
        const val SCREEN_NAME_CHAMPIONSHIP_SELECTION = "onboarding | seletor de campeonatos"
        const val SCREEN_NAME_HEART_TEAM_SELECTION = "onboarding | seletor de time do coracao"
        const val SCREEN_NAME_WEB_VIEW = "webview"
        const val SCREEN_NAME_TAG_FEED_PREFIX = "feed | "
        const val SCREEN_NAME_TAG_MY_TEAM_FEED_PREFIX = "eixo meu time | "
        const val SCREEN_NAME_TAG_HOME_LIVE = "eixo inicio | homelive"
        /**
         * Starts with the text of SCREEN_NAME_TAG_CONFRONT, so a startsWith test for the confront
         * prefix also accepts names built from this live prefix.
         */
        const val SCREEN_NAME_TAG_LIVE_PREFIX = "tr | native video | "
        const val SCREEN_NAME_TAG_IN_APP_PREFIX = "in app | "
        const val SCREEN_NAME_TAG_MULTICONTENT_PREFIX = "mc | "
        const val SCREEN_NAME_TAG_VIDEOCONTENT_PREFIX = "videocontent | "
        const val SCREEN_NAME_TAG_GIVE_YOUR_RATING = "de sua nota"
        const val SCREEN_NAME_TAG_MENU = "menu"
        /**
         * Has exactly one %s slot, so the date or label passed to it appears after "agenda | ".
         */
        const val SCREEN_NAME_TAG_SCHEDULE = "agenda | %s"
        const val SCREEN_NAME_TAG_SCHEDULE_FOR_YOU = "eixo agenda | pra voce"
        const val SCREEN_NAME_TAG_SCHEDULE_CHAMPIONSHIPS = "eixo agenda | todos os jogos"
        const val SCREEN_NAME_TAG_WATCH = "eixo assista"
        const val SCREEN_NAME_TAG_TEAMS = "eixo meu time | selecao de time"
        /**
         * Holds the same text as SCREEN_NAME_HOME_GE, so either name produces an identical screen
         * value.
         */
        const val SCREEN_NAME_TAG_HOME = "eixo inicio | sports.acme.example"
        const val SCREEN_NAME_TAG_SETTINGS = "settings"
        const val SCREEN_NAME_VIDEOCONTENT_SUBSTRING = "/video/"
        const val SCREEN_NAME_VIDEO_PAGE = "pv | "
        const val SCREEN_NAME_TAG_SALES_LANDING_PREMIERE = "loja | premiere"
        /**
         * Unlike the rest of this block, these values are single snake_case words with no pipe and
         * no section part.
         */
        const val SCREEN_NAME_GLOBOID_LOGIN = "login"
        const val SCREEN_NAME_GLOBOID_LOGIN_FACEBOOK = "login_facebook"
        const val SCREEN_NAME_GLOBOID_LOGIN_GOOGLE = "login_google"
        const val SCREEN_NAME_GLOBOID_REMEMBER_LOGIN = "recuperacao_login"
        const val SCREEN_NAME_GLOBOID_REMEMBER_PASSWORD = "recuperacao_senha"
        const val SCREEN_NAME_GLOBOID_SIGNUP = "complemento_cadastro"
        const val SCREEN_NAME_GLOBOID_USER_TERMS = "termos"
        const val SCREEN_NAME_GLOBOID_PRIVACY_POLICIES = "politica_privacidade"
        const val SCREEN_NAME_GLOBOID_PROVISIONING = "provisionamento"

        const val SCREEN_VIEW_EVENT = "screen_view"

        /**
         * EVENT_ACTION_TEAM_CONTENT_VIEW, EVENT_ACTION_TOOLTIP_LOGIN_VIEW,
         * EVENT_ACTION_AUTOPLAY_MC_IMPRESSION, EVENT_ACTION_TEAMS_GRID_VIEW,
         * EVENT_ACTION_VIEW_MODAL_LOGIN_INCENTIVE and INTERACTION_TYPE_VIEW hold this same text. A
         * received value alone cannot show which of these names produced it.
         */
        const val EVENT_VIEW = "view"

        const val EVENT_LABEL_TAG_CARD_CLICKED = "clique no card"

        const val EVENT_LABEL_TAG_CARD_SEE_ALL = "card ver tudo"

        const val EVENT_LABEL_TAG_LINK_CLICKED = "clique no link | evento unico"

        const val EVENT_LABEL_TAG_CHECK_BOX = "checkbox | termos de uso"

        const val EVENT_LABEL_TAG_CLICK_TERM = "link | termos de uso"

        const val EVENT_LABEL_TAG_LOGIN_PREMIER = "botao | ja sou assinante"

        const val EVENT_LABEL_TAG_SALES_SUBSCRIBE_NOW = "botao | assine premiere"

        /**
         * Keeps accented letters, as do EVENT_ACTION_OLYMPICS_SCHEDULE_CLICK,
         * EVENT_ACTION_CLICK_TO_PLAY_TM and EVENT_CATEGORY_OLYMPICS_BLOCK. An equality check
         * against an unaccented spelling fails, and the UTF-8 byte length is longer than the
         * character count.
         */
        const val EVENT_LABEL_TAG_SALES_FAIL = "falha na transação"

        const val EVENT_LABEL_TAG_SALES_CANCEL = "cancelamento"

        const val EVENT_LABEL_TAG_SALES_SUCCESS = "finalizacao de compra"

        const val EVENT_LABEL_TAG_LANDING_PAGE_PREMIERE = "comece a assistir"

        const val EVENT_LABEL_TAG_LANDING_PAGE_PREMIERE_LINK_ASSOCIATION = "link | entrar com operadora"

        const val EVENT_LABEL_TAG_CLOSE_LANDING_PAGE = "fechar | landing page"

        const val EVENT_LABEL_TAG_SUBSCRIBE_FLOATING = "barra flutuante | assine agora"

        const val EVENT_LABEL_TAG_BANNER_PREMIERE = "header"

        const val EVENT_LABEL_AUTH_SUCCESS = "autenticacao"

        const val EVENT_LABEL_CONNECTION_TYPE = "connection_type"

        const val EVENT_LABEL_EMPTY_LABEL = ""

        const val EVENT_LABEL_USER_CODE_PROVIDER = "user_code_provider"

        const val EVENT_LABEL_USER_CODE_PROVIDER_HIT = "user_code_provider_hit"

        const val EVENT_LABEL_BOTTOM_SHEET = "bottom sheet"

        const val EVENT_LABEL_BOTTOM_SHEET_ADD_MY_PREFERENCE =
            "bottom-sheet adicionar-minhas-preferencias"

        const val EVENT_LABEL_BOTTOM_SHEET_PERSONALIZE = "bottom-sheet personalizar"

        /**
         * Takes a string and then an integer. String.format(EVENT_LABEL_BOTTOM_SHEET_CLOSED,
         * "home", 2) gives "home | 2 | bottom-sheet closed". A non-integer in the %d slot throws
         * IllegalFormatConversionException, and a missing argument throws
         * MissingFormatArgumentException.
         */
        const val EVENT_LABEL_BOTTOM_SHEET_CLOSED =
            "%s | %d | bottom-sheet closed"

        /**
         * Same slot order and types as the closed label; only the final word differs.
         */
        const val EVENT_LABEL_BOTTOM_SHEET_OPENED =
            "%s | %d | bottom-sheet opened"

        const val EVENT_LABEL_BOTTOM_SHEET_LOGIN = "bottom-sheet login"

        /**
         * A bare pipe with no spaces. Splitting "a | b" on it gives "a " and " b", so each piece
         * needs trimming before it is compared.
         */
        const val DELIMITER = "|"

        const val EVENT_LABEL_TAPUME_TYPE = "login"

        /**
         * Same three-slot template as EVENT_LABEL_EVENT; the arguments fill the slots left to
         * right.
         */
        const val EVENT_LABEL_TOUCHPOINT_IMPRESSION = "%s | %s | %s"

        /**
         * Fixes the first slot of EVENT_LABEL_TOUCHPOINT_IMPRESSION to "tapume". Formatting this
         * with a and b gives the same text as formatting the three-slot template with "tapume", a
         * and b.
         */
        const val EVENT_LABEL_TOUCHPOINT_TAPUME_IMPRESSION = "tapume | %s | %s"

        /**
         * These four snake_case values pair hit and backup variants, each with and without
         * user_code. The numeric suffixes in the names do not appear in the values.
         */
        const val EVENT_LABEL_PROVIDER_HIT_CD96 = "provider_hit"

        const val EVENT_LABEL_PROVIDER_USER_CODE_HIT_CD97 = "provider_user_code_hit"

        const val EVENT_LABEL_PROVIDER_BACKUP_CD98 = "provider_backup"

        const val EVENT_LABEL_PROVIDER_USER_CODE_BACKUP_CD99 = "provider_user_code_backup"

        const val EVENT_LABEL_ENVIRONMENT_CD1 = "environment"

        const val EVENT_LABEL_POSITION_VALUE = "ge_app_mc_autoplay"

        const val EVENT_LABEL_USERID = "userid"

        /**
         * The wording differs from EVENT_ACTION_CONTINUE_PERSONALIZING_CLICK ("continue" versus
         * "continuar"), so the two constants are not interchangeable.
         */
        const val EVENT_CONTINUE_PERSONALIZATION_CLICK = "click | continue personalizando"

        const val EVENT_ACTION_GE_NOW_EVENT_CLICK = "click | trilho ao vivo"

        /**
         * Holds the same text as EVENT_ACTION_HEART_TEAM_PRE_MATCH_SCHEDULE_CLICK.
         */
        const val EVENT_ACTION_GE_NOW_GO_TO_SCHEDULE = "click | ir para agenda"

        const val EVENT_PROPERTY_TEAMS_GRID_INITIAL_ONBOARDING = "initial onboarding"

        const val EVENT_PROPERTY_TEAMS_GRID_BOTTOM_BAR = "bottom bar"

        const val EVENT_PROPERTY_TEAMS_GRID_TEAM_CONTENT_PILL = "team content pill"

        const val EVENT_ACTION_TEAMS_GRID_SELECT = "select"

        const val EVENT_LABEL_TEAMS_GRID_POP_LOGIN = "entrar ou criar conta acme gratis"

        const val EVENT_PROPERTY_EMPTY = ""

        const val EVENT_LABEL_TEAM_CONTENT_MULTICONTENT = "multi-content"

        const val EVENT_LABEL_TEAM_CONTENT_TRANSMISSION = "tempo real"

        const val EVENT_LABEL_TEAM_CONTENT_CUSTOMIZE = "personalizar"

        const val EVENT_ACTION_TEAM_CONTENT_VIEW = "view"

        const val EVENT_GE_NOW_HIGHLIGHT_VIDEOS = "click | videos"

        const val EVENT_GE_NOW_HIGHLIGHT_GO_TO_TR_BUTTON = "click | fique por dentro"

        const val EVENT_GE_NOW_HIGHLIGHT_GO_TO_TR_CARD = "click | card"

        /**
         * %s accepts any argument, so an integer position 3 gives "posicao: 3" without error,
         * which a %d slot given text would not allow.
         */
        const val EVENT_GE_NOW_PROPERTY_POSITION = "posicao: %s"

        const val EVENT_LABEL_LIVE_PLAY_VIDEO = "play video | live"

        const val GOAL_CARD_SHARE_WITHOUT_SCOREBOARD = "sem placar"

        const val GOAL_CARD_SHARE_WITH_SCOREBOARD = "com placar"

        /**
         * Formatting with GOAL_CARD_SHARE_WITH_SCOREBOARD gives "share com placar", and with
         * GOAL_CARD_SHARE_SHARE_GENERIC gives "share generico".
         */
        const val GOAL_CARD_SHARE_SHARE = "share %s"

        const val GOAL_CARD_SHARE_SHARE_GENERIC = "generico"

        const val EVENT_LABEL_GOAL_CARD = "card de gol"

        const val EVENT_LABEL_GOAL_CARD_SHARE_OPTION = "card de gol | janela de compartilhamento"

        const val EVENT_LABEL_EXIT_ONBOARDING = "exit onboarding | "

        const val EVENT_BACK_CLICK = "click | voltar"

        const val EVENT_ACTION_GIVE_YOUR_RATING_SLIDER_CLICK ="click | slider"

        const val EVENT_ACTION_GIVE_YOUR_RATING_SCOREBOARD_CLICK ="click | placar"

        const val EVENT_ACTION_GIVE_YOUR_RATING_SHARE_CLICK ="click | compartilhar"

        const val EVENT_LABEL_POST_GAME_SEE_HIGHLIGHTS = "ver melhores momentos | cronica"

        const val EVENT_LABEL_POST_GAME_READ_CHRONICS = "ler cronica | pos jogo"

        const val EVENT_LOGIN_CLICK = "click | entrar"

        const val EVENT_NO_TEAM_CLICK = "click | nao tenho time"

        const val EVENT_ACTION_DISABLE_LOCATION = "click | agora nao"

        const val EVENT_PERSONALIZE_LATER_CLICK = "click | fazer isso depois"

        /**
         * Holds exactly the text of EVENT_ACTION_DISABLE_LOCATION, so a comparison against one of
         * them also matches the other.
         */
        const val EVENT_ACTION_DISABLE_NOTIFICATION = "click | agora nao"

        const val EVENT_LABEL_HOME_AVATAR_LOGIN_NOTIFICATION = "login notification"

        const val EVENT_CATEGORY_ZALNOZA = "videos-verticais"

        /**
         * The value has a space after the hyphen in "banner- ", and matching code must use that
         * exact spelling.
         */
        const val EVENT_CATEGORY_LOLLIPOP = "home | banner- cartola-pro"

        const val EVENT_ACTION_LOLLIPOP_VIEW_BANNER = "view | banner"

        const val EVENT_ACTION_LOLLIPOP_CLICK_BANNER = "click | banner"

        const val EVENT_ACTION_LOLLIPOP_CLOSE_BANNER = "click | fechar"

        const val EVENT_ACTION_ZALNOZA_CLICK_PLAY = "click | play"

        const val EVENT_ACTION_ZALNOZA_CLICK_PAUSE = "click | pause"

        const val EVENT_ACTION_ZALNOZA_CLICK_MUTE = "click | mute"

        const val EVENT_ACTION_ZALNOZA_CLICK_UNMUTE = "click | unmute"

        const val EVENT_ACTION_ZALNOZA_CLICK_SHARE = "click | share"

        const val EVENT_LABEL_EMPTY = ""

        const val EVENT_CATEGORY_HOME_AVATAR_ICON = "user icon"

        const val EVENT_CATEGORY_PERMISSION = "onboarding"

        const val EVENT_CATEGORY_PERSONALIZATION = "personalizacao"

        const val EVENT_PROPERTY_BUTTON = "button"

        /**
         * EVENT_CATEGORY_PERMISSION and CONTENT_TYPE_ONBOARDING hold this same text.
         */
        const val EVENT_CATEGORY_ONBOARDING = "onboarding"

        /**
         * EVENT_ACTION_HOME_TEAMS_CLICK, EVENT_ACTION_POLL_BUTTON,
         * EVENT_ACTION_CLICK_OPTION_SHARE, EVENT_ACTION_CLICK_TOUCHPOINT and
         * EVENT_LABEL_CLICK_EVENT hold this same template. Formatting it with "avancar" gives
         * "click | avancar", which equals EVENT_NEXT_CLICK.
         */
        const val EVENT_ACTION_EVENT_CLICK = "click | %s"

        const val EVENT_ACTION_PRIMARY_CLICK = "click | personalizar"

        const val EVENT_ACTION_SECONDARY_CLICK = "click | fazer isso depois"

        const val EVENT_LABEL_EVENT = "%s | %s | %s"

        /**
         * Needs three arguments. String.format silently drops a fourth one, while passing only two
         * throws MissingFormatArgumentException.
         */
        const val EVENT_LABEL_CARD_MATCH = "card | %s | %s | %s"

        const val EVENT_LABEL_CARD_EVENT = "card | %s"

        const val EVENT_ACTION_IMPRESSION = "impression"

        const val EVENT_ACTION_HOME_ICON_CLICK = "click | icon"

        const val EVENT_LABEL_PERSONALIZATION = "personalizacao"

        const val EVENT_ACTION_HEART_TEAM_MATCH_BTN_PRIMARY_CLICK = "click | saiba mais"

        const val EVENT_ACTION_HEART_TEAM_MATCH_CARD_CLICK = "click | card"

        const val EVENT_ACTION_HEART_TEAM_PRE_MATCH_BTN_SECONDARY_CLICK = "click | onde assistir"

        const val EVENT_ACTION_HEART_TEAM_PRE_MATCH_SCHEDULE_CLICK = "click | ir para agenda"

        /**
         * Ends with a space after the last slot, and that space stays in the formatted text: "a",
         * "b", "c" gives "a | b | c ".
         */
        const val EVENT_ACTION_HEART_TEAM_PRE_MATCH_WHERE_TO_WATCH_CLICK = "%s | %s | %s "

        const val EVENT_LABEL_HEART_TEAM_PRE_MATCH_BLOCK = "home | pre-jogo"

        const val EVENT_ACTION_OLYMPICS_SCHEDULE_CLICK = "click | ir para agenda paralimpíadas"

        const val EVENT_LABEL_BOTTOM_SHEET_OUT_OF_PREFERENCE =
            "bottom-sheet sair-minhas-preferencias"

        /**
         * EVENT_LABEL_HOME_TEAMS_CLICK and EVENT_LABEL_TEAMS_GRID_SELECT_TEAM hold this same
         * two-slot template.
         */
        const val EVENT_PROPERTY_TOOLTIP_NOTIFICATIONS = "%s | %s"

        const val EVENT_ACTION_TOOLTIP_NOTIFICATIONS_CLICK = "click | configurar notificacoes"

        const val EVENT_ACTION_TOOLTIP_NOTIFICATIONS_CLICK_CLOSE = "click | fechar"

        const val EVENT_LABEL_HEART_TEAM = "time do coracao"

        const val EVENT_LABEL_HOME_TEAMS_CLICK = "%s | %s"

        const val EVENT_ACTION_HOME_TEAMS_CLICK = "click | %s"

        /**
         * EVENT_GE_NOW_HIGHLIGHT_GO_TO_TR_CARD and EVENT_ACTION_HEART_TEAM_MATCH_CARD_CLICK hold
         * this same text.
         */
        const val EVENT_ACTION_CLICK_CARD_HOME_TEAMS = "click | card"

        const val EVENT_ACTION_CLICK_PILL_HOME_TEAMS = "click | pilula"

        const val EVENT_ACTION_VIEW_CARD_HOME_TEAMS = "view | card"

        const val EVENT_ACTION_VIEW_PILL_HOME_TEAMS = "view | pilula"

        const val EVENT_ACTION_POLL_BUTTON = "click | %s"

        const val EVENT_LABEL_TOOLTIP_NOTIFICATIONS =
            "tooltip-notificacoes"

        const val EVENT_LABEL_SPLASH_SCREEN = "splash screen"

        const val EVENT_LABEL_TOOLTIP_LOGIN_VIEW = "tooltip login"

        const val EVENT_ACTION_TOOLTIP_LOGIN_VIEW = "view"

        const val EVENT_ACTION_TOOLTIP_LOGIN_CLICK = "click | tooltip login"

        /**
         * Although the name marks it as a label, it holds the same action-shaped text as
         * EVENT_LOGIN_CLICK.
         */
        const val EVENT_LABEL_TOOLTIP_LOGIN_ENTER = "click | entrar"

        const val EVENT_LABEL_TOOLTIP_LOGIN_LATER = "click | lembrar depois"

        const val EVENT_LABEL_TOOLTIP_LOGIN_CLOSE = "click | close overlay"

        const val EVENT_LABEL_TOOLTIP_CAROUSEL_CLICK = "informativo pos onboarding"

        const val EVENT_ACTION_TOOLTIP_CONFIRMATION_CLICK_LOGIN_AND_SAVE_PREFERENCES =
            "click | entrar e salvar"

        const val EVENT_ACTION_TOOLTIP_CONFIRMATION_CLICK_CONTINUE_WITHOUT_SAVE_PREFERENCES =
            "click | continuar sem salvar"

        const val EVENT_ACTION_TOOLTIP_CONFIRMATION_CLICK_CLOSE =
            "click | fechar"

        const val EVENT_CATEGORY_TRANSFER_MARKET_BLOCK = "vai e vem do mercado"

        const val EVENT_ACTION_TRANSFER_MARKET_ITEM_CLICK = "click | transferencia"

        const val EVENT_ACTION_MEDAL_BOARD_CLICK = "click | quadro de medalhas"

        /**
         * Not interchangeable with EVENT_ACTION_EDIT_CLICK, whose value ends in "edit" rather than
         * "editar".
         */
        const val EVENT_ACTION_CLICK_EDIT = "click | editar"

        const val EVENT_ACTION_EDIT_CLICK = "click | edit"

        const val EVENT_ACTION_CLICK_ADD = "click | adicionar"

        const val EVENT_PROPERTY_NEGOTIATION_CARD = "card de negociacao"

        const val EVENT_ACTION_CONTINUE_PERSONALIZING_CLICK = "click | continuar personalizando"

        const val EVENT_ACTION_AUTOPLAY = "autoplay"

        const val EVENT_ACTION_CLICK_SHARE = "click | share"

        const val EVENT_ACTION_CLICK_OPTION_SHARE = "click | %s"

        const val EVENT_ACTION_CLICK_CONTINUE_WITHOUT_ACCOUNT = "click | continuar sem conta"

        const val EVENT_ACTION_CLICK_LOGIN_AND_SAVE_PREFERENCES = "click | entrar e salvar preferencias"

        const val EVENT_ACTION_CLICK_LOGIN_OR_CREATE_ACCOUNT = "click | entrar ou criar conta"

        const val EVENT_ACTION_CLICK_NEWS = "click | noticias"

        const val EVENT_ACTION_CLICK_GET_OUT = "click | sair"

        const val EVENT_ACTION_CLICK_FIND_OUT_HOW_IT_WAS = "click | saiba como foi"

        const val EVENT_ACTION_CLICK_EDIT_HEART_TEAM = "click | editar time do coracao"

        const val EVENT_ACTION_VIEW_PREFERENCE = "view | adicionar preferencia"

        const val EVENT_ACTION_CLICK_ADD_PREFERENCE = "click | adicionar preferencia"

        const val EVENT_ACTION_CLICK_DELETE_PREFERENCE = "click | deletar preferencia"

        const val EVENT_PROPERTY_NO_COVERAGE = "sem transmissao"

        const val EVENT_LABEL_CUSTOM = "calendario"

        const val EVENT_ACTION_ENABLE_LOCATION = "click | habilitar localizacao"

        const val EVENT_ACTION_ENABLE_NOTIFICATION = "click | habilitar notificacoes"

        const val EVENT_LABEL_ENABLE_LOCATION = "habilitar localizacao"

        const val EVENT_LABEL_ENABLE_NOTIFICATION = "habilitar notificacoes"

        /**
         * Holds the same text as EVENT_ACTION_PRIMARY_CLICK, while EVENT_ACTION_SECONDARY_CLICK
         * matches EVENT_PERSONALIZE_LATER_CLICK.
         */
        const val EVENT_ACTION_CLICK_PERSONALIZE = "click | personalizar"

        const val EVENT_ACTION_CLICK_PERSONALIZE_LATER = "click | personalizar mais depois"

        const val EVENT_ACTION_CLICK_AUTONEXT_CAROUSEL_ITEM = "click"

        const val EVENT_CATEGORY_AUTONEXT = "autonext-videos"

        const val EVENT_CATEGORY_AUTOPLAY_MC = "autoplay | mc"

        const val EVENT_ACTION_AUTOPLAY_UNMUTE_OVERLAY_ACTION = "click | ativar som"

        const val EVENT_ACTION_AUTOPLAY_MUTE_OVERLAY_ACTION = "click | desativar som"

        const val EVENT_ACTION_CLICK_AUTONEXT_CANCEL = "click | cancel"

        const val EVENT_ACTION_AUTOPLAY_CLOSE_ACTION_PRE_ROLL = "click | close ad"

        const val EVENT_ACTION_AUTOPLAY_CLOSE_ACTION = "click | close"

        /**
         * The mute and unmute values here equal EVENT_ACTION_ZALNOZA_CLICK_MUTE and
         * EVENT_ACTION_ZALNOZA_CLICK_UNMUTE, so only the category or other fields that go with
         * them can separate the two.
         */
        const val EVENT_ACTION_AUTOPLAY_MUTE_ACTION = "click | mute"

        const val EVENT_ACTION_AUTOPLAY_UNMUTE_ACTION = "click | unmute"

        const val EVENT_NEXT_CLICK = "click | avancar"

        const val EVENT_START_USING_CLICK = "click | comecar a usar"

        const val EVENT_GO_TO_MY_GE_CLICK = "click | ir para meu ge"

        const val EVENT_ACTION_AUTOPLAY_MC_IMPRESSION = "view"

        const val EVENT_ACTION_CLICK_AUTONEXT_PLAY = "click | play"

        const val EVENT_ACTION_CLICK_AUTONEXT_REPLAY = "click | reveja"

        const val EVENT_ACTION_CLICK_AUTONEXT_AUTOMATIC_PLAY = "automatic play"

        const val EVENT_LABEL_PLAY_VIDEO = "play video | pos jogo"

        const val EVENT_PROPERTY_ENDED = "pos jogo"

        const val EVENT_PROPERTY_LIVE = "durante - ao vivo"

        const val EVENT_PROPERTY_PRE_GAME = "pre jogo"

        const val EVENT_ACTION_AUTO_PLAY_TM = "autoplay | video"

        const val EVENT_ACTION_CLICK_TO_PLAY_TM = "click to play | vídeo"

        const val EVENT_LABEL_CANCEL_AUTOPLAY_VIDEO = "cancel autoplay | pos jogo"

        const val EVENT_ACTION_CANCEL_AUTO_PLAY_TM = "cancel | video"

        const val CONTENT_CATEGORY_MENU = "menu"

        const val CONTENT_TYPE_MENU = "menu"

        const val EVENT_LABEL_TRENDING_BLOCK = "em alta | "

        const val EVENT_ACTION_TRENDING_BLOCK_COVERAGE = "cobertura"

        const val EVENT_ACTION_TRENDING_BLOCK_VIDEO = "video"

        const val EVENT_ACTION_TRENDING_BLOCK_MULTICONTENT = "mc"

        const val EVENT_ACTION_TRENDING_BLOCK_SPORT_EVENT = "evento-esportivo"

        /**
         * Ends in a pipe with no space after it. EVENT_ACTION_HEART_TEAM_BLOCK_HIGHLITGHT and
         * EVENT_ACTION_OLYMPICS_BLOCK_HIGHLIGHT hold the same text, and the three RAILS_ITEM
         * constants likewise share "click | item |".
         */
        const val EVENT_ACTION_TRENDING_BLOCK_HIGHLITGHT = "click | destaque |"

        const val EVENT_ACTION_TRENDING_BLOCK_RAILS_ITEM = "click | item |"

        const val EVENT_CATEGORY_TRENDING_BLOCK = "em-alta"

        const val EVENT_ACTION_HEART_TEAM_BLOCK_RAILS_ITEM = "click | item |"

        /**
         * Unlike EVENT_LABEL_TRENDING_BLOCK and EVENT_LABEL_OLYMPICS_BLOCK, this ends without a
         * trailing space, so appending "video" gives "em alta |video" unless the caller adds the
         * space.
         */
        const val EVENT_LABEL_HEART_TEAM_BLOCK = "em alta |"

        const val EVENT_ACTION_HEART_TEAM_BLOCK_HIGHLITGHT = "click | destaque |"

        const val EVENT_ACTION_HEART_TEAM_BLOCK_VIDEO = "video"

        const val EVENT_ACTION_HEART_TEAM_BLOCK_COVERAGE = "cobertura"

        const val EVENT_ACTION_HEART_SEE_MORE_CLICK = "click | item | ver mais"

        const val EVENT_ACTION_HEART_HEADER_CLICK = "click | header"

        const val EVENT_ACTION_HEART_TEAM_BLOCK_SPORT_EVENT = "evento-esportivo"

        /**
         * Hyphenated like CONTENT_STATUS_POST_MATCH, which holds the same text, whereas
         * EVENT_PROPERTY_ENDED uses a space ("pos jogo").
         */
        const val EVENT_CATEGORY_HEART_TEAM_POST_MATCH = "pos-jogo"

        const val EVENT_ACTION_HEART_MULTICONTENT_TEAM_BLOCK = "mc"

        const val EVENT_CATEGORY_HEART_TEAM_BLOCK = "time-do-coracao"

        const val EVENT_CATEGORY_OTHER_TEAMS_BLOCK = "mais-times"

        /**
         * Starts with a capital letter, as do EVENT_ACTION_WEB_VIEW and
         * EVENT_CATEGORY_WEB_VIEW_ERROR, while the other values are lowercase. String equality is
         * case-sensitive, so the capital is part of the value.
         */
        const val EVENT_CATEGORY_OLYMPICS_BLOCK = "Paralimpíadas"

        const val EVENT_CATEGORY_HOME_LIVE = "home | ao-vivo"

        /**
         * Holds the same text as EVENT_CATEGORY_HOME_LIVE.
         */
        const val EVENT_CATEGORY_GE_NOW = "home | ao-vivo"

        const val EVENT_CATEGORY_GIVE_YOUR_RATING = "de-sua-nota"

        const val EVENT_CATEGORY_HOME_BOTTOM_BAR_ICON = "bottom-bar"

        const val EVENT_ACTION_READ_NEWS_BUTTON = "click | leia materia"

        const val EVENT_ACTION_KNOW_MORE_BUTTON = "click | saiba mais"

        /**
         * The middle slot is %d and needs an integer: ("videos", 4, "gols") gives "videos | 4 |
         * gols".
         */
        const val EVENT_LABEL_CLICK_VIDEOS = "%s | %d | %s"

        const val EVENT_ACTION_PLAY_VIDEO = "click | play"

        const val EVENT_PROPERTY_TOP_HIGHLIGHT = "destaque superior"

        const val EVENT_PROPERTY_SUPERIOR_RAILL = "trilho superior"

        const val EVENT_ACTION_WEB_VIEW = "Open | webview"

        const val EVENT_LABEL_WEB_VIEW_ERROR = "webview falha | "

        const val EVENT_CATEGORY_WEB_VIEW_ERROR = "Falha webview"

        const val EVENT_PROPERTY_OVERLAY = "overlay"

        const val EVENT_LABEL_TOOLTIP_SELECT_TEAM_CLICK = "tooltip declaracao de preferencias"

        const val EVENT_ACTION_TOOLTIP_SELECT_TEAM_OVERLAY_CLICK = "click | close overlay"

        const val EVENT_LABEL_MODALITY_COVERAGE = "cobertura"

        const val EVENT_LABEL_MODALITY_FUTEBOL = "futebol"

        const val EVENT_LABEL_SECONDARY_TEAMS = "mais times"

        const val EVENT_LABEL_TEAM = "times"

        const val EVENT_LABEL_SPORTS = "esportes"

        const val EVENT_LABEL_CHAMPIONSHIPS = "campeonatos"

        const val EVENT_LABEL_ADD_TEAMS = "adicionar times"

        const val EVENT_LABEL_ADD_CHAMPIONSHIPS = "adicionar campeonatos"

        const val EVENT_LABEL_ADD_SPORTS = "adicionar esportes"

        const val EVENT_LABEL_SPORT_SELECTION = "selecao de esportes"

        const val EVENT_LABEL_SECONDARY_TEAM_SELECTION = "selecao de mais times"

        const val EVENT_LABEL_HEART_TEAM_SELECTION = "selecao de time do coracao"

        const val EVENT_LABEL_CHAMPIONSHIP_SELECTION = "selecao de campeonatos"

        const val EVENT_LABEL_SELECTION_TEAM_CARD = "card de selecao de time"

        /**
         * "x" gives "ge-app | x", and EVENT_LABEL_TEST_AB_EVENT with "b" gives "variante-b", which
         * has no spaces around its hyphen.
         */
        const val EVENT_CATEGORY_TEST_AB = "ge-app | %s"

        const val EVENT_LABEL_TEST_AB_EVENT = "variante-%s"

        const val EVENT_ACTION_TEAMS_GRID_POP_LOGIN = "click | pop login"

        const val EVENT_CATEGORY_TEAMS_GRID_CUSTOMIZATION = "personalizacao-de-time"

        const val EVENT_LABEL_TOOLTIP_CONFIRMATION = "modal confirmacao"

        const val EVENT_ACTION_TEAMS_GRID_VIEW = "view"

        const val EVENT_ACTION_TEAMS_GRID_CLOSE = "close"

        const val EVENT_ACTION_CLICK_CLOSE = "click | close"

        const val EVENT_LABEL_TEAMS_GRID_SELECT_TEAM = "%s | %s"

        const val EVENT_LABEL_TEAMS_GRID_POP_LOGIN_NOT_NOW = "agora nao"

        const val EVENT_ACTION_SWIPE_CARD = "view | card"

        const val EVENT_ACTION_ONBOARDING_COMPLETED = "concluido"

        const val EVENT_ACTION_CLICK_STAY_IN_THE_LOOP = "click | fique por dentro"

        const val EVENT_ACTION_CLICK_GAME_SUMMARY_BACK = "back | open"

        const val EVENT_ACTION_CLICK_GAME_SUMMARY = "click | open"

        const val EVENT_ACTION_CLICK_TOUCHPOINT = "click | %s"

        const val EVENT_LABEL_CLICK_EVENT = "click | %s"

        const val EVENT_ACTION_CLICK_OUTSIDE_MODAL = "click | overlay"

        const val EVENT_ACTION_VIEW_MODAL_LOGIN_INCENTIVE = "view"

        const val EVENT_ACTION_TAG_PLATFORM = "mobile"

        const val EVENT_ACTION_TAG_ENVIRONMENT = "app"

        const val EVENT_ACTION_TAG_LOGGED_USER = "cadun"

        const val EVENT_ACTION_TAG_ANONYMOUS_USER = "anonymous"

        const val EVENT_CATEGORY_LOGIN_INCENTIVE = "incentivo"

        const val EVENT_ACTION_OPEN_IMMERSION_AREA = "swipe | open"

        const val EVENT_ACTION_CLOSE_IMMERSION_AREA = "swipe | close"

        const val EVENT_CATEGORY_TOUCHPOINT_SALES = "touchpoint venda"

        const val EVENT_CATEGORY_SWIPE_IMMERSION_AREA = "match | immersion area"

        const val EVENT_CATEGORY_CLICK_ENRICHMENT_AREA = "match | enrichment area"

        /**
         * Holds the same text as EVENT_CATEGORY_CLICK_ENRICHMENT_AREA.
         */
        const val CONTENT_CATEGORY_MATCH_ENRICHMENT_AREA = "match | enrichment area"

        // Virtual PageViews

        const val CONTENT_TYPE_TEAMS = "personalizacao"

        /**
         * CONTENT_TYPE_TEAMS, CONTENT_CATEGORY_PERSONALIZATION, EVENT_CATEGORY_PERSONALIZATION and
         * EVENT_LABEL_PERSONALIZATION hold this same text.
         */
        const val CONTENT_CATEGORY_TEAMS = "personalizacao"

        const val CONTENT_TYPE_KEY_MULT_CONTENT = "mc"

        const val CONTENT_CATEGORY_SCHEDULE = "agenda"

        const val CONTENT_TYPE_SCHEDULE = "agenda"

        /**
         * Holds "agenda", the same as the SCHEDULE pair above, so values built from the WATCH pair
         * and the SCHEDULE pair match. CONTENT_TYPE_KEY_WATCH holds "assista" instead.
         */
        const val CONTENT_CATEGORY_WATCH = "agenda"

        const val CONTENT_TYPE_WATCH = "agenda"

        const val CONTENT_TYPE_KEY_COVERAGE = "cobertura"

        /**
         * Some CONTENT_TYPE_KEY_* and CONTENT_TYPE_VALUE_* entries differ: "tr" versus "tempo
         * real", "eixo tabelas" versus "tabela", and "mc" versus "multicontent". The cobertura and
         * loja pairs are equal, so converting from one group to the other cannot rely on matching
         * text.
         */
        const val CONTENT_TYPE_KEY_TR = "tr"

        const val CONTENT_TYPE_KEY_PREMIERE = "loja"

        const val CONTENT_TYPE_KEY_TABELAS = "eixo tabelas"

        const val CONTENT_TYPE_KEY_COBERTURA = "cobertura"

        const val CONTENT_TYPE_KEY_WATCH = "assista"

        const val PATH_EDITORIA_KEY = "editoria_path"

        const val CD_TAG = "cd"

        const val CD_TAB_VERTICAL_VIDEOS = "aba_videos_verticais"

        /**
         * Reverses the word order of PATH_EDITORIA_KEY ("path_editoria" versus "editoria_path"),
         * so the two are different keys.
         */
        const val EDITORIAL_PATH_KEY = "path_editoria"

        /**
         * Has a slash on each side, so a contains check only matches "agenda" as a whole path
         * segment.
         */
        const val EDITORIAL_PATH_SCHEDULE = "/agenda/"

        const val CONTENT_TYPE_KEY = "contentType"

        const val CONTENT_CATEGORY_KEY = "contentCategory"

        const val CONTENT_TYPE_VALUE_COBERTURA = "cobertura"

        const val CONTENT_TYPE_VALUE_PREMIERE = "loja"

        const val CONTENT_TYPE_VALUE_TR = "tempo real"

        const val CONTENT_TYPE_VALUE_TABELAS = "tabela"

        const val CONTENT_TYPE_VALUE_MULT_CONTENT = "multicontent"

        const val CONTENT_TYPE_INAPP = "in app"

        const val CONTENT_CATEGORY_SETTINGS = "settings"

        const val CONTENT_TYPE_SETTINGS = "settings"

        const val CONTENT_TYPE_VIDEO = "video"

        const val CONTENT_TYPE_ARTICLE = "materia"

        const val CONTENT_TYPE_GIVE_YOUR_RATING = "de sua nota"

        const val CONTENT_TYPE_MULTICONTENT = "multicontent"

        const val CONTENT_TYPE_MY_TEAM_PREFIX = "meu time | "

        const val CONTENT_TYPE_ONBOARDING = "onboarding"

        const val CONTENT_TYPE_PREMIERE = "loja"

        /**
         * Formatting with one argument returns that argument's text. "x" gives "x", and a % inside
         * the argument is not read as a format sign.
         */
        const val EMPTY_EVENT = "%s"

        const val EMPTY_EDITORIAL_PATH = ""

        const val CONTENT_CATEGORY_INAPP = "in app"

        const val CONTENT_CATEGORY_HOME = "home"

        const val CONTENT_TYPE_HOME_LIVE = "homelive"

        const val CONTENT_TYPE_INTERNAL_KEY = "content_type_internal"

        /**
         * Hyphenated like EVENT_LABEL_TEAM_CONTENT_MULTICONTENT, whereas CONTENT_TYPE_MULTICONTENT
         * and CONTENT_TYPE_VALUE_MULT_CONTENT hold "multicontent" without the hyphen.
         */
        const val CONTENT_TYPE_INTERNAL_MULTICONTENT = "multi-content"

        const val EVENT_LABEL_EVENT_SOCCER = "futebol"

        const val POST_TYPE_REAL_TIME = "eventos-esportivos"

        /**
         * CONTENT_TYPE_CONFRONT, CONTENT_TYPE_VALUE_TR and EVENT_LABEL_TEAM_CONTENT_TRANSMISSION
         * hold this same text.
         */
        const val CONTENT_TYPE_REAL_TIME = "tempo real"

        const val CONTENT_TYPE_INTERNAL_VIDEOS_PAGE = "pagina de videos"

        const val CONTENT_TYPE_VIDEOCONTENT = "videocontent"

        const val SPORT_KEY = "sport"

        const val TEAM_KEY = "team"

        const val CONTENT_PREMIUM_KEY = "targetContentPremium"

        const val CONTENT_TYPE_HOME_PREFIX = "home | "

        /**
         * Has no scheme and ends with a slash; HORIZON_EVENT_URL is this text with a scheme in
         * front.
         */
        const val CONTENT_CATEGORY_BASE_URL = "acmesports.acme.example/"

        const val CONTENT_TYPE_HOME = "home"

        /**
         * Holds 100. Kotlin's take(EVENT_LIMIT_LENGTH) leaves a shorter string unchanged and keeps
         * only the first 100 characters of a 130-character one.
         */
        const val EVENT_LIMIT_LENGTH = 100

        const val CONTENT_HOST_TEAM_KEY = "targetContentTimeMandante"

        const val CONTENT_GUEST_TEAM_KEY = "targetContentTimeVisitante"

        /**
         * Holds the same text as SCREEN_NAME_LIVE_SUBSTRING, and DELIMITER_SLASH_MULTICONTENT
         * below matches SCREEN_NAME_MULTICONTENT_SUBSTRING.
         */
        const val CONFRONT_SEGMENT = "/jogo/"

        const val DELIMITER_SLASH_MULTICONTENT = "/noticia/"

        /**
         * Kotlin's split keeps empty pieces, so "/a/b/".split(DELIMITER_SLASH) gives "", "a", "b",
         * "", which includes an empty first and last element.
         */
        const val DELIMITER_SLASH = "/"

        /**
         * Has no scheme and ends with a slash, so it ends in
         * SCREEN_NAME_LIVE_PATH_EDITORIA_SUBSTRING.
         */
        const val GE_BASE_URL = "sports.acme.example/"

        const val CONTENT_LIVE_VIDEO_KEY = "targetContentLiveVideo"

        const val CONTENT_STATUS_KEY = "targetContentStatus"

        const val CONTENT_TYPE_PREFERENCES = "preferencias"

        const val CONTENT_TYPE_CONFRONT = "tempo real"

        const val CONTENT_CATEGORY_RECTANGLE_WIDGET = "widget-retangulo"

        const val CONTENT_CATEGORY_SQUARE_WIDGET = "widget-quadrado"

        const val PREMIUM_PRODUCT_PREMIERE = "premiere"

        /**
         * The three status values use hyphens or spaces as shown, and they are not the same as the
         * spaced EVENT_PROPERTY_ENDED and EVENT_PROPERTY_PRE_GAME texts.
         */
        const val CONTENT_STATUS_POST_MATCH = "pos-jogo"

        const val CONTENT_STATUS_ONGOING = "em andamento"

        const val CONTENT_STATUS_PRE_MATCH = "pre-jogo"

        const val CONTENT_PREMIUM_PRODUCT_KEY = "targetContentPremiumProduct"

        const val CONTENT_CATEGORY_PERSONALIZATION = "personalizacao"

        const val CONTENT_CATEGORY_POST_PLAYLIST = "post trilho de videos"

        const val INTERACTION_TYPE_KEY = "interactionType"

        const val INTERACTION_TYPE_VIEW = "view"

        const val INTERACTION_TYPE_LOAD = "load"

        const val INTERACTION_TYPE_FOCUS = "focus"

        const val INTERACTION_TYPE_PRINT = "print"

        const val INTERACTION_TYPE_CLICK = "click"

        const val CONTENT_ID_KEY = "targetContentId"

        const val CONTENT_MY_TEAM_KEY = "targetContentTimeCoracao"

        const val CONTENT_CONTESTANTS_KEY = "targetContentContestants"

        const val CONTENT_SEARCH = "busca"

        const val TAB_NAME_TEAM_GAMES = "jogos do time"

        const val EVENT_CATEGORY_MENUSCA = "busca-home"

        const val ELEMENT_POSITION_KEY = "elementPosition"

        const val MAX_ELEMENT_POSITION_KEY = "maxElementPosition"

        const val VISIBILITY_TIME_KEY = "visibilityTimeMs"

        const val ELEMENT_TYPE_KEY = "elementType"

        const val ELEMENT_TIME_ON_SCREEN_KEY = "elementTimeOnScreen"

        const val CONTENT_STARTING_TIME_KEY = "targetContentStartingTime"

        const val TARGET_CONTENT_TYPE = "targetContentType"

        const val CONTENT_TAGS_KEY = "tags"

        const val POST_TYPE_HOME_TEAMS = "times"

        //category
        const val EVENT_CATEGOTY_HOME_TEAMS = "home-de-time"

        const val EVENT_CATEGORY_TAG_FEATURE_LIVE = "destaque live"

        const val EVENT_CATEGORY_TAG_FEATURE = "destaque"

        const val EVENT_CATEGORY_TAG_SCHEDULE = "agenda"

        const val EVENT_CATEGORY_PREFERENCE_CAROUSEL = "carrossel de preferencias"

        /**
         * Holds the same text as EVENT_CATEGORY_TRANSFER_MARKET_BLOCK.
         */
        const val EVENT_CATEGORY_TRANSFERMARKET = "vai e vem do mercado"

        const val EVENT_CATEGORY_MASTERCAT = "gato-mestre"

        const val EVENT_CATEGORY_FLOW_VIDEOS = "flow-videos"

        const val EVENT_CATEGORY_MY_PREFERENCES = "minhas preferencias"

        const val EVENT_CATEGORY_QUALTRICS = "qualtrics"

        const val EVENT_CATEGORY_SALES_SDK = "funil vendas"

        /**
         * Holds the same text as EVENT_PROPERTY_TEAMS_GRID_TEAM_CONTENT_PILL, even though one is
         * named as a category and the other as a property.
         */
        const val EVENT_CATEGORY_TEAM_CONTENT_PILL = "team content pill"

        /**
         * Holds the same text as EVENT_CATEGORY_LOGIN_INCENTIVE.
         */
        const val EVENT_CATEGORY_TOOLTIP_NOTIFICATIONS_INCENTIVE = "incentivo"

        const val EVENT_LABEL_TAG_CLICK = "live"

        //action
        const val EVENT_ACTION_CLICK = "click"

        const val EVENT_ACTION_OLYMPICS_BLOCK_COVERAGE = "cobertura"

        /**
         * EVENT_ACTION_CLICK_SHARE and EVENT_ACTION_ZALNOZA_CLICK_SHARE hold this same text.
         */
        const val EVENT_ACTION_SHARE_BUTTON = "click | share"

        const val EVENT_LABEL_EMPTY_STATE = "empty state"

        const val EVENT_ACTION_OLYMPICS_BLOCK_VIDEO = "video"

        const val EVENT_ACTION_OLYMPICS_BLOCK_MULTICONTENT = "mc"

        const val EVENT_ACTION_OLYMPICS_BLOCK_SPORT_EVENT = "evento-esportivo"

        const val EVENT_ACTION_OLYMPICS_BLOCK_HIGHLIGHT = "click | destaque |"

        const val EVENT_ACTION_OLYMPICS_BLOCK_RAILS_ITEM = "click | item |"

        const val EVENT_ACTION_CLICK_VIDEOS = "click | videos"

        const val EVENT_ACTION_CLICK_SCHEDULE = "click | agenda"

        const val EVENT_ACTION_CLICK_TABS = "click | tabs"

        const val EVENT_ACTION_CLICK_TAG = "click | tag"

        const val EVENT_LABEL_TOMORROW = "amanha"

        const val EVENT_LABEL_TODAY = "hoje"

        /**
         * Both this prefix and the notification one below end in "| ", so the date or name is
         * appended right after them.
         */
        const val EVENT_LABEL_SCHEDULE_DATE_ARROWS = "setas | "

        const val EVENT_LABEL_SCHEDULE_NOTIFICATION = "notificacao | "

        const val EVENT_LABEL_LAST_NEWS_SUPERIOR_RAIL = "click | abas"

        /**
         * Three %s slots: ("videos", "gols", 2) gives "videos | gols | posicao no trilho: 2".
         */
        const val EVENT_LABEL_PLAYLIST = "%s | %s | posicao no trilho: %s"

        /**
         * Holds the same text as EVENT_LABEL_LAST_NEWS_SUPERIOR_RAIL.
         */
        const val EVENT_ACTION_TAB_CLICK = "click | abas"

        const val EVENT_LABEL_YESTERDAY = "ontem"

        const val TAB_NAME_LATEST = "ultimas"

        const val TAB_NAME_VIDEOS = "videos"

        const val EVENT_ACTION_POST_PLAYLIST_VIDEO_CLICK = "click | video"

        const val EVENT_ACTION_POST_PLAYLIST_TITLE_CLICK = "click | title"

        const val EVENT_ACTION_POST_PLAYLIST_SEE_ALL_CLICK = "click | button"

        /**
         * These fragments start with " | ", so they go straight after a preceding word: "title" +
         * EVENT_LABEL_POST_PLAYLIST_VIDEO_POS + 3 gives "title | video position 3".
         */
        const val EVENT_LABEL_POST_PLAYLIST_VIDEO_POS = " | video position "

        const val EVENT_LABEL_POST_PLAYLIST_POST_POS = " | post position "

        const val EVENT_LABEL_POST_PLAYLIST_SEE_ALL = " | veja todos os videos"

        const val EVENT_LABEL_POST_PLAYLIST_DIVIDER = " | "

        const val EVENT_ELEMENT_HOME_LIVE_HERO = "hero"

        const val EVENT_ELEMENT_HOME_LIVE_HERO_UNIQUE = "hero unico"

        const val EVENT_ELEMENT_HOME_LIVE_CARD = "card"

        const val EVENT_ELEMENT_HOME_LIVE_HEADLINE_LINK = "link"

        const val EVENT_ELEMENT_HOME_LIVE_SEE_ALL = "ver-todos"

        const val EVENT_HOME_LIVE_CD = "home_live"

        const val EVENT_DARK_MODE = "darkmode"

        const val EVENT_LABEL_PLATFORM_CD36 = "platform"

        const val EVENT_INTERACTION_SOURCE_HOME_LIVE = "home"

        const val EVENT_LABEL_OLYMPICS_BLOCK = "em alta | "

        const val PATH_EDITORIA_TAG_EMPTY = ""

        const val EVENT_LABEL_BACK_TO_CONFRONT = "return | play by play"

        /**
         * Has no " | " suffix, unlike SCREEN_NAME_TAG_FEED_PREFIX, so appending to it needs its
         * own separator.
         */
        const val EVENT_PROPERTY_TAG_FEED_PREFIX = "feed"

        const val EVENT_CATEGORY_MACRO_NAVIGATION = "navegacao macro"

        const val EVENT_CATEGORY_MICRO_NAVIGATION = "navegacao micro"

        const val EVENT_LABEL_USER_CODE = "user_code"

        const val EVENT_LABEL_USER_CODE_HIT = "user_code_hit"

        const val EVENT_LABEL_WHERE_TO_WATCH = "onde assistir"

        const val EVENT_LABEL_CONSUMPTION_ENVIRONMENT = "consumption_environment"

        const val EVENT_LABEL_SESSION_ID = "session_id"

        const val EVENT_LABEL_POSITION_TYPE = "position_type"

        /**
         * Holds the same text as EVENT_LABEL_CONNECTION_TYPE, so either name produces the same
         * key.
         */
        const val EVENT_LABEL_CONNETION_TYPE = "connection_type"

        const val EVENT_LABEL_STATUS_TRANSMISSION = "status_transmissao"

        const val EVENT_LABEL_CHANGE_TRANSMISSION = "trocar transmissao"

        // tabs
        const val EVENT_PROPERTY_TABS = "abas | %s"
    }
}
