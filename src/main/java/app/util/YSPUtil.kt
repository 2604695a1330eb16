package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings, in two SharedPreferences files:
 * - "config": language_type (Int 0 zh, 1 en, 2 it), version_code (Int, the build whose intro was
 *   shown), imei (device id), checkRoot (Boolean), the H5 module versions (see app.config);
 * - "user": login_status (Boolean), phone (the encrypted login phone), user_pwd, user_photo
 *   (encrypted), refresh_home, function_status (the switch list as html-encoded JSON), down_path.
 */
class YSPUtil private constructor() {

    /** Stores [value] under [file]/[key] by its runtime type (String, Int, Boolean, Long, Float). */
    fun put(file: String, key: String, value: Any) {
        val editor = getPrefs(file).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putInt(file: String, key: String, value: Int) = put(file, key, value)

    fun putBoolean(file: String, key: String, value: Boolean) = put(file, key, value)

    /** Reads [file]/[key] as the type of [default], which is returned when nothing is stored. */
    fun get(file: String, key: String, default: Any): Any {
        val prefs = getPrefs(file)
        return when (default) {
            is String -> prefs.getString(key, default) ?: default
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default.toString()) ?: default
        }
    }

    /** The login flag user/login_status. */
    fun isLoggedIn(): Boolean = get(USER, "login_status", false) as Boolean

    fun setLoggedIn(loggedIn: Boolean) = putBoolean(USER, "login_status", loggedIn)

    companion object {
        const val CONFIG = "config"
        const val USER = "user"

        private val single by lazy { YSPUtil() }

        @JvmStatic
        fun getInstance(): YSPUtil = single

        @JvmStatic
        fun getPrefs(name: String): SharedPreferences =
            AppUtils.context.getSharedPreferences(name, Context.MODE_PRIVATE)

        /** The login phone as stored (encrypted by JsonCrypto); "" when none is stored. */
        @JvmStatic
        fun getPhone(): String = getPrefs(USER).getString("phone", "") ?: ""

        /** Stores the (encrypted) login phone; an empty one clears it. */
        @JvmStatic
        fun saveLoginPhone(phone: String) {
            val editor = getPrefs(USER).edit()
            if (phone.isEmpty()) editor.remove("phone") else editor.putString("phone", phone)
            editor.apply()
        }

        /** The device id StartUpUIA stores under config/imei; "" before it ran. */
        @JvmStatic
        fun getIMEI(): String = getPrefs(CONFIG).getString("imei", "") ?: ""
    }
}
