/*
 * Records labelled laps as milliseconds since construction, not since the previous lap.
 */
package app.bridge.resolve

class Stopwatch(val name: String) {
    private val startTime = System.currentTimeMillis()
    private val laps = ArrayList<Pair<String, Long>>()

    var tag: String? = null

    fun addLap(label: String) {
        laps.add(Pair(label, System.currentTimeMillis() - startTime))
    }
}
