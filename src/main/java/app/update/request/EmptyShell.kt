/*
 * An empty class whose body holds no members, state or behaviour.
 */
package app.update.request

class EmptyShell
