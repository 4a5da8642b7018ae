/*
 * Serves as a single Java object for four client listener interfaces at once and passes every
 * callback to one managed .NET object. The static block registers all five native methods under
 * one managed type. That single peer therefore receives geolocation results and failures,
 * location-services-disabled notices, log lines and stop events. Each public method forwards its
 * arguments unchanged to its native method; onLocationServicesDisabled also returns the managed
 * answer.
 */
package pelvivio;

public class VelveTecListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velvetec.client.VelveTecClientListener,
		com.velvetec.client.VelveTecClientDeviceConfigListener,
		com.velvetec.client.VelveTecClientLogListener,
		com.velvetec.client.VelveTecClientStopUpdatingListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The five entries repeat those of the four single-interface bridges, and each names the
		// managed invoker of the interface its method comes from.
		__md_methods = 
			"n_onGeolocationAvailable:(Ljava/lang/String;)V:GetOnGeolocationAvailable_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"n_onGeolocationFailed:(Lcom/velvetec/client/Error;Ljava/lang/String;)V:GetOnGeolocationFailed_Lcom_velvetec_client_Error_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"n_onLocationServicesDisabled:(Ljava/util/Set;)Z:GetOnLocationServicesDisabled_Ljava_util_Set_Handler:Com.Velvetec.Client.IVelveTecClientDeviceConfigListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"n_onLogUpdated:(Lcom/velvetec/client/VelveTecClientLogListener$LogLevel;Ljava/lang/String;)V:GetOnLogUpdated_Lcom_velvetec_client_VelveTecClientLogListener_LogLevel_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientLogListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"n_onStopUpdating:(Lcom/velvetec/client/Error;Ljava/lang/String;)V:GetOnStopUpdating_Lcom_velvetec_client_Error_Ljava_lang_String_Handler:Com.Velvetec.Client.IVelveTecClientStopUpdatingListenerInvoker, PLEE.VelveTecCore.Droid\n" +
			"";
		// Unlike the single-interface bridges, the managed type registered here is the listener
		// class itself rather than an interface implementor.
		mono.android.Runtime.register ("PLEE.VelveTecCore.Droid.VelveTecListener, PLEE.VelveTecCore.Droid", VelveTecListener.class, __md_methods);
	}
public VelveTecListener ()
	{
		super ();
if (this.getClass() == VelveTecListener.class)
			mono.android.TypeManager.Activate ("PLEE.VelveTecCore.Droid.VelveTecListener, PLEE.VelveTecCore.Droid", "", this, new java.lang.Object[] {  });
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
	 * Whatever boolean the managed handler returns goes straight back to the Java caller.
	 */
	public boolean onLocationServicesDisabled (java.util.Set p0)
	{
		return n_onLocationServicesDisabled (p0);
	}

	private native boolean n_onLocationServicesDisabled (java.util.Set p0);


	public void onLogUpdated (com.velvetec.client.VelveTecClientLogListener.LogLevel p0, java.lang.String p1)
	{
		n_onLogUpdated (p0, p1);
	}

	private native void n_onLogUpdated (com.velvetec.client.VelveTecClientLogListener.LogLevel p0, java.lang.String p1);


	public void onStopUpdating (com.velvetec.client.Error p0, java.lang.String p1)
	{
		n_onStopUpdating (p0, p1);
	}

	private native void n_onStopUpdating (com.velvetec.client.Error p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Releases every held reference in one call, while the list object itself is kept for later
	 * additions.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
