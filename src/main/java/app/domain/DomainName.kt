package app.domain

import com.google.common.net.InternetDomainName

/** A host name; [rootDomain] is its registrable domain under the public suffix list. */
class DomainName(val value: String?) {
    fun rootDomain(): DomainName = DomainName(InternetDomainName.from(value!!).topPrivateDomain().toString())
}
