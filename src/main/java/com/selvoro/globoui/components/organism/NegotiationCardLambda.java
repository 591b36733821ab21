/*
 * Two-argument function taking a Composer and a boxed Integer that calls TransferCardHero with
 * twenty-seven values captured at construction, then those two arguments, and returns its result.
 * Nothing is computed here: the constructor stores each argument in a final field and invoke reads
 * every one back in the same order.
 */
package com.selvoro.globoui.components.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import com.selvoro.globoui.components.atoms.tags.NegotiationStatus;
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb;
import com.selvoro.globoui.components.utils.AnnotatedLabel;
import com.selvoro.globoui.components.utils.ImageSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.zenvira.VoteState;

public final class NegotiationCardLambda implements Function2 {
    public final String $name;
    public final String $subtitle;
    public final String $code;
    public final ImageSource $logo;
    /**
     * Kept as a raw long, as is $borderColor, while $tint holds a Color object.
     */
    public final long $textColor;
    public final ImageSource $icon;
    public final ImageSource $trailingIcon;
    public final ImageSource $background;
    public final Color $tint;
    public final boolean $isSelected;
    public final long $borderColor;
    public final Function0 $onClick;
    public final NegotiationStatus $status;
    public final ImageSource $statusText;
    public final Function0 $onDismiss;
    public final AnnotatedLabel $labels;
    public final Function0 $onLongClick;
    public final VoteState $shape;
    public final Function1 $onChange;
    public final Function0 $onRetry;
    public final boolean $isLoading;
    public final Thumb $thumb;
    public final Function2 $extra;
    public final int $width;
    public final int $height;
    public final int $paddingX;
    public final int $paddingY;

    /**
     * Many parameters share a type (five ImageSource, four Function0, four int, three String, two
     * long, two boolean), so reordering same-typed ones here or in invoke still compiles but feeds
     * TransferCardHero the wrong values.
     */
    public NegotiationCardLambda(String str, String str2, String str3, ImageSource imageSource, long j, ImageSource imageSource2, ImageSource imageSource3, ImageSource imageSource4, Color color, boolean z, long j2, Function0 function0, NegotiationStatus negotiationStatus, ImageSource imageSource5, Function0 function02, AnnotatedLabel annotatedLabel, Function0 function03, VoteState voteState, Function1 function1, Function0 function04, boolean z2, Thumb thumb, Function2 function2, int i, int i2, int i3, int i4) {
        this.$name = str;
        this.$subtitle = str2;
        this.$code = str3;
        this.$logo = imageSource;
        this.$textColor = j;
        this.$icon = imageSource2;
        this.$trailingIcon = imageSource3;
        this.$background = imageSource4;
        this.$tint = color;
        this.$isSelected = z;
        this.$borderColor = j2;
        this.$onClick = function0;
        this.$status = negotiationStatus;
        this.$statusText = imageSource5;
        this.$onDismiss = function02;
        this.$labels = annotatedLabel;
        this.$onLongClick = function03;
        this.$shape = voteState;
        this.$onChange = function1;
        this.$onRetry = function04;
        this.$isLoading = z2;
        this.$thumb = thumb;
        this.$extra = function2;
        this.$width = i;
        this.$height = i2;
        this.$paddingX = i3;
        this.$paddingY = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require obj to be a Composer and obj2 an Integer, otherwise ClassCastException
        // is thrown; obj2 stays boxed when passed on.
        return TransferCardHeroKt.TransferCardHero(this.$name, this.$subtitle, this.$code, this.$logo, this.$textColor, this.$icon, this.$trailingIcon, this.$background, this.$tint, this.$isSelected, this.$borderColor, this.$onClick, this.$status, this.$statusText, this.$onDismiss, this.$labels, this.$onLongClick, this.$shape, this.$onChange, this.$onRetry, this.$isLoading, this.$thumb, this.$extra, this.$width, this.$height, this.$paddingX, this.$paddingY, (Composer) obj, (Integer) obj2);
    }
}
