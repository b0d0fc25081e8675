// Stand-in for the Mono runtime's JNI binding of AndroidBleBroadcastReceiver's native method: it runs in the bound managed handler.
package mono.android.shadows;

import android.content.Context;
import android.content.Intent;
import fenroto.AndroidBleBroadcastReceiver;
import mono.android.Runtime;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

@Implements(AndroidBleBroadcastReceiver.class)
public class ShadowAndroidBleBroadcastReceiver extends ShadowBroadcastReceiver {
    @RealObject private AndroidBleBroadcastReceiver peer;

    @Implementation
    protected void n_onReceive(Context context, Intent intent) {
        Runtime.invoke(AndroidBleBroadcastReceiver.class, peer, "n_onReceive", context, intent);
    }
}
