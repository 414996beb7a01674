/*
 * Declares one callback that reports the outcome of a back press as a boolean.
 */
package app.codes;

public interface BackPressListener {
    boolean onBackPressed();
}
