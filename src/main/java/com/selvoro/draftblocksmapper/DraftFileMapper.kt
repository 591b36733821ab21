package com.selvoro.draftblocksmapper

import com.selvoro.draftjssdk.datatypesapi.ApiRawFile
import com.selvoro.draftjssdk.datatypeslocal.DraftFile

class DraftFileMapper {

    /**
     * Copies the s, m and l size variants field by field into the local type, passing url, height
     * and width to each variant in that order.
     */
    fun map(apiRawFile: ApiRawFile): DraftFile = DraftFile(
        sizes = DraftFile.DraftFileSizes(
            s = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.s.url,
                apiRawFile.sizes.s.height,
                apiRawFile.sizes.s.width
            ),
            m = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.m.url,
                apiRawFile.sizes.m.height,
                apiRawFile.sizes.m.width
            ),
            l = DraftFile.DraftFileSizes.DraftFileSize(
                apiRawFile.sizes.l.url,
                apiRawFile.sizes.l.height,
                apiRawFile.sizes.l.width
            ),
        )
    )
}
