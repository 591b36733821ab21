/*
 * Declares a GraphQL query with no variables that fetches onboarding team aggregators, along with
 * the Kotlin types its response decodes into. The query object gives Apollo its text, name and id,
 * a root field built from the generated selections, and an adapter that produces Data. Data nests
 * UserCustomOnboarding, TeamAggregator, Team and Colors, following the query's selection set.
 */
package com.apollographql.apollo.transfermarket.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.transfermarket.data.adapter.UserCustomOnboardingQuery_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.selections.UserCustomOnboardingQuerySelections

/**
 * UserCustomOnboardingQuery:
 *  {
 *    userCustomOnboarding {
 *      teamAggregators {
 *        name
 *        teams {
 *          id
 *          name
 *          nickname
 *          popularName
 *          slug
 *          colors {
 *            primary
 *            secondary
 *            tertiary
 *          }
 *          url
 *          badgeSvg: badge(format: "svg")
 *          badgePng: badge(format: "60x60")
 *        }
 *      }
 *    }
 *  }
 */
class UserCustomOnboardingQuery : Query<UserCustomOnboardingQuery.Data> {
  /**
   * The query has no variables, so any two instances of this exact class are equal, and hashCode
   * matches by using the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed by the schema's Query type, and it carries the
   * generated root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.apollographql.apollo.transfermarket.data.type.Query.type
  ).selections(UserCustomOnboardingQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = UserCustomOnboardingQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * With no variables, nothing is written, whatever withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
  }

  data class Data(
    val userCustomOnboarding: UserCustomOnboarding?
  ) : Query.Data

  data class UserCustomOnboarding(
    val teamAggregators: List<TeamAggregator>?
  )

  /**
   * Both the teams list and each of its entries may be null.
   */
  data class TeamAggregator(
    val name: String,
    val teams: List<Team?>?
  )

  /**
   * badgeSvg and badgePng are aliases of the same badge field, requested with the formats "svg"
   * and "60x60".
   */
  data class Team(
    val id: Int,
    val name: String,
    val nickname: String?,
    val popularName: String,
    val slug: String,
    val colors: Colors?,
    val url: String,
    val badgeSvg: String,
    val badgePng: String
  )

  data class Colors(
    val primary: String?,
    val secondary: String?,
    val tertiary: String?
  )

  companion object {
    /**
     * This text is what the server receives, and the data classes above must keep its field shape.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserCustomOnboarding { userCustomOnboarding { teamAggregators { name teams { id name nickname popularName slug colors { primary secondary tertiary } url badgeSvg: badge(format: \"svg\") badgePng: badge(format: \"60x60\") } } } }"

    const val OPERATION_ID: String = "f1ac17b5e322503670f45825ed01f4bb3f2fd761ec42fbc359cceceaed72942d"

    const val OPERATION_NAME: String = "UserCustomOnboarding"
  }
}
