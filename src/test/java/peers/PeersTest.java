/*
 * Checks, under Robolectric, that the app's Java peer classes hand their Android callbacks to the
 * managed types they name. Before each test a recording Managed fake is loaded into Runtime under
 * each managed type name, so every activation and handler call that reaches a loaded type is
 * appended to that fake's calls list. Each test drives a peer through a framework path (service
 * start, broadcast, BLE scan, GATT shadow, accessibility delegate) and compares the recorded
 * sequence: an activation entry with its constructor signature, then one entry per callback with
 * its connector name and arguments. Values returned by a fake's handler travel back to the
 * framework caller. The last tests cover the IGCUserPeer reference list and subclass construction.
 */
package peers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.torrino.crmd.patientApp.BackgroundUpgradeJob;
import dorrovik.TestDelegate;
import fenroto.AndroidBleBroadcastReceiver;
import fenroto.AndroidBleScanCallback;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;
import lorlelia.q;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /**
     * Must be a well-formed MAC address, because BluetoothAdapter.getRemoteDevice throws
     * IllegalArgumentException otherwise; the GATT test also passes it to notifyConnection.
     */
    private static final String ADDRESS = "00:11:22:AA:BB:CC";
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test method, so each test starts with empty fakes.
     */
    private final Managed job = new Managed();
    private final Managed receiver = new Managed();
    private final Managed scan = new Managed();
    private final Managed gattCallback = new Managed();
    private final Managed delegate = new Managed();

    /**
     * Runtime keeps its types in a static map, so each put replaces the previous test's fake for
     * that key. Keys must match the names used on the peer side exactly, or Runtime.loaded throws
     * IllegalStateException.
     */
    @Before
    public void loadManagedTypes() {
        Runtime.load("PatientApp.Platforms.Android.BackgroundUpgradeJob, ICM.Patient", job);
        Runtime.load("AbtBleCommProxy.AndroidBleBroadcastReceiver, AbtBleCommProxy.Android", receiver);
        Runtime.load("AbtBleCommProxy.AndroidBleScanCallback, AbtBleCommProxy.Android", scan);
        Runtime.load("q, AbtBleCommProxy.Android", gattCallback);
        Runtime.load("PatientApp.TestDelegate, ICM.Patient", delegate);
    }

    @Test
    public void declaredJobServiceStartsAndStopsInManagedCode() throws Exception {
        assertEquals("com.torrino.crmd.patientApp", context.getPackageName());
        // getServiceInfo throws NameNotFoundException when the service is not declared in the
        // manifest, which is why the test declares throws Exception.
        assertEquals(JobService.PERMISSION_BIND, context.getPackageManager()
                .getServiceInfo(new ComponentName(context, BackgroundUpgradeJob.class), 0).permission);

        BackgroundUpgradeJob service = Robolectric.buildService(BackgroundUpgradeJob.class).create().get();
        // Only the object's identity matters here: the same params instance must show up in both
        // recorded handler calls.
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        // The handler is swapped before each call, so onStartJob should return true and onStopJob
        // false, proving the handler's result reaches the framework caller.
        job.handler = args -> true;
        assertTrue(service.onStartJob(params));
        job.handler = args -> false;
        assertFalse(service.onStopJob(params));
        // The first entry is the activation from create(); its empty signature and lack of
        // arguments make it a two-element list.
        assertEquals(List.of(List.of(service, ""),
                List.of(service, "GetOnStartJob_Landroid_app_job_JobParameters_Handler", params),
                List.of(service, "GetOnStopJob_Landroid_app_job_JobParameters_Handler", params)), job.calls);
    }

    @Test
    public void registeredReceiverHandsBroadcastToManagedCode() {
        AndroidBleBroadcastReceiver peer = new AndroidBleBroadcastReceiver();
        context.registerReceiver(peer, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // Robolectric queues broadcast delivery on the main looper, so without idling it the
        // receiver is never called and only the activation is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 is the activation and index 1 is the onReceive call.
        assertEquals(2, receiver.calls.size());
        List<Object> call = receiver.calls.get(1);
        assertEquals(List.of(peer, "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler"), call.subList(0, 2));
        // The context is supplied by the framework during delivery, so only its presence is
        // checked.
        assertNotNull(call.get(2));
        // The intent is checked by action and extra, not by identity with the one that was sent.
        Intent intent = (Intent) call.get(3);
        assertEquals(BluetoothAdapter.ACTION_STATE_CHANGED, intent.getAction());
        assertEquals(BluetoothAdapter.STATE_ON, intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1));
    }

    @Test
    public void scanCallbackHandsResultsAndFailureToManagedCode() {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ScanResult result = new ScanResult(adapter.getRemoteDevice(ADDRESS), null, -50, 1L);
        // The shadow scanner delivers this result to the callback when startScan is called.
        shadowOf(scanner).addScanResult(result);
        AndroidBleScanCallback peer = new AndroidBleScanCallback();
        scanner.startScan(peer);
        // Called directly because nothing here makes the shadow scanner fail.
        peer.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);

        assertEquals(List.of(List.of(peer, ""),
                List.of(peer, "GetOnScanResult_ILandroid_bluetooth_le_ScanResult_Handler", ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result),
                List.of(peer, "GetOnScanFailed_IHandler", ScanCallback.SCAN_FAILED_INTERNAL_ERROR)), scan.calls);
    }

    @Test
    public void gattCallbackHandsEachEventToManagedCode() {
        BluetoothDevice device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(ADDRESS);
        q peer = new q();
        // Activation was already recorded when q was constructed on the line above; this call only
        // wires peer in as the GATT callback.
        BluetoothGatt gatt = device.connectGatt(context, false, peer);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(UUID.randomUUID(), BluetoothGattDescriptor.PERMISSION_WRITE);
        characteristic.addDescriptor(descriptor);
        service.addCharacteristic(characteristic);

        // Each step below triggers exactly one callback, in this order, which matches the order of
        // the expected list. The connection notice yields GATT_SUCCESS and STATE_CONNECTED, and
        // the MTU and RSSI values 185 and -60 come back unchanged.
        shadowGatt.notifyConnection(ADDRESS);
        gatt.requestMtu(185);
        shadowGatt.addDiscoverableService(service);
        gatt.discoverServices();
        shadowGatt.setRssi(-60);
        gatt.readRemoteRssi();
        gatt.writeCharacteristic(characteristic, new byte[] {1}, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // Called directly with the three-argument overload; the expected entry holds only gatt and
        // characteristic, so the byte value is not expected to reach the handler.
        peer.onCharacteristicChanged(gatt, characteristic, new byte[] {2});

        assertEquals(List.of(List.of(peer, ""),
                List.of(peer, "GetOnConnectionStateChange_Landroid_bluetooth_BluetoothGatt_IIHandler", gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED),
                List.of(peer, "GetOnMtuChanged_Landroid_bluetooth_BluetoothGatt_IIHandler", gatt, 185, BluetoothGatt.GATT_SUCCESS),
                List.of(peer, "GetOnServicesDiscovered_Landroid_bluetooth_BluetoothGatt_IHandler", gatt, BluetoothGatt.GATT_SUCCESS),
                List.of(peer, "GetOnReadRemoteRssi_Landroid_bluetooth_BluetoothGatt_IIHandler", gatt, -60, BluetoothGatt.GATT_SUCCESS),
                List.of(peer, "GetOnCharacteristicWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler", gatt, characteristic, BluetoothGatt.GATT_SUCCESS),
                List.of(peer, "GetOnDescriptorWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattDescriptor_IHandler", gatt, descriptor, BluetoothGatt.GATT_SUCCESS),
                List.of(peer, "GetOnCharacteristicChanged_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_Handler", gatt, characteristic)),
                gattCallback.calls);
    }

    @Test
    public void accessibilityDelegateLetsManagedCodeFillNodeInfo() {
        // args[1] is the AccessibilityNodeInfoCompat, because the delegate's handler receives host
        // first and info second.
        delegate.handler = args -> {
            ((AccessibilityNodeInfoCompat) args[1]).setContentDescription("Upgrade");
            return null;
        };
        View view = new View(context);
        ViewCompat.setAccessibilityDelegate(view, new TestDelegate());
        AccessibilityNodeInfo info = view.createAccessibilityNodeInfo();

        // Proves the handler wrote to the same node info that the platform view returns.
        assertEquals("Upgrade", info.getContentDescription());
        // Entry 1 is the first handler call after the activation, and its element 2 is the host
        // view (after peer and connector).
        assertEquals(view, delegate.calls.get(1).get(2));
    }

    @Test
    public void delegateConstructorsActivateWithTheirOwnSignatures() {
        View.AccessibilityDelegate platform = new View.AccessibilityDelegate();
        AccessibilityDelegateCompat compat = new AccessibilityDelegateCompat();
        TestDelegate plain = new TestDelegate();
        TestDelegate wrapping = new TestDelegate(platform);
        TestDelegate fromCompat = new TestDelegate(compat);

        // The no-argument constructor activates with an empty signature; each wrapping constructor
        // passes the managed type name of its argument along with that argument.
        assertEquals(List.of(List.of(plain, ""),
                List.of(wrapping, "Android.Views.View+AccessibilityDelegate, Mono.Android", platform),
                List.of(fromCompat, "AndroidX.Core.View.AccessibilityDelegateCompat, Xamarin.AndroidX.Core", compat)), delegate.calls);
    }

    @Test
    public void peersHoldReferencesUntilCleared() {
        // BackgroundUpgradeJob is constructed directly here rather than through Robolectric's
        // service controller, because only the reference methods are exercised.
        for (IGCUserPeer peer : new IGCUserPeer[] {new BackgroundUpgradeJob(), new AndroidBleBroadcastReceiver(),
                new AndroidBleScanCallback(), new q(), new TestDelegate()}) {
            WeakReference<Object> held = hold(peer);
            // While the peer's reference list is the only strong path to the object, the weak
            // reference must survive a collection.
            System.gc();
            assertNotNull(held.get());
            peer.monodroidClearReferences();
            // System.gc is only a request, so it is retried up to 20 times until the weak
            // reference clears.
            for (int i = 0; i < 20 && held.get() != null; i++) {
                System.gc();
            }
            assertNull(held.get());
        }
    }

    /**
     * Keeping the referenced object local to this helper leaves no strong reference in the test's
     * frame, so the peer is its only holder.
     */
    private static WeakReference<Object> hold(IGCUserPeer peer) {
        Object referenced = new Object();
        peer.monodroidAddReference(referenced);
        return new WeakReference<>(referenced);
    }

    @Test
    public void subclassOfPeerDoesNotActivateManagedType() {
        // The test expects constructing an anonymous subclass of q to record nothing, not even an
        // activation.
        new q() { };
        assertTrue(gattCallback.calls.isEmpty());
    }
}
