/*
 * Data record for one snip download, where the time range, duration, url, order and isDownloaded
 * are var and can be changed after construction. Because they sit in the data-class constructor,
 * changing them also changes equals and hashCode.
 */
package com.garlato.snipbackai.data

data class DownloadSnipInfo(
    val snipId: String = "",
    var startTime: Float = 0f,
    var endTime: Float = 0f,
    var duration: Float = 0f,
    var url: String = "",
    var order: Int = 0,
    var isDownloaded: Boolean = false,
    val bookmarkId: Int = 0,
    val outputFileName: String = ""
) {
    // Multi-line representation; some lines keep a trailing space after the comma.
    override fun toString(): String {
        // trimMargin drops the first and last blank lines and everything up to each pipe, so the
        // text begins with a space before DownloadSnipInfo(.
        return """
            | DownloadSnipInfo(
            |     snipId='$snipId', 
            |     startTime=$startTime, 
            |     endTime=$endTime, 
            |     duration=$duration, 
            |     url='$url', 
            |     order=$order,
            |     isDownloaded=$isDownloaded,
            |     bookmarkId=$bookmarkId,
            |     outputFileName='$outputFileName'
            | )
        """.trimMargin()
    }
}
