/*
 * Resolves a reference against a base with java.net.URI, rethrowing syntax errors unchecked.
 */
package app.schema;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class UriUtils {
    public static String resolve2(String base, String uri) {
        if (base == null) {
            return uri;
        }
        try {
            URI res = new URI(base).resolve(uri);
            return res.toString();
        } catch (URISyntaxException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static URI resolveUri(URI context, String uri) {
        try {
            return new URI(resolve2(context == null ? null : context.toString(), uri));
        } catch (URISyntaxException ex) {
            throw new RuntimeException(ex);
        }
    }
}
