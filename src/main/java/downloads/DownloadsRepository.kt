package downloads

/** The app's downloads repository, one per process (ServiceContainer.downloadsRep). */
class DownloadsRepository
