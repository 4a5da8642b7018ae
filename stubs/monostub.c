/* Stand-in for Xamarin's Mono runtime (see README): binds a peer's n_* natives with RegisterNatives
 * to trampolines that hand each call to mono.android.Runtime, one trampoline per signature shape,
 * in the order of Runtime.SHAPES. */
#include <jni.h>

static jclass runtime;
static jmethodID managed[5];
static const char *const names[] = { "call", "call", "call", "test", "call" };
static const char *const signatures[] = {
	"(Ljava/lang/Object;)V",
	"(Ljava/lang/Object;Ljava/lang/Object;)V",
	"(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V",
	"(Ljava/lang/Object;Ljava/lang/Object;)Z",
	"(Ljava/lang/Object;ILjava/lang/Object;Ljava/lang/Object;)V",
};

static void v0 (JNIEnv *env, jobject peer)
{
	(*env)->CallStaticVoidMethod (env, runtime, managed[0], peer);
}

static void v1 (JNIEnv *env, jobject peer, jobject a)
{
	(*env)->CallStaticVoidMethod (env, runtime, managed[1], peer, a);
}

static void v2 (JNIEnv *env, jobject peer, jobject a, jobject b)
{
	(*env)->CallStaticVoidMethod (env, runtime, managed[2], peer, a, b);
}

static jboolean z1 (JNIEnv *env, jobject peer, jobject a)
{
	return (*env)->CallStaticBooleanMethod (env, runtime, managed[3], peer, a);
}

static void v3 (JNIEnv *env, jobject peer, jint i, jobject a, jobject b)
{
	(*env)->CallStaticVoidMethod (env, runtime, managed[4], peer, i, a, b);
}

static void *const trampolines[] = { v0, v1, v2, z1, v3 };

JNIEXPORT void JNICALL
Java_mono_android_Runtime_bind (JNIEnv *env, jclass self, jclass type, jstring name, jstring signature, jint trampoline)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, self);
		for (int i = 0; i < 5; i++)
			managed[i] = (*env)->GetStaticMethodID (env, runtime, names[i], signatures[i]);
	}
	const char *method_name = (*env)->GetStringUTFChars (env, name, NULL);
	const char *method_signature = (*env)->GetStringUTFChars (env, signature, NULL);
	JNINativeMethod method = { (char *) method_name, (char *) method_signature, trampolines[trampoline] };
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method_name);
	(*env)->ReleaseStringUTFChars (env, signature, method_signature);
}
