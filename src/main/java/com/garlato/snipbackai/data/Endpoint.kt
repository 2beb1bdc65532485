/*
 * Plain value pairing an id with a name, where equality compares both fields.
 */
package com.garlato.snipbackai.data

data class Endpoint(val id: String, val name: String)
