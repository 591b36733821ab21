/*
 * Bundles a native custom ad's display fields with callbacks that record its impression and its
 * click.
 */
package ads

import android.net.Uri

data class NativeCustomAdData(
    val title: String?,
    val subtitle: String?,
    val color: String?,
    val imageUri: Uri?,
    val logoUri: Uri?,
    val recordImpression: () -> Unit,
    val performClick: () -> Unit
)
