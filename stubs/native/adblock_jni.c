/* Stand-in for the ad-block engine of the native library "rustcommon"
 * (com.common.components.adblocker.RsAdBlocker): loads filter lists from files and decides on
 * request URLs and hide-CSS with filter.c. It downloads nothing: initEngineFromApi reads the lists
 * (*.txt) kept in resourcesDir, and getInjectedScript has no scriptlets to give. */
#include "filter.h"
#include <dirent.h>

static Engine *engine;  /* the loaded lists; engine_lock guards the pointer and its use */
static pthread_mutex_t engine_lock = PTHREAD_MUTEX_INITIALIZER;

static void install(Engine *e) {
    pthread_mutex_lock(&engine_lock);
    Engine *old = engine;
    engine = e;
    pthread_mutex_unlock(&engine_lock);
    engine_free(old);
}

static int add_file(Engine *e, const char *path) {
    char *text = read_file(path);
    if (!text) return -1;
    int n = engine_add_list(e, text);
    free(text);
    return n;
}

#define FN(name) Java_com_common_components_adblocker_RsAdBlocker_##name

JNIEXPORT void JNICALL FN(initEngineFromApi)(JNIEnv *env, jobject self, jstring langCodes, jstring indexUrl,
                                             jstring resourcesDir, jboolean debug, jobject cb) {
    char *dir = jstr(env, resourcesDir);
    DIR *d = opendir(dir);
    if (!d) {
        Buf m = {0};
        bfmt(&m, "cannot read %s", dir);
        free(dir);
        call_str(env, cb, "onError", bget(&m));
        free(m.s);
        return;
    }
    Engine *e = engine_new();
    int lists = 0;
    struct dirent *ent;
    while ((ent = readdir(d))) {
        size_t n = strlen(ent->d_name);
        if (n < 5 || strcmp(ent->d_name + n - 4, ".txt")) continue;
        Buf path = {0};
        bfmt(&path, "%s/", dir);
        bstr(&path, ent->d_name);
        if (add_file(e, path.s) >= 0) lists++;
        free(path.s);
    }
    closedir(d);
    free(dir);
    install(e);
    Buf m = {0};
    bfmt(&m, "%d rules from %d lists", engine_rule_count(e), lists);
    call_str(env, cb, "onSuccess", m.s);
    free(m.s);
}

/* files: a JSON array of list paths (or file:// URLs). */
JNIEXPORT void JNICALL FN(initEngine)(JNIEnv *env, jobject self, jstring files, jstring resourcesDir,
                                      jboolean debug, jobject cb) {
    char *json = jstr(env, files), *bad = NULL;
    Engine *e = engine_new();
    for (char *p = strchr(json, '"'); p && !bad; p = strchr(p + 1, '"')) {
        Buf path = {0};
        for (p++; *p && *p != '"'; p++) {
            if (*p == '\\' && p[1]) p++;
            bput(&path, p, 1);
        }
        const char *f = bget(&path);
        if (!strncmp(f, "file://", 7)) f += 7;
        if (add_file(e, f) < 0) bad = strdup(f);
        free(path.s);
        if (!*p) break;
    }
    free(json);
    if (bad) {
        Buf m = {0};
        bfmt(&m, "cannot read list %s", bad);
        free(bad);
        engine_free(e);
        call_str(env, cb, "onError", m.s);
        free(m.s);
        return;
    }
    install(e);
    Buf m = {0};
    bfmt(&m, "%d rules", engine_rule_count(e));
    call_str(env, cb, "onSuccess", m.s);
    free(m.s);
}

static void answer(JNIEnv *env, jobject cb, const char *url, const char *source, const char *type) {
    pthread_mutex_lock(&engine_lock);
    Decision d = {0, 0, ""};
    if (engine) d = engine_check(engine, url, source, type);
    int ready = engine != NULL;
    char *filter = strdup(d.filter);
    pthread_mutex_unlock(&engine_lock);
    if (!ready) call_str(env, cb, "onError", "engine not initialized");
    else {
        jclass c = (*env)->GetObjectClass(env, cb);
        jmethodID m = (*env)->GetMethodID(env, c, "onBlockResult",
                                          "(ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (m) (*env)->CallVoidMethod(env, cb, m, (jboolean)d.block, (jboolean)d.important,
                                      (*env)->NewStringUTF(env, type), (*env)->NewStringUTF(env, ""),
                                      (*env)->NewStringUTF(env, filter));
    }
    free(filter);
}

static int has(const char *s, const char *needle) { return strcasestr(s, needle) != NULL; }

/* The request type from the headers, the iframe flag and the file name. */
static const char *type_of(const char *url, const char *contentType, const char *accept, const char *requestedWith,
                           int iframe) {
    static const char *ext[][2] = {{".js", "script"}, {".css", "stylesheet"}, {".png", "image"}, {".jpg", "image"},
                                   {".jpeg", "image"}, {".gif", "image"}, {".webp", "image"}, {".svg", "image"},
                                   {".woff", "font"}, {".woff2", "font"}, {".ttf", "font"}, {".mp4", "media"},
                                   {".webm", "media"}, {".m3u8", "media"}, {".mp3", "media"}};
    if (iframe) return "subdocument";
    if (has(requestedWith, "XMLHttpRequest")) return "xmlhttprequest";
    if (has(accept, "text/html")) return "document";
    if (has(accept, "text/css") || has(contentType, "text/css")) return "stylesheet";
    if (has(accept, "image/") || has(contentType, "image/")) return "image";
    if (has(accept, "javascript") || has(contentType, "javascript")) return "script";
    size_t n = strcspn(url, "?#");
    for (size_t i = 0; i < sizeof ext / sizeof *ext; i++) {
        size_t k = strlen(ext[i][0]);
        if (n > k && !strncasecmp(url + n - k, ext[i][0], k)) return ext[i][1];
    }
    return "other";
}

JNIEXPORT void JNICALL FN(checkNetworkRequest)(JNIEnv *env, jobject self, jstring url, jstring sourceUrl,
                                               jstring contentType, jstring accept, jstring requestedWith,
                                               jboolean isIframe, jobject cb) {
    char *u = jstr(env, url), *s = jstr(env, sourceUrl), *ct = jstr(env, contentType), *a = jstr(env, accept),
         *rw = jstr(env, requestedWith);
    answer(env, cb, u, s, type_of(u, ct, a, rw, isIframe));
    free(u); free(s); free(ct); free(a); free(rw);
}

JNIEXPORT void JNICALL FN(checkNetworkRequestRaw)(JNIEnv *env, jobject self, jstring url, jstring sourceUrl,
                                                  jstring requestType, jobject cb) {
    char *u = jstr(env, url), *s = jstr(env, sourceUrl), *t = jstr(env, requestType);
    answer(env, cb, u, s, t);
    free(u); free(s); free(t);
}

static void css_answer(JNIEnv *env, jobject cb, jstring url, jstring classes, jstring ids, int js) {
    char *u = jstr(env, url), *c = classes ? jstr(env, classes) : NULL, *i = ids ? jstr(env, ids) : NULL;
    Buf css = {0}, out = {0};
    pthread_mutex_lock(&engine_lock);
    int ready = engine != NULL;
    if (ready) engine_hide_css(engine, u, c, i ? i : "", &css);
    pthread_mutex_unlock(&engine_lock);
    if (js) hide_js(bget(&css), &out);
    if (!ready) call_str(env, cb, "onError", "engine not initialized");
    else call_str(env, cb, "onSuccess", js ? bget(&out) : bget(&css));
    free(u); free(c); free(i); free(css.s); free(out.s);
}

JNIEXPORT void JNICALL FN(getMatchingHideJs)(JNIEnv *env, jobject self, jstring url, jstring classes, jstring ids,
                                             jobject cb) {
    css_answer(env, cb, url, classes, ids, 1);
}

JNIEXPORT void JNICALL FN(getHideCss)(JNIEnv *env, jobject self, jstring url, jobject cb) {
    css_answer(env, cb, url, NULL, NULL, 0);
}

JNIEXPORT void JNICALL FN(getInjectedScript)(JNIEnv *env, jobject self, jstring url, jobject cb) {
    call_str(env, cb, "onSuccess", "");
}

JNIEXPORT void JNICALL FN(killEngine)(JNIEnv *env, jobject self, jobject cb) {
    install(NULL);
    call_str(env, cb, "onSuccess", "engine stopped");
}
