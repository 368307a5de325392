/* Stand-in for the native library "idcac" (com.calbetor.idcac.RsIdcac), the cookie-banner rules:
 * initFromZip reads the filter lists (*.txt entries) of a zip file; shouldBlock decides on a
 * request URL, getPageCss gives the hide-CSS for a page's host and getPageJs a script adding it. */
#include "filter.h"
#include <zlib.h>

static Engine *engine;
static pthread_mutex_t engine_lock = PTHREAD_MUTEX_INITIALIZER;

static unsigned u16(const unsigned char *p) { return p[0] | p[1] << 8; }
static unsigned long u32(const unsigned char *p) { return u16(p) | (unsigned long)u16(p + 2) << 16; }

/* The text of entry data (stored or deflated), or NULL. */
static char *entry_text(const unsigned char *data, unsigned long csize, unsigned long usize, unsigned method) {
    char *out = malloc(usize + 1);
    if (method == 0 && csize == usize) memcpy(out, data, usize);
    else if (method == 8) {
        z_stream z = {0};
        z.next_in = (unsigned char *)data; z.avail_in = csize;
        z.next_out = (unsigned char *)out; z.avail_out = usize;
        if (inflateInit2(&z, -MAX_WBITS) != Z_OK) { free(out); return NULL; }
        int rc = inflate(&z, Z_FINISH);
        inflateEnd(&z);
        if (rc != Z_STREAM_END) { free(out); return NULL; }
    } else { free(out); return NULL; }
    out[usize] = 0;
    return out;
}

/* Adds the rules of every .txt entry; -1 when the file is no readable zip. */
static int add_zip(Engine *e, const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return -1;
    Buf b = {0};
    char tmp[8192];
    size_t n;
    while ((n = fread(tmp, 1, sizeof tmp, f)) > 0) bput(&b, tmp, n);
    fclose(f);
    const unsigned char *z = (const unsigned char *)b.s;
    long end = -1;
    for (long i = (long)b.n - 22; i >= 0 && end < 0; i--) if (u32(z + i) == 0x06054b50) end = i;
    if (end < 0) { free(b.s); return -1; }
    int taken = 0;
    unsigned long p = u32(z + end + 16);
    for (unsigned count = u16(z + end + 10); count-- && p + 46 <= b.n && u32(z + p) == 0x02014b50;) {
        unsigned method = u16(z + p + 10), nlen = u16(z + p + 28);
        unsigned long csize = u32(z + p + 20), usize = u32(z + p + 24), local = u32(z + p + 42);
        const char *name = (const char *)z + p + 46;
        p += 46 + nlen + u16(z + p + 30) + u16(z + p + 32);
        if (nlen < 4 || strncmp(name + nlen - 4, ".txt", 4) || local + 30 > b.n) continue;
        unsigned long data = local + 30 + u16(z + local + 26) + u16(z + local + 28);
        if (data + csize > b.n) continue;
        char *text = entry_text(z + data, csize, usize, method);
        if (text) { engine_add_list(e, text); taken++; free(text); }
    }
    free(b.s);
    return taken;
}

#define FN(name) Java_com_calbetor_idcac_RsIdcac_##name

JNIEXPORT void JNICALL FN(initFromZip)(JNIEnv *env, jobject self, jstring zipFilePath, jobject cb) {
    char *path = jstr(env, zipFilePath);
    Engine *e = engine_new();
    int lists = add_zip(e, path);
    Buf m = {0};
    if (lists < 0) {
        engine_free(e);
        bfmt(&m, "cannot read zip %s", path);
        call_str(env, cb, "onError", m.s);
    } else {
        pthread_mutex_lock(&engine_lock);
        Engine *old = engine;
        engine = e;
        pthread_mutex_unlock(&engine_lock);
        engine_free(old);
        bfmt(&m, "%d rules from %d lists", engine_rule_count(e), lists);
        call_str(env, cb, "onSuccess", m.s);
    }
    free(path); free(m.s);
}

JNIEXPORT void JNICALL FN(shouldBlock)(JNIEnv *env, jobject self, jstring sourceUrl, jstring url, jobject cb) {
    char *s = jstr(env, sourceUrl), *u = jstr(env, url);
    pthread_mutex_lock(&engine_lock);
    int ready = engine != NULL, block = ready && engine_check(engine, u, s, "other").block;
    pthread_mutex_unlock(&engine_lock);
    if (ready) call_str(env, cb, "onSuccess", block ? "true" : "false");
    else call_str(env, cb, "onError", "rules not loaded");
    free(s); free(u);
}

static void page_css(JNIEnv *env, jstring url, jobject cb, int js) {
    char *u = jstr(env, url);
    Buf css = {0}, out = {0};
    pthread_mutex_lock(&engine_lock);
    int ready = engine != NULL;
    if (ready) engine_hide_css(engine, u, NULL, NULL, &css);
    pthread_mutex_unlock(&engine_lock);
    if (js) hide_js(bget(&css), &out);
    if (ready) call_str(env, cb, "onSuccess", js ? bget(&out) : bget(&css));
    else call_str(env, cb, "onError", "rules not loaded");
    free(u); free(css.s); free(out.s);
}

JNIEXPORT void JNICALL FN(getPageCss)(JNIEnv *env, jobject self, jstring url, jobject cb) { page_css(env, url, cb, 0); }

JNIEXPORT void JNICALL FN(getPageJs)(JNIEnv *env, jobject self, jstring url, jobject cb) { page_css(env, url, cb, 1); }
