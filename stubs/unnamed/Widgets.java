package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class Widgets {
    // compose: Canvas, AlertDialog, TextButton, TextField, Column and Row as android Views and Dialogs.
    static final java.util.Set<CanvasView> CANVASES = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    static final NodeConstructor CANVAS = new NodeConstructor((byte) 1, context -> new CanvasView((android.content.Context) context));
    static final NodeConstructor BUTTON = new NodeConstructor((byte) 2, context -> new android.widget.Button((android.content.Context) context));
    static final NodeConstructor FIELD = new NodeConstructor((byte) 3, context -> new FieldView((android.content.Context) context));

    // A View whose onDraw hands the draw lambda a DrawScope over the android Canvas.
    public static final class CanvasView extends android.view.View {
        public FunctionOne draw;

        public CanvasView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            synchronized (CANVASES) {
                CANVASES.add(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            synchronized (CANVASES) {
                CANVASES.remove(this);
            }
            super.onDetachedFromWindow();
        }

        // An aspect-ratio modifier makes the height follow the width.
        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, heightSpec);
            if (getTag() instanceof UiModifier) {
                for (UiModifier element : ((UiModifier) getTag()).elements()) {
                    if (element.kind == 9) {
                        int width = android.view.View.MeasureSpec.getSize(widthSpec);
                        setMeasuredDimension(width, Math.round(width / element.a));
                    }
                }
            }
        }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            if (draw != null) {
                draw.invoke(new DrawScope(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density));
            }
        }
    }

    // A text field that reports each edit to the current onValueChange.
    public static final class FieldView extends android.widget.EditText {
        public FunctionOne onValueChange;
        boolean updating;

        public FieldView(android.content.Context context) {
            super(context);
            setTextColor(OffsetFactory.toArgb(ColorPalette.TEXT_PRIMARY));
            setHintTextColor(OffsetFactory.toArgb(ColorPalette.TEXT_SECONDARY));
            addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable text) {
                    if (!updating && onValueChange != null) {
                        onValueChange.invoke(text.toString());
                    }
                }
            });
        }
    }

    // A dialog (or, bottom, a sheet) shown while its group is composed; closing asks onDismiss.
    public static final class DialogHost implements UiComposer.Observer {
        public final android.app.Dialog dialog;
        public final android.widget.LinearLayout content;
        public FloatProvider onDismiss;

        public DialogHost(android.content.Context context, boolean bottom) {
            content = new android.widget.LinearLayout(context);
            content.setOrientation(android.widget.LinearLayout.VERTICAL);
            int pad = UiModifier.px(content, 24.0F);
            content.setPadding(pad, pad, pad, pad);
            dialog = new android.app.Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_Alert) {
                @Override
                public void cancel() {
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
            };
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            if (bottom && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
                dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        public void setColor(long color, float radius) {
            content.setBackground(UiModifier.background(content, color, radius));
        }

        @Override
        public void onRemembered() {
            dialog.show();
        }

        @Override
        public void onForgotten() {
            dialog.dismiss();
        }
    }

    // Opens a dialog group: a remembered host whose content the caller composes, then closes with endDialog.
    public static DialogHost startDialog(int key, FloatProvider onDismiss, boolean bottom, long color, UiComposer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        if (slot == ComposerConstants.EMPTY) {
            slot = new DialogHost(composer.context, bottom);
            composer.updateRememberedValue(slot);
        }
        DialogHost host = (DialogHost) slot;
        host.onDismiss = onDismiss;
        host.setColor(color, bottom ? 28.0F : 24.0F);
        composer.emitDetached(host.content);
        return host;
    }

    public static void endDialog(UiComposer composer) {
        composer.endGroup(true);
        composer.endGroup(false);
    }

    public static void invalidateCanvases() {
        UiComposer.MAIN.removeCallbacks(REDRAW);
        UiComposer.MAIN.post(REDRAW);
    }

    static final Runnable REDRAW = () -> {
        java.util.ArrayList<CanvasView> views;
        synchronized (CANVASES) {
            views = new java.util.ArrayList<>(CANVASES);
        }
        for (CanvasView view : views) {
            view.invalidate();
        }
    };

    public static void canvas(UiModifier modifier, FunctionOne draw, UiComposer composer, int changed) {
        CanvasView view = (CanvasView) composer.emitView(CANVAS, modifier);
        // Compose's Canvas also redraws when state read in its draw block changes. This view
        // redraws only when a different draw lambda arrives or when invalidateCanvases posts a
        // redraw of every attached canvas.
        if (view.draw != draw) {
            view.draw = draw;
            view.invalidate();
        }
        composer.endGroup(true);
    }

    // Title, text, then the dismiss and confirm buttons in a row at the end.
    public static void alertDialog(FloatProvider onDismiss, FunctionTwo confirmButton, UiModifier modifier, FunctionTwo dismissButton,
            FunctionTwo title, FunctionTwo text, PlainShape shape, long containerColor, long iconColor, long titleColor,
            long textColor, Object properties, UiComposer composer, int changed) {
        // Unlike Material3's AlertDialog, this stub ignores the modifier, shape, icon colour,
        // title colour, text colour and properties arguments. Only the container colour reaches
        // the dialog, as a background with a fixed 24 dp corner radius.
        startDialog(-2081346864, onDismiss, false, containerColor, composer);
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (text != null) {
            text.invoke(composer, 0);
        }
        row(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 8.0F, new FunctionTwo() {
            @Override
            public Object invoke(Object rowComposer, Object rowChanged) {
                if (dismissButton != null) {
                    dismissButton.invoke(rowComposer, 0);
                }
                confirmButton.invoke(rowComposer, 0);
                return VoidResult.INSTANCE;
            }
        }, composer);
        endDialog(composer);
    }

    public static void textButton(FloatProvider onClick, String label, boolean enabled, UiComposer composer) {
        // The button always gets the root modifier and a plain text label, whereas Compose's
        // TextButton takes a modifier and composable content.
        android.widget.Button button = (android.widget.Button) composer.emitView(BUTTON, ModifierRoot.INSTANCE);
        button.setText(label);
        button.setEnabled(enabled);
        button.setOnClickListener(v -> onClick.invoke());
        composer.endGroup(true);
    }

    // secret hides the characters (PINs and token secrets).
    public static void textField(String value, FunctionOne onValueChange, String label, boolean secret, UiComposer composer) {
        // The field always fills the width, and secret becomes a password input type, whereas
        // Compose's TextField takes a modifier and hides text through a visual transformation.
        FieldView field = (FieldView) composer.emitView(FIELD, androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth);
        field.onValueChange = onValueChange;
        field.setHint(label);
        int type = android.text.InputType.TYPE_CLASS_TEXT | (secret ? android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD : 0);
        field.updating = true;
        if (field.getInputType() != type) {
            field.setInputType(type);
        }
        if (!value.equals(field.getText().toString())) {
            field.setText(value);
            field.setSelection(value.length());
        }
        field.updating = false;
        composer.endGroup(true);
    }

    public static void column(UiModifier modifier, float spacing, FunctionTwo content, UiComposer composer) {
        // Children are always aligned to the start, with no alignment argument such as Compose's
        // Column takes.
        layout(new ColumnPolicy(new VerticalArrangement(spacing), UiDefaults.START), modifier, content, composer);
    }

    public static void row(UiModifier modifier, float spacing, FunctionTwo content, UiComposer composer) {
        // Children are always centred vertically, whereas Compose's Row takes the vertical
        // alignment as an argument and defaults to top.
        layout(new RowPolicy(new VerticalArrangement(spacing), UiDefaults.CENTER_VERTICALLY), modifier, content, composer);
    }

    static void layout(UiComposer.Policy policy, UiModifier modifier, FunctionTwo content, UiComposer composer) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeOps.CONSTRUCTOR);
        }
        Updaters.set(composer, NodeOps.SET_MEASURE_POLICY, policy);
        Updaters.set(composer, NodeOps.SET_MODIFIER, modifier);
        content.invoke(composer, 0);
        composer.endGroup(true);
    }

    /**
     * Lays out, one at a time, the children the node's lazy layout holds back, and reruns step until it
     * answers. Null when the layout holds nothing back.
     */
    public static Object searchBeyondBounds(LayoutNode node, int direction, FocusSearchStep step) {
        UiNode layout = ComposeUtils.getNodeCoordinator(node);
        NodeVector pending = layout.beyondBounds;
        if (pending == null) {
            return null;
        }
        Boolean found = null;
        while (found == null) {
            boolean hasMore = pending.isNotEmpty();
            if (hasMore) {
                UiNode next = (UiNode) pending.removeAt(direction == 1 ? 0 : pending.size - 1);
                layout.addChild(next);
                next.placed = true;
            }
            found = step.invoke(hasMore);
        }
        return found;
    }
}
