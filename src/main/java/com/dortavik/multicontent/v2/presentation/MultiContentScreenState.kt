/*
 * An immutable snapshot of the screen: its phase, the loaded post and any failure. The defaults
 * describe the initial loading state.
 */
package com.dortavik.multicontent.v2.presentation

import com.dortavik.multicontent.v2.data.model.Post

data class MultiContentScreenState(
    val state: ScreenState = ScreenState.LOADING,
    val post: Post? = null,
    val error: Throwable? = null
)
