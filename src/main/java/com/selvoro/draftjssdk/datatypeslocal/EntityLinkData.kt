package com.selvoro.draftjssdk.datatypeslocal

/**
 * The data of a link entity: the address the linked text opens.
 */
data class EntityLinkData(val url: String)
