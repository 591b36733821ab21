/*
 * Entity implementation carrying EntityLinkData as its data.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class EntityLink(override val data: EntityLinkData) : Entity<EntityLinkData>
