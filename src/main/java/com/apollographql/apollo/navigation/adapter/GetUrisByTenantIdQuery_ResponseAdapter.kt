/*
 * Converts the JSON response of GetUrisByTenantIdQuery into its Data, Product and RegexRouterList
 * values, and writes those values back as JSON. Data's reader hands the product object to Product,
 * which hands each regexRouterList element to RegexRouterList, so parsing follows the nesting of
 * the response. Each fromJson loops on reader.selectName and stores a field by its index in
 * RESPONSE_NAMES. It builds the value once selectName returns any other index. Each toJson writes
 * the same names in the same order.
 */
package com.apollographql.apollo.navigation.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery

public object GetUrisByTenantIdQuery_ResponseAdapter {
  public object Data : Adapter<GetUrisByTenantIdQuery.Data> {
    /**
     * Order matters: selectName returns positions in this list, and the when branches below are
     * keyed by them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("product")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUrisByTenantIdQuery.Data {
      var _product: GetUrisByTenantIdQuery.Product? = null;

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _product = Adapters._nullable(Adapters._obj(Product)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the product name is never read, _product stays null and Data(null) is returned without
      // error; {"product": null} gives the same result.
      return GetUrisByTenantIdQuery.Data(_product)
    }

    /**
     * Writes only name and value pairs; this method itself neither opens nor closes a JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrisByTenantIdQuery.Data,
    ) {
      writer.name("product")
      Adapters._nullable(Adapters._obj(Product)).toJson(writer, customScalarAdapters,
          value.product)
    }
  }

  public object Product : Adapter<GetUrisByTenantIdQuery.Product> {
    /**
     * Index 0 is inAppBrowserUrls and index 1 is regexRouterList, matching the when branches
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("inAppBrowserUrls", "regexRouterList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUrisByTenantIdQuery.Product {
      var _inAppBrowserUrls: List<String?>? = null;
      var _regexRouterList: List<GetUrisByTenantIdQuery.RegexRouterList?>? = null;

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _inAppBrowserUrls = Adapters._list_2(Adapters.NullableStringAdapter).fromJson(reader,
              customScalarAdapters)
          // Any list element may itself be null; non-null elements are read as objects by
          // RegexRouterList.
          1 -> _regexRouterList = Adapters._list_2(Adapters._nullable(Adapters._obj(RegexRouterList))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required: a field absent from the JSON leaves its var null and falls
      // through to Assertions.missingField with that field's name, while an empty list [] is
      // accepted.
      return GetUrisByTenantIdQuery.Product(
        inAppBrowserUrls = _inAppBrowserUrls ?: Assertions.missingField(reader, "inAppBrowserUrls"),
        regexRouterList = _regexRouterList ?: Assertions.missingField(reader, "regexRouterList"),
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrisByTenantIdQuery.Product,
    ) {
      writer.name("inAppBrowserUrls")
      Adapters._list_2(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.inAppBrowserUrls)
      writer.name("regexRouterList")
      Adapters._list_2(Adapters._nullable(Adapters._obj(RegexRouterList))).toJson(writer, customScalarAdapters, value.regexRouterList)
    }
  }

  public object RegexRouterList : Adapter<GetUrisByTenantIdQuery.RegexRouterList> {
    public val RESPONSE_NAMES: List<String> = listOf("regex", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUrisByTenantIdQuery.RegexRouterList {
      var _regex: String? = null;
      var _type: String? = null;

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regex = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Product, neither field is checked here, so a route missing regex or type is built
      // with null in that field.
      return GetUrisByTenantIdQuery.RegexRouterList(
        regex = _regex,
        type = _type,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrisByTenantIdQuery.RegexRouterList,
    ) {
      writer.name("regex")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.regex)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
