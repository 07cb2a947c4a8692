package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

// Stand-in for the minified Kotlin lambda class ca0; kind 3 turns a map entry into a URL-encoded form field.
public final class ca0 implements FunctionOne {
    public final int kind;

    public ca0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 3: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg;
                try {
                    return URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8") + "="
                            + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            default:
                throw new IllegalArgumentException("ca0 kind " + this.kind);
        }
    }
}
