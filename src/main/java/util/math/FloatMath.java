/*
 * Treats two floats as equal within an absolute difference of 1e-8.
 */
package util.math;

public class FloatMath {
    public static boolean isNearlyEqual(float a, float b) {
        return Math.abs(a - b) <= 1e-8f;
    }
}
