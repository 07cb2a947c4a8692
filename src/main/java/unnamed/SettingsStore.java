package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The server address, API token and action PIN in the app's preferences. The PIN is kept only as
 * a salted SHA-256 hash, so nothing can fill a field from it.
 */
public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("server", Context.MODE_PRIVATE);
    }

    public boolean isActionPinSet() {
        return this.prefs.contains("pinHash");
    }

    public boolean checkActionPin(String pin) {
        String stored = this.prefs.getString("pinHash", null);
        return stored != null && MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8),
                sha256(this.prefs.getString("pinSalt", "") + pin).getBytes(StandardCharsets.UTF_8));
    }

    // A blank PIN keeps the stored one. A new host drops the certificate pinned for the old one.
    public void save(String host, String tokenId, String secret, String pin) {
        SharedPreferences.Editor editor = this.prefs.edit().putString("host", host).putString("tokenId", tokenId)
                .putString("secret", secret);
        if (!host.equals(this.prefs.getString("host", ""))) {
            editor.remove("certSha256");
        }
        if (!pin.isEmpty()) {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            String saltHex = hex(salt);
            editor.putString("pinSalt", saltHex).putString("pinHash", sha256(saltHex + pin));
        }
        editor.commit();
    }

    public static String sha256(String text) {
        return hex(sha256(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return out.toString();
    }
}
