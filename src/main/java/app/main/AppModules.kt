@file:JvmName("AppModulesKt")

package app.main

import app.di.ServiceContainer
import com.mivodex.zeus.App

// Throws if the app module has not been initialised yet
fun getAppModule(): ServiceContainer {
    return App.appGraph!!
}
