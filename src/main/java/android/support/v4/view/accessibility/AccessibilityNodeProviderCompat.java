/*
 * Wraps a platform accessibility node provider held as a plain Object. The no-argument constructor
 * asks the class-wide IMPL, chosen once by API level, to build that object, whose callbacks lead
 * back to this class's static methods; the other constructor wraps an existing provider as given.
 */
package android.support.v4.view.accessibility;

import android.os.Build;

import java.util.List;

public final class AccessibilityNodeProviderCompat {
    /**
     * Set once in the static block, before any constructor can use it.
     */
    private static AccessibilityNodeProviderImpl IMPL;
    private final Object provider;

    // picks the implementation matching the running API level
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IMPL = new AccessibilityNodeProviderKitKatImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new AccessibilityNodeProviderJellyBeanImpl();
        } else {
            IMPL = new AccessibilityNodeProviderStubImpl();
        }
    }

    public AccessibilityNodeProviderCompat() {
        // Before API 16 the stub gives null, so getProvider then returns null.
        this.provider = IMPL.newAccessibilityNodeProviderBridge(this);
    }

    public AccessibilityNodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    public final Object getProvider() {
        return this.provider;
    }

    public static AccessibilityNodeInfoCompat createAccessibilityNodeInfo() {
        return null;
    }

    public static boolean performAction() {
        return false;
    }

    public static List findAccessibilityNodeInfosByText() {
        return null;
    }
}
