/*
 * Routes log updates, a log level plus a message, from Java into a managed .NET peer. The static
 * block registers the native method, the constructor activates the peer, and onLogUpdated forwards
 * both arguments unchanged.
 */
package mono.com.velvetec.client;

public class VelveTecClientLogListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientLogListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The nested LogLevel type is written with a $ in the JNI signature, while its handler
		// name flattens it to underscores.
		__md_methods = 
			"n_onLogUpdated:(Lcom/velvetec/client/VelveTecClientLogListener$LogLevel;Ljava/lang/String;)V:GetOnLogUpdated_Lcom_velvetec_client_VelveTecClientLogListener_LogLevel_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientLogListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Velvetec.Client.IVelveTecClientLogListenerImplementor, PLEE.VelveTecCore.Droid", VelveTecClientLogListenerImplementor.class, __md_methods);
	}


	public VelveTecClientLogListenerImplementor ()
	{
		super ();
		if (getClass () == VelveTecClientLogListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velvetec.Client.IVelveTecClientLogListenerImplementor, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onLogUpdated (com.velvetec.client.VelveTecClientLogListener.LogLevel p0, java.lang.String p1)
	{
		n_onLogUpdated (p0, p1);
	}

	private native void n_onLogUpdated (com.velvetec.client.VelveTecClientLogListener.LogLevel p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps the instance. If no reference was ever added, the list is still
	 * null and the check skips the clear.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
