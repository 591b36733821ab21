/*
 * Holds the tag group keys that the use cases pass to UrbanRepository. ClearAllTagsUseCaseImpl
 * clears each of the eight keys.
 */
package com.selvoro.domain.usecase.urban

const val TAG_GROUP_TEAM = "time"
const val TAG_GROUP_TEAMS = "times"
const val TAG_GROUP_GOALS = "gols"
const val TAG_GROUP_START_END = "inicio_fim"
const val TAG_GROUP_EXPULSION = "expulsao"
const val TAG_GROUP_LINEUP = "escalacao"
const val TAG_GROUP_VIDEOS = "videos"
const val TAG_GROUP_NEWS = "noticias"
