/*
 * Parses a raw string into a Uri with Uri.parse; adapt casts the Object to String, and the load
 * params are not used.
 */
package app.adapter;

import android.net.Uri;

import app.load.LoadParams;

public final class StringUriAdapter implements ValueAdapter<Uri> {
    @Override
    public Uri adapt(Object rawData, LoadParams params) {
        return toUri((String) rawData, params);
    }

    public Uri toUri(String rawData, LoadParams params) {
        return Uri.parse(rawData);
    }
}
