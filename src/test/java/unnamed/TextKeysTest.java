/*
 * JUnit tests, run under Robolectric with native graphics, that drive the app's text, input and
 * platform helpers directly and check what they produce. Each test builds its own objects, and RED
 * is the only value they share. Several assertions expect derived numbers, such as alpha rounding,
 * packed parcel tags and font-scaled sizes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.os.Looper;
import android.os.Parcel;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextKeysTest {
    /**
     * Whatever OffsetFactory.color makes of 0xFFFF0000; the shadow assertion below expects it to
     * read back as that ARGB int.
     */
    static final long RED = OffsetFactory.color(0xFFFF0000L);

    @Test
    public void paintSetters() {
        ComposeTextPaint p = new ComposeTextPaint(0);
        p.setColorAlpha(0);
        assertEquals(0, p.getAlpha());
        p.setColorAlpha(100);
        assertEquals(100, p.getAlpha());
        // Alpha 0.2 × 255 = 51 = 0x33, so the solid brush is expected to fold the alpha into the
        // colour, giving 0x33FF0000.
        p.setBrush(new SolidColorBrush(RED), 0L, 0.2F);
        assertEquals(0x33FF0000, p.getColor());
        int[] made = {0};
        // The brush counts its createShader calls in made[0], and each gradient gets a different
        // end x, so a reused shader shows up as both an unchanged count and the same instance.
        var brush = new ShaderPaintBrush() {
            @Override
            public Shader createShader(long size) {
                return new LinearGradient(0, 0, ++made[0], 0, 0, -1, Shader.TileMode.CLAMP);
            }
        };
        p.setBrush(brush, OffsetFactory.offset(10, 10), 0.5F);
        Shader first = p.getShader();
        // 0.5 × 255 = 127.5, which is expected to round to 128.
        assertEquals(128, p.getAlpha());
        p.setBrush(brush, OffsetFactory.offset(10, 10), 1.0F);
        // The same brush and size are expected to keep the cached shader even though the alpha
        // changed.
        assertSame(first, p.getShader());
        p.setBrush(brush, OffsetFactory.offset(20, 10), 1.0F);
        // The new size at 127 makes the second shader; this packed constant is expected not to
        // make a third, since made[0] ends at 2.
        p.setBrush(brush, 9205357640488583168L, 1.0F);
        assertNotSame(first, p.getShader());
        assertEquals(2, made[0]);
        // A plain colour is expected to drop the shader.
        p.applyColor(RED);
        assertNull(p.getShader());

        p.setDrawStyle(new StrokeStyle(3.0F, 0));
        assertEquals(Paint.Style.STROKE, p.getStyle());
        assertEquals(3.0F, p.getStrokeWidth(), 0.0F);
        // StrokeStyle's second argument 0 is expected to give a round cap.
        assertEquals(Paint.Cap.ROUND, p.getStrokeCap());
        p.setDrawStyle(FillStyle.instance);
        assertEquals(Paint.Style.FILL, p.getStyle());

        p.setShadow(new TextShadow(RED, OffsetFactory.offset(2, 3), 0.0F));
        // A blur of 0 is expected to become Float.MIN_VALUE, because Paint.setShadowLayer removes
        // the layer when the radius is 0.
        assertEquals(Float.MIN_VALUE, p.getShadowLayerRadius(), 0.0F);
        assertEquals(3.0F, p.getShadowLayerDy(), 0.0F);
        assertEquals(0xFFFF0000, p.getShadowLayerColor());
        p.setShadow(TextShadow.none);
        assertFalse(p.hasShadowLayer());

        // Flag value 3 is expected to set both underline and strike-through; value 1 is expected
        // to clear strike-through.
        p.setTextDecoration(new DecorationFlags(3));
        assertTrue(p.isUnderlineText() && p.isStrikeThruText());
        p.setTextDecoration(new DecorationFlags(1));
        assertFalse(p.isStrikeThruText());
    }

    @Test
    public void typefaces() {
        FontWeightSpec bold = new FontWeightSpec(700);
        // Empty family, normal weight and style 0 are expected to give the shared DEFAULT instance
        // itself.
        assertSame(Typeface.DEFAULT, ArrangementStrategy.createTypeface("", FontWeightSpec.NORMAL, 0));
        Typeface t = ArrangementStrategy.createTypeface(null, bold, 1);
        assertEquals(700, t.getWeight());
        assertTrue(t.isItalic());
        assertEquals(700, ArrangementStrategy.createTypeface("", bold, 0).getWeight());
        // The style form is expected to fold weights into legacy style bits: 600 italic gives
        // BOLD_ITALIC, normal italic gives ITALIC, and 700 upright gives BOLD.
        assertEquals(Typeface.BOLD_ITALIC, ArrangementStrategy.createTypefaceWithStyle(null, new FontWeightSpec(600), 1).getStyle());
        assertEquals(Typeface.ITALIC, ArrangementStrategy.createTypefaceWithStyle("", FontWeightSpec.NORMAL, 1).getStyle());
        assertEquals(Typeface.BOLD, ArrangementStrategy.createTypefaceWithStyle("serif", bold, 0).getStyle());
    }

    @Test
    public void keyCombinations() {
        // type, key (@ for DPAD_), modifiers (ctrl, shift, alt), code; the last four go through the router.
        String cases = "18 C c 17,18 INSERT c 17,18 V c 18,18 X c 19,18 A c 26,18 Y c 47,18 Z c 46,18 Q c 0,18 Z cs 47,"
                + "18 @LEFT s 27,18 @RIGHT s 28,18 @UP s 29,18 @DOWN s 30,18 PAGE_UP s 31,"
                + "18 PAGE_DOWN s 32,18 MOVE_HOME s 39,18 MOVE_END s 40,18 INSERT s 18,18 @LEFT - 1,"
                + "18 @RIGHT - 2,18 @UP - 11,18 @DOWN - 12,18 PAGE_UP - 13,18 PAGE_DOWN - 14,18 MOVE_HOME - 7,"
                + "18 MOVE_END - 8,18 ENTER - 44,18 DEL - 20,18 FORWARD_DEL - 21,18 PASTE - 18,18 CUT - 19,18 COPY - 17,"
                + "18 TAB - 45,18 Q - 0,0 @LEFT sa 41,0 @RIGHT sa 42,0 @UP sa 33,0 @DOWN sa 34,"
                + "0 @LEFT a 9,0 @RIGHT a 10,0 @UP a 15,0 @DOWN a 16,0 @LEFT cs 35,0 @RIGHT cs 36,"
                + "0 @UP cs 38,0 @DOWN cs 37,0 @LEFT c 4,0 @RIGHT c 3,0 @UP c 6,0 @DOWN c 5,"
                + "0 H c 20,0 FORWARD_DEL c 23,0 DEL c 22,0 BACKSLASH c 43,0 MOVE_HOME s 41,0 MOVE_END s 42,0 DEL a 24,"
                + "0 FORWARD_DEL a 25,0 C c 17,0 Z cs 47,0 ENTER - 44,0 Q a 0";
        // Each case such as "18 @LEFT s 27" builds KEYCODE_DPAD_LEFT with META_SHIFT_ON, maps it
        // through an ArrangementStrategy made with 18, and expects 27.
        for (String line : cases.split(",")) {
            String[] k = line.split(" ");
            // Each letter turns on its meta flag; "-" contains none of them, so meta stays 0.
            int meta = (k[2].contains("c") ? KeyEvent.META_CTRL_ON : 0) | (k[2].contains("s") ? KeyEvent.META_SHIFT_ON : 0)
                    | (k[2].contains("a") ? KeyEvent.META_ALT_ON : 0);
            KeyEvent e = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + k[1].replace("@", "DPAD_")), 0, meta);
            // The case text is the assertion message, so a failure names its case.
            assertEquals(line, Integer.parseInt(k[3]), new ArrangementStrategy(Byte.parseByte(k[0])).mapKeyEvent(e));
        }
        // Type 23 is expected to allow 16 lines.
        assertEquals(16, new ArrangementStrategy((byte) 23).getMaxLines());
        assertEquals("Words", ComposeUtils.capitalizationToString(2));
        // Values outside the known set, such as 7, are expected to give "Invalid".
        assertEquals("Invalid", ComposeUtils.capitalizationToString(7));
    }

    @Test
    public void insetsAreConvertedOnce() {
        // Insets.of takes left, top, right and bottom, so the gesture right edge is 3 and the
        // tappable bottom is 48.
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemGestures(), Insets.of(1, 2, 3, 4))
                .setInsets(WindowInsets.Type.tappableElement(), Insets.of(0, 24, 0, 48)).build();
        BaseWindowInsets insets = new WindowInsetsHost(platform).impl;
        InsetValues gestures = insets.getSystemGestureInsets();
        assertEquals(3.0F, gestures.right, 0.0F);
        // assertSame checks that the converted insets are cached: a second call returns the same
        // object, not an equal copy.
        assertSame(gestures, insets.getSystemGestureInsets());
        assertEquals(48.0F, insets.getTappableElementInsets().bottom, 0.0F);
        assertSame(insets.getMandatorySystemGestureInsets(), insets.getMandatorySystemGestureInsets());
    }

    @Test
    public void focusAndKeyboard() {
        var controller = Robolectric.buildActivity(Activity.class).setup();
        EditText field = new EditText(controller.get());
        controller.get().setContentView(field);
        // The window is marked focused before the field's focus and keyboard are requested.
        controller.windowFocusChanged(true);
        // The one-argument wrapper is expected to hold a SoftwareKeyboardController bound to this
        // field.
        assertSame(field, ((SoftwareKeyboardController) new MultiTypeWrapper(field).payload).view);
        var imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        var keyboard = new MultiTypeWrapper(field, (byte) 21);
        keyboard.requestViewFocus();
        // Runs anything posted to the main looper, in case the focus or keyboard request is
        // deferred.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        keyboard.hideKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void taggedLongWritesFloatOnlyWithUnit() {
        Parcel parcel = Parcel.obtain();
        var out = new MultiTypeWrapper(parcel, (byte) 1);
        // The high 32 bits hold a tag and the low 32 the raw float bits. Tags 1 and 2 are expected
        // to write the tag byte then the float, and tag 0 only the byte 0.
        out.writeTaggedLong((1L << 32) | Float.floatToRawIntBits(12.0F));
        out.writeTaggedLong((2L << 32) | Float.floatToRawIntBits(1.5F));
        out.writeTaggedLong(Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);
        parcel.setDataPosition(0);
        assertEquals(1, parcel.readByte());
        assertEquals(12.0F, parcel.readFloat(), 0.0F);
        assertEquals(2, parcel.readByte());
        assertEquals(1.5F, parcel.readFloat(), 0.0F);
        assertEquals(0, parcel.readByte());
        // Nothing may follow the last tag byte, so a float written after tag 0 would fail here.
        assertEquals(0, parcel.dataAvail());
    }

    @Test
    public void selectionHandle() {
        String text = "hello world";
        // A width of 1000 px keeps "hello world" on one line, so every offset below falls on it.
        var layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 1000).build();
        TextFieldSelectionManager manager = new TextFieldSelectionManager(layout, new TextFieldValue(text, 0L));
        var selection = new MultiTypeWrapper(manager, (byte) 1);
        // A press at x 0 with the flag true is expected to give a Cursor handle. A drag to x 1000
        // is expected to give a Selection handle covering 0 to 11, the whole text.
        selection.updateSelection(manager.value, OffsetFactory.offset(0, 1), true, new SelectionAdjustment((byte) 0));
        assertEquals(HandleState.Cursor, manager.handleState);
        selection.updateSelection(manager.value, OffsetFactory.offset(1000, 1), false, new SelectionAdjustment((byte) 0));
        assertEquals(HandleState.Selection, manager.handleState);
        assertEquals(TextRange.pack(0, 11), manager.value.selection);
        // Adjustment 1 at x 1 is expected to widen the selection to the word, 0 to 5, "hello".
        selection.updateSelection(manager.value, OffsetFactory.offset(1, 1), true, new SelectionAdjustment((byte) 1));
        assertEquals(TextRange.pack(0, 5), manager.value.selection);
    }

    @Test
    public void validatingAction() {
        MutableStateRef input = new MutableStateRef("12", UiDefaults.STRUCTURAL_POLICY);
        MutableStateRef error = new MutableStateRef(Boolean.FALSE, UiDefaults.STRUCTURAL_POLICY);
        int[] runs = {0};
        ValidatingAction action = new ValidatingAction(s -> "1234".equals(s), () -> runs[0]++, input, error);
        // With "12" the validator fails, so the action is expected to return VoidResult.INSTANCE,
        // set error to true and skip the callback; runs stays 0 until "1234".
        assertSame(VoidResult.INSTANCE, action.run());
        assertEquals(Boolean.TRUE, error.getValue());
        input.setValue("1234");
        action.run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void localesByTag() {
        // A locale from a tag and one from language and country parts are expected to compare
        // equal through the wrapper.
        assertEquals(new LocaleWrapper(Locale.forLanguageTag("en-US")), new LocaleWrapper(new Locale("en", "US")));
        assertNotEquals(new LocaleWrapper(Locale.US), new LocaleWrapper(Locale.GERMANY));
    }

    @Test
    public void densityConverters() {
        RuntimeEnvironment.setFontScale(2.0F);
        var scaled = ComposeUtils.createDensity(RuntimeEnvironment.getApplication());
        // At font scale 2, 14 sp is expected to become 26 dp rather than a linear 28.
        assertEquals(26.0F, scaled.converter.convertSpToDp(14.0F), 0.0F);
        RuntimeEnvironment.setFontScale(1.0F);
        var plain = ComposeUtils.createDensity(RuntimeEnvironment.getApplication());
        // At scale 1 the value is expected to pass through unchanged.
        assertEquals(14.0F, plain.converter.convertSpToDp(14.0F), 0.0F);
    }
}
