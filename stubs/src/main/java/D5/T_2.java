// Stands in for gRPC's Subchannel (obfuscated name): a = getAddresses, f = requestConnection.
package D5;

public abstract class T_2 {
  public abstract C_2 a();

  public abstract void f();
}
