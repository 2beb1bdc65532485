package app.ui4

import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository

/**
 * SessionAdapter's lazies: index 0 builds a DBRepository; any other index returns app preferences.
 */
internal class ServiceProvider(
  private val owner : SessionAdapter,
  private val index : Int
) : Function0<Any> {
  override fun invoke(): Any =
    when (index) {
      0 -> DBRepository(owner.context)
      else -> owner.context.getAppPreferences()
  }
}
