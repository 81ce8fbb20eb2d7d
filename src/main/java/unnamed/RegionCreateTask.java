package unnamed;

import java.util.Map;

import kotlin.Unit;

/**
 * Downloads a region: the definition map (see RegionRegistry.definition), the metadata kept with
 * it, and the id under which its events go to Dart. Answers the region's JSON.
 */
public final class RegionCreateTask implements ResultConsumer {
    public final MapLibreOfflineHandler handler;
    public final Map definition;
    public final Map metadata;
    public final long id;

    public RegionCreateTask(MapLibreOfflineHandler handler, Map definition, Map metadata, long id) {
        this.handler = handler;
        this.definition = definition;
        this.metadata = metadata;
        this.id = id;
    }

    @Override
    public Object invoke(Object argument) {
        RegionCallback callback = (RegionCallback) argument;
        float density = handler.context.getResources().getDisplayMetrics().density;
        RegionRegistry.manager(handler.context).listOfflineRegions(new RegionListCallback(callback, handler.context,
                RegionRegistry.definition(definition, density), new com.google.gson.Gson().toJson(metadata), handler.messenger.listener(id)));
        return Unit.INSTANCE;
    }
}
