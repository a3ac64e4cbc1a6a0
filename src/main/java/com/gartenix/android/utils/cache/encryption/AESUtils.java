package com.gartenix.android.utils.cache.encryption;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the values SharePreferencesUtils stores. init() sets the key once for the app;
 * the stored form is Base64 text.
 */
public class AESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static SecretKeySpec key;

    public static void init(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF_8));
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP)), UTF_8);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            // GCM with a new random 12-byte IV for each value, stored in front of it, so equal
            // values are not stored alike.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == Cipher.DECRYPT_MODE) {
                cipher.init(mode, key, new GCMParameterSpec(128, input, 0, 12));
                return cipher.doFinal(input, 12, input.length - 12);
            }
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(input);
            byte[] stored = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
            return stored;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
