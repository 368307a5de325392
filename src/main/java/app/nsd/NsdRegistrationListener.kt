/*
 * Receives NsdManager's registration callbacks for the given owner: each successful registration
 * appends the service name to the owner's registeredServices list, while failures and
 * unregistration are only logged under the NsdHelper tag and change no state.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.identity.AppSetIdHelper
import app.core.Logger2

class NsdRegistrationListener(private val owner: AppSetIdHelper) : NsdManager.RegistrationListener {
        override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
            (owner.registeredServices as MutableList<String>).add(serviceInfo.serviceName)
            Logger2.d("NsdHelper", "Service registered: " + serviceInfo.serviceName, null)
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Logger2.e("NsdHelper", "Service registration failed: $errorCode", null)
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Logger2.e("NsdHelper", "Service unregistration failed: $errorCode", null)
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
            Logger2.d("NsdHelper", "Service unregistered: $serviceInfo", null)
        }
    }
