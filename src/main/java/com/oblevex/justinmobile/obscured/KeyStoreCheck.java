/*
 * Reports whether keys are bound to secure hardware as FOUND, MISSING or UNKNOWN. On API 23 and up
 * it looks at the specific key under `alias` in `AndroidKeyStore`. Below that it asks `KeyChain`
 * whether RSA keys are hardware-bound in general and ignores the alias. Any exception on either
 * path, such as an alias with no entry, becomes UNKNOWN.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyInfo;

import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;

public class KeyStoreCheck {
    public enum KeyStatus {
        UNKNOWN(0),
        FOUND(1),
        MISSING(2);
        private final int code;

        KeyStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for a code that matches none of the three constants.
         */
        public static KeyStatus fromCode(int code) {
            for (KeyStatus state: KeyStatus.values()) {
                if (state.getCode() == code) {
                    return state;
                }
            }
            return null;
        }
    }

    /**
     * If the alias has no entry, `getEntry` returns null, the next call throws, and the catch
     * turns that into UNKNOWN rather than MISSING.
     */
    public static KeyStatus check(String alias) {
        try {
            final boolean bound;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bound = isHardwareBacked(alias);
            } else {
                bound = KeyChain.isBoundKeyAlgorithm("RSA");
            }
            if (bound) {
                return KeyStatus.FOUND;
            } else {
                return KeyStatus.MISSING;
            }
        } catch (Exception e) {
            return KeyStatus.UNKNOWN;
        }
    }

    @TargetApi(23)
    private static boolean isHardwareBacked(String alias) throws Exception{
        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
        // An `AndroidKeyStore` instance must be loaded before entries can be read; it takes no
        // input stream.
        keystore.load(null);
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keystore.getEntry(alias, null);
        PrivateKey privateKey = privateKeyEntry.getPrivateKey();
        // Only a `KeyFactory` from the `AndroidKeyStore` provider can convert the key into a
        // `KeyInfo`.
        KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
        KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);
        return keyInfo.isInsideSecureHardware();
    }

}
