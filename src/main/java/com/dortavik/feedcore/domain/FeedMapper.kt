package com.dortavik.feedcore.domain

/**
 * Public, unlike the other type strings, so code outside this file can match ad banner posts.
 */
const val TYPE_AD_BANNER = "ad-banner"
private const val TYPE_WEBSTORIES = "webstories-agregador"
private const val TYPE_POST_COBERTURA = "cobertura"
private const val TYPE_POST_VIDEO = "video"
private const val TYPE_POST_STORY_AMP = "stories"
private const val TYPE_POST_MATERIA = "materia"
private const val TYPE_POST_TREND_NEWS = "post-mais-lidas"
private const val TYPE_AD_SPECIAL = "ad-special"
private const val TYPE_PRE_FEED = "pre-feed"
private const val TYPE_MEDAL_BOARD = "card-quadro-de-medalhas-tokyo2021"
private const val TYPE_POST_ESPECIAL_PUBLICITARIO = "especial_publicitario"
private const val TYPE_ZALNOZA = "post-zalnoza"
private const val TYPE_POST_EVENTOS_ESPORTIVOS = "eventos-esportivos"

private const val TYPE_POST_PLAYLIST = "post-playlist"

/**
 * Same value as TYPE_POST_VIDEO but kept as its own constant, so either can change without the
 * other.
 */
private const val VIDEO_SLIDE_TYPE = "video"

private const val TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO = "post-agrupador-video-automatico"

private const val TYPE_POST_AGRUPADOR_VIDEO = "post-agrupador-video"

private const val TYPE_POST_AGRUPADOR_MATERIA = "post-agrupador-materia"

private const val TYPE_POST_AGRUPADOR_VIDEO_GSHOW = "post-agrupador-video-gshow"
