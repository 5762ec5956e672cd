/*
 * An empty class, carrying no members, state or behaviour at all.
 */
package app.update.request

class EmptyStub
