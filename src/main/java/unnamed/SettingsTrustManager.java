/*
 * Decides whether to trust a server's chain in two steps: the platform's default X509 trust
 * manager first, and if it rejects the chain, a SHA-256 pin of the leaf certificate kept in the
 * settings preferences under certSha256. The first leaf seen with no pin stored is pinned, and
 * later leaves must match it. SettingsStore.save removes that key when the host changes, so the
 * next connection pins afresh. Client chains are refused on every call.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts what the system trusts, and else the server's own certificate as the settings pin it: the
 * first one seen for the host is stored, and later a different one is refused.
 */
public final class SettingsTrustManager implements X509TrustManager {
    public final SettingsStore settings;

    public SettingsTrustManager(SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not checked here");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // The platform manager is looked up again on each check, and if it accepts, the stored
            // pin is neither read nor written.
            system().checkServerTrusted(chain, authType);
            return;
        } catch (CertificateException e) {
            // Not signed by a known authority: fall through to the pinned certificate.
        }
        // Only chain[0] is hashed, over its encoded bytes, into 64 lowercase hex characters.
        String seen = SettingsStore.hex(SettingsStore.sha256(chain[0].getEncoded()));
        String pinned = this.settings.prefs.getString("certSha256", null);
        if (pinned == null) {
            // commit writes the pin before the check returns and the handshake goes on.
            this.settings.prefs.edit().putString("certSha256", seen).commit();
        } else if (!pinned.equals(seen)) {
            // Any other leaf, including a renewed certificate, is refused until the host is saved
            // as a different value.
            throw new CertificateException("The server's certificate is not the one first trusted for this host");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    private static X509TrustManager system() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted authorities.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Every failure here is a CertificateException, so checkServerTrusted's catch treats it
        // like a rejection and falls through to the pin.
        throw new CertificateException("No system trust manager");
    }
}
