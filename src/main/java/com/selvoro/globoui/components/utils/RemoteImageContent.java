/*
 * Captures every argument of a RemoteImage call, including its three int flag values, so the call
 * can be replayed later as a two-argument function. invoke takes a Composer as its first argument
 * and forwards it, together with the stored values, in the order the constructor received them.
 */
package com.selvoro.globoui.components.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoteImageContent implements Function2 {
    public final String imageUrl;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Boxed Integers, so either resource id may be null; both are forwarded to RemoteImage
     * unchanged.
     */
    public final Integer placeholderResId;
    public final Integer errorResId;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final ColorFilter errorColorFilter;
    public final Function0 onError;
    /**
     * These three ints are fixed at construction and passed back verbatim on each invoke, whatever
     * second argument the caller supplies.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Each argument is stored as the reference it arrives as, with no checks, so null values reach
     * RemoteImage as they are.
     */
    public RemoteImageContent(String imageUrl, String contentDescription, Modifier modifier, Integer placeholderResId, Integer errorResId, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, ColorFilter errorColorFilter, Function0 onError, int changed, int changed1, int defaultFlags) {
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.errorColorFilter = errorColorFilter;
        this.onError = onError;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException. The
        // captured flags are passed unchanged; the second argument is not read.
        RemoteImageKt.RemoteImage(this.imageUrl, this.contentDescription, this.modifier, this.placeholderResId, this.errorResId, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.errorColorFilter, this.onError, (Composer) composer, this.changed, this.changed1, this.defaultFlags);
        // The Kotlin Unit singleton is returned on each call, as a Unit-returning function
        // requires.
        return Unit.INSTANCE;
    }
}
