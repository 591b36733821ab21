package com.selvoro.ge.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The anim and animator ids that the hand-kept R classes hold are resources of those names at those ids (the resource
 * build pins them), so the screens' own animations load: a menu section's slide was a Resources$NotFoundException.
 */
@RunWith(RobolectricTestRunner::class)
class HeldAnimationIdsTest {

    @Test
    fun everyHeldAnimationIdIsThatResource() {
        val resources = RuntimeEnvironment.getApplication().resources
        val root = File("src/main/java")
        val held = root.walk().filter { it.name == "R.java" }
            .map { it.parentFile.relativeTo(root).path.replace(File.separatorChar, '.') }
            .flatMap { pkg -> listOf("anim", "animator").mapNotNull { runCatching { Class.forName("$pkg.R\$$it") }.getOrNull() } }
            .flatMap { type -> type.fields.asSequence().map { type.simpleName to it } }.toList()
        assertTrue("no held animation ids", held.isNotEmpty())
        for ((type, field) in held) {
            val id = field.getInt(null)
            assertEquals("$type/${field.name}", "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}")
            resources.getAnimation(id).close()
        }
    }
}
