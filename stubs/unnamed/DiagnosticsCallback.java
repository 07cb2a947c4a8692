package unnamed;

import java.io.Serializable;

// Stand-in for the profile installer's diagnostics callback: a diagnostic, a result code.
public interface DiagnosticsCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Serializable data);
}
