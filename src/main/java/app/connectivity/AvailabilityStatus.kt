package app.connectivity

/** Whether the device has a validated internet connection; Unknown until it has been checked. */
enum class AvailabilityStatus { Unknown, Available, Unavailable }
