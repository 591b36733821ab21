/*
 * Carries the loaded page's titles, section links, structure path, draft style and favorite flag,
 * which listeners receive through onPageInfoInfoReady once the page info is ready.
 */
package com.dortavik.multicontent

import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.dortavik.multicontent.data.entity.ApiRawExternalSource

data class MultiContentPageInfo(
        val title: String,
        val editorialTitle: String,
        val editorialPath: String,
        val editoriaUrl: String,
        val structureTree: List<String>,
        val style: DraftBlockStyle,
        val isFavorite: Boolean = false,
        val editoriaLabel: String?,
        val externalSource: ApiRawExternalSource?,
        val id: String?
)
