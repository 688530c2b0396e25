package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * API 16 and later: a platform node provider that answers through h.
 */
class j implements i {
    @Override
    public Object a(h compat) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                a_2 info = h.b();
                return info == null ? null : (AccessibilityNodeInfo) info.a();
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return h.c();
            }

            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                return h.d();
            }
        };
    }
}
