// Hand-on for the Mobile Ads stand-in under R8's name ih.k_2: the native ad's MediaContent
// (com.google.android.gms.ads.MediaContent), as the Java code names it.
package ih

interface k_2 : com.google.android.gms.ads.MediaContent
