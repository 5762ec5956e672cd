/*
 * One router entry: a name, a local path, a remote URL and an operation URL.
 */
package app.webbridge

class RouterEntry(
    var name: String,
    var localPath: String,
    var remoteUrl: String,
    var operationUrl: String
)
