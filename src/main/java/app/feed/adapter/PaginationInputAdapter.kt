package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object PaginationInputAdapter {

    fun write(
        writer: JsonWriter,
        value: GetEditorialFeedCompleteQuery,
        customScalarAdapters: CustomScalarAdapters,
        emitDefaultValues: Boolean,
    ) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
        // The key is spelled "itensAmount", as the query's variable is; renaming it changes the
        // variable that gets sent.
        writer.name("itensAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.itensAmount)

        // Only an explicitly set "after" is sent.
        if (value.after is Optional.Present) {
            writer.name("after")
            // present() unwraps the Optional, so Present(null) writes an explicit null, while
            // Absent writes no key at all.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
