package com.dortavik.multicontent.v2.presentation.components.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.selvoro.architecture.enum_.Tenant;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of OrderedListItem so the same call can be repeated later, with the
 * caller supplying only a Composer and an int.
 */
public final class OrderedListItemLambda implements Function2 {

    public final Modifier modifier;
    public final TextStyle textStyle;
    public final Tenant tenant;
    public final String text;
    public final List tags;
    public final List links;
    public final Map attributes;
    public final Function1 onItemClick;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public OrderedListItemLambda(Modifier modifier, TextStyle textStyle, Tenant tenant, String text, List tags, List links, Map attributes, Function1 onItemClick, int changed, int changed1, int defaultFlags) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.tenant = tenant;
        this.text = text;
        this.tags = tags;
        this.links = links;
        this.attributes = attributes;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p1 must be a Composer, or the cast throws ClassCastException. p2 is not read: the captured
     * flags are passed as they are.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        OrderedListItemKt.OrderedListItem(this.modifier, this.textStyle, this.tenant, this.text, this.tags, this.links, this.attributes, this.onItemClick, this.changed, (Composer) p1, this.changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
