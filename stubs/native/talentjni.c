/*
 * Stand-in for the app's native key library libtalentjni (not in the sources): ApiConfig's external getters.
 * The keys are no part of the code: each getter answers the system property talentjni.<name> (empty when unset),
 * e.g. -Dtalentjni.i18nSecurityKey=...; pom.xml sets stand-in values for the tests. build/prepare.py compiles this
 * file with gcc into target/stubs/native/libtalentjni.so (-Djava.library.path points there).
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring none = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, none);
}

JNIEXPORT jstring JNICALL Java_com_lorderel_newapi_core_ApiConfig_getDataScienceAIAssistantHeader(JNIEnv *env, jobject self) {
    return property(env, "talentjni.dataScienceAIAssistantHeader");
}

JNIEXPORT jstring JNICALL Java_com_lorderel_newapi_core_ApiConfig_getI18nSecurityKey(JNIEnv *env, jobject self) {
    return property(env, "talentjni.i18nSecurityKey");
}

JNIEXPORT jstring JNICALL Java_com_lorderel_newapi_core_ApiConfig_getMobileNetCoreApiForSHA512Key(JNIEnv *env, jobject self) {
    return property(env, "talentjni.mobileNetCoreApiForSHA512Key");
}
