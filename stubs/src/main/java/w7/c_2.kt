// Stands in for a certificate (obfuscated name): java.security's Certificate, whose encoded form is
// written out.
package w7

typealias c_2 = java.security.cert.Certificate
