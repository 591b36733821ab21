package com.selvoro.globoui.components.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one RemoteImage call so the same call can be repeated later with a new
 * Composer. The fields are final, so each repeat uses the values captured at construction.
 */
public final class RemoteImageContent implements Function2 {
    public final String imageUrl;
    public final String fallbackUrl;
    public final Modifier modifier;
    public final Integer placeholderResId;
    public final Integer errorResId;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final ColorFilter errorColorFilter;
    public final Function0 onError;
    public final int width;
    public final int height;
    public final int flags;

    public RemoteImageContent(String imageUrl, String fallbackUrl, Modifier modifier, Integer placeholderResId, Integer errorResId, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, ColorFilter errorColorFilter, Function0 onError, int width, int height, int flags) {
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
        this.modifier = modifier;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.errorColorFilter = errorColorFilter;
        this.onError = onError;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The captured flags are passed unchanged, while changed comes from
        // whoever calls invoke.
        return RemoteImageKt.RemoteImage(this.imageUrl, this.fallbackUrl, this.modifier, this.placeholderResId, this.errorResId, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.errorColorFilter, this.onError, this.width, this.height, this.flags, (Composer) composer, ((Integer) changed).intValue());
    }
}
