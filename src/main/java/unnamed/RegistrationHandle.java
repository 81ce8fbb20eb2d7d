package unnamed;

/** Undoes a registration. */
public interface RegistrationHandle {
  void dispose();
}
