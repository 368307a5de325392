package source

/** Where a site's icon comes from: a bundled drawable (DrawableResPainter) or a url (DefaultUrlSource). */
abstract class Favicon
