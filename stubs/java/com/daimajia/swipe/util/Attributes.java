// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which is published only on JCenter, not on a
// registry this build reaches: the open modes of swipe rows (one open row at a time, or several).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
