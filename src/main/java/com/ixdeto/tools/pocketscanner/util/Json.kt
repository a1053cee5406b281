/*
 * Loads a whole JSON array from an asset file or a raw resource, returning an empty array when
 * opening, reading or parsing throws.
 */
package com.ixdeto.tools.pocketscanner.util

import android.content.Context
import org.json.JSONArray

class Json {

    companion object {
        fun readFromFile(context: Context, fileName: String): JSONArray {
            return try {
                // use closes the reader even when readText throws.
                val content = context.assets.open(fileName).bufferedReader().use {
                    it.readText()
                }

                // Content holding a JSON object instead of an array throws here and ends in the
                // empty result.
                JSONArray(content)
            } catch (e: Exception) {
                JSONArray()
            }
        }
        fun readFromResources(context: Context, resource: Int): JSONArray {
            return try {
                val content = context.resources.openRawResource(resource).bufferedReader()
                    .use {
                        it.readText()
                    }
                JSONArray(content)
            } catch (e: Exception) {
                JSONArray()
            }
        }
    }
}
