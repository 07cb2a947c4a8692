package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class OffsetFactory {
    // compose: LazyLayout as a ListView whose adapter composes each row as it is shown.
    public static void lazyLayout(ItemsSource items, UiModifier modifier, int prefetch, FunctionTwo measurePolicy, UiComposer composer,
            int changed) {
        android.widget.ListView list = (android.widget.ListView) composer.emitView(MeasureLambda.LIST, modifier);
        composer.setView(list, null);
        MeasureLambda.Adapter adapter = (MeasureLambda.Adapter) list.getAdapter();
        if (adapter == null) {
            adapter = new MeasureLambda.Adapter();
            list.setRecyclerListener(MeasureLambda.Adapter::release);
            list.setAdapter(adapter);
        }
        for (UiModifier element : modifier.elements()) {
            if (element.value instanceof Overscroll) {
                list.setOverScrollMode(((Overscroll) element.value).mode);
                list.setEnabled(element.a != 0);
            }
        }
        adapter.items = (LazyItems) items.invoke();
        adapter.locals = composer.currentLocalMap();
        list.setCacheColorHint(0);
        list.setScrollingCacheEnabled(prefetch > 0);
        measurePolicy.invoke(list, adapter);
        adapter.notifyDataSetChanged();
        composer.endGroup(true);
    }

    // compose: Arrangement.Top and Arrangement.Start, children packed at the start.
    public static final VerticalArrangement COLUMN_TOP = new VerticalArrangement(0.0F);
    public static final VerticalArrangement ROW_START = new VerticalArrangement(0.0F);

    // Installs the context's thread-local value (ContextHolder) on this thread; returns what it replaced.
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        ContextHolder holder = (ContextHolder) context.get(ContextHolder.KEY);
        if (holder == null) {
            return null;
        }
        Object previous = holder.local.get();
        holder.local.set(holder.value);
        return new ContextHolder(holder.local, previous);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState != null) {
            ContextHolder previous = (ContextHolder) oldState;
            previous.local.set(previous.value);
        }
    }

    // draw: x and y packed as float bits (x high, y low), as Offset reads them.
    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // draw: a packed colour from 0xAARRGGBB.
    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    // draw: channel by channel from a (t = 0) to b (t = 1).
    public static long lerp(long a, long b, float t) {
        int x = toArgb(a);
        int y = toArgb(b);
        long argb = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (x >>> shift) & 0xFF;
            argb |= (long) Math.round(from + (((y >>> shift) & 0xFF) - from) * t) << shift;
        }
        return color(argb);
    }

    // text: the event's Compose key (KeyConverter.toKey of its key code).
    public static long keyOf(android.view.KeyEvent event) {
        return KeyConverter.toKey(event.getKeyCode());
    }

    // runtime: centres the sizes in totalSize, in index order or (reverse) from the last index down.
    public static void placeSizes(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0F;
        for (int i = 0; i < sizes.length; i++) {
            int index = reverse ? sizes.length - 1 - i : i;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }
}
