/*
 * Builds, once at class load, the compiled GraphQL selection tree for a post about a scheduled
 * match: common post fields, an image, a video and a non-null matchSDE object. The static block
 * constructs lists bottom-up, leaves before the fields that nest them. Each Builder receives an
 * already built list, and the compiler rejects reading a final field before it is assigned, so the
 * assignment order must follow the nesting. matchSDE nests category, sport and match. Match in
 * turn nests transmission, phase, both teams and the scoreboard. Callers read the finished tree
 * through getFields on the INSTANCE singleton.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.compat.CompiledGraphQL;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.editorialfeedcomplete.data.type.GenderAbbreviation;
import com.apollographql.editorialfeedcomplete.data.type.GenderArticle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.schema.ActionButton;
import app.graphql.schema.BooleanScalarType;
import app.graphql.schema.DeviceListView;
import app.graphql.schema.FeedItemImageType;
import app.graphql.schema.FeedItemVideoType;
import app.graphql.schema.GenderDataType;
import app.graphql.schema.ImageSizeType;
import app.graphql.schema.IntScalarType;
import app.graphql.schema.MatchEventKindType;
import app.graphql.schema.MatchTransmissionType;
import app.graphql.schema.MatchType;
import app.graphql.schema.PlayerStateConstants;
import app.graphql.schema.PostAdapter;
import app.graphql.schema.ScoreboardType;
import app.graphql.schema.SportType;
import app.graphql.schema.StringScalarType;
import app.graphql.schema.TeamInfoField;
import app.graphql.schema.TransmissionAdapter;
import app.graphql.schema.ValueParameter;

/** Compiled GraphQL selections of a post about a scheduled match. */
public final class ScheduleFields {
    /**
     * Sole instance, created before the static block; the private constructor reads no list, so
     * that order is harmless.
     */
    public static final ScheduleFields INSTANCE = new ScheduleFields();
    /**
     * Non-null width, height and url of the post image.
     */
    private static final List imageFields;
    /**
     * Only the category's non-null name.
     */
    private static final List categoryFields;
    /**
     * Sport name and both logo variants, all non-null.
     */
    private static final List sportFields;
    /**
     * Non-null id and label under broadcastStatus.
     */
    private static final List broadcastFields;
    /**
     * Fields applied only when the transmission's concrete type is TRTransmission; broadcastStatus
     * is the one non-null member here.
     */
    private static final List transmissionFields;
    /**
     * Transmission sub-selection pairing __typename with the TRTransmission fragment.
     */
    private static final List transmissionSelections;
    /**
     * Article and abbreviation, typed by the GenderArticle and GenderAbbreviation companions, both
     * nullable.
     */
    private static final List genderFields;
    /**
     * Championship names plus the nested genderData selection.
     */
    private static final List championshipFields;
    /**
     * Wraps championshipFields under a single championship field.
     */
    private static final List championshipSelections;
    /**
     * Wraps championshipSelections under championshipEdition. The path from a match is phase,
     * championshipEdition, championship, then genderData.
     */
    private static final List editionSelections;
    /**
     * Home team selection, whose badge is fetched as svg.
     */
    private static final List homeTeamFields;
    /**
     * Away team selection, built from the same entries as the home team.
     */
    private static final List awayTeamFields;
    /**
     * Home and away values used as the penalty sub-selection.
     */
    private static final List scoreFields;
    /**
     * Scoreboard home and away plus the nested penalty object.
     */
    private static final List scoreboardFields;
    /**
     * Match selection. transmission, phase, homeTeam, awayTeam and scoreboard each carry a nested
     * list, while id and startHour are scalars.
     */
    private static final List matchFields;
    /**
     * Contents of matchSDE: category, sport and match, each a non-null object.
     */
    private static final List sdeFields;
    /**
     * Video sub-selection without a url entry; only id and isTrendingVideo are non-null.
     */
    private static final List videoFields;
    /**
     * Top-level post selection returned by getFields.
     */
    private static final List fields;
    public static final int fieldCount;

    static {
        // Local aliases for the scalar companions reused throughout the block.
        IntScalarType.Companion intScalar = IntScalarType.Companion;
        StringScalarType.Companion stringScalar = StringScalarType.Companion;
        imageFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("width", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("height", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("url", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        categoryFields = CollectionsKt.listOf(
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build());
        sportFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("logoSvg", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("logo", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        broadcastFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("label", CompiledGraphQL._notNull(stringScalar.getType())).build()});
        transmissionFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("title", stringScalar.getType()).build(),
                new CompiledField.Builder("broadcastStatus",
                        CompiledGraphQL._notNull(ActionButton.Companion.getType()))
                        .selections(broadcastFields)
                        .build()});
        // For a TRTransmission, the result holds __typename, url, title and broadcastStatus. For
        // any other concrete type, the fragment does not apply and only __typename comes back,
        // which tells the reader which case it got.
        transmissionSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledFragment.Builder("TRTransmission", CollectionsKt.listOf("TRTransmission"))
                        .selections(transmissionFields)
                        .build()});
        genderFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("definiteArticle", GenderArticle.Companion.getType()).build(),
                new CompiledField.Builder("abbreviation", GenderAbbreviation.Companion.getType()).build()});
        // genderData is nested here, so each championship carries its own article and
        // abbreviation.
        championshipFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("name", stringScalar.getType()).build(),
                new CompiledField.Builder("popularName", stringScalar.getType()).build(),
                new CompiledField.Builder("genderData", GenderDataType.Companion.getType())
                        .selections(genderFields)
                        .build()});
        // championship is typed by DeviceListView's companion and is nullable.
        championshipSelections = CollectionsKt.listOf(
                new CompiledField.Builder("championship", DeviceListView.Companion.getType())
                        .selections(championshipFields)
                        .build());
        // championshipEdition is typed by PostAdapter's companion and is nullable.
        editionSelections = CollectionsKt.listOf(
                new CompiledField.Builder("championshipEdition", PostAdapter.Companion.getType())
                        .selections(championshipSelections)
                        .build());
        TeamInfoField.Companion teamType = TeamInfoField.Companion;
        // The alias makes the response key differ from the field name: the badge requested with
        // format svg, using the format argument from TeamInfoField's companion, arrives under
        // badge_svg.
        homeTeamFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("popularName", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("badge", CompiledGraphQL._notNull(stringScalar.getType()))
                        .alias("badge_svg")
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(teamType.getFormat())
                                .value("svg").build()))
                        .build()});
        // Kept separate from homeTeamFields even though its entries match, so each team field owns
        // its own list.
        awayTeamFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("popularName", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("name", CompiledGraphQL._notNull(stringScalar.getType())).build(),
                new CompiledField.Builder("badge", CompiledGraphQL._notNull(stringScalar.getType()))
                        .alias("badge_svg")
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(teamType.getFormat())
                                .value("svg").build()))
                        .build()});
        scoreFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("home", intScalar.getType()).build(),
                new CompiledField.Builder("away", intScalar.getType()).build()});
        // penalty is typed by TransmissionAdapter's companion and nests scoreFields. A scoreboard
        // therefore yields home, away and a penalty object with its own home and away.
        scoreboardFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("home", intScalar.getType()).build(),
                new CompiledField.Builder("away", intScalar.getType()).build(),
                new CompiledField.Builder("penalty", TransmissionAdapter.Companion.getType())
                        .selections(scoreFields)
                        .build()});
        // The order here only sets the order of the selection list. Every object-typed field takes
        // a sub-list already assigned earlier in this block.
        matchFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("transmission", MatchTransmissionType.Companion.getType())
                        .selections(transmissionSelections)
                        .build(),
                new CompiledField.Builder("id", intScalar.getType()).build(),
                new CompiledField.Builder("phase", ValueParameter.Companion.getType())
                        .selections(editionSelections)
                        .build(),
                new CompiledField.Builder("homeTeam", teamType.getType())
                        .selections(homeTeamFields)
                        .build(),
                new CompiledField.Builder("awayTeam", teamType.getType())
                        .selections(awayTeamFields)
                        .build(),
                new CompiledField.Builder("startHour", stringScalar.getType()).build(),
                new CompiledField.Builder("scoreboard", ScoreboardType.Companion.getType())
                        .selections(scoreboardFields)
                        .build()});
        // All three entries are wrapped in _notNull, so a response lacking category, sport or
        // match does not match the declared type.
        sdeFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("category",
                        CompiledGraphQL._notNull(PlayerStateConstants.Companion.getType()))
                        .selections(categoryFields)
                        .build(),
                new CompiledField.Builder("sport", CompiledGraphQL._notNull(SportType.Companion.getType()))
                        .selections(sportFields)
                        .build(),
                new CompiledField.Builder("match", CompiledGraphQL._notNull(MatchType.Companion.getType()))
                        .selections(matchFields)
                        .build()});
        // Same shape as the video selection elsewhere, minus url; duration, kind, programTitle and
        // previewUrl may be null.
        videoFields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", CompiledGraphQL._notNull(intScalar.getType())).build(),
                new CompiledField.Builder("isTrendingVideo",
                        CompiledGraphQL._notNull(BooleanScalarType.Companion.getType())).build(),
                new CompiledField.Builder("duration", intScalar.getType()).build(),
                new CompiledField.Builder("kind", stringScalar.getType()).build(),
                new CompiledField.Builder("programTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("previewUrl", stringScalar.getType()).build()});
        // At this level only matchSDE is non-null. The image takes ImageSizeType's size argument
        // set to L and nests imageFields.
        fields = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", stringScalar.getType()).build(),
                new CompiledField.Builder("firstPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("lastPublicationDate", stringScalar.getType()).build(),
                new CompiledField.Builder("title", stringScalar.getType()).build(),
                new CompiledField.Builder("postTitle", stringScalar.getType()).build(),
                new CompiledField.Builder("summary", stringScalar.getType()).build(),
                new CompiledField.Builder("feedType", stringScalar.getType()).build(),
                new CompiledField.Builder("url", stringScalar.getType()).build(),
                new CompiledField.Builder("image", FeedItemImageType.Companion.getType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(
                                ImageSizeType.Companion.getSizeArgument()).value("L").build()))
                        .selections(imageFields)
                        .build(),
                new CompiledField.Builder("matchSDE", CompiledGraphQL._notNull(MatchEventKindType.Companion.getType()))
                        .selections(sdeFields)
                        .build(),
                new CompiledField.Builder("video", FeedItemVideoType.Companion.getType())
                        .selections(videoFields)
                        .build()});
        fieldCount = 8;
    }

    private ScheduleFields() {}

    /**
     * Returns the shared top-level list; the nested lists are reachable only through its
     * selections.
     */
    public final List getFields() {
        return fields;
    }
}
