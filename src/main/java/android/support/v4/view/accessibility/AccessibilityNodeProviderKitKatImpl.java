package android.support.v4.view.accessibility;

/**
 * API 19 and later: the same provider as API 16.
 */
final class AccessibilityNodeProviderKitKatImpl extends AccessibilityNodeProviderJellyBeanImpl {
}
