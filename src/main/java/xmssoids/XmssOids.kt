/*
 * Two dotted identifier strings, kept as compile-time constants named xmss and xmssMt.
 */
package xmssoids

object XmssOids {
    const val xmss = "0.4.0.127.0.15.1.1.13.0"
    const val xmssMt = "0.4.0.127.0.15.1.1.14.0"
}
