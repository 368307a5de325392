package app.request

/** Where an upload stands: waiting for the user, receiving, saved, or failed. */
enum class UploadState {
    Pending,
    Uploading,
    Success,
    Error,
}
