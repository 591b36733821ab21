/*
 * Two-argument function that takes a Composer and a boxed Integer and calls HorizontalSwipeCard
 * with fourteen values captured at construction, followed by those two arguments, returning its
 * result. Its (Composer, Integer) shape is the same as that of the Function2 objects handed to
 * updateScope in the skeleton composables of this package.
 */
package com.selvoro.globoui.components.atoms.transfermarket;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import content.LazyItemContent;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizontalSwipeCardLambda implements Function2 {
    public final List $cards;
    public final int $selectedIndex;
    public final int $cardCount;
    public final boolean $enabled;
    public final Function2 $itemContent;
    public final Function0 $onClick;
    public final String $title;
    public final int $style;
    public final Modifier $modifier;
    public final Function2 $header;
    public final LazyItemContent $scrollSpec;
    public final int $width;
    public final int $height;
    public final int $flags;

    /**
     * Parameters are stored in the order HorizontalSwipeCard receives them; six are int and two
     * are Function2, so swapping two of the same type still compiles but passes wrong values.
     */
    public HorizontalSwipeCardLambda(List list, int i, int i2, boolean z, Function2 function2, Function0 function0, String str, int i3, Modifier modifier, Function2 function22, LazyItemContent lazyItemContent, int i4, int i5, int i6) {
        this.$cards = list;
        this.$selectedIndex = i;
        this.$cardCount = i2;
        this.$enabled = z;
        this.$itemContent = function2;
        this.$onClick = function0;
        this.$title = str;
        this.$style = i3;
        this.$modifier = modifier;
        this.$header = function22;
        this.$scrollSpec = lazyItemContent;
        this.$width = i4;
        this.$height = i5;
        this.$flags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is cast to Integer and passed boxed rather than unwrapped; a first argument that is
        // not a Composer or a second that is not an Integer throws ClassCastException here.
        return HorizontalSwipeCardKt.HorizontalSwipeCard(this.$cards, this.$selectedIndex, this.$cardCount, this.$enabled, this.$itemContent, this.$onClick, this.$title, this.$style, this.$modifier, this.$header, this.$scrollSpec, this.$width, this.$height, this.$flags, (Composer) obj, (Integer) obj2);
    }
}
