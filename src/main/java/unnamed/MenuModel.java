package unnamed;

/** A menu. */
public class MenuModel {
}
