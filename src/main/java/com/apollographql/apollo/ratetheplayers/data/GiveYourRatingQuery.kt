/*
 * Defines a GraphQL query that takes a match and a team and fetches the editorial rating data for
 * that team, its athletes and coaches, the public vote ranges, and the match event with both teams
 * and the score. The nested data classes mirror the nesting of the query document, so each
 * selection maps to one class. The response adapter reads the JSON result into Data, and
 * serializeVariables writes matchId and teamId through the variables adapter. rootField exposes
 * the same selection tree starting from the Query type.
 */
package com.apollographql.apollo.ratetheplayers.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.ratetheplayers.data.adapter.GiveYourRatingQuery_ResponseAdapter
import com.apollographql.apollo.ratetheplayers.data.adapter.GiveYourRatingQuery_VariablesAdapter
import com.apollographql.apollo.ratetheplayers.data.selections.GiveYourRatingQuerySelections

/**
 * matchId feeds both the editorialRating filter and eventByMatchID(id:), while teamId is used only
 * in the editorialRating filter.
 */
data class GiveYourRatingQuery(val matchId: Int, val teamId: Int) : Query<GiveYourRatingQuery.Data> {
  /**
   * Both root fields are nullable, so a response can carry one without the other.
   */
  data class Data(
    val editorialRating: EditorialRating?,
    val eventByMatchID: EventByMatchID?
  ) : Query.Data

  data class EditorialRating(
    val team: Team?,
    val athletes: List<Athlete?>?,
    val coachs: List<Coach?>?,
    val rangePublicVotes: List<RangePublicVote?>?
  )

  data class EventByMatchID(
    val url: String?,
    val match: Match
  )

  /**
   * Each class with __typename pairs the type name with a non-null object holding the fields of
   * one "... on" fragment from the document.
   */
  data class Team(
    val __typename: String,
    val onTeam: OnTeam
  )

  data class Athlete(
    val __typename: String,
    val onRatingAthlete: OnRatingAthlete
  )

  /**
   * publicVote sits beside the fragment object because the document selects it after the "... on
   * RatingCoach" block, not inside it.
   */
  data class Coach(
    val __typename: String,
    val publicVote: Double?,
    val onRatingCoach: OnRatingCoach
  )

  data class RangePublicVote(
    val __typename: String,
    val onRangePublicVote: OnRangePublicVote
  )

  data class Match(
    val homeTeam: HomeTeam?,
    val awayTeam: AwayTeam?,
    val scoreboard: Scoreboard?
  )

  /**
   * badge_svg and badge_png are aliases for the same badge field requested with different format
   * arguments.
   */
  data class OnTeam(
    val badge_svg: String,
    val badge_png: String,
    val name: String,
    val popularName: String,
    val slug: String,
    val editorialColors: EditorialColors?
  )

  data class EditorialColors(
    val primary: String?,
    val secondary: String?
  )

  data class OnRatingAthlete(
    val publicVote: Double?,
    val pollId: Int?,
    val athlete: Athlete1?,
    val editorialRating: EditorialRating1?,
    val videos: List<Video?>?
  )

  data class OnRatingCoach(
    val pollId: Int?,
    val coach: Coach1?,
    val editorialRating: EditorialRating2?
  )

  data class OnRangePublicVote(
    val id: Int,
    val `value`: String
  )

  /**
   * Numbered names such as Athlete1 keep classes at different paths apart: this is the athlete
   * nested in RatingAthlete, not the list item type Athlete.
   */
  data class Athlete1(
    val __typename: String,
    val onAthlete: OnAthlete
  )

  data class EditorialRating1(
    val __typename: String,
    val onEditorialRating: OnEditorialRating
  )

  data class Video(
    val __typename: String,
    val onMatchVideo: OnMatchVideo
  )

  data class Coach1(
    val __typename: String,
    val onCoach: OnCoach
  )

  /**
   * Same fields as OnEditorialRating but a separate class, because it belongs to the coach path
   * instead of the athlete path.
   */
  data class EditorialRating2(
    val __typename: String,
    val onEditorialRating: OnEditorialRating1
  )

  data class HomeTeam(
    val abbreviation: String?,
    val name: String,
    val popularName: String,
    val badge_svg: String,
    val badge_png: String
  )

  /**
   * Holds the same fields as HomeTeam, but each side of the match gets its own class.
   */
  data class AwayTeam(
    val abbreviation: String?,
    val name: String,
    val popularName: String,
    val badge_svg: String,
    val badge_png: String
  )

  data class Scoreboard(
    val home: Int?,
    val away: Int?,
    val penalty: Penalty?
  )

  data class Position(
    val description: String
  )

  data class OnAthlete(
    val name: String,
    val position: Position,
    val popularName: String,
    val photos: Any
  )

  data class OnEditorialRating(
    val resume: String?,
    val rating: Double?
  )

  data class OnMatchVideo(
    val title: String?,
    val id: Int?,
    val description: String?
  )

  data class OnCoach(
    val id: Int?,
    val name: String?,
    val popularName: String?
  )

  data class OnEditorialRating1(
    val resume: String?,
    val rating: Double?
  )

  data class Penalty(
    val home: Int?,
    val away: Int?
  )

  companion object {
    const val OPERATION_ID: String = "eeb27977162b32fb91dfcffd9e009411a9849566a480e496c8ab215219410fa8"
    const val OPERATION_NAME: String = "GiveYourRatingQuery"
    // ${'$'} emits a literal dollar sign, so the text contains $matchId and $teamId instead of
    // Kotlin string templates.
    val OPERATION_DOCUMENT: String
      get() = "query GiveYourRatingQuery(${'$'}matchId: Int!, ${'$'}teamId: Int!) { editorialRating(filter: { matchId: ${'$'}matchId teamId: ${'$'}teamId } ) { team { __typename ... on Team { badge_svg: badge(format: \"svg\") badge_png: badge(format: \"x60\") name popularName slug editorialColors { primary secondary } } } athletes { __typename ... on RatingAthlete { publicVote pollId athlete { __typename ... on Athlete { name position { description } popularName photos } } editorialRating { __typename ... on EditorialRating { resume rating } } videos { __typename ... on MatchVideo { title id description } } } } coachs { __typename ... on RatingCoach { pollId coach { __typename ... on Coach { id name popularName } } editorialRating { __typename ... on EditorialRating { resume rating } } } publicVote } rangePublicVotes { __typename ... on RangePublicVote { id value } } } eventByMatchID(id: ${'$'}matchId) { url match { homeTeam { abbreviation name popularName badge_svg: badge(format: \"svg\") badge_png: badge(format: \"png\") } awayTeam { abbreviation name popularName badge_svg: badge(format: \"svg\") badge_png: badge(format: \"x60\") } scoreboard { home away penalty { home away } } } } }"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the object adapter for Data, which reads the JSON response into the nested classes
   * above.
   */
  override fun adapter(): Adapter<Data> = GiveYourRatingQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query so the adapter can read matchId and teamId; withDefaultValues is forwarded
    // unchanged.
    GiveYourRatingQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun id(): String = OPERATION_ID

  /**
   * The root field is named "data" and has the schema's Query type, with the selections of the
   * query document below it.
   */
  override fun rootField(): CompiledField =     CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.ratetheplayers.data.type.Query.type
    )
    .selections(GiveYourRatingQuerySelections.__root)
    .build()
}
