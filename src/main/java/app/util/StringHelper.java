/*
 * Static helpers that build strings by concatenation or StringBuilder chains, do small float and
 * hash arithmetic, log a warning, and read Android string resources through the screens passed in.
 * No method calls another and the class holds no state; helpers that take a StringBuilder change
 * the caller's builder in place.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.ui.CategoriesFragment;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidActivity;
import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;

import java.util.ArrayList;

public class StringHelper {
    /**
     * initialCapacity only presizes the builder: too small a value just makes it grow, and the
     * text is the same, but a negative one makes the StringBuilder constructor throw.
     */
    public static String joinStringInt(int initialCapacity, String prefix, int value) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).toString();
    }

    public static String joinMixedValues(int initialCapacity, String prefix, int value, String middle, int suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).append(middle).append(suffix).toString();
    }

    public static String joinWithLong(int initialCapacity, String prefix, long value, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).append(suffix).toString();
    }

    public static String joinThreeStrings(int initialCapacity, String prefix, String value, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Maps value from one scale to another: value 5, inputBase 2, multiplier 3, resultBase 10
     * gives (5 - 2) * 3 + 10 = 19.
     */
    public static float scaleOffset(float value, float inputBase, float multiplier, float resultBase) {
        return (value - inputBase) * multiplier + resultBase;
    }

    /**
     * A String argument picks String.valueOf(Object), so null counts as "null" with length 4;
     * "abc" with delta 2 gives 5.
     */
    public static int lengthPlus(String value, int delta) {
        return String.valueOf(value).length() + delta;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The fragment is turned into text by its toString, or "null" if it is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String left, String right) {
        return left + right;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder keeps earlier contents, so the returned string holds everything appended so far,
     * not just count and suffix.
     */
    public static String appendIntAndString(StringBuilder builder, int count, String suffix) {
        builder.append(count);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a string, so callers can keep appending.
     */
    public static StringBuilder newBuilderWithLong(int initialCapacity, String prefix, long value, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).append(suffix);
    }

    /**
     * Overflow wraps silently in int arithmetic; for "a" (hashCode 97), seed 3, multiplier 31 the
     * result is 100 * 31 = 3100, and a null value throws.
     */
    public static int hashMultiply(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static StringBuilder newBuilderFour(int initialCapacity, String first, String second, String third, String fourth) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderOf(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderIntMiddle(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwo(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    /**
     * The tag comes last here but is passed first to Log.w.
     */
    public static void logWarning(int initialCapacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(initialCapacity).append(prefix).append(value).toString());
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, and nothing is added then.
     */
    public static void addResourceString(UnlockGuidActivity unlockGuidActivity, int resId, ArrayList list) {
        list.add(unlockGuidActivity.getResources().getString(resId));
    }

    public static void addListResourceString(UnlockGuidList unlockGuidList, int resId, ArrayList list) {
        list.add(unlockGuidList.getResources().getString(resId));
    }

    /**
     * Returns nothing, so the result is only seen through the caller's builder.
     */
    public static void appendWithChar(StringBuilder builder, String value, char separator, String suffix) {
        builder.append(value);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * The comparison is exact and case-sensitive, and a null expected gives false.
     */
    public static boolean resourceEquals(CategoriesFragment categoriesFragment, int resId, String expected) {
        return categoriesFragment.getResources().getString(resId).equals(expected);
    }
}
