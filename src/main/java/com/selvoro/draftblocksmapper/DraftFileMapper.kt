package com.selvoro.draftblocksmapper

import com.selvoro.draftjssdk.datatypesapi.ApiRawFile
import com.selvoro.draftjssdk.datatypeslocal.DraftFile

class DraftFileMapper {

    /**
     * Copies the S, M and L size variants field by field into the local type, passing url, height
     * and width to each variant in that order.
     */
    fun map(apiRawFile: ApiRawFile): DraftFile = DraftFile(
        sizes = DraftFile.DraftFileSizes(
            S = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.S.url,
                apiRawFile.sizes.S.height,
                apiRawFile.sizes.S.width
            ),
            M = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.M.url,
                apiRawFile.sizes.M.height,
                apiRawFile.sizes.M.width
            ),
            L = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.L.url,
                apiRawFile.sizes.L.height,
                apiRawFile.sizes.L.width
            ),
        )
    )
}
