/*
 * Holds the arguments of one ChampionshipInfoPill call so it can be run again as a two-argument
 * function taking a Composer and an int. Unlike the stored fields, the int comes from the caller
 * on each call and is passed last, after the Composer.
 */
package com.selvoro.hometeams.presentation.view.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selvoro.hometeams.domain.entity.ChampionshipState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChampionshipInfoPillContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ChampionshipState championshipState;
    public final String logoUrl;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    public final String label;
    public final boolean selected;
    public final int horizontalPadding;
    /**
     * Stored once and passed to ChampionshipInfoPill ahead of the Composer, separate from the
     * per-call int.
     */
    public final int flags;

    public ChampionshipInfoPillContent(String title, String subtitle, ChampionshipState championshipState, String logoUrl, Modifier modifier, long backgroundColor, long contentColor, Function0 onClick, String label, boolean selected, int horizontalPadding, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.championshipState = championshipState;
        this.logoUrl = logoUrl;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
        this.horizontalPadding = horizontalPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is cast to Integer and unboxed, so null throws NullPointerException
        // and any other type throws ClassCastException. Whatever ChampionshipInfoPill returns is
        // passed back as is.
        return ChampionshipInfoPillKt.ChampionshipInfoPill(this.title, this.subtitle, this.championshipState, this.logoUrl, this.modifier, this.backgroundColor, this.contentColor, this.onClick, this.label, this.selected, this.horizontalPadding, this.flags, (Composer) composer, ((Integer) changed).intValue());
    }
}
