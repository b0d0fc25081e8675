// Stand-in for Xamarin.Android's mono.android.TypeManager: activates the managed peer of a Java object.
package mono.android;

public class TypeManager {
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        Runtime.loaded(typeName).activate(instance, signature, args);
    }
}
