package unnamed;

// Stand-in for Material's ModalBottomSheet: a Dialog at the bottom of the window.
public final class Sheets {
    public static void modalSheet(FloatProvider onDismiss, UiModifier modifier, Object sheetState, float maxWidth, PlainShape shape,
            long containerColor, long contentColor, long tonalElevation, Object scrimColor, Object dragHandle, Object insets,
            FunctionTwo content, UiComposer composer, int changed) {
        Widgets.startDialog(-1929216416, onDismiss, true, containerColor, composer);
        content.invoke(composer, 0);
        Widgets.endDialog(composer);
    }
}
