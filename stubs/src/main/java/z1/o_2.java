// Stands in for a list adapter (obfuscated name) that callbacks act on: d, g and f act on one
// holder, b and e on the whole list.
package z1;

public abstract class o_2 {
  public abstract void b();

  public abstract void d(q_2 holder);

  public abstract void e();

  public abstract void f(q_2 holder);

  public abstract void g(q_2 holder);
}
