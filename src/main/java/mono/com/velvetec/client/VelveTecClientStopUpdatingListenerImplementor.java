/*
 * Routes the stop-updating callback, an Error plus a message, from Java into a managed .NET peer.
 * It uses the same registration, activation and reference-holding steps as the other listener
 * bridges.
 */
package mono.com.velvetec.client;

public class VelveTecClientStopUpdatingListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientStopUpdatingListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStopUpdating:(Lcom/velvetec/client/Error;Ljava/lang/String;)V:GetOnStopUpdating_Lcom_velvetec_client_Error_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientStopUpdatingListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Velvetec.Client.IVelveTecClientStopUpdatingListenerImplementor, PLEE.VelveTecCore.Droid", VelveTecClientStopUpdatingListenerImplementor.class, __md_methods);
	}


	/**
	 * Runs super() first, then activates the managed peer named in the first string with no
	 * constructor arguments, as the empty signature and empty array show.
	 */
	public VelveTecClientStopUpdatingListenerImplementor ()
	{
		super ();
		if (getClass () == VelveTecClientStopUpdatingListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velvetec.Client.IVelveTecClientStopUpdatingListenerImplementor, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onStopUpdating (com.velvetec.client.Error p0, java.lang.String p1)
	{
		n_onStopUpdating (p0, p1);
	}

	private native void n_onStopUpdating (com.velvetec.client.Error p0, java.lang.String p1);

	/**
	 * Holds strong Java references added through monodroidAddReference, so those objects stay
	 * reachable as long as this object is.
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
