/*
 * Converts an org.json object to a Gson JsonObject by serialising it to text and parsing that text
 * back.
 */
package app.ui

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

abstract class JsonUtils {
    
    companion object {
        
        fun toJsonObject(jsonObject: JSONObject): JsonObject {
            return JsonParser().parse(jsonObject.toString()).asJsonObject
        }
    }
}
