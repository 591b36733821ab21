/*
 * Orders positions by the outer position first. Inner positions are compared only when both sides
 * have one, so if either is null, equal outer positions compare as 0.
 */
package com.selvoro.draftjssdk.draftmapper

data class ContainerPosition(val position: Int, val innerContainerPosition: ContainerPosition? = null): Comparable<ContainerPosition> {

    override fun compareTo(other: ContainerPosition): Int {
        return when {
            this.position > other.position -> 1
            this.position < other.position -> -1
            this.innerContainerPosition != null && other.innerContainerPosition != null -> {
                (this.innerContainerPosition).compareTo(other.innerContainerPosition)
            }
            else -> 0
        }

    }
}
