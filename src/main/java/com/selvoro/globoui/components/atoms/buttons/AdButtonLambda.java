/*
 * Captures the arguments of one ad button call so Compose can run it again as a function of
 * composer and flags. invoke passes the stored fields unchanged, then the composer and flags it
 * receives, to AdButtonKt.adButtonUnit.
 */
package com.selvoro.globoui.components.atoms.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final boolean enabled;
    public final Function0 secondaryAction;
    /**
     * All five colors are long, so swapping two here or in invoke still compiles but exchanges the
     * colors; keep the order matched to adButtonUnit's parameters.
     */
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    public final int changed;
    public final int defaults;

    public AdButtonLambda(Modifier modifier, Function0 action, boolean enabled, Function0 secondaryAction, long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, int changed, int defaults) {
        this.modifier = modifier;
        this.action = action;
        this.enabled = enabled;
        this.secondaryAction = secondaryAction;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // composer must be a Composer and flags an Integer, or these casts throw
        // ClassCastException.
        return AdButtonKt.adButtonUnit(this.modifier, this.action, this.enabled, this.secondaryAction, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.fifthColor, this.changed, this.defaults, (Composer) composer, (Integer) flags);
    }
}
