/*
 * Describes, as Apollo compiled selections, a query for one team chosen by an id variable. It
 * covers the team's identity, badge, colors and URLs, and a featured match with its transmission,
 * scoreboard and both sides. It also covers the championship editions the team plays in, with the
 * current phase and standings. The static initializer builds each nested list before the field
 * that embeds it, so assignments run from leaves to root. The finished root list is stored once
 * and returned through the INSTANCE singleton's getRootFields; id is the only variable, while
 * every badge field carries a literal svg format argument.
 */
package app.feed.query2;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.editorialfeedcomplete.data.type.MatchMoment;

import app.graphql.schema.ArgumentNames;
import app.graphql.schema.BooleanScalarType;
import app.graphql.schema.ChampionshipField;
import app.graphql.schema.ChampionshipsEditionField;
import app.graphql.schema.CurrentPhaseField;
import app.graphql.schema.ImageAdapter;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.MatchTransmissionType;
import app.graphql.schema.MatchType;
import app.graphql.schema.ScoreboardField;
import app.graphql.schema.StringScalarType;
import app.graphql.schema.TeamInfoField;
import app.graphql.schema.TeamPhaseStandingsField;
import app.graphql.schema.TransmissionAdapter;

import java.util.List;

import static com.apollographql.apollo.compat.CompiledGraphQL._list;
import static com.apollographql.apollo.compat.CompiledGraphQL._notNull;
import static kotlin.collections.CollectionsKt.listOf;

/**
 * Singleton with no instance state; the private constructor leaves INSTANCE as the only object.
 */
public final class TeamQuery {
    public static final TeamQuery INSTANCE = new TeamQuery();
    /**
     * One static list per nesting level, each consumed by the builder of its parent field; only
     * rootFields is exposed.
     */
    private static final List<CompiledSelection> colorSelections;
    private static final List<CompiledSelection> urlSelections;
    private static final List<CompiledSelection> transmissionSelections;
    private static final List<CompiledSelection> scoreSelections;
    private static final List<CompiledSelection> scoreboardSelections;
    private static final List<CompiledSelection> homeTeamSelections;
    private static final List<CompiledSelection> awayTeamSelections;
    private static final List<CompiledSelection> featuredMatchSelections;
    private static final List<CompiledSelection> championshipSelections;
    private static final List<CompiledSelection> teamPhaseStandingsSelections;
    private static final List<CompiledSelection> currentPhaseSelections;
    private static final List<CompiledSelection> championshipsEditionsSelections;
    private static final List<CompiledSelection> teamSelections;
    private static final List<CompiledSelection> rootFields;
    public static final int VERSION = 8;

    static {
        // All three color entries are nullable, so a team may return any subset of them.
        List<CompiledSelection> _colors = listOf(
                new CompiledField.Builder("primary", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("secondary", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("tertiary", StringScalarType.Companion.getType()).build()
        );

        colorSelections = _colors;

        // url is nullable here, unlike the non-null url in the team selection further down; this
        // list is used only inside the TRTransmission fragment.
        List<CompiledSelection> _urlFields = listOf(
                new CompiledField.Builder("url", StringScalarType.Companion.getType()).build()
        );

        urlSelections = _urlFields;

        // __typename lets the response be matched against the TRTransmission condition: for a
        // transmission of that type url is read as well, and for any other type only __typename
        // comes back.
        List<CompiledSelection> _transmission = listOf(
                new CompiledField.Builder("__typename", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledFragment.Builder("TRTransmission", listOf("TRTransmission"))
                        .selections(urlSelections)
                        .build()
        );

        transmissionSelections = _transmission;

        // Pair of nullable home and away counts, reused below as the selection of the scoreboard's
        // penalty field.
        List<CompiledSelection> _score = listOf(
                new CompiledField.Builder("home", IntScalarType.Companion.getType()).build(),
                new CompiledField.Builder("away", IntScalarType.Companion.getType()).build()
        );

        scoreSelections = _score;

        // Regular home and away counts are direct fields, while penalty nests its own home and
        // away through scoreSelections; for example, a match settled on penalties could carry home
        // 1 and away 1 here, with home 4 and away 3 under penalty.
        List<CompiledSelection> _scoreboard = listOf(
                new CompiledField.Builder("home", IntScalarType.Companion.getType()).build(),
                new CompiledField.Builder("away", IntScalarType.Companion.getType()).build(),
                new CompiledField.Builder("penalty", TransmissionAdapter.Companion.getType())
                        .selections(scoreSelections)
                        .build()
        );

        scoreboardSelections = _scoreboard;

        // id, name, popularName and badge are non-null and abbreviation is nullable; a null in a
        // non-null field nulls the whole homeTeam object, since homeTeam itself is nullable. badge
        // always asks for the literal svg format rather than a variable.
        List<CompiledSelection> _homeTeam = listOf(
                new CompiledField.Builder("id", _notNull(IntScalarType.Companion.getType())).build(),
                new CompiledField.Builder("name", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("popularName", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("abbreviation", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("badge", _notNull(StringScalarType.Companion.getType()))
                        .arguments(listOf(
                                new CompiledArgument.Builder(TeamInfoField.Companion.getFormat())
                                        .value("svg")
                                        .build()))
                        .build()
        );

        homeTeamSelections = _homeTeam;

        // Same fields and badge argument as the home team list but held as a separate list, so a
        // change to one is not reflected in the other.
        List<CompiledSelection> _awayTeam = listOf(
                new CompiledField.Builder("id", _notNull(IntScalarType.Companion.getType())).build(),
                new CompiledField.Builder("name", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("popularName", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("abbreviation", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("badge", _notNull(StringScalarType.Companion.getType()))
                        .arguments(listOf(
                                new CompiledArgument.Builder(TeamInfoField.Companion.getFormat())
                                        .value("svg")
                                        .build()))
                        .build()
        );

        awayTeamSelections = _awayTeam;

        // Every field of the featured match is nullable, including id, so a match can arrive with
        // only some parts present; transmission, scoreboard and both teams pull in the lists built
        // above.
        List<CompiledSelection> _featuredMatch = listOf(
                new CompiledField.Builder("transmission", MatchTransmissionType.Companion.getType())
                        .selections(transmissionSelections)
                        .build(),
                new CompiledField.Builder("id", IntScalarType.Companion.getType()).build(),
                new CompiledField.Builder("startDate", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("moment", MatchMoment.Companion.getType()).build(),
                new CompiledField.Builder("scoreboard", ScoreboardField.Companion.getType())
                        .selections(scoreboardSelections)
                        .build(),
                new CompiledField.Builder("homeTeam", TeamInfoField.Companion.getType())
                        .selections(homeTeamSelections)
                        .build(),
                new CompiledField.Builder("awayTeam", TeamInfoField.Companion.getType())
                        .selections(awayTeamSelections)
                        .build()
        );

        featuredMatchSelections = _featuredMatch;

        // logoSvg is non-null while the three names are nullable; a null logo nulls only the
        // enclosing championship object, since championship is nullable in the edition selection.
        List<CompiledSelection> _championship = listOf(
                new CompiledField.Builder("alternativeName", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("name", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("url", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("logoSvg", _notNull(StringScalarType.Companion.getType())).build()
        );

        championshipSelections = _championship;

        // All three standing fields are nullable, so for example a team with no group can still
        // return its position.
        List<CompiledSelection> _teamPhaseStandings = listOf(
                new CompiledField.Builder("group", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("isOnCurrentPhase", BooleanScalarType.Companion.getType()).build(),
                new CompiledField.Builder("position", IntScalarType.Companion.getType()).build()
        );

        teamPhaseStandingsSelections = _teamPhaseStandings;

        // The current phase nests the team's standings for that phase between its name and type,
        // reusing the list assigned just above.
        List<CompiledSelection> _currentPhase = listOf(
                new CompiledField.Builder("name", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("teamPhaseStandings", TeamPhaseStandingsField.Companion.getType())
                        .selections(teamPhaseStandingsSelections)
                        .build(),
                new CompiledField.Builder("type", StringScalarType.Companion.getType()).build()
        );

        currentPhaseSelections = _currentPhase;

        // Edition name is non-null while championship and currentPhase are nullable objects; a
        // null name therefore nulls the whole edition entry rather than the team. The edition list
        // itself is wrapped only in _list, not _notNull, so championshipsEditions may be null.
        List<CompiledSelection> _championshipsEditions = listOf(
                new CompiledField.Builder("championship", ChampionshipField.Companion.getType())
                        .selections(championshipSelections)
                        .build(),
                new CompiledField.Builder("name", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("currentPhase", CurrentPhaseField.Companion.getType())
                        .selections(currentPhaseSelections)
                        .build()
        );

        championshipsEditionsSelections = _championshipsEditions;

        // id, badge, popularName and url are non-null at team level; because the root team field
        // is nullable, a null in any of them makes the whole team result null. This list ties
        // together every group above: colors, the featured match tree and the championship
        // editions tree.
        List<CompiledSelection> _team = listOf(
                new CompiledField.Builder("id", _notNull(IntScalarType.Companion.getType())).build(),
                new CompiledField.Builder("agendaUrl", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("abbreviation", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("badge", _notNull(StringScalarType.Companion.getType()))
                        .arguments(listOf(
                                new CompiledArgument.Builder(TeamInfoField.Companion.getFormat())
                                        .value("svg")
                                        .build()))
                        .build(),
                new CompiledField.Builder("colors", ImageAdapter.Companion.getType())
                        .selections(colorSelections)
                        .build(),
                new CompiledField.Builder("nickname", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("popularName", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("abbreviation", StringScalarType.Companion.getType()).build(),
                new CompiledField.Builder("url", _notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("featuredMatch", MatchType.Companion.getType())
                        .selections(featuredMatchSelections)
                        .build(),
                new CompiledField.Builder("championshipsEditions", _list(ChampionshipsEditionField.Companion.getType()))
                        .selections(championshipsEditionsSelections)
                        .build()
        );

        teamSelections = _team;

        // team takes the id variable as its only argument, so each execution fetches a single team
        // whose id comes from the operation's variables.
        List<CompiledSelection> _root = listOf(
                new CompiledField.Builder("team", TeamInfoField.Companion.getType())
                        .arguments(listOf(
                                new CompiledArgument.Builder(ArgumentNames.INSTANCE.getId())
                                        .value(new CompiledVariable("id"))
                                        .build()))
                        .selections(teamSelections)
                        .build()
        );

        // rootFields is assigned last, once every nested list it reaches through teamSelections
        // exists.
        rootFields = _root;
    }

    private TeamQuery() {
    }

    /**
     * Returns the shared root list built once in the static initializer; repeated calls return the
     * same object.
     */
    public final List<CompiledSelection> getRootFields() {
        return rootFields;
    }
}
