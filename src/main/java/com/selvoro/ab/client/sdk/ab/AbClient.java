package com.selvoro.ab.client.sdk.ab;

import ab.model.Choose;
import ab.model.ChosenExperiment;
import kotlin.coroutines.Continuation;

public interface AbClient {

    /**
     * Each call takes the caller's Continuation and returns Object, so callers must cast the
     * result.
     */
    Object fetchExperiments(ChosenExperiment payload, Continuation cont);

    Object fetchVariants(ChosenExperiment payload, Continuation cont);

    Object fetchSnapshot(Choose payload, Continuation cont);
}
