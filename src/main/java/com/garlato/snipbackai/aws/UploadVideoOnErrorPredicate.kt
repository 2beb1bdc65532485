/*
 * Predicate that matches a progress triple whose middle element equals the given transfer id.
 */
package com.garlato.snipbackai.aws

class UploadVideoOnErrorPredicate(private val id: Int) : (Triple<Int, Int, Int>) -> Boolean {
	override fun invoke(it: Triple<Int, Int, Int>) = it.second == id
}
