package com.selvoro.data.network

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class ApolloCustomTypeAdapter : CustomTypeAdapter<String> {

    override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)

    /**
     * Any custom scalar decodes to its string form, and a null payload becomes "null".
     */
    override fun decode(value: CustomTypeValue<*>): String = "${value.value}"
}
