/*
 * Under Robolectric, builds a provider through the no-argument compat constructor and checks that
 * each platform callback gives the compat's answers.
 */
package android.support.v4.view.accessibility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

	@Test
	public void providerAnswersThroughTheCompat() {
		// The cast needs API 16 or later, where the JellyBean or KitKat implementation makes a
		// real provider.
		AccessibilityNodeProvider provider =
				(AccessibilityNodeProvider) new AccessibilityNodeProviderCompat().getProvider();
		assertNull(provider.createAccessibilityNodeInfo(0));
		assertFalse(provider.performAction(0, 0, null));
		assertNull(provider.findAccessibilityNodeInfosByText("score", 0));
	}
}
