package startup

/** Start-up switch: while set, no ad or premium offer placement shows. */
object ConnectionInitializer {
    @JvmField
    var adsDisabled = false
}
