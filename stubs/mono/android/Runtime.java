// Stand-in for Xamarin.Android's mono.android.Runtime, the Mono runtime's Java side. The runtime loads managed
// types from the app's assemblies and binds each registered native method to the managed handler its connector names.
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Runtime {
    /** A managed (.NET) type as the runtime loaded it: its constructors and its handlers. */
    public interface ManagedType {
        void activate(Object peer, String signature, Object[] args);

        Object invoke(Object peer, String connector, Object[] args);
    }

    private static final Map<String, ManagedType> types = new HashMap<>();
    private static final Map<Class<?>, Map<String, String[]>> natives = new HashMap<>();

    public static void load(String managedType, ManagedType type) {
        types.put(managedType, type);
    }

    static ManagedType loaded(String managedType) {
        ManagedType type = types.get(managedType);
        if (type == null) {
            throw new IllegalStateException("Managed type not loaded: " + managedType);
        }
        return type;
    }

    public static void register(String managedType, Class<?> nativeClass, String methods) {
        String assembly = managedType.substring(managedType.indexOf(',') + 1).trim() + ".dll";
        if (!Arrays.asList(mono.MonoPackageManager_Resources.Assemblies).contains(assembly)) {
            throw new IllegalStateException("Could not load assembly '" + assembly + "' for " + managedType);
        }
        Map<String, String[]> bound = natives.computeIfAbsent(nativeClass, c -> new HashMap<>());
        for (String line : methods.split("\n")) {
            String[] method = line.split(":");
            if (Arrays.stream(nativeClass.getDeclaredMethods())
                    .noneMatch(m -> m.getName().equals(method[0]) && signature(m).equals(method[1]))) {
                throw new NoSuchMethodError(nativeClass.getName() + "." + method[0] + method[1]);
            }
            bound.put(method[0], new String[] {managedType, method[2]});
        }
    }

    /** Runs a native method of nativeClass, called on peer, in the managed handler that it was bound to. */
    public static Object invoke(Class<?> nativeClass, Object peer, String name, Object... args) {
        String[] handler = natives.getOrDefault(nativeClass, Map.of()).get(name);
        if (handler == null) {
            throw new UnsatisfiedLinkError(nativeClass.getName() + "." + name);
        }
        return loaded(handler[0]).invoke(peer, handler[1], args);
    }

    private static String signature(Method method) {
        return MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
    }
}
