/*
 * Stores header names and values as a flat list, with each name at an even index and its value
 * right after it, then copies them into Headers on build; add checks names and values, but append
 * does not.
 */
package app.net

import app.util.checkName
import app.util.checkValue

/**
 * Collects header names and values and builds [Headers] from them.
 */
class HeadersBuilder {
  private val namesAndValues = ArrayList<String>(20)

  fun add(name: String, value: String) {
    name.checkName()
    value.checkValue(name)
    append(name, value)
  }

  fun append(name: String, value: String) {
    namesAndValues.add(name)
    namesAndValues.add(value.trim())
  }

  fun build(): Headers = Headers(namesAndValues.toTypedArray())

  fun removeByName(name: String) {
    var i = 0
    while (i < namesAndValues.size) {
      if (name.equals(namesAndValues[i], ignoreCase = true)) {
        namesAndValues.removeAt(i) // name
        namesAndValues.removeAt(i) // value
        // The following += 2 then lands on the same index again, so the pair that shifted into
        // that slot is checked too.
        i -= 2
      }
      i += 2
    }
  }
}
