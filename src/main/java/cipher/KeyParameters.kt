package cipher

// Marks a value usable as key material or parameters of a cipher.
interface KeyParameters
