/*
 * A Rhino script object whose integer-indexed reads, writes, lookups and deletions go through the
 * matching string key, so index 3 and "3" reach one property. Construction attaches it to the
 * given scope and sets the built-in Object prototype.
 */
package com.welredor.android.rhinoengine

import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.TopLevel

internal class AlwaysStringKeyObject(scope: Scriptable) : NativeObject() {
    override val size: Int
        get() = super.size

    override val keys: MutableSet<Any?>
        get() = super.keys

    override val values: MutableCollection<Any?>
        get() = super.values

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = super.entries

    init {
        ScriptRuntime.setObjectProtoAndParent(this, scope)
        // This runs after setObjectProtoAndParent, so this scope's built-in Object prototype is
        // the one that stays.
        prototype = TopLevel.getBuiltinPrototype(scope, TopLevel.Builtins.Object)
    }

    // Integer indices are stored under their string form so every key is a string.
    override fun get(index: Int, start: Scriptable?): Any {
        return super.get(index.toString(), start)
    }

    override fun put(index: Int, start: Scriptable?, value: Any?) {
        return super.put(index.toString(), start, value)
    }

    override fun has(index: Int, start: Scriptable?): Boolean {
        return super.has(index.toString(), start)
    }

    /**
     * Deleting index 0 removes what put(0, ...) stored under "0".
     */
    override fun delete(index: Int) {
        super.delete(index.toString())
    }
}
