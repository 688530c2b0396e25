package android.support.v4.view.accessibility;

/**
 * Wraps a platform node info, as AccessibilityNodeProviderCompat wraps a node provider.
 */
public final class AccessibilityNodeInfoCompat {
    private final Object info;

    /**
     * The object is kept as given and getInfo returns it unchanged, null included.
     */
    public AccessibilityNodeInfoCompat(Object info) {
        this.info = info;
    }

    public final Object getInfo() {
        return this.info;
    }
}
