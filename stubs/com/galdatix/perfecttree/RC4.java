// Stand-in for the product's native RC4 helper (used by Crypto): RC4 over the char codes of text and
// key through the JDK's ARCFOUR cipher; each result value is 0..255.
package com.galdatix.perfecttree;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class RC4 {
    private static byte[] Bytes(String s) {
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) s.charAt(i);
        }
        return b;
    }

    int[] Encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("ARCFOUR");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Bytes(key), "ARCFOUR"));
            byte[] out = cipher.doFinal(Bytes(text));
            int[] result = new int[out.length];
            for (int i = 0; i < out.length; i++) {
                result[i] = out[i] & 0xFF;
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
