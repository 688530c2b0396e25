package android.support.v4.view.a;

/**
 * Wraps a platform node info, as h wraps a node provider.
 */
public final class a_2 {
    private final Object a;

    public a_2(Object a) {
        this.a = a;
    }

    public final Object a() {
        return this.a;
    }
}
