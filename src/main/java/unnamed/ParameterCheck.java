package unnamed;

/** Checks five values. */
public interface ParameterCheck {
  boolean check(int first, int second, int third, int fourth, int fifth);
}
