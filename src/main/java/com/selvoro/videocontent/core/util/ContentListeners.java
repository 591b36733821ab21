/*
 * Keeps one static, process-wide list of Boolean callbacks behind INSTANCE, and notifyListeners
 * calls each one in insertion order with the same flag. Registrations last until clearListeners,
 * and a callback added twice runs twice.
 */
package com.selvoro.videocontent.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentListeners {
    public static final ContentListeners INSTANCE = new ContentListeners();
    private static final List<Function1<Boolean, Unit>> listeners = new ArrayList<>();
    public static final int $stable = 8;

    private ContentListeners() {
    }

    public final void addListener(Function1<Boolean, Unit> listener) {
        listeners.add(listener);
    }

    public final void clearListeners() {
        listeners.clear();
    }

    public final void notifyListeners(boolean isFullScreen) {
        Iterator<Function1<Boolean, Unit>> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(Boolean.valueOf(isFullScreen));
        }
    }
}
