/*
 * Routes the location-services-disabled callback from Java into a managed .NET peer and hands the
 * peer's boolean answer back to the Java caller. The static block registers the native method
 * before it can be called, and the constructor then activates the peer object.
 */
package mono.com.velvetec.client;

public class VelveTecClientDeviceConfigListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientDeviceConfigListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLocationServicesDisabled:(Ljava/util/Set;)Z:GetOnLocationServicesDisabled_Ljava_util_Set_Handler:Com.Velvetec.Client.IVelveTecClientDeviceConfigListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Velvetec.Client.IVelveTecClientDeviceConfigListenerImplementor, PLEE.VelveTecCore.Droid", VelveTecClientDeviceConfigListenerImplementor.class, __md_methods);
	}


	public VelveTecClientDeviceConfigListenerImplementor ()
	{
		super ();
		// The peer is activated here only when the runtime class is exactly this one, so a
		// subclass constructor skips this activation.
		if (getClass () == VelveTecClientDeviceConfigListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velvetec.Client.IVelveTecClientDeviceConfigListenerImplementor, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
	}

	public boolean onLocationServicesDisabled (java.util.Set p0)
	{
		// The trailing Z in the registered signature marks this boolean return, so the managed
		// handler's result reaches the caller unchanged.
		return n_onLocationServicesDisabled (p0);
	}

	private native boolean n_onLocationServicesDisabled (java.util.Set p0);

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
