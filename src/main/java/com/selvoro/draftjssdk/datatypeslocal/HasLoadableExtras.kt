package com.selvoro.draftjssdk.datatypeslocal

/**
 * Elements or blocks that might load extra information.
 */
interface HasLoadableExtras<EXTRAS> {

    val extraBlock: EXTRAS?
}
