package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

// Stand-in for a Kotlin lambda class; kind 3 turns a map entry into a URL-encoded form field.
public final class FormFieldEncoder implements FunctionOne {
    public final int kind;

    public FormFieldEncoder(int kind) {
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
                throw new IllegalArgumentException("FormFieldEncoder kind " + this.kind);
        }
    }
}
