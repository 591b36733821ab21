/*
 * Schema value consumer that casts each accepted value to URI and forwards it through handleUri to
 * onUri.
 */
package app.schema;

import java.net.URI;

import org.everit.json.schema.ValueConsumer;

public abstract class UriSchemaHandler extends ValueConsumer {

    @Override
    public void accept(final Object value) {
        handleUri((URI) value);
    }

    public abstract void onUri(URI uri);

    public void handleUri(URI uri) {
        onUri(uri);
    }
}
