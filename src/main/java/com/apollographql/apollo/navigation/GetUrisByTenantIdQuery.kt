/*
 * Defines the getUrisByTenantId query, which takes a Tenant as tenantId and returns a product's
 * in-app browser URLs and its regex router entries. The Query methods give a client the operation
 * id, name and text from the companion object, the response adapter that parses JSON into Data,
 * the compiled root field, and a serializer for the variables. Data, Product and RegexRouterList
 * mirror the nesting of the query text.
 */
package com.apollographql.apollo.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.navigation.adapter.GetUrisByTenantIdQuery_ResponseAdapter
import com.apollographql.apollo.navigation.adapter.GetUrisByTenantIdQuery_VariablesAdapter
import com.apollographql.apollo.navigation.selections.GetUrisByTenantIdQuerySelections
import com.apollographql.apollo.navigation.type.Tenant
import java.io.IOException

@StabilityInferred(parameters = 1)
data class GetUrisByTenantIdQuery(
  public val tenantId: Tenant,
) : Query<GetUrisByTenantIdQuery.Data> {
  override fun adapter(): Adapter<Data> = GetUrisByTenantIdQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The type is fully qualified because Query in this file already names the imported operation
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.navigation.type.Query.type
  )
  .selections(GetUrisByTenantIdQuerySelections.__root)
  .build()

  /**
   * Delegates to the variables adapter and passes this query so the adapter can reach tenantId. An
   * IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetUrisByTenantIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * product is nullable, so a response with a null product still parses into Data.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    public val product: Product?,
  ) : Query.Data

  /**
   * Both lists must be present, but their elements may be null.
   */
  @StabilityInferred(parameters = 0)
  data class Product(
    public val inAppBrowserUrls: List<String?>,
    public val regexRouterList: List<RegexRouterList?>,
  )

  /**
   * Both fields are nullable, so callers must handle an entry that lacks regex or type.
   */
  @StabilityInferred(parameters = 1)
  data class RegexRouterList(
    public val regex: String?,
    public val type: String?,
  )

  companion object {
    const val OPERATION_ID: String = "10d956d2618e4d984247be03cded08d27627ff9f6e99a36e1d0c20d8800f5bd1"

    const val OPERATION_NAME: String = "getUrisByTenantId"

    /**
     * ${'$'} puts a literal dollar sign into the text as $tenantId instead of starting a Kotlin
     * string template. The platform argument is fixed to android, so only the tenant varies.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getUrisByTenantId(${'$'}tenantId: Tenant!) { product(id: ${'$'}tenantId, platform: android) { inAppBrowserUrls regexRouterList { regex type } } }"

  }
}
