// Stand-in for Firebase Performance's app-start trace (com.google.firebase.perf.metrics): never started.
package com.google.firebase.perf.metrics

class AppStartTrace
