package com.fenmerix.netrequest.mapper

import app.network.Gson
import com.fenmerix.netrequest.ServerException
import com.google.gson.JsonParser
import io.reactivex.functions.Function

/**
 * Reads an answer {ydCode, ydMsg, ydBody}: with ydCode "100" gives ydBody as [type] (for String its
 * text: a string as it is, an object or list as JSON), otherwise throws a ServerException.
 */
open class ClassMapper<T>(private val type: Class<T>) : Function<String, T> {

    override fun apply(answer: String): T {
        val json = JsonParser.parseString(answer).asJsonObject
        val code = json.get("ydCode")?.asString.orEmpty()
        if (code != "100") throw ServerException(code, json.get("ydMsg")?.asString.orEmpty())
        val body = json.get("ydBody")
        @Suppress("UNCHECKED_CAST")
        return if (type == String::class.java) {
            (if (body == null || body.isJsonNull) "" else if (body.isJsonPrimitive) body.asString else body.toString()) as T
        } else {
            Gson.fromJson(body, type)
        }
    }
}
