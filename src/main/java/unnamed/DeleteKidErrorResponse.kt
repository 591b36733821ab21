package unnamed

/**
 * Body of a refused request to delete a kid's profile (HTTP 400): the error code the service
 * sends, read by the JSON deserializer by field name.
 */
data class DeleteKidErrorResponse(
    val error: String?
)
