// Stand-in for Xamarin.Android's mono.android.IGCUserPeer: the GC bridge's view of a Java peer.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
