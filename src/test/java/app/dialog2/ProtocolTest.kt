/*
 * Checks the request protocol against the stub server. JsonCrypto must round-trip a phone number
 * and mask it. A request from the signing client must pass, while one altered after signing must
 * be refused with 101.
 */
package app.dialog2

import app.network.NetworkConfig
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Server

@RunWith(RobolectricTestRunner::class)
class ProtocolTest {

    @Test
    fun jsonCryptoRoundTrips() {
        // The ciphertext must differ from the input and decrypt back to it, and format shows the
        // first three and last four digits of the decrypted number.
        val secret = JsonCrypto.encrypt("3331234567")
        assertNotEquals("3331234567", secret)
        assertEquals("3331234567", JsonCrypto.decrypt(secret))
        assertEquals("333****4567", JsonCrypto.format(secret))
        // Text that is not ours (a plain scanned code, nothing stored) decrypts to nothing.
        assertEquals("", JsonCrypto.decrypt("3331234567"))
        assertEquals("", JsonCrypto.decrypt(""))
    }

    /** The app's client signs; a field changed after signing makes the server refuse the request. */
    @Test
    fun serverRejectsARequestWhoseSignDoesNotMatch() {
        // Rebuilds the form with channel set to "other" and every other field unchanged; because
        // it is added after the client's existing interceptors, it runs after theirs.
        val tamper = Interceptor { chain ->
            val form = chain.request().body as FormBody
            val changed = FormBody.Builder().apply {
                for (i in 0 until form.size) add(form.name(i), if (form.name(i) == "channel") "other" else form.value(i))
            }.build()
            chain.proceed(chain.request().newBuilder().post(changed).build())
        }
        val request = Request.Builder().url(NetworkConfig.url + "operate/")
            .post(FormBody.Builder().add("act", "getBusinessStatus").build()).build()

        val signed = NetworkConfig.okHttpClient!!.newCall(request).execute().body!!.string()
        assertEquals("100", JsonParser.parseString(signed).asJsonObject.get("ydCode").asString)

        val client = NetworkConfig.okHttpClient!!.newBuilder().addInterceptor(tamper).build()
        val reply = JsonParser.parseString(client.newCall(request).execute().body!!.string()).asJsonObject
        assertEquals("101", reply.get("ydCode").asString)
        assertEquals("Signature check failed", reply.get("ydMsg").asString)
        // Also pins the base address the test runs against to the stub server's android path.
        assertEquals(Server.address + "android/", NetworkConfig.url)
    }
}
