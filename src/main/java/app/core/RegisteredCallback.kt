package app.core

/** A callback registered with a camera, run on the executor it was registered with. */
interface RegisteredCallback
