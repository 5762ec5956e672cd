/*
 * Single package-wide ResourceManager, created when this file's class first loads.
 */
package app.webbridge

val resourceManager = ResourceManager()
