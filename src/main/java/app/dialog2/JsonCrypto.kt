/*
 * AES/CBC with one app key. encrypt puts a random IV before the ciphertext and Base64s both,
 * decrypt splits them apart again, and format masks a decrypted number.
 */
package app.dialog2

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 协议用的加密：表单字段值与本地保存的敏感值（号码、密码、头像地址）。
 * AES/CBC/PKCS5，应用内固定密钥；每次随机 16 字节 IV 放在密文前，整体 Base64（NO_WRAP）。
 * 服务端用同一个类解密。
 */
object JsonCrypto {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16
    /**
     * 16 UTF-8 bytes give AES-128, and encrypt and decrypt share this key.
     */
    private val key = SecretKeySpec("tv.App#Proto.K16".toByteArray(Charsets.UTF_8), "AES")
    private val random = SecureRandom()

    fun encrypt(text: String): String {
        // A fresh IV means equal texts encrypt differently.
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** 不是本类加密的内容（空串、扫码得到的明文等）解密为空串 */
    fun decrypt(text: String): String = try {
        val data = Base64.decode(text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, IV_SIZE))
        // The bytes after the first 16 are the ciphertext. Bad Base64, short input or bad padding
        // throws, and the caller gets an empty string.
        String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }

    /** 显示用：解密后的号码，中间以 **** 遮住，如 333****4567 */
    fun format(text: String): String {
        val plain = decrypt(text)
        // Keeps the first 3 and last 4 characters, so 12345678 becomes 123****5678. Seven
        // characters or fewer come back unmasked.
        return if (plain.length > 7) plain.replaceRange(3, plain.length - 4, "****") else plain
    }
}
