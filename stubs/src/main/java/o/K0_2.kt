// Stands in for an appcompat toolbar callback (obfuscated name) that the dispatching holder
// implements; its calls are made through the holder's other interfaces.
package o

interface K0_2
