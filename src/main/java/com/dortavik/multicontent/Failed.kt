/*
 * Reports a favorite action that did not complete, with an optional message and cause.
 */
package com.dortavik.multicontent

class Failed(override val action: Action, val errorMessage: String? = null, val exception: Throwable? = null) :
    MultiContentFavActionStatus(action)
