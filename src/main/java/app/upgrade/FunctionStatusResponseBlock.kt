/*
 * Saves the function status list from a response into the user preferences under function_status,
 * as an HTML-escaped JSON array string.
 */
package app.upgrade

import android.text.TextUtils
import app.util.YSPUtil as SharedPrefs
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean
import org.json.JSONArray

class FunctionStatusResponseBlock : (suspend (BaseBean<JsonObject>)->Unit){
    override suspend fun invoke(data: BaseBean<JsonObject>) {

        var strFunctionList: String
        try {
            // If reading the list throws, an empty array is stored instead, which replaces any
            // earlier value.
            val json = data.ydBody.getAsJsonArray("list").toString()
            strFunctionList = json
        } catch (e: Exception) {
            strFunctionList = JSONArray().toString()
        }
        // 将功能权限编码保存本地;
        val strFunctionList2 = TextUtils.htmlEncode(strFunctionList)
        SharedPrefs.getPrefs("user").edit().putString("function_status", strFunctionList2).apply()
    }
}
