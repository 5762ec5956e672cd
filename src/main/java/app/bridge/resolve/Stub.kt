package app.bridge.resolve

/**
 * An empty class with no members or behavior of its own.
 */
class Stub
