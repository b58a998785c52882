// Stand-in for the ad SDK's query store (not the real SDK): the query slots by name. The signals collector writes
// them as entries and the adapter reads them as querySlots: one map under both names.
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStorage<T> {
    public final Map<String, T> entries = new ConcurrentHashMap<>();
    public final Map<String, T> querySlots = entries;
}
