package unnamed;

/** The engine's texture registry as plug-ins get it (only handed on by reference here). */
public interface TextureStore {
}
