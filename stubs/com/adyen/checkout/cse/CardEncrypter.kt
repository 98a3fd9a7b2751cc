// Stand-in for Adyen Checkout 5's CardEncrypter (the 5.x cse module is not served). Each field is put in a
// small JSON object with the generation time and encrypted as a compact JWE: a fresh AES-256-GCM key encrypts
// the JSON, and RSA-OAEP-256 with the merchant's public key ("exponent|modulus" in hexadecimal, as the
// backend hands it to the app) encrypts that key.
package com.adyen.checkout.cse

import android.util.Base64
import org.json.JSONObject
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class EncryptionException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

object CardEncrypter {
    private val random = SecureRandom()

    @JvmStatic
    fun encryptFields(unencryptedCard: UnencryptedCard, publicKey: String): EncryptedCard {
        val key = parsePublicKey(publicKey)
        val generationTime = generationTime()
        return EncryptedCard(
            unencryptedCard.number?.let { encrypt(key, "number", it, generationTime) },
            unencryptedCard.expiryMonth?.let { encrypt(key, "expiryMonth", it, generationTime) },
            unencryptedCard.expiryYear?.let { encrypt(key, "expiryYear", it, generationTime) },
            unencryptedCard.cvc?.let { encrypt(key, "cvc", it, generationTime) },
        )
    }

    private fun encrypt(key: PublicKey, field: String, value: String, generationTime: String): String {
        val payload = JSONObject().put(field, value).put("generationtime", generationTime).toString()
        try {
            val header = base64Url(JSONObject().put("alg", "RSA-OAEP-256").put("enc", "A256GCM").toString().toByteArray())
            val contentKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            rsa.init(Cipher.ENCRYPT_MODE, key,
                OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
            val encryptedKey = rsa.doFinal(contentKey.encoded)
            val iv = ByteArray(12).also { random.nextBytes(it) }
            val aes = Cipher.getInstance("AES/GCM/NoPadding")
            aes.init(Cipher.ENCRYPT_MODE, contentKey, GCMParameterSpec(128, iv))
            aes.updateAAD(header.toByteArray(Charsets.US_ASCII))
            val sealed = aes.doFinal(payload.toByteArray())
            val cipherText = sealed.copyOfRange(0, sealed.size - 16)
            val tag = sealed.copyOfRange(sealed.size - 16, sealed.size)
            return listOf(header, base64Url(encryptedKey), base64Url(iv), base64Url(cipherText), base64Url(tag))
                .joinToString(".")
        } catch (e: Exception) {
            throw EncryptionException("Encrypting $field failed", e)
        }
    }

    private fun parsePublicKey(publicKey: String): PublicKey {
        val parts = publicKey.split("|")
        if (parts.size != 2) throw EncryptionException("Public key is not in exponent|modulus form")
        try {
            val spec = RSAPublicKeySpec(BigInteger(parts[1], 16), BigInteger(parts[0], 16))
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        } catch (e: Exception) {
            throw EncryptionException("Public key is not valid", e)
        }
    }

    private fun generationTime(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())

    private fun base64Url(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
