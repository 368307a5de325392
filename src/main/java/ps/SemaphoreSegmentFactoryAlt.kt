package ps

// Creates the segment that follows the given one, with the given id
internal val CREATE_SEGMENT: (Long, SemaphoreSegment) -> SemaphoreSegment = ::createSegment
