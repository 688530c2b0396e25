/*
 * Builds an anonymous platform AccessibilityNodeProvider whose three callbacks forward to the
 * static methods of AccessibilityNodeProviderCompat. The compat passed in and the callbacks' own
 * arguments (view id, action, bundle, text) are not used, so every virtual view gets the same
 * answers.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * API 16 and later: a platform node provider that answers through AccessibilityNodeProviderCompat.
 */
class AccessibilityNodeProviderJellyBeanImpl implements AccessibilityNodeProviderImpl {
    @Override
    public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                AccessibilityNodeInfoCompat info =
                        AccessibilityNodeProviderCompat.createAccessibilityNodeInfo();
                // A null answer gives a null node; otherwise the wrapped object must be a platform
                // AccessibilityNodeInfo, or the cast throws ClassCastException.
                return info == null ? null : (AccessibilityNodeInfo) info.getInfo();
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return AccessibilityNodeProviderCompat.performAction();
            }

            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                // The raw List goes back as List<AccessibilityNodeInfo> unchecked.
                return AccessibilityNodeProviderCompat.findAccessibilityNodeInfosByText();
            }
        };
    }
}
