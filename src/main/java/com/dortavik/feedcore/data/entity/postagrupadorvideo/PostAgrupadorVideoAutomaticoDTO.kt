package com.dortavik.feedcore.data.entity.postagrupadorvideo

/**
 * The automatic video group ("post-agrupador-video-automatico"): read and mapped as a video group.
 */
class PostAgrupadorVideoAutomaticoDTO : PostAgrupadorVideoDTO()
