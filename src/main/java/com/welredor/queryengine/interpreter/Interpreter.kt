/*
 * Compiles a ProcessedQuery, whose queries are QJson trees of named commands, into executable
 * Query objects built by Predicates and Queries. parse bundles the query's side tables into a
 * Lookups and then evaluates each query tree. evaluate resolves literals and arrays, and sends
 * every FunctionCall or FunctionRef through invokeCommand to a lambda in commandFunctions. Each
 * lambda checks its argument count, converts its raw arguments with the QJson extension helpers
 * (which turn integer indices into side-table entries), recursively evaluates nested commands, and
 * calls a Predicates or Queries factory. Subexpressions are evaluated once per parse and cached by
 * index, and an IllegalArgumentException during a query's evaluation drops only that query from
 * the result.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.AhoCorasickFsm
import com.welredor.queryengine.queries.KeyFormatter
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.SubexpressionValue
import com.welredor.queryengine.queries.ValueFormatter
import engine.Context

/**
 * Interpreter holds only the Predicates and Queries built from context and the fixed command
 * table. Everything tied to one ProcessedQuery lives in the Lookups that parse creates, so one
 * instance can parse several ProcessedQuery objects in turn.
 */
class Interpreter(context: Context) {

    /**
     * Side tables of one ProcessedQuery. A QLong argument is an index into one of these lists, and
     * the helper that converts the argument decides which list is used: string reads eventsLookup,
     * maybeString reads literalsLookup, strings reads propertiesLookup and reference reads
     * ahoCorasickLookup.
     */
    private data class Lookups(
        val literalsLookup: List<Any>,
        val eventsLookup: List<Any>,
        val propertiesLookup: List<Any>,
        val ahoCorasickLookup: List<Any>,
        val subexpressionsLookup: SubexpressionsLookup,
    )

    /**
     * unparsed holds subexpression trees by index, and parsed caches their evaluated results under
     * the same index. subExpression fills parsed lazily, so each subexpression is built at most
     * once per parse.
     */
    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: MutableMap<Int, Any>,
    )

    // Default arguments appended to commands that were given fewer arguments
    private object CommandKeys {
        /**
         * Evaluates, through the "i_" command, to predicates.idPredicate(). padArgs appends it as
         * the last argument of "mxw", "sw" and "cw" when that argument is left out.
         */
        val iCommand = QJson.FunctionRef("i_")
        /**
         * Evaluates, through the "t" command, to predicates.alwaysTrue(). It is used as the
         * omitted trailing filter of the "af_" array commands.
         */
        val tCommand = QJson.FunctionRef("t")
    }

    /**
     * Identity function that only gives each lambda in commandFunctions the common (Lookups, name,
     * args) signature, so its parameter types are inferred.
     */
    private fun command(f: (Lookups, String, List<QJson>) -> Any): (Lookups, String, List<QJson>) -> Any = f


    /**
     * Returns args followed by up to atLeast - args.size trailing values from default. Every
     * caller passes a single default, so at most one argument can be filled in: for atLeast 4,
     * three args become four, but two args stay at three and fail the caller's require. If args
     * already has more than atLeast entries, takeLast gets a negative count and throws
     * IllegalArgumentException.
     */
    private fun padArgs(args: List<QJson>, atLeast: Int, vararg default: QJson): List<QJson> {
        val f = ArrayList<QJson>()
        f.addAll(args)
        f.addAll(default.takeLast(atLeast - f.size))
        return f
    }

    /**
     * predicates must be initialized before queries, which receives it, and both must exist before
     * commandFunctions, whose lambdas call them.
     */
    private val predicates = Predicates(context)
    private val queries = Queries(context, predicates)
    /**
     * Command table keyed by the names found in FunctionCall and FunctionRef nodes. Each entry
     * receives the current Lookups, its own name and the unevaluated arguments. It usually checks
     * the count with require, converts each argument with the matching QJson helper, and returns
     * the resulting predicate, query or other object to whatever evaluated it.
     */
    private val commandFunctions: Map<String, (Lookups, String, List<QJson>) -> Any> = mapOf(
        "acs_" to command { l, _, args ->
            require(args.size == 2)
            // referenceArg accepts only an index, and it builds a fresh AhoCorasickFsm from that
            // ahoCorasickLookup entry on every call.
            predicates.binaryStringArrayContains(args[0].listArg(l), args[1].referenceArg(l))
        },
        "pacs" to command { l, s, args ->
            require(args.size == 2)
            predicates.binaryStringArrayContainsOnObject(args[0].listArg(l), args[1].referenceArg(l))
        },
        "ref" to command { l, s, args ->
            require(args.size == 1)
            // The argument is a subexpression index, so several "ref" calls naming the same index
            // receive the same cached evaluated object.
            predicates.isEqualLitRef(args[0].subexpressionArg(l))
        },
        "y" to command { l, _, args ->
            require(args.size == 2)
            // stringOrPathArg also accepts a JSON null, which gives KeyFormatter(null).
            predicates.arrayAnyOf(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "y_" to command { l, _, args ->
            require(args.size == 2)
            predicates.binaryStringEquals(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "z" to command { l, _, args ->
            require(args.size == 2)
            predicates.binaryStringNotEquals(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "z_" to command { l, _, args ->
            require(args.size == 2)
            predicates.stringNotEquals(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "x" to command { l, _, args ->
            predicates.filterArrayElements(args[0].stringOrPathArg(l))
        },
        "ge" to command { l, _, args ->
            require(args.size == 1)
            // evaluateArg turns a QLong into a Double, so both integer and decimal literals pass
            // this cast; a string or a command result does not.
            predicates.isGreaterEqual(args[0].evaluateArg(l) as Double)
        },
        "le" to command { l, _, args ->
            require(args.size == 1)
            predicates.isLessEqual(args[0].evaluateArg(l) as Double)
        },
        "g" to command { l, _, args ->
            require(args.size == 1)
            predicates.isGreater(args[0].evaluateArg(l) as Double)
        },
        "l" to command { l, _, args ->
            require(args.size == 1)
            predicates.isLess(args[0].evaluateArg(l) as Double)
        },
        "e" to command { l, _, args ->
            predicates.isEqual(args[0] as QJson.QJsonPrimitive)
        },
        "n" to command { l, _, args ->
            require(args.size == 1)
            // The raw primitive is passed without evaluation, so an integer literal stays a QLong
            // here instead of becoming a Double.
            predicates.isNotEqual(args[0] as QJson.QJsonPrimitive)
        },
        "t" to command { l, _, args ->
            require(args.isEmpty())
            // Takes no arguments, which is how a bare FunctionRef "t" reaches it through evaluate.
            predicates.alwaysTrue()
        },
        "i_" to command { l, _, args ->
            require(args.isEmpty())
            predicates.idPredicate()
        },
        "n0" to command { l, _, args ->
            require(args.isEmpty())
            predicates.booleanPredicate()
        },
        "c" to command { l, _, args ->
            require(args.size == 1)
            predicates.arrayContains(args[0].evaluateArg(l) as Any)
        },
        "c_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyArrayContains(args[0].listArg(l), args[1] as QJson.QJsonPrimitive)
        },
        "w" to command { l, _, args ->
            predicates.arrayAnyMatch(args[0].stringOrPathArg(l))
        },
        "o" to command { l, _, args ->
            require(args.size == 1)
            // The argument is normally a QArray whose elements evaluate to predicates. The cast to
            // a List of functions is unchecked, so element types are only checked when the list is
            // used.
            predicates.boolLoopFalse((args[0].evaluateArg(l) as List<Function1<Any?, Boolean>>))
        },
        "a" to command { l, _, args ->
            require(args.size == 1)
            predicates.boolLoopTrue((args[0].evaluateArg(l) as List<Function1<Any?, Boolean>>))
        },
        "nt" to command { l, _, args ->
            require(args.size == 1)
            predicates.not((args[0].evaluateArg(l) as Function1<Any?, Boolean>))
        },
        "s" to command { l, _, args ->
            predicates.propertyAhoCorasickSearchOnObject(args[0].stringOrPathArg(l))
        },
        "s_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyEqual(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "ps" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertySubString(
                args[0].listArg(l),
                args[1].stringOrPathArg(l)
            )
        },

        "pc" to command { l, _, args ->
            require(args.size == 2)
            // The second argument is cast from the raw QJson rather than evaluated, so it must be
            // an inline primitive.
            predicates.propertyContains(args[0].listArg(l), (args[1] as QJson.QJsonPrimitive)
            )
        },
        "pc_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyContainsLitRef(args[0].listArg(l), args[1].stringOrPathArg(l))
        },
        "pe" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyEqualOnObject(
                args[0].listArg(l),
                args[1] as QJson.QJsonPrimitive
            )
        },
        "pn" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyNotEqualOnObject(
                args[0].listArg(l),
                args[1] as QJson.QJsonPrimitive
            )
        },
        "pg" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyGreaterOnObject(
                args[0].listArg(l),
                args[1].evaluateArg(l) as Number
            )
        },
        "pge" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyGreaterEqualOnObjectValue(
                args[0].listArg(l),
                args[1].evaluateArg(l) as Number
            )
        },
        "pl" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyLessOnObject(
                args[0].listArg(l),
                args[1].evaluateArg(l) as Number
            )
        },
        "ple" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyLessEqualOnObject(
                args[0].listArg(l),
                args[1].evaluateArg(l) as Number
            )
        },
        "ge_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyGreaterEqual(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "le_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyLessEqual(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "g_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyGreater(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "l_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyLess(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "e_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyEqualLitRef(args[0].listArg(l), (args[1] as QJson.QJsonPrimitive))
        },
        "n_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyNotEqual(args[0].listArg(l), args[1] as QJson.QJsonPrimitive)
        },
        "bsc_" to command { l, _, args ->
            require(args.size == 2)
            // The second argument evaluates to a List, typically an inline QArray of strings; the
            // element type in this cast is unchecked.
            predicates.propertyEqualLitRefOnObject(args[0].listArg(l), args[1].evaluateArg(l) as List<String>)
        },
        "bsnc_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyNotEqualLitRefOnObject(args[0].listArg(l), args[1].evaluateArg(l) as List<String>)
        },
        "bse" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertySubStringOnObject(
                args[0].listArg(l),
                args[1].evaluateArg(l) as String
            )
        },
        "bsne" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyNotEqualLitRef(
                args[0].listArg(l),
                args[1].evaluateArg(l) as String
            )
        },
        "bsc" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyContainsAny(
                args[0].listArg(l),
                args[1].evaluateArg(l) as List<String>
            )
        },
        "bsnc" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyAhoCorasickSearch(args[0].listArg(l), args[1].evaluateArg(l) as List<String>)
        },
        "te" to command { l, _, args ->
            require(args.size == 1)
            // Time commands take evaluated Numbers, so integer literals arrive here as Double.
            predicates.timeEqual(args[0].evaluateArg(l) as Number)
        },
        "tb" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeBetween(
                args[0].evaluateArg(l) as Number,
                args[1].evaluateArg(l) as Number
            )
        },
        "tn" to command { l, _, args ->
            require(args.size == 1)
            predicates.timeNotEqual(args[0].evaluateArg(l) as Number)
        },
        "tge" to command { l, _, args ->
            require(args.size == 1)
            predicates.timeGreaterEqual(args[0].evaluateArg(l) as Number)
        },
        "tle" to command { l, _, args ->
            require(args.size == 1)
            predicates.timeLessEqual(args[0].evaluateArg(l) as Number)
        },
        "tg" to command { l, _, args ->
            require(args.size == 1)
            predicates.timeGreater(args[0].evaluateArg(l) as Number)
        },
        "tl" to command { l, _, args ->
            require(args.size == 1)
            predicates.timeLess(args[0].evaluateArg(l) as Number)
        },
        "te_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeEqualOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "tn_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeNotEqualOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "tge_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeGreaterEqualOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "tle_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeLessEqualOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "tg_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeGreaterOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "tl_" to command { l, _, args ->
            require(args.size == 2)
            predicates.timeLessOnObject(args[0].listArg(l), args[1].evaluateArg(l) as Number)
        },
        "cl_" to command { l, _, args ->
            require(args.size == 2)
            predicates.propertyListContains(
                args[0].listArg(l),
                args[1].stringOrPathArg(l)
            )
        },
        "cb" to command { l, _, args ->
            require(args.size == 4)
            // The fourth argument goes through longArg, so it must be a QLong literal; it is
            // neither looked up nor converted to Double.
            queries.countLimitQuery(
                args[0].stringArg(l),
                args[1].evaluateArg(l) as Function1<Any?, Boolean>,
                args[2].evaluateArg(l) as Function1<Long, Any>,
                args[3].longArg()
            )
        },
        "mxw" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.iCommand)
            require(p.size == 4)
            // Given three arguments, padArgs adds the "i_" reference, so the fourth one evaluates
            // to idPredicate().
            queries.applyQuery(
                p[0].stringArg(l),
                p[1].evaluateArg(l) as Function1<Any?, Boolean>,
                p[2].listArg(l),
                p[3].evaluateArg(l) as Function1<Any?, Boolean>
            )
        },
        "sw" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.iCommand)
            require(p.size == 4)
            queries.sumQuery(
                p[0].stringArg(l),
                p[1].evaluateArg(l) as Function1<Any?, Boolean>,
                p[2].listArg(l),
                p[3].evaluateArg(l) as Function1<Number, Any>
            )
        },
        "dscq" to command { l, _, args ->
            require(args.size == 4)
            queries.distinctCountQuery(
                args[0].stringArg(l),
                args[1].evaluateArg(l) as Function1<Any?, Boolean>,
                args[2].evaluateArg(l) as Function1<Number, Any>,
                args[3].evaluateArg(l) as Number
            )
        },
        "scq" to command { l, _, args ->
            require(args.size == 3)
            // The first two arguments are nested commands that evaluate to queries, so join, pair
            // and zip combine queries that are already built.
            queries.joinQuery(
                args[0].evaluateArg(l) as Query<Any, Any?>,
                args[1].evaluateArg(l) as Query<Any, Any?>,
                args[2].evaluateArg(l) as Function1<Number, Any>
            )
        },
        "acq" to command { l, _, args ->
            require(args.size == 2)
            queries.pairQuery(
                args[0].evaluateArg(l) as Query<Any, Any?>,
                args[1].evaluateArg(l) as Query<Any, Any?>
            )
        },
        "ocq" to command { l, _, args ->
            require(args.size == 2)
            queries.zipQuery(
                args[0].evaluateArg(l) as Query<Any, Any?>,
                args[1].evaluateArg(l) as Query<Any, Any?>
            )
        },
        "acqs" to command { l, _, args ->
            require(args.size >= 2)
            (queries.andQueries(args.map { it.evaluateArg(l) as Query<Any, Any?> }))
        },
        "ocqs" to command { l, _, args ->
            require(args.size >= 2)
            (queries.orQueries(args.map { it.evaluateArg(l) as Query<Any, Any?> }))
        },
        "tw" to command { l, _, args ->
            val p = padArgs(args, 3, QJson.QJsonPrimitive.QLong(100L))
            require(p.size == 3)
            // Given two arguments, QLong(100) is appended, and it evaluates to 100.0 for the third
            // parameter.
            queries.windowQuery(
                p[0].evaluateArg(l) as Query<Any, Any?>,
                p[1].evaluateArg(l) as Number,
                p[2].evaluateArg(l) as Number
            )
        },
        "vq" to command { l, _, args ->
            require(args.size == 1)
            // The single argument must be a nested command that evaluates to a Query.
            queries.viewQuery(args[0].evaluateArg(l) as Query<Any, Any?>)
        },
        "sq" to command { l, _, args ->
            require(args.size == 1)
            queries.sessionQuery(args[0].evaluateArg(l) as Query<Any, Any?>)
        },
        "af_u" to command { l, _, args ->
            val p = padArgs(args, 3, CommandKeys.tCommand)
            require(p.size == 3)
            // An omitted third argument becomes the "t" reference, which evaluates to an
            // alwaysTrue filter.
            predicates.arrayUnion(p[0].listArg(l), p[1].evaluateArg(l) as Function1<Any?, Boolean>, p[2].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_i" to command { l, _, args ->
            val p = padArgs(args, 3, CommandKeys.tCommand)
            require(p.size == 3)
            predicates.arrayIntersection(p[0].listArg(l), p[1].evaluateArg(l) as Function1<Any?, Boolean>, p[2].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_s" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.tCommand)
            require(p.size == 4)
            // Given three arguments, the fourth is filled with the "t" reference; given two,
            // padding adds only one argument and the require fails.
            predicates.arraySum(p[0].listArg(l), p[1].listArg(l), p[2].evaluateArg(l) as Function1<Double, Any>, p[3].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_m" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.tCommand)
            require(p.size == 4)
            predicates.arrayMean(p[0].listArg(l), p[1].listArg(l), p[2].evaluateArg(l) as Function1<Double, Any>, p[3].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_x" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.tCommand)
            require(p.size == 4)
            predicates.arrayMax(p[0].listArg(l), p[1].listArg(l), p[2].evaluateArg(l) as Function1<Double, Any>, p[3].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_n" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.tCommand)
            require(p.size == 4)
            predicates.arrayMin(p[0].listArg(l), p[1].listArg(l), p[2].evaluateArg(l) as Function1<Double, Any>, p[3].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_p" to command { l, _, args ->
            val p = padArgs(args, 4, CommandKeys.tCommand)
            require(p.size == 4)
            predicates.arrayProduct(p[0].listArg(l), p[1].listArg(l), p[2].evaluateArg(l) as Function1<Double, Any>, p[3].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "af_l" to command { l, _, args ->
            val p = padArgs(args, 3, CommandKeys.tCommand)
            require(p.size == 3)
            predicates.arrayLength(p[0].listArg(l), p[1].evaluateArg(l) as Function1<Int, Any>, p[2].evaluateArg(l) as Function1<Any?, Boolean>)
        },
        "fm" to command { l, _, args ->
            require(args.size == 2)
            (queries.mapQuery(args[0].evaluateArg(l) as Function1<Boolean, Any>, args[1].evaluateArg(l) as Query<Any, Any?>))
        },
        "lm" to command { l, _, args ->
            require(args.size == 2)
            // The first argument is evaluated rather than passed to stringArg, so it must be an
            // inline QString; an index would evaluate to a Double and fail the String cast.
            queries.unitFilterQuery(args[0].evaluateArg(l) as String, args[1].evaluateArg(l) as Function1<Double?, Boolean>)
        },
        "ltn" to command { l, _, args ->
            val p = padArgs(
                args, 4, QJson.QJsonPrimitive.QLong(1L)
            )
            require(p.size == 4)
            // Given three arguments, QLong(1) is appended and evaluates to 1.0 as the last Number.
            // p[1] goes through stringArg, so it may be an eventsLookup index.
            queries.dropQuery(
                p[0].evaluateArg(l) as Query<Any, Any?>,
                p[1].stringArg(l), p[2].evaluateArg(l) as Number, p[3].evaluateArg(l) as Number
            )
        },
        "ftn" to command { l, _, args ->
            require(args.size == 3)
            queries.takeQuery(
                args[0].evaluateArg(l) as Query<Any, Any?>,
                args[1].stringArg(l), args[2].evaluateArg(l) as Number
            )
        },
        "cw" to command { l, _, args ->
            val p = padArgs(args, 3, CommandKeys.iCommand)
            require(p.size == 3)
            queries.countQuery(
                p[0].stringArg(l),
                p[1].evaluateArg(l) as Function1<Any?, Boolean>,
                p[2].evaluateArg(l) as Function1<Long, Any>
            )
        },
        "isp" to command { l, _, args ->
            require(args.size == 4)
            // The third argument must evaluate to a Boolean, either a QBoolean literal or a
            // command that returns one; the other three must evaluate to strings.
            queries.applyEffect(args[0].evaluateArg(l) as String, args[1].evaluateArg(l) as String, args[2].evaluateArg(l) as Boolean, args[3].evaluateArg(l) as String)
        },
        "ifp" to command { l, _, args ->
            require(args.size == 1)
            // The only argument must evaluate to a String, so an index literal is not accepted
            // here.
            queries.constantQuery(args[0].evaluateArg(l) as String)
        },
        "itp" to command { l, _, args ->
            require(args.size == 4)
            queries.effectQuery(args[0].evaluateArg(l) as String, args[1].evaluateArg(l) as String, args[2].evaluateArg(l) as Boolean, args[3].evaluateArg(l) as String)
        },
        "as" to command { l, _, args ->
            applyHigherOrder(l, args, predicates::allOf)
        },
        "os" to command { l, _, args ->
            applyHigherOrder(l, args, predicates::anyOf)
        },
        "cx" to command { l, _, args ->
            predicates.collectPropertyObjects(args[0].stringOrPathArg(l))
        }
    )

    /**
     * Each map in rules is one FSM row, where every single-character key maps to an Int target and
     * the reserved keys "su" and "te" are not transitions. For example,
     * {"a":1,"b":2,"su":3,"te":0} yields keys ['a','b'], values [1,2], start 3 and ones true, and
     * a row without "su" gets start 0. Any other key longer than one character makes single()
     * throw IllegalArgumentException.
     */
    private fun buildLookupTable(rules: List<Map<String, Int>>): AhoCorasickFsm {
        val x = rules.map { it.toList() }
        val noStateAndOnes = x.map { a -> a.filter { it.first != "su" && it.first != "te" } }
        // unzip keeps each row's characters and targets in two lists that stay aligned by
        // position, in the map's iteration order.
        val reversed = noStateAndOnes.map { a -> a.map { (key, value) -> key.single() to value }.unzip() }
        val keys = reversed.map { a -> a.first.toCharArray() }.toTypedArray()
        val values = reversed.map { a -> a.second.toIntArray() }.toTypedArray()
        // start and ones are indexed by row through x, which still contains the "su" and "te"
        // entries.
        val start = IntArray(x.size)
        val ones = BooleanArray(x.size)
        x.indices.forEach { i ->
            val startVal = x[i].firstOrNull { it.first == "su" }?.second
            start[i] = when (startVal) {
                null -> 0
                else -> startVal
            }
            // Only the presence of a "te" key counts; its value is ignored.
            ones[i] = x[i].any { it.first == "te" }
        }
        return AhoCorasickFsm(keys, values, start, ones)
    }

    /**
     * Backs "as" and "os". args[0] must be a FunctionRef naming a command, args[1] the property
     * list and args[2] a QArray. The named command is invoked once per array element, with that
     * element as its only argument. For example, [g, ["price"], [1, 2]] builds isGreater(1.0) and
     * isGreater(2.0), then passes ["price"] and both predicates to allOf or anyOf.
     */
    private fun applyHigherOrder(
        l: Lookups,
        args: List<QJson>,
        applier: (PropertyIdentifier, List<Any>) -> Any
    ): Function1<Any?, Boolean> {
        require(args.size == 3)
        val c = (args[0] as QJson.FunctionRef).name
        val vc = (args[2] as QJson.QArray).value.map { a -> l.invokeCommand(c, listOf(a)) }
        // The applier's result is cast to a predicate without a checked type argument.
        return applier(args[1].listArg(l), vc) as Function1<Any?, Boolean>
    }

    /**
     * These helpers only route to the Lookups conversions below, so the command lambdas can
     * convert arguments with one uniform call.
     */
    private fun QJson.listArg(l: Lookups): PropertyIdentifier = l.strings(this)
    private fun QJson.referenceArg(l: Lookups): AhoCorasickFsm = l.reference(this)
    private fun QJson.stringOrPathArg(l: Lookups): KeyFormatter = l.maybeString(this)
    private fun QJson.stringArg(l: Lookups): ValueFormatter = l.string(this)
    private fun QJson.longArg(): Long = long(this)
    private fun QJson.evaluateArg(l: Lookups): Any? = l.evaluate(this)
    private fun QJson.subexpressionArg(l: Lookups): SubexpressionValue = l.subExpression(this)

    /**
     * An index reads eventsLookup, and that entry must be a String; an inline QString is used as
     * is.
     */
    private fun Lookups.string(json: QJson): ValueFormatter =
        when (json) {
            is QJson.QJsonPrimitive.QLong -> ValueFormatter(eventsLookup[(json.value.toInt())] as String)
            is QJson.QJsonPrimitive.QString -> ValueFormatter(json.value)
            else -> throw IllegalArgumentException("Not a string or int: $json")
        }

    /**
     * Only an index is accepted, and the table is rebuilt into a new AhoCorasickFsm on every call
     * rather than cached.
     */
    private fun Lookups.reference(json: QJson): AhoCorasickFsm =
        when (json) {
            is QJson.QJsonPrimitive.QLong -> ahoCorasickLookup[(json.value.toInt())].let { h ->
                buildLookupTable(h as List<Map<String, Int>>)
            }
            else -> throw IllegalArgumentException("Must be a reference (index), was: $json")
        }

    /**
     * Works like string, but indices read literalsLookup, and a JSON null yields
     * KeyFormatter(null).
     */
    private fun Lookups.maybeString(json: QJson): KeyFormatter =
        when (json) {
            is QJson.QJsonPrimitive.QLong -> KeyFormatter(literalsLookup[(json.value.toInt())] as (String))
            is QJson.QJsonPrimitive.QString -> KeyFormatter(json.value)
            is QJson.QJsonPrimitive.QNull -> KeyFormatter(null)
            else -> throw IllegalArgumentException("Not a string or int: $json")
        }

    /**
     * Does no lookup and no Double conversion, so only a QLong literal is accepted.
     */
    private fun long(json: QJson): Long =
        when (json) {
            is QJson.QJsonPrimitive.QLong -> json.value
            else -> throw IllegalArgumentException("Must be a Long, was: $json")
        }

    /**
     * An index reads a list of strings from propertiesLookup. An inline QArray must contain only
     * QString elements, so ["a", 1] is rejected.
     */
    private fun Lookups.strings(json: QJson): PropertyIdentifier =
        when (json) {
            is QJson.QJsonPrimitive.QLong -> PropertyIdentifier(propertiesLookup[json.value.toInt()] as List<String>)
            is QJson.QArray -> if (json.value.all { it is QJson.QJsonPrimitive.QString }) {
                PropertyIdentifier(json.value.map { (it as QJson.QJsonPrimitive.QString).value })
            } else {
                throw IllegalArgumentException("Not a string or list of strings: $json")
            }
            else -> throw IllegalArgumentException("Not a string or list of strings: $json")
        }

    /**
     * Recursively evaluates one QJson node. A QLong always becomes a Double, so commands that
     * receive evaluated numbers see Double. A FunctionRef is a command call with no arguments, and
     * arrays evaluate element by element. The when covers every QJson subtype without an else.
     */
    private fun Lookups.evaluate(json: QJson): Any? =
        when (json) {
            is QJson.QJsonPrimitive.QNull -> null
            is QJson.QArray -> json.value.map { evaluate(it) }
            is QJson.QJsonPrimitive.QBoolean -> json.value
            is QJson.FunctionCall -> invokeCommand(json.name, json.args)
            is QJson.FunctionRef -> invokeCommand(json.name, emptyList())
            is QJson.QJsonPrimitive.QDouble -> json.value
            is QJson.QJsonPrimitive.QString -> json.value
            is QJson.QJsonPrimitive.QLong -> json.value.toDouble()
        }

    /**
     * Resolves a subexpression index, which must be a QLong or the cast fails. It evaluates the
     * stored tree on first use and caches the result in parsed.
     */
    private fun Lookups.subExpression(json: QJson): SubexpressionValue {
        val lookupRef = (json as QJson.QJsonPrimitive.QLong).value.toInt()
        var replaceWith = subexpressionsLookup.parsed[lookupRef]
        if (replaceWith == null) {
            val newQJson = subexpressionsLookup.unparsed[lookupRef]

            // Only command nodes are allowed as subexpressions, so a literal stored there is
            // rejected.
            require(newQJson is QJson.FunctionRef || newQJson is QJson.FunctionCall) { "Unexpected type in subexpression, got $newQJson" }

            // Null is rejected because parsed returns null for a missing key too, so a cached null
            // could not be told apart from an entry never built.
            replaceWith = requireNotNull(this.evaluate(newQJson)) { "Unexpected null when parsing subexpression" }
            // Evaluation can itself resolve other subexpressions, and those are cached in the same
            // map before this entry is stored.
            subexpressionsLookup.parsed.put(lookupRef, replaceWith)
        }
        return SubexpressionValue(replaceWith as Any, lookupRef)
    }

    /**
     * An unknown name throws IllegalArgumentException, which parse treats like any other failure
     * of the query.
     */
    private fun Lookups.invokeCommand(
        name: String,
        args: List<QJson>
    ): Any =
        commandFunctions[name]?.invoke(this, name, args)
            ?: throw IllegalArgumentException("Not implemented command \"$name\"")

    /**
     * Evaluates every named query of c and returns the successfully built ones keyed by name, each
     * passed through queries.wrap.
     */
    fun parse(c: ProcessedQuery): Map<String, Query<Any, Any?>> {
        val l = c.run {
            // Each call gets a fresh, empty subexpression cache, so results never carry over
            // between ProcessedQuery objects. Absent Aho-Corasick or subexpression tables become
            // empty lists, and any index into them then fails.
            Lookups(
                literalsLookup,
                eventsLookup,
                propertiesLookup,
                ahoCorasickLookup ?: emptyList(),
                subexpressionsLookup?.let { a ->
                    SubexpressionsLookup(a, mutableMapOf())
                } ?: SubexpressionsLookup(emptyList(), mutableMapOf())
            )
        }

        // mapNotNull drops the skipped entries, and toMap builds the result from the remaining
        // name-query pairs.
        return c.queries.mapNotNull { (a, b) ->
            // Queries that fail to parse are skipped
            val query = try {
                // The whole query tree is evaluated here; the cast to Query is unchecked in its
                // type arguments.
                b.evaluateArg(l) as Query<Any, Any?>
            } catch (e: IllegalArgumentException) {
                // This catch covers require, lookup-helper and unknown-command failures.
                // Subexpressions finished before the failure stay cached, and later queries in the
                // same parse reuse them.
                null
            }
            // Only successfully evaluated queries are wrapped.
            query?.let { a to queries.wrap(it) }
        }.toMap()
    }
}
