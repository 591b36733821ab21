/*
 * Fixed lookup from short metric codes to readable podcast event names, covering start,
 * completion, time and progress buckets.
 */
package app.util2;

import java.util.Map;

import kotlin.collections.MapsKt;

import tuples.PairFactory;

public final class PodcastEventNames {
    /**
     * Kotlin's mapOf gives a read-only map that keeps this insertion order; a code not listed
     * yields null on get.
     */
    public static final Map<String,String> eventNames = MapsKt.mapOf(
            PairFactory.create("cm81",	"podcast_complete"),
            PairFactory.create("cm170",	"podcast_start"),
            PairFactory.create("cm171",	"podcast_bucket_10"),
            PairFactory.create("cm172",	"podcast_bucket_25"),
            PairFactory.create("cm173",	"podcast_bucket_50"),
            PairFactory.create("cm174",	"podcast_bucket_75"),
            PairFactory.create("cm175",	"podcast_bucket_90"),
            PairFactory.create("cm176",	"podcast_bucket_100"),
            PairFactory.create("cm80",	"podcast_time")
    );
}
