/*
 * Two-argument function over a Composer and a boxed Integer that forwards twenty-eight captured
 * values, then those two arguments, to GiveYourRatingSideACard and returns what it returns. The
 * constructor only stores its arguments in final fields, and invoke reads every one back in
 * constructor order, so the two lists must stay in step.
 */
package com.selvoro.globoui.components.organism;

import androidx.compose.runtime.Composer;

import com.selvoro.globoui.components.atoms.tags.GiveYourRatingTag;
import com.selvoro.globoui.components.utils.ImageSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingCardLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $description;
    /**
     * $color is the only long among the captured values and is kept as a raw long.
     */
    public final long $color;
    public final ImageSource $leadingIcon;
    public final ImageSource $trailingIcon;
    public final GiveYourRatingTag $tag;
    /**
     * $onRate and $onDismiss are the two one-argument callbacks; $onAction is the only
     * zero-argument one.
     */
    public final Function1 $onRate;
    public final Function1 $onDismiss;
    public final String $ratingLabel;
    public final String $ratingValue;
    public final String $ratingHint;
    public final ImageSource $ratingIcon;
    public final Function2 $content;
    public final ImageSource $actionIcon;
    public final Function0 $onAction;
    public final String $actionLabel;
    public final boolean $isVisible;
    public final String $footer;
    public final String $caption;
    public final ImageSource $badgeIcon;
    public final String $badgeText;
    public final String $badgeLabel;
    public final boolean $isHighlighted;
    public final int $rowCount;
    public final int $columnCount;
    public final int $spacing;
    public final int $mode;

    /**
     * Eleven String, five ImageSource, four int, two boolean and two Function1 parameters share
     * types, so swapping two of the same type compiles but changes what the card receives.
     */
    public RatingCardLambda(String str, String str2, String str3, long j, ImageSource imageSource, ImageSource imageSource2, GiveYourRatingTag giveYourRatingTag, Function1 function1, Function1 function12, String str4, String str5, String str6, ImageSource imageSource3, Function2 function2, ImageSource imageSource4, Function0 function0, String str7, boolean z, String str8, String str9, ImageSource imageSource5, String str10, String str11, boolean z2, int i, int i2, int i3, int i4) {
        this.$title = str;
        this.$subtitle = str2;
        this.$description = str3;
        this.$color = j;
        this.$leadingIcon = imageSource;
        this.$trailingIcon = imageSource2;
        this.$tag = giveYourRatingTag;
        this.$onRate = function1;
        this.$onDismiss = function12;
        this.$ratingLabel = str4;
        this.$ratingValue = str5;
        this.$ratingHint = str6;
        this.$ratingIcon = imageSource3;
        this.$content = function2;
        this.$actionIcon = imageSource4;
        this.$onAction = function0;
        this.$actionLabel = str7;
        this.$isVisible = z;
        this.$footer = str8;
        this.$caption = str9;
        this.$badgeIcon = imageSource5;
        this.$badgeText = str10;
        this.$badgeLabel = str11;
        this.$isHighlighted = z2;
        this.$rowCount = i;
        this.$columnCount = i2;
        this.$spacing = i3;
        this.$mode = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException unless obj is a Composer and obj2 an Integer; obj2
        // is forwarded boxed.
        return GiveYourRatingSideACardKt.GiveYourRatingSideACard(this.$title, this.$subtitle, this.$description, this.$color, this.$leadingIcon, this.$trailingIcon, this.$tag, this.$onRate, this.$onDismiss, this.$ratingLabel, this.$ratingValue, this.$ratingHint, this.$ratingIcon, this.$content, this.$actionIcon, this.$onAction, this.$actionLabel, this.$isVisible, this.$footer, this.$caption, this.$badgeIcon, this.$badgeText, this.$badgeLabel, this.$isHighlighted, this.$rowCount, this.$columnCount, this.$spacing, this.$mode, (Composer) obj, (Integer) obj2);
    }
}
