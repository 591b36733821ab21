/*
 * Immutable HTTP result holding the status code, the body text and the flattened headers.
 */
package app.network

data class HttpResponse (
    val code: Int,
    val body: String,
    val headers: Map<String, String>
) {
    override fun toString(): String = "Response(code=$code, body=$body, headers=$headers)"
}
