package peers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import mono.android.Runtime;

/** A managed type as the tests load it for the .NET side: it records each activation and handler call, and answers with handler. */
class Managed implements Runtime.ManagedType {
    final List<List<Object>> calls = new ArrayList<>();
    /**
     * Answers null unless a test replaces it; job calls unbox the result, so they need a Boolean
     * handler.
     */
    Function<Object[], Object> handler = args -> null;

    @Override
    public void activate(Object peer, String signature, Object[] args) {
        record(peer, signature, args);
    }

    @Override
    public Object invoke(Object peer, String connector, Object[] args) {
        record(peer, connector, args);
        return handler.apply(args);
    }

    private void record(Object peer, String name, Object[] args) {
        // Each entry is the peer, the name, then the arguments.
        List<Object> call = new ArrayList<>(Arrays.asList(peer, name));
        call.addAll(Arrays.asList(args));
        calls.add(call);
    }
}
