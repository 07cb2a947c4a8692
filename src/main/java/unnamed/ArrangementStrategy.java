/*
 * Bundles several layout, measuring and key-mapping behaviors into one class, and the byte type
 * tag picks the variant inside each method. Static helpers build Typeface objects and gradient
 * brushes from colors, stops and geometry. The arrangement methods pass child sizes to
 * OffsetFactory.placeSizes, reversing the order for any direction other than Ltr. mapKeyEvent
 * turns a KeyEvent into an int command code through modifier and key tables. Type 18 has its own
 * table, while every other type tries Alt, Ctrl and Shift combinations and then delegates to the
 * instance held by KeyRouter.router.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class ArrangementStrategy implements Sizing, HorizontalArranger, Placing, Layout, Scope, Measuring, Mapping {
    /**
     * Variant tag, set once in the constructor. 8 changes measureBackground, 18 picks the key
     * table, 23 changes getMaxLines, and 4 and 10 change toString; any other value takes each
     * method's default branch.
     */
    public final byte type;

    public ArrangementStrategy(byte type) {
        this.type = type;
    }

    public static final ErrorReporter defaultSpacing = new ErrorReporter((byte) 27);
    public static final Loader sharedLoader = new Loader();

    /**
     * Returns Typeface.DEFAULT only when style is 0, the weight equals NORMAL and family is null
     * or empty. Otherwise the family, or DEFAULT when family is null, is rebuilt with the numeric
     * weight, and only style 1 turns italic on. The weighted Typeface.create overload needs API
     * level 28 or later.
     */
    public static Typeface createTypeface(String family, FontWeightSpec w, int style) {
        if (style == 0 && CommonHelpers.equal(w, FontWeightSpec.NORMAL) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int weightInt = w.weight;
        Typeface base = family != null ? Typeface.create(family, 0) : Typeface.DEFAULT;
        return Typeface.create(base, weightInt, style == 1);
    }

    /**
     * Same fast path as createTypeface, but PaintHelpers.toTypefaceStyle folds weight and style
     * into one Typeface style value instead of a numeric weight. A null or empty family falls back
     * to Typeface.defaultFromStyle with that style.
     */
    public static Typeface createTypefaceWithStyle(String family, FontWeightSpec w, int style) {
        if (style == 0 && CommonHelpers.equal(w, FontWeightSpec.NORMAL) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }

        int typefaceStyle = PaintHelpers.toTypefaceStyle(w, style);
        if (family != null && family.length() != 0) {
            return Typeface.create(family, typefaceStyle);
        } else {
            return Typeface.defaultFromStyle(typefaceStyle);
        }
    }

    /**
     * Passes null positions, so stop placement is left to GradientBrush; offset and size go
     * straight through as its center and radius.
     */
    public static GradientBrush createBrushStyle(List colors, long offset, float size) {
        return new GradientBrush(colors, null, offset, size);
    }

    /**
     * Both points lie on x = 0. The start's y is 0 when bit 2 of flags is set and endX otherwise,
     * and the end is (0, endY). Example: flags 10 has bit 2 set, so endX is ignored and the
     * gradient runs from (0, 0) to (0, endY).
     */
    public static LinearGradientBrush createLinearGradient(List list, float endX, float endY, int flags) {
        return new LinearGradientBrush(list, OffsetFactory.offset(0.0F, (flags & 2) != 0 ? 0.0F : endX), OffsetFactory.offset(0.0F, endY));
    }

    /**
     * Splits each stop pair into two parallel lists: the second element (a ColorValue) goes to
     * colors, and the first (any Number) becomes a float position, so colors.get(k) pairs with
     * positions.get(k). An empty array yields two empty lists. A stop with other element types
     * fails its cast.
     */
    public static GradientBrush createGradientBrush(BrushStop[] stops, long center, float radius) {
        int i;
        int colorCount = stops.length;
        ArrayList colors = new ArrayList(colorCount);
        for (i = 0; i < colorCount; i++) {
            colors.add((ColorValue) ((BrushStop) stops[i]).second);
        }
        int stopCount = stops.length;
        ArrayList positions = new ArrayList(stopCount);
        for (i = 0; i < stopCount; i++) {
            positions.add(Float.valueOf(((Number) ((BrushStop) stops[i]).first).floatValue()));
        }
        return new GradientBrush(colors, positions, center, radius);
    }

    @Override
    public final float getSpacing() {
        return 0.0F;
    }

    @Override
    public final void arrange(DensityConverter density, int totalSize, int[] sizes, DirectionMode layoutDirection, int[] outPositions) {
        // Ltr places sizes in forward order; any other direction, including null, passes reverse =
        // true.
        if (layoutDirection == DirectionMode.Ltr) {
            OffsetFactory.placeSizes(totalSize, sizes, outPositions, false);
        } else {
            OffsetFactory.placeSizes(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final int getItemSpacing(int spacing) {
        return spacing;
    }

    @Override
    public final BackgroundShape measureBackground(long size, DirectionMode layoutDirection, DensityConverter density) {
        float inflate;
        // Both branches grow a rectangle of the given size by 30 converted through density.toPx,
        // on one axis only: type 8 extends top and bottom, and every other type extends left and
        // right. Example: size 100×50 with toPx(30) = 60 gives (0, -60, 100, 110) for type 8 and
        // (-60, 0, 160, 50) otherwise.
        switch (this.type) {
            case 8:
                inflate = density.toPx(30.0F);
                return new RectBackground(new Rect(0.0F, -inflate, GeometryUtils.width(size), GeometryUtils.height(size) + inflate));
            default:
                inflate = density.toPx(30.0F);
                return new RectBackground(new Rect(-inflate, 0.0F, GeometryUtils.width(size) + inflate, GeometryUtils.height(size)));
        }
    }

    @Override
    public final int getCrossSpacing(int spacing) {
        return spacing;
    }

    @Override
    public final void arrangeVertically(int totalSize, Placement placement, int[] sizes, int[] outPositions) {
        // Always forward order; placement is not consulted.
        OffsetFactory.placeSizes(totalSize, sizes, outPositions, false);
    }

    /**
     * Checks run from most modifiers to fewest, and the first match wins; 0 means no command
     * found. Codes are plain ints shared across tables, so different keys can yield the same
     * command, e.g. Ctrl+C and the COPY key both give 17.
     */
    public final int mapKeyEvent(KeyEvent keyEvent) {
        byte type = this.type;
        // 20 is the starting value of command and is also returned for plain BACKSPACE under type
        // 18. In the default table, Ctrl+H skips the Ctrl chain and leaves command at 20, so
        // Ctrl+H yields 20 too.
        int command = 20;
        switch (type) {
            case 18: {
                // Ctrl and Shift held together skip to the final check below, where only Z maps,
                // to 47, the code Ctrl+Y gives.
                if (!keyEvent.isCtrlPressed() || !keyEvent.isShiftPressed()) {
                    boolean ctrlPressed = keyEvent.isCtrlPressed();
                    if (ctrlPressed) {
                        long key = OffsetFactory.keyOf(keyEvent);
                        if (KeyUtils.matches(key, KeyCodes.KEY_C) || KeyUtils.matches(key, KeyCodes.INSERT)) {
                            return 17;
                        }
                        // Ctrl+V matches none of the nested tests and drops to the shared return
                        // 18 at the end of this block. That is the same code as the PASTE key and
                        // Shift+INSERT.
                        if (!KeyUtils.matches(key, KeyCodes.KEY_V)) {
                            if (!KeyUtils.matches(key, KeyCodes.KEY_X)) {
                                if (KeyUtils.matches(key, KeyCodes.KEY_A)) {
                                    return 26;
                                }
                                if (KeyUtils.matches(key, KeyCodes.KEY_Y)) {
                                    return 47;
                                }
                                if (KeyUtils.matches(key, KeyCodes.KEY_Z)) {
                                    return 46;
                                }
                                return 0;
                            }
                            return 19;
                        }
                    } else {
                        if (keyEvent.isCtrlPressed()) {
                            return 0;
                        }
                        // Shift alone uses its own numbering, apart from the unmodified keys: Left
                        // gives 27 here and 1 without Shift. Shift+INSERT falls through to the
                        // shared 18.
                        if (keyEvent.isShiftPressed()) {
                            long key = KeyConverter.toKey(keyEvent.getKeyCode());
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                                return 27;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                                return 28;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                                return 29;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                                return 30;
                            }
                            if (KeyUtils.matches(key, KeyCodes.PAGE_UP)) {
                                return 31;
                            }
                            if (KeyUtils.matches(key, KeyCodes.PAGE_DOWN)) {
                                return 32;
                            }
                            if (KeyUtils.matches(key, KeyCodes.MOVE_HOME)) {
                                return 39;
                            }
                            if (KeyUtils.matches(key, KeyCodes.MOVE_END)) {
                                return 40;
                            }
                            if (!KeyUtils.matches(key, KeyCodes.INSERT)) {
                                return 0;
                            }
                        } else {
                            // Neither Ctrl nor Shift is held. Alt is not checked, so Alt+Left
                            // gives 1 like plain Left, and PASTE drops to the shared 18.
                            long key = KeyConverter.toKey(keyEvent.getKeyCode());
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                                return 1;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                                return 2;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                                return 11;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                                return 12;
                            }
                            if (KeyUtils.matches(key, KeyCodes.PAGE_UP)) {
                                return 13;
                            }
                            if (KeyUtils.matches(key, KeyCodes.PAGE_DOWN)) {
                                return 14;
                            }
                            if (KeyUtils.matches(key, KeyCodes.MOVE_HOME)) {
                                return 7;
                            }
                            if (KeyUtils.matches(key, KeyCodes.MOVE_END)) {
                                return 8;
                            }
                            if (KeyUtils.matches(key, KeyCodes.ENTER)) {
                                return 44;
                            }
                            if (KeyUtils.matches(key, KeyCodes.BACKSPACE)) {
                                return command;
                            }
                            if (KeyUtils.matches(key, KeyCodes.DELETE)) {
                                return 21;
                            }
                            if (!KeyUtils.matches(key, KeyCodes.PASTE)) {
                                if (KeyUtils.matches(key, KeyCodes.CUT)) {
                                    return 19;
                                }
                                if (KeyUtils.matches(key, KeyCodes.COPY)) {
                                    return 17;
                                }
                                if (KeyUtils.matches(key, KeyCodes.TAB)) {
                                    return 45;
                                }
                                return 0;
                            }
                        }
                    }
                    return 18;
                }
                if (!KeyUtils.matches(KeyConverter.toKey(keyEvent.getKeyCode()), KeyCodes.KEY_Z)) {
                    return 0;
                }
                return 47;
            }
            default: {
                int result;
                // The Alt tables run first, so Shift+Alt with an arrow gives 41, 42, 33 or 34 even
                // when Ctrl is also held. Any other key leaves result at 0 and moves on to the
                // Ctrl and Shift tables.
                if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                    long key = KeyConverter.toKey(keyEvent.getKeyCode());
                    if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                        result = 41;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                        result = 42;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                        result = 33;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                        result = 34;
                    } else {
                        result = 0;
                    }
                } else if (keyEvent.isAltPressed()) {
                    long key = KeyConverter.toKey(keyEvent.getKeyCode());
                    if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                        result = 9;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                        result = 10;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                        result = 15;
                    } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                        result = 16;
                    } else {
                        result = 0;
                    }
                } else {
                    result = 0;
                }
                // The second table and router are consulted only when the Alt tables found
                // nothing.
                if (result == 0) {
                    MultiTypeWrapper router = KeyRouter.router;
                    if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
                        long key = KeyConverter.toKey(keyEvent.getKeyCode());
                        if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                            command = 35;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                            command = 36;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                            command = 38;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                            command = 37;
                        } else {
                            command = 0;
                        }
                    } else if (keyEvent.isCtrlPressed()) {
                        long key = KeyConverter.toKey(keyEvent.getKeyCode());
                        if (KeyUtils.matches(key, KeyCodes.DIRECTION_LEFT)) {
                            command = 4;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                            command = 3;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_UP)) {
                            command = 6;
                        } else if (KeyUtils.matches(key, KeyCodes.DIRECTION_DOWN)) {
                            command = 5;
                        } else if (!KeyUtils.matches(key, KeyCodes.KEY_H)) {
                            if (KeyUtils.matches(key, KeyCodes.DELETE)) {
                                command = 23;
                            } else if (KeyUtils.matches(key, KeyCodes.BACKSPACE)) {
                                command = 22;
                            } else if (KeyUtils.matches(key, KeyCodes.BACKSLASH)) {
                                command = 43;
                            } else {
                                command = 0;
                            }
                        }
                    } else if (keyEvent.isShiftPressed()) {
                        long key = KeyConverter.toKey(keyEvent.getKeyCode());
                        // Shift+Home and Shift+End reuse 41 and 42, the codes Shift+Alt+Left and
                        // Shift+Alt+Right give.
                        if (KeyUtils.matches(key, KeyCodes.MOVE_HOME)) {
                            command = 41;
                        } else if (KeyUtils.matches(key, KeyCodes.MOVE_END)) {
                            command = 42;
                        } else {
                            command = 0;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long key = KeyConverter.toKey(keyEvent.getKeyCode());
                        if (KeyUtils.matches(key, KeyCodes.BACKSPACE)) {
                            command = 24;
                        } else if (KeyUtils.matches(key, KeyCodes.DELETE)) {
                            command = 25;
                        } else {
                            command = 0;
                        }
                    } else {
                        command = 0;
                    }
                    if (command == 0) {
                        // Keys that are still unmatched go to the strategy held in router.payload,
                        // so that instance's type decides the result. The cast throws if payload
                        // is not an ArrangementStrategy.
                        result = ((ArrangementStrategy) router.payload).mapKeyEvent(keyEvent);
                    } else {
                        result = command;
                    }
                }
                return result;
            }
        }
    }

    public final int getMaxLines() {
        // Type 23 allows 16 lines; every other type returns 8.
        switch (this.type) {
            case 23:
                return 16;

            default:
                return 8;
        }
    }

    public Signature[] getAppSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES asks the platform to fill PackageInfo.signatures. An unknown package name
        // raises NameNotFoundException to the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    @Override
    public final String toString() {
        // Only types 4 and 10 have fixed labels; other types get Object's default class name and
        // hash.
        switch (this.type) {
            case 4:
                return "Arrangement#Center";
            case 10:
                return "Empty";

            default:
                return super.toString();
        }
    }
}
