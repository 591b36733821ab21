/*
 * Rewrites android.resource Uris that name a resource type and entry into ones that name the
 * numeric id: adapt casts to Uri and calls resolveResourceUri, which returns null for other Uris
 * and throws when the lookup finds no id.
 */
package app.adapter

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.load.LoadParams

class ResourceUriFetcher : ValueAdapter<Uri>
{
    override fun adapt(data: Any, options: LoadParams): Uri?
    {
        val uri = data as Uri
        return resolveResourceUri(uri, options)
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean
    {
        // Needs a non-blank authority, used as the package, and exactly two path segments: the
        // type, then the name.
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            uri.authority?.isBlank().let { it != null && !it } &&
            uri.pathSegments.size == 2
    }

    fun resolveResourceUri(data: Uri, options: LoadParams): Uri?
    {
        if(!this.isAndroidResourceUri(data)) 
            return null

        val packageName = data.authority.orEmpty()
        val resources = options.context
            .packageManager
            .getResourcesForApplication(packageName)
        val (type, name) = data.pathSegments
        val identifier = resources.getIdentifier(name, type, packageName)
        return if(identifier != Resources.ID_NULL)
        {
            Uri.parse(
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
                    "$packageName/$identifier"
            )
        }
        else throw IllegalStateException("Invalid android.resource URI: $data")
    }
}
