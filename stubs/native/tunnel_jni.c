/* Stand-in for the tunnel part of the native library "rustcommon"
 * (com.common.components.vpn.TunnelServer): reports itself available; startProxy listens on
 * 127.0.0.1:3080, the proxy TunnelServer points the WebView and its own clients at, and forwards
 * plainly, with no tunnel and no change of country or DNS: a request with an absolute http URI goes
 * to its host with the origin-form path, a CONNECT is answered 200 and its bytes relayed both ways;
 * nativeStopProxy closes the port. It counts the bytes it moves and logs through TunnelServer.log
 * once initLogging gave it. */
#include "jni_util.h"
#include <pthread.h>
#include <poll.h>
#include <errno.h>
#include <stdint.h>
#include <strings.h>
#include <unistd.h>
#include <netdb.h>
#include <netinet/in.h>
#include <sys/socket.h>

#define PROXY_PORT 3080  /* the port of TunnelServer's proxy rule and getCurrentProxy */

static jobject logger;  /* global ref to the TunnelServer given to initLogging */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;  /* guards the listener */
static int listener = -1;
static pthread_t acceptor;
static long long transferred;

static void tlog(JNIEnv *env, const char *level, const char *msg) {
    if (!logger) return;
    jclass c = (*env)->GetObjectClass(env, logger);
    jmethodID m = (*env)->GetMethodID(env, c, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m) (*env)->CallVoidMethod(env, logger, m, (*env)->NewStringUTF(env, level),
                                  (*env)->NewStringUTF(env, "tunnel"), (*env)->NewStringUTF(env, msg));
}

static int send_all(int fd, const char *p, size_t n) {
    while (n) {
        ssize_t w = send(fd, p, n, MSG_NOSIGNAL);
        if (w <= 0) return -1;
        __atomic_add_fetch(&transferred, w, __ATOMIC_RELAXED);
        p += w;
        n -= w;
    }
    return 0;
}

/* A connection to host:port; -1 when none can be made. */
static int dial(const char *host, const char *port) {
    struct addrinfo hints = {.ai_socktype = SOCK_STREAM}, *ai, *a;
    if (getaddrinfo(host, port, &hints, &ai)) return -1;
    int fd = -1;
    for (a = ai; a && fd < 0; a = a->ai_next) {
        fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
        if (fd >= 0 && connect(fd, a->ai_addr, a->ai_addrlen)) { close(fd); fd = -1; }
    }
    freeaddrinfo(ai);
    return fd;
}

/* Splits "host[:port]" (a host in brackets too) in place. */
static void split_host(char *auth, char **host, const char **port, const char *dflt) {
    char *colon = strrchr(auth, ':');
    if (colon && !strchr(colon, ']')) { *colon = 0; *port = colon + 1; } else *port = dflt;
    if (*auth == '[') { auth++; char *e = strchr(auth, ']'); if (e) *e = 0; }
    *host = auth;
}

/* Moves bytes both ways until one side ends. */
static void relay(int a, int b) {
    struct pollfd p[2] = {{a, POLLIN, 0}, {b, POLLIN, 0}};
    char buf[16384];
    for (;;) {
        if (poll(p, 2, -1) < 0 && errno != EINTR) return;
        for (int i = 0; i < 2; i++) {
            if (!p[i].revents) continue;
            ssize_t n = recv(p[i].fd, buf, sizeof buf, 0);
            if (n <= 0 || send_all(p[1 - i].fd, buf, n)) return;
        }
    }
}

/* One client of the proxy: its request's head, then the relay. */
static void *serve(void *arg) {
    int c = (int)(intptr_t)arg, s = -1;
    Buf head = {0}, req = {0};
    char buf[16384], method[16], target[4096], version[16], *end = NULL;
    ssize_t n;
    while (!end && head.n < 65536 && (n = recv(c, buf, sizeof buf, 0)) > 0) {
        bput(&head, buf, n);
        end = strstr(head.s, "\r\n\r\n");
    }
    if (end && sscanf(head.s, "%15s %4095s %15s", method, target, version) == 3) {
        char *host, *body = end + 4;
        const char *port, *answer = "HTTP/1.1 502 Bad Gateway\r\nConnection: close\r\n\r\n";
        size_t nbody = head.n - (body - head.s);
        if (!strcmp(method, "CONNECT")) {
            split_host(target, &host, &port, "443");
            if ((s = dial(host, port)) >= 0) answer = "HTTP/1.1 200 Connection established\r\n\r\n";
            bput(&req, body, nbody);
        } else if (!strncasecmp(target, "http://", 7)) {
            /* The request line with the origin-form path, the headers but the proxy's, then what
             * came of the body. */
            char *auth = target + 7, *path = strchr(auth, '/');
            bfmt(&req, "%s ", method);
            bstr(&req, path ? path : "/");
            bfmt(&req, " %s\r\n", version);
            if (path) *path = 0;
            for (char *line = strstr(head.s, "\r\n") + 2; line < end; line = strstr(line, "\r\n") + 2)
                if (strncasecmp(line, "Connection:", 11) && strncasecmp(line, "Proxy-Connection:", 17))
                    bput(&req, line, strstr(line, "\r\n") + 2 - line);
            bstr(&req, "Connection: close\r\n\r\n");
            bput(&req, body, nbody);
            split_host(auth, &host, &port, "80");
            if ((s = dial(host, port)) >= 0) answer = "";
        } else {
            answer = "HTTP/1.1 400 Bad Request\r\nConnection: close\r\n\r\n";
        }
        if (!send_all(c, answer, strlen(answer)) && s >= 0 && !send_all(s, bget(&req), req.n)) relay(c, s);
    }
    if (s >= 0) close(s);
    close(c);
    free(head.s);
    free(req.s);
    return NULL;
}

static void *accept_loop(void *arg) {
    int fd = (int)(intptr_t)arg, c;
    pthread_t t;
    /* Ends once nativeStopProxy shuts the listener down. */
    while ((c = accept(fd, NULL, NULL)) >= 0 || errno == EINTR || errno == ECONNABORTED) {
        if (c < 0) continue;
        if (pthread_create(&t, NULL, serve, (void *)(intptr_t)c)) close(c); else pthread_detach(t);
    }
    return NULL;
}

static void stop_listening(void) {
    if (listener < 0) return;
    shutdown(listener, SHUT_RDWR);
    pthread_join(acceptor, NULL);
    close(listener);
    listener = -1;
}

#define FN(name) Java_com_common_components_vpn_TunnelServer_##name

JNIEXPORT jstring JNICALL FN(startProxy)(JNIEnv *env, jobject self, jstring storageDir, jstring mode,
                                         jstring countryCode, jstring dnsServer) {
    char *m = jstr(env, mode), *cc = jstr(env, countryCode);
    Buf msg = {0};
    struct sockaddr_in a = {.sin_family = AF_INET, .sin_port = htons(PROXY_PORT), .sin_addr.s_addr = htonl(INADDR_LOOPBACK)};
    int one = 1, ok = 0;
    pthread_mutex_lock(&lock);
    stop_listening();
    int fd = socket(AF_INET, SOCK_STREAM, 0);
    setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    if (bind(fd, (struct sockaddr *)&a, sizeof a) || listen(fd, 64)
        || (errno = pthread_create(&acceptor, NULL, accept_loop, (void *)(intptr_t)fd))) {
        bfmt(&msg, "cannot listen on 127.0.0.1:%d: %s", PROXY_PORT, strerror(errno));
        close(fd);
    } else {
        listener = fd;
        __atomic_store_n(&transferred, 0, __ATOMIC_RELAXED);
        ok = 1;
    }
    pthread_mutex_unlock(&lock);
    if (ok) {
        bfmt(&msg, "proxy started on 127.0.0.1:%d, mode %s, country %s", PROXY_PORT, m, *cc ? cc : "any");
        tlog(env, "INFO", msg.s);
    }
    jstring r = (*env)->NewStringUTF(env, ok ? "" : msg.s);  /* empty: success */
    free(m); free(cc); free(msg.s);
    return r;
}

JNIEXPORT jstring JNICALL FN(nativeStopProxy)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    stop_listening();
    pthread_mutex_unlock(&lock);
    tlog(env, "INFO", "proxy stopped");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jlong JNICALL FN(nativeGetBytesTransferred)(JNIEnv *env, jobject self) {
    return __atomic_load_n(&transferred, __ATOMIC_RELAXED);
}

JNIEXPORT jstring JNICALL FN(nativeIsTunnelAvailable)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "true");
}

JNIEXPORT void JNICALL FN(initLogging)(JNIEnv *env, jobject self, jobject server, jobject cb) {
    if (logger) (*env)->DeleteGlobalRef(env, logger);
    logger = (*env)->NewGlobalRef(env, server);
    call_str(env, cb, "onSuccess", "logging to TunnelServer.log");
}
