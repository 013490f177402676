// Stands in for a data binding callback (obfuscated name) that the dispatching holder implements;
// its calls are made through the holder's other interfaces.
package androidx.databinding

interface c_2
