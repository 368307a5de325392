/* Stand-in for the tunnel part of the native library "rustcommon"
 * (com.common.components.vpn.TunnelServer): reports itself available, starts and stops without
 * moving any traffic (0 bytes), and logs through TunnelServer.log once initLogging gave it. */
#include "jni_util.h"

static jobject logger;  /* global ref to the TunnelServer given to initLogging */
static int running;

static void tlog(JNIEnv *env, const char *level, const char *msg) {
    if (!logger) return;
    jclass c = (*env)->GetObjectClass(env, logger);
    jmethodID m = (*env)->GetMethodID(env, c, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m) (*env)->CallVoidMethod(env, logger, m, (*env)->NewStringUTF(env, level),
                                  (*env)->NewStringUTF(env, "tunnel"), (*env)->NewStringUTF(env, msg));
}

#define FN(name) Java_com_common_components_vpn_TunnelServer_##name

JNIEXPORT jstring JNICALL FN(startProxy)(JNIEnv *env, jobject self, jstring storageDir, jstring mode,
                                         jstring countryCode, jstring dnsServer) {
    char *m = jstr(env, mode), *cc = jstr(env, countryCode);
    Buf msg = {0};
    bfmt(&msg, "proxy started, mode %s, country %s", m, *cc ? cc : "any");
    running = 1;
    tlog(env, "INFO", msg.s);
    free(m); free(cc); free(msg.s);
    return (*env)->NewStringUTF(env, "");  /* empty: success */
}

JNIEXPORT jstring JNICALL FN(nativeStopProxy)(JNIEnv *env, jobject self) {
    running = 0;
    tlog(env, "INFO", "proxy stopped");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jlong JNICALL FN(nativeGetBytesTransferred)(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jstring JNICALL FN(nativeIsTunnelAvailable)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "true");
}

JNIEXPORT void JNICALL FN(initLogging)(JNIEnv *env, jobject self, jobject server, jobject cb) {
    if (logger) (*env)->DeleteGlobalRef(env, logger);
    logger = (*env)->NewGlobalRef(env, server);
    call_str(env, cb, "onSuccess", "logging to TunnelServer.log");
}
