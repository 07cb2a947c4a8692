/*
 * Unlike Compose, where a layout node reads modifier elements while it measures and draws, this
 * stub writes a flattened chain onto an Android View. apply sets the View's padding, background,
 * outline clip and click listener, and layout builds the LayoutParams the parent takes. Only the
 * element kinds these two switches handle have any effect.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

// Stand-in for Compose's Modifier: a chain of elements mapped onto View properties (padding, size, weight, background, clip, click).
public class UiModifier {
    // Kinds: 0 empty, 1 chain, 2 padding, 3 fill, 4 size, 5 weight, 6 background, 7 clip, 8 click, 9 aspect ratio, 10 no view effect,
    // 11 a lazy grid cell spanning the whole line.
    public final byte kind;
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final Object value;

    public UiModifier(byte kind, float a, float b, float c, float d, Object value) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.value = value;
    }

    public UiModifier then(UiModifier other) {
        if (other == null || other.kind == 0) {
            return this;
        }
        return kind == 0 ? other : new UiModifier((byte) 1, 0, 0, 0, 0, new UiModifier[]{this, other});
    }

    public final ArrayList<UiModifier> elements() {
        ArrayList<UiModifier> list = new ArrayList<>();
        flatten(this, list);
        return list;
    }

    static void flatten(UiModifier modifier, ArrayList<UiModifier> list) {
        if (modifier == null || modifier.kind == 0) {
            return;
        }
        if (modifier.kind == 1) {
            for (UiModifier part : (UiModifier[]) modifier.value) {
                flatten(part, list);
            }
        } else {
            list.add(modifier);
        }
    }

    public static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    // Padding before the first background, clip or click becomes the margin; after it, the padding.
    public static void apply(View view, UiModifier modifier) {
        UiModifier old = view.getTag() instanceof UiModifier ? (UiModifier) view.getTag() : null;
        view.setTag(modifier);
        int[] padding = new int[4];
        float radius = 0;
        boolean decorated = false;
        boolean padded = false;
        int before = kinds(old);
        if (has(before, 6)) {
            view.setBackground(null);
        }
        if (has(before, 7)) {
            view.setClipToOutline(false);
        }
        if (has(before, 8)) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        for (UiModifier element : modifier == null ? new ArrayList<UiModifier>() : modifier.elements()) {
            switch (element.kind) {
                case 2:
                    padded = true;
                    if (decorated) {
                        padding[0] += px(view, element.a);
                        padding[1] += px(view, element.b);
                        padding[2] += px(view, element.c);
                        padding[3] += px(view, element.d);
                    }
                    break;
                case 6:
                    view.setBackground(background(view, (Long) element.value, Math.max(radius, element.a)));
                    decorated = true;
                    break;
                // Clip here takes only a corner radius and always clips to a rounded rectangle,
                // whereas Compose's Modifier.clip takes any Shape.
                case 7: {
                    radius = element.a;
                    int corner = px(view, radius);
                    view.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View target, Outline outline) {
                            outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), corner);
                        }
                    });
                    view.setClipToOutline(true);
                    decorated = true;
                    break;
                }
                case 8: {
                    FloatProvider onClick = (FloatProvider) element.value;
                    view.setOnClickListener(v -> onClick.invoke());
                    view.setEnabled(element.a != 0);
                    decorated = true;
                    break;
                }
                case 10:
                    // screens: a semantics block sets the view's accessibility properties.
                    if (element.value instanceof SemanticsLambda) {
                        ((SemanticsLambda) element.value).invoke(view);
                    }
                    break;
                // Aspect ratio (kind 9) also falls to the default case in layout, so only the
                // canvas view's measuring honours it, whereas Compose's aspectRatio works on any
                // layout.
                default:
                    break;
            }
        }
        if (decorated && padded || has(before, 2)) {
            view.setPaddingRelative(padding[0], padding[1], padding[2], padding[3]);
        }
    }

    // A rounded background of the colour, radius in dp.
    static GradientDrawable background(View view, long color, float radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(OffsetFactory.toArgb(color));
        background.setCornerRadius(px(view, radius));
        return background;
    }

    // The kinds of the modifier's elements, one bit each.
    static int kinds(UiModifier modifier) {
        int kinds = 0;
        if (modifier != null) {
            for (UiModifier element : modifier.elements()) {
                kinds |= 1 << element.kind;
            }
        }
        return kinds;
    }

    static boolean has(int kinds, int kind) {
        return (kinds & 1 << kind) != 0;
    }

    // Sets the layout params that the parent kind takes, from the modifier the view was given.
    public static void layout(View view, ViewGroup parent, UiComposer.Policy policy) {
        UiModifier modifier = view.getTag() instanceof UiModifier ? (UiModifier) view.getTag() : null;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int[] margin = new int[4];
        float weight = 0;
        boolean decorated = false;
        boolean fullLine = false;
        for (UiModifier element : modifier == null ? new ArrayList<UiModifier>() : modifier.elements()) {
            switch (element.kind) {
                case 2:
                    if (!decorated) {
                        margin[0] += px(view, element.a);
                        margin[1] += px(view, element.b);
                        margin[2] += px(view, element.c);
                        margin[3] += px(view, element.d);
                    }
                    break;
                case 3:
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (element.a == 2) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    break;
                case 4:
                    width = px(view, element.a);
                    height = px(view, element.b);
                    break;
                case 5:
                    weight = element.a;
                    break;
                case 6:
                case 7:
                case 8:
                    decorated = true;
                    break;
                case 11:
                    fullLine = true;
                    break;
                default:
                    break;
            }
        }
        ViewGroup.MarginLayoutParams params;
        if (parent instanceof LinearLayout) {
            boolean horizontal = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
            if (weight > 0) {
                if (horizontal) {
                    width = 0;
                } else {
                    height = 0;
                }
            }
            params = new LinearLayout.LayoutParams(width, height, weight);
        } else if (parent instanceof GridLayout) {
            GridLayout grid = (GridLayout) parent;
            GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, fullLine ? grid.getColumnCount() : 1, GridLayout.FILL, 1.0F));
            cell.width = 0;
            cell.height = height;
            params = cell;
        } else {
            params = new FrameLayout.LayoutParams(width, height,
                    policy instanceof BoxPolicy ? ((BoxPolicy) policy).alignment.gravity : android.view.Gravity.TOP | android.view.Gravity.START);
        }
        params.setMarginsRelative(margin[0], margin[1], margin[2], margin[3]);
        if (parent instanceof GridLayout) {
            Object spacing = parent.getTag();
            if (spacing instanceof int[]) {
                int[] gaps = (int[]) spacing;
                params.setMargins(gaps[0] / 2, gaps[1] / 2, gaps[0] / 2, gaps[1] / 2);
            }
        }
        view.setLayoutParams(params);
    }
}
