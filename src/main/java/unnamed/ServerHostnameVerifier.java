package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Names are checked as usual, except for a server's own (self-signed) certificate: that one was
 * pinned by SettingsTrustManager, and a Proxmox node's certificate names the node, not the address.
 */
public final class ServerHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String host, SSLSession session) {
        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
            return true;
        }
        try {
            Certificate leaf = session.getPeerCertificates()[0];
            return leaf instanceof X509Certificate && ((X509Certificate) leaf).getSubjectX500Principal()
                    .equals(((X509Certificate) leaf).getIssuerX500Principal());
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }
}
