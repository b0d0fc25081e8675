// Stand-in for the Mono runtime's JNI binding of lorlelia.q's native methods: each runs in the bound managed handler.
package mono.android.shadows;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import lorlelia.q;
import mono.android.Runtime;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Each of the seven shadowed methods forwards its arguments unchanged, in parameter order, to the
 * handler bound under the same method name.
 */
@Implements(q.class)
public class ShadowQ {
    @RealObject private q peer;

    @Implementation
    protected void n_onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Runtime.invoke(q.class, peer, "n_onMtuChanged", gatt, mtu, status);
    }

    @Implementation
    protected void n_onServicesDiscovered(BluetoothGatt gatt, int status) {
        Runtime.invoke(q.class, peer, "n_onServicesDiscovered", gatt, status);
    }

    @Implementation
    protected void n_onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        Runtime.invoke(q.class, peer, "n_onReadRemoteRssi", gatt, rssi, status);
    }

    @Implementation
    protected void n_onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Runtime.invoke(q.class, peer, "n_onCharacteristicChanged", gatt, characteristic);
    }

    @Implementation
    protected void n_onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Runtime.invoke(q.class, peer, "n_onConnectionStateChange", gatt, status, newState);
    }

    @Implementation
    protected void n_onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Runtime.invoke(q.class, peer, "n_onCharacteristicWrite", gatt, characteristic, status);
    }

    @Implementation
    protected void n_onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Runtime.invoke(q.class, peer, "n_onDescriptorWrite", gatt, descriptor, status);
    }
}
