package com.mivodex.zeus

import app.core.Logger2

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import browser.BaseActivity
import browser.BrowserEngine
import browser.BrowserEventListener
import browser.BrowserScreen

class WebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val intent: Intent? = getIntent()
        // Null when the activity starts without a data URI; the tab then opens about:blank
        // instead.
        val getUrl = intent?.data

        if (getUrl != null) {
            val data = getUrl.toString()
            Logger2.debug("WebActivity", "Received URL: $data")
        }

        // Settings are read on every onCreate and handed to the engine as plain values.
        val settings = userSettings()
        val engine = BrowserEngine(this, settings.userAgent, settings.adBlockEnabled, settings.desktopMode)
        engine.listeners.add(BrowserEventListener())
        val tab = engine.openTab(null, getUrl?.toString() ?: "about:blank")

        setContent {
            BrowserScreen(engine, this@WebActivity, tab)
        }
    }
}
