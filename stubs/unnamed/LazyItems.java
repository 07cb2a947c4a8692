package unnamed;

import java.util.ArrayList;

// Stand-in for LazyGridScope / LazyListScope: the items a lazy layout's content lambda declares.
public final class LazyItems {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<FunctionTwo> contents = new ArrayList<>();
    public final ArrayList<Boolean> fullLine = new ArrayList<>();

    // content is invoked as (composer, changed); fullLine spans the whole grid row.
    public void item(Object key, boolean spanFullLine, FunctionTwo content) {
        keys.add(key);
        contents.add(content);
        fullLine.add(spanFullLine);
    }
}
