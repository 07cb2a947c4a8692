package unnamed;

import java.io.Serializable;

// Stand-in for the profile installer's diagnostics callback (minified z8): e diagnostic, c result code.
public interface z8 {
    void e();

    void c(int code, Serializable data);
}
