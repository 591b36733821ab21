/*
 * Looks up whether the article at url is saved as a favorite news item, then sends that flag to
 * model.sendPageInfo along with the header, structure tree and style data. The lookup runs only
 * when the feature is activated and a token is returned. Any exception from the lookup is posted
 * as a Failed LOAD_FAVORITE_STATE action. Page info is still sent afterwards, with the flag left
 * false.
 */
package com.dortavik.multicontent.presentation.viewmodel

import com.selvoro.architecture.UiState
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.dortavik.multicontent.Action
import com.dortavik.multicontent.Failed
import com.dortavik.multicontent.data.entity.ApiRawExternalSource

internal suspend fun MultiContentViewModelCheckIfSavedNewsAndSendPageInfo1(
    isFavoriteFeatureActivated: Boolean,
    onGetAccessToken: suspend () -> String?,
    model: MultiContentViewModel,
    url: String,
    headerTitle: String,
    headerEditoriaLabel: String,
    dataLayerEditoriaPath: String,
    headerEditoriaUrl: String,
    updatedStructureTree: List<String>,
    draftBlockStyle: DraftBlockStyle,
    subTitle: String?,
    externalSource: ApiRawExternalSource?,
    postId: String?
) {

    // Stays false unless the lookup returns Success with data true; null data also counts as
    // false.
    var isContentAddedToFavorite = false

    if (isFavoriteFeatureActivated) {
        try {
            val accessToken = onGetAccessToken.invoke()
            // With a null token the lookup is skipped, no failure is posted and the flag stays
            // false.
            if (accessToken != null) {
                val result = model.myFavoritesUseCase.getFavoriteStatus(
                    videoId = url,
                    videoTitle = accessToken,
                    type = FavoritesType.NEWS_ARTICLE
                )

                if (result is UiState.Success) {
                    isContentAddedToFavorite = (result.data as Boolean?) ?: false
                }
            }
        } catch (e: Exception) {
            model.favActionMutableLiveData.postValue(
                Failed(
                    action = Action.LOAD_FAVORITE_STATE,
                    errorMessage = e.message,
                    exception = e
                )
            )
        }
    }

    model.sendPageInfo(
        title = headerTitle,
        editorialTitle = headerEditoriaLabel,
        editorialPath = dataLayerEditoriaPath,
        editoriaUrl = headerEditoriaUrl,
        structureTree = updatedStructureTree,
        style = draftBlockStyle,
        isFavorite = isContentAddedToFavorite,
        editoriaLabel = subTitle,
        externalSource = externalSource,
        id = postId
    )
}
