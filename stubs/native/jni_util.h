/* Stand-in helpers shared by the small C replacements of the app's native JNI libraries
 * (rustcommon, rust_bookmarks, idcac, vpn-support): strings in and out, callbacks, a growing buffer. */
#ifndef JNI_UTIL_H
#define JNI_UTIL_H
#define _GNU_SOURCE
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdarg.h>
#include <stdio.h>

/* A malloc'd UTF-8 copy of a Java string ("" for null). */
static inline char *jstr(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* Calls cb.name(String): onSuccess / onError of the Kotlin JNICallback interfaces. */
static inline void call_str(JNIEnv *env, jobject cb, const char *name, const char *msg) {
    jclass c = (*env)->GetObjectClass(env, cb);
    jmethodID m = (*env)->GetMethodID(env, c, name, "(Ljava/lang/String;)V");
    if (m) (*env)->CallVoidMethod(env, cb, m, (*env)->NewStringUTF(env, msg));
}

static inline void throw_iae(JNIEnv *env, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), msg);
}

/* Growing text buffer. */
typedef struct { char *s; size_t n, cap; } Buf;
static inline void bput(Buf *b, const char *s, size_t n) {
    if (b->n + n + 1 > b->cap) {
        b->cap = (b->n + n + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    memcpy(b->s + b->n, s, n);
    b->n += n;
    b->s[b->n] = 0;
}
static inline void bstr(Buf *b, const char *s) { bput(b, s, strlen(s)); }
static inline void bfmt(Buf *b, const char *fmt, ...) {
    char tmp[256];
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(tmp, sizeof tmp, fmt, ap);
    va_end(ap);
    bput(b, tmp, n < (int)sizeof tmp ? (size_t)n : sizeof tmp - 1);
}
/* s as a quoted JSON (and JavaScript) string. */
static inline void bjson(Buf *b, const char *s) {
    bstr(b, "\"");
    for (; s && *s; s++) {
        unsigned char c = (unsigned char)*s;
        if (c == '"' || c == '\\') { char e[2] = {'\\', c}; bput(b, e, 2); }
        else if (c < 0x20) bfmt(b, "\\u%04x", c);
        else bput(b, (const char *)&c, 1);
    }
    bstr(b, "\"");
}
static inline const char *bget(Buf *b) { return b->s ? b->s : ""; }

/* Reads a whole file; NULL when it cannot be read. */
static inline char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    Buf b = {0};
    char tmp[8192];
    size_t n;
    while ((n = fread(tmp, 1, sizeof tmp, f)) > 0) bput(&b, tmp, n);
    fclose(f);
    if (!b.s) bput(&b, "", 0);
    return b.s;
}
#endif
