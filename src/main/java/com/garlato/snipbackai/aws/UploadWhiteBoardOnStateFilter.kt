/*
 * Selects entries whose second value, the transfer id, equals id.
 */
package com.garlato.snipbackai.aws

internal class UploadWhiteBoardOnStateFilter(val id: Int) : (Triple<Int, Int, Int>) -> Boolean {
    override fun invoke(it: Triple<Int, Int, Int>) = it.second == id


}
