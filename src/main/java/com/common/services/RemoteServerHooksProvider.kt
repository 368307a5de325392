package com.common.services

import appstate.AppDependencies

/** Implemented by the Application: what [RemoteServerService] takes from the app. */
interface RemoteServerHooksProvider {
    val appDependencies: AppDependencies
}
