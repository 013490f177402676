// Stands in for Room's RoomOpenHelper (obfuscated A.a_2): the open callback that creates, migrates and checks the schema.
package A

import C6.g_2
import androidx.room.RoomOpenHelper

class a_2(config: g_2, delegate: RoomOpenHelper.Delegate, identityHash: String, legacyHash: String) :
    RoomOpenHelper(config.configuration, delegate, identityHash, legacyHash)
