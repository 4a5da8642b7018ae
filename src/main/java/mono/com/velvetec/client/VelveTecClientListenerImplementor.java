/*
 * Routes two geolocation callbacks, success and failure, from Java into one managed .NET peer.
 * Both native methods are registered together in the static block, and each public method passes
 * its arguments straight to its native counterpart.
 */
package mono.com.velvetec.client;

public class VelveTecClientListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Holds two newline-terminated entries, one per native method. The Error parameter appears
		// as Lcom/velvetec/client/Error; in the JNI signature, and its handler name flattens the
		// slashes to underscores.
		__md_methods = 
			"n_onGeolocationAvailable:(Ljava/lang/String;)V:GetOnGeolocationAvailable_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"n_onGeolocationFailed:(Lcom/velvetec/client/Error;Ljava/lang/String;)V:GetOnGeolocationFailed_Lcom_velvetec_client_Error_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Velvetec.Client.IVelveTecClientListenerImplementor, PLEE.VelveTecCore.Droid", VelveTecClientListenerImplementor.class, __md_methods);
	}


	public VelveTecClientListenerImplementor ()
	{
		super ();
		if (getClass () == VelveTecClientListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velvetec.Client.IVelveTecClientListenerImplementor, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onGeolocationAvailable (java.lang.String p0)
	{
		n_onGeolocationAvailable (p0);
	}

	private native void n_onGeolocationAvailable (java.lang.String p0);


	public void onGeolocationFailed (com.velvetec.client.Error p0, java.lang.String p1)
	{
		n_onGeolocationFailed (p0, p1);
	}

	private native void n_onGeolocationFailed (com.velvetec.client.Error p0, java.lang.String p1);

	/**
	 * Created lazily on the first added reference, so it stays null for a peer that never gets
	 * one. Duplicates are kept, since ArrayList does not filter them.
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
