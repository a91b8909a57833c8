/*
 * Decrypts bytes with DES in CBC mode and PKCS5 padding, using a key and an IV built from the
 * bytes of fixed strings. Any failure, such as bad padding or a wrong input length, returns null
 * instead of throwing.
 */
package com.gtdev5.geetolsdk.mylibrary.util.codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesDecryptor {

    /**
     * DES/CBC 解密，失败时返回 null
     */
    public static byte[] decrypt(byte[] cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The IV must be 8 bytes for DES in CBC mode; otherwise init throws and null is
            // returned.
            IvParameterSpec iv = new IvParameterSpec("YOUR_IV_".getBytes());
            DESKeySpec desKey = new DESKeySpec("YOUR_KEY".getBytes());

            SecretKeyFactory keySpecFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keySpecFactory.generateSecret(desKey);
            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            return null;
        }
    }
}
