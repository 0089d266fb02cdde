/*
 * Converts Retrofit request and response bodies to and from JSON with one Gson instance, for every
 * declared type.
 */
package com.tool.common.net.converter

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Plain JSON both ways (Gson); an empty answer body reads as null, a malformed one throws JsonSyntaxException. */
class ResponseConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The body is read whole and then closed. The text is parsed with the method's declared
        // type, so generic answer types keep their type arguments.
        return Converter<ResponseBody, Any?> { body ->
            body.use { val text = it.string(); if (text.isBlank()) null else gson.fromJson<Any>(text, type) }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // Every request value, whatever its declared type, is serialised by Gson and sent as UTF-8
        // JSON.
        return Converter<Any, RequestBody> { value -> gson.toJson(value).toRequestBody(JSON) }
    }

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        /**
         * Each call builds a new factory with a default Gson; the private constructor makes this
         * the only way to get one.
         */
        @JvmStatic
        fun create(): ResponseConverterFactory = ResponseConverterFactory(Gson())
    }
}
