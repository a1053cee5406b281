package com.ql.recovery.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * One shared Gson for request bodies, stored records and server results.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
