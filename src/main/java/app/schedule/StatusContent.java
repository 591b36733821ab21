/*
 * Composable function value for a highlight card. The constructor captures every argument of
 * HighlightCardKt.HighlightCard, and invoke repeats that call with the captured values plus the
 * Composer and the Integer it receives, so every invocation renders from the same snapshot. The
 * class changes no state between calls; only the composer and the second argument differ from one
 * invoke to the next.
 */
package app.schedule;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selvoro.globoui.components.atoms.tags.StatusEvent;
import com.selvoro.globoui.components.data.Moment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.threeten.bp.LocalDateTime;

import app.team.model.TeamInfo2;
import app.team.model.VideoInfo2;

public final class StatusContent implements Function2 {
    public final Modifier modifier;
    public final LocalDateTime startTime;
    public final String subtitle;
    public final String description;
    public final boolean compact;
    /**
     * changed, changed1, changed2 and defaults are passed to HighlightCard unchanged on every
     * call, so they always hold their values from construction.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;
    public final long id;
    public final TeamInfo2 firstTeam;
    public final TeamInfo2 secondTeam;
    public final String title;
    public final boolean isLive;
    public final boolean isHighlighted;
    public final StatusEvent statusEvent;
    public final Moment moment;
    public final Integer firstScore;
    public final Integer secondScore;
    public final Integer firstPenaltyScore;
    public final Integer secondPenaltyScore;
    public final VideoInfo2 video;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    /**
     * Stores each argument in its field without checks or copies; null scores, lambdas or strings
     * stay null and reach HighlightCard as null.
     */
    public StatusContent(long id, TeamInfo2 firstTeam, TeamInfo2 secondTeam, String title, boolean isLive, boolean isHighlighted, StatusEvent statusEvent, Moment moment, Integer firstScore, Integer secondScore, Integer firstPenaltyScore, Integer secondPenaltyScore, VideoInfo2 video, Function0 onClick, Function1 onValueChange, Function0 onPrimaryAction, Function0 onSecondaryAction, Modifier modifier, LocalDateTime startTime, String subtitle, String description, boolean compact, int changed, int changed1, int changed2, int defaults) {
        this.id = id;
        this.firstTeam = firstTeam;
        this.secondTeam = secondTeam;
        this.title = title;
        this.isLive = isLive;
        this.isHighlighted = isHighlighted;
        this.statusEvent = statusEvent;
        this.moment = moment;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.firstPenaltyScore = firstPenaltyScore;
        this.secondPenaltyScore = secondPenaltyScore;
        this.video = video;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.modifier = modifier;
        this.startTime = startTime;
        this.subtitle = subtitle;
        this.description = description;
        this.compact = compact;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Arguments go out in the same order the constructor takes them, and HighlightCard's
        // return value is returned as the result of invoke.
        return HighlightCardKt.HighlightCard(this.id, this.firstTeam, this.secondTeam, this.title, this.isLive, this.isHighlighted, this.statusEvent, this.moment, this.firstScore, this.secondScore, this.firstPenaltyScore, this.secondPenaltyScore, this.video, this.onClick, this.onValueChange, this.onPrimaryAction, this.onSecondaryAction, this.modifier, this.startTime, this.subtitle, this.description, this.compact, this.changed, this.changed1, this.changed2, this.defaults, composer, (Integer) changedObject);
    }
}
