// Stand-in for the Mono runtime's JNI binding of TestDelegate's native method: it runs in the bound managed handler.
package mono.android.shadows;

import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import dorrovik.TestDelegate;
import mono.android.Runtime;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(TestDelegate.class)
public class ShadowTestDelegate {
    @RealObject private TestDelegate peer;

    @Implementation
    protected void n_onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Runtime.invoke(TestDelegate.class, peer, "n_onInitializeAccessibilityNodeInfo", host, info);
    }
}
