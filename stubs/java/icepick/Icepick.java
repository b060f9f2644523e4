// Stand-in for the Icepick library's entry point, written for this app's callers.
// No class in this app declares saved state (@State fields), so there is nothing to save or
// restore: every method here is intentionally empty.
package icepick;

import android.os.Bundle;

public final class Icepick {
    private Icepick() {}

    public static void setDebug(boolean debug) {}

    public static void saveInstanceState(Object target, Bundle state) {}

    public static void restoreInstanceState(Object target, Bundle state) {}
}
