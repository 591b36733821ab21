/*
 * Builds a PlaybackRolloutExperiment from a GloboABExperiment by copying experiment, alternative
 * and testId. It is the exact inverse of GloboABExperimentMapper, so mapping through both keeps
 * all three fields unchanged.
 */
package com.selvoro.alrotor.player.shared.mapper

import com.selvoro.ab.client.sdk.model.GloboABExperiment
import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutExperiment

class PlaybackRolloutExperimentMapper : (GloboABExperiment) -> PlaybackRolloutExperiment {
    override fun invoke(experiment: GloboABExperiment): PlaybackRolloutExperiment {
        return PlaybackRolloutExperiment(
            experiment = experiment.experiment,
            alternative = experiment.alternative,
            testId = experiment.testId,
        )
    }
}
