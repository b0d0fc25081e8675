/*
 * Supplies an accessibility delegate whose node-info setup runs in a managed peer. The class is
 * registered with the runtime when loaded, every constructor activates the peer with matching
 * arguments, and refList keeps Java objects alive for that peer.
 */
package dorrovik;

public class TestDelegate
	extends crc6452ffdc5b34af3a0f.MauiAccessibilityDelegateCompat
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInitializeAccessibilityNodeInfo:(Landroid/view/View;Landroidx/core/view/accessibility/AccessibilityNodeInfoCompat;)V:GetOnInitializeAccessibilityNodeInfo_Landroid_view_View_Landroidx_core_view_accessibility_AccessibilityNodeInfoCompat_Handler\n" +
			"";
		mono.android.Runtime.register ("PatientApp.TestDelegate, ICM.Patient", TestDelegate.class, __md_methods);
	}


	public TestDelegate ()
	{
		super ();
		// The empty signature string selects the peer's parameterless constructor, so the argument
		// array is empty.
		if (getClass () == TestDelegate.class) {
			mono.android.TypeManager.Activate ("PatientApp.TestDelegate, ICM.Patient", "", this, new java.lang.Object[] {  });
		}
	}

	public TestDelegate (android.view.View.AccessibilityDelegate delegate)
	{
		super (delegate);
		if (getClass () == TestDelegate.class) {
			// The signature names one parameter type, matching the single-element argument array
			// that carries delegate.
			mono.android.TypeManager.Activate ("PatientApp.TestDelegate, ICM.Patient", "Android.Views.View+AccessibilityDelegate, Mono.Android", this, new java.lang.Object[] { delegate });
		}
	}

	public TestDelegate (androidx.core.view.AccessibilityDelegateCompat compat)
	{
		// Here the base is built without arguments, while compat still reaches the peer's
		// constructor through Activate.
		super ();
		if (getClass () == TestDelegate.class) {
			mono.android.TypeManager.Activate ("PatientApp.TestDelegate, ICM.Patient", "AndroidX.Core.View.AccessibilityDelegateCompat, Xamarin.AndroidX.Core", this, new java.lang.Object[] { compat });
		}
	}


	public void onInitializeAccessibilityNodeInfo (android.view.View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info)
	{
		// The peer fills in info for host; this override does nothing else on the Java side.
		n_onInitializeAccessibilityNodeInfo (host, info);
	}

	private native void n_onInitializeAccessibilityNodeInfo (android.view.View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info);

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
