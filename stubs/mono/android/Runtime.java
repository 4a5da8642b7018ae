// Stand-in for Xamarin's Mono runtime and the app's managed code (see README). register binds each
// n_* native that a peer's method table lists to a trampoline of monostub.c; a bound call comes back
// here, is logged with the peer's managed type, its method and its arguments, and then does what a
// managed override that only calls its base does.
package mono.android;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public final class Runtime {
	static final String TAG = "monodroid";
	// The JNI signature shapes that monostub.c has a trampoline for, in its order; an object or an
	// array argument reads as L.
	private static final List<String> SHAPES = List.of ("()V", "(L)V", "(LL)V", "(L)Z", "(ILL)V");
	private static final StackWalker WALKER = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);

	static {
		// A native library binds to one class loader, so each loader that loads this class loads a
		// copy of its own.
		try {
			Path copy = Files.createTempFile ("monostub", ".so");
			copy.toFile ().deleteOnExit ();
			Files.copy (Paths.get (System.getProperty ("mono.library")), copy, StandardCopyOption.REPLACE_EXISTING);
			System.load (copy.toString ());
		} catch (IOException e) {
			throw new ExceptionInInitializerError (e);
		}
	}

	private Runtime () {}

	public static void register (String managedType, Class<?> type, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] fields = line.split (":", 3);
			int trampoline = SHAPES.indexOf (fields [1].replaceAll ("\\[*L[^;]*;|\\[+.", "L"));
			if (trampoline < 0)
				throw new UnsupportedOperationException ("The stand-in has no trampoline for " + fields [1]);
			bind (type, fields [0], fields [1], trampoline);
		}
	}

	private static native void bind (Class<?> type, String name, String signature, int trampoline);

	// The managed side, called by the trampolines.
	static void call (Object peer) throws Throwable { invoke (peer); }
	static void call (Object peer, Object a) throws Throwable { invoke (peer, a); }
	static void call (Object peer, Object a, Object b) throws Throwable { invoke (peer, a, b); }
	static boolean test (Object peer, Object a) throws Throwable { return (Boolean) invoke (peer, a); }
	static void call (Object peer, int i, Object a, Object b) throws Throwable { invoke (peer, i, a, b); }

	private static Object invoke (Object peer, Object... args) throws Throwable
	{
		// The first frame below this class is the peer's n_* native.
		StackWalker.StackFrame frame = WALKER.walk (frames -> frames
				.dropWhile (f -> f.getDeclaringClass () == Runtime.class).findFirst ()).get ();
		Class<?> peerClass = frame.getDeclaringClass ();
		String name = frame.getMethodName ().substring (2);
		MethodType type = frame.getMethodType ();
		android.util.Log.i (TAG, TypeManager.managedTypes.get (peer) + " " + name + " " + Arrays.deepToString (args));
		MethodHandle base;
		try {
			base = MethodHandles.privateLookupIn (peerClass, MethodHandles.lookup ())
					.findSpecial (peerClass.getSuperclass (), name, type, peerClass);
		} catch (NoSuchMethodException e) {
			return type.returnType () == boolean.class ? Boolean.FALSE : null;
		}
		return base.bindTo (peer).invokeWithArguments (args);
	}
}
