/*
 * Reports Bluetooth LE scan results and failures to a managed peer. The class registers both
 * native methods on load, the constructor activates the peer, and each scan callback is forwarded
 * unchanged.
 */
package fenroto;

public class AndroidBleScanCallback
	extends android.bluetooth.le.ScanCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onScanResult:(ILandroid/bluetooth/le/ScanResult;)V:GetOnScanResult_ILandroid_bluetooth_le_ScanResult_Handler\n" +
			"n_onScanFailed:(I)V:GetOnScanFailed_IHandler\n" +
			"";
		mono.android.Runtime.register ("AbtBleCommProxy.AndroidBleScanCallback, AbtBleCommProxy.Android", AndroidBleScanCallback.class, __md_methods);
	}


	public AndroidBleScanCallback ()
	{
		super ();
		if (getClass () == AndroidBleScanCallback.class) {
			mono.android.TypeManager.Activate ("AbtBleCommProxy.AndroidBleScanCallback, AbtBleCommProxy.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onScanResult (int callbackType, android.bluetooth.le.ScanResult result)
	{
		n_onScanResult (callbackType, result);
	}

	private native void n_onScanResult (int callbackType, android.bluetooth.le.ScanResult result);


	public void onScanFailed (int errorCode)
	{
		// errorCode is passed on as the raw int the scanner reported; no mapping happens here.
		n_onScanFailed (errorCode);
	}

	private native void n_onScanFailed (int errorCode);

	/**
	 * This list is created lazily and holds references kept alive for the peer.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
