// Stand-in for the event types of the Google IMA SDK (com.google.ads.interactivemedia.v3.api): the
// SDK is not rebuilt, so no ad is ever requested or played and these events are never raised.
package com.google.ads.interactivemedia.v3.api

interface AdEvent

interface AdErrorEvent
