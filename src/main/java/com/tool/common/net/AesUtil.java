/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing the ciphertext
 * around as Base64 text. Both directions take the key as a string and use its first 16 characters
 * as the IV, so a value encrypted with one key string must be decrypted with the same string.
 */
package com.tool.common.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String decrypt(String data, String secretKey) {
        try {
            // A key shorter than 16 characters makes substring throw. Like every failure here, it
            // is caught and the method returns null.
            String iv = secretKey.substring(0, 16);
            byte[] encrypted1 = Base64.decode(data, Base64.DEFAULT);
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
            // The key bytes come from the whole string in the platform default charset, so their
            // count must be an AES key size (16, 24 or 32 bytes). Any other size fails at init and
            // yields null.
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String encrypt(String sSrc, String sKey) {
        try {
            IvParameterSpec iv = new IvParameterSpec(sKey.substring(0, 16).getBytes());
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
            // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline. trim removes
            // the trailing newline, and decode in decrypt accepts the wrapped form.
            return Base64.encodeToString(encrypted, 0).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


}
