/*
 * Returns the string form of a raw t value: adapt casts the Object to t and toUrlString calls its
 * toString, ignoring params.
 */
package app.adapter;

import app.load.LoadParams;

import okhttp3.t;

public final class HttpUrlStringAdapter implements ValueAdapter<String> {
    @Override
    public String adapt(Object rawData, LoadParams params) {
        return toUrlString((t) rawData, params);
    }

    public String toUrlString(t rawData, LoadParams params) {
        return rawData.toString();
    }
}
