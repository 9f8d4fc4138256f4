/*
 * native-lib: the values TDCPApplication's native methods return. Each one is read from a Java
 * system property (a setting), so no value is built into the library:
 *   tdcp.apiurl  (default http://127.0.0.1:8080/, the replacement server on this machine)
 *   tdcp.baseurl (default http://127.0.0.1:8080/)
 *   tdcp.apikey, tdcp.crypto1, tdcp.crypto2 (empty when unset)
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, fallback));
}

#define SETTING(name, key, fallback) \
    JNIEXPORT jstring JNICALL Java_com_valletia_gov_tdcptourism_base_TDCPApplication_##name( \
            JNIEnv *env, jclass cls) { return setting(env, key, fallback); }

SETTING(apiurl, "tdcp.apiurl", "http://127.0.0.1:8080/")
SETTING(baseurl, "tdcp.baseurl", "http://127.0.0.1:8080/")
SETTING(apikey, "tdcp.apikey", "")
SETTING(crypto1, "tdcp.crypto1", "")
SETTING(crypto2, "tdcp.crypto2", "")
