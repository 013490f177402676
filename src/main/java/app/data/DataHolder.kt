package app.data

/** The data one ViewHelper constructor keeps with its message and app values. */
class DataHolder
