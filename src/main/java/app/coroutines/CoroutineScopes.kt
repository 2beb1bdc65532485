package app.coroutines

import android.content.Context
import app.download2.getAppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The user's organizations kept as JSON under "user_organizations" in the app preferences
 * (cleared by Utils.clearUserSession): saved after sign-in, read back as a list of the given item
 * class (empty when nothing is stored).
 */
object CoroutineScopes {
    @JvmStatic
    fun saveOrganizations(context: Context, organizations: List<*>) {
        getAppPreferences(context).edit().putString("user_organizations", Gson().toJson(organizations)).apply()
    }

    @JvmStatic
    fun <T> readList(context: Context, itemClass: Class<T>): List<T> {
        val json = getAppPreferences(context).getString("user_organizations", null) ?: return emptyList()
        val type = TypeToken.getParameterized(List::class.java, itemClass).type
        return Gson().fromJson<List<T>>(json, type) ?: emptyList()
    }

    @JvmStatic
    fun <T> getCachedList(context: Context, itemClass: Class<T>): List<T> = readList(context, itemClass)

    @JvmStatic
    fun <T> loadItems(context: Context, itemClass: Class<T>): List<T> = readList(context, itemClass)
}
