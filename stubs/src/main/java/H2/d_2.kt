// Stands in for Glide's Transition (obfuscated name).
package H2

import com.bumptech.glide.request.transition.Transition

interface d_2 : Transition<Any>
