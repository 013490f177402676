package core

/** A camera capture session kept in its repository until it has closed. */
abstract class CaptureSession(@JvmField val repository: Repository) {

    /** Finishes closing this session. */
    abstract fun finishClose()

    /** The sessions being created and closed. */
    class Repository {
        @JvmField
        val lock = Any()

        @JvmField
        val creatingSessions = LinkedHashSet<CaptureSession>()

        @JvmField
        val closingSessions = LinkedHashSet<CaptureSession>()

        fun getSessions(): List<CaptureSession> = synchronized(lock) { (creatingSessions + closingSessions).toList() }
    }
}
