/*
 * Routes one kind of incoming channel message to a task on a ResultBridge. The kind, fixed at
 * construction, decides how the positional argument list is unpacked, which reply adapter wraps
 * the sink, which task is built and how it is scheduled. A task goes through execute, through
 * executeWrapped with a MethodChannelResultWrapper that pairs the adapter with a result factory,
 * or through executeFor keyed by one string argument. The same host serves every message this
 * dispatcher handles.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CommandDispatcher implements MessageHandler {
    /**
     * Selects the switch branch in onMessage: 0 to 28 pick explicit cases, and any other value,
     * negative included, falls to the default branch.
     */
    public final int kind;
    /**
     * Declared as ChannelHost, but every branch casts it to ResultBridge, so a host of another
     * type fails with ClassCastException on the first message rather than at construction.
     */
    public final ChannelHost host;

    /**
     * The parameter order is host then kind, the reverse of the field order.
     */
    public CommandDispatcher(ChannelHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Unpacks arguments as a List whose element types must match the branch exactly. A missing
     * element throws IndexOutOfBoundsException, a wrong type throws ClassCastException, and a null
     * where a primitive is unboxed throws NullPointerException. Elements kept as Double, Long,
     * String or Map may be null and are passed on as they are. This method writes nothing to the
     * sink itself; it only hands the sink to the adapter it builds.
     */
    @Override
    public final void onMessage(Object arguments, ListSink sink) {
        int kind = this.kind;
        ChannelHost host = this.host;
        // In each branch the adapter's int and the task's trailing int are fixed constants, so
        // branches sharing a task class differ only in those selectors. For example, kinds 0, 1, 7
        // and 25 all build SubscribeTask from the same two strings, with trailing values 4, 1, 5
        // and 0.
        switch (kind) {
            // Two strings at indices 0 and 1; the second is read inline while the task is built,
            // and the task runs directly with a ListResult adapter.
            case 0: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                ListResult resultExtractor = new ListResult(sink, 26);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new SubscribeTask(bridge, argument, (String) list.get(1), 4));
                break;
            }
            // Same layout and direct path as kind 0, but with a ListReply adapter and
            // SubscribeTask selector 1.
            case 1: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                ListReply resultExtractor = new ListReply(sink, 8);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new SubscribeTask(bridge, argument, (String) list.get(1), 1));
                break;
            }
            // Never touches arguments, so null or an empty list is accepted; the ActionTask runs
            // through executeWrapped, where the wrapper combines the ListResult adapter with
            // ResultFactory(15).
            case 2: {
                ListResult resultExtractor = new ListResult(sink, 25);
                ResultBridge bridge = (ResultBridge) host;
                ResultFactory resultFactory = new ResultFactory(15);
                ActionTask actionTask = new ActionTask(bridge, 6);
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, resultFactory), actionTask);
                break;
            }
            // Reads only index 0 as a String key, so extra elements are ignored; KeyTask runs
            // through the wrapped path with its own ResultFactory.
            case 3: {
                String argument = (String) ((List) arguments).get(0);
                ListReply resultExtractor = new ListReply(sink, 2);
                ResultBridge bridge = (ResultBridge) host;
                ResultFactory resultFactory = new ResultFactory(26);
                KeyTask keyTask = new KeyTask(bridge, argument, 6);
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, resultFactory), keyTask);
                break;
            }
            // Both elements must be non-null Double values because doubleValue unboxes them; an
            // Integer sent by the peer would fail the cast.
            case 4: {
                List list = (List) arguments;
                double argument = ((Double) list.get(0)).doubleValue();
                double argument1 = ((Double) list.get(1)).doubleValue();
                ListReply resultExtractor = new ListReply(sink, 23);
                ResultBridge bridge = (ResultBridge) host;
                ResultFactory resultFactory = new ResultFactory(17);
                RangeValueTask rangeValueTask = new RangeValueTask(bridge, argument, argument1, 0);
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, resultFactory), rangeValueTask);
                break;
            }
            // A single non-null Double at index 0, given to ScaleTask through the wrapped path.
            case 5: {
                double argument = ((Double) ((List) arguments).get(0)).doubleValue();
                ListResult resultExtractor = new ListResult(sink, 11);
                ResultBridge bridge = (ResultBridge) host;
                ResultFactory resultFactory = new ResultFactory(14);
                ScaleTask scaleTask = new ScaleTask(bridge, argument);
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, resultFactory), scaleTask);
                break;
            }
            // The first string goes to both the outer ChainTask and the inner SubscribeTask, so
            // the chain and the task it wraps share one key; the second string reaches only the
            // inner task.
            case 6: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                ListResult resultExtractor = new ListResult(sink, 6);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new ChainTask(bridge, argument, new SubscribeTask(bridge, argument, argument1, 6), 1));
                break;
            }
            // Same two-string shape as kind 0, but with a ListResponse adapter and SubscribeTask
            // selector 5.
            case 7: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                ListResponse resultExtractor = new ListResponse(sink, 14);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new SubscribeTask(bridge, argument, argument1, 5));
                break;
            }
            // Index 0 is cast straight to TrackingMode, so the element must already arrive as that
            // type; a raw number or string would throw ClassCastException.
            case 8: {
                TrackingMode argument = (TrackingMode) ((List) arguments).get(0);
                ListReply resultExtractor = new ListReply(sink, 7);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new MapCallbackRunner(9, bridge, argument));
                break;
            }
            // Four doubles and a long, all unboxed, so none may be null; index 4 must be a Long,
            // and a boxed Integer there fails the cast.
            case 9: {
                List list = (List) arguments;
                double argument = ((Double) list.get(0)).doubleValue();
                double argument1 = ((Double) list.get(1)).doubleValue();
                double argument2 = ((Double) list.get(2)).doubleValue();
                double argument3 = ((Double) list.get(3)).doubleValue();
                long argument4 = ((Long) list.get(4)).longValue();
                ListResponse resultExtractor = new ListResponse(sink, 23);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new RangeTask(bridge, argument, argument1, argument2, argument3, argument4));
                break;
            }
            // Nine-element layout shared with kinds 11, 14, 15 and 16: strings at 0 to 3, nullable
            // Doubles at 4 and 5, a string at 6, a non-null Boolean at 7 and a Map at 8. All five
            // kinds schedule through executeFor keyed by the second string and differ only in the
            // adapter and in ConfigUpdateTask selectors 2, 0, 3, 4 and 1.
            case 10: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                boolean argument7 = ((Boolean) list.get(7)).booleanValue();
                Map argument8 = (Map) list.get(8);
                ListResponse resultExtractor = new ListResponse(sink, 29);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new ConfigUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, 2));
                break;
            }
            // Kind 10 layout and executeFor key, with a ListResponse adapter and ConfigUpdateTask
            // selector 0.
            case 11: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                boolean argument7 = ((Boolean) list.get(7)).booleanValue();
                Map argument8 = (Map) list.get(8);
                ListResponse resultExtractor = new ListResponse(sink, 27);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new ConfigUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, 0));
                break;
            }
            // A string at 0 and a Map at 1; the Map is cast but not read here, so a null Map
            // reaches CollectTask unchecked.
            case 12: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                Map argument1 = (Map) list.get(1);
                ListResult resultExtractor = new ListResult(sink, 20);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new CollectTask(bridge, argument, argument1, 1));
                break;
            }
            // A non-null Long at index 0; TimestampTask takes the value before the bridge, the
            // reverse of the other tasks' argument order.
            case 13: {
                long argument = ((Long) ((List) arguments).get(0)).longValue();
                ListResult resultExtractor = new ListResult(sink, 16);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new TimestampTask(argument, bridge));
                break;
            }
            // Kind 10 layout and executeFor key, with a ListResult adapter and ConfigUpdateTask
            // selector 3.
            case 14: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                boolean argument7 = ((Boolean) list.get(7)).booleanValue();
                Map argument8 = (Map) list.get(8);
                ListResult resultExtractor = new ListResult(sink, 21);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new ConfigUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, 3));
                break;
            }
            // Kind 10 layout again, with ListResult adapter 8 and ConfigUpdateTask selector 4.
            case 15: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                boolean argument7 = ((Boolean) list.get(7)).booleanValue();
                Map argument8 = (Map) list.get(8);
                ListResult resultExtractor = new ListResult(sink, 8);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new ConfigUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, 4));
                break;
            }
            // Kind 10 layout again, with a ListResponse adapter and ConfigUpdateTask selector 1.
            case 16: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                boolean argument7 = ((Boolean) list.get(7)).booleanValue();
                Map argument8 = (Map) list.get(8);
                ListResponse resultExtractor = new ListResponse(sink, 15);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new ConfigUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7, argument8, 1));
                break;
            }
            // Mirrors kind 6, with CollectTask in place of SubscribeTask: the first string keys
            // both the ChainTask and the inner task, and the reply goes through a ListCallback
            // adapter.
            case 17: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                Map argument1 = (Map) list.get(1);
                ListCallback resultExtractor = new ListCallback(sink, 1);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new ChainTask(bridge, argument, new CollectTask(bridge, argument, argument1, 0), 1));
                break;
            }
            // Six-element layout shared with kinds 19 and 21: three strings, nullable Doubles at 3
            // and 4, and a Map at 5. executeFor is keyed by the second string, and
            // OptionUpdateTask selectors 1, 0 and 2 tell the three kinds apart.
            case 18: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                Double argument3 = (Double) list.get(3);
                Double argument4 = (Double) list.get(4);
                Map argument5 = (Map) list.get(5);
                ListResult resultExtractor = new ListResult(sink, 24);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new OptionUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, 1));
                break;
            }
            case 19: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                Double argument3 = (Double) list.get(3);
                Double argument4 = (Double) list.get(4);
                Map argument5 = (Map) list.get(5);
                ListReply resultExtractor = new ListReply(sink, 4);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new OptionUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, 0));
                break;
            }
            // A non-null double and a Long that may be null because it stays boxed; unlike the
            // other wrapped cases, the wrapper's second part is a ListTask, not a ResultFactory.
            case 20: {
                List list = (List) arguments;
                double argument = ((Double) list.get(0)).doubleValue();
                Long argument1 = (Long) list.get(1);
                ListResponse resultExtractor = new ListResponse(sink, 28);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, new ListTask(3)), new TupleTask(bridge, argument, argument1));
                break;
            }
            case 21: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                Double argument3 = (Double) list.get(3);
                Double argument4 = (Double) list.get(4);
                Map argument5 = (Map) list.get(5);
                ListResult resultExtractor = new ListResult(sink, 22);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new OptionUpdateTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, 2));
                break;
            }
            // Unlike the other executeFor cases, the key here is the first element, not the
            // second; the layout is two strings, two nullable Doubles and a Map.
            case 22: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                Double argument2 = (Double) list.get(2);
                Double argument3 = (Double) list.get(3);
                Map argument4 = (Map) list.get(4);
                ListReply resultExtractor = new ListReply(sink, 18);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument, resultExtractor, new ProfileTask(bridge, argument, argument1, argument2, argument3, argument4));
                break;
            }
            // Eight elements with no boolean: four strings, nullable Doubles at 4 and 5, a string
            // at 6 and a Map at 7; executeFor is keyed by the second string.
            case 23: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                Double argument4 = (Double) list.get(4);
                Double argument5 = (Double) list.get(5);
                String argument6 = (String) list.get(6);
                Map argument7 = (Map) list.get(7);
                ListResult resultExtractor = new ListResult(sink, 14);
                ResultBridge bridge = (ResultBridge) host;
                bridge.executeFor(argument1, resultExtractor, new StyleTask(bridge, argument, argument1, argument2, argument3, argument4, argument5, argument6, argument7));
                break;
            }
            // Takes no arguments and runs ActionTask with selector 4 directly, the same task class
            // that kind 2 wraps with selector 6.
            case 24: {
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(new ListCallback(sink, 3), new ActionTask(bridge, 4));
                break;
            }
            // Kind 0 layout, with SubscribeTask selector 0 and a ListResult adapter.
            case 25: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                ListResult resultExtractor = new ListResult(sink, 10);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new SubscribeTask(bridge, argument, (String) list.get(1), 0));
                break;
            }
            // The third element is cast to Map here, while kind 27 casts the same position to
            // String before passing it to LookupTask; the fourth element is a String in both.
            case 26: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                Map argument2 = (Map) list.get(2);
                String argument3 = (String) list.get(3);
                ListResponse resultExtractor = new ListResponse(sink, 22);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new LookupTask(bridge, argument, argument1, argument2, argument3, 3));
                break;
            }
            // Four strings; LookupTask gets selector 2 here, against 3 in kind 26.
            case 27: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                String argument3 = (String) list.get(3);
                ListReply resultExtractor = new ListReply(sink, 12);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new LookupTask(bridge, argument, argument1, argument2, argument3, 2));
                break;
            }
            // Three strings to DecoderTask, run through the wrapped path with ResultFactory(8).
            case 28: {
                List list = (List) arguments;
                String argument = (String) list.get(0);
                String argument1 = (String) list.get(1);
                String argument2 = (String) list.get(2);
                ListResult resultExtractor = new ListResult(sink, 4);
                ResultBridge bridge = (ResultBridge) host;
                ResultFactory resultFactory = new ResultFactory(8);
                DecoderTask decoderTask = new DecoderTask(bridge, argument, argument1, argument2, 0);
                bridge.executeWrapped(new MethodChannelResultWrapper(resultExtractor, resultFactory), decoderTask);
                break;
            }
            // Catches every kind not matched above, so an out-of-range kind never fails at the
            // switch; index 0 must be a Map, handled by MapCallbackRunner selector 6, the class
            // kind 8 uses with selector 9.
            default: {
                Map argument = (Map) ((List) arguments).get(0);
                ListReply resultExtractor = new ListReply(sink, 25);
                ResultBridge bridge = (ResultBridge) host;
                bridge.execute(resultExtractor, new MapCallbackRunner(6, bridge, argument));
            }
        }
    }
}
