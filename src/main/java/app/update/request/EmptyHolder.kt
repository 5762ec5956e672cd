/*
 * An empty class, with no members, state or behaviour of its own.
 */
package app.update.request

class EmptyHolder
