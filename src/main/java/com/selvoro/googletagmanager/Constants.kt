/*
 * Defines event-tracking strings as compile-time constants and holds no state or behavior, so no
 * call order applies. The constants are map keys for event and content parameters, values for
 * categories, actions, labels, content types and screen names, a few URL fragments, and two
 * regular-expression patterns. Every value is a String except two Ints. Some values carry %s or %d
 * placeholders and are complete only after formatting, while others begin or end with " | " and
 * read as pieces joined around other text. Many different names hold identical text, so code that
 * compares by value cannot tell those constants apart.
 */
package com.selvoro.googletagmanager

/**
 * Only the companion object has members, so an instance of Constants carries nothing, and every
 * value is reached as Constants.NAME.
 */
class Constants {
    /**
     * Each const val is inlined where it is read. A changed value therefore reaches another module
     * only after that module is recompiled.
     */
    companion object {
        /**
         * Keys in this group are camelCase, while several keys further down are snake_case. A
         * key's spelling must be copied exactly rather than inferred from its neighbours.
         */
        const val VISIBILITY_TIME_KEY = "visibilityTimeMs"
        const val PAGE_TITLE = "title"
        const val INTERACTION_TYPE_KEY = "interactionType"
        const val ELEMENT_TYPE_KEY = "elementType"
        const val ELEMENT_POSITION_KEY = "elementPosition"
        const val ELEMENT_TIME_ON_SCREEN_KEY = "elementTimeOnScreen"
        const val MAX_ELEMENT_POSITION_KEY = "maxElementPosition"
        const val SCREEN_NAME_KEY = "screenName"
        const val EVENT_PROPERTY_KEY = "eventProperty"
        const val EVENT_CATEGORY_KEY = "eventCategory"
        const val EVENT_ACTION_KEY = "eventAction"
        const val EVENT_LABEL_KEY = "eventLabel"
        /**
         * EVENT_CATEGORY_TAG_SCHEDULE repeats the text of CONTENT_TYPE_SCHEDULE,
         * CONTENT_TYPE_WATCH, CONTENT_CATEGORY_SCHEDULE and CONTENT_CATEGORY_WATCH. Editing one of
         * them leaves the others unchanged.
         */
        const val EVENT_CATEGORY_TAG_FEATURE = "destaque"
        const val EVENT_CATEGORY_TAG_FEATURE_LIVE = "destaque live"
        const val EVENT_CATEGORY_TAG_SCHEDULE = "agenda"

        // Aplication version
        const val APPLICATION_VERSION = "applicationVersion"
        /**
         * APPLICATION_VERSION above holds a key name, not a version number. EVENT_LIMIT_LENGTH is
         * one of only two Int constants here, and nothing in this file applies it.
         */
        const val EVENT_LIMIT_LENGTH = 100

        //ContentTraffic
        const val CONTENT_ID_KEY = "targetContentId"
        /**
         * CONTENT_ID_KEY above shares the targetContent prefix with the live-video, premium,
         * status, team, contestants and URL keys further down. CONTENT_TAGS_KEY is the one key in
         * that later block without it.
         */
        const val CONTENT_TYPE_KEY = "contentType"
        /**
         * Same text as CONTENT_CATEGORY_INAPP.
         */
        const val CONTENT_TYPE_INAPP = "in app"
        const val CONTENT_TYPE_SCHEDULE = "agenda"
        /**
         * Same text as CONTENT_TYPE_KEY_PREMIERE and CONTENT_TYPE_VALUE_PREMIERE.
         */
        const val CONTENT_TYPE_PREMIERE = "loja"
        const val CONTENT_TYPE_VIDEOCONTENT = "videocontent"
        const val CONTENT_TYPE_HOME = "home"
        const val CONTENT_TYPE_SETTINGS = "settings"
        const val CONTENT_TYPE_PREFERENCES = "preferencias"
        const val CONTENT_TYPE_HOME_LIVE = "homelive"
        const val CONTENT_TYPE_MENU = "menu"
        /**
         * Same text as CONTENT_CATEGORY_TEAMS, CONTENT_CATEGORY_PERSONALIZATION and
         * EVENT_CATEGORY_PERSONALIZATION. EVENT_CATEGORY_TEAMS_GRID_CUSTOMIZATION differs by its
         * hyphenated suffix.
         */
        const val CONTENT_TYPE_TEAMS = "personalizacao"
        /**
         * Same text as CONTENT_TYPE_VALUE_TR and EVENT_LABEL_TEAM_CONTENT_TRANSMISSION, whereas
         * CONTENT_TYPE_KEY_TR holds only "tr".
         */
        const val CONTENT_TYPE_CONFRONT = "tempo real"
        /**
         * Same text as EVENT_CATEGORY_ONBOARDING and EVENT_CATEGORY_PERMISSION.
         */
        const val CONTENT_TYPE_ONBOARDING = "onboarding"
        const val EVENT_PROPERTY_TEAMS_GRID_INITIAL_ONBOARDING = "initial onboarding"
        const val EVENT_PROPERTY_TEAMS_GRID_BOTTOM_BAR = "bottom bar"
        /**
         * Same text as EVENT_CATEGORY_TEAM_CONTENT_PILL.
         */
        const val EVENT_PROPERTY_TEAMS_GRID_TEAM_CONTENT_PILL = "team content pill"
        /**
         * CONTENT_TYPE_WATCH holds the same text as CONTENT_TYPE_SCHEDULE, not that of
         * CONTENT_TYPE_KEY_WATCH. By value alone, the two content types are indistinguishable.
         */
        const val CONTENT_TYPE_WATCH = "agenda"
        /**
         * DELIMITER has no surrounding spaces, unlike the " | " inside most values. Joining "a"
         * and "b" with it gives "a|b", which does not equal a literal written as "a | b".
         */
        const val DELIMITER = "|"
        const val DELIMITER_SLASH = "/"
        /**
         * Same text as SCREEN_NAME_MULTICONTENT_SUBSTRING.
         */
        const val DELIMITER_SLASH_MULTICONTENT = "/noticia/"
        /**
         * Schema versions are held as text. "0.1" is shared by the first two, "1.0" by the last
         * three, and only the _1_1 name holds "1.1".
         */
        const val HORIZON_COMMON_EVENT_SCHEMA_VERSION = "0.1"
        const val HORIZON_COMMON_HIT_SCHEMA_VERSION = "0.1"
        const val HORIZON_COMMON_HIT_SCHEMA_VERSION_1_1 = "1.1"
        const val HORIZON_PROFILE_TEAM_CHOOSE_SCHEMA_VERSION = "1.0"
        const val HORIZON_EVENT_INTERACTIONS_SCHEMA_VERSION = "1.0"
        const val HORIZON_COMMON_SCREEN_TIME_SCHEMA_VERSION = "1.0"
        const val HORIZON_CONTENT_TYPE_COMMON = "common"
        const val HORIZON_CONTENT_TYPE_PROFILE = "profile"

        /**
         * CONFRONT_BASE_URL carries no scheme and ends in a slash. CONFRONT_SEGMENT is the same
         * text as SCREEN_NAME_LIVE_SUBSTRING.
         */
        const val CONFRONT_BASE_URL = "ge.selvoro.com/"
        const val CONFRONT_SEGMENT = "/jogo/"

        const val CONTENT_TYPE_MULTICONTENT = "multicontent"
        const val CONTENT_CATEGORY_KEY = "contentCategory"
        const val CONTENT_CATEGORY_BASE_URL =
            "globoesporte.selvoro.com/"
        const val CONTENT_CATEGORY_INAPP = "in app"
        const val CONTENT_CATEGORY_MENU = "menu"
        const val CONTENT_CATEGORY_TEAMS = "personalizacao"
        const val CONTENT_CATEGORY_POST_PLAYLIST = "post trilho de videos"
        const val CONTENT_CATEGORY_SCHEDULE = "agenda"
        const val CONTENT_CATEGORY_HOME = "home"
        const val CONTENT_CATEGORY_SETTINGS = "settings"
        const val CONTENT_CATEGORY_WATCH = "agenda"
        const val CONTENT_SEARCH = "busca"
        const val CONTENT_CATEGORY_PERSONALIZATION = "personalizacao"


        /**
         * By name, MULT_CONTENT, COBERTURA, TABELAS, PREMIERE and TR each have a
         * CONTENT_TYPE_VALUE_ counterpart below. Only the COBERTURA and PREMIERE pairs hold equal
         * text; for example, CONTENT_TYPE_KEY_TR is "tr" while CONTENT_TYPE_VALUE_TR is "tempo
         * real".
         */
        const val CONTENT_TYPE_KEY_TABELAS = "eixo tabelas"
        const val CONTENT_TYPE_KEY_WATCH = "assista"
        const val CONTENT_TYPE_KEY_MULT_CONTENT = "mc"
        const val CONTENT_TYPE_KEY_TR = "tr"
        /**
         * CONTENT_TYPE_KEY_COVERAGE and CONTENT_TYPE_KEY_COBERTURA hold identical text.
         */
        const val CONTENT_TYPE_KEY_COVERAGE = "cobertura"
        const val CONTENT_TYPE_KEY_PREMIERE = "loja"
        const val CONTENT_TYPE_KEY_COBERTURA = "cobertura"

        /**
         * This key is snake_case, unlike CONTENT_TYPE_KEY. Its multi-content value is hyphenated,
         * so it never equals CONTENT_TYPE_MULTICONTENT, though it does equal
         * EVENT_LABEL_TEAM_CONTENT_MULTICONTENT.
         */
        const val CONTENT_TYPE_INTERNAL_KEY = "content_type_internal"
        const val CONTENT_TYPE_INTERNAL_MULTICONTENT = "multi-content"
        const val CONTENT_TYPE_INTERNAL_VIDEOS_PAGE = "pagina de videos"

        /**
         * The only constant that includes a scheme.
         */
        const val HORIZON_EVENT_URL = "https://globoesporte.selvoro.com/"

        const val CONTENT_LIVE_VIDEO_KEY = "targetContentLiveVideo"
        const val CONTENT_PREMIUM_KEY = "targetContentPremium"
        const val CONTENT_PREMIUM_PRODUCT_KEY = "targetContentPremiumProduct"
        const val CONTENT_STARTING_TIME_KEY = "targetContentStartingTime"
        const val CONTENT_STATUS_KEY = "targetContentStatus"
        const val CONTENT_TAGS_KEY = "tags"


        /**
         * Same text as EVENT_CATEGORY_CLICK_ENRICHMENT_AREA.
         */
        const val CONTENT_CATEGORY_MATCH_ENRICHMENT_AREA = "match | enrichment area"

        /**
         * Same text as CONTENT_TYPE_MULTICONTENT.
         */
        const val CONTENT_TYPE_VALUE_MULT_CONTENT = "multicontent"

        const val CONTENT_TYPE_VALUE_COBERTURA = "cobertura"

        const val CONTENT_TYPE_VALUE_TABELAS = "tabela"

        const val CONTENT_TYPE_VALUE_PREMIERE = "loja"

        const val CONTENT_TYPE_VALUE_TR = "tempo real"

        // Event label
        const val EVENT_LABEL_EMPTY_LABEL = ""

        // Event actions
        const val EVENT_ACTION_AUTOPLAY = "autoplay"
        /**
         * Action values follow an "interaction | target" shape. EVENT_ACTION_SECONDARY_CLICK is
         * identical in text to EVENT_PERSONALIZE_LATER_CLICK.
         */
        const val EVENT_ACTION_PRIMARY_CLICK = "click | personalizar"
        const val EVENT_ACTION_SECONDARY_CLICK = "click | fazer isso depois"
        const val EVENT_ACTION_ONBOARDING_COMPLETED = "concluido"
        const val EVENT_ACTION_PLAY_VIDEO = "click | play"
        const val EVENT_START_USING_CLICK = "click | comecar a usar"
        const val EVENT_NEXT_CLICK = "click | avancar"
        const val EVENT_NO_TEAM_CLICK = "click | nao tenho time"
        const val EVENT_PERSONALIZE_LATER_CLICK = "click | fazer isso depois"
        /**
         * Differs from EVENT_ACTION_CONTINUE_PERSONALIZING_CLICK in the verb it contains, so the
         * two are separate values.
         */
        const val EVENT_CONTINUE_PERSONALIZATION_CLICK = "click | continue personalizando"
        /**
         * snake_case, unlike the other action values in this group.
         */
        const val SCREEN_VIEW_EVENT = "screen_view"
        /**
         * Same text as INTERACTION_TYPE_VIEW, EVENT_ACTION_TEAM_CONTENT_VIEW,
         * EVENT_ACTION_TEAMS_GRID_VIEW and EVENT_ACTION_VIEW_MODAL_LOGIN_INCENTIVE.
         */
        const val EVENT_VIEW = "view"
        const val EVENT_ACTION_IMPRESSION = "impression"
        const val EVENT_ACTION_EDIT_CLICK = "click | edit"
        const val EVENT_LOGIN_CLICK = "click | entrar"
        const val EVENT_ACTION_AUTH_SUCCESS = "premiere | authenticate"
        const val EVENT_GO_TO_MY_GE_CLICK = "click | ir para meu ge"

        // Event action concat
        const val EVENT_ACTION_CLICK_DELETE_PREFERENCE = "click | deletar preferencia"
        const val EVENT_ACTION_CLICK_EDIT_HEART_TEAM = "click | editar time do coracao"
        const val EVENT_ACTION_CLICK_ADD_PREFERENCE = "click | adicionar preferencia"
        /**
         * Shares its target with EVENT_ACTION_CLICK_ADD_PREFERENCE but starts with "view" instead
         * of "click".
         */
        const val EVENT_ACTION_VIEW_PREFERENCE = "view | adicionar preferencia"

        //Event click
        const val EVENT_ACTION_CLICK = "click"
        /**
         * EVENT_ACTION_CLICK above equals the three schedule click actions,
         * EVENT_ACTION_TAG_LIVE_CLICK and INTERACTION_TYPE_CLICK.
         */
        const val EVENT_ACTION_CLICK_TAG = "click | tag"
        const val EVENT_ACTION_CLICK_GAME_SUMMARY = "click | open"
        /**
         * Differs from EVENT_ACTION_CLICK_GAME_SUMMARY only in its first segment.
         */
        const val EVENT_ACTION_CLICK_GAME_SUMMARY_BACK = "back | open"
        const val EVENT_ACTION_CLICK_TABS = "click | tabs"
        const val EVENT_ACTION_CLICK_ADD = "click | adicionar"
        /**
         * A String.format pattern. Formatting it with "x" yields "click | x", and formatting it
         * with no argument throws MissingFormatArgumentException.
         */
        const val EVENT_ACTION_CLICK_OPTION_SHARE = "click | %s"
        const val EVENT_ACTION_CLICK_LOGIN_OR_CREATE_ACCOUNT = "click | entrar ou criar conta"
        const val EVENT_ACTION_CLICK_PERSONALIZE_LATER = "click | personalizar mais depois"
        /**
         * Same pattern as EVENT_ACTION_CLICK_OPTION_SHARE, so both format to identical text for
         * the same argument.
         */
        const val EVENT_ACTION_CLICK_TOUCHPOINT = "click | %s"
        /**
         * A fixed value, unlike the two %s patterns above. It equals what they produce when
         * formatted with "share".
         */
        const val EVENT_ACTION_CLICK_SHARE = "click | share"
        const val EVENT_ACTION_CLICK_OUTSIDE_MODAL = "click | overlay"
        const val EVENT_ACTION_CLICK_GET_OUT = "click | sair"

        // Event category
        const val EVENT_CATEGORY_ONBOARDING = "onboarding"
        const val EVENT_CATEGORY_PREFERENCE_CAROUSEL = "carrossel de preferencias"
        const val EVENT_CATEGORY_LOGIN_INCENTIVE = "incentivo"

        // Event category tag feature

        const val EVENT_LABEL_TAG_CARD_SEE_ALL = "card ver tudo"
        const val EVENT_LABEL_TAG_CARD_CLICKED = "clique no card"
        const val EVENT_LABEL_TAG_LINK_CLICKED = "clique no link | evento unico"

        // Event category touchpoint
        const val EVENT_CATEGORY_TOUCHPOINT_SALES = "touchpoint venda"

        // Event category macro and micro navigation
        const val EVENT_CATEGORY_MACRO_NAVIGATION = "navegacao macro"
        const val EVENT_CATEGORY_MICRO_NAVIGATION = "navegacao micro"

        // Event category match areas
        const val EVENT_CATEGORY_CLICK_ENRICHMENT_AREA = "match | enrichment area"
        /**
         * EVENT_CATEGORY_CLICK_ENRICHMENT_AREA above and this category share the "match | " prefix
         * but name different areas.
         */
        const val EVENT_CATEGORY_SWIPE_IMMERSION_AREA = "match | immersion area"

        // Event actions concat
        const val EVENT_ACTION_CLOSE_IMMERSION_AREA = "swipe | close"
        const val EVENT_ACTION_OPEN_IMMERSION_AREA = "swipe | open"
        const val EVENT_ACTION_HOME_ICON_CLICK = "click | icon"

        // Event actions concat
        const val EVENT_BACK_CLICK = "click | voltar"

        // Event category web view
        const val EVENT_CATEGORY_WEB_VIEW_ERROR = "Falha webview"
        /**
         * These web-view values keep capital letters, unlike the lowercase values around them.
         * EVENT_LABEL_WEB_VIEW_ERROR below ends in " | ", so appending "x" gives "webview falha |
         * x".
         */
        const val EVENT_ACTION_WEB_VIEW = "Open | webview"

        // Event label web view
        const val EVENT_LABEL_WEB_VIEW_ERROR = "webview falha | "


        // Event labels concat
        const val EVENT_LABEL_CLICK_VIDEOS = "%s | %d | %s"
        /**
         * EVENT_LABEL_CLICK_VIDEOS above and both bottom-sheet labels need an integer for %d.
         * Formatting this one with "a" and 2 gives "a | 2 | bottom-sheet opened", while passing a
         * String for %d throws IllegalFormatConversionException.
         */
        const val EVENT_LABEL_BOTTOM_SHEET_OPENED = "%s | %d | bottom-sheet opened"
        const val EVENT_LABEL_BOTTOM_SHEET_CLOSED = "%s | %d | bottom-sheet closed"
        const val EVENT_LABEL_ADD_SPORTS = "adicionar esportes"
        const val EVENT_LABEL_ADD_CHAMPIONSHIPS = "adicionar campeonatos"
        const val EVENT_LABEL_ADD_TEAMS = "adicionar times"
        const val EVENT_LABEL_BOTTOM_SHEET_LOGIN = "bottom-sheet login"
        const val EVENT_LABEL_BOTTOM_SHEET_PERSONALIZE = "bottom-sheet personalizar"
        /**
         * These two join words with hyphens, while EVENT_LABEL_BOTTOM_SHEET_LOGIN and
         * EVENT_LABEL_BOTTOM_SHEET use spaces.
         */
        const val EVENT_LABEL_BOTTOM_SHEET_ADD_MY_PREFERENCE = "bottom-sheet-adicionar-minhas-preferencias"
        const val EVENT_LABEL_BOTTOM_SHEET_OUT_OF_PREFERENCE = "bottom-sheet-sair-minhas-preferencias"

        const val EVENT_LABEL_TAG_CLICK = "live"
        /**
         * Schedule labels ending in " | " are prefixes. Appending "x" to EVENT_LABEL_SCHEDULE_TABS
         * gives "abas | x".
         */
        const val EVENT_LABEL_SCHEDULE_TABS = "abas | "
        const val EVENT_LABEL_SCHEDULE_DATE_ARROWS = "setas | "
        const val EVENT_LABEL_SCHEDULE_DATE_BACKWARD_ARROW = "para trás | "
        const val EVENT_LABEL_SCHEDULE_DATE_FORWARD_ARROW = "para frente | "
        const val EVENT_LABEL_SCHEDULE_MATCH_WITH_TR = "evento | "
        const val EVENT_LABEL_SCHEDULE_POST_GROUPER = "post agrupador | "
        const val EVENT_LABEL_SCHEDULE_MATCH_WITHOUT_TR = "evento sem tr | "
        const val EVENT_LABEL_SCHEDULE_NOTIFICATION = "notificacao | "
        const val EVENT_LABEL_SCHEDULE_MATCH_POST_GROUPER_WITH_TR = "evento do post agrupador | "
        const val EVENT_LABEL_SCHEDULE_MATCH_POST_GROUPER_WITHOUT_TR =
            "evento do post agrupador sem tr | "

        // Schedule event actions
        const val EVENT_ACTION_SCHEDULE_CLICKED = "click"
        /**
         * The three schedule click actions hold the same "click", so the action value alone does
         * not say which schedule element was clicked.
         */
        const val EVENT_ACTION_SCHEDULE_DATE_CLICKED = "click"
        const val EVENT_ACTION_SCHEDULE_TAB_CLICKED = "click"
        const val EVENT_ACTION_SCHEDULE_ENABLED = "turn on"
        const val EVENT_ACTION_SCHEDULE_DISABLED = "turn off"
        const val EVENT_ACTION_SCHEDULE_GROUP_EXPAND = "expand"
        const val EVENT_ACTION_SCHEDULE_GROUP_COLLAPSE = "collapse"

        //Event non interaction

        const val EVENT_NON_INTERACTION = "nonInteraction"

        //Event Label
        const val EVENT_LABEL_CANCEL_AUTOPLAY_VIDEO = "cancel autoplay | pos jogo"
        /**
         * These post-game labels follow a "what | where" shape, except
         * EVENT_LABEL_BACK_TO_CONFRONT.
         */
        const val EVENT_LABEL_POST_GAME_READ_CHRONICS = "ler cronica | pos jogo"
        const val EVENT_LABEL_POST_GAME_SEE_HIGHLIGHTS = "ver melhores momentos | cronica"
        const val EVENT_LABEL_PLAY_VIDEO = "play video | pos jogo"
        const val EVENT_LABEL_BACK_TO_CONFRONT = "return | play by play"


        // Event label sales sdk
        const val EVENT_CATEGORY_SALES_SDK = "funil vendas"
        const val EVENT_ACTION_SALES_CANCEL = "premiere | cancel"
        const val EVENT_ACTION_SALES_SUCCESS = "premiere | confirm purchase"
        const val EVENT_ACTION_SALES_FAILURE = "premiere | fail"
        const val EVENT_LABEL_AUTH_SUCCESS = "autenticacao"

        /**
         * EVENT_ACTION_TAG_LANDING_PAGE_PURCHASE and
         * EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_PURCHASE hold identical text.
         */
        const val EVENT_ACTION_TAG_LANDING_PAGE_PURCHASE = "premiere | purchase"
        /**
         * Identical in text to EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_LINK_ASSOCIATION.
         */
        const val EVENT_ACTION_TAG_LANDING_PAGE_LOGIN = "premiere | login"
        const val EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_PURCHASE = "premiere | purchase"
        const val EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_LINK_ASSOCIATION = "premiere | login"
        const val EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_CHECK_BOX = "premiere | check"
        const val EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_CLICK = "premiere | click"
        const val EVENT_ACTION_TAG_LANDING_PAGE_PREMIERE_CLOSE = "premiere | close"
        const val EVENT_LABEL_TAG_LANDING_PAGE_PREMIERE = "comece a assistir"
        const val EVENT_LABEL_TAG_LOGIN_PREMIER = "botao | ja sou assinante"
        const val EVENT_LABEL_TAG_LANDING_PAGE_PREMIERE_LINK_ASSOCIATION =
            "link | entrar com operadora"
        const val EVENT_LABEL_TAG_BANNER_PREMIERE = "header"
        const val EVENT_LABEL_TAG_SUBSCRIBE_FLOATING = "barra flutuante | assine agora"
        const val EVENT_LABEL_TAG_SALES_SUBSCRIBE_NOW = "botao | assine premiere"
        const val EVENT_LABEL_TAG_SALES_CANCEL = "cancelamento"
        const val EVENT_LABEL_TAG_SALES_SUCCESS = "finalizacao de compra"
        const val EVENT_LABEL_TAG_SALES_FAIL = "falha na transação"
        const val EVENT_LABEL_TAG_CLOSE_LANDING_PAGE = "fechar | landing page"
        const val EVENT_ACTION_TAG_LIVE_CLICK = "click"

        // Event action list
        const val EVENT_ACTION_TAG_PLATFORM = "mobile"
        /**
         * EVENT_ACTION_TAG_PLATFORM above and the environment, logged-user and anonymous-user
         * names hold values. The EVENT_LABEL_ names that follow hold snake_case key names instead.
         */
        const val EVENT_ACTION_TAG_ENVIRONMENT = "app"
        const val EVENT_ACTION_TAG_LOGGED_USER = "cadun"
        const val EVENT_ACTION_TAG_LIVE_SEE_ALL = "live | ver todos"
        const val EVENT_ACTION_TAG_LIVE_GO_TO = "ir para evento"
        const val EVENT_ACTION_TAG_LIVE_SELECT = "selecionar evento"
        const val EVENT_ACTION_TAG_ANONYMOUS_USER = "anonymous"
        const val EVENT_LABEL_USER_CODE = "user_code"
        /**
         * The numeric suffixes in some of these names are not part of their values.
         */
        const val EVENT_LABEL_PROVIDER_USER_CODE_HIT_CD97 = "provider_user_code_hit"
        const val EVENT_LABEL_PROVIDER_USER_CODE_BACKUP_CD99 = "provider_user_code_backup"
        const val EVENT_LABEL_USER_CODE_HIT = "user_code_hit"
        const val EVENT_LABEL_USER_CODE_PROVIDER = "user_code_provider"
        const val EVENT_LABEL_CONSUMPTION_ENVIRONMENT = "consumption_environment"
        const val EVENT_LABEL_SESSION_ID = "session_id"
        const val EVENT_LABEL_EMPTY = ""
        const val EVENT_LABEL_CONNECTION_TYPE = "connection_type"
        const val EVENT_LABEL_USER_CODE_PROVIDER_HIT = "user_code_provider_hit"
        const val EVENT_LABEL_PROVIDER_HIT_CD96 = "provider_hit"
        const val EVENT_LABEL_PROVIDER_BACKUP_CD98 = "provider_backup"
        const val EVENT_LABEL_PLATFORM_CD36 = "platform"
        const val EVENT_LABEL_ENVIRONMENT_CD1 = "environment"
        const val EVENT_LABEL_STATUS_TRANSMISSION = "status_transmissao"


        /**
         * Three content status values, each different from the others.
         */
        const val CONTENT_STATUS_PRE_MATCH = "pre-jogo"
        const val CONTENT_STATUS_ONGOING = "em andamento"
        const val CONTENT_STATUS_POST_MATCH = "pos-jogo"
        /**
         * EDITORIAL_PATH_KEY and PATH_EDITORIA_KEY hold the same two words in opposite order, so
         * they are different keys.
         */
        const val EDITORIAL_PATH_KEY = "path_editoria"
        const val PATH_EDITORIA_KEY = "editoria_path"
        const val EMPTY_EDITORIAL_PATH = ""
        const val EVENT_LABEL_EMPTY_STATE = "empty state"
        const val EVENT_INTERACTION_SOURCE_HOME_LIVE = "home"
        /**
         * Differs from GE_HOME_LIVE_KEY by its prefix, and from EVENT_INTERACTION_SOURCE_HOME_LIVE
         * by its suffix.
         */
        const val EVENT_HOME_LIVE_CD = "home_live"
        /**
         * Uses the host ge.selvoro.com, while SCREEN_NAME_TAG_HOME uses globoesporte.selvoro.com/, so
         * the two names never compare equal.
         */
        const val SCREEN_NAME_HOME_GE = "eixo inicio | ge.selvoro.com"
        /**
         * Follows the targetContent key pattern, though its name lacks the KEY suffix.
         */
        const val TARGET_CONTENT_TYPE = "targetContentType"
        const val EVENT_ACTION_CONTINUE_PERSONALIZING_CLICK = "click | continuar personalizando"

        /**
         * This is SCREEN_NAME_TAG_CONFRONT followed by %s. Formatting with "x" gives "tr | x", the
         * same as SCREEN_NAME_TAG_CONFRONT + "x".
         */
        const val SCREEN_NAME_TAG_CONFRONT_FORMAT = "tr | %s"
        const val EVENT_CATEGORY_PERMISSION = "onboarding"

        const val EVENT_ACTION_ENABLE_LOCATION = "click | habilitar localizacao"
        /**
         * EVENT_ACTION_DISABLE_LOCATION and EVENT_ACTION_DISABLE_NOTIFICATION hold identical text.
         */
        const val EVENT_ACTION_DISABLE_LOCATION = "click | agora nao"

        const val EVENT_LABEL_ENABLE_LOCATION = "habilitar localizacao"

        const val SCREEN_NAME_LOCATION_PERMISSION = "onboarding | habilitar localizacao"

        const val EVENT_ACTION_ENABLE_NOTIFICATION = "click | habilitar notificacoes"
        const val EVENT_ACTION_DISABLE_NOTIFICATION = "click | agora nao"

        const val EVENT_LABEL_ENABLE_NOTIFICATION = "habilitar notificacoes"

        /**
         * SCREEN_NAME_LOCATION_PERMISSION ends with EVENT_LABEL_ENABLE_LOCATION. This screen name
         * ends in the singular form, so it does not end with the plural
         * EVENT_LABEL_ENABLE_NOTIFICATION.
         */
        const val SCREEN_NAME_NOTIFICATION_PERMISSION = "onboarding | habilitar notificacao"

        const val EVENT_LABEL_SPLASH_SCREEN = "splash screen"
        const val EVENT_LABEL_CHAMPIONSHIPS = "campeonatos"
        const val EVENT_LABEL_SPORTS = "esportes"
        const val EVENT_LABEL_TEAM = "times"

        const val SCREEN_NAME_ONBOARDING_SPLASH_SCREEN = "onboarding | splash screen"
        const val SCREEN_NAME_SPORT_SELECTION = "onboarding | seletor de esportes"
        const val SCREEN_NAME_CHAMPIONSHIP_SELECTION = "onboarding | seletor de campeonatos"

        const val SCREEN_NAME_HEART_TEAM_SELECTION = "onboarding | seletor de time do coracao"
        const val SCREEN_NAME_SECONDARY_TEAM_SELECTION = "onboarding | seletor de mais times"

        const val EVENT_LABEL_TAPUME_TYPE = "login"
        /**
         * A prefix. Appending "x" gives "exit onboarding | x".
         */
        const val EVENT_LABEL_EXIT_ONBOARDING = "exit onboarding | "
        const val EVENT_ACTION_TOOLTIP_LOGIN_VIEW = "view | tooltip login"
        const val EVENT_ACTION_TOOLTIP_LOGIN_CLICK = "click | tooltip login"

        const val EVENT_LABEL_TOOLTIP_LOGIN_ENTER = "entrar"
        const val EVENT_LABEL_TOOLTIP_LOGIN_LATER = "lembrar depois"
        const val EVENT_LABEL_TOOLTIP_LOGIN_CLOSE = "close overlay"

        const val EVENT_ACTION_TOOLTIP_SELECT_TEAM_OVERLAY_CLICK = "click | close overlay"
        const val EVENT_LABEL_TOOLTIP_SELECT_TEAM_CLICK = "tooltip declaracao de preferencias"
        const val EVENT_LABEL_TOOLTIP_CAROUSEL_CLICK = "informativo pos onboarding"

        /**
         * Needs three arguments; formatting with "a", "b", "c" gives "a | b | c". The tapume
         * variant fixes the first segment and needs two.
         */
        const val EVENT_LABEL_TOUCHPOINT_IMPRESSION = "%s | %s | %s"
        const val EVENT_LABEL_TOUCHPOINT_TAPUME_IMPRESSION = "tapume | %s | %s"
        const val EVENT_CATEGORY_TEAM_CONTENT_PILL = "team content pill"
        const val EVENT_ACTION_TEAM_CONTENT_VIEW = "view"
        const val EVENT_LABEL_TEAM_CONTENT_CUSTOMIZE = "personalizar"
        const val EVENT_LABEL_TEAM_CONTENT_MULTICONTENT = "multi-content"
        const val EVENT_LABEL_TEAM_CONTENT_TRANSMISSION = "tempo real"
        /**
         * Formatting with "a" and "b" gives "a | b".
         */
        const val EVENT_LABEL_TEAMS_GRID_SELECT_TEAM = "%s | %s"

        const val EVENT_LABEL_TEAMS_GRID_POP_CLOSE_SELECT = "escolher meu time"
        /**
         * Equals the target part of EVENT_ACTION_SECONDARY_CLICK, the text after "click | ".
         */
        const val EVENT_LABEL_TEAMS_GRID_POP_CLOSE_LATER = "fazer isso depois"

        const val EVENT_LABEL_TEAMS_GRID_POP_LOGIN_NOT_NOW = "agora nao"
        const val EVENT_LABEL_HOME_AVATAR_LOGIN_NOTIFICATION = "login notification"
        const val EVENT_LABEL_TAG_CHECK_BOX = "checkbox | termos de uso"
        const val EVENT_LABEL_TAG_CLICK_TERM = "link | termos de uso"
        const val EVENT_LABEL_MODALITY_FUTEBOL = "futebol"
        const val EVENT_LABEL_MODALITY_COVERAGE = "cobertura"
        const val CONTENT_MY_TEAM_KEY = "targetContentTimeCoracao"
        const val CONTENT_HOST_TEAM_KEY = "targetContentTimeMandante"
        const val CONTENT_GUEST_TEAM_KEY = "targetContentTimeVisitante"
        const val CONTENT_CONTESTANTS_KEY = "targetContentContestants"
        const val CONTENT_URL_KEY = "targetContentUrl"

        const val EVENT_ACTION_VIEW_MODAL_LOGIN_INCENTIVE = "view"

        const val PREMIUM_PRODUCT_PREMIERE = "premiere"

        const val URL_TYPE_KEY = "urlType"

        const val EVENT_ACTION_POST_PLAYLIST_SEE_ALL_CLICK = "click | button"
        const val EVENT_ACTION_POST_PLAYLIST_TITLE_CLICK = "click | title"
        const val EVENT_ACTION_POST_PLAYLIST_VIDEO_CLICK = "click | video"
        /**
         * These post-playlist pieces start with " | " and act as suffixes. "t" +
         * EVENT_LABEL_POST_PLAYLIST_POST_POS + 2 gives "t | post position 2", with the trailing
         * space separating the number.
         */
        const val EVENT_LABEL_POST_PLAYLIST_SEE_ALL = " | veja todos os videos"
        const val EVENT_LABEL_POST_PLAYLIST_POST_POS = " | post position "
        const val EVENT_LABEL_POST_PLAYLIST_VIDEO_POS = " | video position "
        const val EVENT_LABEL_POST_PLAYLIST_DIVIDER = " | "

        // goal card share
        const val EVENT_LABEL_GOAL_CARD = "card de gol"
        const val EVENT_LABEL_GOAL_CARD_SHARE_OPTION = "card de gol | janela de compartilhamento"
        /**
         * Formatting with "x" gives "share x". The three GOAL_CARD_SHARE_ values after it are
         * plain text.
         */
        const val GOAL_CARD_SHARE_SHARE = "share %s"
        const val GOAL_CARD_SHARE_SHARE_GENERIC = "generico"
        const val GOAL_CARD_SHARE_WITHOUT_SCOREBOARD = "sem placar"
        const val GOAL_CARD_SHARE_WITH_SCOREBOARD = "com placar"
        /**
         * INTERACTION_TYPE_CLICK and INTERACTION_TYPE_VIEW repeat the text of EVENT_ACTION_CLICK
         * and EVENT_VIEW.
         */
        const val INTERACTION_TYPE_CLICK = "click"
        const val INTERACTION_TYPE_LOAD = "load"
        const val INTERACTION_TYPE_FOCUS = "focus"
        const val INTERACTION_TYPE_PRINT = "print"
        const val INTERACTION_TYPE_VIEW = "view"

        const val EVENT_CATEGORY_PERSONALIZATION = "personalizacao"
        /**
         * Hyphenated, so it differs from EVENT_CATEGORY_PERSONALIZATION.
         */
        const val EVENT_CATEGORY_TEAMS_GRID_CUSTOMIZATION = "personalizacao-de-time"
        const val EVENT_CATEGORY_MY_PREFERENCES = "minhas preferencias"
        const val EVENT_ACTION_TEAMS_GRID_CLOSE = "close"
        const val EVENT_ACTION_TEAMS_GRID_VIEW = "view"
        const val EVENT_ACTION_TEAMS_GRID_SELECT = "select"
        const val EVENT_ACTION_TEAMS_GRID_POP_CLOSE = "click | pop close"
        const val EVENT_ACTION_TEAMS_GRID_POP_LOGIN = "click | pop login"
        const val EVENT_LABEL_SECONDARY_TEAMS = "mais times"
        const val EVENT_LABEL_BOTTOM_SHEET = "bottom sheet"
        const val SCREEN_NAME_PREFERENCES = "preferencias | minhas preferencias"
        const val SCREEN_TOOLTIP_PREFERENCES_CAROUSEL = "informativo pos onboarding"
        const val SCREEN_TOOLTIP_PREFERENCES_SELECT_TEAM = "tooltip declaracao de preferencias"
        const val EVENT_CATEGORY_HOME_AVATAR_ICON = "user icon"

        /**
         * Both URL patterns below end in ghtml as well.
         */
        const val SCREEN_NAME_GHTML = ".ghtml"

        const val EVENT_LABEL_TEAMS_GRID_POP_LOGIN = "entrar ou criar conta globo gratis"

        const val PATH_EDITORIA_TAG_EMPTY = ""

        /**
         * EVENT_LABEL_HEART_TEAM contains accented letters, while EVENT_LABEL_HEART_TEAM_SELECTION
         * and SCREEN_NAME_HEART_TEAM_SELECTION spell the same words without them. Text comparisons
         * between the two spellings do not match.
         */
        const val EVENT_LABEL_HEART_TEAM = "time do coração"
        const val EVENT_LABEL_HEART_TEAM_SELECTION = "selecao de time do coracao"
        const val EVENT_LABEL_SECONDARY_TEAM_SELECTION = "selecao de mais times"

        const val SCREEN_NAME = "screen_name"
        const val SCREEN_NAME_SEARCH = "busca | explorar"
        const val SCREEN_NAME_WEB_VIEW = "webview"

        // Login screen names
        const val SCREEN_NAME_GLOBOID_LOGIN = "login"
        /**
         * Login screen names are snake_case and carry no " | " segments.
         */
        const val SCREEN_NAME_GLOBOID_LOGIN_FACEBOOK = "login_facebook"
        const val SCREEN_NAME_GLOBOID_LOGIN_GOOGLE = "login_google"
        const val SCREEN_NAME_GLOBOID_PRIVACY_POLICIES = "politica_privacidade"
        const val SCREEN_NAME_GLOBOID_PROVISIONING = "provisionamento"
        const val SCREEN_NAME_GLOBOID_REMEMBER_LOGIN = "recuperacao_login"
        const val SCREEN_NAME_GLOBOID_REMEMBER_PASSWORD = "recuperacao_senha"
        const val SCREEN_NAME_GLOBOID_SIGNUP = "complemento_cadastro"
        const val SCREEN_NAME_GLOBOID_USER_TERMS = "termos"

        /**
         * Screen-name prefixes. Appending "x" to SCREEN_NAME_TAG_FEED_PREFIX gives "feed | x".
         */
        const val SCREEN_NAME_TAG_FEED_PREFIX = "feed | "
        const val SCREEN_NAME_TAG_IN_APP_PREFIX = "in app | "
        const val SCREEN_NAME_TAG_LIVE_PREFIX = "tr | native video | "
        const val SCREEN_NAME_TAG_MULTICONTENT_PREFIX = "mc | "
        const val SCREEN_NAME_TAG_VIDEOCONTENT_PREFIX = "videocontent | "
        const val SCREEN_NAME_TAG_MENU = "menu"
        const val SCREEN_NAME_TAG_MY_TEAM_FEED_PREFIX = "eixo meu time | "
        const val SCREEN_NAME_TAG_HOME = "eixo inicio | globoesporte.selvoro.com/"
        const val SCREEN_NAME_TAG_HOME_LIVE = "eixo inicio | homelive"
        const val SCREEN_NAME_TAG_SCHEDULE_FOR_YOU = "eixo agenda | pra voce"
        const val SCREEN_NAME_TAG_SCHEDULE_CHAMPIONSHIPS = "eixo agenda | todos os jogos"
        const val SCREEN_NAME_TAG_SETTINGS = "settings"
        const val SCREEN_NAME_TAG_TEAMS = "eixo meu time | selecao de time"
        const val SCREEN_NAME_TAG_WATCH = "eixo assista"
        const val SCREEN_NAME_TAG_SALES_LANDING_PREMIERE = "loja | premiere"
        const val SCREEN_NAME_TAG_CONFRONT = "tr | "
        /**
         * A trailing part of both CONTENT_CATEGORY_BASE_URL and CONFRONT_BASE_URL, so searching
         * for it succeeds on either.
         */
        const val SCREEN_NAME_LIVE_PATH_EDITORIA_SUBSTRING = "selvoro.com/"
        const val SCREEN_NAME_LIVE_SUBSTRING = "/jogo/"
        const val SCREEN_NAME_VIDEO_PAGE = "pv | "

        /**
         * Has no leading slash, unlike the two substrings below it.
         */
        const val SCREEN_NAME_MY_TEAM_FEED_SUBSTRING = "times/"
        const val SCREEN_NAME_MULTICONTENT_SUBSTRING = "/noticia/"
        const val SCREEN_NAME_VIDEOCONTENT_SUBSTRING = "/video/"

        /**
         * In this raw string every backslash reaches the regex engine, so \/ matches "/". The
         * pattern is unanchored. For example, "/agenda/a/b.ghtml" matches with group 1 = "agenda",
         * one middle segment "a/", then "b.ghtml". "/agenda/b.ghtml" fails because at least one
         * middle segment is required.
         */
        const val INAPP_WEBVIEW_URL_PATTERN = """\/(agenda|tabelas)\/(?:[a-zA-Z0-9-]+\/)+[a-zA-Z0-9-]+.ghtml"""
        /**
         * Anchored only at the end. For "/a/b/noticia/c/d.ghtml", group 1 backtracks from its
         * greedy match to "a/b", group 2 is "noticia" and group 3 is "c/d.ghtml". Text after
         * ".ghtml" makes the match fail.
         */
        const val MULTICONTENT_URL_PATTERN = """\/([a-zA-Z0-9\-\/]+)\/(noticia|post)\/([a-zA-Z0-9\-\/]+\.ghtml)$"""

        /**
         * Preference-flow screen names. Each shares its selector wording with an onboarding screen
         * name above, but uses a different first segment.
         */
        const val SCREEN_NAME_SPORTS_SELECTION_PREFERENCE = "preferencias | seletor de esportes"
        const val SCREEN_NAME_CHAMPIONSHIP_SELECTION_PREFERENCE = "preferencias | seletor de campeonatos"
        const val SCREEN_NAME_TEAM_SELECTION_PREFERENCE = "preferencias | seletor de mais times"

        const val EVENT_LABEL_SPORT_SELECTION = "selecao de esportes"
        const val EVENT_LABEL_CHAMPIONSHIP_SELECTION = "selecao de campeonatos"

        /**
         * Lowercase single-word keys, unlike the camelCase and snake_case keys elsewhere.
         */
        const val SPORT_KEY = "sport"
        const val TEAM_KEY = "team"

        const val GE_HOME_LIVE_KEY = "ge_home_live"

        /**
         * Element values. EVENT_ELEMENT_HOME_LIVE_HERO_UNIQUE begins with the text of
         * EVENT_ELEMENT_HOME_LIVE_HERO, so a prefix check cannot separate the two.
         */
        const val EVENT_ELEMENT_HOME_LIVE_SEE_ALL = "ver-todos"
        const val EVENT_ELEMENT_HOME_LIVE_HERO = "hero"
        const val EVENT_ELEMENT_HOME_LIVE_CARD = "card"
        const val EVENT_ELEMENT_HOME_LIVE_HERO_UNIQUE = "hero unico"
        const val EVENT_ELEMENT_HOME_LIVE_HEADLINE_LINK = "link"

        /**
         * The second Int constant. It holds 1, not 0, so it is offset by one from Kotlin's
         * zero-based list indexes.
         */
        const val TABS_FIRST_INDEX_FOR_TRACKING = 1
    }
}
