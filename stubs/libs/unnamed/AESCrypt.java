// Stand-in for the helper unnamed.AESCrypt, which is not in the tree: it hands on to the served
// com.scottyab:aescrypt (com.scottyab.aescrypt.AESCrypt, AES-256-CBC keyed by the SHA-256 of the
// key, Base64 text). That library throws the checked GeneralSecurityException; the app's callers
// use a plain String, so a failure is logged and answered with an empty string.
package unnamed;

import android.util.Log;

import java.security.GeneralSecurityException;

public final class AESCrypt {
    private static final String TAG = "AESCrypt";

    private AESCrypt() {}

    public static String encrypt(String key, String plain) {
        try {
            return com.scottyab.aescrypt.AESCrypt.encrypt(key, plain);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "encrypt failed", e);
            return "";
        }
    }

    public static String decrypt(String key, String cipher) {
        try {
            return com.scottyab.aescrypt.AESCrypt.decrypt(key, cipher);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "decrypt failed", e);
            return "";
        }
    }
}
