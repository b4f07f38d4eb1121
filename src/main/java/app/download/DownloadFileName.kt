/*
 * Wraps a single String as a distinct type with value equality.
 */
package app.download

data class DownloadFileName(
    val value: String
)
