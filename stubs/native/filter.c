/* Stand-in filter-rule engine shared by rustcommon (ad blocking) and idcac (cookie banners):
 * parses filter lists and matches them against request URLs and page hosts. */
#include "filter.h"
#include <ctype.h>
#include <pthread.h>

enum { T_DOCUMENT = 1, T_SUBDOCUMENT = 2, T_SCRIPT = 4, T_IMAGE = 8, T_STYLESHEET = 16,
       T_XHR = 32, T_FONT = 64, T_MEDIA = 128, T_OTHER = 256, T_ALL = 511 };
static const char *type_names[] = {"document", "subdocument", "script", "image", "stylesheet",
                                   "xmlhttprequest", "font", "media", "other", NULL};

typedef struct {
    char *pat, *text, *domains;  /* domains: $domain= list, '|'-separated, or NULL */
    int exception, important, host_anchor, start_anchor, end_anchor, types, party; /* party: 0 any, 1 third, 2 first */
} NetRule;
typedef struct { char *hosts, *sel; } HideRule;  /* hosts: ','-separated, NULL for generic */

struct Engine {
    pthread_mutex_t lock;
    NetRule *net; int nnet;
    HideRule *hide; int nhide;
};

Engine *engine_new(void) {
    Engine *e = calloc(1, sizeof *e);
    pthread_mutex_init(&e->lock, NULL);
    return e;
}

void engine_free(Engine *e) {
    if (!e) return;
    for (int i = 0; i < e->nnet; i++) { free(e->net[i].pat); free(e->net[i].text); free(e->net[i].domains); }
    for (int i = 0; i < e->nhide; i++) { free(e->hide[i].hosts); free(e->hide[i].sel); }
    free(e->net); free(e->hide);
    pthread_mutex_destroy(&e->lock);
    free(e);
}

int engine_rule_count(Engine *e) { return e->nnet + e->nhide; }

static char *lower(const char *s, size_t n) {
    char *r = malloc(n + 1);
    for (size_t i = 0; i < n; i++) r[i] = tolower((unsigned char)s[i]);
    r[n] = 0;
    return r;
}

char *url_host(const char *url) {
    const char *p = strstr(url, "://");
    p = p ? p + 3 : url;
    const char *at = p, *end = p + strcspn(p, "/?#");
    for (const char *q = p; q < end; q++) if (*q == '@') at = q + 1;  /* user info */
    const char *colon = memchr(at, ':', end - at);
    return lower(at, (colon ? colon : end) - at);
}

/* host is d or a subdomain of d */
static int host_in(const char *host, const char *d, size_t dn) {
    size_t hn = strlen(host);
    if (dn == 0 || hn < dn || strncmp(host + hn - dn, d, dn) != 0) return 0;
    return hn == dn || host[hn - dn - 1] == '.';
}

/* A host list (a,~b,c): 1 when host is in it and not excluded; a list of exclusions alone takes any other host. */
static int hosts_match(const char *list, char sepc, const char *host) {
    int any_include = 0, included = 0;
    for (const char *p = list; *p;) {
        size_t n = strcspn(p, sepc == ',' ? "," : "|");
        int neg = *p == '~';
        if (neg) { if (host_in(host, p + 1, n - 1)) return 0; }
        else { any_include = 1; if (host_in(host, p, n)) included = 1; }
        p += n; if (*p) p++;
    }
    return included || !any_include;
}

/* The last two labels of a host, for first/third party. */
static const char *site_of(const char *host) {
    const char *last = strrchr(host, '.');
    if (!last) return host;
    for (const char *p = last - 1; p >= host; p--) if (*p == '.') return p + 1;
    return host;
}

static int is_sep(char c) {
    return c == 0 || !(isalnum((unsigned char)c) || c == '_' || c == '-' || c == '.' || c == '%');
}

/* Pattern with * (anything) and ^ (separator or end) against s. */
static int glob(const char *p, const char *s, int end) {
    while (*p) {
        if (*p == '*') {
            p++;
            do { if (glob(p, s, end)) return 1; } while (*s++);
            return 0;
        }
        if (*p == '^') {
            if (*s == 0) { p++; continue; }
            if (!is_sep(*s)) return 0;
        } else if (*p != *s) return 0;
        p++; s++;
    }
    return !end || *s == 0;
}

static int type_bit(const char *name, size_t n) {
    for (int i = 0; type_names[i]; i++)
        if (strlen(type_names[i]) == n && strncmp(type_names[i], name, n) == 0) return 1 << i;
    return 0;
}

/* Reads $options; 0 when one is not understood (the rule is then left out). */
static int parse_options(NetRule *r, const char *o) {
    int inc = 0, exc = 0;
    while (*o) {
        size_t n = strcspn(o, ",");
        int neg = *o == '~';
        const char *name = o + neg; size_t nn = n - neg;
        int bit = type_bit(name, nn);
        if (bit) { if (neg) exc |= bit; else inc |= bit; }
        else if (!neg && nn == 9 && !strncmp(name, "important", 9)) r->important = 1;
        else if ((nn == 11 && !strncmp(name, "third-party", 11)) || (nn == 2 && !strncmp(name, "3p", 2))) r->party = neg ? 2 : 1;
        else if ((nn == 11 && !strncmp(name, "first-party", 11)) || (nn == 2 && !strncmp(name, "1p", 2))) r->party = neg ? 1 : 2;
        else if (!neg && nn > 7 && !strncmp(name, "domain=", 7)) r->domains = lower(name + 7, nn - 7);
        else return 0;
        o += n; if (*o) o++;
    }
    r->types = (inc ? inc : T_ALL) & ~exc;
    return 1;
}

static void add_line(Engine *e, const char *line, size_t len) {
    while (len && isspace((unsigned char)line[len - 1])) len--;
    while (len && isspace((unsigned char)*line)) { line++; len--; }
    if (!len || *line == '!' || *line == '[') return;
    char *l = strndup(line, len);
    char *hash = strstr(l, "##");
    if (strstr(l, "#@#") || strstr(l, "#?#") || strstr(l, "#$#") || strstr(l, "#%#") || (hash && hash[2] == '+')) {
        free(l); return;                                  /* exceptions, extended CSS and scriptlets: not read */
    }
    if (hash) {
        if (hash[2]) {
            e->hide = realloc(e->hide, (e->nhide + 1) * sizeof *e->hide);
            e->hide[e->nhide].hosts = hash == l ? NULL : lower(l, hash - l);
            e->hide[e->nhide++].sel = strdup(hash + 2);
        }
        free(l); return;
    }
    NetRule r = {0};
    r.types = T_ALL;
    const char *p = l;
    if (!strncmp(p, "@@", 2)) { r.exception = 1; p += 2; }
    size_t n = strlen(p);
    if (n >= 2 && *p == '/' && p[n - 1] == '/') { free(l); return; }  /* regular expressions: not read */
    char *dollar = strrchr(p, '$');
    if (dollar) {
        if (!parse_options(&r, dollar + 1)) { free(r.domains); free(l); return; }
        n = dollar - p;
    }
    if (n >= 2 && !strncmp(p, "||", 2)) { r.host_anchor = 1; p += 2; n -= 2; }
    else if (n && *p == '|') { r.start_anchor = 1; p++; n--; }
    if (n && p[n - 1] == '|') { r.end_anchor = 1; n--; }
    if (!n && !r.host_anchor) { free(r.domains); free(l); return; }
    r.pat = lower(p, n);
    r.text = strndup(line, len);
    e->net = realloc(e->net, (e->nnet + 1) * sizeof *e->net);
    e->net[e->nnet++] = r;
    free(l);
}

int engine_add_list(Engine *e, const char *text) {
    pthread_mutex_lock(&e->lock);
    int before = e->nnet + e->nhide;
    while (*text) {
        size_t n = strcspn(text, "\n");
        add_line(e, text, n);
        text += n; if (*text) text++;
    }
    int added = e->nnet + e->nhide - before;
    pthread_mutex_unlock(&e->lock);
    return added;
}

static int rule_matches(const NetRule *r, const char *u, const char *host, const char *src_host, int type) {
    if (!(r->types & type)) return 0;
    if (r->party && *src_host) {
        int third = strcmp(site_of(host), site_of(src_host)) != 0;
        if ((r->party == 1) != third) return 0;
    }
    if (r->domains && !hosts_match(r->domains, '|', src_host)) return 0;
    if (r->start_anchor) return glob(r->pat, u, r->end_anchor);
    if (r->host_anchor) {
        const char *h = strstr(u, "://");
        h = h ? h + 3 : u;
        const char *hend = h + strcspn(h, "/?#");
        for (const char *q = h; q < hend; q++)
            if ((q == h || q[-1] == '.') && glob(r->pat, q, r->end_anchor)) return 1;
        return 0;
    }
    for (const char *q = u; *q; q++) if (glob(r->pat, q, r->end_anchor)) return 1;
    return 0;
}

Decision engine_check(Engine *e, const char *url, const char *source_url, const char *type) {
    Decision d = {0, 0, ""};
    char *u = lower(url, strlen(url)), *host = url_host(url), *src = url_host(source_url);
    int t = type_bit(type, strlen(type));
    if (!t) t = T_OTHER;
    pthread_mutex_lock(&e->lock);
    const NetRule *blocking = NULL, *allowing = NULL;
    for (int i = 0; i < e->nnet; i++) {
        const NetRule *r = &e->net[i];
        if (r->exception ? allowing != NULL : (blocking && blocking->important)) continue;
        if (rule_matches(r, u, host, src, t)) {
            if (r->exception) allowing = r;
            else if (!blocking || r->important) blocking = r;
        }
    }
    if (blocking && (blocking->important || !allowing)) { d.block = 1; d.important = blocking->important; d.filter = blocking->text; }
    else if (blocking) d.filter = allowing->text;
    pthread_mutex_unlock(&e->lock);
    free(u); free(host); free(src);
    return d;
}

/* The class or id that a generic selector starts with ('.' or '#'), else 0. */
static size_t key_of(const char *sel, char *kind) {
    *kind = *sel;
    if (*sel != '.' && *sel != '#') return 0;
    size_t n = 1;
    while (sel[n] && (isalnum((unsigned char)sel[n]) || sel[n] == '-' || sel[n] == '_')) n++;
    return n - 1;
}

static int listed(const char *list, const char *name, size_t n) {
    const char *d = " ,;\"'[]\t\n";
    for (const char *p = list + strspn(list, d); *p; p += strspn(p, d)) {
        size_t m = strcspn(p, d);
        if (m == n && !strncmp(p, name, n)) return 1;
        p += m;
    }
    return 0;
}

void engine_hide_css(Engine *e, const char *url, const char *classes, const char *ids, Buf *out) {
    char *host = url_host(url);
    int keyed_only = classes != NULL;
    pthread_mutex_lock(&e->lock);
    for (int i = 0; i < e->nhide; i++) {
        const HideRule *r = &e->hide[i];
        char kind;
        size_t k = key_of(r->sel, &kind);
        int take;
        if (keyed_only) take = !r->hosts && k && listed(kind == '.' ? classes : ids, r->sel + 1, k);
        else take = r->hosts ? hosts_match(r->hosts, ',', host) : !k;
        if (!take) continue;
        if (out->n) bstr(out, ",");
        bstr(out, r->sel);
    }
    pthread_mutex_unlock(&e->lock);
    if (out->n) bstr(out, "{display:none!important}");
    free(host);
}

void hide_js(const char *css, Buf *out) {
    if (!*css) return;
    bstr(out, "(function(){var s=document.createElement('style');s.textContent=");
    bjson(out, css);
    bstr(out, ";(document.head||document.documentElement).appendChild(s);})();");
}
