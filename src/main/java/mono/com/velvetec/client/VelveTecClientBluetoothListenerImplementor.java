/*
 * Routes the Bluetooth-disable callback from Java into a managed .NET peer through the Mono
 * runtime. The static block registers the native method, the constructor activates the peer,
 * onBluetoothDisable forwards its argument unchanged, and refList holds references for the
 * runtime's garbage collector.
 */
package mono.com.velvetec.client;

public class VelveTecClientBluetoothListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientBluetoothListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature, the managed handler getter
		// and the invoker type, separated by colons and ended by a newline.
		__md_methods = 
			"n_onBluetoothDisable:(Ljava/lang/String;)V:GetOnBluetoothDisable_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientBluetoothListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Velvetec.Client.IVelveTecClientBluetoothListenerImplementor, PLEE.VelveTecCore.Droid", VelveTecClientBluetoothListenerImplementor.class, __md_methods);
	}


	public VelveTecClientBluetoothListenerImplementor ()
	{
		super ();
		if (getClass () == VelveTecClientBluetoothListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velvetec.Client.IVelveTecClientBluetoothListenerImplementor, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onBluetoothDisable (java.lang.String p0)
	{
		n_onBluetoothDisable (p0);
	}

	private native void n_onBluetoothDisable (java.lang.String p0);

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
