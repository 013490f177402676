package entries

/** A type that is looked up in a TypeRegistry. */
interface RegistryEntry
