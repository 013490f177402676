// Stands in for an outside libraries' shared callback class (obfuscated name) whose kind picks
// the behaviour. Kind 4: an image-available listener that tells the listener b of the reader a
// (a wrapping reader) instead of the reader that fired.
package B;

public final class f_2 implements E.L_2 {
  public final int kind;
  public final Object a;
  public final Object b;

  public f_2(int kind, Object a, Object b) {
    this.kind = kind;
    this.a = a;
    this.b = b;
  }

  @Override
  public void a(E.M_2 reader) {
    ((E.L_2) b).a((E.M_2) a);
  }
}
