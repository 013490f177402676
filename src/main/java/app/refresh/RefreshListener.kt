package app.refresh

// Told to drop what it holds and load again.
interface RefreshListener {
    fun resetAndRefresh()
}
