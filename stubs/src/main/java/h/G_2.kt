// Stands in for androidx.appcompat.app.AppCompatDialog (obfuscated name), as the type h.j_2 is seen as.
package h

interface G_2 : android.content.DialogInterface
