/*
 * Holds a code's title and number; the constructor also takes a key but never stores it.
 */
package app.codes;

public class CodeItem {
    public String title;
    public String number;

    public CodeItem(String key, String title, String number) {
        this.title = title;
        this.number = number;
    }
}
