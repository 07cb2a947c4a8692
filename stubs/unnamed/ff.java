package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for the minified Kotlin charsets holder ff: a is UTF-8.
public final class ff {
    public static final Charset a = StandardCharsets.UTF_8;
}
