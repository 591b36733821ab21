/*
 * Turns a numeric resource id into an android.resource URI for the context's package, or returns
 * null when the id names no resource of that context; adapt casts the Object to Number and passes
 * its int value to toUri.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.load.LoadParams;

public final class ResourceUriAdapter implements ValueAdapter<Uri> {

    /** Returns whether the id names an existing resource of the given context. */
    private final boolean hasResourceEntry(int res, Context context) {
        boolean found = false;
        // getResourceEntryName throws NotFoundException for an unknown id; the empty catch turns
        // that into a false result.
        try {
            if (context.getResources().getResourceEntryName(res) != null) {
                found = true;
            }
        } catch (Resources.NotFoundException e) {}
        return found;
    }

    @Override
    public Uri adapt(Object rawData, LoadParams params) {
        return toUri(((Number) rawData).intValue(), params);
    }

    public Uri toUri(int res, LoadParams params) {
        // The context must be non-null, since it is read here and again to build the URI.
        if (!hasResourceEntry(res, params.getContext())) {
            return null;
        }
        return Uri.parse("android.resource://" + params.getContext().getPackageName() + "/" + res);
    }
}
