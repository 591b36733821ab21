/*
 * Converts a Uri into a File: adapt casts its input to Uri and passes it to toFile, which returns
 * null unless isFileUri accepts it.
 */
package app.adapter

import android.net.Uri
import app.load.LoadParams
import coil.util.j_2
import java.io.File

class FileUriFetcher : ValueAdapter<File>
{
    override fun adapt(data: Any, options: LoadParams): File?
    {
        val uri = data as Uri
        return toFile(uri, options)
    }

    private fun isFileUri(uri: Uri): Boolean
    {
        val flag = when
        {
            j_2.p(uri) -> false
            uri.scheme == null || uri.scheme == "file" -> uri.path.orEmpty().contains('/') && 
                j_2.h(uri) != null
            else -> false
        }
        return flag
    }

    fun toFile(value: Uri, options: LoadParams): File?
    {
        if(!isFileUri(value))
            return null

        return if(value.scheme == "file")
            File(value.path ?: return null)
        else
            // Without a scheme the whole string is taken as the path on disk.
            File(value.toString())
    }
}
