package drawer

object DrawerDefaults {
    // The alpha of the drawer's default scrim colour 0x99000000.
    const val SCRIM_ALPHA: Int = 0x99
}
