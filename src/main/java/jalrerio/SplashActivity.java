/*
 * Java peer for a managed splash activity: registration maps onResume to a managed handler, and
 * constructors activate the managed object only for this exact class.
 */
package jalrerio;

public class SplashActivity
	extends crc6459e02eb63431ddf9.SplashActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		// Registration runs once, when the class loads, before any instance exists.
		mono.android.Runtime.register ("CircaIOWA.Droid.SplashActivity, CircaIOWA.Droid", SplashActivity.class, __md_methods);
	}


	public SplashActivity ()
	{
		super ();
		// A subclass skips this call and activates its own managed type instead.
		if (getClass () == SplashActivity.class) {
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.SplashActivity, CircaIOWA.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SplashActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SplashActivity.class) {
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.SplashActivity, CircaIOWA.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// References stay held until monodroidClearReferences empties the list.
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
