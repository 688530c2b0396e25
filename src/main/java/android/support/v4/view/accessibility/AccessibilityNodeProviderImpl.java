package android.support.v4.view.accessibility;

/**
 * Makes the platform object that AccessibilityNodeProviderCompat wraps, for one range of API
 * levels.
 */
interface AccessibilityNodeProviderImpl {
    /**
     * May return null where the platform has nothing to wrap. The result becomes the compat's
     * provider as it is.
     */
    Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat);
}
