/*
 * Reads an Either by trying the Right adapter first, then the Left adapter on the same JSON value.
 * Writes whichever side is present through its adapter, with no marker telling the sides apart.
 */
package json.adapters

import app.tuple.Either
import app.tuple.isNonFatal
import app.tuple.leftOf
import app.tuple.rightOf
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ResultJsonAdapter(
  private val leftAdapter: JsonAdapter<Any?>,
  private val rightAdapter: JsonAdapter<Any?>
) : JsonAdapter<Either<Any?, Any?>>() {

  override fun fromJson(reader: JsonReader): Either<Any?, Any?> {
    // Buffered as a tree so both adapters can parse it; the reader is consumed only once.
    val jsonObject = reader.readJsonValue()
    val either = try {
      rightOf<Throwable, Any?>(rightAdapter.fromJsonValue(jsonObject))
    } catch (t: Throwable) {
      // Only non-fatal failures lead to the fallback; others propagate at once.
      if (t.isNonFatal) {
        leftOf<Throwable, Any?>(t)
      } else {
        throw t
      }
    }

    // With Either<String, Int>, input 5 gives Right(5); input "a" fails as Int, giving Left("a").
    return when (either) {
      is Either.Right -> rightOf<Any?, Any?>(requireNotNull(either.value) { "Right value is null" })
      is Either.Left -> {
        val rightException = either.value
        val newEither = try {
          rightOf<Throwable, Any?>(leftAdapter.fromJsonValue(jsonObject))
        } catch (t: Throwable) {
          if (t.isNonFatal) {
            leftOf<Throwable, Any?>(t)
          } else {
            throw t
          }
        }
        // If both fail, the error carries both messages; a null result also fails via
        // requireNotNull.
        when (newEither) {
          is Either.Right -> leftOf<Any?, Any?>(requireNotNull(newEither.value) { "Left value is null" })
          is Either.Left -> throw IllegalArgumentException(
            """
                                            |Unable to parse either: 
                                            |Right - ${rightException.localizedMessage}, 
                                            |Left - ${newEither.value.localizedMessage}
                                """.trimMargin()
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, result: Either<Any?, Any?>?) {
    when (result) {
      is Either.Right -> rightAdapter.toJson(writer, result.value)
      is Either.Left -> leftAdapter.toJson(writer, result.value)
      null -> writer.nullValue()
    }
  }
}
