package app.inject

/** The storage a component is built with. */
interface Store
