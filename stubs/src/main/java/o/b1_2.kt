// Stands in for an appcompat menu callback (obfuscated name) that the dispatching holder implements;
// its calls are made through the holder's other interfaces.
package o

interface b1_2
