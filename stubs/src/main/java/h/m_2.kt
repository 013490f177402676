// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated name).
package h

import androidx.appcompat.app.AppCompatActivity

open class m_2 : AppCompatActivity()
