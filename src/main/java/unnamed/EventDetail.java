package unnamed;

/** Details of a decoder event (how the format was reused). */
public final class EventDetail {
}
