/*
 * Holds one shared Apollo ObjectType descriptor named EditorialTeamColors in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class EditorialTeamColors {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EditorialTeamColors").build()}
}
