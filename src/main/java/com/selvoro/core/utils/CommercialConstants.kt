/*
 * Holds ad unit paths and targeting key-value pairs. Most are internal to the module. The account,
 * CMS, test unit, league id and match id constants are public.
 */
package com.selvoro.core.utils

internal const val AD_UNIT = "tvg_GE.Home"

internal const val AD_UNIT_SCHEDULE = "tvg_GE/Agenda"
internal const val AD_UNIT_TRANSFER_MARKET = "tvg_GE/Futebol/Central_do_Mercado"
internal const val TVG_POS_VALUE_HOME1_M = "HOME1_M"
internal const val TVG_POS_VALUE_HOME2_M = "HOME2_M"
internal const val TVG_POS_VALUE_FEED_ARENA = "FEED_M"
internal const val TVG_POS_VALUE_MATERIA_TOPO_M = "MATERIA_TOPO_M"

internal const val TVG_POS_EXTRA = "EXTRA"

/**
 * Targeting keys pair with the same-named value constants, for example TVG_CMA_KEY with
 * TVG_CMA_VALUE and TVG_POS_KEY with the TVG_POS_VALUE entries.
 */
internal const val TVG_CMA_KEY = "tvg_cma"
internal const val TVG_PGSTR_KEY = "tvg_pgStr"
internal const val TVG_PGNAME_KEY = "tvg_pgName"
internal const val TVG_POS_KEY = "tvg_pos"
internal const val TVG_URL_KEY = "tvg_url"
internal const val TVG_CMA_VALUE = "sportsportal"
internal const val TVG_PGSTR_VALUE = "sportsportal"
internal const val TVG_PGNAME_VALUE = "index"

internal const val TVG_URL_VALUE = "https://sportsportal.example/"

internal const val TIPO_PAGINA_KEY = "tipo_pagina"
internal const val TIPO_PAGINA_VALUE = "home"
internal const val TIPO_PAGINA_PLACAR_GE_VALUE = "placar-ge"

internal const val AMBIENT_KEY = "ambient"
internal const val AMBIENT_VALUE = "app"

const val AD_ACCOUNT_ID = "YOUR_AD_ACCOUNT_ID"
const val AD_CMS_ID = "YOUR_AD_CMS_ID"
const val AD_UNIT_TEST = "Testes/Validacao/Banner_cinza"
const val LEAGUE_ID_KEY = "leagueId"
const val MATCH_ID_KEY = "matchId"
