package unnamed;

/** Takes the values of a LiveData. */
public interface Observer {
    void onChanged(Object value);
}
