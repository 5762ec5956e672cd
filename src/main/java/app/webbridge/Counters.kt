/*
 * Two package-wide mutable counters, both starting at zero.
 */
package app.webbridge

var firstCount = 0
var secondCount = 0
