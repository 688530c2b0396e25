package android.support.v4.view.a;

import android.os.Build;

import java.util.List;

public final class h {
    private static i a;
    private final Object b;

    // picks the implementation matching the running API level
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            a = new l();
        } else if (Build.VERSION.SDK_INT >= 16) {
            a = new j();
        } else {
            a = new n();
        }
    }

    /**
     * The no-argument form has the implementation chosen by API level create the wrapped object;
     * the other form wraps whatever the caller passes.
     */
    public h() {
        this.b = a.a(this);
    }

    public h(Object b) {
        this.b = b;
    }

    public final Object a() {
        return this.b;
    }

    public static a_2 b() {
        return null;
    }

    public static boolean c() {
        return false;
    }

    public static List d() {
        return null;
    }
}
