package app.nsd

import adblock.LogHelper
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.identity.AppSetIdHelper
import app.logging.Logs

class NsdRegistrationListener(private val owner: AppSetIdHelper) : NsdManager.RegistrationListener {
        override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
            (owner.registeredServices as MutableList<String>).add(serviceInfo.serviceName)
            Logs.d("Service registered: ", serviceInfo.serviceName, "NsdHelper", null)
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            LogHelper.e("NsdHelper", "Service registration failed: $errorCode", null)
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            LogHelper.e("NsdHelper", "Service unregistration failed: $errorCode", null)
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
            LogHelper.d("NsdHelper", "Service unregistered: $serviceInfo", null)
        }
    }
