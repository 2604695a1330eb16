/*
 * Registers accounts on the stub server through Retrofit and the runRequest DSL, then logs in with
 * the right password and with a wrong one. post gathers each request's result into an Outcome,
 * holding the body on ydCode 100 or the message on 101. Because runRequest waits for the request
 * to end, the tests can assert on plain fields afterwards.
 */
package app.network

import com.fenmerix.network.model.BaseBean
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import stub.server.Store

/** Login over the app's own client (interceptors, converters) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginThroughServerTest {

    interface Member {
        @FormUrlEncoded
        @POST("member/")
        suspend fun post(@FieldMap map: Map<String, String>): BaseBean<JsonObject>
    }

    /**
     * A getter, so each use builds the interface from the current shared Retrofit.
     */
    private val api get() = RetrofitHolder.retrofit.create(Member::class.java)

    /** Results of one request: the body on 100, the message on 101. */
    private class Outcome { var body: JsonObject? = null; var message101: String? = null }

    private fun post(vararg fields: Pair<String, String>) = Outcome().also { out ->
        runRequest<JsonObject> {
            request = { api.post(mapOf(*fields)) }
            success = { out.body = it.ydBody }
            onCode101 = { out.message101 = it }
        }
    }

    private fun register(phone: String, password: String) {
        // A null message101 means getCode did not answer 101.
        assertNull(post("act" to "getCode", "account" to phone, "style" to "codeRegister").message101)
        // Reads back the code the server issued for this phone and style, which phoneRegister must
        // repeat.
        val code = Store.lastCode(phone, "codeRegister")!!
        val out = post("act" to "phoneRegister", "account" to phone, "style" to "codeRegister",
            "shareCode" to "", "code" to code, "password" to password)
        assertNull(out.message101)
    }

    @Test
    fun registeredAccountLogsInWithItsPassword() {
        register("3331000001", "135790")
        val out = post("act" to "phoneLogin", "account" to "3331000001", "password" to "135790")
        val info = out.body!!
        assertTrue(info.get("userId").asString.isNotEmpty())
        // A newly registered account starts with a score of 0.
        assertEquals(0, info.get("score").asInt)
    }

    @Test
    fun wrongPasswordGetsTheServerMessageAs101() {
        register("3331000002", "135790")
        val out = post("act" to "phoneLogin", "account" to "3331000002", "password" to "000000")
        // On 101 the success block never runs, so body stays null.
        assertNull(out.body)
        assertEquals("Wrong password", out.message101)
    }
}
