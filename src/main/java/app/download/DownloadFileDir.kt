/*
 * Wraps a single String as its own type with data-class equality.
 */
package app.download

data class DownloadFileDir(
    val value: String
)
