/*
 * Wraps a call body and reads name, params, action and options from it; JSONObject.get throws
 * JSONException when any of these keys is absent.
 */
package app.webbridge

import org.json.JSONException
import org.json.JSONObject

class ActionRequest @Throws(JSONException::class) constructor(val body: JSONObject) {

    val name: String = body["name"] as String
    val params: Any? = body["params"]
    val action: String? = body["action"] as String
    val options: Any? = body["options"]

}
