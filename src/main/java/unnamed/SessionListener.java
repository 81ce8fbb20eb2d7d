package unnamed;

public interface SessionListener extends BaseListener {}
