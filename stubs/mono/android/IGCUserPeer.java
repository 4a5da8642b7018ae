// Stand-in for Xamarin's Mono runtime (see README): the interface that every Java peer implements.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
