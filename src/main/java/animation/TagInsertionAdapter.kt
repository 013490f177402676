package animation

/** Listener a checklist item's edit text accepts. */
interface TagInsertionAdapter
