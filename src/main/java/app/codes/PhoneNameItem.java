/*
 * Pairs a phone's display name with its id string, which is later sent as the PhoneId extra.
 */
package app.codes;

public class PhoneNameItem {
    public String name;
    public String id;

    public PhoneNameItem(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
