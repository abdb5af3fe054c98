/* Stand-in for the native game library libgame_shared.so: it only implements
 * NativeFunc.nativeSetStrPartnerID, handing the ID to android.util.Log under the tag "game_shared". */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_rallabex_newSsg_NativeFunc_nativeSetStrPartnerID(JNIEnv *env, jclass cls, jstring strPartnerId)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game_shared"), strPartnerId);
}
