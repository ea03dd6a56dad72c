// Stand-in for the runtime's screen metrics: the screen size, rotation and orientation.
package o0;

public class c_2 {
    /** Whether the screen is in landscape. */
    public static boolean a;
    public static int longSide;
    public static int shortSide;
    public static int rotation;

    /** Keeps the size, given long side first. */
    public static void f(int longSide, int shortSide) {
        c_2.longSide = longSide;
        c_2.shortSide = shortSide;
    }

    public static void e(int rotation) {
        c_2.rotation = rotation;
    }

    public static void d(boolean landscape) {
        a = landscape;
    }

    /** The width. */
    public static int c() {
        return a ? longSide : shortSide;
    }

    /** The height. */
    public static int a() {
        return a ? shortSide : longSide;
    }

    /** The long side, whatever the orientation. */
    public static int b() {
        return longSide;
    }
}
