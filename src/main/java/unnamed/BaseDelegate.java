/*
 * Abstract base whose constructors both pass 0 to BaseRequest.
 */
package unnamed;

public abstract class BaseDelegate extends BaseRequest {

  public BaseDelegate() {
    super(0);
  }

  public BaseDelegate(int ignored) {
    super(0);
  }

}
