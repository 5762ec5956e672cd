/*
 * Pairs a fixed target string with a mutable label and payload for display.
 */
package app.update.request

open class UpdateTarget(private val target: String) {

    var label: String? = null
    var payload: Any? = null

    override fun toString(): String {
        return "$target : $label : \n $payload"
    }
}
