/*
 * Converts the JSON response of GiveYourRatingQuery into its nested Kotlin model objects and back,
 * with one Adapter object per model type. Reading starts at Data.fromJson and moves downward. Each
 * fromJson walks its JSON object with selectName against its RESPONSE_NAMES and hands nested
 * values to the child type's adapter, wrapped in obj, nullable and list to match the field's
 * shape. It then builds the model and throws through missingField when a required key never
 * appeared. Types that carry __typename read that key first, rewind the reader, and let the
 * matching On… adapter read the rest of the same object, so their parents wrap them with
 * obj(true), which buffers the object so it can be replayed. toJson mirrors this, writing each
 * name and value in a fixed order and placing fragment fields flat in the enclosing object.
 */
package com.apollographql.apollo.ratetheplayers.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.ratetheplayers.data.GiveYourRatingQuery

/**
 * Groups the adapters as nested singletons that hold nothing but constant name lists, so one
 * instance serves every read and write without shared mutable state.
 */
object GiveYourRatingQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, which has two optional branches and no __typename of
   * its own.
   */
  object Data : Adapter<GiveYourRatingQuery.Data> {
    /**
     * List order fixes the branch indices below: selectName returns the position of the matched
     * key, so 0 is editorialRating and 1 is eventByMatchID. Reordering the list without the when
     * branches would send values to the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("editorialRating", "eventByMatchID")

    /**
     * Both locals start as null and stay null when the key is absent or holds JSON null, so a
     * response of {} yields Data(editorialRating = null, eventByMatchID = null) with no error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Data {
      var _editorialRating: GiveYourRatingQuery.EditorialRating? = null
      var _eventByMatchID: GiveYourRatingQuery.EventByMatchID? = null
      // Loops until selectName reports that this object has no further key from the list. The -1
      // it returns at that point falls into the else branch and leaves the loop. If a key repeats,
      // the later value overwrites the earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because EditorialRating.fromJson reads straight through and
          // never rewinds. Its own children that do rewind are wrapped with obj(true) one level
          // down.
          0 -> _editorialRating = EditorialRating.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _eventByMatchID = EventByMatchID.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.Data(
        editorialRating = _editorialRating,
        eventByMatchID = _eventByMatchID
      )
    }

    /**
     * Writes both names even when a value is null, because nullable() then emits a JSON null. The
     * output therefore has the same two keys as the names list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Data) {
      writer.name("editorialRating")
      EditorialRating.obj().nullable().toJson(writer, customScalarAdapters, value.editorialRating)
      writer.name("eventByMatchID")
      EventByMatchID.obj().nullable().toJson(writer, customScalarAdapters, value.eventByMatchID)
    }
  }

  /**
   * Reads the editorial rating block: one team plus three lists of players, coaches and vote
   * ranges, in which each entry may be null.
   */
  object EditorialRating : Adapter<GiveYourRatingQuery.EditorialRating> {
    val RESPONSE_NAMES: List<String> = listOf("team", "athletes", "coachs", "rangePublicVotes")

    /**
     * All four fields are optional, so this adapter never calls missingField itself. Failures can
     * still come from the nested adapters when one of their required keys is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.EditorialRating {
      var _team: GiveYourRatingQuery.Team? = null
      var _athletes: List<GiveYourRatingQuery.Athlete?>? = null
      var _coachs: List<GiveYourRatingQuery.Coach?>? = null
      var _rangePublicVotes: List<GiveYourRatingQuery.RangePublicVote?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the team object so that Team.fromJson can rewind it after picking
          // out __typename. Without buffering, the second pass by OnTeam would have nothing left
          // to read.
          0 -> _team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The chain reads from the outside in: the outer nullable() allows the whole array to be
          // null, list() reads the array, and the inner nullable() allows single null entries. For
          // example [{...}, null] becomes a two-element list whose second item is null. obj(true)
          // buffers each element separately so Athlete can rewind it.
          1 -> _athletes = Athlete.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same chain as the athletes list, but each element goes to Coach, which also rewinds.
          2 -> _coachs = Coach.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same chain again; RangePublicVote rewinds each entry to read its id and value.
          3 -> _rangePublicVotes = RangePublicVote.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.EditorialRating(
        team = _team,
        athletes = _athletes,
        coachs = _coachs,
        rangePublicVotes = _rangePublicVotes
      )
    }

    /**
     * Uses the same adapter chains as fromJson, so a null list is written as JSON null and null
     * entries inside a list stay null in the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.EditorialRating) {
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("athletes")
      Athlete.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.athletes)
      writer.name("coachs")
      Coach.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coachs)
      writer.name("rangePublicVotes")
      RangePublicVote.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.rangePublicVotes)
    }
  }

  /**
   * Reads a team object whose __typename and team details sit side by side in one JSON object, and
   * splits them into __typename and onTeam.
   */
  object Team : Adapter<GiveYourRatingQuery.Team> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Team {
      var __typename: String? = null
      // This first pass collects only __typename. Any other keys in the object stay for the OnTeam
      // pass after the rewind.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of this same object. This only works because
      // EditorialRating wrapped Team with obj(true).
      reader.rewind()
      // OnTeam is read whatever value __typename holds, so every Team carries a non-null onTeam. A
      // missing team field fails inside OnTeam before the __typename check below runs.
      val onTeam = OnTeam.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename never appeared. Because OnTeam was built first, an
      // object missing both __typename and badge_svg reports badge_svg.
      return GiveYourRatingQuery.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        onTeam = onTeam
      )
    }

    /**
     * Writes __typename and then lets OnTeam continue in the same JSON object without a key of its
     * own. The team comes out flat, in the shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Team) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnTeam.toJson(writer, customScalarAdapters, value.onTeam)
    }
  }

  /**
   * Reads the team details from the rewound object. Five strings are required and the colours are
   * optional.
   */
  object OnTeam : Adapter<GiveYourRatingQuery.OnTeam> {
    val RESPONSE_NAMES: List<String> = listOf("badge_svg", "badge_png", "name", "popularName", "slug", "editorialColors")

    /**
     * For example, an object with both badges, name, popularName and slug but no editorialColors
     * gives editorialColors = null. Dropping slug instead makes missingField throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnTeam {
      var _badge_svg: String? = null
      var _badge_png: String? = null
      var _name: String? = null
      var _popularName: String? = null
      var _slug: String? = null
      var _editorialColors: GiveYourRatingQuery.EditorialColors? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _badge_svg = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _badge_png = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Left unbuffered because EditorialColors reads straight through without rewinding.
          5 -> _editorialColors = EditorialColors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are evaluated top to bottom, so when several required keys are absent the error
      // names badge_svg first.
      return GiveYourRatingQuery.OnTeam(
        badge_svg = _badge_svg ?: missingField(reader, "badge_svg"),
        badge_png = _badge_png ?: missingField(reader, "badge_png"),
        name = _name ?: missingField(reader, "name"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        slug = _slug ?: missingField(reader, "slug"),
        editorialColors = _editorialColors
      )
    }

    /**
     * Writes the six keys in list order and emits null for absent colours, so the key set matches
     * what fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnTeam) {
      writer.name("badge_svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("editorialColors")
      EditorialColors.obj().nullable().toJson(writer, customScalarAdapters, value.editorialColors)
    }
  }

  /**
   * Reads two optional colour strings. An absent key and an explicit null both end as null, so {}
   * and {"primary":null,"secondary":null} give the same EditorialColors.
   */
  object EditorialColors : Adapter<GiveYourRatingQuery.EditorialColors> {
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.EditorialColors {
      var _primary: String? = null
      var _secondary: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.EditorialColors(
        primary = _primary,
        secondary = _secondary
      )
    }

    /**
     * Always writes both keys, using JSON null for missing colours.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.EditorialColors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }
  }

  /**
   * Reads one athlete entry of the list: __typename first, then the rating details through
   * OnRatingAthlete from the same object.
   */
  object Athlete : Adapter<GiveYourRatingQuery.Athlete> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Athlete {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays this entry for OnRatingAthlete. The list adapter in EditorialRating buffers each
      // element through obj(true), so every entry can be rewound on its own.
      reader.rewind()
      // Read unconditionally, so onRatingAthlete is never null on the result, although all of its
      // own fields may be.
      val onRatingAthlete = OnRatingAthlete.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.Athlete(
        __typename = __typename ?: missingField(reader, "__typename"),
        onRatingAthlete = onRatingAthlete
      )
    }

    /**
     * OnRatingAthlete writes its five keys right after __typename in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Athlete) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnRatingAthlete.toJson(writer, customScalarAdapters, value.onRatingAthlete)
    }
  }

  /**
   * Reads an athlete's vote, poll id, player details, editorial rating and videos. None of these
   * fields is required.
   */
  object OnRatingAthlete : Adapter<GiveYourRatingQuery.OnRatingAthlete> {
    /**
     * Indices used below: 0 publicVote, 1 pollId, 2 athlete, 3 editorialRating, 4 videos.
     */
    val RESPONSE_NAMES: List<String> = listOf("publicVote", "pollId", "athlete", "editorialRating", "videos")

    /**
     * No missingField check appears here, so {} yields an OnRatingAthlete with all five properties
     * null. Errors can only come from the nested athlete or editorial rating adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnRatingAthlete {
      var _publicVote: Double? = null
      var _pollId: Int? = null
      var _athlete: GiveYourRatingQuery.Athlete1? = null
      var _editorialRating: GiveYourRatingQuery.EditorialRating1? = null
      var _videos: List<GiveYourRatingQuery.Video?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // publicVote is read as a nullable Double, so a JSON number such as 7 is stored as 7.0.
          0 -> _publicVote = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pollId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Athlete1 and EditorialRating1 both rewind internally, so both need the buffering that
          // obj(true) provides.
          2 -> _athlete = Athlete1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _editorialRating = EditorialRating1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Uses the same two-level nullability as the athletes list: a null array or a null entry
          // are both kept as null.
          4 -> _videos = Video.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnRatingAthlete(
        publicVote = _publicVote,
        pollId = _pollId,
        athlete = _athlete,
        editorialRating = _editorialRating,
        videos = _videos
      )
    }

    /**
     * Writes every key, with JSON null for absent values, using the same adapter chains as the
     * reading side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnRatingAthlete) {
      writer.name("publicVote")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.publicVote)
      writer.name("pollId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pollId)
      writer.name("athlete")
      Athlete1.obj(true).nullable().toJson(writer, customScalarAdapters, value.athlete)
      writer.name("editorialRating")
      EditorialRating1.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialRating)
      writer.name("videos")
      Video.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  /**
   * Wraps an athlete's details: reads __typename, rewinds, and hands the same object to OnAthlete.
   */
  object Athlete1 : Adapter<GiveYourRatingQuery.Athlete1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Athlete1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires the buffering from OnRatingAthlete's obj(true) for athlete; a plain obj() there
      // would leave nothing to replay.
      reader.rewind()
      val onAthlete = OnAthlete.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.Athlete1(
        __typename = __typename ?: missingField(reader, "__typename"),
        onAthlete = onAthlete
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Athlete1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnAthlete.toJson(writer, customScalarAdapters, value.onAthlete)
    }
  }

  /**
   * Reads the athlete's name, position, popular name and photos. All four are required.
   */
  object OnAthlete : Adapter<GiveYourRatingQuery.OnAthlete> {
    val RESPONSE_NAMES: List<String> = listOf("name", "position", "popularName", "photos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnAthlete {
      var _name: String? = null
      var _position: GiveYourRatingQuery.Position? = null
      var _popularName: String? = null
      // photos is typed Any because AnyAdapter accepts a JSON value without a fixed shape.
      var _photos: Any? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper, so position has to be a JSON object rather than null. Its
          // absence is also checked below.
          1 -> _position = Position.obj().fromJson(reader, customScalarAdapters)
          2 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The photos value is kept in whatever untyped form AnyAdapter produces, with no further
          // checks on its structure.
          3 -> _photos = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a key such as position never appears, missingField throws. Keys are checked in the
      // order name, position, popularName, photos.
      return GiveYourRatingQuery.OnAthlete(
        name = _name ?: missingField(reader, "name"),
        position = _position ?: missingField(reader, "position"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        photos = _photos ?: missingField(reader, "photos")
      )
    }

    /**
     * Writes position with the same unwrapped obj(), so position must be non-null on the model as
     * well.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnAthlete) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("position")
      Position.obj().toJson(writer, customScalarAdapters, value.position)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("photos")
      AnyAdapter.toJson(writer, customScalarAdapters, value.photos)
    }
  }

  /**
   * Holds a single required description string. {"description":"Goalkeeper"} gives
   * Position("Goalkeeper"), and {} throws through missingField.
   */
  object Position : Adapter<GiveYourRatingQuery.Position> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Position {
      var _description: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.Position(
        description = _description ?: missingField(reader, "description")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Position) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Wraps an athlete's editorial rating in the same two-pass way: __typename, then a rewind, then
   * OnEditorialRating.
   */
  object EditorialRating1 : Adapter<GiveYourRatingQuery.EditorialRating1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.EditorialRating1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on OnRatingAthlete having passed true to obj for this field.
      reader.rewind()
      val onEditorialRating = OnEditorialRating.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.EditorialRating1(
        __typename = __typename ?: missingField(reader, "__typename"),
        onEditorialRating = onEditorialRating
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.EditorialRating1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnEditorialRating.toJson(writer, customScalarAdapters, value.onEditorialRating)
    }
  }

  /**
   * Reads an optional text summary and an optional numeric rating. {"rating":7.5} gives resume =
   * null and rating = 7.5.
   */
  object OnEditorialRating : Adapter<GiveYourRatingQuery.OnEditorialRating> {
    val RESPONSE_NAMES: List<String> = listOf("resume", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnEditorialRating {
      var _resume: String? = null
      var _rating: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _resume = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _rating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnEditorialRating(
        resume = _resume,
        rating = _rating
      )
    }

    /**
     * Writes both keys, with JSON null where the value is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnEditorialRating) {
      writer.name("resume")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resume)
      writer.name("rating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Reads one video entry: __typename, then the video fields through OnMatchVideo.
   */
  object Video : Adapter<GiveYourRatingQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Video {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so OnMatchVideo can read title, id and description from the same buffered element.
      // The buffering comes from obj(true) in OnRatingAthlete's videos list.
      reader.rewind()
      val onMatchVideo = OnMatchVideo.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.Video(
        __typename = __typename ?: missingField(reader, "__typename"),
        onMatchVideo = onMatchVideo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnMatchVideo.toJson(writer, customScalarAdapters, value.onMatchVideo)
    }
  }

  /**
   * Reads three optional video fields; id is a nullable Int. {"id":12,"title":null} gives
   * OnMatchVideo(title = null, id = 12, description = null).
   */
  object OnMatchVideo : Adapter<GiveYourRatingQuery.OnMatchVideo> {
    val RESPONSE_NAMES: List<String> = listOf("title", "id", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnMatchVideo {
      var _title: String? = null
      var _id: Int? = null
      var _description: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnMatchVideo(
        title = _title,
        id = _id,
        description = _description
      )
    }

    /**
     * Writes title, id and description in that order, with JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnMatchVideo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Unlike the other __typename wrappers, this one picks up publicVote on the first pass together
   * with __typename before rewinding for OnRatingCoach. publicVote is therefore stored on Coach,
   * not on the fragment.
   */
  object Coach : Adapter<GiveYourRatingQuery.Coach> {
    /**
     * Index 0 is __typename and index 1 is publicVote. The branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "publicVote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Coach {
      var __typename: String? = null
      var _publicVote: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _publicVote = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // publicVote is not in OnRatingCoach's names list, so the second pass never assigns it. The
      // value is read only once.
      reader.rewind()
      val onRatingCoach = OnRatingCoach.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.Coach(
        __typename = __typename ?: missingField(reader, "__typename"),
        publicVote = _publicVote,
        onRatingCoach = onRatingCoach
      )
    }

    /**
     * Writes publicVote between __typename and the fragment fields, keeping all three parts in one
     * flat JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Coach) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("publicVote")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.publicVote)
      OnRatingCoach.toJson(writer, customScalarAdapters, value.onRatingCoach)
    }
  }

  /**
   * Reads a coach's poll id, coach details and editorial rating. All three are optional.
   */
  object OnRatingCoach : Adapter<GiveYourRatingQuery.OnRatingCoach> {
    val RESPONSE_NAMES: List<String> = listOf("pollId", "coach", "editorialRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnRatingCoach {
      var _pollId: Int? = null
      var _coach: GiveYourRatingQuery.Coach1? = null
      var _editorialRating: GiveYourRatingQuery.EditorialRating2? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _pollId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Coach1 and EditorialRating2 rewind their objects, so both fields are read through
          // obj(true).
          1 -> _coach = Coach1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _editorialRating = EditorialRating2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnRatingCoach(
        pollId = _pollId,
        coach = _coach,
        editorialRating = _editorialRating
      )
    }

    /**
     * Writes pollId, coach and editorialRating in that order, with JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnRatingCoach) {
      writer.name("pollId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pollId)
      writer.name("coach")
      Coach1.obj(true).nullable().toJson(writer, customScalarAdapters, value.coach)
      writer.name("editorialRating")
      EditorialRating2.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialRating)
    }
  }

  /**
   * Reads the coach details in two passes: __typename first, then a rewind for OnCoach.
   */
  object Coach1 : Adapter<GiveYourRatingQuery.Coach1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Coach1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on OnRatingCoach having passed true to obj for coach, which keeps the object
      // available for the replay.
      reader.rewind()
      val onCoach = OnCoach.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.Coach1(
        __typename = __typename ?: missingField(reader, "__typename"),
        onCoach = onCoach
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Coach1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnCoach.toJson(writer, customScalarAdapters, value.onCoach)
    }
  }

  /**
   * Unlike OnAthlete, every coach field is optional, so {} gives OnCoach(id = null, name = null,
   * popularName = null).
   */
  object OnCoach : Adapter<GiveYourRatingQuery.OnCoach> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "popularName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnCoach {
      var _id: Int? = null
      var _name: String? = null
      var _popularName: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnCoach(
        id = _id,
        name = _name,
        popularName = _popularName
      )
    }

    /**
     * Writes id, name and popularName, using JSON null where a value is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnCoach) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
    }
  }

  /**
   * Follows the same pattern as EditorialRating1, but hands the rewound object to
   * OnEditorialRating1 and stores the result in onEditorialRating.
   */
  object EditorialRating2 : Adapter<GiveYourRatingQuery.EditorialRating2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.EditorialRating2 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering from OnRatingCoach's obj(true) for editorialRating.
      reader.rewind()
      val onEditorialRating = OnEditorialRating1.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.EditorialRating2(
        __typename = __typename ?: missingField(reader, "__typename"),
        onEditorialRating = onEditorialRating
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.EditorialRating2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnEditorialRating1.toJson(writer, customScalarAdapters, value.onEditorialRating)
    }
  }

  /**
   * Has the same two optional fields as OnEditorialRating but builds
   * GiveYourRatingQuery.OnEditorialRating1, so the two adapters cannot be swapped for each other.
   */
  object OnEditorialRating1 : Adapter<GiveYourRatingQuery.OnEditorialRating1> {
    val RESPONSE_NAMES: List<String> = listOf("resume", "rating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnEditorialRating1 {
      var _resume: String? = null
      var _rating: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _resume = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _rating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnEditorialRating1(
        resume = _resume,
        rating = _rating
      )
    }

    /**
     * Writes resume and then rating, emitting JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnEditorialRating1) {
      writer.name("resume")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resume)
      writer.name("rating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Reads one entry of the rangePublicVotes list in two passes, handing the rewound object to
   * OnRangePublicVote.
   */
  object RangePublicVote : Adapter<GiveYourRatingQuery.RangePublicVote> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.RangePublicVote {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each list element was buffered by obj(true) in EditorialRating, so this rewind covers only
      // the current entry.
      reader.rewind()
      val onRangePublicVote = OnRangePublicVote.fromJson(reader, customScalarAdapters)
      return GiveYourRatingQuery.RangePublicVote(
        __typename = __typename ?: missingField(reader, "__typename"),
        onRangePublicVote = onRangePublicVote
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.RangePublicVote) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnRangePublicVote.toJson(writer, customScalarAdapters, value.onRangePublicVote)
    }
  }

  /**
   * Both fields are required: id through IntAdapter and value as a string. {"id":3,"value":"7"}
   * gives id = 3 and value = "7"; leaving out either key throws.
   */
  object OnRangePublicVote : Adapter<GiveYourRatingQuery.OnRangePublicVote> {
    val RESPONSE_NAMES: List<String> = listOf("id", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.OnRangePublicVote {
      var _id: Int? = null
      var _value: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no nullable wrapper, unlike the nullable ids of videos and coaches.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.OnRangePublicVote(
        id = _id ?: missingField(reader, "id"),
        value = _value ?: missingField(reader, "value")
      )
    }

    /**
     * Writes id as a number and value as a string, matching the non-null types read above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.OnRangePublicVote) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the event block: an optional url and a required match.
   */
  object EventByMatchID : Adapter<GiveYourRatingQuery.EventByMatchID> {
    val RESPONSE_NAMES: List<String> = listOf("url", "match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.EventByMatchID {
      var _url: String? = null
      var _match: GiveYourRatingQuery.Match? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Match.obj() has no nullable(), so match has to be a JSON object. It is unbuffered
          // because Match never rewinds.
          1 -> _match = Match.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An event without a match key throws here, even when url is present.
      return GiveYourRatingQuery.EventByMatchID(
        url = _url,
        match = _match ?: missingField(reader, "match")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.EventByMatchID) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("match")
      Match.obj().toJson(writer, customScalarAdapters, value.match)
    }
  }

  /**
   * Reads the two teams and the scoreboard, each of them optional. None of their adapters rewinds,
   * so plain obj() is enough.
   */
  object Match : Adapter<GiveYourRatingQuery.Match> {
    val RESPONSE_NAMES: List<String> = listOf("homeTeam", "awayTeam", "scoreboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Match {
      var _homeTeam: GiveYourRatingQuery.HomeTeam? = null
      var _awayTeam: GiveYourRatingQuery.AwayTeam? = null
      var _scoreboard: GiveYourRatingQuery.Scoreboard? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _homeTeam = HomeTeam.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _awayTeam = AwayTeam.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _scoreboard = Scoreboard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"homeTeam":null} yields a Match with all three properties null and raises no error at
      // this level.
      return GiveYourRatingQuery.Match(
        homeTeam = _homeTeam,
        awayTeam = _awayTeam,
        scoreboard = _scoreboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Match) {
      writer.name("homeTeam")
      HomeTeam.obj().nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj().nullable().toJson(writer, customScalarAdapters, value.awayTeam)
      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters, value.scoreboard)
    }
  }

  /**
   * Reads optional home and away goal counts and an optional penalty score.
   * {"home":2,"away":1,"penalty":null} makes selectName return 0, 1 and 2, then -1, which gives
   * Scoreboard(home = 2, away = 1, penalty = null).
   */
  object Scoreboard : Adapter<GiveYourRatingQuery.Scoreboard> {
    val RESPONSE_NAMES: List<String> = listOf("home", "away", "penalty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Scoreboard {
      var _home: Int? = null
      var _away: Int? = null
      var _penalty: GiveYourRatingQuery.Penalty? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent penalty leaves the field null. A present penalty is handed to Penalty
          // without buffering.
          2 -> _penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.Scoreboard(
        home = _home,
        away = _away,
        penalty = _penalty
      )
    }

    /**
     * Writes home, away and penalty in that order, with JSON null for any absent value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Scoreboard) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }
  }

  /**
   * Reads two optional penalty counts. {"away":3,"home":4} still gives home = 4 and away = 3,
   * because keys are matched by name rather than by position.
   */
  object Penalty : Adapter<GiveYourRatingQuery.Penalty> {
    val RESPONSE_NAMES: List<String> = listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.Penalty {
      var _home: Int? = null
      var _away: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiveYourRatingQuery.Penalty(
        home = _home,
        away = _away
      )
    }

    /**
     * Writes home before away whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.Penalty) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }

  /**
   * Reads the away team. abbreviation is the only optional field; the other four must be present,
   * or missingField throws, starting with name when several are absent.
   */
  object AwayTeam : Adapter<GiveYourRatingQuery.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf("abbreviation", "name", "popularName", "badge_svg", "badge_png")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.AwayTeam {
      var _abbreviation: String? = null
      var _name: String? = null
      var _popularName: String? = null
      var _badge_svg: String? = null
      var _badge_png: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _badge_svg = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _badge_png = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding just name and popularName fails on badge_svg, since the arguments are
      // evaluated in order.
      return GiveYourRatingQuery.AwayTeam(
        abbreviation = _abbreviation,
        name = _name ?: missingField(reader, "name"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        badge_svg = _badge_svg ?: missingField(reader, "badge_svg"),
        badge_png = _badge_png ?: missingField(reader, "badge_png")
      )
    }

    /**
     * Writes abbreviation as a nullable string and the four required strings after it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.AwayTeam) {
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badge_svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
    }
  }

  /**
   * Mirrors AwayTeam field for field but builds HomeTeam. Editing one of the two team adapters
   * does not change the other.
   */
  object HomeTeam : Adapter<GiveYourRatingQuery.HomeTeam> {
    val RESPONSE_NAMES: List<String> = listOf("abbreviation", "name", "popularName", "badge_svg", "badge_png")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiveYourRatingQuery.HomeTeam {
      var _abbreviation: String? = null
      var _name: String? = null
      var _popularName: String? = null
      var _badge_svg: String? = null
      var _badge_png: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _badge_svg = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _badge_png = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same required set as AwayTeam: name, popularName, badge_svg and badge_png, checked in that
      // order.
      return GiveYourRatingQuery.HomeTeam(
        abbreviation = _abbreviation,
        name = _name ?: missingField(reader, "name"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        badge_svg = _badge_svg ?: missingField(reader, "badge_svg"),
        badge_png = _badge_png ?: missingField(reader, "badge_png")
      )
    }

    /**
     * Writes the five keys in the same order as AwayTeam.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiveYourRatingQuery.HomeTeam) {
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badge_svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
    }
  }
}
