// Stand-in for the Mono runtime's JNI binding of AndroidBleScanCallback's native methods: each runs in the bound managed handler.
package mono.android.shadows;

import android.bluetooth.le.ScanResult;
import fenroto.AndroidBleScanCallback;
import mono.android.Runtime;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AndroidBleScanCallback.class)
public class ShadowAndroidBleScanCallback {
    @RealObject private AndroidBleScanCallback peer;

    @Implementation
    protected void n_onScanResult(int callbackType, ScanResult result) {
        Runtime.invoke(AndroidBleScanCallback.class, peer, "n_onScanResult", callbackType, result);
    }

    @Implementation
    protected void n_onScanFailed(int errorCode) {
        Runtime.invoke(AndroidBleScanCallback.class, peer, "n_onScanFailed", errorCode);
    }
}
