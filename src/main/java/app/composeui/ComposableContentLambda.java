/*
 * Captures every argument of one GiveYourRatingVote call when the object is constructed, and
 * replays them whenever it is invoked with a composer and a changed value. invoke copies each
 * final field to a local variable and forwards them all to
 * GiveYourRatingVoteComponentKt.GiveYourRatingVote, together with the two invoke arguments, and
 * returns that call's result. The captured fields never change, so only the composer and the
 * changed value can differ between invocations.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selvoro.globoui.components.utils.ImageSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final Function1 $onClick;
    public final String $tag;
    public final ImageSource $icon;
    public final String $url;
    public final String $contentDescription;
    public final String $buttonText;
    public final ImageSource $image;
    public final String $label;
    public final String $subtitle;
    public final String $title;
    public final long $textColor;
    public final Modifier $modifier;
    public final float $elevation;
    public final boolean $enabled;
    /**
     * These three int flags are forwarded untouched as separate arguments. They are not merged
     * with the changed value passed to invoke.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Stores every argument without checks, so null strings, images or callbacks reach
     * GiveYourRatingVote exactly as given.
     */
    public ComposableContentLambda(Modifier modifier, long textColor, String title, String subtitle, String label, ImageSource image, String buttonText, String contentDescription, String url, ImageSource icon, String tag, Function1 onClick, float elevation, boolean enabled, int changed, int changed1, int defaultFlags) {
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$image = image;
        this.$buttonText = buttonText;
        this.$contentDescription = contentDescription;
        this.$url = url;
        this.$icon = icon;
        this.$tag = tag;
        this.$onClick = onClick;
        this.$elevation = elevation;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        Modifier modifier = this.$modifier;
        long textColor = this.$textColor;
        String title = this.$title;
        String subtitle = this.$subtitle;
        String label = this.$label;
        ImageSource image = this.$image;
        String buttonText = this.$buttonText;
        String contentDescription = this.$contentDescription;
        String url = this.$url;
        ImageSource icon = this.$icon;
        String tag = this.$tag;
        Function1 onClick = this.$onClick;
        float elevation = this.$elevation;
        boolean enabled = this.$enabled;
        int changed = this.$$changed;
        int changed1 = this.$$changed1;
        // The casts throw ClassCastException if invoke receives a first argument that is not a
        // Composer or a second argument that is not an Integer.
        return GiveYourRatingVoteComponentKt.GiveYourRatingVote(modifier, textColor, title, subtitle, label, image, buttonText, contentDescription, url, icon, tag, onClick, elevation, enabled, changed, changed1, this.$$default, (Composer) composer, (Integer) changedValue);
    }
}
