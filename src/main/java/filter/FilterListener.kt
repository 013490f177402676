package filter

/** What a filter strip row tells when its filter is picked; the row binding holds it as a variable. */
interface FilterListener
