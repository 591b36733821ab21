package com.welredor.android.internal.errorreporting;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class ErrorReportPatterns {
    /**
     * The lazy group stops at the first closing marker, and DOT_MATCHES_ALL lets both it and the
     * trailing .* span newlines.
     */
    private static final Regex sourceMapPattern = new Regex("/\\*\\! (.*?) \\*/.*", RegexOption.DOT_MATCHES_ALL);

    public static final Regex getSourceMapPattern() {
        return sourceMapPattern;
    }
}
