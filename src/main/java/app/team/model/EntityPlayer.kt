/*
 * Player details where every field is nullable and defaults to null.
 */
package app.team.model

data class EntityPlayer(
    val name: String? = null,
    val position: String? = null,
    val photoUrl: String? = null,
    val contextualPhotoURL: String? = null
)
