package com.dordaza.library.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The request encryption: AES/ECB/PKCS5Padding, the key's UTF-8 bytes as the AES key (16 bytes),
 * the result Base64 without line breaks.
 */
object AESUtils {

    @JvmStatic
    fun encryptDataECB(key: String, data: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
