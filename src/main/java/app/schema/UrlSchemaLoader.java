/*
 * Schema source that opens a location as a URL and returns its content as a stream.
 */
package app.schema;

import com.google.common.base.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.everit.json.schema.loader.SchemaSource;

public class UrlSchemaLoader extends SchemaSource {
    @Override
    public InputStream openStream(String location) {
        try {
            URL url = new URL(location);

            return (InputStream) url.getContent();
        } catch (IOException e) {
            // IOExceptions, including malformed URLs, are rethrown unchecked.
            throw Throwables.propagate(e);
        }
    }
}
