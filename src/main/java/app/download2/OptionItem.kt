package app.download2

/**
 * An option picked by its id; ValueAssignLambda matches one against the id text its ref holds.
 */
data class OptionItem(val id: Int)
