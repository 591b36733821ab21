/*
 * Describes the exact shape of the GiveYourRating query's response as a tree of Apollo compiled
 * fields and inline fragments, so the Apollo runtime can walk response data field by field. Leaf
 * field lists are declared first and then wrapped, level by level, into their parent fields'
 * lists, ending in the single public root list. Each object in the rating branch is selected as
 * __typename plus one inline fragment whose type condition names that object's own type. The root
 * takes two variables, matchId and teamId, and matchId feeds both top-level fields.
 */
package com.apollographql.apollo.ratetheplayers.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.ratetheplayers.data.type.Athlete
import com.apollographql.apollo.ratetheplayers.data.type.AthletePosition
import com.apollographql.apollo.ratetheplayers.data.type.Coach
import com.apollographql.apollo.ratetheplayers.data.type.EditorialRating
import com.apollographql.apollo.ratetheplayers.data.type.EditorialTeamColors
import com.apollographql.apollo.ratetheplayers.data.type.Event
import com.apollographql.apollo.ratetheplayers.data.type.GraphQLFloat
import com.apollographql.apollo.ratetheplayers.data.type.GraphQLInt
import com.apollographql.apollo.ratetheplayers.data.type.GraphQLString
import com.apollographql.apollo.ratetheplayers.data.type.Map
import com.apollographql.apollo.ratetheplayers.data.type.Match
import com.apollographql.apollo.ratetheplayers.data.type.MatchVideo
import com.apollographql.apollo.ratetheplayers.data.type.Penalty
import com.apollographql.apollo.ratetheplayers.data.type.Query
import com.apollographql.apollo.ratetheplayers.data.type.RangePublicVote
import com.apollographql.apollo.ratetheplayers.data.type.RatingAthlete
import com.apollographql.apollo.ratetheplayers.data.type.RatingCoach
import com.apollographql.apollo.ratetheplayers.data.type.RatingTeam
import com.apollographql.apollo.ratetheplayers.data.type.Scoreboard
import com.apollographql.apollo.ratetheplayers.data.type.Team

/**
 * Every property is private except __root, so callers reach the whole tree through that one entry
 * point. Object properties initialize in declaration order, which is why each list appears after
 * every list it references; moving a child list below its parent would make the parent read it
 * before it is set.
 */
object GiveYourRatingQuerySelections {
  /**
   * Both team colors are nullable strings, so either can be absent in the response.
   */
  private val __editorialColors = listOf(
      CompiledField.Builder(
          name = "primary",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "secondary",
          type = GraphQLString.type
        ).build()
  )

  /**
   * Fields applied when the team's __typename matches Team. The badge field is requested twice
   * with different format arguments (svg and x60). GraphQL forbids two selections sharing one
   * response key with different arguments, so the aliases badge_svg and badge_png give each result
   * its own key.
   */
  private val __onTeam = listOf(
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_svg")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("svg")
            .build()))
        .build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_png")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("x60")
            .build()))
        .build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "editorialColors",
          type = EditorialTeamColors.type
        )
        .selections(__editorialColors)
        .build()
  )

  /**
   * __typename is requested beside the fragment so the runtime can match the concrete type against
   * possibleTypes. Team is the only possible type here, so the fragment applies whenever the team
   * object is present.
   */
  private val __team = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "Team",
          possibleTypes = listOf("Team"),
          )
        .selections(__onTeam)
        .build()
  )

  /**
   * Position exposes only a non-null description, nested under the athlete's non-null position
   * field.
   */
  private val __position = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
        ).build()
  )

  /**
   * The photos field has no sub-selections, so it is read as a single leaf value of type Map
   * rather than walked as an object.
   */
  private val __onAthlete = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "position",
          type = AthletePosition.type.notNull()
        )
        .selections(__position)
        .build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "photos",
          type = Map.type.notNull()
        ).build()
  )

  /**
   * Same __typename-plus-fragment pattern as __team, with Athlete as the only type condition and
   * possible type.
   */
  private val __athlete = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "Athlete",
          possibleTypes = listOf("Athlete"),
          )
        .selections(__onAthlete)
        .build()
  )

  /**
   * The editorial verdict for one athlete is a nullable text summary plus a nullable float score.
   */
  private val __onEditorialRating = listOf(
      CompiledField.Builder(
          name = "resume",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "rating",
          type = GraphQLFloat.type
        ).build()
  )

  /**
   * Wraps __onEditorialRating for the athlete's editorialRating field. The suffix 1 keeps it apart
   * from __editorialRating, which holds the root field's selections.
   */
  private val __editorialRating1 = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "EditorialRating",
          possibleTypes = listOf("EditorialRating"),
          )
        .selections(__onEditorialRating)
        .build()
  )

  /**
   * The video title, id and description are all nullable, so a video item may come back with any
   * of them missing.
   */
  private val __onMatchVideo = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build()
  )

  /**
   * Applied to each item of the videos list; an item whose __typename is MatchVideo receives the
   * three video fields.
   */
  private val __videos = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchVideo",
          possibleTypes = listOf("MatchVideo"),
          )
        .selections(__onMatchVideo)
        .build()
  )

  /**
   * A rated athlete has nullable publicVote and pollId scalars, while athlete, editorialRating and
   * videos each descend into their own typed selections. The videos field is a list of nullable
   * MatchVideo items, and the list itself may also be null.
   */
  private val __onRatingAthlete = listOf(
      CompiledField.Builder(
          name = "publicVote",
          type = GraphQLFloat.type
        ).build(),
      CompiledField.Builder(
          name = "pollId",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "athlete",
          type = Athlete.type
        )
        .selections(__athlete)
        .build(),
      CompiledField.Builder(
          name = "editorialRating",
          type = EditorialRating.type
        )
        .selections(__editorialRating1)
        .build(),
      CompiledField.Builder(
          name = "videos",
          type = MatchVideo.type.list()
        )
        .selections(__videos)
        .build()
  )

  /**
   * Element selection for the athletes list. It is applied to every RatingAthlete item, and an
   * empty list leaves nothing to walk.
   */
  private val __athletes = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "RatingAthlete",
          possibleTypes = listOf("RatingAthlete"),
          )
        .selections(__onRatingAthlete)
        .build()
  )

  /**
   * Coach fields are all nullable, unlike the athlete's name and popularName, which are non-null.
   */
  private val __onCoach = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type
        ).build()
  )

  /**
   * Same pattern for the coach object, with Coach as the only type condition.
   */
  private val __coach = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "Coach",
          possibleTypes = listOf("Coach"),
          )
        .selections(__onCoach)
        .build()
  )

  /**
   * Holds the same two fields as __onEditorialRating but is a separate list for the coach path, so
   * editing one does not change the other.
   */
  private val __onEditorialRating1 = listOf(
      CompiledField.Builder(
          name = "resume",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "rating",
          type = GraphQLFloat.type
        ).build()
  )

  /**
   * Wraps __onEditorialRating1 for the coach's editorialRating; it is distinct from
   * __editorialRating1, which serves athletes.
   */
  private val __editorialRating2 = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "EditorialRating",
          possibleTypes = listOf("EditorialRating"),
          )
        .selections(__onEditorialRating1)
        .build()
  )

  /**
   * A rated coach carries pollId, coach and editorialRating. Unlike __onRatingAthlete, it has no
   * publicVote inside the fragment, because __coachs selects that field separately.
   */
  private val __onRatingCoach = listOf(
      CompiledField.Builder(
          name = "pollId",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "coach",
          type = Coach.type
        )
        .selections(__coach)
        .build(),
      CompiledField.Builder(
          name = "editorialRating",
          type = EditorialRating.type
        )
        .selections(__editorialRating2)
        .build()
  )

  /**
   * Element selection for the coachs list. publicVote sits beside the fragment instead of inside
   * it, so it is requested on each item without depending on the RatingCoach type condition.
   */
  private val __coachs = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "RatingCoach",
          possibleTypes = listOf("RatingCoach"),
          )
        .selections(__onRatingCoach)
        .build(),
      CompiledField.Builder(
          name = "publicVote",
          type = GraphQLFloat.type
        ).build()
  )

  /**
   * Each range entry pairs a non-null integer id with a non-null string value.
   */
  private val __onRangePublicVote = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
        ).build()
  )

  /**
   * Applied to each item of rangePublicVotes, with RangePublicVote as the only type condition.
   */
  private val __rangePublicVotes = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "RangePublicVote",
          possibleTypes = listOf("RangePublicVote"),
          )
        .selections(__onRangePublicVote)
        .build()
  )

  /**
   * Children of the root editorialRating field: the team plus three nullable lists. Each list
   * element is described by its own __typename-and-fragment list, so adding a field to a rated
   * athlete means editing __onRatingAthlete, not this list.
   */
  private val __editorialRating = listOf(
      CompiledField.Builder(
          name = "team",
          type = Team.type
        )
        .selections(__team)
        .build(),
      CompiledField.Builder(
          name = "athletes",
          type = RatingAthlete.type.list()
        )
        .selections(__athletes)
        .build(),
      CompiledField.Builder(
          name = "coachs",
          type = RatingCoach.type.list()
        )
        .selections(__coachs)
        .build(),
      CompiledField.Builder(
          name = "rangePublicVotes",
          type = RangePublicVote.type.list()
        )
        .selections(__rangePublicVotes)
        .build()
  )

  /**
   * The match's home team is selected as plain fields with no fragment. Here badge is again
   * aliased twice, and the badge_png alias passes png as the format.
   */
  private val __homeTeam = listOf(
      CompiledField.Builder(
          name = "abbreviation",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_svg")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("svg")
            .build()))
        .build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_png")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("png")
            .build()))
        .build()
  )

  /**
   * The away team has the same fields as __homeTeam, but its badge_png alias passes x60 as the
   * format, so the two teams' png aliases are requested with different argument values.
   */
  private val __awayTeam = listOf(
      CompiledField.Builder(
          name = "abbreviation",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_svg")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("svg")
            .build()))
        .build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type.notNull()
        )
        .alias("badge_png")
        .arguments(listOf(
          CompiledArgument.Builder(Team.__badge_format)
            .value("x60")
            .build()))
        .build()
  )

  /**
   * Penalty counts per side, both nullable integers.
   */
  private val __penalty = listOf(
      CompiledField.Builder(
          name = "home",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "away",
          type = GraphQLInt.type
        ).build()
  )

  /**
   * Score per side plus a nested penalty object. Because penalty is nullable, its counts may be
   * missing altogether.
   */
  private val __scoreboard = listOf(
      CompiledField.Builder(
          name = "home",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "away",
          type = GraphQLInt.type
        ).build(),
      CompiledField.Builder(
          name = "penalty",
          type = Penalty.type
        )
        .selections(__penalty)
        .build()
  )

  /**
   * Home and away teams use separate lists even though both are of type Team, which lets their
   * badge arguments differ. The scoreboard is nullable, as are both teams.
   */
  private val __match = listOf(
      CompiledField.Builder(
          name = "homeTeam",
          type = Team.type
        )
        .selections(__homeTeam)
        .build(),
      CompiledField.Builder(
          name = "awayTeam",
          type = Team.type
        )
        .selections(__awayTeam)
        .build(),
      CompiledField.Builder(
          name = "scoreboard",
          type = Scoreboard.type
        )
        .selections(__scoreboard)
        .build()
  )

  /**
   * The event url is nullable, but match is non-null, so any returned event must carry a match
   * object.
   */
  private val __eventByMatchID = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "match",
          type = Match.type.notNull()
        )
        .selections(__match)
        .build()
  )

  /**
   * Top-level entry point. editorialRating receives one filter argument, an input object whose
   * matchId and teamId entries are bound to the query variables of those names, and eventByMatchID
   * receives matchId again as its id. For example, with matchId = 7 and teamId = 3, the filter
   * resolves to {matchId: 7, teamId: 3} and the event lookup to id 7. Both fields are nullable, so
   * either can come back null on its own.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "editorialRating",
          type = RatingTeam.type
        )
        .arguments(listOf(
          CompiledArgument.Builder(Query.__editorialRating_filter)
            .value(mapOf("matchId" to CompiledVariable("matchId"),
              "teamId" to CompiledVariable("teamId")))
            .build()))
        .selections(__editorialRating)
        .build(),
      CompiledField.Builder(
          name = "eventByMatchID",
          type = Event.type
        )
        .arguments(listOf(
          CompiledArgument.Builder(Query.__eventByMatchID_id)
            .value(CompiledVariable("matchId"))
            .build()))
        .selections(__eventByMatchID)
        .build()
  )
}
