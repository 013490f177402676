package app.inject

/** The settings a component is built with. */
class Configuration
