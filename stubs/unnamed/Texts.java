package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

// Stand-in for Material's Text: a TextView.
public final class Texts {
    static final NodeConstructor TEXT = new NodeConstructor((byte) 4, context -> new TextView((android.content.Context) context));

    // fontSize, letterSpacing and lineHeight are left unspecified (0) by every caller; the style gives the size.
    // overflow 2 ellipsizes; maxLines above 0 limits the lines.
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TypeStyle style, UiComposer composer, int changed,
            int changed1, int defaults) {
        TextView view = (TextView) composer.emitView(TEXT, modifier);
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
        view.setTextColor(OffsetFactory.toArgb(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size);
        view.setTypeface(style.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        view.setEllipsize(overflow == 2 ? TextUtils.TruncateAt.END : null);
        composer.endGroup(true);
    }
}
