/*
 * Captures all sixteen arguments of one capsule button call so Compose can run that call again as
 * a function of composer and flags. invoke forwards the stored fields unchanged and in constructor
 * order, followed by the received composer and flags, to CapsuleButtonKt.CapsuleButtonEntry, and
 * returns its result.
 */
package com.selvoro.globoui.components.atoms.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selvoro.globoui.components.utils.AnnotatedLabel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    /**
     * Five longs and two booleans share types, so a swap among them still compiles but passes the
     * wrong color or flag; keep the order matched to CapsuleButtonEntry's parameters.
     */
    public final long firstColor;
    public final long secondColor;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long thirdColor;
    public final AnnotatedLabel label;
    public final long fourthColor;
    public final long fifthColor;
    /**
     * Boxed so it may be null, and passed on without unboxing.
     */
    public final Integer icon;
    public final Modifier secondModifier;
    public final String text;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonLambda(Modifier modifier, Function0 action, long firstColor, long secondColor, boolean firstFlag, boolean secondFlag, long thirdColor, AnnotatedLabel label, long fourthColor, long fifthColor, Integer icon, Modifier secondModifier, String text, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.action = action;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdColor = thirdColor;
        this.label = label;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.icon = icon;
        this.secondModifier = secondModifier;
        this.text = text;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // composer must be a Composer and flags an Integer, or these casts throw
        // ClassCastException.
        return CapsuleButtonKt.CapsuleButtonEntry(this.modifier, this.action, this.firstColor, this.secondColor, this.firstFlag, this.secondFlag, this.thirdColor, this.label, this.fourthColor, this.fifthColor, this.icon, this.secondModifier, this.text, this.changed, this.changed1, this.defaults, (Composer) composer, (Integer) flags);
    }
}
