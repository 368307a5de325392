package gd

/** A site setting's new value, as the site settings' update takes it (null there leaves the setting as it is). */
class BooleanWrapper(val value: Boolean)
