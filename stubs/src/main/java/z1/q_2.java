// Stands in for a list adapter's item holder (obfuscated name).
package z1;

public class q_2 {
}
