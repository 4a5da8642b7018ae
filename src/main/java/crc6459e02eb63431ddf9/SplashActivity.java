/*
 * Splash activity registered with the Mono runtime when the class loads. Its constructors call
 * TypeManager.Activate only when the instance is exactly SplashActivity, and the int constructor
 * passes its layout id along. refList keeps the added objects reachable until they are cleared.
 */
package crc6459e02eb63431ddf9;

public class SplashActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CircaIOWA.Droid.Base.SplashActivity, CircaIOWA.Droid", SplashActivity.class, __md_methods);
	}


	public SplashActivity ()
	{
		super ();
		if (getClass () == SplashActivity.class) {
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.Base.SplashActivity, CircaIOWA.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SplashActivity (int contentLayoutId)
	{
		super ();
		if (getClass () == SplashActivity.class) {
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.Base.SplashActivity, CircaIOWA.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so clearing it before any add does nothing.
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
