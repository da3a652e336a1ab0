/* Stand-in for the game's native library libcocos2dcpp: logs the billing result that the game hears. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_fenrarel_ThunderBattle_ThunderBattle_nativeBillingSucceed(JNIEnv *env, jclass cls, jint index) {
	char s[12];
	sprintf(s, "%d", index);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	(*env)->CallStaticIntMethod(env, log, (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I"), (*env)->NewStringUTF(env, "nativeBillingSucceed"), (*env)->NewStringUTF(env, s));
}
