/*
 * Singleton block data whose type is a constant string shared by every use.
 */
package com.selvoro.draftjssdk.datatypeslocal

object DraftBlockDataEmpty : DraftBlockData {
    override val type: String
        get() = "empty-data-block"
}
