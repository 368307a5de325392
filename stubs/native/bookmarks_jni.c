/* Stand-in for the native library "rust_bookmarks" (com.common.components.bookmarks.RsBookmarks):
 * a tree of folders and bookmarks under a root folder, kept in the file given to initStorage
 * (one line a node, written again after each change) and answered as the JSON of
 * models.BookmarkNode / FolderInfo. Unknown ids throw IllegalArgumentException. */
#include "jni_util.h"
#include <pthread.h>
#include <time.h>
#include <strings.h>

typedef struct Node {
    char id[37], updated[21];
    int folder;
    char *title, *url;
    struct Node *parent, **kids;
    int nkids;
} Node;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Node *root;
static char *store;

static void stamp(Node *n) {
    time_t t = time(NULL);
    strftime(n->updated, sizeof n->updated, "%Y-%m-%dT%H:%M:%SZ", gmtime(&t));
}

static Node *node_new(int folder, const char *title, const char *url) {
    Node *n = calloc(1, sizeof *n);
    unsigned char r[16];
    FILE *f = fopen("/dev/urandom", "rb");
    if (!f || fread(r, 1, 16, f) != 16) for (int i = 0; i < 16; i++) r[i] = rand();
    if (f) fclose(f);
    r[6] = (r[6] & 0x0f) | 0x40; r[8] = (r[8] & 0x3f) | 0x80;
    char *p = n->id;
    for (int i = 0; i < 16; i++) p += sprintf(p, (i == 4 || i == 6 || i == 8 || i == 10) ? "-%02x" : "%02x", r[i]);
    n->folder = folder;
    n->title = strdup(title);
    n->url = folder ? NULL : strdup(url);
    stamp(n);
    return n;
}

static void node_free(Node *n) {
    if (!n) return;
    for (int i = 0; i < n->nkids; i++) node_free(n->kids[i]);
    free(n->kids); free(n->title); free(n->url); free(n);
}

static void attach(Node *parent, Node *n, int index) {
    if (index < 0 || index > parent->nkids) index = parent->nkids;
    parent->kids = realloc(parent->kids, (parent->nkids + 1) * sizeof *parent->kids);
    memmove(parent->kids + index + 1, parent->kids + index, (parent->nkids - index) * sizeof *parent->kids);
    parent->kids[index] = n;
    parent->nkids++;
    n->parent = parent;
}

static int index_of(Node *n) {
    for (int i = 0; n->parent && i < n->parent->nkids; i++) if (n->parent->kids[i] == n) return i;
    return -1;
}

static void detach(Node *n) {
    int i = index_of(n);
    memmove(n->parent->kids + i, n->parent->kids + i + 1, (n->parent->nkids - i - 1) * sizeof *n->kids);
    n->parent->nkids--;
    n->parent = NULL;
}

static Node *find(Node *n, const char *id) {
    if (!n || !strcmp(n->id, id)) return n;
    for (int i = 0; i < n->nkids; i++) { Node *r = find(n->kids[i], id); if (r) return r; }
    return NULL;
}

/* Storage lines: folder flag, id, parent id, updated, title, url; tabs, newlines and backslashes escaped. */
static void esc(Buf *b, const char *s) {
    for (; s && *s; s++) {
        if (*s == '\t') bstr(b, "\\t"); else if (*s == '\n') bstr(b, "\\n"); else if (*s == '\\') bstr(b, "\\\\");
        else bput(b, s, 1);
    }
}
static void dump(Buf *b, Node *n) {
    bfmt(b, "%d\t%s\t%s\t%s\t", n->folder, n->id, n->parent ? n->parent->id : "", n->updated);
    esc(b, n->title); bstr(b, "\t"); esc(b, n->url); bstr(b, "\n");
    for (int i = 0; i < n->nkids; i++) dump(b, n->kids[i]);
}
static void save(void) {
    Buf b = {0}, tmp = {0};
    dump(&b, root);
    bstr(&tmp, store); bstr(&tmp, ".tmp");
    FILE *f = fopen(tmp.s, "wb");
    if (f) {
        fwrite(b.s, 1, b.n, f);
        if (fclose(f) == 0) rename(tmp.s, store);
    }
    free(b.s); free(tmp.s);
}
static char *field(char **p) {  /* next tab-separated field, unescaped in place */
    char *start = *p, *w = *p, *r = *p;
    for (; *r && *r != '\t'; r++) {
        if (*r == '\\' && r[1]) { r++; *w++ = *r == 't' ? '\t' : *r == 'n' ? '\n' : *r; }
        else *w++ = *r;
    }
    *p = *r ? r + 1 : r;
    *w = 0;
    return start;
}
static void load(char *text) {
    for (char *line = strtok(text, "\n"); line; line = strtok(NULL, "\n")) {
        char *p = line, *folder = field(&p), *id = field(&p), *parent = field(&p), *updated = field(&p),
             *title = field(&p), *url = field(&p);
        Node *n = node_new(*folder == '1', title, url);
        snprintf(n->id, sizeof n->id, "%s", id);
        snprintf(n->updated, sizeof n->updated, "%s", updated);
        Node *up = root ? find(root, parent) : NULL;
        if (!root) root = n;
        else if (up && up->folder) attach(up, n, -1);
        else node_free(n);
    }
}

static void json_node(Buf *b, Node *n, int deep) {
    bstr(b, "{\"id\":"); bjson(b, n->id);
    bstr(b, ",\"title\":"); bjson(b, n->title);
    if (n->url) { bstr(b, ",\"url\":"); bjson(b, n->url); }
    bstr(b, ",\"updated_at\":"); bjson(b, n->updated);
    bstr(b, n->folder ? ",\"node_type\":\"folder\"" : ",\"node_type\":\"url\"");
    if (n->parent) { bstr(b, ",\"parent_id\":"); bjson(b, n->parent->id); }
    bstr(b, ",\"children\":[");
    for (int i = 0; deep && i < n->nkids; i++) { if (i) bstr(b, ","); json_node(b, n->kids[i], 1); }
    bstr(b, "]}");
}

/* Collects into b (a JSON array body) the bookmarks of n's subtree that match. */
static void search(Buf *b, Node *n, const char *query, int by_url) {
    if (!n->folder && (by_url ? !strcmp(n->url, query)
                              : (strcasestr(n->title, query) || strcasestr(n->url, query)))) {
        if (b->n > 1) bstr(b, ",");
        json_node(b, n, 0);
    }
    for (int i = 0; i < n->nkids; i++) search(b, n->kids[i], query, by_url);
}
static int count(Node *n, int folders) {
    int c = n->folder == folders && n != root;
    for (int i = 0; i < n->nkids; i++) c += count(n->kids[i], folders);
    return c;
}
static Node *folder_named(Node *n, const char *name) {
    if (n->folder && n != root && !strcmp(n->title, name)) return n;
    for (int i = 0; i < n->nkids; i++) { Node *r = folder_named(n->kids[i], name); if (r) return r; }
    return NULL;
}

/* Each call holds the lock; a failure message is thrown after it is released. */
#define BEGIN char err[160] = ""; pthread_mutex_lock(&lock); if (!root) snprintf(err, sizeof err, "storage not initialized"); else
#define NODE(var, jid) Node *var = lookup(env, jid, err); if (var)
#define END pthread_mutex_unlock(&lock); if (*err) throw_iae(env, err);
#define FN(name) Java_com_common_components_bookmarks_RsBookmarks_##name

static Node *lookup(JNIEnv *env, jstring jid, char *err) {
    char *id = jstr(env, jid);
    Node *n = find(root, id);
    if (!n) snprintf(err, 160, "no bookmark node %s", id);
    free(id);
    return n;
}

static jstring out(JNIEnv *env, Buf *b, const char *err) {
    jstring s = *err ? NULL : (*env)->NewStringUTF(env, bget(b));
    free(b->s);
    return s;
}

JNIEXPORT void JNICALL FN(initStorage)(JNIEnv *env, jobject self, jstring filePath) {
    char *path = jstr(env, filePath);
    pthread_mutex_lock(&lock);
    node_free(root); root = NULL;
    free(store); store = path;
    char *text = read_file(store);
    if (text) { load(text); free(text); }
    if (!root) { root = node_new(1, "root", NULL); save(); }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(shutdown)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (root) save();
    node_free(root); root = NULL;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jstring JNICALL FN(getRoot)(JNIEnv *env, jobject self) {
    Buf b = {0};
    BEGIN json_node(&b, root, 1);
    END return out(env, &b, err);
}

JNIEXPORT jstring JNICALL FN(getNode)(JNIEnv *env, jobject self, jstring id) {
    Buf b = {0};
    BEGIN { NODE(n, id) json_node(&b, n, 1); }
    END return out(env, &b, err);
}

static jstring add(JNIEnv *env, jstring parentId, jstring title, jstring url, int folder) {
    Buf b = {0};
    BEGIN {
        NODE(parent, parentId) {
            if (!parent->folder) snprintf(err, sizeof err, "%s is no folder", parent->id);
            else {
                char *t = jstr(env, title), *u = jstr(env, url);
                Node *n = node_new(folder, t, u);
                free(t); free(u);
                attach(parent, n, -1);
                save();
                bstr(&b, n->id);
            }
        }
    }
    END return out(env, &b, err);
}

JNIEXPORT jstring JNICALL FN(addFolder)(JNIEnv *env, jobject self, jstring parentId, jstring title) {
    return add(env, parentId, title, NULL, 1);
}

JNIEXPORT jstring JNICALL FN(addBookmark)(JNIEnv *env, jobject self, jstring parentId, jstring title, jstring url) {
    return add(env, parentId, title, url, 0);
}

static jstring find_all(JNIEnv *env, jstring query, int by_url) {
    Buf b = {0};
    char *q = jstr(env, query);
    BEGIN { bstr(&b, "["); search(&b, root, q, by_url); bstr(&b, "]"); }
    free(q);
    END return out(env, &b, err);
}

JNIEXPORT jstring JNICALL FN(searchBookmarks)(JNIEnv *env, jobject self, jstring query) { return find_all(env, query, 0); }

JNIEXPORT jstring JNICALL FN(searchBookmarksByUrl)(JNIEnv *env, jobject self, jstring url) { return find_all(env, url, 1); }

JNIEXPORT void JNICALL FN(updateNode)(JNIEnv *env, jobject self, jstring id, jstring title, jstring url) {
    BEGIN {
        NODE(n, id) {
            free(n->title); n->title = jstr(env, title);
            if (!n->folder) { free(n->url); n->url = jstr(env, url); }
            stamp(n);
            save();
        }
    }
    END
}

JNIEXPORT void JNICALL FN(deleteNode)(JNIEnv *env, jobject self, jstring id) {
    BEGIN {
        NODE(n, id) {
            if (n == root) snprintf(err, sizeof err, "the root cannot be deleted");
            else { detach(n); node_free(n); save(); }
        }
    }
    END
}

JNIEXPORT jstring JNICALL FN(getParentId)(JNIEnv *env, jobject self, jstring id) {
    Buf b = {0};
    BEGIN { NODE(n, id) bstr(&b, n->parent ? n->parent->id : ""); }
    END return out(env, &b, err);
}

JNIEXPORT jint JNICALL FN(getIndex)(JNIEnv *env, jobject self, jstring id) {
    int i = -1;
    BEGIN { NODE(n, id) i = index_of(n); }
    END return i;
}

JNIEXPORT jstring JNICALL FN(getChildren)(JNIEnv *env, jobject self, jstring id) {
    Buf b = {0};
    BEGIN {
        NODE(n, id) {
            bstr(&b, "[");
            for (int i = 0; i < n->nkids; i++) { if (i) bstr(&b, ","); json_node(&b, n->kids[i], 1); }
            bstr(&b, "]");
        }
    }
    END return out(env, &b, err);
}

JNIEXPORT jstring JNICALL FN(getTopLevelFolders)(JNIEnv *env, jobject self) {
    Buf b = {0};
    BEGIN {
        bstr(&b, "[");
        for (int i = 0, k = 0; i < root->nkids; i++) {
            Node *n = root->kids[i];
            if (!n->folder) continue;
            if (k++) bstr(&b, ",");
            bstr(&b, "{\"id\":"); bjson(&b, n->id); bstr(&b, ",\"title\":"); bjson(&b, n->title);
            bfmt(&b, ",\"children_count\":%d}", n->nkids);
        }
        bstr(&b, "]");
    }
    END return out(env, &b, err);
}

JNIEXPORT jstring JNICALL FN(getFolderByName)(JNIEnv *env, jobject self, jstring name) {
    Buf b = {0};
    char *s = jstr(env, name);
    BEGIN {
        Node *n = folder_named(root, s);
        if (n) json_node(&b, n, 1); else bstr(&b, "null");
    }
    free(s);
    END return out(env, &b, err);
}

JNIEXPORT jint JNICALL FN(getBookmarksCount)(JNIEnv *env, jobject self) {
    int c = 0;
    BEGIN c = count(root, 0);
    END return c;
}

JNIEXPORT jint JNICALL FN(getFoldersCount)(JNIEnv *env, jobject self) {
    int c = 0;
    BEGIN c = count(root, 1);
    END return c;
}

JNIEXPORT void JNICALL FN(moveTo)(JNIEnv *env, jobject self, jstring id, jstring newParentId, jint newIndex) {
    BEGIN {
        NODE(n, id) {
            NODE(parent, newParentId) {
                Node *up = parent;
                while (up && up != n) up = up->parent;
                if (up || !parent->folder) snprintf(err, sizeof err, "cannot move %s there", n->id);
                else { detach(n); attach(parent, n, newIndex); stamp(n); save(); }
            }
        }
    }
    END
}
