/*
 * Holds the tag group names that the urban use cases pass to UrbanRepository as the tagGroup
 * argument. Changing a value means the group is addressed under the new string, so tags set under
 * the old string are no longer reached by these calls.
 */
package com.selvoro.core.domain.usecase.urban

const val TAG_GROUP_TEAM = "time"

const val TAG_GROUP_TEAMS = "times"

const val TAG_GROUP_GOALS = "gols"

const val TAG_GROUP_START_END = "inicio_fim"

const val TAG_GROUP_EXPULSION = "expulsao"

const val TAG_GROUP_LINEUP = "escalacao"

const val TAG_GROUP_VIDEOS = "videos"

const val TAG_GROUP_NEWS = "noticias"

const val TAG_GROUP_VAR = "var"

const val TAG_GROUP_PRE_GAME = "pre_jogo"

const val TAG_GROUP_POST_GAME = "pos_jogo"

const val TAG_GROUP_PENALTY = "penaltis"

const val ATTRIBUTE_FIRST_OPEN = "first_open"
