/*
 * An empty class that declares no members, state or behaviour.
 */
package app.update.request

class EmptyMarker
