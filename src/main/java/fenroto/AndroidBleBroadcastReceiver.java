/*
 * Receives broadcasts for a managed peer. Loading the class registers its one native method,
 * construction activates the peer, and each onReceive is handed straight to the peer along with
 * the context and intent.
 */
package fenroto;

public class AndroidBleBroadcastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("AbtBleCommProxy.AndroidBleBroadcastReceiver, AbtBleCommProxy.Android", AndroidBleBroadcastReceiver.class, __md_methods);
	}


	public AndroidBleBroadcastReceiver ()
	{
		super ();
		// The class check keeps a subclass from activating a second peer through this constructor.
		if (getClass () == AndroidBleBroadcastReceiver.class) {
			mono.android.TypeManager.Activate ("AbtBleCommProxy.AndroidBleBroadcastReceiver, AbtBleCommProxy.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Holds strong references the peer asks for; it is created on first use, and
	 * monodroidClearReferences empties it without dropping it.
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
