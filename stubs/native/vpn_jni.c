/* Stand-in for the native library "vpn-support" (com.common.components.vpn.VpnServer): reports
 * the feature available, starts and stops at once without moving any traffic, and answers each
 * call through the callback's onResponse(boolean). */
#include "jni_util.h"

static int connected;

static void respond(JNIEnv *env, jobject cb, int ok) {
    jclass c = (*env)->GetObjectClass(env, cb);
    jmethodID m = (*env)->GetMethodID(env, c, "onResponse", "(Z)V");
    if (m) (*env)->CallVoidMethod(env, cb, m, (jboolean)ok);
}

static void vlog(JNIEnv *env, jobject server, const char *msg) {
    jclass c = (*env)->GetObjectClass(env, server);
    jmethodID m = (*env)->GetMethodID(env, c, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m) (*env)->CallVoidMethod(env, server, m, (*env)->NewStringUTF(env, "INFO"),
                                  (*env)->NewStringUTF(env, "vpn_support"), (*env)->NewStringUTF(env, msg));
}

#define FN(name) Java_com_common_components_vpn_VpnServer_##name

JNIEXPORT void JNICALL FN(startProxy)(JNIEnv *env, jobject self, jstring storageDir, jstring mode, jstring param,
                                      jobject server, jobject cb) {
    connected = 1;
    vlog(env, server, "proxy started");
    if (!(*env)->ExceptionCheck(env)) respond(env, cb, 1);
}

JNIEXPORT void JNICALL FN(stopProxy)(JNIEnv *env, jobject self, jobject cb) {
    connected = 0;
    respond(env, cb, 1);
}

JNIEXPORT void JNICALL FN(initLogging)(JNIEnv *env, jobject self, jobject server, jobject cb) {
    vlog(env, server, "logging initialized");
    if (!(*env)->ExceptionCheck(env)) respond(env, cb, 1);
}

JNIEXPORT void JNICALL FN(isConnected)(JNIEnv *env, jobject self, jobject cb) { respond(env, cb, connected); }

JNIEXPORT void JNICALL FN(isTorEnabled)(JNIEnv *env, jobject self, jobject cb) { respond(env, cb, 1); }
