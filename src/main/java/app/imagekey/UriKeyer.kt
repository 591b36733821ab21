package app.imagekey

import android.net.Uri
import app.imagerequest.Options
import coil.util.j_2

/**
 * Builds cache keys for [Uri] data.
 */
class UriKeyer : Keyer<Uri> {

    /**
     * Delegates to buildKey, which also takes callers that hold no Keyer reference.
     */
    override fun key(data: Uri, options: Options): String {
        return buildKey(data, options)
    }

    fun buildKey(data: Uri, options: Options): String {
        // android.resource URIs can resolve differently per configuration,
        // so a configuration-derived value is appended to the key.
        if (data.scheme == "android.resource") {
            val configurationKey = j_2.k(options.context.resources.configuration)
            return "$data-$configurationKey"
        }

        // Any other scheme keys on the URI string alone, so options never affect the key.
        return data.toString()
    }
}
