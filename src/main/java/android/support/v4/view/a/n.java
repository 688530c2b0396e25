package android.support.v4.view.a;

/**
 * Before API 16 the platform has no node provider, so there is nothing to wrap.
 */
final class n implements i {
    @Override
    public Object a(h compat) {
        return null;
    }
}
