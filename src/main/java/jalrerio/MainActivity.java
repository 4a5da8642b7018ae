/*
 * Java peer for a managed .NET activity: the static block registers three callbacks with the Mono
 * runtime, and each lifecycle override forwards straight to a native method that the managed side
 * handles. Constructors activate the managed counterpart, and refList holds Java objects the
 * managed side needs kept alive.
 */
package jalrerio;

public class MainActivity
	extends crc6459e02eb63431ddf9.MainActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native name, JNI signature and managed handler getter, separated by
		// colons and ended by a newline.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("CircaIOWA.Droid.MainActivity, CircaIOWA.Droid", MainActivity.class, __md_methods);
	}


	public MainActivity ()
	{
		super ();
		// Activation runs only for this exact class, so a subclass performs its own activation and
		// the managed object is created once.
		if (getClass () == MainActivity.class) {
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.MainActivity, CircaIOWA.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class) {
			// The second argument names the managed parameter type so the int constructor is
			// chosen.
			mono.android.TypeManager.Activate ("CircaIOWA.Droid.MainActivity, CircaIOWA.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);


	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first added reference.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Calling this before any reference was added does nothing.
		if (refList != null)
			refList.clear ();
	}
}
