package com.calbetor.idcac

import android.content.Context

/** Holds the application context that RsIdcac finds the native library's folder through. */
object LibLoader {
    lateinit var appContext: Context
}
