// Stand-in for the B4A StringFunctions class library (adr.stringfunctions): only the sub that the
// app calls, Right: the last n characters of a text.
package adr.stringfunctions;

public class stringfunctions {
    public String _right(String text, long count) {
        return text.length() <= count ? text : text.substring(text.length() - (int) count);
    }
}
