/*
 * Request body with name and params; JSONObject.get throws JSONException if either key is missing.
 */
package app.webbridge

import org.json.JSONException
import org.json.JSONObject

class Request @Throws(JSONException::class) constructor(val body: JSONObject) {

    val name: String = body["name"] as String
    val params: Any? = body["params"]

}
