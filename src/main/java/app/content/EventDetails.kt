/*
 * Base for event details; reading any property before assigning it throws
 * UninitializedPropertyAccessException.
 */
package app.content

abstract class EventDetails {
    lateinit var category: String
    lateinit var action: String
    lateinit var label: String
}
