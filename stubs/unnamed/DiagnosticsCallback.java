package unnamed;

import java.io.Serializable;

// Stand-in for the profile installer's diagnostics callback: e diagnostic, c result code.
public interface DiagnosticsCallback {
    void e();

    void c(int code, Serializable data);
}
