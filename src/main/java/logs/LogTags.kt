package logs

/** Tags the pages put first in their debug log lines. */
object LogTags {
    const val WEATHER = "weather"
}
