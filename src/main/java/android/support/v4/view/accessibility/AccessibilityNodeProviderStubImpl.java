package android.support.v4.view.accessibility;

/**
 * Before API 16 the platform has no node provider, so there is nothing to wrap.
 */
final class AccessibilityNodeProviderStubImpl implements AccessibilityNodeProviderImpl {
    @Override
    public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
        // Null makes getProvider of a no-argument compat return null on these levels.
        return null;
    }
}
