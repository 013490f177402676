// Stands in for androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener (obfuscated name).
package o

import androidx.appcompat.widget.PopupMenu

interface Q0_2 : PopupMenu.OnMenuItemClickListener
