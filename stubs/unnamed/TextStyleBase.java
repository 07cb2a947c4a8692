package unnamed;

// Stand-in for the base of the text style markers; EmptyTextStyle is one.
public class TextStyleBase {
}
