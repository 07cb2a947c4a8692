package unnamed;

// Stand-in for a minified Kotlin name: Compose's TextFieldValue, the text and its packed selection (y31).
public final class d31 {
    public final String text;
    public final long selection;

    public d31(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
