package com.dortavik.multicontent.core.util.player

/**
 * Private to this file. The values are label names, not the data itself.
 */
private const val USER_ID = "user_id"
private const val APP_INSTANCE_ID = "app_instance_id"

private const val FIREBASE_APP_ID = "firebase_app_id"

private const val GLB_ID_LABEL = "glb_id"
private const val GLB_TIPO_LABEL = "glb_tipo"
private const val TIPO_PAGE_LABEL = "tipo_pagina"
private const val TVG_URL_LABEL = "tvg_url"
private const val LOGADO = "logado"
private const val ANONIMO = "anonimo"
private const val WELREDOR = "welredor"

/**
 * Only a label name. No secret value is stored here.
 */
private const val API_SECRET = "api_secret"

private const val VIDEO = "video"
