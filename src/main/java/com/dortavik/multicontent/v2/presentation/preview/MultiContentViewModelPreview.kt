/*
 * Provides a MultiContentViewModel that exposes fixed data instead of loading it. The screen state
 * starts as SUCCESS holding previewPost, and the trending list holds five generated entries. Both
 * public flows are read-only views over private mutable flows that nothing in this class updates,
 * so their values stay as built.
 */
package com.dortavik.multicontent.v2.presentation.preview

import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.data.entity.TrendingContent
import com.dortavik.multicontent.v2.presentation.MultiContentScreenState
import com.dortavik.multicontent.v2.presentation.MultiContentViewModel
import com.dortavik.multicontent.v2.presentation.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MultiContentViewModelPreview : MultiContentViewModel() {
    private val _multiContentScreenState =
        MutableStateFlow(MultiContentScreenState(screenState = ScreenState.SUCCESS, post = previewPost))
    override val multiContentScreenState: StateFlow<MultiContentScreenState> = _multiContentScreenState.asStateFlow()

    /**
     * List(5) runs the lambda for index 0 to 4, so subjects read "Assunto 1" to "Assunto 5" and
     * thumbnailUrl gets the matching "Matéria do assunto N" text. pageType and content stay empty.
     */
    private val _trendingState =
        MutableStateFlow<List<Trending>>(
            List(5) { index ->
                    Trending(
                        pageType = "",
                        trendingContent = TrendingContent(
                            content = "",
                            subject = "Assunto ${index + 1}",
                            thumbnailUrl = "Matéria do assunto ${index + 1}"
                        )
                    )
                },
        )
    override val trendingState: StateFlow<List<Trending>> = _trendingState.asStateFlow()

    /**
     * Ignores url and fetches nothing.
     */
    override fun getTrending(url: String) {

    }

    /**
     * Ignores isRefresh, so the state remains SUCCESS with previewPost.
     */
    override fun getContent(isRefresh: Boolean) {

    }
}
