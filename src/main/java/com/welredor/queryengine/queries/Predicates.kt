/*
 * Builds query predicates: closures over Any? or PropertyObject? that read a value at a path and
 * test it. Each value is read through the injected PropertyAccessor, via small converters
 * (asString, asDouble, asBoolean, asLong, resolvePathValue) that give null when a lookup or
 * conversion fails. Most predicates then answer false, but several not-equal forms and the
 * time-on-object forms answer otherwise, as noted at each. Array predicates walk elements by index
 * with arraySize and arrayElement. Composite builders such as anyPredicate, allPredicates and
 * boolLoop combine closures that were already built.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyAccessor
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.QJson.QPrimitive
import io.ktor.util.encodeBase64

/**
 * Takes the value under test, which may be a whole object, an array or a single element depending
 * on the builder, and answers whether it passes.
 */
typealias Predicate = (Any?) -> Boolean

class Predicates(
    private val accessor: PropertyAccessor,
) {

    // path of the event time, read by the time predicates
    private val timePath = listOf("time")

    /**
     * Shared instance returned by notBooleanLeaf; it is true for null, false and any non-Boolean
     * value.
     */
    private val notBooleanId: Predicate = { it != true }

    /** Collects elements that pass [pass] into a list, returning null if not an array. */
    internal fun filterArrayElements(arr: Any, pass: (Any) -> Boolean): List<Any>? {
        // A null size marks a non-array, which the caller gets as null rather than as an empty
        // list.
        val size = accessor.arraySize(arr) ?: return null
        val result = ArrayList<Any>(size)
        // Null elements are skipped without calling pass, so the list holds only non-null passing
        // elements, in array order.
        repeat(size) { i ->
            accessor.arrayElement(arr, i)?.let { elem -> if (pass(elem)) result.add(elem) }
        }
        return result
    }

    /** Filters the array at [path] by [pre], folds the numbers at [subpath] with [op] and tests the result with [post]. */
    private fun arrayFunction(
        path: List<String>,
        subpath: List<String>,
        pre: Predicate,
        post: Predicate,
        op: (Double, Double) -> Double,
        initialOpValue: Double
    ): Predicate =
        { data ->
            val elements = resolvePathValue(data, path)?.let { collectPropertyObjects(it, pre) }
            if (elements == null) false
            else {
                // Elements whose subpath value gives null from asDouble leave the accumulator
                // unchanged. Example with arrayMax over values 3, an unconvertible value and 7:
                // -Infinity, then 3, then 3, then 7, so post sees 7.0. An empty or fully filtered
                // array passes the seed itself to post.
                post(elements.fold(initialOpValue) { acc, elem ->
                    asDouble(resolvePathValue(elem, subpath))?.let { op(acc, it) } ?: acc
                })
            }
        }

    /**
     * The seed -Infinity is replaced by any real value, so post sees -Infinity only when no number
     * was found.
     */
    fun arrayMax(path: List<String>, subpath: List<String>, pre: Predicate, post: Predicate): Predicate =
        arrayFunction(path, subpath, pre, post, { a, b -> maxOf(a, b) }, Double.NEGATIVE_INFINITY)

    fun arrayMin(path: List<String>, subpath: List<String>, pre: Predicate, post: Predicate): Predicate =
        arrayFunction(path, subpath, pre, post, { a, b -> minOf(a, b) }, Double.POSITIVE_INFINITY)

    fun arraySum(path: List<String>, subpath: List<String>, pre: Predicate, post: Predicate): Predicate =
        arrayFunction(path, subpath, pre, post, { a, b -> a + b }, 0.0)

    /**
     * The seed 1.0 means an empty product reaches post as 1.0, just as an empty sum reaches it as
     * 0.0.
     */
    fun arrayProduct(path: List<String>, subpath: List<String>, pre: Predicate, post: Predicate): Predicate =
        arrayFunction(path, subpath, pre, post, { a, b -> a * b }, 1.0)

    /**
     * Counts the non-null elements that pass pre and hands post an Int. A missing path or a
     * non-array answers false and does not call post(0).
     */
    fun arrayLength(path: List<String>, pre: Predicate, post: Predicate): Predicate =
        { data ->
            val elements = resolvePathValue(data, path)?.let { filterArrayElements(it, pre) }
            if (elements == null) false else post(elements.size)
        }

    /**
     * Unlike arrayFunction, non-numeric subpath values are dropped from both the sum and the
     * count: values 2, missing and 4 give (2+4)/2 = 3.0. An empty result answers false without
     * calling post, so post never sees NaN from 0/0.
     */
    fun arrayMean(path: List<String>, subpath: List<String>, pre: Predicate, post: Predicate): Predicate =
        { data ->
            val values = resolvePathValue(data, path)
                ?.let { collectPropertyObjects(it, pre) }
                ?.mapNotNull { asDouble(resolvePathValue(it, subpath)) }
            if (values.isNullOrEmpty()) false else post(values.sum() / values.size)
        }

    /**
     * A missing path or a non-numeric value gives false, so propertyGreater and propertyLessEqual
     * can both be false for the same value.
     */
    fun propertyGreater(path: List<String>, comp: Number): Predicate {
        return propertyNumberPredicate(path, comp) { a, b -> a > b }
    }

    /**
     * The OnObject forms read with PropertyObject.get instead of resolvePathValue, and a null
     * object gives false.
     */
    fun propertyGreaterOnObject(path: List<String>, comp: Number): (PropertyObject?) -> Boolean {
        return propertyNumberPredicateOnObject(path, comp) { a, b -> a > b }
    }

    fun propertyLess(path: List<String>, comp: Number): Predicate {
        return propertyNumberPredicate(path, comp) { a, b -> a < b }
    }

    fun propertyLessOnObject(path: List<String>, comp: Number): (PropertyObject?) -> Boolean {
        return propertyNumberPredicateOnObject(path, comp) { a, b -> a < b }
    }

    fun propertyGreaterEqual(path: List<String>, comp: Number): Predicate {
        return propertyNumberPredicate(path, comp) { a, b -> a >= b }
    }

    fun propertyGreaterEqualOnObject(path: List<String>, comp: Number): (PropertyObject?) -> Boolean {
        return propertyNumberPredicateOnObject(path, comp) { a, b -> a >= b }
    }

    fun propertyLessEqual(path: List<String>, comp: Number): Predicate {
        return propertyNumberPredicate(path, comp) { a, b -> a <= b }
    }

    fun propertyLessEqualOnObject(path: List<String>, comp: Number): (PropertyObject?) -> Boolean {
        return propertyNumberPredicateOnObject(path, comp) { a, b -> a <= b }
    }

    /**
     * Answers whether every element that passes filter also passes compare. existsMatching with
     * default false stops at the first filtered element that fails compare. No filtered elements,
     * including an empty array, gives true; a missing path or a non-array gives false.
     */
    fun arrayIntersection(path: List<String>, compare: Predicate, filter: Predicate): Predicate =
        { ab ->
            val arr = resolvePathValue(ab, path)
            arr != null && existsMatching(arr, compare, filter, false)
        }

    /**
     * The type of value is checked once, at build time: any type other than String, Number or
     * Boolean, null included, throws here. Numbers compare as Double, so an Int 3 matches an
     * element 3.0.
     */
    fun arrayContains(value: Any?): Predicate {
        val predicate: Predicate = when (value) {
            is String -> { x -> asString(x) == value }
            is Number -> { x -> asDouble(x) == value.toDouble() }
            is Boolean -> { x -> asBoolean(x) == value }
            else -> throw IllegalArgumentException("invalid property type $value")
        }
        // Here the argument itself is the array; no path is resolved.
        return { ab -> ab != null && arrayAnyMatch(ab, predicate) }
    }

    fun arrayContainsLitRef(value: String): Predicate =
        { ab ->
            ab != null && arrayAnyMatch(ab) { elem -> asString(elem) == value }
        }

    /**
     * QNull throws at build time, whereas propertyContains builds a null test for it.
     */
    fun arrayContainsOnObject(path: List<String>, qprop: QPrimitive): Predicate {
        val f: Predicate = when (qprop) {
            is QPrimitive.QString -> { x -> asString(x) == qprop.value }
            is QPrimitive.QDouble -> { x -> asDouble(x) == qprop.value }
            is QPrimitive.QLong -> { x -> asDouble(x) == qprop.value.toDouble() }
            is QPrimitive.QBoolean -> { x -> asBoolean(x) == qprop.value }
            is QPrimitive.QNull -> throw IllegalArgumentException("invalid property type when comparing properties [${qprop}]")
        }

        return { obj ->
            val arr = resolvePathValue(obj, path)
            arr != null && arrayAnyMatch(arr, f)
        }
    }

    fun arrayContainsLitRefOnObject(path: List<String>, value: String): Predicate =
        { obj ->
            val arr = resolvePathValue(obj, path)
            arr != null && arrayAnyMatch(arr) { elem -> asString(elem) == value }
        }

    /**
     * An empty array calls predicate once with null. A test that accepts null, such as the QNull
     * test in propertyContains, therefore passes on an empty array, while a string comparison
     * fails. A non-array gives false without calling predicate.
     */
    internal fun arrayAnyMatch(arr: Any, predicate: (Any?) -> Boolean): Boolean {
        val size = accessor.arraySize(arr) ?: return false
        if (size == 0) return predicate(null)
        return (0 until size).any { predicate(accessor.arrayElement(arr, it)) }
    }

    // returns [default] as soon as an element passing [predicateB] gives [default] for [predicateA]
    private fun existsMatching(
        arr: Any,
        predicateA: Predicate,
        predicateB: Predicate,
        default: Boolean,
    ): Boolean {
        // A non-array gives false whichever default is used.
        val size = accessor.arraySize(arr) ?: return false
        for (i in 0 until size) {
            val a = accessor.arrayElement(arr, i)
            // Null elements and elements that fail predicateB are skipped; predicateA runs only on
            // the rest.
            if (a != null && predicateB(a) && predicateA(a) == default) return default
        }
        // Reached when no element decided early: true for the all-style check (default false) and
        // false for the any-style check (default true).
        return !default
    }

    /**
     * Answers whether some element passes both filter and compare, returning on the first such
     * element. An empty array, or one with no filtered element, gives false.
     */
    fun arrayUnion(path: List<String>, compare: Predicate, filter: Predicate): Predicate =
        { ab ->
            val arr = resolvePathValue(ab, path)
            arr != null && existsMatching(arr, compare, filter, true)
        }

    /**
     * The QPrimitive kind is matched on each call. A missing path resolves to null, so QNull
     * matches it, while every other kind compares null against a non-null value and fails.
     */
    fun propertyEqual(path: List<String>, qprop: QPrimitive): Predicate {
        return { ab ->
            val prop = resolvePathValue(ab, path)
            when (qprop) {
                is QPrimitive.QString -> asString(prop) == qprop.value
                is QPrimitive.QDouble -> asDouble(prop) == qprop.value
                is QPrimitive.QLong -> asDouble(prop) == qprop.value.toDouble()
                is QPrimitive.QBoolean -> asBoolean(prop) == qprop.value
                is QPrimitive.QNull -> prop == null
                else -> throw IllegalArgumentException("invalid property type when comparing properties [$qprop]")
            }
        }
    }

    /**
     * A plain negation of propertyEqual, so a missing path counts as not equal to any string,
     * number or boolean.
     */
    fun propertyNotEqual(path: List<String>, qprop: QPrimitive): Predicate =
        not(propertyEqual(path, qprop))

    /**
     * Through propertyPredicate the test never sees null, so a missing path gives false.
     */
    fun propertyEqualLitRef(path: List<String>, str: String): Predicate =
        propertyPredicate(path) { x -> asString(x) == str }

    /**
     * A missing path gives null, which never equals the non-null str.
     */
    fun propertyEqualLitRefOnObject(path: List<String>, str: String): (PropertyObject?) -> Boolean =
        { obj ->
            val prop = obj?.get(path)
            val stringValue = asString(prop)
            stringValue == str
        }

    fun propertyEqualOnObject(path: List<String>, value: QPrimitive): (PropertyObject?) -> Boolean =
        { obj ->
            val property = obj?.get(path)
            when (value) {
                is QPrimitive.QString -> asString(property) == value.value
                is QPrimitive.QDouble -> asDouble(property) == value.value
                is QPrimitive.QLong -> asDouble(property) == value.value.toDouble()
                is QPrimitive.QBoolean -> asBoolean(property) == value.value
                is QPrimitive.QNull -> property == null
            }
        }

    fun propertyNotEqualOnObject(path: List<String>, value: QPrimitive): (PropertyObject?) -> Boolean =
        not(propertyEqualOnObject(path, value))

    /**
     * Runs callback only on a non-null resolved value; an absent value gives false, whatever
     * callback would answer for it.
     */
    private fun propertyPredicate(path: List<String>, callback: Predicate): Predicate {
        return { ab: Any? -> resolvePathValue(ab, path)?.let(callback) ?: false }
    }

    /**
     * The list becomes a set once at build time, so each call costs one digest and one set lookup.
     * Because the property string is compared by its hashPrefix, the list must hold
     * eight-character prefixes, not plain text.
     */
    fun binaryStringArrayContains(path: List<String>, strings: List<String>): Predicate {
        val set = strings.toSet()
        return { ab ->
            val str = if (ab != null) {
                resolvePathValue(ab, path)?.let(::asString)
            } else null
            str != null && str.hashedContains(set)
        }
    }

    /**
     * A missing or non-string value gives false, so this is not the negation of
     * binaryStringArrayContains.
     */
    fun binaryStringArrayNotContains(path: List<String>, hashedStrings: List<String>): Predicate {
        val set = hashedStrings.toSet()
        return { ab ->
            val str = if (ab == null) null else resolvePathValue(ab, path)?.let(::asString)
            str != null && !str.hashedContains(set)
        }
    }

    /**
     * A null object or a missing path gives false.
     */
    fun binaryStringArrayNotContainsOnObject(path: List<String>, hashedStrings: List<String>): (PropertyObject?) -> Boolean {
        val set = hashedStrings.toSet()
        return { obj ->
            val str = asString(obj?.get(path))
            str != null && !str.hashedContains(set)
        }
    }

    fun binaryStringArrayContainsOnObject(path: List<String>, hashedStrings: List<String>): (PropertyObject?) -> Boolean {
        val set = hashedStrings.toSet()
        return { obj ->
            val str = asString(obj?.get(path))
            str != null && str.hashedContains(set)
        }
    }

    /**
     * Passes when the hashPrefix of the property string equals hashedString; missing values give
     * false.
     */
    fun binaryStringEquals(path: List<String>, hashedString: String): Predicate = { ab ->
        val str = if (ab != null) {
            resolvePathValue(ab, path)?.let(::asString)
        } else null
        str != null && str.hashPrefix() == hashedString
    }

    /**
     * Missing values give false here as well, not true.
     */
    fun binaryStringNotEquals(path: List<String>, hashedString: String): Predicate = { ab ->
        val str = if (ab == null) null else resolvePathValue(ab, path)?.let(::asString)
        str != null && str.hashPrefix() != hashedString
    }

    /**
     * A case-sensitive substring test; an empty query matches any value that has a string form.
     */
    fun propertySubString(path: List<String>, query: String): Predicate =
        propertyPredicate(path) { x -> asString(x)?.contains(query) ?: false }

    fun propertySubStringOnObject(path: List<String>, query: String): (PropertyObject?) -> Boolean =
        { obj -> asString(obj?.get(path))?.contains(query) ?: false }

    /**
     * Tests the argument itself, not a value at a path.
     */
    fun isSubstring(query: String): Predicate = { x -> asString(x)?.contains(query) ?: false }

    /**
     * Only Boolean true passes; strings and numbers never do.
     */
    fun idPredicate(): Predicate = { it == true }

    /**
     * For a missing path, null != str, so the result is true. propertyNotEqualLitRef answers false
     * in the same case through propertyPredicate.
     */
    fun propertyNotEqualLitRefOnObject(path: List<String>, str: String): (PropertyObject?) -> Boolean =
        { obj ->
            val prop = obj?.get(path)
            val stringValue = asString(prop)
            stringValue != str
        }

    fun propertyNotEqualLitRef(path: List<String>, str: String): Predicate =
        propertyPredicate(path) { x -> asString(x) != str }

    /**
     * A null object or a missing path gives false. An empty array also gives false, because
     * asString(null) cannot equal query.
     */
    fun propertyContainsLitRef(path: List<String>, query: String): (PropertyObject?) -> Boolean =
        { obj ->
            obj?.get(path)?.let { arr -> arrayAnyMatch(arr) { elem -> asString(elem) == query } } ?: false
        }

    /**
     * QNull builds x == null, which matches null elements and, through arrayAnyMatch, an empty
     * array.
     */
    fun propertyContains(path: List<String>, prop: QPrimitive): (PropertyObject?) -> Boolean {
        val test: Predicate = when (prop) {
            is QPrimitive.QString -> { x -> asString(x) == prop.value }
            is QPrimitive.QDouble -> { x -> asDouble(x) == prop.value }
            is QPrimitive.QLong -> { x -> asDouble(x) == prop.value.toDouble() }
            is QPrimitive.QBoolean -> { x -> asBoolean(x) == prop.value }
            is QPrimitive.QNull -> { x -> x == null }
        }

        return { obj -> obj?.get(path)?.let { arrayAnyMatch(it, test) } ?: false }
    }

    /**
     * A missing path or a value with no string form gives false before the automaton runs.
     */
    fun propertyAhoCorasickSearch(path: List<String>, fsm: AhoCorasickFsm): Predicate =
        propertyPredicate(path) { x ->
            val s = asString(x)
                ?: return@propertyPredicate false

            ahoCorasickSearch(fsm, s)
        }

    fun propertyAhoCorasickSearchOnObject(path: List<String>, fsm: AhoCorasickFsm): (PropertyObject?) -> Boolean =
        { obj -> asString(obj?.get(path))?.let { ahoCorasickSearch(fsm, it) } ?: false }

    /** Runs [text], lower-cased, through the automaton and reports whether any keyword was reached. */
    fun ahoCorasickSearch(fsm: AhoCorasickFsm, text: String): Boolean {
        // These arrays are indexed by state: edgeChars[s] is searched for the next character,
        // transitions[s][i] is the target for the i-th edge found, failureLinks[s] is the fallback
        // state and terminal[s] ends a search with true.
        val edgeChars = fsm.edgeChars
        val transitions = fsm.transitions
        val failureLinks = fsm.failureLinks
        val terminal = fsm.terminal
        // An automaton with no states answers true for any text, empty text included.
        if (edgeChars.isEmpty()) {
            return true
        }
        // Only the text is lower-cased; edge characters are compared as stored.
        val lower = text.lowercase()
        var state = 0
        for (ch in lower) {
            var edge = edgeChars[state].indexOf(ch)
            // On a miss, follow failure links until some state has an edge for ch. State 0 ends
            // the walk, and a miss there leaves the state at 0 and drops the character.
            while (state > 0 && edge == -1) {
                state = failureLinks[state]
                edge = edgeChars[state].indexOf(ch)
            }
            if (edge != -1) {
                state = transitions[state][edge]
                // Returns at the first terminal state reached, so the rest of the text is not
                // read. Example with an automaton for the keyword "ab": "XAB" lowers to "xab", x
                // misses at the root, a moves forward, and b reaches a terminal state.
                if (terminal[state]) {
                    return true
                }
            }
        }
        // Text that ends without reaching a terminal state gives false, including empty text on a
        // non-empty automaton.
        return false
    }

    /**
     * Reads the value at the fixed time path and compares it as a Long. The comparison value is
     * truncated by toLong, so 5.9 compares as 5. A missing time gives false.
     */
    fun timeEqual(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it == that.toLong() } ?: false
    }

    /**
     * A missing time gives false, unlike the ordering OnObject forms below.
     */
    fun timeEqualOnObject(path: List<String>, value: Number): Predicate = { obj ->
        timeValueAtPath(path, obj)?.let { actual ->
            value.toLong().let { it == actual }
        } ?: false
    }

    fun timeNotEqual(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it != that.toLong() } ?: false
    }

    fun timeNotEqualOnObject(p: List<String>, c: Number): Predicate = { ab ->
        timeValueAtPath(p, ab)?.let { it != c.toLong() } ?: false
    }

    fun timeGreater(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it > that.toLong() } ?: false
    }

    /**
     * A missing time is treated as 0, because value.toLong() < 0 is exactly 0 > value. With value
     * -1 an object without the field passes; with value 0 it fails.
     */
    fun timeGreaterOnObject(path: List<String>, value: Number): Predicate = { obj ->
        timeValueAtPath(path, obj)?.let { it > value.toLong() } ?: (value.toLong() < 0)
    }

    fun timeGreaterEqual(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it >= that.toLong() } ?: false
    }

    /**
     * A missing time compares as 0 >= c.
     */
    fun timeGreaterEqualOnObject(p: List<String>, c: Number): Predicate = { ab ->
        timeValueAtPath(p, ab)?.let { it >= c.toLong() } ?: (c.toLong() <= 0)
    }

    fun timeLess(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it < that.toLong() } ?: false
    }

    /**
     * A missing time compares as 0 < c, so c = 5 passes and c = 0 fails.
     */
    fun timeLessOnObject(p: List<String>, c: Number): Predicate = { ab ->
        timeValueAtPath(p, ab)?.let { it < c.toLong() } ?: (c.toLong() > 0)
    }

    fun timeLessEqual(that: Number): Predicate = { ab ->
        asTimeValue(ab)?.let { it <= that.toLong() } ?: false
    }

    /**
     * A missing time compares as 0 <= c.
     */
    fun timeLessEqualOnObject(p: List<String>, c: Number): Predicate = { ab ->
        timeValueAtPath(p, ab)?.let { it <= c.toLong() } ?: (c.toLong() >= 0L)
    }

    /**
     * Both ends are inclusive, so start 10 and end 20 accept 10 and 20. If start is greater than
     * end, nothing passes.
     */
    fun timeBetween(start: Number, end: Number): Predicate {
        return { value ->
            asTimeValue(value)?.let { isBetween(start.toLong(), end.toLong())(it) } ?: false
        }
    }

    /**
     * A value that is missing or cannot be converted to the requested type gives false; QNull
     * passes only for null.
     */
    fun isEqual(that: QPrimitive): Predicate = { a ->
        when (that) {
            is QPrimitive.QBoolean -> asBoolean(a)?.let { it == that.value } ?: false
            is QPrimitive.QDouble -> asDouble(a)?.let { it == that.value } ?: false
            is QPrimitive.QNull -> a == null
            is QPrimitive.QLong -> asDouble(a)?.let { it == that.value.toDouble() } ?: false
            is QPrimitive.QString -> asString(a)?.let { it == that.value } ?: false
        }
    }

    /**
     * A null argument never equals the non-null that, so the else branch is always false.
     */
    fun isEqualLitRef(that: String): Predicate = { obj: Any? ->
        if (obj != null) {
            val stringValue = asString(obj)
            stringValue != null && stringValue == that
        } else {
            obj == that
        }
    }

    /**
     * This is not the negation of isEqual: a missing or unconvertible value also gives false,
     * except for QNull, where any non-null value passes.
     */
    fun isNotEqual(that: QPrimitive): Predicate = { a ->
        when (that) {
            is QPrimitive.QBoolean -> asBoolean(a)?.let { it != that.value } ?: false
            is QPrimitive.QDouble -> asDouble(a)?.let { it != that.value } ?: false
            is QPrimitive.QNull -> a != null
            is QPrimitive.QLong -> asDouble(a)?.let { it != that.value.toDouble() } ?: false
            is QPrimitive.QString -> asString(a)?.let { it != that.value } ?: false
        }
    }

    /**
     * Null, or a value with no string form, counts as not equal and passes.
     */
    fun isNotEqualLitRef(that: String): Predicate = { obj: Any? ->
        if (obj != null) {
            val stringValue = asString(obj)
            stringValue == null || stringValue != that
        } else {
            obj != that
        }
    }

    /**
     * Non-numeric values give false, and so does any comparison with NaN.
     */
    fun isLess(that: Double): Predicate = { a -> asDouble(a)?.let { it < that } ?: false }
    fun isLessEqual(that: Double): Predicate = { a -> asDouble(a)?.let { it <= that } ?: false }
    fun isGreater(that: Double): Predicate = { a -> asDouble(a)?.let { it > that } ?: false }
    fun isGreaterEqual(that: Double): Predicate = { a -> asDouble(a)?.let { it >= that } ?: false }

    fun alwaysTrue(): Predicate = { true }

    /**
     * Returns the shared notBooleanId rather than a new closure.
     */
    fun notBooleanLeaf(): Predicate = notBooleanId

    /**
     * The cast to Predicate does not check the parameter and return types at this point.
     */
    @Suppress("UNCHECKED_CAST")
    fun unbox(box: PredicateBox): Predicate = box.value as Predicate

    /**
     * Short-circuits: predicates run first, in order, and booleanIds run only if none passed. Two
     * empty lists give false.
     */
    fun anyPredicate(
        predicates: List<Predicate>,
        booleanIds: List<Predicate>
    ): Predicate {
        return { x -> predicates.any { it(x) } || booleanIds.any { it(x) } }
    }

    /**
     * Stops at the first failure; two empty lists give true.
     */
    fun allPredicates(
        predicates: List<Predicate>,
        booleanIds: List<Predicate>
    ): Predicate {
        return { x -> predicates.all { it(x) } && booleanIds.all { it(x) } }
    }

    /**
     * Generic, so it negates both Predicate and the PropertyObject? forms.
     */
    fun <T> not(func: (T) -> Boolean): (T) -> Boolean {
        return { !func(it) }
    }

    /**
     * True only when every predicate yields true, since boolLoopValue with default false returns
     * at the first false. An empty list gives true.
     */
    fun boolLoopFalse(idPredicates: List<Predicate>): Predicate =
        boolLoop(idPredicates, false)

    /**
     * True as soon as one predicate yields true; an empty list gives false.
     */
    fun boolLoopTrue(idPredicates: List<Predicate>): Predicate =
        boolLoop(idPredicates, true)

    private fun boolLoop(idPredicates: List<Predicate>, default: Boolean): Predicate {
        return { value -> boolLoopValue(idPredicates, default, value) }
    }

    companion object {
        // returns [default] as soon as a predicate yields it, otherwise its negation
        internal fun boolLoopValue(idPredicates: List<Predicate>, default: Boolean, value: Any?): Boolean {
            for (predicate in idPredicates) {
                if (predicate(value) == default) {
                    return default
                }
            }
            return !default
        }
    }

    /** First eight characters of the encoded digest of the UTF-8 bytes. */
    fun String.hashPrefix(): String {
        // The digest is taken over UTF-8 bytes, so the same text gives the same prefix whatever
        // the platform charset.
        val bytes = toByteArray(Charsets.UTF_8)
        // Eight Base64 characters cover the first six digest bytes, because each three bytes
        // encode to four characters.
        return io.ktor.util.sha1(bytes).encodeBase64().substring(0, 8)
    }

    internal fun String.hashedContains(set: Set<String>): Boolean {
        return hashPrefix() in set
    }

    /**
     * Null stays null without calling the accessor; for any other value the accessor decides the
     * string form.
     */
    internal fun asString(value: Any?): String? {
        return value?.let { accessor.stringValue(it) }
    }

    /**
     * Numbers convert directly and bypass accessor.doubleValue; other values go through the
     * accessor.
     */
    internal fun asDouble(value: Any?): Double? {
        return if (value is Number) value.toDouble() else value?.let { accessor.doubleValue(it) }
    }

    /**
     * Unlike asTimeValue, the caller supplies the path.
     */
    private fun timeValueAtPath(path: List<String>, obj: Any?): Long? =
        asLong(obj?.let { resolvePathValue(it, path) })

    private fun asTimeValue(obj: Any?): Long? {
        return asLong(obj?.let { resolvePathValue(it, timePath) })
    }

    /**
     * A value that is already a PropertyObject is returned unchanged; any other value goes to the
     * accessor.
     */
    private fun asPropertyObject(value: Any): PropertyObject? {
        if (value is PropertyObject) return value
        return accessor.propertyObject(value)
    }

    internal fun asBoolean(value: Any?): Boolean? {
        return value?.let { accessor.booleanValue(it) }
    }

    private fun asLong(value: Any?): Long? {
        return value?.let { accessor.longValue(it) }
    }

    /**
     * A PropertyObject resolves the path itself, null stays null, and any other value goes to the
     * accessor.
     */
    private fun resolvePathValue(value: Any?, path: List<String>): Any? {
        return when (value) {
            is PropertyObject -> value.resolve(path)
            else -> value?.let { accessor.resolvePath(it, path) }
        }
    }

    /**
     * Reads every element into a list first, then keeps the ones that are non-null, convert to
     * PropertyObject and pass filter. Null means the value is not an array; an array with no
     * matches gives an empty list.
     */
    internal fun collectPropertyObjects(value: Any, filter: (PropertyObject) -> Boolean): List<PropertyObject>? {
        val size = accessor.arraySize(value) ?: return null
        return List(size) {
            accessor.arrayElement(value, it)
        }.mapNotNull {
            it?.let(::asPropertyObject)?.takeIf(filter)
        }
    }

    private fun <T : Comparable<T>> isBetween(start: T, end: T): (T) -> Boolean {
        return { x -> x >= start && x <= end }
    }

    /**
     * Fetches the value, converts it to Double and compares it with comp, converted on each call.
     * If either step fails, the result is false.
     */
    private fun propertyNumberPredicate(
        path: List<String>,
        comp: Number,
        cmp: (Double, Double) -> Boolean
    ): Predicate = l@{ obj ->
        val v = resolvePathValue(obj, path) ?: return@l false
        val f = asDouble(v) ?: return@l false
        cmp(f, comp.toDouble())
    }

    /**
     * A null object or a missing path gives false.
     */
    private fun propertyNumberPredicateOnObject(
        path: List<String>,
        comp: Number,
        cmp: (Double, Double) -> Boolean
    ): (PropertyObject?) -> Boolean = { obj ->
        val value = obj?.get(path)
        if (value != null) {
            asDouble(value)
                ?.let { cmp(it, comp.toDouble()) }
                ?: false
        } else {
            false
        }
    }
}
