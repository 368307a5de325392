/* Stand-in filter-rule engine for the native ad-block (rustcommon) and cookie-banner (idcac)
 * libraries: network rules (||host^, |anchors|, plain patterns with * and ^, @@ exceptions,
 * $options) and element-hiding rules (host##selector), matched for real. */
#ifndef FILTER_H
#define FILTER_H
#include "jni_util.h"
#include <pthread.h>

typedef struct Engine Engine;
typedef struct {
    int block, important;
    const char *filter;   /* the deciding rule's text, "" when none */
} Decision;

Engine *engine_new(void);
void engine_free(Engine *e);
/* Adds every rule of a list text; returns how many were taken. */
int engine_add_list(Engine *e, const char *text);
int engine_rule_count(Engine *e);
/* type: document, subdocument, script, image, stylesheet, xmlhttprequest, font, media, other ... */
Decision engine_check(Engine *e, const char *url, const char *source_url, const char *type);
/* Selectors that hide elements on url's host: host rules and generic rules not keyed by a class
 * or id. With classes/ids (lists of names in any separators) only the generic rules keyed by one of them. */
void engine_hide_css(Engine *e, const char *url, const char *classes, const char *ids, Buf *out);
/* A script that adds css to the page as a style element ("" for empty css). */
void hide_js(const char *css, Buf *out);
/* The lower-cased host of a URL (malloc'd). */
char *url_host(const char *url);
#endif
