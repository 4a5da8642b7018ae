// Stand-in for Xamarin's Mono runtime (see README): activating a peer records its managed type.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
	static final Map<Object, String> managedTypes = Collections.synchronizedMap (new WeakHashMap<> ());

	private TypeManager () {}

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		managedTypes.put (instance, typeName);
	}
}
