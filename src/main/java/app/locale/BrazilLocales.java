/*
 * Holds one pt-BR Locale, created once and returned by getPtBr.
 */
package app.locale;

import java.util.Locale;

public abstract class BrazilLocales {
    private static final Locale PT_BR = new Locale("pt", "BR");

    public static final Locale getPtBr() {
        return PT_BR;
    }
}
