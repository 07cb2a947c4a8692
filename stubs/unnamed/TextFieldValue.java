package unnamed;

// Stand-in for Compose's TextFieldValue, the text and its packed selection (TextRange).
public final class TextFieldValue {
    public final String text;
    public final long selection;

    public TextFieldValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
