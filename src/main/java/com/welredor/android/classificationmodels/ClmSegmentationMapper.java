package com.welredor.android.classificationmodels;

import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ClmSegmentationMapper {
    /**
     * Never yields a null list. A null response, or a null xandr or gam list, maps to an empty
     * list. Gam goes first to the constructor, then xandr, as it declares them.
     */
    public static final ClassificationModelActivations toSegmentationResult(ClmSegmentationResponse clmSegmentationResponse) {
        List emptyList;
        List gam;
        List emptyList2;
        if (clmSegmentationResponse == null || (emptyList2 = clmSegmentationResponse.getXandrSsp()) == null) {
            emptyList2 = CollectionsKt.emptyList();
        }
        if (clmSegmentationResponse != null && (gam = clmSegmentationResponse.getGam()) != null) {
            emptyList = gam;
        } else {
            emptyList = CollectionsKt.emptyList();
        }
        return new ClassificationModelActivations(emptyList, emptyList2);
    }
}
